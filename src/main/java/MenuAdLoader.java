/*
 * Fetches two banner ads on a worker thread for MenuDrawing: the first fills the static top image
 * and the top URL, the second fills the bottom pair, and then the menu repaints. Each Vector holds
 * the image at 0 and the URL at 1. Any exception is dropped, which also skips the repaint.
 */
import InneractiveSDK.IADView;

import java.util.Vector;

import javax.microedition.lcdui.Image;

final class MenuAdLoader implements Runnable {

    private final MenuDrawing menuDraw;

    MenuAdLoader(MenuDrawing menuDrawing) {
        menuDraw = menuDrawing;
    }

    public final void run() {
        try {
            Vector data = null;

            if ((data = IADView.getBannerAdData(BallMidlet.ballMidlet)) != null) {
                MenuDrawing.topAdd = (Image) data.elementAt(0);
                System.out.println("topAdd  " + MenuDrawing.topAdd.getHeight());
                menuDraw.topAddURL = (String) data.elementAt(1);
            }

            if ((data = IADView.getBannerAdData(BallMidlet.ballMidlet)) != null) {
                MenuDrawing.bottomAdd = (Image) data.elementAt(0);
                menuDraw.bottomAddURL = (String) data.elementAt(1);
            }
            menuDraw.repaint();
        } catch (Exception e) {
        }
    }
}
