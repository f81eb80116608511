/*
 * Drives the screens outside the levels with taps and key presses on GameView, then checks the
 * screen type, which views are attached and visible, the sounds played, the saved settings and the
 * ad views. settings() reads the SETTINGS preferences, so a test can check a value the game saved
 * or store one before launch. shown() counts a view as on screen only when it is a visible direct
 * child of GameView. Screen types seen here: 100 on the menu after launch, 200 on the level
 * selection, 300 on settings and 1000 on the exit screen.
 */
package ralbevan.childrenpiramid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** The screens around the levels: menu, level selection, settings, exit screen, ads. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@After
	public void close() {
		GameDevice.close();
	}

	static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
	}

	static boolean shown(View view, GameView gameView) {
		// A view that is null or removed from GameView counts as not shown, even if its visibility
		// is still VISIBLE.
		return view != null && view.getParent() == gameView && view.getVisibility() == View.VISIBLE;
	}

	@Test
	public void launchShowsTheMenuPlaysTheIntroAndRequestsTheBanner() throws Exception {
		GameActivity activity = GameDevice.launch();
		GameView gameView = activity.MyGameView;

		assertEquals(100, GameView.CurrentScreenType);
		assertTrue(shown(gameView.StartGameButton, gameView));
		assertTrue(shown(gameView.SettingsButton, gameView));
		assertTrue(shown(gameView.ExitGameButton, gameView));
		// the opening curtain has played and no longer hides the menu
		assertTrue(gameView.shtoraImageView.getBackground() instanceof ColorDrawable);
		// The intro is the first sound played at launch.
		assertEquals("soobrazhalka", GameDevice.soundNames().get(0));
		// The banner view having a background is taken as the sign that an ad was requested.
		assertNotNull(activity.findViewById(R.id.adView).getBackground());
		assertTrue(activity.findViewById(R.id.relativeLayoutAds).getVisibility() == View.VISIBLE);
	}

	@Test
	public void startOpensTheLevelSelectionAndTheArrowsPageThroughIt() throws Exception {
		GameActivity activity = GameDevice.launch();
		GameView gameView = activity.MyGameView;

		GameDevice.tap(gameView.StartGameButton);
		GameDevice.waitUntil(() -> gameView.Levels[0] != null);
		assertEquals(200, GameView.CurrentScreenType);
		assertEquals("start_game", GameDevice.lastSound());
		assertFalse(shown(gameView.StartGameButton, gameView));
		for (int i = 0; i < 4; i++) {
			assertTrue(shown(gameView.Levels[i], gameView));
			assertNotNull(((android.widget.ImageView) gameView.Levels[i]).getDrawable());
		}
		// The first page has no Previous arrow, so Levels[4] is null; Levels[5] is the Next arrow.
		assertNull(gameView.Levels[4]);
		assertTrue(shown(gameView.Levels[5], gameView));

		GameDevice.tap(gameView.Levels[5]);
		assertEquals(1, GameView.select_level_part);
		assertTrue(shown(gameView.Levels[4], gameView));

		// Levels[4] goes back one page.
		GameDevice.tap(gameView.Levels[4]);
		assertEquals(0, GameView.select_level_part);

		// on the last page the Next arrow is gone
		int lastPage = (gameView.levels.length - 1) / 4;
		for (int i = 0; i < lastPage; i++) {
			GameDevice.tap(gameView.Levels[5]);
		}
		assertEquals(lastPage, GameView.select_level_part);
		assertFalse(shown(gameView.Levels[5], gameView));
	}

	@Test
	public void eachSettingsTileTogglesItsSettingWhichIsSavedAndReadBack() throws Exception {
		GameActivity activity = GameDevice.launch();
		GameView gameView = activity.MyGameView;
		// On a fresh start with no saved settings, stars and animated backgrounds are on.
		assertTrue(gameView.isStars);
		assertTrue(gameView.isAnimateBackground);

		GameDevice.tap(gameView.SettingsButton);
		GameDevice.waitUntil(() -> gameView.StarsSettings != null);
		assertEquals(300, GameView.CurrentScreenType);

		// One tap on each tile flips it once: the letters type becomes 1 and the other three
		// become false.
		GameDevice.tap(gameView.BukvyTypeSettings);
		GameDevice.tap(gameView.VibrationSettings);
		GameDevice.tap(gameView.StarsSettings);
		GameDevice.tap(gameView.AnimateBackgroundSettings);

		SharedPreferences settings = settings();
		// Each get default is the opposite of the expected value, so a key that was never saved
		// fails the assertion.
		assertEquals(1, settings.getInt(activity.getString(R.string.bukvy_key), 0));
		assertFalse(settings.getBoolean(activity.getString(R.string.vibration_key), true));
		assertFalse(settings.getBoolean(activity.getString(R.string.stars_key), true));
		assertFalse(settings.getBoolean(activity.getString(R.string.animate_background_key), true));
		// off: the tiles' lively backgrounds are gone
		assertTrue(gameView.StarsSettings.getBackground() instanceof ColorDrawable);
		assertTrue(gameView.VibrationSettings.getBackground() instanceof ColorDrawable);

		// A second tap turns stars back on, showing that the tile toggles rather than only
		// clearing.
		GameDevice.tap(gameView.StarsSettings);
		assertTrue(settings.getBoolean(activity.getString(R.string.stars_key), false));

		// Launching again closes this game and reads the saved settings back; launch resets the
		// static BukvyType to 0, so a 1 here can only come from the saved value.
		GameActivity next = GameDevice.launch();
		assertEquals(1, GameView.BukvyType);
		assertFalse(next.MyGameView.VibrationType);
		assertTrue(next.MyGameView.isStars);
		assertFalse(next.MyGameView.isAnimateBackground);
	}

	@Test
	public void backGoesWhereEachScreenSaysAndVolumeKeysChangeTheMusicVolume() throws Exception {
		GameActivity activity = GameDevice.launch();
		GameView gameView = activity.MyGameView;

		// Back on the menu opens the exit screen as gameLayout inside GameView.
		GameDevice.pressKey(gameView, KeyEvent.KEYCODE_BACK);
		assertEquals(1000, GameView.CurrentScreenType);
		assertTrue(activity.gameLayout instanceof ExitScreen);
		assertSame(gameView, activity.gameLayout.getParent());

		// A second back removes it and returns to the menu.
		GameDevice.pressKey(gameView, KeyEvent.KEYCODE_BACK);
		assertEquals(100, GameView.CurrentScreenType);
		assertNull(activity.gameLayout.getParent());

		GameDevice.tap(gameView.SettingsButton);
		GameDevice.waitUntil(() -> gameView.StarsSettings != null);
		// Back from settings, and later from the level selection, returns to the menu; waitUntil
		// allows for the change before the menu buttons are attached again.
		GameDevice.pressKey(gameView, KeyEvent.KEYCODE_BACK);
		GameDevice.waitUntil(() -> gameView.StartGameButton.getParent() == gameView);
		assertEquals(100, GameView.CurrentScreenType);
		assertTrue(shown(gameView.StartGameButton, gameView));
		assertFalse(shown(gameView.StarsSettings, gameView));

		GameDevice.tap(gameView.StartGameButton);
		GameDevice.waitUntil(() -> gameView.Levels[0] != null);
		GameDevice.pressKey(gameView, KeyEvent.KEYCODE_BACK);
		GameDevice.waitUntil(() -> gameView.StartGameButton.getParent() == gameView);
		assertEquals(100, GameView.CurrentScreenType);
		assertTrue(shown(gameView.StartGameButton, gameView));
		assertFalse(shown(gameView.Levels[0], gameView));

		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Setting the volume to 5 first leaves room for one step up and one step down inside the
		// stream's range.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		GameDevice.pressKey(gameView, KeyEvent.KEYCODE_VOLUME_UP);
		// Each volume key moves the music stream by exactly one step.
		assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		GameDevice.pressKey(gameView, KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void exitPlaysAFarewellAndEndsTheProcessWhileItsBackButtonReturnsToTheMenu() throws Exception {
		GameActivity activity = GameDevice.launch();
		GameView gameView = activity.MyGameView;

		GameDevice.tap(gameView.ExitGameButton);
		// 600 ms lets the exit screen appear and the interstitial show and close.
		GameDevice.idle(600);
		ExitScreen exitScreen = (ExitScreen) activity.gameLayout;
		assertEquals(1000, GameView.CurrentScreenType);
		// the interstitial was shown and closed, and a new one loaded
		assertTrue(activity.mInterstitialAd.isLoaded());

		// The exit screen's back button removes the screen and clears gameLayout.
		GameDevice.tap(exitScreen.backButton);
		GameDevice.idle(600);
		assertEquals(100, GameView.CurrentScreenType);
		assertNull(activity.gameLayout);
		assertNull(exitScreen.getParent());

		GameDevice.tap(gameView.ExitGameButton);
		GameDevice.idle(600);
		exitScreen = (ExitScreen) activity.gameLayout;
		GameDevice.tap(exitScreen.exitButton);
		// Either of two farewell sounds may play, so both names are accepted.
		String farewell = GameDevice.lastSound();
		assertTrue(farewell, ("raw/" + R.raw.ya_budu_skuchat).equals(farewell)
				|| ("raw/" + R.raw.vozvraschajsja_skoree).equals(farewell));
		// The process is not killed straight away; the kill comes after the farewell, which the
		// media player shadow ends after SOUND_LENGTH ms, and the extra 50 ms leaves room for
		// that.
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		GameDevice.idle(GameDevice.SOUND_LENGTH + 50);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void thePurchasedFlagHidesTheAdsAndExitStillOpensItsScreen() throws Exception {
		// The purchased flag is stored before launch so the game reads it on start.
		settings().edit().putBoolean(RuntimeEnvironment.getApplication().getString(R.string.purchased_key), true).commit();
		GameActivity activity = GameDevice.launch();

		assertEquals(View.GONE, activity.findViewById(R.id.relativeLayoutAds).getVisibility());
		// With the flag set, no interstitial is created and the banner view never gets a
		// background.
		assertNull(activity.mInterstitialAd);
		assertNull(activity.findViewById(R.id.adView).getBackground());

		GameDevice.tap(activity.MyGameView.ExitGameButton);
		GameDevice.idle(600);
		// Exit still opens its screen when there is no ad to show.
		assertTrue(activity.gameLayout instanceof ExitScreen);
		assertEquals(1000, GameView.CurrentScreenType);
	}
}
