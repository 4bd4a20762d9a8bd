/*
 * Builds a help screen once, in the constructor. It loads the theme resource, then stacks onto the
 * form a container, a hint row, a scrolling container with a spacer above a panel of numbered
 * steps, and, when h_2.f() holds, a link button. The layout given to the form is fetched back as
 * layout and used to place the hint row and the link with constraint strings. A listener made by
 * LinkVisibilityListener on the scrolling container calls back into updateLinkVisibility, which
 * takes the link off the form or puts it back as the offset crosses 30.
 */
package com.dorrovel.reviewer;

import com.codename1.f.k;
import com.codename1.w.ae;
import com.codename1.w.e.e;
import com.codename1.w.f_2;
import com.codename1.w.h_2;
import com.codename1.w.p;

import java.io.IOException;

/**
 * Help screen built from several stacked pieces: a background container, a hint label, a scrolling
 * white panel of steps and, under a platform condition, a website link.
 */
public class HelpForm extends com.codename1.w.p {

	/**
	 * Set only in buildLayout and read only there, by every image lookup.
	 */
	private com.codename1.w.l.d theme;

	public HelpForm() {

		buildLayout();
	}

	private void buildLayout() {

		try {
			// Every theme.e(...) image lookup below reads from this resource.
			theme = com.codename1.w.l.d.d("/theme.res");
		}
		catch (IOException e) {
		}

		// The form gets this layout before anything is added to it, and the cast at layout relies
		// on that.
		a( new com.codename1.w.e.e() );

		p cont1 = new p( new com.codename1.w.e.a( 2 ) );
		r( cont1 );

		ae arrow = new ae();
		arrow.a_("TextoGrisCentro");
		com.codename1.w.w.a( arrow, '\uE313');
		ae label = new ae( "Más detalles" );
		label.a_("TextoGrisCentro");
		p cont2 = new p( new com.codename1.w.e.b(2) );
		cont2.d( label, arrow );
		// The cast to e matches the com.codename1.w.e.e instance passed to a(...) at the top;
		// giving the form a different layout type there would make this cast throw
		// ClassCastException.
		e layout = (e)i();
		// cont2 gets 0px in the third slot of its constraint; the link below uses the same form
		// with 15% there.
		layout.a( cont2, "auto auto 0px auto");
		r( cont2 );

		k text1 = new k( "Folio Studio te permite crear app de revistas, catálogos y cualquier otra publicación de forma visual e interactiva." );
		text1.a("TextoNegro");
		k text2 = new k( "Puedes usar esta app para revisar las páginas de la publicación que vayas creando, de forma que podrás ver exactamente cómo quedará tu app." );
		text2.a("TextoNegro");

		k text3 = new k( "1. Descarga las herramientas" );
		text3.a("TextoNegroTitulo");
		// Declared final so the anonymous icon's f() can read it when it computes its size.
		final com.codename1.w.aa img1 = theme.e("Descarga.png");
		ae icon1 = new ae() {
			@Override
			protected com.codename1.w.c.a f() {
				// Width is d() and height keeps the image's k()/j() ratio. With d()=1080, k()=200
				// and j()=400 the height is 1080*200/400 = 540. Multiplying first means integer
				// truncation happens only once.
				return new com.codename1.w.c.a( h_2.d(), h_2.d() * img1.k()/img1.j() );
			}
		};
		icon1.a_("InvisibleMargenMarco");
		// icon1 is given img1 through T().a(...), the same image its f() uses for the ratio.
		icon1.T().a(img1);
		k text4 = new k( "En www.foliostudio.example puedes descargar el software de edición de Folio Studio, que sirve para crear las páginas de tu publicación." );
		text4.a("TextoNegro");
		k text5 = new k( "2. Inicia la revisión" );
		text5.a("TextoNegroTitulo");
		final com.codename1.w.aa img2 = theme.e("Revisa.png");
		ae icon2 = new ae() {
			@Override
			protected com.codename1.w.c.a f() {
				// Same width-times-ratio size as icon1, computed from img2.
				return new com.codename1.w.c.a( h_2.d(), h_2.d() * img2.k()/img2.j() );
			}
		};
		icon2.a_("InvisibleMargenMarco");
		icon2.T().a(img2);
		k text6 = new k( "Cuando hayas terminado el diseño de la página en tu sofware de escritorio, haz click en \"Revisar\", arriba a la derecha." +
			" Cuando aparezca un código QR, ya estará todo listo para enviar la página a esta app." );
		text6.a("TextoNegro");
		// img4 is declared between img2 and img3; the numbers do not follow the order the steps
		// appear in.
		final com.codename1.w.aa img4 = theme.e("RevisaTodo.png");
		ae icon4 = new ae() {
			@Override
			protected com.codename1.w.c.a f() {
				return new com.codename1.w.c.a( h_2.d(), h_2.d() * img4.k()/img4.j() );
			}
		};
		icon4.a_("InvisibleMargenMarco");
		icon4.T().a(img4);
		k text9 = new k( "También puedes revisar la publicación al completo desde la librería, pulsando sobre la portada de la revista y haciendo click en el submenú \"Revisar publicación\"" );
		text9.a("TextoNegro");
		k text7 = new k( "3. Completa la conexión" );
		text7.a("TextoNegroTitulo");
		// Only the exact value "ios" picks App.png. Every other platform name gets AppAndroid.png.
		final com.codename1.w.aa img3 = h_2.h().equals("ios") ? theme.e("App.png") : theme.e("AppAndroid.png");
		ae icon3 = new ae() {
			@Override
			protected com.codename1.w.c.a f() {
				// Two thirds of d(): with d()=1080 the width is 1080-360 = 720, and the height
				// uses the same k()/j() ratio as the other icons.
				return new com.codename1.w.c.a( h_2.d() - h_2.d()/3, (h_2.d() - h_2.d()/3) * img3.k()/img3.j() );
			}
		};
		// icon3 uses InvisibleMargen, while the three other step icons use InvisibleMargenMarco.
		icon3.a_("InvisibleMargen");
		icon3.T().a(img3);
		k text8 = new k( "Asegúrate de que el ordenador y el teléfono o tablet que utilices para la revisión se encuentren en la misma red wifi." +
			" En esta misma app, dirígete al apartado \"Revisión\", en el botón abajo." +
			" Pulsa el botón \"Escanea\" y apunta con la cámara al código QR del ordenador." );
		text8.a("TextoNegro");
		p cont3 = new p( new com.codename1.w.e.b(2) );
		// The order here is the reading order of the steps. text9 belongs with step 2, so it sits
		// after icon4 and before the step 3 title.
		cont3.d( text1, text2, text3, com.codename1.w.e.c.b(icon1), text4, text5, com.codename1.w.e.c.b(icon2), text6, com.codename1.w.e.c.b(icon4), text9, text7, com.codename1.w.e.c.b(icon3), text8 );
		cont3.a_("ContenedorBlanco");

		ae space = new ae() {
			@Override
			protected com.codename1.w.c.a f() {
				// The spacer is d() by e() and precedes cont3 in cont0, so the white panel starts
				// that far down.
				return new com.codename1.w.c.a( h_2.d(), h_2.e() );

			}
		};
		space.a_("Invisible");
		p cont0 = new p( new com.codename1.w.e.b(2) );
		cont0.a_("Invisible");
		cont0.I(true);
		cont0.d( space, cont3 );
		r( cont0 );

		final com.codename1.w.aa revisaImg = theme.e("Laptop.png");
		final com.codename1.w.aa qrImg = theme.e("wlassistant.png");
		final com.codename1.w.aa tabletImg = theme.e("ipad_1.png");
		ae img = new ae( revisaImg );
		img.a_("Invisible");
		ae img5 = new ae( qrImg );
		img5.a_("Invisible");
		ae img6 = new ae( tabletImg );
		img6.a_("Invisible");
		p cont4 = new p( new com.codename1.w.e.b(1) );
		// cont4 holds img, img5 and img6 in that order and becomes the first entry of cont5.
		cont4.d( img, img5, img6 );

		k regText1 = new k( "Revisa tus páginas con FS Editor" );
		regText1.a("TituloAyuda");
		k regText2 = new k( "Puedes revisar tus páginas al instante desde tu software de escritorio FS, ya sea individualmente o la revista al completo." );
		regText2.a("TextoBlancoCentro");

		// The link and its scroll listener exist only when h_2.f() holds.
		if ( h_2.f() ) {
			// The button runs openWebsite through OpenWebsiteListener.getInstance().
			f_2 link = new f_2( "www.foliostudio.example" );
			link.a_("Link");
			link.g( OpenWebsiteListener.getInstance() );
			layout.a( link, "auto auto 15% auto");
			// r(link) is also the call updateLinkVisibility makes to put the link back, and
			// b(link) the one it uses to take it off.
			r(link);

			// Registered on cont0, the container that holds the scrolling panel.
			cont0.a( LinkVisibilityListener.create( this, link) );
		}

		p cont5 = new p( new com.codename1.w.e.b(2) );
		cont5.d( com.codename1.w.e.c.b(cont4), regText1, regText2 );

		// cont1 went onto the form before the other pieces. Filling it last does not change that
		// order.
		cont1.b( "Center", cont5 );
	}

	/**
	 * The event itself is not read.
	 */
	static void openWebsite(com.codename1.w.b.a event) {
		h_2.a("http://www.foliostudio.example");
	}

	// Hides the link once the content is scrolled down past 30, shows it again near the top.
	static void updateLinkVisibility(HelpForm form, f_2 link, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		// Only the vertical offset counts: 31 hides the link, 30 or less shows it.
		if (scrollY > 30) {
			// The w(link) checks make repeated scroll events remove or re-add the link at most
			// once. M() runs only when something changed.
			if (form.w(link)) {
				// Example: offsets 0, 20, 45, 60 keep the link through 20; at 45 it is taken off,
				// and at 60 w(link) is already false, so nothing happens.
				form.b(link);
				form.M();
			}
		} else if (!form.w(link)) {
			// Back at 30 or less the link is put back with r(link), the same call buildLayout
			// used.
			form.r(link);
			form.M();
		}
	}
}
