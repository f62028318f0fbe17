/**
 * Runnable that loops forever, sleeping 15 seconds and then calling BallCanvas.startAds for its
 * canvas; an interrupt prints the trace and ends the loop.
 */
final class BallCanvasRefresher implements Runnable {

    private final BallCanvas gameCanvas;

    BallCanvasRefresher(BallCanvas gameCanvas) {
        this.gameCanvas = gameCanvas;
    }

    public final void run() {
        try {
            while (true) {
                Thread.sleep(15000L);
                BallCanvas.startAds(gameCanvas);
            }
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
}
