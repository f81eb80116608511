/*
 * Hosts the game full screen: it keeps the screen on while visible, loads banner and interstitial
 * ads unless a purchase flag saved in shared preferences is set, and plays sound resources. After
 * creation it posts GameView.StartView to the view. GameLayout overlays are then stacked over the
 * game view with show and hide animations. The wake lock is taken in onCreate and onResume and
 * dropped in onStop. The ads are built once in onCreate. The gameLayout field always names the
 * overlay most recently added.
 */
package ralbevan.childrenpiramid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class GameActivity extends Activity {
	/**
	 * Name of the private preferences file that the purchase flag is read from.
	 */
	static String SHARED_PREFS_NAME="SETTINGS";
	/**
	 * Found in onCreate and given this activity as Owner, so the view and its overlays can call
	 * back for sounds, sizes and stage changes.
	 */
	public GameView MyGameView = null;
	MediaPlayer mp;
	PowerManager pm = null;
	PowerManager.WakeLock wl = null;
	InterstitialAd mInterstitialAd;
	boolean isPurchased = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.FullscreenTheme);
		super.onCreate(savedInstanceState);

		PreferenceManager.getDefaultSharedPreferences(this);
		
		getSystemService(VIBRATOR_SERVICE);
		    
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Full wake lock, so the screen does not dim or turn off while the game is visible.
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
		// acquired in onCreate and onResume, released once in onStop
		wl.setReferenceCounted(false);
		wl.acquire();
		try {     
			setContentView(R.layout.activity_game);
			
			MyGameView = findViewById(R.id.game_view);
			MyGameView.Owner = this;
			
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);

			SharedPreferences GameSettings = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
			// A missing key reads as false, so ads are shown until the flag has been stored as
			// true.
			isPurchased = GameSettings.getBoolean(getString(R.string.purchased_key), false);
			
			if (!isPurchased) {

				// Initialised before either ad request below is built and loaded.
				MobileAds.initialize(this, "ADMOB_APP_ID");
				
				AdView mAdView = findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder()
						.build();
				
				mAdView.loadAd(adRequest);
				
				mInterstitialAd = new InterstitialAd(this);
				mInterstitialAd.setAdUnitId("ADMOB_INTERSTITIAL_UNIT_ID");
				
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
				// Each time the interstitial is closed a new request is loaded, so another ad is
				// ready for the next showing.
				mInterstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						mInterstitialAd.loadAd(new AdRequest.Builder().build());
					}
				});
			}
			else {
				// Purchased: the whole ad container is hidden instead of loading ads.
				HideAdmobPanel();
			}
			
		} catch(Exception e) {
			Log.d("MY_TEST_LOG", e.getMessage());
		}		
	}
	
    /**
     * Turns edge coordinates into margins plus a size, truncating each float; e.g. left 10.7,
     * right 110.2 gives leftMargin 10 and width 99.
     */
    public void setBounds(View image, float left, float top, float right, float bottom) {
    	  RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    	  lp.leftMargin = (int)left;
    	  lp.topMargin = (int)top;
    	  lp.width = (int)(right - left);
    	  lp.height = (int)(bottom - top);
    	  image.setLayoutParams(lp);
    }	
	public void Play(int resource_id) {
		
		try {
			// A new player is created on every call and releases itself once played, so sounds may
			// overlap; a failed create or start is ignored.
			mp=MediaPlayer.create(this, resource_id);
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
			mp.start();
		}catch(Exception e) {
		}
	}
	public void HideAdmobPanel() {
		// GONE rather than INVISIBLE, so the container also gives up its layout space.
		findViewById(R.id.relativeLayoutAds).setVisibility(View.GONE);
	}
	@Override
	protected void onPause() {
		// Stops the view's stars thread, if one is running, when the activity loses the
		// foreground.
		if (MyGameView != null) {
			if (MyGameView.showStarsThread != null) {
				MyGameView.showStarsThread.interrupt();
				}
			}
	    super.onPause();
		}
	protected void onStop() {
		// The lock is not reference counted, so this single release undoes any number of acquire
		// calls made before it.
		wl.release();
	    super.onStop();
		}
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
	    super.onPostCreate(savedInstanceState);
	    // Queued on the view so StartView runs after onPostCreate returns, not during activity
	    // creation.
	    MyGameView.post(new Runnable() {
	        public void run() {
				MyGameView.StartView();
	            }
	        });
		}
	@Override
	protected void onResume() {
	    super.onResume();
		wl.acquire();
		}
	@Override
	protected void onDestroy() {
	    super.onDestroy();
		}
	public GameLayout gameLayout = null;
	/**
	 * Only levelType 0 builds an overlay (an ExitScreen). Any other value leaves gameLayout null
	 * and adds nothing.
	 */
	public void StartNextStage(final int levelType) {
		final GameLayout prevGameLayout = gameLayout;
		gameLayout = null;
		switch (levelType) {
		case 0:
			gameLayout = new ExitScreen(this);
			break;
	     	default:
	     		break;
		}
		if (gameLayout != null) {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT,
			RelativeLayout.LayoutParams.MATCH_PARENT );
			gameLayout.setLayoutParams(layoutParams);
			// The new overlay is added above the existing children before the old one is removed,
			// so both are on screen while it animates in.
			MyGameView.addView(gameLayout);
			gameLayout.StartView();
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.show);
			animation.setAnimationListener(new Animation.AnimationListener() {
			 @Override
			 public void onAnimationStart(Animation animation) {
			 }
			@Override
			 public void onAnimationEnd(Animation animation) {
			 // The previous overlay is removed only once the new one has finished its show
			 // animation.
			 if (prevGameLayout != null) MyGameView.removeView(prevGameLayout);
			}
			@Override
			 public void onAnimationRepeat(Animation animation) {
			 }
			});
			gameLayout.startAnimation(animation);
		}
	}
	/**
	 * Does nothing when no overlay is shown. Otherwise the overlay stays attached and referenced
	 * until its hide animation ends.
	 */
	public void returnToMenu(boolean is_stop_sound) {
		if (gameLayout != null){
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.hide);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					MyGameView.removeView(gameLayout);
					gameLayout = null;
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			gameLayout.startAnimation(animation);
		}
	}
	/**
	 * Height comes from the game view itself, while the width below comes from the whole display.
	 */
	public int getViewHeight() {
		return MyGameView.getHeight();
	}
	public int getViewWidth() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}
	class PInfo {
		private String appname = "";
		private String pname = "";
		private String versionName = "";
		private int versionCode = 0;
	}
}
