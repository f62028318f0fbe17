/**
 * Runnable that loops forever, sleeping 15 seconds and then having MenuDrawing reload its banners
 * through refreshAds; an interrupt prints the trace and stops it.
 */
final class MenuRefresher implements Runnable {

    private final MenuDrawing menuDraw;

    MenuRefresher(MenuDrawing menuDrawing) {
        menuDraw = menuDrawing;
    }

    public final void run() {
        try {
            while (true) {
                Thread.sleep(15000L);
                MenuDrawing.refreshAds(menuDraw);
            }
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
}
