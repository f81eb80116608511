/*
 * Drags a symbol tile around the game area and snaps it onto a free target shadow with the same
 * symbol once the tile's center comes within a small square around that shadow's center. Touch
 * points are turned into parent coordinates, each move is clamped to the owner view's size, and
 * every placement goes through mGameView.setBounds. When the matched shadow belongs to another
 * tile, the two tiles swap shadows so this tile takes that slot. Lifting the finger without a
 * match sends the tile back to its dock.
 */
package ralbevan.childrenpiramid;

import android.content.Context;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class SymbolImageView extends MovingImageView {
    /**
     * Tiles with equal values here are interchangeable: each may settle on any unplaced shadow of
     * the same symbol.
     */
    int symbol;

    public SymbolImageView (Context context, GameView gameView, int symbolNumber) {
        super(context, gameView);

        symbol = symbolNumber;
    }

    public boolean onTouch(View arg0, MotionEvent event) {
        boolean result = true;

        // Once placed, the tile no longer drags, and touches go to the parent class.
        if (isSetOnPosition) {
            return super.onTouch(arg0, event);
        }

        // Event coordinates are relative to this view, which moves while dragging, so adding left
        // and top gives parent coordinates that stay comparable between events.
        float x = getLeft() + event.getX();
        float y = getTop() + event.getY();

        RectF check_rect;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                bringToFront();
                // Remember where we started
                mLastTouchX = x;
                mLastTouchY = y;
                mGameView.playItemName(mObjectNumber);
                break;
            case MotionEvent.ACTION_MOVE:
                // Calculate the new position
                int newX = (int) (getLeft() - (mLastTouchX - x));
                int newY = (int) (getTop() - (mLastTouchY - y));
                // Remember this touch position for the next move event
                mLastTouchX = x;
                mLastTouchY = y;


                float lx = getWidth();
                float ly = getHeight();

                // Keeps the whole tile on screen; e.g. view width 900, tile width 150, newX 800 is
                // pulled back to 750.
                if (newX < 0) newX = 0;
                if ((newX + lx) >= GameView.Owner.getViewWidth()) newX = (int) (GameView.Owner.getViewWidth() - lx);
                if (newY < 0) newY = 0;
                if ((newY + ly) >= GameView.Owner.getViewHeight()) newY = (int) (GameView.Owner.getViewHeight() - ly);

                mGameView.setBounds(this, newX, newY, newX + lx, newY + ly);

                // snapping tolerance of 10dp around the target center
                float delta = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                // Each entry is cast to SymbolImageView, so the list must hold only these tiles;
                // this tile is checked too and matches its own shadow.
                for (int i = 0; i < mGameView.ListObjects.length; i++ ){
                    SymbolImageView currentSymbolImageView = (SymbolImageView)mGameView.ListObjects[i];
                    if (currentSymbolImageView.symbol != symbol || currentSymbolImageView.isSetOnPosition) continue;

                    // Square of side 2 × delta centered on the candidate shadow's center.
                    check_rect = new RectF(
                            currentSymbolImageView.mClearObject.getLeft()+(currentSymbolImageView.mClearObject.getRight()-currentSymbolImageView.mClearObject.getLeft())/2-delta,
                            currentSymbolImageView.mClearObject.getTop()+(currentSymbolImageView.mClearObject.getBottom()-currentSymbolImageView.mClearObject.getTop())/2-delta,
                            currentSymbolImageView.mClearObject.getLeft()+(currentSymbolImageView.mClearObject.getRight()-currentSymbolImageView.mClearObject.getLeft())/2+delta,
                            currentSymbolImageView.mClearObject.getTop()+(currentSymbolImageView.mClearObject.getBottom()-currentSymbolImageView.mClearObject.getTop())/2+delta
                    );
                    if (check_rect.contains(getLeft() + (getRight() - getLeft()) / 2,
                            getTop() + (getBottom() - getTop()) / 2)) {
                        // Swapping gives the other tile this tile's shadow, so it still has a free
                        // target of the same symbol.
                        if (currentSymbolImageView != this) {
                            // change ShadowImageView
                            ShadowImageView tmpClearObject = currentSymbolImageView.mClearObject;
                            currentSymbolImageView.mClearObject = mClearObject;
                            mClearObject = tmpClearObject;
                        }
                        touchAnimation();
                        mGameView.SmallClick();
                        isSetOnPosition = true;
                        // Snaps exactly onto the shadow's bounds, not just near its center.
                        mGameView.setBounds(this, mClearObject.getLeft(), mClearObject.getTop(), mClearObject.getRight(), mClearObject.getBottom());
                        mGameView.CheckCompleteLevelWithGoodSound(mObjectNumber);
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The tile goes back only if it was never placed during the drag.
                if (!isSetOnPosition) returnToDock();
                result = false;
                break;
            }
            default:
                result = false;
        }
        return result;
    }
}
