package ralbevan.childrenpiramid;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The phone's part, in one place for the launcher and the tests: a landscape 1280x720 screen
 * (robolectric.properties), 2 GB of memory, shared storage with the expansion file where the store
 * puts it, and a media player that plays any sound for a short while.
 */
final class GameDevice {
	static final String OBB_NAME = "main.1.ralbevan.childrenpiramid.obb";
	static final File OBB = new File("src/main/obb/" + OBB_NAME);
	/** The length of every sound, in ms. */
	static final int SOUND_LENGTH = 100;
	/** Every data source handed to a media player, in order. */
	static final List<DataSource> sounds = new ArrayList<DataSource>();

	private GameDevice() {
	}

	/** Prepares the phone, then starts the game as the phone does. */
	static ActivityController<GameActivity> launch() throws IOException {
		prepare();
		return Robolectric.buildActivity(GameActivity.class).setup();
	}

	static void prepare() throws IOException {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		memoryInfo.totalMem = 2048L * 1024 * 1024;
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/ralbevan.childrenpiramid");
		obbDir.mkdirs();
		Files.copy(OBB.toPath(), new File(obbDir, OBB_NAME).toPath(), StandardCopyOption.REPLACE_EXISTING);

		sounds.clear();
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
			sounds.add(dataSource);
			return new ShadowMediaPlayer.MediaInfo(SOUND_LENGTH, 0);
		});

		// a new process: the game's static state starts afresh
		GameView.expansionFile = null;
		GameView.CurrentScreenType = 100;
		GameView.current_level_num = 0;
		GameView.select_level_part = 0;
		GameView.BukvyType = 0;
	}

	/** Lets ms pass for the game's timer threads and for the main looper's clock. */
	static void wait(int ms) {
		long end = System.currentTimeMillis() + ms;
		Looper looper = Looper.getMainLooper();
		while (System.currentTimeMillis() < end) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
			shadowOf(looper).idleFor(Duration.ofMillis(20));
		}
		shadowOf(looper).idle();
	}

	/** The expansion-file sound that a data source plays, or null. */
	static String soundName(DataSource dataSource) throws IOException {
		try (ZipFile zip = new ZipFile(OBB)) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				String name = entries.nextElement().getName();
				android.content.res.AssetFileDescriptor fd = GameView.expansionFile.getAssetFileDescriptor(name);
				if (fd != null && name.startsWith("sounds/")
						&& DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()).equals(dataSource)) {
					return name.substring("sounds/".length(), name.length() - ".mp3".length());
				}
			}
		}
		return null;
	}

	/** The names of the expansion-file sounds played so far, in order. */
	static List<String> soundNames() throws IOException {
		List<String> names = new ArrayList<String>();
		for (DataSource dataSource : sounds) {
			String name = soundName(dataSource);
			if (name != null) {
				names.add(name);
			}
		}
		return names;
	}
}
