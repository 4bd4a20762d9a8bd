/*
 * Turns touches on a preview image into hotspot navigation, a cover swap, a zoom or a pan. It
 * shares flags with PageViewer and with the motion objects it adds to viewer.pageContainer.
 * a(scale) starts a PreviewZoomMotion when no motion is busy and the viewer is not paused, and d
 * marks a drag. On each release, b tests hotspots, counts taps and, on the second tap, either
 * swaps the cover or starts a PreviewPanMotion aimed at the tapped point. The motions clear
 * animating, busy_motion and started or ready when they end, and PreviewZoomMotion also reads and
 * writes tapCount, so these fields must stay consistent across all three classes.
 */
package com.dorrovel.reviewer;

import com.codename1.w.f_2;
import com.codename1.w.h_2;

/**
 * Pane showing the preview image. A tap on a map area opens that area's target page. Two taps
 * within 350 ms switch the cover or start a pan motion. A single tap schedules the detail menu
 * check after 300 ms.
 */
class ImagePreviewPane
      extends f_2
    {
      PageViewer viewer;
      com.codename1.w.u[] images;
      /**
       * Checked by b before the hotspot tests and before scheduling the single-tap task.
       */
      boolean animating = false;
      /**
       * Set by d. The next release only clears it and skips all tap handling.
       */
      boolean dragged = false;
      /**
       * Goes to 1 on a first tap and back to 0 on the second. PreviewZoomMotion increments and
       * clears the same field, and resetTapCount sets it to 0.
       */
      int tapCount = 0;
      /**
       * Set while a zoom or pan started here is running. While it is true, a will not start
       * another zoom.
       */
      boolean busy_motion = false;
      /**
       * Set when a starts a zoom, and while it is set d stops passing drags to super.
       * PreviewZoomMotion clears it on teardown.
       */
      boolean started = false;
      /**
       * Cleared by every drag and restored at the end of the next non-drag release, so the first
       * tap after a drag never schedules the single-tap task.
       */
      boolean ready = true;
      int scaledHeight;
      Hotspot[] mapa;
      Integer[] scrollOffset;
      int viewHeight;
      int preferredHeight;
      
      ImagePreviewPane(PageViewer viewer, com.codename1.w.u[] images, int scaledHeight, Integer[] scrollOffset, int viewHeight, Hotspot[] mapa, int preferredHeight)
      {
        this.viewer = viewer;
        this.images = images;
        this.scaledHeight = scaledHeight;
        this.scrollOffset = scrollOffset;this.viewHeight = viewHeight;this.mapa = mapa;this.preferredHeight = preferredHeight;
      }
      
      /**
       * In offline mode this returns false without calling super. Otherwise the zoom starts only
       * when busy_motion and viewer.paused are both false. If the viewer is paused instead, this
       * call only unpauses it. super.a(scale) runs in both cases.
       */
      protected boolean a(float scale)
      {
        boolean responsive = false;
        if (!viewer.offlineMode) {
          if ((!busy_motion) && (!viewer.paused))
          {
            this.started = true;
            busy_motion = true;
            viewer.paused = true;
            this.animating = true;
            com.codename1.f.c zoomMotion = new PreviewZoomMotion(this);
            zoomMotion.a_("VistaImagen");
            zoomMotion.a(images[0]);
            // Mode is 1 when scaledHeight is at least h_2.e(), else 0; the pan motion below uses the
            // same rule.
            if (scaledHeight >= h_2.e()) { zoomMotion.b(1);
            } else {
              zoomMotion.b(0);
            }
            // The motion is added before the form refresh and before pageHost.c(false). Its
            // teardown later calls pageHost.c(true).
            viewer.pageContainer.r(zoomMotion);
            viewer.mainForm.M();
            viewer.pageHost.c(false);
          } else if (viewer.paused)
          {
            viewer.paused = false;
          }
          responsive = super.a(scale);
        }
        return responsive;
      }
      
      public void d(int x, int y) {
        if (!this.started) {
          super.d(x, y);
        }
        this.animating = false;
        this.dragged = true;
        this.ready = false; }
      
      public void b(int x, int y) {
        Boolean hit = false;
        super.b(x, y);
        if (viewer.popupShown) {
          this.animating = false;
        }
        // Every release consumes a pending popupShown. When it was set, animating is cleared, so
        // this release can still hit hotspots and schedule the single-tap task.
        viewer.popupShown = false;
        // viewHeight must be non-zero, or the modulo throws ArithmeticException. Example:
        // scrollOffset 1300 with viewHeight 600 gives 100, so every hotspot is tested 100 pixels
        // higher.
        int wrappedOffset = this.scrollOffset[0].intValue() % viewHeight;

        if (this.dragged) {
          this.dragged = false;
        }
        else
        {
          // Hotspots are tested only when nothing is animating, no slideshow runs, mapa is set and
          // pageContainer.bZ() returns exactly 1.
          if ((!this.animating) && (!viewer.slideshowRunning) && (this.mapa != null) && (viewer.pageContainer.bZ() == 1))
          {
            // Map area coordinates are scaled from the image size to the view
            for (Hotspot area : this.mapa) {
              int anchoMapa = bj().d().j();
              int altoMapa = bj().d().k();
              // alto is the image height at width h_2.d(). A 1000 by 1500 image with h_2.d() of
              // 400 gives 600.
              int alto = h_2.d() * altoMapa / anchoMapa;

              int desplaza;
              // With viewHeight 800 and alto 600 this gives desplaza 100 and altoVista 600. When
              // alto exceeds h_2.e() there is no margin.
              if (h_2.e() >= alto) { desplaza = (viewHeight - alto) / 2;
              } else {
                desplaza = 0;
              }
              int anchoVista = ab();
              int altoVista = viewHeight - desplaza * 2;
              // Integer division truncates. For example, startX 250 on a 1000-wide map with
              // anchoVista 400 lands at 100.
              int posicionX = area.getStartX() * anchoVista / anchoMapa;
              int posicionY = area.getStartY() * altoVista / altoMapa + desplaza - wrappedOffset;
              int posicionXfin = anchoVista * area.getEndX() / anchoMapa;
              int posicionYfin = desplaza + area.getEndY() * altoVista / altoMapa - wrappedOffset;
              // The comparisons are strict, so a tap exactly on an edge misses.
              if ((x > posicionX) && (x < posicionXfin) && (y > posicionY) && (y < posicionYfin))
              {
                hit = true;
                // The action must parse as an int, or NumberFormatException leaves this handler.
                int page = Integer.parseInt(area.getAction());
                viewer.mainForm.b(com.codename1.w.a.d.b(0, false, 300));
                new PublicationForm(viewer.bookRoot, page, viewer.bookId, false, 0).cl();
              }
            }
          }
          // A second release that comes before tapCount is reset takes the else branch.
          if (tapCount < 1)
          {
            tapCount += 1;
            new com.codename1.w.l.e(CoverTapCountResetTask.create(this)).a(350, false, viewer.mainForm);
          }
          else
          {
            tapCount = 0;
            // Number of pages to keep: 2 with a cover, else 1. hideDetailMenu runs only when there
            // are more than that.
            int pagesToKeep;
            if (viewer.hasCover) {
                pagesToKeep = 2;
            } else {
                pagesToKeep = 1;
            }
            if (viewer.pageContainer.bZ() > pagesToKeep)
            {
              try {
                viewer.hideDetailMenu();
              } catch (IndexOutOfBoundsException e) {
                // If hideDetailMenu fails, every child of pageContainer is removed from the end
                // before the form refreshes.
                while (viewer.pageContainer.bZ() > 0) {
                  viewer.pageContainer.b(viewer.pageContainer.h(viewer.pageContainer.bZ() - 1));
                }
                viewer.mainForm.M();
              }
            }
            // The cover toggle needs portadaLimpia.png under contentPath. Without it, and outside
            // offline mode, the second tap starts a pan instead.
            if (com.codename1.k.l.a().d(viewer.contentPath + "portadaLimpia.png"))
            {
              String coverPath;
              // While the slideshow runs, portada.png is loaded, otherwise portadaLimpia.png.
              // slideshowRunning is flipped only after the chosen file is found.
              if (viewer.slideshowRunning) {
                coverPath = viewer.contentPath + "portada.png";
              } else {
                coverPath = viewer.contentPath + "portadaLimpia.png";
              }
              if (com.codename1.k.l.a().d(coverPath))
              {
                viewer.slideshowRunning = (!viewer.slideshowRunning);
                images[0] = FileUtils.loadImage(coverPath);
                T().a(images[0]);
                aT();
              }
            }
            else if (!viewer.offlineMode)
            {
              this.tapCount = 0;
              if (viewer.pageContainer.bZ() > pagesToKeep)
              {
                try
                {
                  viewer.hideDetailMenu();
                } catch (IndexOutOfBoundsException e) {
                  while (viewer.pageContainer.bZ() > 0) {
                    viewer.pageContainer.b(viewer.pageContainer.h(viewer.pageContainer.bZ() - 1));
                  }
                  viewer.mainForm.M();
                }
              }
              // busy_motion stays set until PreviewPanMotion ends, and nothing in that class
              // clears viewer.paused.
              this.busy_motion = true;
              viewer.paused = true;
              this.animating = true;
              try {
                PreviewPanMotion panMotion = new PreviewPanMotion(this);
                panMotion.a_("VistaImagen");
                if (scaledHeight >= h_2.e()) { panMotion.b(1);
                } else {
                  panMotion.b(0);
                }
                panMotion.a(images[0]);
                viewer.pageContainer.r(panMotion);
                viewer.mainForm.M();
                viewer.pageHost.c(false);
                int anchoImagen = bj().d().j();
                int altoEscalado = bj().d().k() * h_2.d() / anchoImagen;
                int margen;
                // The same vertical margin as desplaza above.
                if (h_2.e() >= altoEscalado) {
                    margen = (viewHeight - altoEscalado) / 2;
                } else
                    margen = 0;
                // Zoom into the tapped point, snapping to the edges near the sides
                float relX = (float) x / h_2.d();
                // With h_2.d() of 400, x 300 gives 0.75 and snaps to 1.0, x 100 gives 0.25 and
                // snaps to 0.0, and x 200 stays at 0.5.
                if (relX > 0.7F) { relX = 1.0F;
                } else if (relX < 0.3F) { relX = 0.0F;
                }
                // y less the top margin is divided by the height left after removing both margins.
                float relY = (float) (y - margen) / (ad() - 2 * margen);
                // Example: y 250, margen 100 and ad() 800 give relY 150 / 600 = 0.25.
                panMotion.a(2.0F, relX, relY);
              } catch (NullPointerException e) {}
            }
          }
          if ((!hit) && (!this.animating) && (this.ready)) {
            // A single tap (without a second one) opens or hides the detail menu
            new com.codename1.w.l.e(CoverSingleTapTask.create(this)).a(300, false, viewer.mainForm);
          }
          // This runs after every non-drag release, including one that just started a pan, so from
          // here on only busy_motion marks that pan as running.
          this.ready = true;
          this.animating = false;
        }
      }
      
      /**
       * Width follows h_2.d(), and height is the preferredHeight given at construction.
       */
      protected com.codename1.w.c.a f() { return new com.codename1.w.c.a(h_2.d(), this.preferredHeight); }

      static void resetTapCount(ImagePreviewPane pane) {
        pane.tapCount = 0;
      }

      /**
       * Acts only when tapCount is still 1, so a second tap, which sets it to 0, cancels this
       * check. When pageContainer.bZ() exceeds pagesToKeep it hides the detail menu, clearing
       * pageContainer if hideDetailMenu throws IndexOutOfBoundsException. Otherwise it shows the
       * menu.
       */
      static void handleSingleTap(ImagePreviewPane pane) {
              PageViewer viewer = pane.viewer;
              int pagesToKeep = viewer.hasCover ? 2 : 1;
              if (pane.tapCount == 1) {
                if (viewer.pageContainer.bZ() > pagesToKeep) {
                  try {
                    viewer.hideDetailMenu();
                  } catch (IndexOutOfBoundsException e) {
                    while (viewer.pageContainer.bZ() > 0) {
                      viewer.pageContainer.b(viewer.pageContainer.h(viewer.pageContainer.bZ() - 1));
                    }
                    viewer.mainForm.M();
                  }
                } else {
                  viewer.showDetailMenu();
                }
              }
      }
}
