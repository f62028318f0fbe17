/*
 * Stand-in for the Inneractive banner SDK (an ad service, not rebuilt): a blank banner,
 * the size of the game's own on the current screen, linked to the JAD's WWWD.
 */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADView {

	public static Vector getBannerAdData(MIDlet midlet) {
		Displayable screen = Display.getDisplay(midlet).getCurrent();
		Vector ad = new Vector();
		ad.addElement(Image.createImage(screen.getWidth() - 40, screen.getHeight() / 10));
		ad.addElement(midlet.getAppProperty("WWWD"));
		return ad;
	}
}
