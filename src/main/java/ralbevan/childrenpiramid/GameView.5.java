package ralbevan.childrenpiramid;

import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import java.util.Random;

public class GameView extends RelativeLayout {
    static GameActivity Owner;
    public static Random mRnd = new Random();

    Point maxSize;

    public void setVozdushnyjShar2Up(final AnimatedImageView imageView, int StartOffset)
     {
	    // flakes must be set and non-empty before any path method runs; nextInt throws on a zero
	    // length and a null array fails on access.
	    int resNum = mRnd.nextInt(flakes.length);
	    imageView.setBackgroundResource(flakes[resNum]);

	    AnimationDrawable babochkaAnimation = (AnimationDrawable) imageView.getBackground();
	    babochkaAnimation.start();

	    int posX1 = mRnd.nextInt(Owner.getViewWidth());
	    // Horizontal drift is drawn from [-width/6, width/6). Example: width 600 gives posX2
	    // between posX1-100 and posX1+99. getViewWidth() must be at least 3, or nextInt gets a
	    // zero bound and throws.
	    int posX2 = posX1 + mRnd.nextInt(Owner.getViewWidth()/3) - Owner.getViewWidth()/6;

	    // Starts the view just below the bottom edge, centred on posX1; the upward travel of
	    // height plus twice the sprite height carries it fully past the top before the loop
	    // restarts.
	    setBounds(imageView, posX1-((float)maxSize.x)/2, Owner.getViewHeight(), posX1+((float)maxSize.x)/2, Owner.getViewHeight() + maxSize.y);

	    TranslateAnimation animation = new TranslateAnimation(0, (float)(posX2-posX1),
				    0, (float)(-Owner.getViewHeight()-maxSize.y*2));
	    animation.setAnimationListener(new Animation.AnimationListener() {
		    @Override
		    public void onAnimationStart(Animation animation) { }

		    @Override
		    public void onAnimationRepeat(Animation animation) { }

		    @Override
		    public void onAnimationEnd(Animation anima) {
			    // Restarting only while the view still holds an animation lets a caller stop the
			    // loop by clearing the view's animation; otherwise each end schedules a fresh
			    // flight forever.
			    Animation animation = imageView.getAnimation();
			    if (animation != null)
				    setVozdushnyjShar2Up(imageView, 0);
		    }
	    });
	    animation.setDuration(mRnd.nextInt(3000) + 6000);
	    // The start offset applies only to the first flight; restarts from onAnimationEnd pass 0
	    // so the sprites stagger once and then loop back to back.
	    animation.setStartOffset(StartOffset);
	    imageView.startAnimation(animation);
    }

    // Медуза
    int[] flakes = null;
    int[] flakes2 = null;
    public void setMeduzaPath(final AnimatedImageView imageView) {
	    // flakes and flakes2 are indexed with the same resNum, so flakes2 must be at least as long
	    // and its entries must pair with flakes by position.
	    int resNum = mRnd.nextInt(flakes.length);
	    imageView.setImageResource(flakes[resNum]);
	    imageView.setBackgroundResource(flakes2[resNum]);

	    // The background must be an AnimationDrawable resource; any other drawable makes this cast
	    // throw.
	    AnimationDrawable babochkaAnimation = (AnimationDrawable) imageView.getBackground();
	    babochkaAnimation.start();

	    int posX1 = mRnd.nextInt(Owner.getViewWidth());
	    int posX2 = posX1 + mRnd.nextInt(Owner.getViewWidth()/3) - Owner.getViewWidth()/6;

	    int Rnd = mRnd.nextInt(2);
	    // Random 50/50 mirroring so the sprite does not always face the same way.
	    imageView.setHorizontalReverse(Rnd != 1);

	    setBounds(imageView, posX1-((float)maxSize.x)/2, Owner.getViewHeight(), posX1+((float)maxSize.x)/2, Owner.getViewHeight() + maxSize.y);

	    TranslateAnimation animation = new TranslateAnimation(0, (float)(posX2-posX1),
			    0, (float)(-Owner.getViewHeight()-maxSize.y*2));
	    animation.setAnimationListener(new Animation.AnimationListener() {
		    @Override
		    public void onAnimationStart(Animation animation) { }

		    @Override
		    public void onAnimationRepeat(Animation animation) { }

		    @Override
		    public void onAnimationEnd(Animation animation) {
			    Animation animation2 = imageView.getAnimation();
			    if (animation2 != null)
				    setMeduzaPath(imageView);
		    }
	    });
	    animation.setDuration(mRnd.nextInt(3000) + 10000);
	    imageView.startAnimation(animation);
    }

	public void setRaketaUp(final AnimatedImageView imageView, int StartOffset)
	{
		int resNum = mRnd.nextInt(flakes.length);
		imageView.setImageResource(flakes[resNum]);

		int posX1 = mRnd.nextInt(Owner.getViewWidth());
		// Narrower drift than the other upward paths: [-width/10, width/10). getViewWidth() must
		// be at least 5, or nextInt gets a zero bound.
		int posX2 = posX1 + mRnd.nextInt(Owner.getViewWidth() / 5) - Owner.getViewWidth() / 10;

		setBounds(imageView, posX1 - ((float) maxSize.x) / 2, Owner.getViewHeight(), posX1 + ((float) maxSize.x) / 2, Owner.getViewHeight() + maxSize.y);

		TranslateAnimation animation = new TranslateAnimation(0, (float) (posX2 - posX1),
				0, (float) (-Owner.getViewHeight() - maxSize.y * 2));
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Animation animation2 = imageView.getAnimation();
				if (animation2 != null)
					setRaketaUp(imageView, 0);
			}
		});
		// Duration is 3000 to 5999 ms, the fastest of the upward paths.
		animation.setDuration(mRnd.nextInt(3000) + 3000);
		animation.setStartOffset(StartOffset);
		imageView.startAnimation(animation);
	}

    public void setParovozikPath(final AnimatedImageView imageView1, final AnimatedImageView imageView2) {
	    int resNum = mRnd.nextInt(flakes.length);
	    imageView1.setImageResource(flakes[resNum]);
        imageView2.setBackgroundResource(flakes2[resNum]);

        AnimationDrawable babochkaAnimation = (AnimationDrawable) imageView2.getBackground();
        babochkaAnimation.start();

        // posY stays within [maxSize.y/2, height - maxSize.y/2), keeping the whole sprite on
        // screen vertically; the view height must exceed maxSize.y.
        int posY = mRnd.nextInt(Owner.getViewHeight() - maxSize.y) + maxSize.y/2;
        int typeStart = mRnd.nextInt(2);
        // Start and end lie one sprite width outside opposite edges, so the sprite enters and
        // leaves fully off screen; typeStart picks the direction.
        int tmpX = (typeStart == 1) ? (-maxSize.x) : (Owner.getViewWidth() + maxSize.x);
        int tmpX2 = (typeStart == 1) ? (Owner.getViewWidth() + maxSize.x) : (-maxSize.x);

        imageView1.setHorizontalReverse(typeStart != 1);
        imageView2.setHorizontalReverse(typeStart != 1);

        setBounds(imageView1, tmpX - ((float) maxSize.x) / 2, posY - ((float) maxSize.y) / 2, tmpX + ((float) maxSize.x) / 2, posY + ((float) maxSize.y) / 2);
        setBounds(imageView2, tmpX - ((float) maxSize.x) / 2, posY - ((float) maxSize.y) / 2, tmpX + ((float) maxSize.x) / 2, posY + ((float) maxSize.y) / 2);

	    // One animation object drives both views so the image and its animated background move in
	    // lockstep; the end callback restarts the pair once, keyed off imageView1.
	    TranslateAnimation animation = new TranslateAnimation(0, (float) (tmpX2 - tmpX),
			    0, 0);
	    animation.setAnimationListener(new Animation.AnimationListener() {
		    @Override
		    public void onAnimationStart(Animation animation) { }

		    @Override
		    public void onAnimationRepeat(Animation animation) { }

		    @Override
		    public void onAnimationEnd(Animation animation) {
			    Animation animation2 = imageView1.getAnimation();
			    if (animation2 != null)
				    setParovozikPath(imageView1, imageView2);
		    }
	    });
	    animation.setDuration(mRnd.nextInt(2000) + 6000);
	    imageView1.startAnimation(animation);
	    imageView2.startAnimation(animation);
    }

    public void setKometaPath(final AnimatedImageView imageView) {
	    int resNum = mRnd.nextInt(flakes.length);
	    imageView.setBackgroundResource(flakes[resNum]);

	    AnimationDrawable babochkaAnimation = (AnimationDrawable) imageView.getBackground();
	    babochkaAnimation.start();

	    // Unlike the plane paths, the comet's start and end heights use the full view height, so
	    // part of the sprite may sit off the top or bottom edge.
	    int posY1 = mRnd.nextInt(Owner.getViewHeight());
	    int posY2 = mRnd.nextInt(Owner.getViewHeight());
	    int typeStart = mRnd.nextInt(2);
	    int tmpX = (typeStart == 1) ? (-maxSize.x) : (Owner.getViewWidth() + maxSize.x);
	    int tmpX2 = (typeStart == 1) ? (Owner.getViewWidth() + maxSize.x) : (-maxSize.x);

	    setBounds(imageView, tmpX - maxSize.x / 2, posY1 - ((float) maxSize.y) / 2, tmpX + maxSize.x / 2, posY1 + ((float) maxSize.y) / 2);

	    // Рассчитываем угол
	    float tmpAngle = (float)((Math.atan2(posY2-posY1, tmpX2-tmpX) / Math.PI) * 180) + 180;
	    // The extra 180 degrees turns the sprite to face along the travel direction; atan2 uses
	    // the signed dx, so a right-to-left pass gives about 0 and a left-to-right pass about 180
	    // before this offset.
	    imageView.setRotation(tmpAngle);

	    TranslateAnimation animation = new TranslateAnimation(0, (float) (tmpX2 - tmpX),
			    0, (float) (posY2 - posY1));
	    animation.setAnimationListener(new Animation.AnimationListener() {
		    @Override
		    public void onAnimationStart(Animation animation) { }

		    @Override
		    public void onAnimationRepeat(Animation animation) { }

		    @Override
		    public void onAnimationEnd(Animation animation) {
			    Animation animation2 = imageView.getAnimation();
			    if (animation2 != null)
				    setKometaPath(imageView);
		    }
	    });
	    animation.setDuration(mRnd.nextInt(4000) + 8000);
	    imageView.startAnimation(animation);
    }

    public void setSamoletikPath(final AnimatedImageView imageView) {
	    int resNum = mRnd.nextInt(flakes.length);
	    imageView.setBackgroundResource(flakes[resNum]);

	    AnimationDrawable babochkaAnimation = (AnimationDrawable) imageView.getBackground();
	    babochkaAnimation.start();

	    // Height range excludes the bottom sprite height; the view height must exceed maxSize.y or
	    // nextInt throws.
	    int posY1 = mRnd.nextInt(Owner.getViewHeight()-maxSize.y);
	    int posY2 = mRnd.nextInt(Owner.getViewHeight()-maxSize.y);
	    int typeStart = mRnd.nextInt(2);
	    int tmpX = (typeStart == 1) ? (-maxSize.x) : (Owner.getViewWidth()+maxSize.x);
	    int tmpX2 = (typeStart == 1) ? (Owner.getViewWidth()+maxSize.x) : (-maxSize.x);

	    setBounds(imageView, tmpX - maxSize.x / 2, posY1 - ((float) maxSize.y) / 2, tmpX + maxSize.x / 2, posY1 + ((float) maxSize.y) / 2);

	    imageView.setHorizontalReverse(typeStart != 1);

	    // Рассчитываем угол
	    float tmpAngle = (float)((Math.atan2(posY2-posY1, Math.abs(tmpX2-tmpX)) / Math.PI) * 180);
	    imageView.setRotation(tmpAngle);

	    TranslateAnimation animation = new TranslateAnimation(0, (float) (tmpX2 - tmpX),
			    0, (float) (posY2 - posY1));
	    animation.setAnimationListener(new Animation.AnimationListener() {
		    @Override
		    public void onAnimationStart(Animation animation) { }

		    @Override
		    public void onAnimationRepeat(Animation animation) { }

		    @Override
		    public void onAnimationEnd(Animation animation) {
			    Animation animation2 = imageView.getAnimation();
			    if (animation2 != null)
				    setSamoletikPath(imageView);
		    }
	    });
	    animation.setDuration(mRnd.nextInt(4000) + 8000);
	    imageView.startAnimation(animation);
    }

    public void setSamoletPath(final AnimatedImageView imageView) {
	    int resNum = mRnd.nextInt(flakes.length);
	    imageView.setImageResource(flakes[resNum]);

	    int posY1 = mRnd.nextInt(Owner.getViewHeight()-maxSize.y);
	    int posY2 = mRnd.nextInt(Owner.getViewHeight()-maxSize.y);
	    int typeStart = mRnd.nextInt(2);
	    int tmpX = (typeStart == 1) ? (-maxSize.x) : (Owner.getViewWidth()+maxSize.x);
	    int tmpX2 = (typeStart == 1) ? (Owner.getViewWidth()+maxSize.x) : (-maxSize.x);

	    setBounds(imageView, tmpX - maxSize.x / 2, posY1 - ((float) maxSize.y) / 2, tmpX + maxSize.x / 2, posY1 + ((float) maxSize.y) / 2);

	    imageView.setHorizontalReverse(typeStart != 1);

	    // Рассчитываем угол
	    float tmpAngle = (float)((Math.atan2(posY2-posY1, Math.abs(tmpX2-tmpX)) / Math.PI) * 180);
	    imageView.setRotation(tmpAngle);

	    TranslateAnimation animation = new TranslateAnimation(0, (float) (tmpX2 - tmpX),
			    0, (float) (posY2 - posY1));
	    animation.setAnimationListener(new Animation.AnimationListener() {
		    @Override
		    public void onAnimationStart(Animation animation) { }

		    @Override
		    public void onAnimationRepeat(Animation animation) { }

		    @Override
		    public void onAnimationEnd(Animation animation) {
			    Animation animation2 = imageView.getAnimation();
			    if (animation2 != null)
				    setSamoletPath(imageView);
		    }
	    });
	    animation.setDuration(mRnd.nextInt(4000) + 8000);
	    imageView.startAnimation(animation);
    }

}
