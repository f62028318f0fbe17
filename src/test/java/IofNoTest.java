/*
 * Starting with IOF: No stores CheckADD as Yes before the loading screen is left. The menu then
 * gets a top banner and no bottom one, and the fifth item still ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IofNoTest {

	@Test
	public void iofNoTurnsAdsOnWithoutAskingAndExitComesAfterTheEndAd() throws Exception {
		Phone.start("IOF: No");
		assertEquals("Yes", Configuration.Get("CheckADD"));
		assertTrue(Phone.current() instanceof LoadingCanvas);
		MenuDrawing menu = Phone.pastLoadingScreen();
		Phone.waitFor(() -> Phone.WWWD.equals(menu.topAddURL));
		assertEquals("", menu.bottomAddURL);

		for (int i = 0; i < 4; i++) {
			Phone.press(KeyCodes.DOWN_KEY);
		}
		Phone.pressToEnd(KeyCodes.OK_KEY);
	}
}
