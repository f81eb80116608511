package ralbevan.childrenpiramid;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The phone's part, in one place for the launcher and the tests: a landscape 1280x720 screen
 * (robolectric.properties) showing 60 frames a second, 2 GB of memory, shared storage with the
 * expansion file where the store puts it, and a media player that plays any sound for a short
 * while.
 */
final class GameDevice {
	/**
	 * Named as the store names a main expansion file: "main", a version code, then the package
	 * name.
	 */
	static final String OBB_NAME = "main.1.ralbevan.childrenpiramid.obb";
	static final File OBB = new File("src/main/obb/" + OBB_NAME);
	/** The length of every sound, in ms. */
	static final int SOUND_LENGTH = 100;
	/**
	 * One frame in ms at 60 frames a second: 1000 / 60 is about 16.7, kept as 16.
	 */
	static final int FRAME = 16;
	/** Every data source handed to a media player, in order. */
	static final List<DataSource> sounds = new ArrayList<DataSource>();

	private GameDevice() {
	}

	/**
	 * Only one game runs at a time; launch ends the earlier one first.
	 */
	private static ActivityController<GameActivity> running;

	/** Prepares the phone, starts the game as the phone does and lets the opening curtain run. */
	static GameActivity launch() throws IOException {
		// A second launch in one test would otherwise leave the first activity and its threads
		// running.
		close();
		prepare();
		running = Robolectric.buildActivity(GameActivity.class).setup();
		GameView gameView = running.get().MyGameView;
		// The curtain is done once its background has become a plain colour.
		waitUntil(() -> gameView.shtoraImageView != null && gameView.shtoraImageView.getBackground() instanceof ColorDrawable);
		return running.get();
	}

	/** Leaves the game as the phone does when another app comes up, which ends its stars thread. */
	static void close() {
		if (running != null) {
			running.pause().stop();
			running = null;
		}
	}

	private static void prepare() throws IOException {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		// 2048 * 1024 * 1024 = 2147483648 bytes, one past the int range; the long factor keeps the
		// product from overflowing.
		memoryInfo.totalMem = 2048L * 1024 * 1024;
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/ralbevan.childrenpiramid");
		obbDir.mkdirs();
		// A second launch in one test finds the copy already there; without REPLACE_EXISTING,
		// Files.copy would throw.
		Files.copy(OBB.toPath(), new File(obbDir, OBB_NAME).toPath(), StandardCopyOption.REPLACE_EXISTING);

		// a 60 Hz display: a frame each time the clock has moved on by FRAME
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(FRAME));

		// soundNames and lastSound see only what this launch played.
		sounds.clear();
		// the game opens a descriptor for each sound: a sound of the expansion file is known by its place
		DataSource.setFileDescriptorTransform((fd, offset) -> "obb@" + offset);
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
			sounds.add(dataSource);
			// Every sound lasts SOUND_LENGTH ms and needs no time to prepare.
			return new ShadowMediaPlayer.MediaInfo(SOUND_LENGTH, 0);
		});

		// a new process: the game's static state starts afresh
		GameView.expansionFile = null;
		// 100 is the menu screen that a fresh launch is expected to show.
		GameView.CurrentScreenType = 100;
		GameView.current_level_num = 0;
		GameView.select_level_part = 0;
		GameView.BukvyType = 0;
	}

	/** Lets ms pass for the game's timer threads and for the main looper's clock. */
	static void wait(int ms) {
		// Real time passes for the timer threads and the same time passes on the looper's clock,
		// so both move together.
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			try {
				Thread.sleep(FRAME);
			} catch (InterruptedException e) {
				// The interrupt flag is set again for the caller, and the wait ends early.
				Thread.currentThread().interrupt();
				return;
			}
			idle(FRAME);
		}
	}

	/** Waits, as wait does, until the game shows what is asked, for 5 s at the most. */
	static void waitUntil(BooleanSupplier shown) {
		// A time-out is not a failure here; the caller's assertions report what did not come.
		long end = System.currentTimeMillis() + 5000;
		while (!shown.getAsBoolean() && System.currentTimeMillis() < end) {
			wait(FRAME);
		}
		// two frames more, so that what came is laid out where a finger can find it
		idle(2 * FRAME);
	}

	/** Lets ms pass on the main looper's clock alone, a display frame at a time. */
	static void idle(int ms) {
		// idle(50) runs 16, 16, 16 and then 2 ms. A zero or negative ms does nothing.
		for (int passed = 0; passed < ms; passed += FRAME) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(FRAME, ms - passed)));
		}
	}

	/**
	 * The names of the sounds played so far, in order: expansion-file sounds by their name, raw
	 * resources as "raw/<id>".
	 */
	static List<String> soundNames() throws IOException {
		Map<DataSource, String> names = new HashMap<DataSource, String>();
		try (ZipFile zip = new ZipFile(OBB)) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				String name = entries.nextElement().getName();
				if (name.startsWith("sounds/")) {
					// This needs the game to have opened its expansion file, so call it only after
					// launch. The offset must equal the one the game's player was given, since
					// prepare turned descriptors into "obb@" plus offset.
					AssetFileDescriptor fd = GameView.expansionFile.getAssetFileDescriptor(name);
					names.put(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()),
							name.substring("sounds/".length(), name.length() - ".mp3".length()));
					fd.close();
				}
			}
		}
		List<String> played = new ArrayList<String>();
		for (DataSource dataSource : sounds) {
			// A sound that is neither in the expansion file nor one of the two raw ones stays null
			// in the list.
			String name = names.get(dataSource);
			for (int id : new int[] {R.raw.ya_budu_skuchat, R.raw.vozvraschajsja_skoree}) {
				if (DataSource.toDataSource("android.resource://ralbevan.childrenpiramid/" + id).equals(dataSource)) {
					name = "raw/" + id;
				}
			}
			played.add(name);
		}
		return played;
	}

	static String lastSound() throws IOException {
		List<String> played = soundNames();
		// null when nothing has played yet.
		return played.isEmpty() ? null : played.get(played.size() - 1);
	}

	/** A touch of the finger on a view, at a point of the view's own. */
	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The event time equals the down time and no meta keys are held. The event is recycled
		// after dispatch, so nothing may keep it.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Taps a view of the game's screen where it lies. */
	static void tap(View target) {
		// Sent to the parent at the target's centre, so the view on top at that point gets the
		// touch, as a finger would.
		View screen = (View) target.getParent();
		// For example, left 100 and right 300 give 200.
		float x = (target.getLeft() + target.getRight()) / 2f;
		float y = (target.getTop() + target.getBottom()) / 2f;
		touch(screen, MotionEvent.ACTION_DOWN, x, y);
		touch(screen, MotionEvent.ACTION_UP, x, y);
		// Lets the click's posted work run before the caller looks.
		idle(50);
	}

	/** Drags a piece by its centre so that its centre comes to (x, y) on the screen; no release. */
	static void drag(View piece, float x, float y) {
		float cx = piece.getWidth() / 2f;
		float cy = piece.getHeight() / 2f;
		touch(piece, MotionEvent.ACTION_DOWN, cx, cy);
		// The move is given in the piece's own frame: a screen x of 400 on a piece whose left is
		// 100 is 300.
		touch(piece, MotionEvent.ACTION_MOVE, x - piece.getLeft(), y - piece.getTop());
		idle(20);
		// the finger rests where the piece now lies
		touch(piece, MotionEvent.ACTION_MOVE, cx, cy);
		idle(20);
	}

	static void release(View piece) {
		touch(piece, MotionEvent.ACTION_UP, piece.getWidth() / 2f, piece.getHeight() / 2f);
		idle(20);
	}

	/** Drags a piece onto the middle of a target view. */
	static void dragOnto(View piece, View target) {
		// The finger stays down, as it does in drag.
		drag(piece, (target.getLeft() + target.getRight()) / 2f, (target.getTop() + target.getBottom()) / 2f);
	}

	static void pressKey(View view, int keyCode) {
		long now = SystemClock.uptimeMillis();
		view.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
		view.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
		idle(50);
	}

	/** From the main menu: Start, then the Next arrow pages times, then the level icon of the page. */
	static void chooseLevel(GameView gameView, int pages, int icon) {
		tap(gameView.StartGameButton);
		// The selection is ready once its first icon hangs in the game view.
		waitUntil(() -> gameView.Levels[0] != null && gameView.Levels[0].getParent() == gameView);
		for (int i = 0; i < pages; i++) {
			// Levels[5] is the Next arrow.
			tap(gameView.Levels[5]);
		}
		tap(gameView.Levels[icon]);
		// Time for the chosen level to be built and its sound to start.
		idle(1500);
	}
}
