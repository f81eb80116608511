/*
 * Image the player drags onto mClearObject: moves follow the finger but stay on screen, and a
 * release sends it back to its dock. Once its centre lands inside the target it locks, hides
 * itself, puts the picture loaded from the OBB onto the target and asks for a level check.
 */
package ralbevan.childrenpiramid;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class ColorImageView extends MovingImageView {
	String picture;

	public ColorImageView(Context context, GameView gameView,
			String picture) {
		super(context, gameView);
		this.picture = picture;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent me) {
		if (isSetOnPosition)
			return false;
		
        // Positions are turned into parent coordinates because the view moves under the finger, so
        // view-relative values would shift after every move.
        final float x = this.getLeft() + me.getX();
        final float y = this.getTop() + me.getY();
        switch (me.getAction() & MotionEvent.ACTION_MASK) {
        	case MotionEvent.ACTION_DOWN: {
        		bringToFront();
        		mLastTouchX = x;
        		mLastTouchY = y;
        		return true;
    		}
    		
    		case MotionEvent.ACTION_CANCEL:
	        case MotionEvent.ACTION_UP:
        		returnToDock();
        		break;

            case MotionEvent.ACTION_MOVE: {
                // The new corner is the old one shifted by how far the finger moved since the last
                // event.
                final int newX = (int)(this.getLeft() - (mLastTouchX - x)); // новый X изображения
                final int newY = (int)(this.getTop() - (mLastTouchY - y)); // новый Y изображения
                mLastTouchX = x;
                mLastTouchY = y;
                
                float iW = this.getWidth();
                float iH = this.getHeight();
                
                int left = newX < 0 ? 0: newX;
    	        // Clamped to the screen: with a screen 1000 wide and an image 200 wide, newX 900
    	        // becomes 800.
    	        if (left+iW >= GameView.Owner.getViewWidth())
    	        	left = (int) (GameView.Owner.getViewWidth()-iW); // иначе кнопка уедет за экран

    	        int top = newY < 0? 0: newY;
    	        if (top+iH >= GameView.Owner.getViewHeight())
    	        	top = (int) (GameView.Owner.getViewHeight()-iH);
    	        
    	        mGameView.setBounds(this, 
                		left,
                		top,
                		left+iW,
                		top+iH);
                
                RectF check_rect = new RectF(mClearObject.getLeft(), mClearObject.getTop(), 
                		mClearObject.getRight(), mClearObject.getBottom());
	            // Only the image's centre has to fall inside the target's bounds.
	            if (check_rect.contains(
	            		getLeft()+(getRight()-getLeft())/2,
	            		getTop()+(getBottom()-getTop())/2)) {
	            	mGameView.SmallClick();
	            	// Dropping the listener and setting isSetOnPosition stop any further dragging
	            	// of the placed piece.
	            	setOnTouchListener(null);
	            	isSetOnPosition = true;
                    setVisibility(View.INVISIBLE);
                    
                    mClearObject.setImageBitmap(
                    		mGameView.getImageFromObb(picture, ".png"));
    	        	
			    	mGameView.CheckCompleteLevel(mObjectNumber);
	            }
                return true;
            }            
        }
        return false;
	}
}
