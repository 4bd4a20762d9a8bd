/*
 * Builds a screen with one tab container in its centre and fills it with four screens, labelled
 * "Librería", "Revisión", "Aprende" and "Ayuda", in cT rather than in the constructor, then passes
 * the stored startIndex to tabs.C.
 */
package com.dorrovel.reviewer;

public class MainForm extends com.codename1.w.x {
    
    private com.codename1.w.av tabs;
    /**
     * Fixed at construction; AppController passes 0.
     */
    private final int startIndex;
    
    public MainForm(int startIndex) {
        
        this.startIndex = startIndex;
        
        buildUi();
    
    }
    
    private void buildUi() {
        
        tabs = new com.codename1.w.av();
        a(new com.codename1.w.e.a());
        g("Crea");
        tabs.d(2);
        b("Center", tabs);
    
    }

    @Override
    protected void cT() {
        
        // The four entries are added only while tabs.m() is below 1.
        if (tabs.m() < 1) {
            
            com.codename1.w.g.g textSelected = com.codename1.w.g.j.a().a("TextoBlanco");
            com.codename1.w.g.g textUnselected = com.codename1.w.g.j.a().a("TextoGris");
            
            // The library screen is given the tab container itself.
            LibraryForm library = new LibraryForm(tabs);
            
            TutorialForm tuto = new TutorialForm();
            
            // the "scan" preference picks which review screen goes in the second tab
            ReviewDownloader server = com.codename1.k.w.b("scan", true) ? 
                    new PairingScreen(this) : new ServerSelectionForm(this); 
            
            HelpForm help = new HelpForm();
            
            // Each entry gets the same glyph twice at size 3f, once in the "TextoGris" style and
            // once in "TextoBlanco".
            tabs.a("Librería", com.codename1.w.w.a('\uE02E', textUnselected, 3f), com.codename1.w.w.a('\uE02E', textSelected, 3f), library);
            tabs.a("Revisión", com.codename1.w.w.a('\uE8B8', textUnselected, 3f), com.codename1.w.w.a('\uE8B8', textSelected, 3f), server);
            tabs.a("Aprende", com.codename1.w.w.a('\uE42E', textUnselected, 3f), com.codename1.w.w.a('\uE42E', textSelected, 3f), tuto);
            tabs.a("Ayuda", com.codename1.w.w.a('\uE887', textUnselected, 3f), com.codename1.w.w.a('\uE887', textSelected, 3f), help);
             
            // Runs only after all four entries exist.
            tabs.C(startIndex);
        
        }
        
    }
    
}
