/*
 * Starts a local server that answers Yes to the ads check, then checks that the MIDlet stores Yes
 * as CheckADD and goes straight to the menu. Each refreshAds call then swaps one banner: the first
 * call swaps the top and the second swaps the bottom.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AdsOnTest {

	@Test
	public void serverSayingYesStoresAdsOnAndTheMenuComesUpAtOnceWithBannersInTurn() throws Exception {
		// Phone.start points the JAD's STATS line at this server's port.
		AdsOnOffServer.main(new String[] {"18090", "Yes"});
		Phone.start("STATS: http://localhost:18090/");
		Phone.waitFor(() -> Phone.current() instanceof MenuDrawing);
		assertEquals("Yes", Configuration.Get("CheckADD"));

		MenuDrawing menu = (MenuDrawing) Phone.current();
		Phone.waitFor(() -> Phone.WWWD.equals(menu.topAddURL));
		Thread.sleep(500); // the banners asked for as the menu was made are in
		Image top = MenuDrawing.topAdd, bottom = MenuDrawing.bottomAdd;
		// assertSame checks that the banner not meant to change is still the very same Image
		// object.
		MenuDrawing.refreshAds(menu);
		Phone.waitFor(() -> MenuDrawing.topAdd != top);
		assertSame(bottom, MenuDrawing.bottomAdd);
		Image nextTop = MenuDrawing.topAdd;
		MenuDrawing.refreshAds(menu);
		Phone.waitFor(() -> MenuDrawing.bottomAdd != bottom);
		assertSame(nextTop, MenuDrawing.topAdd);
	}
}
