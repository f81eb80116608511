/*
 * Each test swaps the level table for one hand-built level of a single kind, chooses it through
 * the level selection, moves its piece as a finger would for that kind, and checks that the level
 * completes. The steps are shared: play launches the game, then replaces gameView.levels before
 * Start is tapped, so the selection offers only that level; assertCompleted then waits for the
 * completion screen.
 */
package ralbevan.childrenpiramid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level kinds that the table does not use, each on a level of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class LevelKindsTest {
	@After
	public void close() {
		GameDevice.close();
	}

	/** Offers the one level on the level selection and chooses it. */
	static GameView play(LevelItem level) throws Exception {
		GameView gameView = GameDevice.launch().MyGameView;
		gameView.levels = new LevelItem[] {level};
		GameDevice.chooseLevel(gameView, 0, 0);
		// 1 is the screen type the level tests expect while a level is being played; any other
		// value means choosing the icon did not open the level.
		assertEquals(1, GameView.CurrentScreenType);
		return gameView;
	}

	/** A level of the given type with one piece, a house. */
	static LevelItem oneHouse(int levelType) {
		// Only levelType varies between levels built here; the background, list, sound and single
		// house piece are the same for every test that uses it.
		return new LevelItem(levelType, "back1_full", 0, "list_1", "soberi_domik",
				new PictureItem[] {new PictureItem(0, 310, "domik1", null)});
	}

	static void assertCompleted(GameView gameView) {
		// 3100 ms of looper time lets the completion delay run out, after which the screen type
		// must have moved from 1 to 2.
		GameDevice.idle(3100);
		assertEquals(2, GameView.CurrentScreenType);
	}

	@Test
	public void aTurnedPictureIsPlacedOnceTurnedUpright() throws Exception {
		GameView gameView = play(oneHouse(2));
		MovingImageView piece = gameView.ListObjects[0];
		assertTrue(piece instanceof RotateImageView);
		// The piece starts turned by at least 30 degrees, so it is not already upright when the
		// drag begins.
		assertTrue(piece.getAngle() >= 30);

		float cx = piece.getWidth() / 2f;
		float cy = piece.getHeight() / 2f;
		float radius = piece.getWidth() / 4f;
		// The finger starts a quarter of the width right of the centre, at angle 0 on a circle
		// about the centre; moving along that circle turns the piece.
		GameDevice.touch(piece, MotionEvent.ACTION_DOWN, cx + radius, cy);
		// steps of 7 degrees cannot leap over the 10 degrees about upright where the piece snaps
		for (int step = 1; step <= 60 && !piece.isSetOnPosition; step++) {
			// Step 1 is 7 degrees and step 60 is 420 degrees, so the finger can go more than a
			// full turn; the loop stops as soon as the piece reports itself placed.
			double angle = Math.toRadians(step * 7);
			GameDevice.touch(piece, MotionEvent.ACTION_MOVE, cx + radius * (float) Math.cos(angle),
					cy + radius * (float) Math.sin(angle));
		}
		assertTrue(piece.isSetOnPosition);
		// A delta of zero requires the snap to set the angle exactly to 0, not merely near it.
		assertEquals(0f, piece.getAngle(), 0f);
		assertCompleted(gameView);
	}

	@Test
	public void aRubbedPictureIsPlacedOnceMostOfItShows() throws Exception {
		GameView gameView = play(oneHouse(4));
		MovingImageView piece = gameView.ListObjects[0];
		assertTrue(piece instanceof DrawImageView);

		// Rubbing starts at the top-left corner, and this first touch alone must not place the
		// piece.
		GameDevice.touch(piece, MotionEvent.ACTION_DOWN, 0, 0);
		assertTrue(!piece.isSetOnPosition);
		// The finger zigzags down in 30 px rows, ending alternately at the right and left edges:
		// y=0 moves to (width,0) then (width,30), y=30 to (0,30) then (0,60). The loop stops early
		// once the piece is placed.
		for (int y = 0; y <= piece.getHeight() && !piece.isSetOnPosition; y += 30) {
			GameDevice.touch(piece, MotionEvent.ACTION_MOVE, (y / 30) % 2 == 0 ? piece.getWidth() : 0, y);
			GameDevice.touch(piece, MotionEvent.ACTION_MOVE, (y / 30) % 2 == 0 ? piece.getWidth() : 0, y + 30);
		}
		assertTrue(piece.isSetOnPosition);
		assertCompleted(gameView);
	}

	@Test
	public void aPictureCutOutWithTheScissorsMovesOntoItsPlace() throws Exception {
		GameView gameView = play(new LevelItem(5, "back1_full", 0, "list_1", "soberi_domik",
				new PictureItem[] {new ApplicationPictureItem(0, 310, "domik1", null, 150, 310, 30)}));
		ApplicationImageView piece = (ApplicationImageView) gameView.ListObjects[0];
		android.view.View scissors = piece.nozhnicyView;
		assertTrue(scissors.getParent() == gameView);

		// Half of getNozhnicyWidth is used on both axes to reach the middle of the scissors view.
		float middle = piece.getNozhnicyWidth() / 2;
		GameDevice.touch(scissors, MotionEvent.ACTION_DOWN, middle, middle);
		int cuts = 0;
		// Repeating the same move event advances the cut; the piece drops its scissors view when
		// the cut ends, and 2000 moves cap the loop if it never does.
		while (piece.nozhnicyView != null && cuts < 2000) {
			GameDevice.touch(scissors, MotionEvent.ACTION_MOVE, middle, middle);
			cuts++;
		}
		// More than one move shows that the cut takes several steps rather than one touch.
		assertTrue(cuts > 1);
		assertTrue(scissors.getParent() == null);
		// 700 ms lets the cut-out piece travel onto its place, where it keeps the 30 degree
		// rotation given as the last ApplicationPictureItem argument.
		GameDevice.idle(700);
		assertTrue(piece.isSetOnPosition);
		assertEquals(30f, piece.getRotation(), 0f);
		assertEquals(piece.mClearObject.getLeft(), piece.getLeft());
		assertCompleted(gameView);
	}

	@Test
	public void picturesSortedToTheirSidesArePlacedAndTwinsMayTakeEachOthersPlace() throws Exception {
		GameView gameView = play(new MoveToSidesLevelItem("back1_full", 0, "list_1", "soberi_domik",
				new PictureItem[] {new PictureItem(0, 0, "domik1", "krasnyi", 2), new PictureItem(0, 0, "domik2", "zelenyi", 1)}));
		MovingImageView[] pieces = gameView.ListObjects;
		// Two pictures give three pieces because the first has a count of 2, so its twin is a
		// piece of its own.
		assertEquals(3, pieces.length);
		// the twins go to the left side, the other picture to the right; the second twin takes the
		// first one's place
		ShadowImageView firstPlace = pieces[0].mClearObject;
		// The first place lies within one piece width of the left edge, so it is on the left side.
		assertTrue(firstPlace.getRight() <= pieces[0].getWidth());
		GameDevice.dragOnto(pieces[1], firstPlace);
		assertTrue(pieces[1].isSetOnPosition);
		assertTrue(pieces[1].mClearObject == firstPlace);

		GameDevice.dragOnto(pieces[0], pieces[0].mClearObject);
		GameDevice.dragOnto(pieces[2], pieces[2].mClearObject);
		assertTrue(pieces[0].isSetOnPosition);
		assertTrue(pieces[2].isSetOnPosition);
		// 1280 / 2 is the middle of the 1280 px screen; the lone picture's place must lie to the
		// right of it.
		assertTrue(pieces[2].mClearObject.getLeft() > 1280 / 2);
		assertCompleted(gameView);
	}
}
