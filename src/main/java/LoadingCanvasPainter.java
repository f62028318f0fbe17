import java.util.TimerTask;

final class LoadingCanvasPainter extends TimerTask {

    private LoadingCanvas loadingClass;

    public LoadingCanvasPainter(LoadingCanvas loadingClass) {
        super();
        this.loadingClass = loadingClass;
    }

    public final void run() {
        loadingClass.mypaint();
    }
}
