/*
 * Starts once with ads off. Then it checks that a second startApp reads CheckADD from the record
 * store, and that Configuration.Set replaces a key's record rather than adding another.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class LaterStartTest {

	@BeforeClass
	public static void startWithAdsOff() throws Exception {
		Phone.start();
		Phone.pastLoadingScreen();
	}

	@Test
	public void laterStartFindsAdsOnInTheRecordStore() throws Exception {
		Configuration.Set("CheckADD", "Yes");
		// Calling startApp again runs the start path on the same MIDlet, so the ads setting comes
		// from the record written just above.
		MIDletBridge.getMIDletAccess(BallMidlet.ballMidlet).startApp();
		Phone.waitFor(() -> Phone.current() instanceof LoadingCanvas);
		MenuDrawing menu = Phone.pastLoadingScreen();
		Phone.waitFor(() -> Phone.WWWD.equals(menu.topAddURL));
		assertEquals("", menu.bottomAddURL);
	}

	private static int records() throws Exception {
		// With false, openRecordStore throws if the store does not exist yet.
		RecordStore store = RecordStore.openRecordStore("loveSMS_11", false);
		int records = store.getNumRecords();
		store.closeRecordStore();
		return records;
	}

	@Test
	public void configurationKeepsOneRecordPerKey() throws Exception {
		Configuration.Set("Key", "first");
		int records = records();
		// Setting a key it already holds must leave the record count unchanged.
		Configuration.Set("Key", "second");
		assertEquals(records, records());
		assertEquals("second", Configuration.Get("Key"));
	}
}
