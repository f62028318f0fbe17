import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelsTest {

	/** The balls drawn: the regions as high as a ball's frame. */
	private static int ballsDrawn(BallCanvas game) throws Exception {
		int height = Phone.balls(game)[0].sprite.getHeight(), balls = 0;
		for (Object region : Phone.screen().regions) {
			if (((int[]) region)[3] == height) {
				balls++;
			}
		}
		return balls;
	}

	@Test
	public void sortedLevelIsCompleteAndTheNextOneBringsItsBalls() throws Exception {
		BallCanvas game = Phone.play();
		int[] balls = {6, 8, 8, 10, 10, 10, 12};
		assertEquals(balls[0], ballsDrawn(game));
		for (int level = 1; level < balls.length; level++) {
			assertTrue(Phone.completeLevel(game).text.indexOf("LEVEL  " + level + "  COMPLETE") >= 0);
			if (level == 1) {
				Phone.touch(game.getWidth() / 2 + 5, game.getHeight() / 2 + 5);
			} else {
				Phone.press(KeyCodes.LEFT_SOFT_KEY);
			}
			assertEquals(balls[level], ballsDrawn(game));
		}
	}
}
