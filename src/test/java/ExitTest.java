/*
 * Four DOWN presses move from the first menu item to the fifth, where OK ends the MIDlet.
 */
import org.junit.Test;

public class ExitTest {

	@Test
	public void exitEndsTheMidlet() throws Exception {
		Phone.start();
		Phone.pastLoadingScreen();
		for (int i = 0; i < 4; i++) {
			Phone.press(KeyCodes.DOWN_KEY);
		}
		Phone.pressToEnd(KeyCodes.OK_KEY);
	}
}
