/*
 * Turns a spec string into a positioned page component: buildPage reads the rectangle and image
 * numbers from y.b(spec, "+"), scales the rectangle to pixels, loads the numbered images and puts
 * either a c viewer or a rotating container inside. The rotation path starts a RotationTask thread
 * that shares this object and a one-element counter with RotationStepTask.
 */
package com.dorrovel.reviewer;

import com.codename1.f.c;
import com.codename1.k.l;
import com.codename1.k.y;
import com.codename1.w.aa;
import com.codename1.w.ae;
import com.codename1.w.p;
import com.codename1.w.s;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * RotationTask reads pageIndex, pageCount and hasCover on every pass of its loop.
 */
public class SlideshowSpec {

	/**
	 * Indices 0 to 4 of y.b(spec, "+") are read, holding the image numbers, the rectangle, the
	 * rotation interval, the mode flag and the transition flag.
	 */
	final String spec;
	private final int designWidth;
	private final int pixelHeight;
	private final int designHeight;
	private final int topOffset;
	private final String imagePath;
	final int pageIndex;
	final int pageCount;
	final boolean hasCover;

	private final char separator = '/';
	public SlideshowSpec(String spec, int designWidth, int pixelHeight, int designHeight, int topOffset, String imagePath, int pageIndex, int pageCount, boolean hasCover) {
		this.spec = spec;
		this.designWidth = designWidth;
		this.pixelHeight = pixelHeight;
		this.designHeight = designHeight;
		this.topOffset = topOffset;
		this.imagePath = imagePath;
		this.pageIndex=pageIndex;
		this.pageCount=pageCount;
		this.hasCover=hasCover;
	}
	public p buildPage() {
		String rectSpec = y.b(spec, "+")[1];
		String listSpec = y.b(spec, "+")[0];
		

		String topLeftS = y.b(rectSpec, "-_")[0];
		String bottomRightS = y.b(rectSpec, "-_")[1];
		int x1 = Integer.parseInt(y.b(topLeftS, ",")[0]);
		int y1 = Integer.parseInt(y.b(topLeftS, ",")[1]);
		int x2 = Integer.parseInt(y.b(bottomRightS, ",")[0]);
		int y2 = Integer.parseInt(y.b(bottomRightS, ",")[1]);
		// The code multiplies before dividing, so integer division loses less: x1=100,
		// designWidth=1000 and s.c().C()=500 give left=50.
		int left = s.c().C()*x1/designWidth;
		int right = s.c().C()*x2/designWidth;
		// topOffset is added after scaling: pixelHeight=800, y1=200, designHeight=1000 and
		// topOffset=20 give top=180.
		int top = pixelHeight * y1/designHeight + topOffset;
		int height = (pixelHeight * y2/designHeight + topOffset) - top;
		// The frame stays in design units as x, y, width and height, so corners 100,200 and
		// 300,400 give "100,200,200,200".
		String frameString = x1 + "," + y1 + "," + (x2 - x1) + "," + (y2 - y1);
		
		ArrayList<aa> images = new ArrayList<aa>();
		
		for (String imageNumber : com.codename1.x.m.b(listSpec, ",")) {
			// The number "3" loads imagePath + "/IMG3.png", and loadImage may add null to the
			// list.
			images.add(loadImage(imagePath + "/" + "IMG" + imageNumber + ".png"));
		}
		
		p page = new p();
		page.a(new PopPosition(new com.codename1.w.c.a(right-left, height), left, top));
		// Any value other than "false" takes the rotation path.
		if (y.b(spec, "+")[3].equals("false")){
			page.r(createAnimation(images, frameString));
		} else {
			page.r(createRotation(images, frameString));
	    }
		
		return page;
	}
	
	private c createAnimation(ArrayList<aa> images, String frameString){
		com.codename1.w.f.b<aa> imageList = new com.codename1.w.f.b<aa>(images);
		c imageViewer = new c();
		imageViewer.g(frameString);
		imageViewer.b(1);
		imageViewer.p(false);
		imageViewer.a(imageList);
		return imageViewer;
	}
	
	private p createRotation(ArrayList<aa> images, String frameString) {
		// The one-element array lets RotationTask advance the index that RotationStepTask reads,
		// and images.get(0) needs at least one image.
		final int[] counter = {0};
		final int duration = Integer.parseInt(y.b(spec, "+")[2]);
		final p container = new p(new com.codename1.w.e.a());
		container.g(frameString);
		final ae imageLabel = new ae();
		imageLabel.T().a(images.get(counter[0]));
		container.b("Center", imageLabel);
		
		new Thread(RotationTask.create(this, duration, counter, images, container)).start();
		
		return container;
 	}
	
	
	
	/**
	 * Returns null when l.a().d(path) is false or when reading throws an IOException.
	 */
	private com.codename1.w.u loadImage(String path){
		com.codename1.w.u img = null;
		
		if (l.a().d(path)){
		try{
		int size = (int)l.a().e(path);
		InputStream inImage =  l.a().h(path);
		img = com.codename1.w.u.a(inImage, size);
		inImage.close();
		} catch (IOException e) {
			
		} 
		}
		return img;  	
	}

}
