/*
 * TimerTask that calls mypaint on its LoadingCanvas at each tick, so the Timer's period sets the
 * redraw rate.
 */
import java.util.TimerTask;

final class LoadingCanvasPainter extends TimerTask {

    private LoadingCanvas loadingCanvas;

    public LoadingCanvasPainter(LoadingCanvas loadingCanvas) {
        this.loadingCanvas = loadingCanvas;
    }

    public final void run() {
        loadingCanvas.mypaint();
    }
}
