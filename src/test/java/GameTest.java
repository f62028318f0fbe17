/*
 * Plays the game once for the whole class. Before each test it reopens the game canvas and sets
 * gameState to 0 on the event thread. Tests read the game back from a Screen: separator positions
 * from regions as tall as the canvas, the score from the first string drawn, and game over from
 * one pixel just below the middle. Balls are moved or replaced through Phone.serially, so no paint
 * sees them half changed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

	private static BallCanvas game;

	@BeforeClass
	public static void startAndPlay() throws Exception {
		game = Phone.play();
	}

	@Before
	public void playing() throws Exception {
		BallMidlet.ballMidlet.callGameCanvas();
		Phone.waitFor(() -> Phone.current() == game);
		// Setting gameState on the event thread lets no key or paint run between the switch and
		// the reset. 0 is the playing state that the later tests expect.
		Phone.serially(() -> game.gameState = 0);
	}

	/** Where the top separator was last drawn: the top and bottom ones stand the whole screen high, in that order. */
	private int separatorY() throws Exception {
		Vector tops = Phone.screen().tops(game.getHeight());
		return (Integer) tops.elementAt(tops.size() - 2);
	}

	private int holdUntilStill(int keyCode) throws Exception {
		Phone.press(keyCode);
		int y = separatorY();
		// last starts one below y, so the loop runs at least once. It paints until two paints in a
		// row give the same top, that is until the held key has pushed the separators as far as
		// they go.
		for (int last = y - 1; last != y; y = separatorY()) {
			last = y;
		}
		Phone.release(keyCode);
		return y;
	}

	@Test
	public void separatorsMoveWhileAKeyOrADragHoldsThemWithinTheScreen() throws Exception {
		int y = separatorY();
		// A touch and then five drags toward y 100 move the separators up. After the lift, two
		// paints agree, so they have stopped.
		Phone.touch(game.getWidth() / 2, 150);
		for (int i = 0; i < 5; i++) {
			Phone.drag(game.getWidth() / 2, 100);
		}
		assertTrue(separatorY() < y);
		Phone.lift(game.getWidth() / 2, 100);
		y = separatorY();
		assertEquals(y, separatorY());

		// Holding DOWN moves them down by the next paint, and releasing stops them again.
		Phone.press(KeyCodes.DOWN_KEY);
		assertTrue(separatorY() > y);
		Phone.release(KeyCodes.DOWN_KEY);
		y = separatorY();
		assertEquals(y, separatorY());

		// The top separator stands a screen high, so its top plus the height is where the gap
		// begins. For example, a top of -300 on a 320-high canvas gives 20, which is under the 80
		// allowed.
		int gapTop = holdUntilStill(KeyCodes.UP_KEY) + game.getHeight();
		assertTrue(gapTop >= 0 && gapTop < game.getHeight() / 4);
		gapTop = holdUntilStill(KeyCodes.DOWN_KEY) + game.getHeight();
		assertTrue(gapTop > game.getHeight() / 2 && gapTop < game.getHeight());
	}

	/** The score, the first string the game draws. */
	private static int score(Screen screen) {
		return Integer.parseInt(screen.text.toString().split("\n")[0]);
	}

	/** Keeps an angel on the right, which leaves the level unsorted, till the game is over; gives that screen. */
	private static Screen gameOver(BallMovement[] balls) throws Exception {
		Screen screen = Phone.screen();
		// Paints up to 1000 times, moving the first angel found each time. It stops once the pixel
		// two below the middle has the colour checked, and otherwise returns the last screen.
		for (int i = 0; i < 1000 && screen.rgb(game.getWidth() / 2, game.getHeight() / 2 + 2) != 0xef5350; i++) {
			Phone.serially(() -> {
				for (int b = 0; b < balls.length; b++) {
					if (balls[b] != null && balls[b].ballIndex == 0) {
						balls[b].x = game.getWidth() - 50;
						break;
					}
				}
			});
			screen = Phone.screen();
		}
		return screen;
	}

	@Test
	public void scoreCountsUpToTheLevelsTargetThenTheGameIsOverAndFireOrTheLeftButtonPlaysOn() throws Exception {
		BallMovement[] balls = Phone.balls(game);
		int start = score(Phone.screen());
		Screen screen = gameOver(balls);
		// The score stops at this level's target of 75 when the game ends.
		assertEquals(75, score(screen));
		assertTrue(start < 75);
		assertEquals(game.gameOverScreen, game.gameState);

		// OK on the game-over screen starts over from a score of 0.
		Phone.press(KeyCodes.OK_KEY);
		screen = Phone.screen();
		assertEquals(0, score(screen));
		assertTrue(screen.rgb(game.getWidth() / 2, game.getHeight() / 2 + 2) != 0xef5350);

		gameOver(balls);
		// A touch on the pause button at the bottom left also plays on.
		Phone.touch(BallCanvas.pause.getWidth() / 2, game.getHeight() - 2);
		assertEquals(0, score(Phone.screen()));
		assertEquals(0, game.gameState);
	}

	@Test
	public void softKeysAndButtonsPauseResumeAndGoBack() throws Exception {
		// x, y is the middle of the pause button. A touch at the bottom-right corner, as at 218,
		// goes back to the menu.
		int x = BallCanvas.pause.getWidth() / 2, y = game.getHeight() - 2;
		Phone.press(KeyCodes.LEFT_SOFT_KEY);
		assertTrue(Phone.screen().text.indexOf("Paused") >= 0);
		Phone.press(KeyCodes.LEFT_SOFT_KEY);
		assertFalse(Phone.screen().text.indexOf("Paused") >= 0);
		Phone.touch(x, y);
		assertTrue(Phone.screen().text.indexOf("Paused") >= 0);
		Phone.touch(x, y);
		assertFalse(Phone.screen().text.indexOf("Paused") >= 0);

		Phone.press(KeyCodes.RIGHT_SOFT_KEY);
		Phone.waitFor(() -> Phone.current() instanceof MenuDrawing);
		BallMidlet.ballMidlet.callGameCanvas();
		Phone.waitFor(() -> Phone.current() == game);
		Phone.touch(game.getWidth() - 2, y);
		Phone.waitFor(() -> Phone.current() instanceof MenuDrawing);
	}

	@Test
	public void ballsBounceOffTheWallsAndTheSeparators() throws Exception {
		int width = game.getWidth();
		// One ball is placed near the right wall and one near the middle separator. The first
		// paint sets them moving, and a smaller x two paints later shows each turned back.
		BallMovement toWall = new BallMovement(width, game.getHeight(), width - 41, 100, 1, 3, 3, 1, 0);
		BallMovement toSeparator = new BallMovement(width, game.getHeight(), width / 2 - 38, 40, 1, 3, 3, 1, 1);
		BallMovement[] balls = Phone.balls(game);
		Phone.serially(() -> {
			// Only these two balls remain, so nothing else can knock them.
			java.util.Arrays.fill(balls, null);
			balls[0] = toWall;
			balls[1] = toSeparator;
		});
		Phone.screen();
		int wallX = toWall.x, separatorX = toSeparator.x;
		Phone.screen();
		Phone.screen();
		assertTrue(toWall.x < wallX);
		assertTrue(toSeparator.x < separatorX);
	}

	@Test
	public void ballsOnAScreenLowerThan220TakeTheSizeGivenForItOnly() throws Exception {
		// The screen is 200 high, under 220, so the sprite's frame is 6 high.
		assertEquals(6, new BallMovement(game.getWidth(), 200, 10, 10, 1, 3, 3, 1, 0).sprite.getHeight());
	}
}
