/*
 * Stand-in for the com.sm.adslib banner SDK (an ad service, not rebuilt): each request
 * hands the observer one blank banner, the size of the game's own, linked to the JAD's WWWD.
 */
package com.sm.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {

	private MIDlet midlet;
	private int width, height;
	private AdsObserver observer;

	public GetAds(MIDlet midlet, int smId, int width, int height, String statsPath, AdsObserver observer) {
		this.midlet = midlet;
		this.width = width;
		this.height = height;
		this.observer = observer;
	}

	public void getAdsBannerInThread(boolean unused) {
		new Thread() {
			public void run() {
				Vector ad = new Vector();
				ad.addElement(Image.createImage(width - 40, height / 10));
				ad.addElement(midlet.getAppProperty("WWWD"));
				observer.adsReceived(ad);
			}
		}.start();
	}
}
