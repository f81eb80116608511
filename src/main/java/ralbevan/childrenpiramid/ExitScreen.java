/*
 * Builds the exit screen: a background, an exit button on the right half of a bottom strip
 * bmp_factor*150 high, and a return button on the left half. Exit plays one of two tracks at
 * random and ends the process when it finishes. Return switches the game view's screen type and
 * goes back to the menu.
 */
package ralbevan.childrenpiramid;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

public class ExitScreen extends GameLayout {
	ImageView exitButton = null;
	ImageView backButton = null;

	public ExitScreen(Context context) {
		super(context);
	}

	void LoadLevel()
	{
		setBackgroundResource(R.drawable.sad_panda);		
		exitButton = new ImageView(Owner);
		exitButton.setImageResource(R.drawable.exit_button);
		setBounds(exitButton,
				Owner.getViewWidth()/2,
				Owner.getViewHeight()-bmp_factor*150,
				Owner.getViewWidth(),
				Owner.getViewHeight()
		);
		exitButton.setScaleType(ImageView.ScaleType.FIT_START);
		exitButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				int[] tracks = {
					R.raw.ya_budu_skuchat,
					R.raw.vozvraschajsja_skoree
				};
				// nextInt(tracks.length) gives 0 or 1, so each track is equally likely.
				Owner.mp = MediaPlayer.create(Owner, tracks[mRnd.nextInt(tracks.length)]);
				Owner.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer player) {
						// выходим из приложения
						android.os.Process.killProcess(android.os.Process.myPid());							
					}
				});
        		Owner.mp.start();
			}
		});
		addView(exitButton);
		
		backButton = new ImageView(Owner);
		backButton.setImageResource(R.drawable.return_to_game_button);
		setBounds(backButton,
				0,
				Owner.getViewHeight()-bmp_factor*150,
				Owner.getViewWidth()/2,
				Owner.getViewHeight()
		);
		backButton.setScaleType(ImageView.ScaleType.FIT_END);
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				Owner.MyGameView.SetCurrentScreenType(100);
				Owner.returnToMenu(true);
			}
		});
		addView(backButton);
		
		// The interstitial shows only if already loaded; nothing is requested here. A purchased game
		// has none.
		if (Owner.mInterstitialAd != null && Owner.mInterstitialAd.isLoaded()) {
			Owner.mInterstitialAd.show();
		}

	}
}
