import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts BallMidlet on MicroEmulator's headless phone, in the test's own JVM, and hands it keys,
 * touches and paints through the phone's own event queue, one after another, as the phone does.
 */
class Phone {

	/**
	 * Must equal the JAD's WWWD attribute, which the banner stubs link to.
	 */
	static final String WWWD = "http://studio.example/";

	/**
	 * The headless phone reports each address the MIDlet asks to open as a message with this
	 * prefix.
	 */
	static final String URL_REQUEST = "MIDlet requests that the device handle the following URL: ";

	/** The addresses the MIDlet asked the phone to open. */
	static final Vector urls = new Vector();

	/** Starts the MIDlet with AngleVsGhost.jad, each "Name: value" given standing for that attribute's line. */
	static void start(String... attributes) throws Exception {
		StringBuffer jad = new StringBuffer();
		for (String line : Files.readAllLines(Paths.get("AngleVsGhost.jad"))) {
			for (String attribute : attributes) {
				// The match is on the name with its colon. An attribute without a colon gives an
				// empty prefix and replaces every line.
				if (line.startsWith(attribute.substring(0, attribute.indexOf(':') + 1))) {
					line = attribute;
				}
			}
			jad.append(line).append('\n');
		}
		File file = File.createTempFile("phone", ".jad");
		file.deleteOnExit();
		Files.write(file.toPath(), jad.toString().getBytes());
		Message.addListener((level, title, text, error) -> {
			if (text.startsWith(URL_REQUEST)) {
				urls.addElement(text.substring(URL_REQUEST.length()));
			}
		});
		// The system class loader loads BallMidlet alongside the tests, so the statics the tests
		// read are the MIDlet's own.
		Headless.main(new String[] {"--usesystemclassloader", "BallMidlet", "--propertiesjad", file.getPath()});
		// display stays null until the MIDlet has set it.
		waitFor(() -> current() != null);
	}

	static Displayable current() {
		return BallMidlet.display == null ? null : BallMidlet.display.getCurrent();
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 100 times, 100 ms apart, for 10 seconds in all, then fails if the condition
		// is still false.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Waits past the loading screen's "Press Any Key" prompt and presses a key. */
	static MenuDrawing pastLoadingScreen() throws Exception {
		// The loading screen takes no key before its prompt appears, 3.5 seconds being enough for
		// it.
		Thread.sleep(3500);
		press(KeyCodes.OK_KEY);
		waitFor(() -> current() instanceof MenuDrawing);
		return (MenuDrawing) current();
	}

	/** Starts the MIDlet, leaves the loading screen and chooses Play. */
	static BallCanvas play() throws Exception {
		start();
		pastLoadingScreen();
		press(KeyCodes.OK_KEY);
		waitFor(() -> current() instanceof BallCanvas);
		return (BallCanvas) current();
	}

	static BallMovement[] balls(BallCanvas game) throws Exception {
		// Reflection, as the field is private.
		Field balls = BallCanvas.class.getDeclaredField("balls");
		balls.setAccessible(true);
		return (BallMovement[]) balls.get(game);
	}

	/** Puts every angel left of the middle and every ghost right of it. */
	static void sort(BallCanvas game) throws Exception {
		BallMovement[] balls = balls(game);
		serially(() -> {
			for (int i = 0; i < balls.length; i++) {
				if (balls[i] != null) {
					// ballIndex 0, the angels, go left at x 10; the others go right at width - 50.
					balls[i].x = balls[i].ballIndex == 0 ? 10 : game.getWidth() - 50;
				}
			}
		});
	}

	/** Sorts the balls; returns the paint after the one that finds them sorted. */
	static Screen completeLevel(BallCanvas game) throws Exception {
		sort(game);
		// The first paint finds the balls sorted; the second shows the level's completion.
		screen();
		return screen();
	}

	private static DisplayAccess phone() {
		return MIDletBridge.getMIDletAccess(BallMidlet.ballMidlet).getDisplayAccess();
	}

	/** Runs the events queued so far, then this. */
	static void serially(Runnable event) throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// callSerially runs this on the event thread after every event already queued, so test
		// changes never race the game.
		BallMidlet.display.callSerially(() -> {
			event.run();
			done.countDown();
		});
		// Fails if the queue has not reached this event within 10 seconds.
		assertTrue(done.await(10, TimeUnit.SECONDS));
	}

	static void press(int keyCode) throws InterruptedException {
		phone().keyPressed(keyCode);
		// The empty event returns only once the key has been handled.
		serially(() -> {});
	}

	/** Presses a key that ends the MIDlet, and waits till it has ended: the phone runs no more of its events. */
	static void pressToEnd(int keyCode) throws InterruptedException {
		// No serially here: once the MIDlet ends, no queued event runs and the latch would never
		// count down.
		phone().keyPressed(keyCode);
		waitFor(() -> MIDletBridge.getMIDletContext(BallMidlet.ballMidlet) == null);
	}

	static void release(int keyCode) throws InterruptedException {
		phone().keyReleased(keyCode);
		serially(() -> {});
	}

	static void touch(int x, int y) throws InterruptedException {
		phone().pointerPressed(x, y);
		serially(() -> {});
	}

	static void drag(int x, int y) throws InterruptedException {
		phone().pointerDragged(x, y);
		serially(() -> {});
	}

	static void lift(int x, int y) throws InterruptedException {
		phone().pointerReleased(x, y);
		serially(() -> {});
	}

	/** Paints the current screen, as the phone does, onto an Image. */
	static Screen screen() throws InterruptedException {
		// The current displayable must be a Canvas, or the cast throws ClassCastException.
		Screen screen = new Screen((Canvas) current());
		// Paints on the event thread, as the phone's own repaint does.
		serially(() -> phone().paint(screen));
		return screen;
	}
}
