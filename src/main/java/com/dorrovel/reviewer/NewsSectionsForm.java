/*
 * Builds a three-tab news index screen: a rotating carousel of slide stories above collapsible
 * per-section lists, a personal panel showing only the sections the user picked, and an add/remove
 * editor for that pick. The constructor stores the data and runs buildUi, which loads the theme
 * and the saved section list, then builds each tab in an order that lets later steps use lists
 * filled by earlier ones. newsRows and sectionNames are shared by every builder, and
 * customSections is the list the editor changes and saves. The mutable ready flag acts as a lock
 * for the carousel timer, the section toggles, item taps and the add/remove actions.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;
import com.codename1.w.h_2;
import com.codename1.w.m_2;

import java.io.IOException;
import java.util.ArrayList;

public class NewsSectionsForm extends com.codename1.w.x {


    /**
     * Theme images loaded once in buildUi; newsPatternImage and transparentImage are swapped onto
     * item pattern labels when a section is re-laid out in one or two columns.
     */
    private com.codename1.w.aa newsPatternImage;
    private com.codename1.w.aa transparentImage;
    private com.codename1.w.l.d theme;

    /**
     * Busy flag: handlers that change the layout set it false while they run and back to true
     * afterwards, and handlers that check it do nothing while it is false.
     */
    boolean ready = true;
    
    private com.codename1.w.av carousel;
    /**
     * slideIds holds news ids, which are row index + 1, while listedIds holds raw row indexes;
     * code that reads them must apply the matching offset.
     */
    private ArrayList<Integer> slideIds;
    private ArrayList<Integer> listedIds;
    /**
     * Position in slideIds of the next slide to show; showSlide wraps it to 0 once it reaches
     * slideIds.size().
     */
    private int slideIndex;
    
    /**
     * Indexes into sectionNames, which are also the section numbers matched against newsRows
     * column 2; kept in insertion order and saved under userId + "seccionesPersonalizar".
     */
    ArrayList<Integer> customSections = new ArrayList<Integer>();
    
    /**
     * Each row is read at column 1 (headline), 2 (section number as text), 3 (text under the
     * headline) and 6 (comma-separated "true" flags for carousel and listing); the last row is
     * never read by the loops here.
     */
    private final String[][] newsRows;
    final String[] sectionNames;
    
    /**
     * Used only to build slide folder paths in showSlide; buildNewsItem joins paths with a literal
     * "/" instead, giving the same result.
     */
    private final char separator = '/';
    
    final String basePath;
    /**
     * Id of the news item to highlight and to open next; item taps overwrite it before opening
     * PublicationForm.
     */
    int selectedNewsId;
    final int userId;

    com.codename1.w.p slidePanel, sectionsContainer, personalizeEmptyPanel;

    com.codename1.w.aa carouselPatternImage;

    /**
     * All fields must be set before buildUi runs, since it reads basePath, userId, newsRows and
     * sectionNames throughout.
     */
    public NewsSectionsForm(final String basePath, int selectedNewsId, final int userId, final String[][] newsRows, final String[] sectionNames) {
        this.basePath=basePath;
        this.selectedNewsId=selectedNewsId;
        this.userId=userId;
        this.newsRows=newsRows;
        this.sectionNames=sectionNames;
        buildUi();
    }

    private void buildUi() {
        try {
            // An IOException is swallowed here, leaving theme null for the image lookups below.
            theme = com.codename1.w.l.d.d("/theme.res");
        } catch (IOException e) {}

        g("Indice");
        a(new com.codename1.w.e.a());
        a_("FormFondo");
        PublicationForm.forcedPage = 0;

        //determina si hay secciones a priori de usuario
        if (com.codename1.k.x.a().d(userId + "seccionesPersonalizar")) {
            customSections = (ArrayList<Integer>) com.codename1.k.x.a().f(userId + "seccionesPersonalizar");
        } else {
            customSections.clear();
        }

        newsPatternImage = theme.e("patronNoticias.png");
        transparentImage = theme.e("trans.png");
        carouselPatternImage = theme.e("patronCarrusel.png");

        //container principal con 3 pestañas
        com.codename1.w.av sectionsAv = new com.codename1.w.av();
        sectionsAv.p();

        b("Center", sectionsAv);

        //comando para ir a la noticia seleccionada
        m_2 goToPublication = new m_2("Sigue leyendo") {
            @Override
            public void a(com.codename1.w.b.a ev) {
                // The transition on this form is set first, then a new PublicationForm for the
                // current selectedNewsId is created and ck() is called on it; the same two steps
                // appear in openSlideNews and openNewsItem.
                NewsSectionsForm.this.b(com.codename1.w.a.d.d(1, false, 350));
                new PublicationForm(basePath, selectedNewsId, userId, false, 0).ck();
            }
        };

        f_2 buttonSigue = new f_2();
        // The style name depends on h_2.g(), the same check that later picks one or two columns
        // for section grids.
        buttonSigue.a_(h_2.g() ? "ComandosDetallePlanTablet" : "ComandosDetallePlan");
        goToPublication.a(com.codename1.w.w.a((char) 0xe5c7, buttonSigue.bj()));

        buttonSigue.a(goToPublication);

        //northToolbar
        com.codename1.w.az northToolbar = new com.codename1.w.az();
        northToolbar.a_("BarraAzul");

        com.codename1.w.p sigue = new com.codename1.w.p(new com.codename1.w.e.a());
        sigue.b("West", buttonSigue);
        a(northToolbar);
        northToolbar.c(sigue);
        d(goToPublication);

        // Three header panels stand in for tab titles; the first starts with the selected style
        // because tab 0 is shown first, and updateTabBar moves that style afterwards.
        com.codename1.w.p reportajes = new com.codename1.w.p();
        reportajes.a_("BotonesTabsSeleccionado");
        f_2 bReportajes = new f_2("Reportajes");
        bReportajes.a_("TextoBlanco");
        reportajes.r(bReportajes);

        com.codename1.w.p miPanel = new com.codename1.w.p();
        miPanel.a_("BotonesTabs");
        f_2 panelPersonalizado = new f_2("Mi Panel");
        panelPersonalizado.a_("TextoBlanco");
        miPanel.r(panelPersonalizado);

        com.codename1.w.p personalizar = new com.codename1.w.p();
        personalizar.a_("BotonesTabs");
        f_2 secPersonalicen = new f_2("+Gestiona");
        secPersonalicen.a_("TextoBlanco");
        personalizar.r(secPersonalicen);

        //manually created tabBar
        com.codename1.w.p tabBar = new com.codename1.w.p(new com.codename1.w.e.b(1));
        tabBar.a_("BarraAzul");
        tabBar.H(true);
        tabBar.d(reportajes, miPanel, personalizar);
        b("North", tabBar);

        //1pestaña
        carousel = new com.codename1.w.av();
        carousel.p();

        //3pestaña
        final com.codename1.w.av tabSecctions = new com.codename1.w.av();
        tabSecctions.d(0);

        //añade pestañas
        sectionsAv.a("Reportajes", buildSlidePanel());
        sectionsAv.a("Reportajes", buildPersonalizePanel(sectionsAv, tabSecctions));
        sectionsAv.a("Reportajes", tabSecctions);
        buildEditTabs(tabSecctions);

        //sets el tabBar de 3botones al cambiar de pestaña
        sectionsAv.a(TabSelectionListener.create(reportajes, miPanel, personalizar, tabBar));

        //botones del tabBar cambian de pestaña
        bReportajes.g(ReportsTabCallback.create(sectionsAv));
        panelPersonalizado.g(MyPanelTabCallback.create(sectionsAv));
        secPersonalicen.g(ManageTabCallback.create(sectionsAv));

        
        //restaura el layout de las secciones
        l(SectionLayoutCallback.create(this));
    }

    /**
     * These static helpers take the tab set as a parameter, the same argument given to
     * ReportsTabCallback, MyPanelTabCallback and ManageTabCallback; 0 is the carousel tab, 1 the
     * personal panel, 2 the editor.
     */
    static void showReportsTab(com.codename1.w.av sectionsAv, com.codename1.w.b.a ev) {
        sectionsAv.a(0, true);
    }

    static void showMyPanelTab(com.codename1.w.av sectionsAv, com.codename1.w.b.a ev) {
        sectionsAv.a(1, true);
    }

    static void showManageTab(com.codename1.w.av sectionsAv, com.codename1.w.b.a ev) {
        sectionsAv.a(2, true);
    }

    /**
     * Marca como seleccionado el botón de la pestaña activa
     */
    static void updateTabBar(com.codename1.w.p first, com.codename1.w.p second, com.codename1.w.p third,
            com.codename1.w.p tabBar, int oldIndex, int newIndex) {
        // The old button gets the plain style and the new one the selected style, e.g. moving from
        // 0 to 2 resets first and marks third; indexes outside 0..2 fall through both switches
        // unchanged.
        switch (oldIndex) {
            case 0:
                first.a_("BotonesTabs");
                break;
            case 1:
                second.a_("BotonesTabs");
                break;
            case 2:
                third.a_("BotonesTabs");
                break;
            default:
                break;
        }
        switch (newIndex) {
            case 0:
                first.a_("BotonesTabsSeleccionado");
                tabBar.x(first);
                break;
            case 1:
                second.a_("BotonesTabsSeleccionado");
                tabBar.x(second);
                break;
            case 2:
                third.a_("BotonesTabsSeleccionado");
                tabBar.x(third);
                break;
            default:
                break;
        }
    }

    /**
     * build carousel & sections panel
     * @return an intialized p
     */
    private com.codename1.w.p buildSlidePanel() {
        slidePanel = new com.codename1.w.p(new com.codename1.w.e.b(2));
        slidePanel.I(true);

        //patrón carrusel
        f_2 slidePattern = new f_2(carouselPatternImage);
        slidePattern.a_("Invisible");
        carousel.a("", slidePattern);

        //container de icono + titular
        com.codename1.w.p contSlide = new com.codename1.w.p(new com.codename1.w.e.a());
        contSlide.a_("ContainerSlide");
        contSlide.b("Center", carousel);
        slidePanel.r(contSlide);

        //busca noticias that "should" be displayed in the carousel & "it will be" displayed in the sections
        slideIds = new ArrayList<Integer>();
        listedIds = new ArrayList<Integer>();

        // Starts past most lists on purpose: with 5 rows it is 4, and if slideIds has 2 entries
        // showSlide wraps it to 0 before its first read.
        slideIndex = newsRows.length - 1;

        // Scans rows 0 to length - 2; the final row of newsRows is left out here and in
        // buildSections.
        for (int i = 0; i < slideIndex; i++) {
            // Column 6 split on "," gives two flags: the first puts id i + 1 in slideIds, the
            // second puts index i in listedIds. E.g. row 2 with "true,false" adds id 3 to the
            // carousel only. A value with no comma makes index [1] throw
            // ArrayIndexOutOfBoundsException.
            if (com.codename1.k.y.b(newsRows[i][6], ",")[0].equals("true")) {
                slideIds.add(i + 1);
            }
            if (com.codename1.k.y.b(newsRows[i][6], ",")[1].equals("true")) {
                listedIds.add(i);
            }
        }

        //init carousel
        try {
            // With an empty slideIds, showSlide's get throws IndexOutOfBoundsException, which is
            // ignored so the tab still builds.
            showSlide(carouselPatternImage);
        } catch (IndexOutOfBoundsException e) {}

        com.codename1.w.l.e timer = new com.codename1.w.l.e(CarouselTickTask.create(this));
        // Each tick goes through CarouselTickTask with this form; the values passed here are 4000
        // and true.
        timer.a(4000, true, this);

        // Sections/News Panel, second en la lista de categorías
        buildSections(sectionNames, slidePanel, false, !PublicationForm.coverHidden);
        return slidePanel;
    }

    static void onCarouselTick(NewsSectionsForm form) {
        // Skips the slide change while ready is false, so a tick never rebuilds the carousel
        // during an add, remove or toggle, and also while h_2.b() is true.
        if (!h_2.b() && form.ready) {
            try {
                form.showSlide(form.carouselPatternImage);
            } catch (IndexOutOfBoundsException e) {}
        }
    }

    /**
     * 2pestaña build
     * Si hay secciones personalizadas (customSections), monta el layout con esas secciones
     * @return el container de secciones personalizadas
     */
    private com.codename1.w.p buildPersonalizePanel(final com.codename1.w.av sectionsAv, final com.codename1.w.av tabEdit) {
        
        // Kept as a field because addCustomSection and removeCustomSection rebuild its children
        // each time the user's pick changes.
        sectionsContainer = new com.codename1.w.p(new com.codename1.w.e.a(2));
        //######PARA 2A PESTAÑA, PERSONALIZE => mensaje explicativo#######
        //--------------------------------------------------------------
        personalizeEmptyPanel = new com.codename1.w.p(new com.codename1.w.e.a());
        personalizeEmptyPanel.a_("ContainerPersona");

        com.codename1.w.p emptyBody = new com.codename1.w.p(new com.codename1.w.e.a());

        f_2 entendido = new f_2("Entendido, vamos a ello");
        entendido.a_("BotonPersona");
        personalizeEmptyPanel.b("Center", emptyBody).b("South", entendido);

        //añade secciones
        f_2 bAdd = new f_2();
        bAdd.a_("BotonMasPersona");
        com.codename1.w.w.a(bAdd, '\ue145', 6f);

        //texto
        com.codename1.w.p containerText = new com.codename1.w.p(new com.codename1.w.e.b(2));

        com.codename1.f.k mainText = new com.codename1.f.k("Añade aquí las secciones que sean de tu interés, para crear tu propio panel");
        mainText.a("LabelPersona");
        com.codename1.f.k subText = new com.codename1.f.k("Las secciones que añadas aparecerán aquí y no tendrás que buscarlas");
        subText.a("LabelPersonaMini");

        containerText.d(mainText, subText);

        emptyBody.b("West", com.codename1.w.e.c.a(bAdd)).b("Center", containerText);

        //adds even listeners to botones
        com.codename1.w.b.b addListener = AddTabCallback.create(sectionsAv, tabEdit);

        bAdd.g(addListener);
        entendido.g(addListener);

        //--------------------------------------------------------------
        //######PARA 2A PESTAÑA, PERSONALIZE => secciones personalizadas#######
        if (customSections.isEmpty()) {
            sectionsContainer.b("Center", personalizeEmptyPanel);
        } else {

            //crea secciones a priori en container
            String[] customSectionsNames = new String[customSections.size()];
            int nameIndex = 0;

            // Walking sectionNames in index order yields names in ascending index order whatever
            // order customSections has: [4, 1] gives names 1 then 4. buildSections relies on this
            // when it pairs each name with the next custom index.
            for (int i = 0; i < sectionNames.length; i++) {
                if (customSections.contains(i)) {
                    customSectionsNames[nameIndex] = sectionNames[i];
                    nameIndex++;
                }
            }

            
            buildSectionRow(sectionsContainer, customSectionsNames);
        }

        return sectionsContainer;
    }

    /**
     * Moves to the editor tab (2) and then selects its first inner tab, the add list.
     */
    static void showAddTab(com.codename1.w.av sectionsAv, com.codename1.w.av tabEdit, com.codename1.w.b.a ev) {
        sectionsAv.a(2, true);
        tabEdit.C(0);
    }
    
    private void buildEditTabs(com.codename1.w.av editAv) {
        com.codename1.w.p add = new com.codename1.w.p(new com.codename1.w.e.b(2));
        com.codename1.w.p remove = new com.codename1.w.p(new com.codename1.w.e.b(2));
        remove.I(true);

        com.codename1.f.k hint = new com.codename1.f.k("Elimina aquí las secciones de Mi Panel");
        hint.a("LabelPersonaMini");
        remove.r(hint);

        editAv.a("Añade", add);
        editAv.a("Elimina", remove);
        
        // hint is passed on so the row moves can drop it when remove gains a row and put it back
        // when remove empties.
        buildEditRows(remove, add, hint);
    }
    
    private void buildSectionRow(com.codename1.w.p container, String[] selectedSections) {
        container.a(new com.codename1.w.e.b(2));
        container.I(true);
        buildSections(selectedSections, container, true, false);
    }
    
    /**
     * Crea íconos para AÑADIR y ELIMINAR
     * @param remove panel con las secciones de Mi Panel
     * @param add panel con las secciones que se pueden añadir
     */
    private void buildEditRows(com.codename1.w.p remove, com.codename1.w.p add, com.codename1.f.k hint) {
        //íconos "añade" & "elimina"
        com.codename1.w.aa addPattern = theme.e("Add.png");
        com.codename1.w.aa removePattern = theme.e("Remove.png");

        hint.g("info");

        // Each section gets both an add row and a delete row up front; only one is placed, and the
        // listeners carry both so a tap can move the section between panels.
        for (int i = 0; i < sectionNames.length; i++) {

            final int sectionIndex = i;
            final String rowSelectedName = sectionNames[i];
            //buttons
            f_2 bNewSection = new f_2(addPattern);
            bNewSection.a_("BotonInvisible");

            //labels
            com.codename1.w.ae rowTitle = new com.codename1.w.ae(rowSelectedName);
            rowTitle.a_("BotonInvisible");

            com.codename1.w.p editRow = new com.codename1.w.p(new com.codename1.w.e.a());

            editRow.a_("ComponenteSecciones");
            editRow.a("West", bNewSection);
            editRow.a("Center", rowTitle);
            editRow.s(bNewSection);

            //layout para eliminar
            f_2 bDeleteSection = new f_2(removePattern);
            bDeleteSection.a_("BotonInvisible");
            com.codename1.w.ae deleteRowTitle = new com.codename1.w.ae(rowSelectedName);
            deleteRowTitle.a_("BotonInvisible");

            com.codename1.w.p deleteRow = new com.codename1.w.p(new com.codename1.w.e.a());
            deleteRow.a_("ComponenteSecciones");
            deleteRow.a("West", bDeleteSection);
            deleteRow.a("Center", deleteRowTitle);
            deleteRow.s(bDeleteSection);
            //add rows to separate-panels
            if (customSections.contains(i)) {

                // When the first child of remove is a com.codename1.f.k (the hint from
                // buildEditTabs), hint is passed to remove.b before the first delete row goes in.
                if (remove.bZ() > 0 && remove.h(0) instanceof com.codename1.f.k) {
                    remove.b(hint);
                }
                remove.a(deleteRow);

            } else {
                add.a(editRow);
            }

            //config listeners
            bNewSection.g(AddSectionCallback.create(this, sectionIndex, remove, hint, deleteRow, add, editRow));

            //link buttons to operation
            bDeleteSection.g(RemoveSectionCallback.create(this, sectionIndex, add, editRow, remove, deleteRow, hint));
        }

    }

    /**
     * Pasa una sección a Mi Panel y reconstruye las secciones personalizadas
     */
    void addCustomSection(int index, com.codename1.w.p remove, com.codename1.f.k hint, com.codename1.w.p deleteRow,
            com.codename1.w.p add, com.codename1.w.p editRow) {
        // Does nothing while another action holds ready; the flag is cleared first so timer ticks
        // and taps wait until the rebuild ends.
        if (ready) {
            ready = false;
            if (remove.bZ() > 0 && remove.h(0) instanceof com.codename1.f.k) {
                remove.b(hint);
            }
            int position;
            // Lowers position until it is no larger than remove.bZ(), e.g. index 5 with 3 existing
            // children gives 3, so the row goes near its section order without passing the end;
            // IllegalArgumentException from the call is ignored.
            for (position = index; remove.bZ() < position; position--) {}
            try {
                remove.a(position, deleteRow);
            } catch (IllegalArgumentException e) {}
            // Before the new index is added, an empty pick means the container holds only the
            // explanatory panel and is cleared with b_(); otherwise count is read once, so the
            // loop always works on h(0) a fixed number of times.
            if (customSections.isEmpty()) {
                sectionsContainer.b_();
            } else {
                int count = sectionsContainer.bZ();
                for (int j = 0; j < count; j++) {
                    com.codename1.w.p child = (com.codename1.w.p) sectionsContainer.h(0);
                    child.b_();
                    sectionsContainer.b(child);
                }
            }
            // Saving straight after the add means the stored list already includes the new section
            // when the names are rebuilt below.
            customSections.add(index);
            com.codename1.k.x.a().a(userId + "seccionesPersonalizar", customSections);
            String[] customSectionsNames = new String[customSections.size()];
            int nameIndex = 0;
            for (int j = 0; j < sectionNames.length; j++) {
                if (customSections.contains(j)) {
                    customSectionsNames[nameIndex] = sectionNames[j];
                    nameIndex++;
                }
            }
            buildSectionRow(sectionsContainer, customSectionsNames);
            com.codename1.w.p placeholder = new com.codename1.w.p();
            // editRow is paired with a fresh empty panel and a 200 transition on add, and that
            // placeholder is then passed to add.b.
            add.a(editRow, placeholder, com.codename1.w.a.d.b(0, true, 200), true);
            add.b(placeholder);
            ready = true;
            M();
        }
    }

    /**
     * Quita una sección de Mi Panel y reconstruye las secciones personalizadas
     */
    void removeCustomSection(int index, com.codename1.w.p add, com.codename1.w.p editRow, com.codename1.w.p remove,
            com.codename1.w.p deleteRow, com.codename1.f.k hint) {
        // Same guard as addCustomSection; ready stays false until the hint check at the end.
        if (ready) {
            ready = false;
            int position;
            // Same clamp as in addCustomSection, against the current add.bZ().
            for (position = index; add.bZ() < position; position--) {}
            add.a(position, editRow);
            M();
            // indexOf gives the list position of the section index, so the call removes by
            // position; if index is not in the list, indexOf returns -1 and remove(-1) throws
            // IndexOutOfBoundsException before ready is reset.
            customSections.remove(customSections.indexOf(index));
            com.codename1.k.x.a().a(userId + "seccionesPersonalizar", customSections);
            int count = sectionsContainer.bZ();
            for (int j = 0; j < count; j++) {
                com.codename1.w.p child = (com.codename1.w.p) sectionsContainer.h(0);
                child.b_();
                sectionsContainer.b(child);
            }
            // An empty pick restores the explanatory panel in a two-argument layout, matching how
            // buildPersonalizePanel set up the empty state.
            if (customSections.isEmpty()) {
                com.codename1.w.e.a emptyLayout = new com.codename1.w.e.a();
                emptyLayout.a(2);
                sectionsContainer.a(emptyLayout);
                sectionsContainer.a("Center", personalizeEmptyPanel);
                M();
            } else {
                String[] customSectionsNames = new String[customSections.size()];
                int nameIndex = 0;
                for (int j = 0; j < sectionNames.length; j++) {
                    if (customSections.contains(j)) {
                        customSectionsNames[nameIndex] = sectionNames[j];
                        nameIndex++;
                    }
                }
                buildSectionRow(sectionsContainer, customSectionsNames);
            }
            com.codename1.w.p placeholder = new com.codename1.w.p();
            remove.a(deleteRow, placeholder, com.codename1.w.a.d.b(0, true, 200), true);
            remove.b(placeholder);
            M();
            // When remove has no children left, hint is put back.
            if (remove.bZ() == 0) {
                remove.a(hint);
                M();
            }
            ready = true;
        }
    }

    /**
     * Carrusel
     * @param carouselPatternImage
     * @throws IndexOutOfBoundsException
     */
    private void showSlide(com.codename1.w.aa carouselPatternImage) throws IndexOutOfBoundsException {

        // Wraps to the first slide once the index runs past the list, which is also how the first
        // call maps the large starting value.
        if (slideIndex >= slideIds.size()) {
            slideIndex = 0;
        }
        // Throws IndexOutOfBoundsException when slideIds is empty; every caller catches it.
        final int slideId = slideIds.get(slideIndex);

        //elimina todo salvo el primero
        while (carousel.m() > 1) {
            carousel.A(0);
        }

        // E.g. basePath "/data" and slide id 3 give folder "/data/3" and image "/data/3/IMG0.png".
        String myPath = basePath + separator + slideId;
        String myImageFilePath = myPath + "/IMG0.png";
        com.codename1.w.bb myImage = com.codename1.w.bb.b((com.codename1.w.u) transparentImage, myImageFilePath, "http://xx.xx", com.codename1.w.bb.c);
        
        //plain report imgPublication => botón con imagen
        if (com.codename1.k.l.a().d(myPath)) {
            com.codename1.w.p myImageContainer = new com.codename1.w.p(new com.codename1.w.e.a());
            myImageContainer.a_("ContainerSlide");

            f_2 slideButton = new f_2();
            slideButton.a_("botonInvisible");// botón transparente
            slideButton.a(carouselPatternImage);
            slideButton.g(SlideTapCallback.create(this, slideId));

            //pregunta
            com.codename1.f.k theSlideQ = new com.codename1.f.k();

            theSlideQ.a("TitularSlide");
            myImageContainer.a("Center", slideButton);
            myImageContainer.a("South", theSlideQ);

            try {
                // Slide ids are row index + 1, so slideId - 1 reads that row's headline from
                // column 1.
                theSlideQ.b(newsRows[slideId - 1][1]);

            } catch (ArrayIndexOutOfBoundsException ex) {
                //Si detecta error, borra en el momento la carpeta
                try {
                    System.err.println("ERROR. DELETING... " + myPath);

                    // On a bad row the slide's files are deleted one by one, then the folder
                    // itself; an IOException stops the cleanup and falls through to building the
                    // slide.
                    String[] filesInDir = com.codename1.k.l.a().a(myPath);

                    for (String string : filesInDir) {

                        com.codename1.k.l.a().c(myPath + "/" + string);
                    }

                    //borra la carpeta
                    com.codename1.k.l.a().c(myPath);
                    // Returns before the final increment, so slideIndex stays on this entry and
                    // the next tick tries it again.
                    return;
                } catch (IOException e) {
                } //catch
            }//catch

            myImageContainer.T().a(myImage);

            try {
                // Added at position 1, after the pattern entry at 0; an IndexOutOfBoundsException
                // here is ignored.
                carousel.a("", null, myImageContainer, 1);

            } catch (IndexOutOfBoundsException e) {}
            
            carousel.q();
            carousel.p();
            
            // Index 1 is used only when the carousel has at least two entries.
            if (carousel.m() > 1) {
                try {
                    carousel.a(1, true);

                } catch (IndexOutOfBoundsException e) {}
            }
            
        } else {
            // Advance first, so the nested call tries the next slide. The nested call advances
            // slideIndex itself, so this frame returns without a second advance. At the end of the
            // list the next tick wraps around instead, so missing folders cannot recurse forever.
            slideIndex++;
            try {
                if (ready && slideIndex < slideIds.size()) {
                    showSlide(carouselPatternImage);
                }

            } catch (IndexOutOfBoundsException e) {}//catch
            return;
        }//else
        // Moves on so the next tick shows the following slide.
        slideIndex++;
    }

    /**
     * Unlike openNewsItem, this does not check ready before opening the story.
     */
    static void openSlideNews(NewsSectionsForm form, int slideId, com.codename1.w.b.a ev) {
        form.selectedNewsId = slideId;
        form.b(com.codename1.w.a.d.d(1, false, 350));
        new PublicationForm(form.basePath, form.selectedNewsId, form.userId, false, 0).ck();
    }

    /**
     * Build sections
     * @param sections nombres de las secciones a mostrar
     * @param sectionsPanel container donde se añaden
     * @param customize si solo se muestran las secciones personalizadas
     * @param withCover si se añade la portada
     */
    private void buildSections(final String[] sections, final com.codename1.w.p sectionsPanel, boolean customize, boolean withCover) {
        com.codename1.w.p sectionRow;
        com.codename1.w.p row;
        com.codename1.w.n selectedItem = null;
        int sectionNumber, rows, cols;
        int customIndex = 0;
        // Finds the smallest custom index; callers pass customize true only when customSections is
        // non-empty, which this loop needs in order to stop.
        if (customize) {
            while (!customSections.contains(customIndex)) {
                customIndex++;
            }
        }
        //añade la portada
        if (withCover) {
            // The cover is built as news id 0, which buildNewsItem maps to the "portada" folder
            // and image.
            com.codename1.w.n portadaPost = buildNewsItem(0, "Revista Demo", "Portada", -1);
            // Same column rule as the section grids: one column when h_2.f() is true or h_2.g() is
            // false, otherwise two.
            int portadaColumns=(h_2.f()||!h_2.g())?1:2;
            com.codename1.w.p portadas=new com.codename1.w.p(new com.codename1.w.e.d(1,portadaColumns));
            portadas.g("");
            portadas.r(portadaPost);
            sectionsPanel.a(portadas);
        }//es portada
        
        for (int i = 0; i < sections.length; i++) {
            final String rowSelectedName = sections[i];
            // customIndex walks through the custom indexes in ascending order, matching the
            // sectionNames order of the names passed in. The customIndex++ at the end of each pass
            // moves past the index just used.
            if (customize) {
                while (!customSections.contains(customIndex)) {
                    customIndex++;
                }
                sectionNumber = customIndex;
            } else {
                sectionNumber = i;
            }
            
            int sectionPosts = 0;
            // One less than the row count, matching the scan in buildSlidePanel.
            int postsSize = newsRows.length - 1;
            for (int j = 0; j < postsSize; j++) {
                // A post counts when column 2 equals the section number as text and its row index
                // is in listedIds; e.g. section 4 matches "4" only.
                if (newsRows[j][2].equals(String.valueOf(sectionNumber))) {
                    if (listedIds.contains(j)) {
                        sectionPosts++;
                    }
                }
            }
            // Two columns need ceil(posts / 2) rows: 5 posts give 5 / 2 + 5 % 2 = 3 rows.
            if (h_2.f() || !h_2.g()) {
                cols = 1;
                rows = sectionPosts;
            } else {
                cols = 2;
                rows = sectionPosts / 2 + sectionPosts % 2;
            }
            // A section with no posts still gets a 1 x 1 grid, since a layout with 0 rows is not
            // built here.
            if (rows < 1) {
                rows = 1;
                cols = 1;
            }
            final com.codename1.w.e.d sectionLayout = new com.codename1.w.e.d(rows, cols);
            row = new com.codename1.w.p(sectionLayout);
            row.g("");

            sectionRow = new com.codename1.w.p(new com.codename1.w.e.a());
            
            sectionRow.a_("NoticiasSecciones");
            f_2 sectionSelected = new f_2(rowSelectedName);
            sectionSelected.a_("ContenedorTransparente");
            com.codename1.w.ae labelText = new com.codename1.w.ae(rowSelectedName);
            labelText.a_("LabelSeccion");
            com.codename1.w.ae icon1 = new com.codename1.w.ae();
            icon1.a_("ComandoAtras");
            com.codename1.w.ae icon2 = new com.codename1.w.ae();
            icon2.a_("ComandoAtras");
            f_2 dummyb = new f_2();
            dummyb.a_("ComandoAtras");

            com.codename1.w.w upArrow = com.codename1.w.w.a((char) 0xe5ce, dummyb.bj(), 4f);
            com.codename1.w.w downArrow = com.codename1.w.w.a((char) 0xe5cf, dummyb.bj(), 4f);

            icon1.a(upArrow);
            icon2.a(downArrow);
            
            //build toggle-layout
            sectionRow.a("West", labelText);
            sectionRow.a("East", icon1);
            sectionRow.s(sectionSelected);
            sectionsPanel.a(sectionRow);
            // The header gets the section number as text while the post grid and cover get "";
            // refreshSectionLayout acts only on children whose bF() is "".
            sectionRow.g("" + sectionNumber);
            sectionsPanel.M();

            //referencias para el listener de la sección
            final com.codename1.w.p rowPointer = row;
            final com.codename1.w.p rowSelectedPointer = sectionRow;
            final int totalSectionPosts = sectionPosts;

            sectionSelected.g(new com.codename1.w.b.b() {
                @Override
                public void a(com.codename1.w.b.a evt) {
                    //Bloquea botones mientras ejecuta
                    if (ready&& rowPointer.bZ()!=0) {

                        ready = false;
                        // The post grid is expected directly after its header, so its slot is the
                        // header's position + 1.
                        int myIndex = sectionsPanel.v(rowSelectedPointer) + 1;

                        Boolean changeRow;

                        // A following child laid out with com.codename1.w.e.d means the grid is in
                        // place (sections start that way, since the grid is added right after the
                        // header), so this tap takes it out; otherwise it is put back.
                        if (sectionsPanel.bZ() > myIndex && ((com.codename1.w.p) sectionsPanel.h(myIndex)).i() instanceof com.codename1.w.e.d) {
                            changeRow = true;
                        } else {
                            changeRow = false;
                        }

                        if (!changeRow) {
                            int dynamicRows, dynamicCols;

                            if (h_2.f() || !h_2.g()) {
                                dynamicRows = totalSectionPosts;
                                dynamicCols = 1;
                                // The casts follow buildNewsItem: each item's first child is the
                                // image panel, whose first child is the pattern label.
                                for (com.codename1.w.n item : rowPointer) {

                                    com.codename1.w.p singleNew = (com.codename1.w.p) item;
                                    com.codename1.w.p imageContainer = (com.codename1.w.p) singleNew.h(0);
                                    com.codename1.w.ae patternLabel = (com.codename1.w.ae) imageContainer.h(0);

                                    patternLabel.a(newsPatternImage);
                                }
                            } else {
                                dynamicRows = totalSectionPosts / 2 + totalSectionPosts % 2;
                                dynamicCols = 2;
                                for (com.codename1.w.n item : rowPointer) {

                                    com.codename1.w.p singleNew = (com.codename1.w.p) item;
                                    com.codename1.w.p imageContainer = (com.codename1.w.p) singleNew.h(0);
                                    com.codename1.w.ae patternLabel = (com.codename1.w.ae) imageContainer.h(0);

                                    patternLabel.a(transparentImage);
                                }
                            }
                            // The grid is put back right after its header, with its layout rebuilt
                            // from totalSectionPosts using the same column rule as the initial
                            // build; the arrow icons are swapped in the transition.
                            sectionsPanel.a(myIndex, rowPointer);
                            rowPointer.a(new com.codename1.w.e.d(dynamicRows, dynamicCols));
                            try {
                                com.codename1.w.a.e anim = com.codename1.w.a.e.a(sectionsPanel.z(300),
                                        rowSelectedPointer.c(icon2, icon1, com.codename1.w.a.d.a(300)));
                                sectionsPanel.aU().a(anim);
                            } catch (IllegalArgumentException e) {}
                        } else {
                            // The grid is taken out and given a com.codename1.w.e.e layout; the
                            // arrow icons swap back.
                            sectionsPanel.b(rowPointer);
                            rowPointer.a(new com.codename1.w.e.e());
                            try {
                                com.codename1.w.a.e anim = com.codename1.w.a.e.a(sectionsPanel.z(300),
                                        rowSelectedPointer.c(icon1, icon2, com.codename1.w.a.d.a(300)));
                                sectionsPanel.aU().a(anim);
                            } catch (IllegalArgumentException e) {}
                        }
                        //desbloquea botones
                        ready = true;
                    }//is ready
                }//actionevent
            });

            for (int k = 0; k < postsSize; k++) {

                if (newsRows[k][2].equals(String.valueOf(sectionNumber))) {
                    if (listedIds.contains(k)) {
                        // Item id is row index + 1 (0 is the cover); column 3 becomes the line
                        // under the headline and column 1 the headline.
                        com.codename1.w.n newsElement = buildNewsItem(k + 1, newsRows[k][3], newsRows[k][1], -1);
                        row.a(newsElement);
                        // News ids are row index + 1. The entry matching selectedNewsId is kept in
                        // selectedItem.
                        if (k + 1 == selectedNewsId) {
                            selectedItem = newsElement;
                        }//es la seleccionada
                    }//is listed
                }//section match
            }//posts for

            // The grid is added right after its header, so every section starts open and its first
            // tap closes it.
            sectionsPanel.a(row);
            sectionsPanel.M();
            // Steps past the index just used so the next pass's search finds the following custom
            // index.
            customIndex++;
        }//sections for
    }//buildSections

    /**
     * Devuelve posts/item para secciones MULTI imagen
     *
     * @param newsId id de la noticia, 0 para la portada
     * @param imageTitle texto bajo el titular
     * @param text titular
     * @param unused sin uso
     * @return el componente de la noticia
     */
    private com.codename1.w.n buildNewsItem(int newsId, String imageTitle, String text, int unused) {
        //crea la carpeta de la noticia si no existe

        String noticiaPath = basePath + "/" + newsId;
        // Id 0 is the cover and uses the "portada" folder instead of "0".
        if (newsId == 0) {
            noticiaPath = basePath + "/portada";
        }

        // Makes sure the item's folder exists before its image path is built.
        if (!com.codename1.k.l.a().d(noticiaPath)) {
            com.codename1.k.l.a().b(noticiaPath);
        }

        //crea comando, container de noticia & abre PublicationForm
        com.codename1.w.b.b newsItemOpen = NewsItemTapCallback.create(this, newsId);

        // Items use the small IMG0min.png image; the cover uses portada.png.
        String destImageFile = noticiaPath + "/IMG0min.png";
        
        if (newsId==0) {
            destImageFile=noticiaPath + "/portada.png";
        }
        com.codename1.w.bb image = com.codename1.w.bb.b((com.codename1.w.u) newsPatternImage, destImageFile, "http://xx.xx", com.codename1.w.bb.c);

        f_2 newContainerButton = new f_2();
        newContainerButton.a_("botonInvisible");// botón transparente
        newContainerButton.g(newsItemOpen);

        // - crea & añade texto a label
        com.codename1.f.k newText = new com.codename1.f.k(text);
        newText.a("MultiLine1");
        com.codename1.w.p newContainerText = new com.codename1.w.p(new com.codename1.w.e.a());

        newContainerText.a("Center", newText);
        com.codename1.w.ae newTitle = new com.codename1.w.ae(imageTitle);

        newTitle.a_("MultiLine2");

        // anyade texto
        newContainerText.a("South", newTitle);

        com.codename1.w.p newContainerImage = new com.codename1.w.p(new com.codename1.w.e.d(1, 1));

        com.codename1.w.ae patternLabel=null;
        // The condition here is the reverse of the one-column test, so two-column items start with
        // carouselPatternImage, while toggles and refreshSectionLayout later use transparentImage
        // for that case.
        if (!h_2.f() && h_2.g()) {
            patternLabel = new com.codename1.w.ae(carouselPatternImage);
        } else {
            patternLabel = new com.codename1.w.ae(newsPatternImage);
        }
        patternLabel.a_("ContenedorTransparente");
        newContainerImage.a(patternLabel);

        newContainerImage.a_("ContainerComponenteNoticia");
        newContainerImage.T().a(image);

        com.codename1.w.e.a layoutPanel = new com.codename1.w.e.a();
        if (h_2.g()) {
            layoutPanel.a("West", "North");
        }

        com.codename1.w.p news = new com.codename1.w.p(layoutPanel);
        news.a("West", newContainerImage);
        news.a("Center", newContainerText);
        news.s(newContainerButton);
        news.a_("ComponenteNoticia");
        // The highlight style replaces ComponenteNoticia when the id matches selectedNewsId,
        // including the cover when selectedNewsId is 0.
        if (newsId == selectedNewsId) {
            news.a_("ComponenteNoticiaDestacado");
        }//marca noticia destacada

        return news;
    }

    /**
     * Ignores taps while ready is false, then stores the tapped id so the highlight and
     * PublicationForm both use it.
     */
    static void openNewsItem(NewsSectionsForm form, int newsId, com.codename1.w.b.a ev) {
        if (form.ready) {
            form.selectedNewsId = newsId;
            form.b(com.codename1.w.a.d.d(1, false, 350));
            new PublicationForm(form.basePath, form.selectedNewsId, form.userId, false, 0).ck();
        }
    }

    void refreshSectionLayout(com.codename1.w.p section) {
        //actualiza el layout para salir del modo-detalle si es necesario
        com.codename1.w.p sectionRow;

        // Starts at 1, so the first child of section is never re-laid out.
        for (int i = 1; i < section.bZ(); i++) {
            sectionRow = (com.codename1.w.p) section.h(i);

            // Only children whose bF() is "" (post grids and the cover) are rebuilt; section
            // headers carry their number and are skipped.
            if (sectionRow.bF().equals("")) {
                //restora layout defualt
                int dynamicCols, dynamicRows;

                if (!h_2.f() && h_2.g()) {
                    for (com.codename1.w.n item : sectionRow) {
                        com.codename1.w.p singleNew = (com.codename1.w.p) item;
                        com.codename1.w.p imageContainer = (com.codename1.w.p) singleNew.h(0);
                        com.codename1.w.ae patternLabel = (com.codename1.w.ae) imageContainer.h(0);
                        patternLabel.a(transparentImage);
                    }
                    dynamicCols = 2;
                    // Rows come from the grid's current child count: 3 items in two columns give 3
                    // / 2 + 3 % 2 = 2 rows.
                    dynamicRows = sectionRow.bZ() / 2 + sectionRow.bZ() % 2;
                } else {
                    for (com.codename1.w.n item : sectionRow) {

                        com.codename1.w.p singleNew = (com.codename1.w.p) item;
                        com.codename1.w.p imageContainer = (com.codename1.w.p) singleNew.h(0);
                        com.codename1.w.ae patternLabel = (com.codename1.w.ae) imageContainer.h(0);
                        patternLabel.a(newsPatternImage);
                    }
                    dynamicRows = sectionRow.bZ();
                    dynamicCols = 1;
                }

                // Same 1 x 1 fallback as buildSections for a grid with no items.
                if (sectionRow.bZ() < 1) {
                    dynamicCols = 1;
                    dynamicRows = 1;
                }
                com.codename1.w.e.d newLayout = new com.codename1.w.e.d(dynamicRows, dynamicCols);
                sectionRow.a(newLayout);

                sectionRow.x(300);
            }
        }
    }
}
