/*
 * Base for full-size overlays placed on the game view. The constructor takes the hosting
 * GameActivity as its context. StartView calls StartLevel, which posts a task that scales a
 * 1200×620 design area to the screen and centres it, storing the factor and the Left/Top offsets.
 * It then calls the subclass's LoadLevel, which can place children with setBounds using those
 * values.
 */
package ralbevan.childrenpiramid;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

public abstract class GameLayout extends RelativeLayout {
	protected GameActivity Owner;
	protected Random mRnd = new Random();
	public GameLayout(Context context) {
		super(context);
        // The context must be a GameActivity, or this cast throws a ClassCastException.
        Owner = (GameActivity)context;
        isComplete = false;
	}
	protected boolean VibrationType = true;
	protected boolean BlinkType = true;
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
	public void setBounds(View image, float left, float top, float right, float bottom) {
  	  RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
  	  lp.leftMargin = (int)left;
  	  lp.topMargin = (int)top;
  	  lp.width = (int)(right - left);
  	  lp.height = (int)(bottom - top);
  	  image.setLayoutParams(lp);
  }	
	public void StartView() {
  		try {
  			StartLevel();
		} catch(Exception e) {
			Log.d("MY_TEST_LOG", e.getMessage());
		}
	}
	boolean isComplete = false;
	float Left = 0, Top = 0;
	void StartLevel() {
      // Posted so that the sizes are read after the overlay has been added and laid out.
      post(new Runnable() {
          public void run() {
              float py = Owner.getViewHeight() / 620f;
              float px = Owner.getViewWidth() / 1200f;
              // The smaller factor wins, so the whole design area fits. For a 2400×900 view, px is
              // 2 and py is about 1.452, giving a factor of 1.452, Left about 329 and Top 0.
              if (px < py) screen_factor = px;
              else screen_factor = py;
              bmp_factor = screen_factor;
            
              Left = (Owner.getViewWidth() - bmp_factor*1200)/2;
              Top = (Owner.getViewHeight() - bmp_factor*620)/2;
              LoadLevel();
          }
      });
  }	
	float screen_factor = 1;
	float bmp_factor = 1;
	abstract void LoadLevel();
	/**
	 * Each call goes to Owner.Play, which starts a fresh one-shot player.
	 */
	public void Play(int resource, boolean is_looping) {
  		Owner.Play(resource);
  	}
}
