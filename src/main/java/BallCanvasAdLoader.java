import InneractiveSDK.IADView;

import java.util.Vector;

import javax.microedition.lcdui.Image;

final class BallCanvasAdLoader implements Runnable {

    private final BallCanvas gameCanvas;

    BallCanvasAdLoader(BallCanvas gameCanvas) {
        super();
        this.gameCanvas = gameCanvas;
    }

    public final void run() {
        try {
            Vector menuDrawing = null;

            if ((menuDrawing = IADView.getBannerAdData(BallMidlet.ballMidlet)) != null) {
                BallCanvas.topAdd = (Image) menuDrawing.elementAt(0);
                System.out.println("topAdd  " + (BallCanvas.topAdd.getHeight()));
                gameCanvas.topAddURL = (String) menuDrawing.elementAt(1);
            }
            if ((menuDrawing = IADView.getBannerAdData(BallMidlet.ballMidlet)) != null) {
                BallCanvas.bottomAdd = (Image) menuDrawing.elementAt(0);
                gameCanvas.bottomAddURL = (String) menuDrawing.elementAt(1);
            }
            gameCanvas.repaint();
        } catch (Exception ex) {
        }
    }
}
