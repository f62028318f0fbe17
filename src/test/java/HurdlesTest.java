import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HurdlesTest {

	/** Leaves the ball alone on the screen; whether, once a paint has checked the hurdles, the next one moves it left. */
	private static boolean turnsBack(BallCanvas game, BallMovement ball) throws Exception {
		BallMovement[] balls = Phone.balls(game);
		Phone.serially(() -> {
			java.util.Arrays.fill(balls, null);
			balls[0] = ball;
		});
		// This paint checks the hurdles; the next moves the ball, and its x is compared against
		// the x saved between them.
		Phone.screen();
		int x = ball.x;
		Phone.screen();
		return ball.x < x;
	}

	@Test
	public void ballsTurnBackAtTheHurdlesAndTheLastLevelThanksThePlayer() throws Exception {
		BallCanvas game = Phone.play();
		// Level 6 brings the first hurdle; LEFT_SOFT_KEY plays on after each completed level.
		for (int level = 1; level <= 5; level++) {
			Phone.completeLevel(game);
			Phone.press(KeyCodes.LEFT_SOFT_KEY);
		}
		// a ghost heading down and right, against the first hurdle
		BallMovement ghost = new BallMovement(game.getWidth(), game.getHeight(), game.getWidth() / 4 - 34, game.getHeight() / 2 - 12, 2, 3, 3, 1, 1);
		assertTrue(turnsBack(game, ghost));

		// Levels 6 to 9 reach level 10, the last.
		for (int level = 6; level < 10; level++) {
			Phone.completeLevel(game);
			Phone.press(KeyCodes.LEFT_SOFT_KEY);
		}
		// the last level's four hurdles: an angel heading down and right, against the third one
		BallMovement angel = new BallMovement(game.getWidth(), game.getHeight(), 3 * game.getWidth() / 4 - 34, game.getHeight() / 2 - 48, 2, 3, 3, 1, 0);
		assertTrue(turnsBack(game, angel));
		// Sorting the last level shows the thanks, and then the MIDlet goes back to the menu by
		// itself.
		Phone.sort(game);
		assertTrue(Phone.screen().text.indexOf("THANK YOU") >= 0);
		Phone.waitFor(() -> Phone.current() instanceof MenuDrawing);
	}
}
