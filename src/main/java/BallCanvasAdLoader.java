/*
 * Fetches two banner ads on a worker thread through IADView.getBannerAdData. The first result
 * fills BallCanvas's static top image and this canvas's top URL, and the second fills the bottom
 * pair. Each Vector holds the image at index 0 and its URL at index 1.
 */
import InneractiveSDK.IADView;

import java.util.Vector;

import javax.microedition.lcdui.Image;

final class BallCanvasAdLoader implements Runnable {

    private final BallCanvas gameCanvas;

    BallCanvasAdLoader(BallCanvas gameCanvas) {
        this.gameCanvas = gameCanvas;
    }

    public final void run() {
        try {
            Vector data = null;

            if ((data = IADView.getBannerAdData(BallMidlet.ballMidlet)) != null) {
                BallCanvas.topAdd = (Image) data.elementAt(0);
                System.out.println("topAdd  " + BallCanvas.topAdd.getHeight());
                gameCanvas.topAddURL = (String) data.elementAt(1);
            }
            if ((data = IADView.getBannerAdData(BallMidlet.ballMidlet)) != null) {
                BallCanvas.bottomAdd = (Image) data.elementAt(0);
                gameCanvas.bottomAddURL = (String) data.elementAt(1);
            }
            // If either fetch or cast throws, the exception is dropped and this repaint never
            // runs.
            gameCanvas.repaint();
        } catch (Exception ex) {
        }
    }
}
