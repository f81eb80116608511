package ralbevan.childrenpiramid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	/**
	 * JUnit runs this after every test, whether the test passed or failed.
	 */
	@After
	public void close() {
		GameDevice.close();
	}

	/** A 20x20 bitmap, transparent but for an opaque red 10x10 square from (5, 5). */
	static Bitmap square() {
		// A new ARGB_8888 bitmap starts with every pixel 0 (transparent), so only the 10x10 = 100
		// painted pixels are opaque.
		Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		for (int y = 5; y < 15; y++) {
			for (int x = 5; x < 15; x++) {
				bitmap.setPixel(x, y, Color.RED);
			}
		}
		return bitmap;
	}

	/** Fails when the list's picture is not transparent over the middle of the view, where it covers it. */
	static void assertClearOver(ImageView list, View view, String message) {
		Bitmap bitmap = ((BitmapDrawable) list.getDrawable()).getBitmap();
		// Maps the view's centre from layout coordinates to picture pixels. For example, with the
		// list's left at 100 and 400 wide, a 200-pixel-wide picture and a centre at 300, x = (300
		// - 100) * 200 / 400 = 100.
		int x = (int) (((view.getLeft() + view.getRight()) / 2f - list.getLeft()) * bitmap.getWidth() / list.getWidth());
		int y = (int) (((view.getTop() + view.getBottom()) / 2f - list.getTop()) * bitmap.getHeight() / list.getHeight());
		// A centre outside the picture passes, since the picture does not cover it there.
		assertTrue(message, x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()
				|| Color.alpha(bitmap.getPixel(x, y)) == 0);
	}

	@Test
	public void everyLevelOfTheTableDrawsItsIconAndBuildsWithItsPicturesPlacesAndSounds() throws Exception {
		GameView gameView = GameDevice.launch().MyGameView;
		GameDevice.tap(gameView.StartGameButton);
		GameDevice.waitUntil(() -> gameView.Levels[0] != null);
		// The icons come four to a page, and tapping Levels[5] while it is shown is taken to turn
		// to the next four. For example, 10 levels give pages of 4, 4 and 2 icons.
		for (int page = 0; page * 4 < gameView.levels.length; page++) {
			for (int i = 0; i < 4 && page * 4 + i < gameView.levels.length; i++) {
				assertEquals(gameView, gameView.Levels[i].getParent());
				assertNotNull("icon of level " + (page * 4 + i), ((ImageView) gameView.Levels[i]).getDrawable());
			}
			if (gameView.Levels[5] != null && gameView.Levels[5].getParent() == gameView) {
				GameDevice.tap(gameView.Levels[5]);
			}
		}

		// StartLevel is not public, so it is reached by reflection, with current_level_num set
		// first to the level it builds.
		Method startLevel = GameView.class.getDeclaredMethod("StartLevel");
		startLevel.setAccessible(true);
		for (int i = 0; i < gameView.levels.length; i++) {
			LevelItem level = gameView.levels[i];
			GameView.current_level_num = i;
			startLevel.invoke(gameView);
			GameDevice.idle(4 * GameDevice.FRAME);
			assertEquals("level " + i, level.items.size(), gameView.ListObjects.length);
			assertNotNull("list of level " + i, gameView.ListBackground.getDrawable());
			for (int item = 0; item < gameView.ListObjects.length; item++) {
				assertNotNull("piece of level " + i, gameView.ListObjects[item].getBitmap());
				ShadowImageView place = gameView.ListClearObjects[item];
				assertNotNull("shadow of level " + i, place.getBitmap());
				// every place lies on the screen, so that its piece can be put there
				assertTrue("place on level " + i, place.getWidth() > 0 && place.getLeft() >= 0 && place.getTop() >= 0
						&& place.getRight() <= 1280 && place.getBottom() <= 720);
				if (level.levelType == 3) {
					// a colour level raises its list above its pictures and paints, which show through it
					assertClearOver(gameView.ListBackground, place, "picture of level " + i);
					assertClearOver(gameView.ListBackground, gameView.ListObjects[item], "paint of level " + i);
				}
				String[] sounds = level.items.get(item).soundResource;
				// A null soundResource means the piece has no sounds.
				for (int s = 0; sounds != null && s < sounds.length; s++) {
					// The stub's descriptor is null for a compressed entry too, so this also
					// requires each sound to be stored uncompressed. Each descriptor opens the obb
					// again, so each one is closed.
					AssetFileDescriptor sound = GameView.expansionFile.getAssetFileDescriptor("sounds/" + sounds[s] + ".mp3");
					assertNotNull(sounds[s], sound);
					sound.close();
				}
			}
			// The last sound played must be the level's own sound.
			assertEquals(level.sound, GameDevice.lastSound());
		}
	}

	@Test
	public void everyAnimatedBackgroundBuildsAndAnimates() throws Exception {
		GameView gameView = GameDevice.launch().MyGameView;
		GameDevice.chooseLevel(gameView, 0, 0);
		// the switch has no case 27, which the picker -3 may choose: the pickers (-4 to 0) only run
		for (int type = -4; type <= 37; type++) {
			if (type == 27) {
				continue;
			}
			// The previous type's sprites are stopped and removed, and the list is emptied, so the
			// checks below see only this type's sprites.
			for (int i = 0; gameView.ListAnimatedObjects != null && i < gameView.ListAnimatedObjects.length; i++) {
				if (gameView.ListAnimatedObjects[i] != null) {
					gameView.ListAnimatedObjects[i].clearAnimation();
				}
			}
			gameView.removeView(gameView.AnimationLayout);
			gameView.ListAnimatedObjects = null;

			gameView.makeAnimatedBackground(type);
			GameDevice.idle(300);
			// Types -4 to 0 only pick another type, so they must only run without throwing.
			if (type <= 0) {
				continue;
			}
			assertNotNull("background " + type, gameView.ListAnimatedObjects);
			boolean animates = false;
			for (AnimatedImageView sprite : gameView.ListAnimatedObjects) {
				// A sprite counts as animating when it is attached and either has a view animation
				// or has a frame animation that is running.
				animates |= sprite != null && sprite.getParent() != null
						&& (sprite.getAnimation() != null || sprite.getBackground() instanceof AnimationDrawable
						&& ((AnimationDrawable) sprite.getBackground()).isRunning());
			}
			assertTrue("background " + type, animates);
			for (int i = 0; type == 13 && i < gameView.ListAnimatedObjects.length; i++) {
				// each wheel turns about the middle of a square box
				ViewGroup.LayoutParams box = gameView.ListAnimatedObjects[i].getLayoutParams();
				// The delta of 1 allows width and height to differ by a pixel from rounding.
				assertEquals("wheel " + i, box.width, box.height, 1);
			}
		}
	}

	@Test
	public void randomIndexesAreAPermutation() {
		// This includes 0, which must give an empty array. Sorting makes the check ignore order,
		// so a missing or repeated index fails it.
		for (int number = 0; number < 12; number++) {
			int[] indexes = GameView.getRandomIndexes(number);
			int[] sorted = indexes.clone();
			Arrays.sort(sorted);
			int[] expected = new int[number];
			for (int i = 0; i < number; i++) {
				expected[i] = i;
			}
			assertArrayEquals(expected, sorted);
		}
	}

	@Test
	public void aShadowIsBlackFullAtItsEdgesLighterInsideAndTransparentAround() throws Exception {
		GameView gameView = GameDevice.launch().MyGameView;
		Method makeShadow = GameView.class.getDeclaredMethod("MakeShadowBitmap", Bitmap.class);
		makeShadow.setAccessible(true);
		Bitmap shadow = (Bitmap) makeShadow.invoke(gameView, square());
		// (2, 2) lies outside the square. (7, 10) is two pixels inside its left edge and still
		// full black, and (9, 10), four pixels in, has alpha 0xbf = 191.
		assertEquals(0, shadow.getPixel(2, 2));
		assertEquals(0xff000000, shadow.getPixel(5, 5));
		assertEquals(0xff000000, shadow.getPixel(7, 10));
		assertEquals(0xbf000000, shadow.getPixel(9, 10));

		ShadowImageView view = new ShadowImageView(gameView.getContext());
		view.setShadowBitmap(square(), Color.BLACK);
		// 100 = the square's 10x10 opaque pixels.
		assertEquals(100, view.getVisiblePoints());
		assertEquals(0, Color.alpha(view.getBitmap().getPixel(2, 2)));
		assertEquals(255, Color.alpha(view.getBitmap().getPixel(5, 5)));
		assertEquals(127, Color.alpha(view.getBitmap().getPixel(9, 10)));
	}

	@Test
	public void aPieceIsHitOnlyOnItsOpaquePixelsAtItsScale() throws Exception {
		GameView gameView = GameDevice.launch().MyGameView;
		MovingImageView piece = new MovingImageView(gameView.getContext(), gameView);
		// opaque on its left half only, drawn one and a half times its size
		Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 5; x++) {
				bitmap.setPixel(x, y, Color.BLUE);
			}
		}
		piece.setImageBitmap(bitmap, 1.5f);
		// Opaque pixels are counted in the bitmap: 5 x 10 = 50, whatever the scale.
		assertEquals(50, piece.getVisiblePoints());
		// Points are divided by 1.5: (3, 4) falls on bitmap pixel (2, 2) and (7, 14) on (4, 9),
		// both opaque; (8, 4) falls on (5, 2), which is clear; and y = 20 is below the 15-pixel
		// drawn height.
		assertTrue(piece.isVisiblePoint(3, 4));
		assertTrue(piece.isVisiblePoint(7, 14));
		assertFalse(piece.isVisiblePoint(8, 4));
		assertFalse(piece.isVisiblePoint(0, 20));

		// an opaque 61x41 piece turned a quarter: 41 wide and 61 high in the middle of a 73x73 square
		RotateImageView turned = new RotateImageView(gameView.getContext(), gameView);
		bitmap = Bitmap.createBitmap(61, 41, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		turned.setImageBitmap(bitmap, 1f);
		turned.setAngle(90);
		// The hits are tested after a draw at the new angle.
		turned.onDraw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
		// The box's side 73 is the diagonal, the square root of 61² + 41² = 5402, rounded down.
		// The turned piece spans x 16 to 57 and y 6 to 67, so (55, 60) is inside and (14, 60) is
		// left of it.
		assertTrue(turned.isVisiblePoint(55, 60));
		assertFalse(turned.isVisiblePoint(14, 60));
	}

	@Test
	public void aSoundChainPlaysItsPartsInOrderAndNothingWithSoundOff() throws Exception {
		GameView gameView = GameDevice.launch().MyGameView;
		// Sounds recorded earlier are cleared, so only this chain's sounds are seen.
		GameDevice.sounds.clear();
		gameView.soundFromObb(new String[] {"b1", "z1", "da"});
		assertEquals(Arrays.asList("b1"), GameDevice.soundNames());
		// Each next part starts after one sound's length; the extra 20 ms is slack.
		GameDevice.idle(GameDevice.SOUND_LENGTH + 20);
		assertEquals(Arrays.asList("b1", "z1"), GameDevice.soundNames());
		GameDevice.idle(GameDevice.SOUND_LENGTH + 20);
		assertEquals(Arrays.asList("b1", "z1", "da"), GameDevice.soundNames());

		GameDevice.sounds.clear();
		// With sound off, neither an array nor a single name plays anything, even after the length
		// has passed.
		gameView.isSound = false;
		gameView.soundFromObb(new String[] {"b1", "z1"});
		gameView.soundFromObb("da");
		GameDevice.idle(GameDevice.SOUND_LENGTH + 20);
		assertTrue(GameDevice.sounds.isEmpty());
	}
}
