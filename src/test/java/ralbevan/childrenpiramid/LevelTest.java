/*
 * Plays the real level table with the touches a child would make: launch, choose a level from the
 * selection pages, drag pieces onto their shadows, then check placement, sounds, completion and
 * the screens that follow. The helpers chain: launchWith saves one setting before launch so the
 * game reads it on start, completeLevel drags and releases every piece in turn, and
 * assertGoesBackToItsDock checks that a piece released away from every place returns exactly to
 * its start. chooseLevel counts four icons a page, so level 17, index 16, is page 16 / 4 = 4, icon
 * 16 % 4 = 0.
 */
package ralbevan.childrenpiramid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The levels of the table: building, placing pieces, paint and letters, completion, stars. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	@After
	public void close() {
		GameDevice.close();
	}

	static GameView launch() throws Exception {
		GameActivity activity = GameDevice.launch();
		return activity.MyGameView;
	}

	/** Starts the game with one setting saved as an earlier run left it. */
	static GameView launchWith(int key, Object value) throws Exception {
		// The key is a string resource id; its text is the preference name the setting is stored
		// under.
		String name = RuntimeEnvironment.getApplication().getString(key);
		// Only Integer and Boolean values are handled; any other value goes to the Boolean cast
		// and throws.
		if (value instanceof Integer) {
			// commit writes synchronously, so the value is stored before launch reads it.
			MenuTest.settings().edit().putInt(name, (Integer) value).commit();
		} else {
			MenuTest.settings().edit().putBoolean(name, (Boolean) value).commit();
		}
		return launch();
	}

	static void completeLevel(GameView gameView) {
		for (MovingImageView piece : gameView.ListObjects) {
			GameDevice.dragOnto(piece, piece.mClearObject);
			GameDevice.release(piece);
			// The message gives the bounds of both the piece and its shadow, so a failed drop
			// shows how far apart they were.
			assertTrue("piece " + piece.mObjectNumber + " at " + piece.getLeft() + "," + piece.getTop() + " " + piece.getWidth() + "x" + piece.getHeight()
					+ " shadow " + piece.mClearObject.getLeft() + "," + piece.mClearObject.getTop() + " " + piece.mClearObject.getWidth() + "x" + piece.mClearObject.getHeight(), piece.isSetOnPosition);
		}
	}

	/** The colour in the middle of a picture. */
	static int middle(ShadowImageView picture) {
		// Reads the pixel at the centre of the shadow's bitmap, e.g. (50,40) for a 100x80 bitmap;
		// for odd sizes the integer division rounds down.
		return picture.getBitmap().getPixel(picture.getBitmap().getWidth() / 2, picture.getBitmap().getHeight() / 2);
	}

	/** Drags a piece away from every place and releases it there. */
	static void assertGoesBackToItsDock(MovingImageView piece) {
		// The dock is wherever the piece stands before the drag, read from its layout position.
		int dockLeft = piece.getLeft();
		int dockTop = piece.getTop();
		// The drop point (40,40) is near the screen's top-left corner; the test relies on no place
		// lying there.
		GameDevice.drag(piece, 40, 40);
		assertNotEquals(dockLeft, piece.getLeft());
		GameDevice.release(piece);
		// 300 ms gives the piece time to move back before its position is compared.
		GameDevice.idle(300);
		assertFalse(piece.isSetOnPosition);
		assertEquals(dockLeft, piece.getLeft());
		assertEquals(dockTop, piece.getTop());
	}

	static int stars(GameView gameView) {
		int stars = 0;
		// Only direct StarView children of GameView are counted, so stars in a nested layout would
		// not be seen.
		for (int i = 0; i < gameView.getChildCount(); i++) {
			if (gameView.getChildAt(i) instanceof StarView) {
				stars++;
			}
		}
		return stars;
	}

	@Test
	public void aChosenLevelIsBuiltWithItsBackgroundListShadowsPiecesAndSound() throws Exception {
		GameView gameView = launch();
		GameDevice.chooseLevel(gameView, 0, 0);

		LevelItem level = gameView.levels[0];
		assertEquals(1, GameView.CurrentScreenType);
		// The level's background is set as a bitmap drawable on GameView itself.
		assertTrue(gameView.getBackground() instanceof BitmapDrawable);
		assertSame(gameView, gameView.ListBackground.getParent());
		assertEquals(level.items.size(), gameView.ListObjects.length);
		assertEquals(level.items.size(), gameView.ListClearObjects.length);
		for (int i = 0; i < gameView.ListObjects.length; i++) {
			assertSame(gameView, gameView.ListObjects[i].getParent());
			assertNotNull(gameView.ListObjects[i].getBitmap());
			assertSame(gameView, gameView.ListClearObjects[i].getParent());
			// Each piece holds the shadow at its own index in ListClearObjects when the level
			// opens.
			assertSame(gameView.ListClearObjects[i], gameView.ListObjects[i].mClearObject);
		}
		// Opening the level plays the level's sound last; lastSound maps the data source back to
		// its name in the expansion file.
		assertEquals(level.sound, GameDevice.lastSound());
	}

	@Test
	public void aPictureSnapsOntoItsShadowButNotOntoAnother() throws Exception {
		GameView gameView = launch();
		GameDevice.chooseLevel(gameView, 0, 0);
		MovingImageView first = gameView.ListObjects[0];
		MovingImageView second = gameView.ListObjects[1];

		// The second piece is held over the first piece's shadow and then released; it must not be
		// placed there.
		GameDevice.dragOnto(second, first.mClearObject);
		GameDevice.release(second);
		assertFalse(second.isSetOnPosition);

		GameDevice.dragOnto(first, first.mClearObject);
		// The snap happens during the drag, before any release, so placement is checked here with
		// no release.
		assertTrue(first.isSetOnPosition);
		// One more frame lets the snapped piece settle exactly on its shadow's corner.
		GameDevice.idle(20);
		assertEquals(first.mClearObject.getLeft(), first.getLeft());
		assertEquals(first.mClearObject.getTop(), first.getTop());
		// Any of the GoodStep sounds may play, so only membership in that set is checked.
		assertTrue(Arrays.asList(gameView.GoodStep).contains(GameDevice.lastSound()));
	}

	@Test
	public void aCompletedLevelOffersNextWhichOpensTheNextLevel() throws Exception {
		GameView gameView = launch();
		GameDevice.chooseLevel(gameView, 0, 0);
		completeLevel(gameView);
		// Completion is not immediate: the screen type stays 1 until the delay passes.
		assertEquals(1, GameView.CurrentScreenType);

		GameDevice.idle(3100);
		assertEquals(2, GameView.CurrentScreenType);
		assertEquals("change_level", GameDevice.lastSound());
		// The moon, flower and sunshine buttons are offered after completion; sunshine opens the
		// next level.
		assertSame(gameView, gameView.GameButtonMoon.getParent());
		assertSame(gameView, gameView.GameButtonFlower.getParent());
		assertSame(gameView, gameView.GameButtonSunshine.getParent());

		GameDevice.tap(gameView.GameButtonSunshine);
		GameDevice.idle(100);
		// current_level_num counts from 0: level 0 was played, so sunshine moves to 1.
		assertEquals(1, GameView.current_level_num);
		assertEquals(1, GameView.CurrentScreenType);
		assertEquals(gameView.levels[1].items.size(), gameView.ListObjects.length);
	}

	@Test
	public void backFromTheFirstCompletedLevelOpensTheLast() throws Exception {
		GameView gameView = launch();
		GameDevice.chooseLevel(gameView, 0, 0);
		completeLevel(gameView);
		GameDevice.idle(3100);

		GameDevice.tap(gameView.GameButtonMoon);
		GameDevice.idle(100);
		// Moon from level 0 wraps round to the last index, levels.length - 1; for a table of 20
		// levels that is 19.
		assertEquals(gameView.levels.length - 1, GameView.current_level_num);
		assertEquals(gameView.levels[gameView.levels.length - 1].sound, GameDevice.lastSound());
	}

	@Test
	public void backOnACompletedLevelOpensTheLevelSelection() throws Exception {
		GameView gameView = launch();
		GameDevice.chooseLevel(gameView, 0, 0);
		completeLevel(gameView);
		GameDevice.idle(3100);

		GameDevice.pressKey(gameView, KeyEvent.KEYCODE_BACK);
		// Back on the completed screen goes straight to the level selection, screen type 200.
		assertEquals(200, GameView.CurrentScreenType);
		GameDevice.waitUntil(() -> gameView.Levels[0].getParent() == gameView);
		// Leaving the level sets the shadows array to null.
		assertNull(gameView.ListClearObjects);
		// The Next arrow is attached again on the selection page.
		assertSame(gameView, gameView.Levels[5].getParent());
	}

	@Test
	public void paintDraggedOntoItsPictureColoursItAndReleasedElsewhereGoesBackToItsDock() throws Exception {
		GameView gameView = launch();
		// the traffic light, level 17: fifth page, first icon
		GameDevice.chooseLevel(gameView, 4, 0);
		// Index 16 is the 17th level; its type 3 is the paint kind that this test plays.
		assertEquals(3, gameView.levels[16].levelType);
		MovingImageView paint = gameView.ListObjects[0];
		MovingImageView other = gameView.ListObjects[1];
		ShadowImageView picture = paint.mClearObject;
		// Masking with 0xffffff drops the alpha, so a black centre reads 0 whatever its
		// transparency.
		assertEquals(0, middle(picture) & 0xffffff);

		// The other paint is tried first, released away from every place, and must return to its
		// dock.
		assertGoesBackToItsDock(other);

		GameDevice.dragOnto(paint, picture);
		assertTrue(paint.isSetOnPosition);
		// A placed paint hides itself while its colour shows through the picture.
		assertEquals(View.INVISIBLE, paint.getVisibility());
		// the black shadow now shows the coloured picture
		assertNotEquals(0, middle(picture) & 0xffffff);
		assertEquals("krasnyi", GameDevice.lastSound());
	}

	@Test
	public void lettersTakeTheirSlotsOrTheSlotOfTheSameLetterAndGoBackWhenReleasedAway() throws Exception {
		GameView gameView = launch();
		// МАМА, level 5: second page, first icon
		GameDevice.chooseLevel(gameView, 1, 0);
		// Index 4 is the fifth level; its type 6 is the letters kind that this test plays.
		assertEquals(6, gameView.levels[4].levelType);
		MovingImageView firstM = gameView.ListObjects[0];
		MovingImageView firstA = gameView.ListObjects[1];
		MovingImageView secondM = gameView.ListObjects[2];
		ShadowImageView firstSlot = firstM.mClearObject;
		ShadowImageView thirdSlot = secondM.mClearObject;

		// Dropping the second M on the first M's slot places it there, and the two Ms swap
		// shadows, so the first M now belongs to the third slot.
		GameDevice.dragOnto(secondM, firstSlot);
		// The sound before the last is the letter's own and the last is a GoodStep sound;
		// sounds.size() - 2 picks the former from the full list.
		assertEquals("b14", GameDevice.soundNames().get(GameDevice.sounds.size() - 2));
		assertTrue(secondM.isSetOnPosition);
		assertSame(firstSlot, secondM.mClearObject);
		assertSame(thirdSlot, firstM.mClearObject);
		assertTrue(Arrays.asList(gameView.GoodStep).contains(GameDevice.lastSound()));

		GameDevice.dragOnto(firstM, thirdSlot);
		assertTrue(firstM.isSetOnPosition);

		// The A, released away from every slot, must return to its dock.
		assertGoesBackToItsDock(firstA);
	}

	@Test
	public void tappingAPlacedItemSaysItsNameAndALetterFollowsTheLettersSetting() throws Exception {
		GameView gameView = launch();
		// the pyramid, level 3, whose rings have names: the fourth is yellow
		GameDevice.chooseLevel(gameView, 0, 2);
		MovingImageView ring = null;
		for (MovingImageView piece : gameView.ListObjects) {
			// The fourth ring is found by its object number 3 rather than by its index in
			// ListObjects.
			if (piece.mObjectNumber == 3) {
				ring = piece;
			}
		}
		GameDevice.dragOnto(ring, ring.mClearObject);
		GameDevice.release(ring);
		assertEquals("zheltyi", GameDevice.lastSound());
		// a loose ring is held one width to the left of the ring's middle, the point half a width
		// beyond its right edge
		MovingImageView loose = ring == gameView.ListObjects[0] ? gameView.ListObjects[1] : gameView.ListObjects[0];
		GameDevice.drag(loose, (ring.getLeft() + ring.getRight()) / 2f - loose.getWidth(), (ring.getTop() + ring.getBottom()) / 2f);
		assertFalse(loose.isSetOnPosition);
		// Clearing the log first means the next assertion sees only the sound of this touch.
		GameDevice.sounds.clear();
		GameDevice.touch(ring, android.view.MotionEvent.ACTION_DOWN, ring.getWidth() / 2f, ring.getHeight() / 2f);
		// A touched placed ring says its name, and that is the only sound played.
		assertEquals(Collections.singletonList("zheltyi"), GameDevice.soundNames());

		// the letters setting on "letters": a letter says its name
		gameView = launchWith(R.string.bukvy_key, 1);
		GameDevice.chooseLevel(gameView, 1, 0);
		GameDevice.touch(gameView.ListObjects[0], android.view.MotionEvent.ACTION_DOWN, 10, 10);
		assertEquals("z14", GameDevice.lastSound());
	}

	@Test
	public void starsShowOverUnplacedPiecesWhenOnAndStopWhenTheLevelIsLeft() throws Exception {
		GameView gameView = launch();
		GameDevice.chooseLevel(gameView, 0, 0);
		// wait, unlike idle, lets real time pass, so the stars thread has time to add stars.
		GameDevice.wait(300);
		assertTrue(stars(gameView) > 0);
		for (int i = 0; i < gameView.getChildCount(); i++) {
			View star = gameView.getChildAt(i);
			if (star instanceof StarView) {
				boolean overAPiece = false;
				for (MovingImageView piece : gameView.ListObjects) {
					ShadowImageView shadow = piece.mClearObject;
					// A star counts as over a piece when its bounds overlap that piece's shadow on
					// both axes while the piece is still unplaced.
					overAPiece |= !piece.isSetOnPosition && star.getRight() > shadow.getLeft() && star.getLeft() < shadow.getRight()
							&& star.getBottom() > shadow.getTop() && star.getTop() < shadow.getBottom();
				}
				assertTrue(overAPiece);
			}
		}

		// gameView is reassigned later, so the lambda needs this effectively final copy.
		GameView level = gameView;
		GameDevice.pressKey(gameView, KeyEvent.KEYCODE_BACK);
		GameDevice.waitUntil(() -> level.StartGameButton.getParent() == level);
		// Leaving the level must set the stars thread field to null.
		assertNull(gameView.showStarsThread);
		// 800 ms more lets any stars already shown go away; none may remain.
		GameDevice.wait(800);
		assertEquals(0, stars(gameView));

		gameView = launchWith(R.string.stars_key, false);
		GameDevice.chooseLevel(gameView, 0, 0);
		GameDevice.wait(300);
		assertEquals(0, stars(gameView));
	}

	@Test
	public void animatedBackgroundsShowWhenOnAndNotWhenOff() throws Exception {
		GameView gameView = launch();
		GameDevice.chooseLevel(gameView, 0, 0);
		assertSame(gameView, gameView.AnimationLayout.getParent());
		assertTrue(gameView.ListAnimatedObjects.length > 0);
		boolean moving = false;
		for (AnimatedImageView sprite : gameView.ListAnimatedObjects) {
			// At least one sprite must have an animation attached; null entries are skipped.
			moving |= sprite != null && sprite.getAnimation() != null;
		}
		assertTrue(moving);

		gameView = launchWith(R.string.animate_background_key, false);
		GameDevice.chooseLevel(gameView, 0, 0);
		// With the setting off, the animation layout is never created.
		assertNull(gameView.AnimationLayout);
	}
}
