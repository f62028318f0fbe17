/*
 * TimerTask that asks its BallCanvas to repaint at each timer tick.
 */
import java.util.TimerTask;

final class BallCanvasRepaintTask extends TimerTask {

    private BallCanvas gameCanvas;

    public BallCanvasRepaintTask(BallCanvas gameCanvas) {
        this.gameCanvas = gameCanvas;
    }

    public final void run() {
        gameCanvas.repaint();
    }
}
