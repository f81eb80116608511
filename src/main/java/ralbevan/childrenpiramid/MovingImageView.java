/*
 * A draggable picture that is matched to a target ShadowImageView. setImageBitmap builds a
 * one-bit-per-pixel mask, so touches count only on drawn pixels. A touch on a transparent pixel
 * gives way to any other moving object under it. Before it is placed, dragging moves the view,
 * clamped to the screen. When its centre comes within 10 dp of the target's centre, it snaps onto
 * the target, becomes placed and reports to GameView.CheckCompleteLevel. Once placed, a tap
 * replays the item's name. returnToDock slides it back to its dock point. The bitmap is recycled
 * on detach.
 */
package ralbevan.childrenpiramid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class MovingImageView extends View implements View.OnTouchListener {
	public MovingImageView(Context context, GameView parent) {
		super(context);
		mGameView = parent;
		isSetOnPosition = false;
		setOnTouchListener(this);
		currentAngle = 0f;
		}
	GameView mGameView;
	/**
	 * Drawn stretched to the view's current width and height.
	 */
	Bitmap bitmap;

	float mLastTouchX = 0.f;
	float mLastTouchY = 0.f;
	public boolean isSetOnPosition;
	int invisiblePointsNum = 0;

	/**
	 * Count of non-transparent pixels, recomputed by each setImageBitmap call.
	 */
	int visiblePoints = 0;
	float currentAngle = 0f;

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		if (bitmap != null) {
			Rect drawRect = new Rect(0, 0, getWidth(), getHeight());
			// The canvas is rotated about the view centre, then restored so the rotation does not
			// carry over to later drawing.
			if (currentAngle != 0f) {
				canvas.save();
				canvas.rotate(currentAngle, getWidth()/2, getHeight()/2);
				canvas.drawBitmap(bitmap, null, drawRect, paint);
				canvas.restore();
			}
			else canvas.drawBitmap(bitmap, null, drawRect, paint);
		}
	}
	/**
	 * Bitmap size scaled by bitmapiMul and truncated to whole pixels.
	 */
	public int getBitmapWidth() {
		return (int)(bitmap.getWidth() * bitmapiMul);
	}
	public int getBitmapHeight() {
		return (int)(bitmap.getHeight() * bitmapiMul);
	}
	float bitmapiMul = 1;
	public void setBitmapiMul(float imul) {
		bitmapiMul = imul;
	}
	public void setAngle(float angle) {
		currentAngle = angle;
		invalidate();
	}
	public float getAngle() {
		return currentAngle;
	}

	public int getVisiblePoints() {
		return visiblePoints;
	}

	/**
	 * Counts visible pixels column by column (x outer, y inner) and returns the pointNum-th one,
	 * counting from 1, scaled to view size. For a bitmap 100 wide drawn 200 wide, pixel x 30
	 * becomes 60. A pointNum of 0 or above the count gives (0,0).
	 */
	public Point getVisiblePoint(int pointNum) {
		int visiblePoints = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				int itemOfMask = bitmap.getWidth()*y + x;
				int posOfMask = itemOfMask/32;
				int bitOfMask = itemOfMask%32;
				if ((maskOfBitmap[posOfMask] & (1<<bitOfMask)) != 0)
				{
					visiblePoints++;
					if (visiblePoints == pointNum) return new Point((int)(x / (bitmap.getWidth()/(float)getWidth())), (int)(y / (bitmap.getHeight()/(float)getHeight())));
				}
			}
		}
		return new Point(0,0);
		}
	public boolean isVisiblePoint(int x, int y) {
		// View coordinates are divided by bitmapiMul to reach bitmap pixels, the row whole before it
		// is multiplied by the width; a point beside the bitmap or an index outside the mask counts
		// as not visible.
		if (x < 0 || y < 0 || (int)(x/bitmapiMul) >= bitmap.getWidth()) return false;
		int itemOfMask = (int)(y/bitmapiMul) * bitmap.getWidth() + (int)(x/bitmapiMul);
		// For example, with a bitmap 50 wide, bitmapiMul 2 and a touch at (10,7), the index is
		// 3·50+5 = 155, which is word 4, bit 27.
		int posOfMask = itemOfMask/32;
		int bitOfMask = itemOfMask%32;
		if (posOfMask < 0 || posOfMask >= maskOfBitmap.length) return false;
		if ((maskOfBitmap[posOfMask] & (1<<bitOfMask)) != 0) return true;
		else return false;
		}
	public Bitmap getBitmap() {
		return bitmap;
	}
	/**
	 * The mask has one int per 32 pixels plus one. For example, a 64×64 bitmap has 4096 pixels and
	 * gets 129 ints. A pixel is counted when its alpha byte is nonzero.
	 */
	public void setImageBitmap(Bitmap bmp) {
		bitmap = bmp;
		
		visiblePoints = 0;
		
		int max_pos = bitmap.getWidth() * bitmap.getHeight();
		maskOfBitmap = new int[max_pos/32 + 1];
		for (int i=0; i<maskOfBitmap.length; i++) {
			maskOfBitmap[i] = 0;
		}
		int[] pixels = new int[max_pos];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if ((pixels[bitmap.getWidth()*y + x] & 0xFF000000) != 0) {
					visiblePoints++;

					// Row-major index y·width+x, the same layout isVisiblePoint and
					// getVisiblePoint read back.
					int itemOfMask = bitmap.getWidth()*y + x;
					int posOfMask = itemOfMask/32;
					int bitOfMask = itemOfMask%32;
					maskOfBitmap[posOfMask] |= (1<<bitOfMask);
				}
			}
		}
	}

	public void setImageBitmap(Bitmap bmp, float iMul) {
		setImageBitmap(bmp);
		setBitmapiMul(iMul);
	}
	
	public ShadowImageView mClearObject;	//Must be linked to an object.
	/**
	 * Identifies this item to GameView.playItemName and CheckCompleteLevel.
	 */
	public  int  			mObjectNumber;

	// one bit per pixel, set where the pixel is not fully transparent
	int[] maskOfBitmap = null;

	/**
	 * Parent-layout position that returnToDock moves the view back to.
	 */
	public void setDockPoint(float x, float y) {
		dockPointX = x;
		dockPointY = y;
	}
	
	void touchAnimation() {
		// Grows the view by 20% about its centre over 200 ms as touch feedback.
		ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, getWidth()/2, getHeight()/2);
		animation.setDuration(200);
		animation.setRepeatMode(Animation.REVERSE);
		startAnimation(animation);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (isSetOnPosition)
		{
			// A placed object reacts to taps only while GameView.CurrentScreenType is 1.
			if (GameView.CurrentScreenType != 1) return false;
			if (event.getAction() == MotionEvent.ACTION_DOWN) if (isVisiblePoint((int)event.getX(), (int)event.getY()))
			{
				// The placed view sits exactly on its target, so the target's left and top plus
				// the touch offset give the touch point in parent coordinates. The name plays only
				// when no moving object lies under that point.
				if (!mGameView.isHasMovingObjectAtPoint(
						new Point((int)(mClearObject.getLeft()+event.getX()), (int)(mClearObject.getTop()+event.getY())))) {
					mGameView.playItemName(mObjectNumber);
					touchAnimation();
				}
			}
		}
		else
		{
			boolean handled = false;
			final float fX = this.getLeft() + event.getX();
			final float fY = this.getTop() + event.getY();
	
			switch (event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					// On a transparent pixel the touch is left unhandled if another moving object
					// lies under the point built from the target's position plus the touch offset.
					// Otherwise the drag starts anyway.
					if (!isVisiblePoint((int)event.getX(), (int)event.getY()))
					{
						if (mGameView.isHasMovingObjectAtPoint( 
									new Point((int)(mClearObject.getLeft()+event.getX()),
												(int)(mClearObject.getTop()+event.getY()))))
							break;
					}
					bringToFront();
					mLastTouchX = fX;
					mLastTouchY = fY;
					handled = true;
					break;
	
				case MotionEvent.ACTION_MOVE:
					// fX and fY are in parent coordinates, so the view shifts by the finger's
					// movement since the last event. With left 100 and the finger going from 150
					// to 165, iX becomes 115.
					int iX = (int)(getLeft() - (mLastTouchX - fX));
					int iY = (int)(getTop() - (mLastTouchY - fY));
					
					mLastTouchX = fX;
					mLastTouchY = fY;
	
					float iImageWidth  = getWidth();
					float iImageHeight = getHeight();
	
					// Clamped so the whole view stays within the display width and the game view
					// height.
					if(iX < 0) iX = 0;
					if(iX + iImageWidth >= mGameView.Owner.getViewWidth()) iX = (int)(mGameView.Owner.getViewWidth() - iImageWidth);
	
					if(iY < 0) iY = 0;
					if(iY + iImageHeight >= mGameView.Owner.getViewHeight()) iY = (int)(mGameView.Owner.getViewHeight() - iImageHeight);
	
					mGameView.setBounds(this, iX, iY, iX + iImageWidth, iY + iImageHeight);
					
					// 10 dp in pixels is the half-size of a square around the target centre. At
					// density 2 that is 20 px, so the view's centre must fall inside a 40×40 px
					// square.
					float delta = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
					RectF check_rect = new RectF(mClearObject.getLeft() + (mClearObject.getRight() - mClearObject.getLeft())/2 - delta,
									  mClearObject.getTop() + (mClearObject.getBottom() - mClearObject.getTop())/2 - delta,
									  mClearObject.getLeft() + (mClearObject.getRight() - mClearObject.getLeft())/2 + delta,
									  mClearObject.getTop() + (mClearObject.getBottom() - mClearObject.getTop())/2 + delta
							);
					
					if (check_rect.contains( getLeft() + (getRight() - getLeft())/2,
									getTop() + (getBottom() - getTop())/2)) {
						touchAnimation();
						mGameView.SmallClick();
						isSetOnPosition = true;
						// Snaps to the target's exact bounds, discarding the offset left by the
						// drag.
						mGameView.setBounds(this,
								mClearObject.getLeft(),
								mClearObject.getTop(),
								mClearObject.getRight(),
								mClearObject.getBottom());
						// Reported after isSetOnPosition is set, so later touches take the placed
						// branch.
						mGameView.CheckCompleteLevel(mObjectNumber);
						}
					handled = true;
					break;
			}
			return handled;
		}
		return false;
	} 

	float dockPointX = 0, dockPointY = 0;
	public void returnToDock() {
		TranslateAnimation animation = 
				new TranslateAnimation(0f, dockPointX - getLeft(), 0f, dockPointY - getTop());
		animation.setDuration(200);
		animation.setAnimationListener(new Animation.AnimationListener() {
			 @Override
			 public void onAnimationStart(Animation animation) {}
			@Override
			 public void onAnimationEnd(Animation animation) {
				clearAnimation();
				mGameView.setBounds(MovingImageView.this, dockPointX, dockPointY, dockPointX + getWidth(), dockPointY + getHeight());
				}
			@Override
			 public void onAnimationRepeat(Animation animation) {}
		 });
		startAnimation(animation);
	}	

    public void recycleBitmap(Bitmap b) {
        if (b != null && !b.isRecycled()) {
            b.recycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Once detached, the bitmap is recycled and dropped, so onDraw draws nothing. Reuse needs
        // a new setImageBitmap call.
        recycleBitmap(bitmap);
        bitmap = null;
    }
}
