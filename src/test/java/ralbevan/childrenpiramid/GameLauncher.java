/*
 * Runs the game once under Robolectric as a manual check, not an assertion. It launches through
 * GameDevice and renders the whole window into an ARGB bitmap saved as a PNG. It then prints the
 * screen size, the current screen type, the bounds of each visible child view of GameView and the
 * sounds played so far.
 */
package ralbevan.childrenpiramid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * Starts the game in its host, as the phone does, lets the opening curtain run, writes a
 * screenshot to target/game.png and prints what is on the screen.
 * Run: mvn -B test -Dtest=GameLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
	@After
	public void close() {
		// Pausing and stopping the activity after each run ends the game's stars thread, so it
		// does not carry into the next test.
		GameDevice.close();
	}

	@Test
	public void start() throws Exception {
		GameActivity activity = GameDevice.launch();

		View window = activity.getWindow().getDecorView();
		Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		// Drawing the decor view, not GameView alone, puts everything in the window into the
		// picture, the ad layout included.
		window.draw(new Canvas(screenshot));
		File file = new File("target/game.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		GameView gameView = activity.MyGameView;
		System.out.println("Screen " + window.getWidth() + "x" + window.getHeight() + ", screen type "
				+ GameView.CurrentScreenType + ", screenshot " + file.getAbsolutePath());
		// Reflection visits every declared field of GameView whose type is a View, so a new view
		// field shows up in the listing without changing this loop; setAccessible opens private
		// fields as well.
		for (Field field : GameView.class.getDeclaredFields()) {
			if (View.class.isAssignableFrom(field.getType())) {
				field.setAccessible(true);
				View view = (View) field.get(gameView);
				if (view != null && view.getParent() == gameView && view.getVisibility() == View.VISIBLE) {
					Rect rect = new Rect();
					view.getHitRect(rect);
					System.out.println("  " + field.getName() + " at " + rect.toShortString());
				}
			}
		}
		System.out.println("Sounds played: " + GameDevice.soundNames());
	}
}
