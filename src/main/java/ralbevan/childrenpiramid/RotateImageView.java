/*
 * Shows a puzzle piece that the player turns by dragging around the view's center until it snaps
 * upright. onDraw draws the bitmap rotated by currentAngle into a square big enough for any angle,
 * scales it by bitmapiMul around centralPoint, and rebuilds maskOfBitmap from that square's
 * non-transparent pixels; isVisiblePoint reads the same mask for hit tests. onTouch turns drags
 * into angle changes. Once the angle comes within 5 degrees of zero, it sets the piece upright,
 * marks it placed and asks GameView to check the level; after that, touches go to the
 * MovingImageView handler.
 */
package ralbevan.childrenpiramid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

//**************************************************************************************************
// RotateImageView
// Image view for puzzles objects with rotation
//
public class RotateImageView extends MovingImageView implements View.OnTouchListener
{
  /**
   * Screen point the bitmap is centered on; stays null until setCentralPoint is called or the
   * first onDraw picks the view's center.
   */
  PointF centralPoint = null;


  //------------------------------------------------------------------------------------------------------------------
  //
  public RotateImageView(Context context, GameView gv )
  {
      super(context, gv);
      // The view handles its own touches through onTouch below.
      setOnTouchListener(this);
  }


  //------------------------------------------------------------------------------------------------------------------
  //
  public void setCentralPoint(float cX, float cY)
  {
    centralPoint = new PointF(cX, cY);
  }

  //------------------------------------------------------------------------------------------------------------------
  //
  @Override
  public boolean isVisiblePoint(int x, int y)
  {
    // Half-diagonal of the bitmap, so the square of side 2*radius holds the bitmap at any angle,
    // e.g. 60x80 gives radius 50 and a 100x100 square, the same size as the mask built in onDraw.
    float radius = (float)Math.sqrt( (bitmap.getHeight()/2.f)*(bitmap.getHeight()/2.f) + (bitmap.getWidth()/2.f)*(bitmap.getWidth()/2.f) );
    // Row width of the mask, truncated to int the same way as the square bitmap built in onDraw,
    // so both use the same layout.
    int obj_size = (int)(2*radius);
    // A point beside the square would reach another row's pixels.
    if (x < 0 || y < 0 || (int)(x/bitmapiMul) >= obj_size)
      return false;
    // Touch coordinates are divided by bitmapiMul to get mask pixels, then flattened row by row;
    // e.g. with obj_size 100 and bitmapiMul 2, a touch at (50, 40) is pixel (25, 20), index 2025,
    // word 63, bit 9.
    int itemOfMask = (int)( (int)(y/bitmapiMul) * obj_size + (x/bitmapiMul) );
    int posOfMask = itemOfMask / 32;
    int bitOfMask = itemOfMask % 32;
    // Rows below the square fall past the end of the mask and count as not visible. The mask is
    // rebuilt by onDraw only while the angle is non-zero.
    if(posOfMask>=0 && posOfMask<maskOfBitmap.length)
      if( (maskOfBitmap[posOfMask]&(1<<bitOfMask)) !=0 )
        return true;
    return false;
  }

  //------------------------------------------------------------------------------------------------------------------
  //
  @Override
  protected void onDraw(Canvas canvas)
  {
    Paint paint = new Paint();
    paint.setAntiAlias(true);

    if(bitmap != null)
    {
      // Defaults the center to the middle of the view on the first draw if none was set.
      if(centralPoint == null)
        centralPoint = new PointF(this.getWidth()/2.f, this.getHeight()/2.f);
      // Rotate bitmap if angle not zero
      if(currentAngle != 0)
      {
        canvas.save();

        // The square's side is twice the half-diagonal, so the rotated bitmap fits inside it at
        // any angle without clipping.
        float radius = (float)Math.sqrt( (bitmap.getHeight()/2.f)*(bitmap.getHeight()/2.f) + (bitmap.getWidth()/2.f)*(bitmap.getWidth()/2.f) );
        float obj_size = (radius*2);

        Bitmap bitmapTmp = Bitmap.createBitmap( (int)obj_size, (int)obj_size, Bitmap.Config.ARGB_8888 );
        Canvas canvasTmp = new Canvas(bitmapTmp);
        // Rotates about the square's center and draws the bitmap centered there, so turning keeps
        // the piece in place.
        canvasTmp.rotate(currentAngle, obj_size/2, obj_size/2);
        canvasTmp.drawBitmap(bitmap, null, new RectF(obj_size/2-bitmap.getWidth()/2.f, obj_size/2-bitmap.getHeight()/2.f, obj_size/2+bitmap.getWidth()/2.f, obj_size/2+bitmap.getHeight()/2.f), paint);

        // The square is scaled by bitmapiMul and centered on centralPoint, the same scale that
        // isVisiblePoint divides by.
        canvas.drawBitmap(bitmapTmp, null, new RectF(centralPoint.x-obj_size/2*bitmapiMul, centralPoint.y-obj_size/2*bitmapiMul, centralPoint.x+obj_size/2*bitmapiMul, centralPoint.y+obj_size/2*bitmapiMul), paint);

        // build mask of visible pixels of the rotated bitmap
        {
          int max_pos = bitmapTmp.getWidth() * bitmapTmp.getHeight();
          int[] pixels1 = new int[max_pos];
          // One bit per pixel, 32 per int, plus one spare word; e.g. a 100x100 square has 10000
          // pixels and needs 313 ints.
          maskOfBitmap = new int[max_pos / 32 + 1];
          for (int i = 0; i < maskOfBitmap.length; i++)
            maskOfBitmap[i] = 0;

          bitmapTmp.getPixels(pixels1, 0, bitmapTmp.getWidth(), 0, 0, bitmapTmp.getWidth(), bitmapTmp.getHeight());
          for (int x = 0; x < bitmapTmp.getWidth(); x++)
          {
            for (int y = 0; y < bitmapTmp.getHeight(); y++)
            {
              // A pixel counts as visible when its alpha byte is non-zero; its bit index is row *
              // width + column, the layout isVisiblePoint reads.
              if ((pixels1[bitmapTmp.getWidth() * y + x] & (255 << 24)) != 0)
              {
                visiblePoints++;
                int itemOfMask = (bitmapTmp.getWidth() * y + x);
                int posOfMask = itemOfMask / 32;
                int bitOfMask = itemOfMask % 32;
                maskOfBitmap[posOfMask] |= (1<<bitOfMask);
              }
            }
          }
        }

        // The temporary bitmap is recycled only after both the draw and the pixel read are done
        // with it.
        bitmapTmp.recycle();
        canvas.restore();
      }
      else // just draw Bitmap without rotations
      {
        // With no rotation, the bitmap is drawn scaled by bitmapiMul around centralPoint, and the
        // mask is left as it was.
        RectF bitmapRect = new RectF( centralPoint.x - bitmap.getWidth()/2.f*bitmapiMul, centralPoint.y-bitmap.getHeight()/2.f*bitmapiMul,
          centralPoint.x + bitmap.getWidth()/2.f*bitmapiMul, centralPoint.y+bitmap.getHeight()/2.f*bitmapiMul );
        canvas.drawBitmap(bitmap, null, bitmapRect, paint);
      }

    }
  }

  //------------------------------------------------------------------------------------------------------------------
  //
  @Override
  public boolean onTouch( View v, MotionEvent event )
  {
    boolean returnValue;

    // Rotation handling applies only to the first pointer and only before the piece is placed;
    // otherwise the event goes to the MovingImageView handler.
    if (!isSetOnPosition && event.getActionIndex()<=0)  // not allow multitouch
    {
      float x = event.getX();
      float y = event.getY();
      switch (event.getAction())
      {
        // A press is accepted when it hits a visible pixel of this piece, or when GameView reports
        // no moving object at that point. The point is converted for that check by adding
        // mClearObject's left and top. Otherwise the press is refused.
        case MotionEvent.ACTION_DOWN:
          {if(isVisiblePoint((int)event.getX(), (int)event.getY())
            || !mGameView.isHasMovingObjectAtPoint(new Point((int)(mClearObject.getLeft()+event.getX()),(int)(mClearObject.getTop()+event.getY()))) )
          {
            // Raises this piece above its siblings and stores the press point as the start for
            // angle tracking.
            bringToFront();
            mLastTouchX = x;
            mLastTouchY = y;
            returnValue = true;
          }
          else
            returnValue = false;
          break;
        }
        case MotionEvent.ACTION_MOVE:
          float x1 = x;
          float x2 = mLastTouchX;
          float y1 = y;
          float y2 = mLastTouchY;
          // Angles of the current and last touch points about the view's center, in degrees from
          // -180 to 180; e.g. last (150,100) and now (100,150) in a 200x200 view give 0 and 90, so
          // the step is 90.
          float angle1 = (float)(Math.atan2((y1 - (getHeight()/2)), x1 - (getWidth()/2)) / Math.PI * 180.0);
          float angle2 = (float)(Math.atan2((y2 - (getHeight()/2)), x2 - (getWidth()/2)) / Math.PI * 180.0);
          angle1 -= angle2;
          Log.v("Angle: ", String.format("a=%.1f x1=%.1f x2=%.1f y1=%.1f y2=%.1f", angle1, x1, x2, y1, y2));
          // Steps of a degree or less are dropped without moving the last touch point, so slow
          // drags add up until they pass the threshold.
          if (Math.abs(angle1) <= 1.0f)
          {
            returnValue = true;
            break;
          }
          mLastTouchX = x;
          mLastTouchY = y;
          // A step across the -180/180 seam can come near ±360, but one wrap is enough because the
          // step is at most 360 either way; e.g. angle 100 with a step from 179 to -179 gives
          // -258, wrapped to 102.
          float newAngle = getAngle() + angle1;
          if(newAngle < 0)
            newAngle += 360;
          else if(newAngle > 360)
            newAngle -= 360;
          // Within 5 degrees of upright counts as solved: the angle snaps to 0, the piece is
          // marked placed so later touches skip rotation, and GameView checks the level for this
          // object.
          if(newAngle < 5f || newAngle > (360f-5f) )
          {
            touchAnimation();
            mGameView.SmallClick();
            isSetOnPosition = true;
            setAngle(0f);
            mGameView.CheckCompleteLevel(mObjectNumber);
          }
          else
            setAngle(newAngle);
          returnValue = true;
          break;
        default:
          returnValue = false;
      }
    }
    else
      returnValue = super.onTouch(v, event);
    
    return returnValue;
  }
}
