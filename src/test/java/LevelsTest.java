import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class LevelsTest {

	/** Where the balls are drawn, top edges: the regions as high as a ball's frame. */
	private static Vector ballsDrawn(BallCanvas game) throws Exception {
		// Any region as high as the first ball's frame counts as a ball, so all balls must share
		// that height.
		return Phone.screen().tops(Phone.balls(game)[0].sprite.getHeight());
	}

	/** The balls drawn, each of which set off on the slant: up or down between two paints (they stand still in the first). */
	private static int ballsOnTheSlant(BallCanvas game) throws Exception {
		// Discarded: balls stand still in the first paint.
		ballsDrawn(game);
		Vector before = ballsDrawn(game), after = ballsDrawn(game);
		assertEquals(before.size(), after.size());
		for (int i = 0; i < before.size(); i++) {
			// Every ball's top must change, so a ball moving only sideways fails the test.
			assertNotEquals(before.elementAt(i), after.elementAt(i));
		}
		return after.size();
	}

	@Test
	public void sortedLevelIsCompleteAndTheNextOneBringsItsBalls() throws Exception {
		BallCanvas game = Phone.play();
		// Balls on levels 1 to 7 in order.
		int[] balls = {6, 8, 8, 10, 10, 10, 12};
		assertEquals(balls[0], ballsOnTheSlant(game));
		for (int level = 1; level < balls.length; level++) {
			assertTrue(Phone.completeLevel(game).text.indexOf("LEVEL  " + level + "  COMPLETE") >= 0);
			if (level == 1) {
				// After level 1, a touch just below and right of the centre plays on; later levels
				// use LEFT_SOFT_KEY.
				Phone.touch(game.getWidth() / 2 + 5, game.getHeight() / 2 + 5);
			} else {
				Phone.press(KeyCodes.LEFT_SOFT_KEY);
			}
			assertEquals(balls[level], ballsOnTheSlant(game));
		}
	}
}
