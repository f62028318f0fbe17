/*
 * Checks that a loaded banner opens its link through the phone, both in the menu and in the game,
 * whether chosen by key or by touch. urls grows by one for each link opened, so opened(n) waits
 * for entry n+1.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BannersTest {

	/** Waits for the phone to be asked to open one more address, and gives it. */
	private static Object opened(int before) throws Exception {
		Phone.waitFor(() -> Phone.urls.size() > before);
		return Phone.urls.lastElement();
	}

	@Test
	public void highlightedOrTouchedBannerOpensItsLinkInTheMenuAndTheGame() throws Exception {
		Phone.start();
		MenuDrawing menu = Phone.pastLoadingScreen();
		Phone.waitFor(() -> Phone.WWWD.equals(menu.bottomAddURL));
		// In the menu, UP then OK opens the highlighted banner, and a touch 5 pixels above the
		// bottom edge hits the bottom banner.
		Phone.press(KeyCodes.UP_KEY);
		Phone.press(KeyCodes.OK_KEY);
		assertEquals(Phone.WWWD, opened(0));
		Phone.touch(menu.getWidth() / 2, menu.getHeight() - 5);
		assertEquals(Phone.WWWD, opened(1));

		// DOWN then OK leaves the banner and opens the game. There, UP, DOWN and a touch at the
		// top each open a banner.
		Phone.press(KeyCodes.DOWN_KEY);
		Phone.press(KeyCodes.OK_KEY);
		BallCanvas game = BallMidlet.ballMidlet.ballCanvas;
		Phone.waitFor(() -> Phone.current() == game && Phone.WWWD.equals(game.bottomAddURL));
		Phone.press(KeyCodes.UP_KEY);
		Phone.press(KeyCodes.OK_KEY);
		assertEquals(Phone.WWWD, opened(2));
		Phone.press(KeyCodes.DOWN_KEY);
		Phone.press(KeyCodes.OK_KEY);
		assertEquals(Phone.WWWD, opened(3));
		Phone.touch(game.getWidth() / 2, 5);
		assertEquals(Phone.WWWD, opened(4));
	}
}
