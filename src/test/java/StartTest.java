/*
 * With the server answering No, the loading screen ignores a key pressed before its "Press Any
 * Key" prompt and takes one after it, and CheckADD stays empty. With ads off, the menu and the
 * game canvas each get both banners.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

	@Test
	public void serverSayingNoLeavesAdsOffAndTheLoadingScreenTakesAKeyOnlyAfterItsPrompt() throws Exception {
		AdsOnOffServer.main(new String[] {"18089", "No"});
		Phone.start("STATS: http://localhost:18089/");
		LoadingCanvas loading = (LoadingCanvas) Phone.current();
		Phone.press(KeyCodes.OK_KEY);
		// 3.5 seconds is also the wait pastLoadingScreen allows for the prompt to appear.
		Thread.sleep(3500);
		assertSame(loading, Phone.current());
		assertTrue(Phone.screen().text.indexOf("Press Any Key") >= 0);
		Phone.press(KeyCodes.OK_KEY);
		Phone.waitFor(() -> Phone.current() instanceof MenuDrawing);
		assertEquals("", Configuration.Get("CheckADD"));

		// ads off: both banners at once, from Inneractive
		MenuDrawing menu = (MenuDrawing) Phone.current();
		BallCanvas game = BallMidlet.ballMidlet.ballCanvas;
		Phone.waitFor(() -> Phone.WWWD.equals(menu.topAddURL) && Phone.WWWD.equals(menu.bottomAddURL));
		Phone.waitFor(() -> Phone.WWWD.equals(game.topAddURL) && Phone.WWWD.equals(game.bottomAddURL));
	}
}
