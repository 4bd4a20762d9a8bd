/*
 * Builds the library screen from local storage and the key store, and rebuilds it in full whenever
 * its mode or contents change. buildUi counts the saved publications by probing the key "<n>final"
 * from 1 upward, lays out one cover per number with the highest first, and adds a bar whose
 * buttons depend on the selecting flag. It then places a sample publication card whose download
 * state lives in small arrays shared with the handler objects. The instance methods below do the
 * deleting, opening and download tracking, and the ones that change the library end with b_(),
 * buildUi() and M() in that order.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;
import com.codename1.w.h_2;
import com.codename1.w.k_2;
import com.codename1.w.m_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/** Pantalla con las publicaciones enviadas a revisión y la publicación de ejemplo
 */
public class LibraryForm extends com.codename1.w.p {
  /**
   * Holds the last h_2.f() value seen; buildUi sets it and onOrientationChange compares against
   * it.
   */
  Boolean portrait;
  private final char separator = '/';
  /**
   * Prefix for every Libreria path; paths below append "Libreria" to it directly, so the code
   * relies on it ending with a separator.
   */
  final String storageRoot = com.codename1.k.l.a().c();
  /**
   * Mode read by buildUi: true builds checkboxes and the back/delete bar, false builds open
   * handlers and the delete-all and select buttons. startSelection sets it; the back command and
   * deleteSelected clear it.
   */
  boolean selecting = false;
  /**
   * Set to true in cancelDownload and back to false in openSample; this class never reads it.
   */
  boolean sampleCancelled = false;
  /**
   * Used only to build a new MainForm from tabs.n() in onOrientationChange.
   */
  final com.codename1.w.av tabs;

  public LibraryForm(com.codename1.w.av tabs){
    super();
    this.tabs = tabs;
    buildUi();
  }

  final void buildUi(){
    // The current form; it later receives the back command, the orientation handler and the
    // timers.
    com.codename1.w.x ventana = h_2.c();
    a(new com.codename1.w.e.a());
    portrait = h_2.f();
    //Tamaño de cada portada con proporción 800 x 600
    final int coverWidth = (h_2.d() / 4);
    // Multiplying before dividing keeps integer precision: with h_2.d() = 1200, coverWidth is 300
    // and coverHeight is 300*800/600 = 400, while 300*(800/600) would give 300.
    final int coverHeight = coverWidth*800/600;
    int i = 0;
    //Obtenemos de la tabla el número de libros
    while(com.codename1.k.x.a().d((i+1)+"final") && ((Boolean) com.codename1.k.x.a().f((i+1)+"final"))){
      // The count stops at the first missing or false key: with 1final and 2final true and 3final
      // absent, i becomes 2 even if 4final exists.
      i++;
    }
    // Takes the cover list or the empty message in Center, and later the sample card in North or
    // West.
    com.codename1.w.p content = new com.codename1.w.p(new com.codename1.w.e.a());

    if (i > 0){
      // Final copy of the count so the handlers made in the loop and the bar can capture it.
      final int numbooks = i;
      com.codename1.w.p coverRows = new com.codename1.w.p(new com.codename1.w.e.b(2));
      coverRows.a_("ContainerPantalla");
      coverRows.I(true);
      coverRows.t(false);
      //Fila actual de portadas
      com.codename1.w.p botonera = null;
      //Array para recoger los seleccionables
      final ArrayList selected = new ArrayList();
      final f_2 deleteButton = new f_2("Elimina");
      // Starts hidden; toggleSelection and updateSelection call w(true) once something is chosen.
      deleteButton.w(false);
      // Walks from the highest number down, so the newest publication comes first. Numbers map
      // directly to folders Libreria/1 to Libreria/numbooks.
      for (int x = numbooks; x > 0; x--){
        // Final copy of x for the handlers, since x changes on each pass.
        final int number = x;
        //Dos columnas en tableta apaisada, tres en el resto
        int quantity = 3;
        if (!h_2.f() && h_2.g()){
          quantity = 2;
        }
        //Nueva fila al empezar y cada vez que se llena la anterior
        if (x == numbooks || (numbooks-x) % quantity == 0){
          botonera = new com.codename1.w.p(new com.codename1.w.e.d(1, quantity));
          coverRows.r(botonera);
        }
        com.codename1.w.p contenedorBlancoTrans = new com.codename1.w.p(new com.codename1.w.e.e());
        contenedorBlancoTrans.a_("ContenedorBlancoTrans");

        // Each cover asks for coverWidth by coverHeight, both computed once before the loop.
        f_2 btn = new f_2() {
          @Override
          protected com.codename1.w.c.a f() {
            return new com.codename1.w.c.a(coverWidth, coverHeight);
          }
        };
        btn.a_("Invisible");
        //Botón Invisible con la imagen
        btn.m(false);
        com.codename1.w.u grafico;
        // A cover at zipEnvio/portada/portada.png takes priority; openPublication applies the same
        // test to choose its starting page.
        if ((new com.codename1.k.k(storageRoot+"Libreria"+separator+x+separator+"zipEnvio"+separator+ "portada" +separator+ "portada.png")).d()){
          grafico = FileUtils.loadImage(storageRoot+"Libreria"+separator+x+separator+"zipEnvio"+separator+ "portada" +separator+ "portada.png");
        } else { //Sin portada se usa la primera página
          grafico = FileUtils.loadImage(storageRoot+"Libreria"+separator+x+separator+"zipEnvio"+separator+ "1" +separator+ "IMGP0.png");
        }
        btn.T().a(grafico);
        btn.T().a((byte) 33);
        btn.T().b(new byte[] {1});
        btn.T().b(2, 2, 2, 2);
        contenedorBlancoTrans.r(btn);
        // In selecting mode each cover gets a checkbox placed by a constraint on the cover's e
        // layout; otherwise a tap on the cover opens the publication.
        if (selecting){
          k_2 checkbox = new k_2();
          checkbox.a_("FondoRadio");
          ((com.codename1.w.e.e)contenedorBlancoTrans.i()).a(checkbox, "auto 10px 10% auto");
          contenedorBlancoTrans.r(checkbox);
          // Both the cover and the checkbox lead to the same selected list. The cover handler
          // toggles the box itself, and the checkbox handler only reads its state.
          btn.g(CoverTapHandler.create(checkbox, selected, number, deleteButton));
          checkbox.g(CheckboxHandler.create(checkbox, selected, number, deleteButton));
        } else {
          btn.g(OpenPublicationHandler.create(this, number));
        }
        // Each cover container is wrapped by com.codename1.w.e.c.d before it joins the current
        // row.
        botonera.a(com.codename1.w.e.c.d(new com.codename1.w.n[]{contenedorBlancoTrans}));
      }

      //Barra con los botones comunes
      com.codename1.w.p bar = new com.codename1.w.p(new com.codename1.w.e.a());
      // The bar's style name is the only part of it that depends on h_2.f().
      bar.a_(h_2.f() ? "ContainerBarra" : "ContainerBarraBorra");
      if (selecting){
        com.codename1.w.p leftRight = new com.codename1.w.p(new com.codename1.w.e.c());
        m_2 back = new m_2("Volver"){
          @Override
          public void a(com.codename1.w.b.a evt) {
            // Clearing selecting before buildUi is what makes the rebuild show normal covers; the
            // old selected list is dropped with the old components.
            LibraryForm.this.selecting = false;
            LibraryForm.this.b_();
            LibraryForm.this.buildUi();
            LibraryForm.this.M();
          }
        };
        f_2 backButton = new f_2();
        backButton.a(back);
        backButton.a_("InvisiblePadding");
        com.codename1.w.w.a(backButton, '\ue408');

        // The same m_2 object goes to ventana.d(...) and to backButton, so both run the same
        // a(...).
        ventana.d(back);

        deleteButton.a_("InvisiblePadding");
        com.codename1.w.w.a(deleteButton, '\ue872');

        leftRight.d(new com.codename1.w.n[] {backButton, deleteButton});

        bar.b("West", leftRight);

        // numbooks, the count from this build of the screen, bounds the renumbering pass.
        deleteButton.g(DeleteSelectedHandler.create(this, selected, numbooks));
      } else {
        f_2 deleteAll = new f_2("Elimina todo");
        deleteAll.a_("InvisiblePadding");
        com.codename1.w.w.a(deleteAll, '\ue92b');
        bar.b("West", deleteAll);
        // DeleteAllHandler and StartSelectionHandler receive this form; deleteAllPublications and
        // startSelection are the methods below that match their actions.
        deleteAll.g(DeleteAllHandler.create(this));
        f_2 selectSome = new f_2("Elimina algunos");
        selectSome.a_("InvisiblePadding");
        com.codename1.w.w.a(selectSome, '\ue872');
        bar.b("East", selectSome);
        selectSome.g(StartSelectionHandler.create(this));
      }

      //Container que agrupa el contenido del formulario
      com.codename1.w.p contPrin = new com.codename1.w.p(new com.codename1.w.e.a());
      contPrin.b("Center", coverRows);
      contPrin.b("North", bar);

      content.b("Center", contPrin);
    } else {
      // Reached only when the count is 0, that is, when "1final" is absent or false.
      com.codename1.w.p emptyState = new com.codename1.w.p(new com.codename1.w.e.a(2));
      emptyState.a_("ContainerPantalla");
      emptyState.T().b(new byte[] {1});
      if (h_2.f()){
        emptyState.T().h(2.5f);
      }

      com.codename1.w.p messageColumn = new com.codename1.w.p(new com.codename1.w.e.b(2));
      final com.codename1.w.ae subtitulo = new com.codename1.w.ae();
      subtitulo.a_("Invisible");
      com.codename1.w.w.a(subtitulo, '\ue02f', 10.0f);
      final com.codename1.f.k mensaje = new com.codename1.f.k("Aquí aparecerán las páginas que envíes a revisión");
      mensaje.a("Invisible");
      messageColumn.d(new com.codename1.w.n[]{com.codename1.w.e.c.b(new com.codename1.w.n[]{subtitulo}),com.codename1.w.e.c.b(new com.codename1.w.n[]{mensaje})});

      emptyState.b("Center", messageColumn);
      content.b("Center", emptyState);
    }

    // The sample card is half of h_2.d() wide when h_2.f() holds and a third of it otherwise.
    int sampleWidth;
    if (h_2.f()){
      sampleWidth = h_2.d()/2;
    } else {
      sampleWidth = h_2.d()/3;
    }
    // Same 800/600 ratio as the list covers. With h_2.d() = 900 in the h_2.f() branch,
    // sampleWidth is 450 and sampleHeight is 600.
    final int sampleHeight = sampleWidth*800/600;

    String portadaURl;
    // Only the exact value "es" selects /portada.png; every other value of AppController.language
    // selects /portadaEng.png.
    if (AppController.language.equals("es")){
      portadaURl = "/portada" + ".png";
    } else {
      portadaURl = "/portadaEng" + ".png";
    }

    InputStream sampleCoverStream = com.codename1.w.s.c().a(getClass(), portadaURl);
    com.codename1.w.aa sampleCover = null;
    try {
      // On IOException sampleCover stays null, and the whole sample block below is skipped.
      sampleCover = com.codename1.w.aa.b(sampleCoverStream);
    } catch (IOException e){}
    if (sampleCover != null){
      // This one slider is shared by the progress callback, openSample and checkSampleDownload.
      com.codename1.r.a progressComp = new com.codename1.r.a();
      // One-element arrays let the lambdas and onProgress share state that changes after they are
      // created.
      final int[] progress = {0};
      final boolean[] processing = new boolean[]{false};
      final com.codename1.k.g[] currentReq = new com.codename1.k.g[] {null};
      // The callback passed to c(...) here is the same object the later methods pass to d(...):
      // onOrientationChange, checkDownloadStalled, checkSampleDownload and cancelSampleDownload.
      final com.codename1.w.b.b callback = SampleProgressHandler.create(progress, progressComp, currentReq, processing);
      com.codename1.k.t.g().c(callback);

      com.codename1.w.p coverContainer = new com.codename1.w.p(new com.codename1.w.e.e());
      f_2 cover = new f_2() {
        @Override
        protected com.codename1.w.c.a f() {
          return new com.codename1.w.c.a(sampleWidth, sampleHeight);
        }
      };
      cover.a_("Invisible");
      //Imagen de la portada de ejemplo
      cover.T().a(sampleCover);
      coverContainer.r(cover);

      com.codename1.w.p centralContainer = new com.codename1.w.p(new com.codename1.w.e.a()) {
        @Override
        protected com.codename1.w.c.a f() {
          return new com.codename1.w.c.a(sampleWidth, sampleHeight);
        }
      };
      centralContainer.a_("InvisibleMargen");
      com.codename1.w.ae titulo = new com.codename1.w.ae("Publicación");
      // h_2.g() chooses between two style names here and for texto.
      titulo.a_(h_2.g() ? "ContainerSplash" : "ContainerSplashPhone");
      com.codename1.f.k texto = new com.codename1.f.k("Esta es una publicación de ejemplo donde se muestra buena parte de las posibilidades que ofrece Pluvia.");
      texto.a(h_2.g() ? "TextoDestacadoTablet" : "TextoDestacadoPhone");
      com.codename1.w.p descripcion = new com.codename1.w.p(new com.codename1.w.e.b(2));
      descripcion.a_("ContainerMargenAbajo");
      descripcion.I(true);
      descripcion.t(false);
      descripcion.d(new com.codename1.w.n[]{titulo, texto});

      final f_2 openerButton = new f_2("Abrir");
      openerButton.a_("ButtonMainDestacado");
      final com.codename1.w.p buttonBar = new com.codename1.w.p(new com.codename1.w.e.c());
      buttonBar.r(openerButton);
      final f_2 delete = new f_2("Eliminar");
      delete.a_("ButtonMainDestacadoElimina");
      //Solo se puede eliminar si ya está descargada
      if ((new com.codename1.k.k(storageRoot+"Libreria/0")).d()){
        buttonBar.r(delete);
        // buttonBar and delete are passed so deleteSample can take this button off this same bar.
        delete.g(DeleteSampleHandler.create(this, buttonBar, delete));
      }

      com.codename1.w.p details = new com.codename1.w.p(new com.codename1.w.e.a());
      // With h_2.f() the card goes into content's North with the cover in West; with only h_2.g()
      // it goes into West with the cover in Center and the buttons in South. When neither holds,
      // centralContainer is not added to content.
      if (h_2.f()){
        details.b("South", buttonBar).b("Center", descripcion);
        centralContainer.b("West", coverContainer);
        centralContainer.b("Center", details);
        content.b("North", centralContainer);
      } else if (h_2.g()){
        details.b("Center", buttonBar);
        centralContainer.b("Center", com.codename1.w.e.c.d(new com.codename1.w.n[]{coverContainer}));
        centralContainer.b("South", details);
        content.b("West", centralContainer);
      }

      b("Center", content);

      // onOrientationChange receives ventana and the same callback through this handler.
      ventana.l(OrientationChangeHandler.create(this, ventana, callback));
      openerButton.g(OpenSampleHandler.create(this, progressComp, buttonBar, openerButton, coverContainer, processing, progress, callback, ventana));
      //Comprueba si ya hay una descarga de la publicación en curso
      new com.codename1.w.l.e(SampleDownloadCheckTask.create(this, processing, progressComp, buttonBar, openerButton, delete, coverContainer, currentReq, callback)).a(400, false, ventana);
    }
  }

  /**
   * Keeps selected free of duplicates. deleteButton.w(true) is called once selected is non-empty
   * and w(false) once it empties.
   */
  static void toggleSelection(k_2 checkbox, ArrayList selected, int number, f_2 deleteButton) {
    // The box is flipped first, so the branch below follows the new state, not the state before
    // the tap.
    checkbox.h(!checkbox.H());
    if (checkbox.H()) {
      if (!selected.contains(number)) {
        selected.add(Integer.valueOf(number));
      }
      // After an add the list is never empty, so this test always passes here.
      if (!selected.isEmpty()) {
        deleteButton.w(true);
      }
    } else {
      if (selected.contains(number)) {
        // The index is looked up first, so remove(int) drops the matching entry. Passing number
        // directly would remove by position.
        selected.remove(selected.indexOf(Integer.valueOf(number)));
      }
      if (selected.isEmpty()) {
        deleteButton.w(false);
      }
    }
  }

  /**
   * Same list rules as toggleSelection without the flip: it acts on checkbox.H() as it stands.
   * Example: selected=[3] and the box for 3 is clear, so 3 is removed, the list is empty and
   * deleteButton.w(false) runs.
   */
  static void updateSelection(k_2 checkbox, ArrayList selected, int number, f_2 deleteButton) {
    if (checkbox.H()) {
      if (!selected.contains(number)) {
        selected.add(Integer.valueOf(number));
      }
      if (!selected.isEmpty()) {
        deleteButton.w(true);
      }
    } else {
      if (selected.contains(number)) {
        selected.remove(selected.indexOf(Integer.valueOf(number)));
      }
      if (selected.isEmpty()) {
        deleteButton.w(false);
      }
    }
  }

  void openPublication(int number) {
    // A page of 0 means the folder has its own cover. Otherwise the publication starts at page 1,
    // whose IMGP0.png was shown in the list.
    int coverPage = new com.codename1.k.k(storageRoot + "Libreria/" + number + "/zipEnvio/portada/portada.png").d() ? 0 : 1;
    // The path ends at zipEnvio, the folder whose portada and IMGP0 images buildUi showed for this
    // number.
    com.codename1.w.x form = new PublicationForm(storageRoot + "Libreria/" + number + "/zipEnvio", coverPage, number, false, 0);
    try {
      // A second attempt is made once after an IllegalArgumentException, and a second failure
      // propagates.
      form.cl();
    } catch (IllegalArgumentException e) {
      form.cl();
    }
  }

  void deleteSelected(ArrayList selected, int count) {
    // The first pass removes each chosen folder and its keys: for number 3 that is "3final" and
    // any key starting with "3_" or "3secciones", but not "13_x".
    for (Object item : selected) {
      int number = (Integer) item;
      System.out.println(storageRoot + "Libreria/" + number);
      FileUtils.deleteContents(storageRoot + "Libreria/" + number);
      // Contents are cleared before f() is called on the folder itself.
      new com.codename1.k.k(storageRoot + "Libreria/" + number).f();
      for (String key : com.codename1.k.x.a().b()) {
        if (key.equals(number + "final") || isBookKey(key, number)) {
          com.codename1.k.x.a().a(key);
        }
      }
    }
    //Renumera las carpetas restantes para que no queden huecos
    int gaps = 0;
    // The second pass closes the gaps up to count. Example with count 5 and numbers 2 and 4
    // deleted: 1 stays, 3 goes to 2 (gaps 1), and 5 goes to 3 (gaps 2).
    for (int number = 1; number <= count; number++) {
      if (!new com.codename1.k.k(storageRoot + "Libreria/" + number).d()) {
        gaps++;
      } else if (gaps > 0) {
        // Going from low to high keeps number-gaps free, since every earlier survivor already sits
        // below it.
        new com.codename1.k.k(storageRoot + "Libreria/" + number)
            .a(new com.codename1.k.k(storageRoot + "Libreria/" + (number - gaps)));
        if (com.codename1.k.x.a().d(number + "final")) {
          com.codename1.k.x.a().a(number + "final");
          // The flag is written as true at the new number, whatever its old value was.
          com.codename1.k.x.a().a(number - gaps + "final", Boolean.valueOf(true));
        }
        // The highlights, notes and sections of the publication move with its folder.
        for (String key : com.codename1.k.x.a().b()) {
          if (isBookKey(key, number)) {
            // Example: key "5_hl" with gaps 2 becomes "3_hl"; the number's digits are cut off and
            // number-gaps is put in their place.
            com.codename1.k.x.a().a(number - gaps + key.substring(String.valueOf(number).length()), com.codename1.k.x.a().f(key));
            com.codename1.k.x.a().a(key);
          }
        }
      }
    }
    // Selection mode ends and the screen is rebuilt from the renumbered folders and keys.
    selecting = false;
    b_();
    buildUi();
    M();
  }

  /** The highlight, note and section keys of publication number, which go and move with its folder. */
  private static boolean isBookKey(String key, int number) {
    return key.startsWith(number + "_") || key.startsWith(number + "secciones");
  }

  void deleteAllPublications() {
    // Starts at 1 and stops at the first missing folder, so the sample in Libreria/0 is never
    // touched here.
    for (int number = 1; new com.codename1.k.k(storageRoot + "Libreria/" + number).d(); number++) {
      FileUtils.deleteContents(storageRoot + "Libreria/" + number);
      new com.codename1.k.k(storageRoot + "Libreria/" + number).f();
    }
    for (String key : com.codename1.k.x.a().b()) {
      System.out.println(key);
      // Keys "servidores", those ending in "Preferences" and those starting with "0_" are kept.
      // All other keys are removed, including the "<n>final" entries.
      if (!key.equals("servidores") && !key.endsWith("Preferences") && !key.startsWith("0_")) {
        com.codename1.k.x.a().a(key);
      }
    }
    b_();
    buildUi();
    M();
  }

  void startSelection() {
    // Turning selecting on takes effect only through the rebuild that follows.
    selecting = true;
    b_();
    buildUi();
    M();
  }

  static void onProgress(int[] progress, com.codename1.r.a slider, com.codename1.k.g[] currentReq,
      boolean[] processing, com.codename1.k.s event) {
    // Each event is judged by its own request: only one whose URL has the same base as the sample
    // download in openSample moves the slider, is kept in currentReq and sets processing.
    progress[0] = event.g();
    // Zero or negative progress changes nothing except progress[0], so a reading of 0 never sets
    // processing.
    if (progress[0] > 0) {
      if (event.a().G().startsWith("https://downloads.example")) {
        slider.z(progress[0]);
        currentReq[0] = event.a();
        processing[0] = true;
      }
    }
  }

  void deleteSample(com.codename1.w.p buttonBar, f_2 deleteButton) {
    FileUtils.deleteContents(storageRoot + "Libreria/0");
    new com.codename1.k.k(storageRoot + "Libreria/0").f();
    // The delete button comes off buttonBar at once; buildUi would show it again only while
    // Libreria/0 exists.
    buttonBar.b(deleteButton);
    buttonBar.M();
    com.codename1.f.l.a status = com.codename1.f.l.a().b();
    status.a("Se ha eliminado el contenido de esta publicación");
    status.a(com.codename1.w.w.a('\ue163',
        h_2.g() ? com.codename1.w.g.j.b().a("ComandoAtras") : com.codename1.w.g.j.b().a("TextoBlanco")));
    status.a(3000);
    status.a();
  }

  void onOrientationChange(com.codename1.w.x form, com.codename1.w.b.b listener) {
    // Acts only when h_2.f() differs from the value saved in portrait, so repeated events with no
    // change do nothing.
    if (!portrait.equals(h_2.f())) {
      portrait = h_2.f();
      form.b(com.codename1.w.a.d.c());
      com.codename1.w.x mainForm = new MainForm(tabs.n());
      mainForm.a_("FormFondo");
      // cl() gets the same single retry after IllegalArgumentException as in openPublication.
      try {
        mainForm.cl();
      } catch (IllegalArgumentException e) {
        mainForm.cl();
      } finally {
        // In finally, so the callback from buildUi is passed to d even if both cl attempts throw.
        com.codename1.k.t.g().d(listener);
      }
    }
  }

  void openSample(com.codename1.r.a slider, com.codename1.w.p buttonBar, f_2 openButton,
      com.codename1.w.p coverContainer, boolean[] processing, int[] progress, com.codename1.w.b.b listener,
      com.codename1.w.x form) {
    // An existing Libreria/0 opens at once. Otherwise a connection state of "DISCONNECTED" blocks
    // the download.
    if (new com.codename1.k.k(storageRoot + "Libreria/0").d()) {
      com.codename1.w.x publication = new PublicationForm(storageRoot + "Libreria/0/zipEnvio", 0, 0, false, 0);
      try {
        // Same single retry on IllegalArgumentException as openPublication.
        publication.cl();
      } catch (IllegalArgumentException e) {
        publication.cl();
      }
    } else if (org.a.a.a.a().toString().equals("DISCONNECTED")) {
      com.codename1.f.l.a("Se necesita Internet para descargar esta publicación");
    } else {
      // Set true only by the cancel handlers, so each new download starts uncancelled.
      sampleCancelled = false;
      // h_2.a(false) here is paired with h_2.a(true) in checkDownloadStalled and
      // cancelSampleDownload.
      h_2.a(false);
      // The slider gets z(0), B(0), c_(100), c(true) and d(3); checkSampleDownload repeats this
      // setup except z(0).
      slider.z(0);
      slider.B(0);
      slider.c_(100);
      slider.c(true);
      slider.d(3);
      com.codename1.w.p overlay = new com.codename1.w.p(new com.codename1.w.e.a(2));
      overlay.a_("Transparencia");
      overlay.b("Center", slider);
      com.codename1.w.ae downloadingLabel = new com.codename1.w.ae("Descargando");
      downloadingLabel.a_("TextoBlanco");
      // The "Descargando" label is added last, and the recovery code removes
      // buttonBar.h(buttonBar.bZ() - 1) on the basis that it is still last.
      buttonBar.r(com.codename1.w.e.c.d(downloadingLabel));
      com.codename1.f.d spinner = new com.codename1.f.d();
      spinner.a_("FondoAcciones");
      // b(openButton, spinner, null) here is mirrored by b(spinner, openButton, null) in
      // checkDownloadStalled.
      buttonBar.b(openButton, spinner, null);
      coverContainer.r(overlay);
      f_2 cancelButton = new f_2("Cancelar");
      cancelButton.a_("BotonCancelar");
      com.codename1.w.w.a(cancelButton, '\ue5cd');
      ((com.codename1.w.e.e) coverContainer.i()).a(cancelButton, "auto auto 10% auto");
      coverContainer.r(cancelButton);
      M();
      // lastProgress starts at 0 for each download, so the first stall check can never fail as a
      // repeat.
      int[] lastProgress = {0};
      //Pasados 30 segundos se comprueba que la descarga avanza
      new com.codename1.w.l.e(StallCheckTask.create(this, processing, progress, lastProgress, listener, coverContainer,
          overlay, cancelButton, buttonBar, spinner, openButton)).a(30000, false, form);
      // The archive name follows AppController.language, like the sample cover chosen in buildUi.
      String fileName = AppController.language.equals("es") ? "Review.zip" : "ReviewEng.zip";
      // The request receives this form and every component added above, so it can reach the
      // overlay, cancel button and bar.
      com.codename1.k.g request = new ReviewDownloadRequest(this, "https://downloads.example/" + fileName, false,
          listener, slider, overlay, coverContainer, cancelButton, buttonBar, spinner, openButton);
      request.e(true);
      h_2.a(request);
      // The same listener buildUi already passed to c(...) is passed again here.
      com.codename1.k.t.g().c(listener);
      // The cancel button made here ends up in cancelDownload with this request.
      cancelButton.g(CancelDownloadHandler.create(this, request));
    }
  }

  void checkDownloadStalled(boolean[] processing, int[] progress, int[] lastProgress,
      com.codename1.w.b.b listener, com.codename1.w.p coverContainer, com.codename1.w.p overlay, f_2 cancelButton,
      com.codename1.w.p buttonBar, com.codename1.f.d spinner, f_2 openButton) {
    boolean failed = false;
    // The check fails if no sample progress was ever seen, or if progress is nonzero and equal to
    // the last value recorded. Zero progress alone does not count as a stall.
    if (!processing[0]) {
      failed = true;
    }
    // Example: readings of 40 and then 40 fail here; 40 and then 55 store 55 and pass.
    if (progress[0] == lastProgress[0] && progress[0] != 0) {
      failed = true;
    } else {
      lastProgress[0] = progress[0];
    }
    // The components placed on the cover and button bar in openSample are passed back here.
    if (failed) {
      h_2.a(true);
      com.codename1.k.t.g().d(listener);
      coverContainer.b(overlay);
      coverContainer.b(cancelButton);
      buttonBar.b(spinner, openButton, null);
      // This takes the last item off buttonBar, which openSample made the "Descargando" label.
      buttonBar.b(buttonBar.h(buttonBar.bZ() - 1));
      M();
      com.codename1.f.l.a("Ha ocurrido un error. Intenta de nuevo");
      // Any partly written sample folder is removed, so the next launch does not take it for a
      // finished download.
      if (new com.codename1.k.k(storageRoot + "Libreria/0").d()) {
        FileUtils.deleteContents(storageRoot + "Libreria/0");
        new com.codename1.k.k(storageRoot + "Libreria/0").f();
      }
    }
  }

  void cancelDownload(com.codename1.k.g request) {
    com.codename1.k.t.g().c(request);
    sampleCancelled = true;
    // The kill waits for the unzip to stop and drops n(), so the partial folder is removed here.
    if (new com.codename1.k.k(storageRoot + "Libreria/0").d()) {
      FileUtils.deleteContents(storageRoot + "Libreria/0");
      new com.codename1.k.k(storageRoot + "Libreria/0").f();
    }
  }

  void checkSampleDownload(boolean[] processing, com.codename1.r.a slider, com.codename1.w.p buttonBar,
      f_2 openButton, f_2 deleteButton, com.codename1.w.p coverContainer, com.codename1.k.g[] currentReq,
      com.codename1.w.b.b listener) {
    // processing can already be true when the screen is rebuilt during a sample download. The
    // downloading state is rebuilt here so it can still be cancelled.
    if (processing[0]) {
      h_2.a(false);
      slider.B(0);
      slider.c_(100);
      slider.c(true);
      slider.d(3);
      com.codename1.w.p overlay = new com.codename1.w.p(new com.codename1.w.e.a(2));
      overlay.a_("Transparencia");
      overlay.b("Center", slider);
      com.codename1.w.ae downloadingLabel = new com.codename1.w.ae("Descargando");
      downloadingLabel.a_("TextoBlanco");
      buttonBar.r(com.codename1.w.e.c.d(downloadingLabel));
      com.codename1.w.e.c spinnerLayout = new com.codename1.w.e.c();
      spinnerLayout.b(4);
      spinnerLayout.a(0);
      // f() returns openButton.ah(), so the spinner container matches the open button it stands in
      // for.
      com.codename1.w.p spinnerContainer = new com.codename1.w.p(spinnerLayout) {
        @Override
        protected com.codename1.w.c.a f() {
          return openButton.ah();
        }
      };
      spinnerContainer.a_("ButtonMainDestacado");
      spinnerContainer.r(new com.codename1.f.d());
      buttonBar.b(openButton, spinnerContainer, null);
      // Removed only if present, since buildUi adds the delete button only when Libreria/0 exists.
      if (buttonBar.w(deleteButton)) {
        buttonBar.b(deleteButton);
      }
      coverContainer.r(overlay);
      f_2 cancelButton = new f_2("Cancelar");
      cancelButton.a_("BotonCancelar");
      com.codename1.w.w.a(cancelButton, '\ue5cd');
      ((com.codename1.w.e.e) coverContainer.i()).a(cancelButton, "auto auto 10% auto");
      coverContainer.r(cancelButton);
      M();
      // The handler gets spinnerContainer rather than a plain spinner, matching what
      // cancelSampleDownload takes.
      cancelButton.g(CancelSampleHandler.create(this, currentReq, listener, slider, overlay, coverContainer, cancelButton,
          buttonBar, spinnerContainer, openButton));
    } else {
      // No sample download is in progress. The folder counts as incomplete if it exists without
      // zipEnvio/portada/portada.png.
      com.codename1.k.t.g().d(listener);
      //Borra una descarga incompleta
      if (new com.codename1.k.k(storageRoot + "Libreria/0").d()
          && !new com.codename1.k.k(storageRoot + "Libreria/0/zipEnvio/portada/portada.png").d()) {
        FileUtils.deleteContents(storageRoot + "Libreria/0");
        new com.codename1.k.k(storageRoot + "Libreria/0").f();
      }
    }
  }

  void cancelSampleDownload(com.codename1.k.g[] currentReq, com.codename1.w.b.b listener,
      com.codename1.r.a slider, com.codename1.w.p overlay, com.codename1.w.p coverContainer, f_2 cancelButton,
      com.codename1.w.p buttonBar, com.codename1.w.p spinnerContainer, f_2 openButton) {
    // Cancelling needs the request that onProgress captured. Before the first positive progress
    // event, nothing is cancelled.
    if (currentReq[0] != null) {
      // Same cancel as the card's own button: the request is killed and the partial folder removed.
      cancelDownload(currentReq[0]);
      h_2.a(true);
      com.codename1.k.t.g().d(listener);
      slider.z(0);
      overlay.b(slider);
      coverContainer.b(overlay);
      coverContainer.b(cancelButton);
      // The bar is restored in reverse: openButton goes back in place of spinnerContainer, then
      // the last item, the "Descargando" label, is removed.
      buttonBar.b(spinnerContainer, openButton, null);
      buttonBar.b(buttonBar.h(buttonBar.bZ() - 1));
      M();
    } else {
      System.out.println("NO CANCELA");
    }
  }
}
