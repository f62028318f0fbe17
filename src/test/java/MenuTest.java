/*
 * Starts once past the loading screen, and before each test returns to the menu and presses the
 * right soft key. The selected item is read from the screen: the button drawn selected has colour
 * 0xffeb3b at a point 5 pixels into it. Tests move the selection by key and touch, open each
 * entry, split text into rows and open the privacy policy from About.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {

	private static MenuDrawing menu;

	@BeforeClass
	public static void startPastTheLoadingScreen() throws Exception {
		Phone.start();
		menu = Phone.pastLoadingScreen();
	}

	@Before
	public void backOnTheMenu() throws Exception {
		BallMidlet.ballMidlet.callMainCanvas();
		Phone.waitFor(() -> Phone.current() == menu);
		// The right soft key backs out of any entry screen a previous test left open.
		Phone.press(KeyCodes.RIGHT_SOFT_KEY);
	}

	/** The item whose button is drawn selected, -1 for none. */
	private int selected() throws Exception {
		Screen screen = Phone.screen();
		for (int i = 0; i < 5; i++) {
			// Item 0 starts at the very top, but its button sits a tenth of the height lower, so
			// its probe point moves down by that much.
			if (screen.rgb(menu.getWidth() / 2, itemTop(i) + (i == 0 ? menu.getHeight() / 10 : 0) + 5) == 0xffeb3b) {
				return i;
			}
		}
		return -1;
	}

	private int itemTop(int item) {
		// Item 1 starts at 26% of the height and each later item 15% further down. On a 320-high
		// menu, item 2 starts at 83 + 48 = 131.
		return item == 0 ? 0 : menu.getHeight() * 26 / 100 + (item - 1) * (menu.getHeight() * 15 / 100);
	}

	private void select(int item) throws Exception {
		// With nothing selected, -1 is below every item, so the first press is DOWN.
		for (int now = selected(); now != item; now = selected()) {
			Phone.press(now < item ? KeyCodes.DOWN_KEY : KeyCodes.UP_KEY);
		}
	}

	@Test
	public void keysAndTouchesMoveTheSelectionAndOpenEachEntry() throws Exception {
		select(0);
		Phone.press(KeyCodes.DOWN_KEY);
		assertEquals(1, selected());
		Phone.press(KeyCodes.UP_KEY);
		assertEquals(0, selected());
		// UP on item 0 moves onto the top banner, and the top-left pixel turns 0x008000.
		Phone.press(KeyCodes.UP_KEY);
		assertEquals(0x008000, Phone.screen().rgb(0, 2));
		select(4);
		// DOWN on item 4 moves to the bottom banner while the button stays drawn selected. OK then
		// opens a link and the MIDlet keeps running.
		Phone.press(KeyCodes.DOWN_KEY);
		assertEquals(4, selected());
		assertEquals(0x96c800, Phone.screen().rgb(0, menu.getHeight() - 5));
		int opened = Phone.urls.size();
		Phone.press(KeyCodes.OK_KEY);
		Phone.waitFor(() -> Phone.urls.size() > opened);
		assertNotNull(MIDletBridge.getMIDletContext(BallMidlet.ballMidlet));

		// The text shown by the entries for items 1 to 3, in that order.
		String[] entries = {"This game is developed", "interesting", "Angle Vs Ghost\nVersion 1.0.0\nDeveloped By\nExample Studio"};
		for (int item = 1; item <= 3; item++) {
			select(item);
			Phone.press(KeyCodes.OK_KEY);
			assertTrue(Phone.screen().text.indexOf(entries[item - 1]) >= 0);
			Phone.press(KeyCodes.RIGHT_SOFT_KEY);
			assertEquals(item, selected());
		}

		// The first touch on an item selects it and a second touch opens it. A touch at the
		// bottom-right corner goes back with the same item still selected.
		Phone.touch(menu.getWidth() / 2, itemTop(2) + 10);
		assertEquals(2, selected());
		Phone.touch(menu.getWidth() / 2, itemTop(2) + 10);
		assertTrue(Phone.screen().text.indexOf(entries[1]) >= 0);
		Phone.touch(menu.getWidth() - 2, menu.getHeight() - 2);
		assertEquals(2, selected());

		select(0);
		Phone.press(KeyCodes.OK_KEY);
		Phone.waitFor(() -> Phone.current() instanceof BallCanvas);
	}

	@Test
	public void textBreaksIntoRowsAtEachMarker() {
		// # starts a new row and the space before it is dropped, so "one #two ab" gives "one" and
		// "two ab". 200 pixels is wide enough that no row wraps.
		assertArrayEquals(new String[] {"one", "two ab"}, CommonFunctions.getTextRows("one #two ab", Font.getDefaultFont(), 200));
	}

	@Test
	public void leftSoftKeyOnAboutOpensThePrivacyPolicy() throws Exception {
		// Item 3 is About.
		select(3);
		Phone.press(KeyCodes.LEFT_SOFT_KEY);
		Phone.waitFor(() -> Phone.urls.contains(MenuDrawing.privacy_Policy));
	}
}
