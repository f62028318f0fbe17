import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

	@Test
	public void loadingScreenTakesAKeyOnlyAfterItsPrompt() throws Exception {
		Phone.start();
		LoadingCanvas loading = (LoadingCanvas) Phone.current();
		Phone.press(KeyCodes.OK_KEY);
		Thread.sleep(3500);
		assertSame(loading, Phone.current());
		assertTrue(Phone.screen().text.indexOf("Press Any Key") >= 0);
		Phone.press(KeyCodes.OK_KEY);
		Phone.waitFor(() -> Phone.current() instanceof MenuDrawing);
	}
}
