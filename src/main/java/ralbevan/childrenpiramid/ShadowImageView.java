/*
 * Draws a bitmap stretched over the whole view, and keeps a one-bit-per-pixel mask of its
 * non-transparent pixels for hit tests and for picking points. setImageBitmap stores a bitmap as
 * given and builds the mask. setShadowBitmap instead builds an ALPHA_8 copy of a source bitmap,
 * halving the alpha of deep inner pixels, and builds the mask alongside. onDraw uses shadowColor
 * as the paint color, which colors an ALPHA_8 bitmap. getVisiblePoint and isVisiblePoint read the
 * bitmap and mask, so one of the two setters must run before them.
 */
package ralbevan.childrenpiramid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import java.nio.ByteBuffer;

//**************************************************************************************************
// ShadowImageView
//
public class ShadowImageView extends View
{
  /**
   * Bitmap drawn by onDraw: in setShadowBitmap, an ALPHA_8 copy made here; in setImageBitmap, the
   * caller's bitmap itself.
   */
  Bitmap bitmap;
  /**
   * Bit (width * y + x) is set when that pixel of bitmap is non-transparent; each setter allocates
   * it afresh.
   */
  int[] maskOfBitmap = null;
  /**
   * Count of set bits in maskOfBitmap; each setter recounts it from zero.
   */
  int visiblePoints = 0;

  int shadowColor = 0xff000000; // black

  //------------------------------------------------------------------------------------------------------------------
  //
  public ShadowImageView(Context context)
  {
    super(context);

  }

  //------------------------------------------------------------------------------------------------------------------
  //
  public void setImageBitmap(Bitmap bmp)
  {
    bitmap = bmp;

    visiblePoints = 0;
    // One bit per pixel in 32-bit words, plus one spare word; e.g. 64x64 is 4096 pixels and gives
    // 129 ints.
    int max_pos = bitmap.getWidth() * bitmap.getHeight();
    maskOfBitmap = new int[max_pos / 32 + 1];
    for (int i = 0; i < maskOfBitmap.length; i++)
      maskOfBitmap[i] = 0;
    int[] bitmap_pixels = new int[max_pos];
    bitmap.getPixels(bitmap_pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    for (int x = 0; x < bitmap.getWidth(); x++)
      for (int y = 0; y < bitmap.getHeight(); y++)
        if ((bitmap_pixels[bitmap.getWidth() * y + x] & (255 << 24)) != 0)
        {
          visiblePoints++;
          int itemOfMask = (bitmap.getWidth() * y + x);
          int posOfMask = itemOfMask / 32;
          int bitOfMask = itemOfMask % 32;
          maskOfBitmap[posOfMask] |= (1 << bitOfMask);
        }

    // Requests a redraw with the new bitmap.
    invalidate();
  }

  //------------------------------------------------------------------------------------------------------------------
  //
  public void setShadowBitmap(Bitmap bmp, int shColor)
  {
    // onDraw uses this as the paint color, so it sets the shadow's color.
    shadowColor = shColor;
    int max_pos = bmp.getWidth()*bmp.getHeight();
    int[] sourcePixels = new int[max_pos];
    bmp.getPixels(sourcePixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());

    // create mask of Bitmap
    visiblePoints = 0;
    maskOfBitmap = new int[max_pos / 32 + 1];
    for (int i = 0; i < maskOfBitmap.length; i++)
      maskOfBitmap[i] = 0;

    // One alpha byte per pixel, in row order, matching an ALPHA_8 bitmap of the same size. The
    // absolute puts below leave the buffer position at 0, so copyPixelsFromBuffer reads from the
    // start.
    ByteBuffer buffer = ByteBuffer.allocate(max_pos);
    // Modify alpha component for shadow
    for (int y = 0; y < bmp.getHeight(); y++)
    {
      int row_pos   = y * bmp.getWidth();
      // Row offsets up to three rows away can fall outside the image near the top and bottom
      // edges; the checks below treat those rows as transparent instead of reading them.
      int prev_row_pos = (y-1) * bmp.getWidth();
      int prev_prev_row_pos = (y-2) * bmp.getWidth();
      int prev_prev_prev_row_pos = (y-3) * bmp.getWidth();
      int next_row_pos = (y+1) * bmp.getWidth();
      int next_next_row_pos = (y+2) * bmp.getWidth();
      int next_next_next_row_pos = (y+3) * bmp.getWidth();
      for (int x = 0; x < bmp.getWidth(); x++)
      {
        int pixel = sourcePixels[row_pos + x];
        // Here a pixel is visible only if its whole ARGB value is non-zero, unlike setImageBitmap,
        // which tests the alpha byte alone.
        if (pixel != 0)
        {
          // create mask of Bitmap
          visiblePoints++;
          int itemOfMask = row_pos + x;
          int posOfMask = itemOfMask / 32;
          int bitOfMask = itemOfMask % 32;
          maskOfBitmap[posOfMask] |= (1 << bitOfMask);

          // decrease opacity of inner points (all neighbours up to 3 pixels away are opaque)
          boolean isPrevRowTransparent     = true;
          boolean isPrevPrevRowTransparent = true;
          boolean isPrevPrevPrevRowTransparent = true;
          // A neighbor outside the image counts as transparent, so pixels within 3 of any edge
          // never pass the inner test.
          if (prev_row_pos < 0)
            isPrevRowTransparent = true;
          else
            isPrevRowTransparent = (sourcePixels[prev_row_pos+x] == 0);
          if (prev_prev_row_pos < 0)
            isPrevPrevRowTransparent = true;
          else
            isPrevPrevRowTransparent = (sourcePixels[prev_prev_row_pos+x] == 0);
          if (prev_prev_prev_row_pos < 0)
            isPrevPrevPrevRowTransparent = true;
          else
            isPrevPrevPrevRowTransparent = (sourcePixels[prev_prev_prev_row_pos+x] == 0);
          boolean isPrevPosTransparent     = true;
          boolean isPrevPrevPosTransparent = true;
          boolean isPrevPrevPrevPosTransparent = true;
          if (x <= 0)
            isPrevPosTransparent = true;
          else
            isPrevPosTransparent = (sourcePixels[row_pos + x - 1] == 0);
          if (x <= 1)
            isPrevPrevPosTransparent = true;
          else
            isPrevPrevPosTransparent = (sourcePixels[row_pos + x - 2] == 0);
          if (x <= 2)
            isPrevPrevPrevPosTransparent = true;
          else
            isPrevPrevPrevPosTransparent = (sourcePixels[row_pos + x - 3] == 0);
          boolean isNextRowTransparent     = true;
          boolean isNextNextRowTransparent = true;
          boolean isNextNextNextRowTransparent = true;
          if (y >= bmp.getHeight() - 1)
            isNextRowTransparent = true;
          else
            isNextRowTransparent = (sourcePixels[next_row_pos + x] == 0);
          if (y >= bmp.getHeight() - 2)
            isNextNextRowTransparent = true;
          else
            isNextNextRowTransparent = (sourcePixels[next_next_row_pos + x] == 0);
          if (y >= bmp.getHeight() - 3)
            isNextNextNextRowTransparent = true;
          else
            isNextNextNextRowTransparent = (sourcePixels[next_next_next_row_pos + x] == 0);
          boolean isNextPosTransparent     = true;
          boolean isNextNextPosTransparent = true;
          boolean isNextNextNextPosTransparent = true;
          if (x >= bmp.getWidth() - 1)
            isNextPosTransparent = true;
          else
            isNextPosTransparent = (sourcePixels[row_pos + x + 1] == 0);
          if (x >= bmp.getWidth() - 2)
            isNextNextPosTransparent = true;
          else
            isNextNextPosTransparent = (sourcePixels[row_pos + x + 2] == 0);
          if (x >= bmp.getWidth() - 3)
            isNextNextNextPosTransparent = true;
          else
            isNextNextNextPosTransparent = (sourcePixels[row_pos + x + 3] == 0);

          // Only the 12 pixels straight up, down, left and right, up to 3 away, are tested, not
          // diagonals. E.g. in a solid 10x10 square only the inner 4x4 block, rows and columns 3
          // to 6, is halved, leaving a 3-pixel rim at full alpha.
          if (!isPrevPosTransparent && !isPrevPrevPosTransparent && !isPrevPrevPrevRowTransparent &&
            !isPrevRowTransparent   && !isPrevPrevRowTransparent   && !isPrevPrevPrevPosTransparent &&
            !isNextPosTransparent   && !isNextNextPosTransparent   && !isNextNextNextRowTransparent &&
            !isNextRowTransparent   && !isNextNextRowTransparent   && !isNextNextNextPosTransparent)
          {
            buffer.put(row_pos + x, (byte)(Color.alpha(pixel)/2));
          }
          else
          {
            buffer.put(row_pos + x, (byte)(Color.alpha(pixel)));
          }
        }
        else // ==0
          buffer.put(row_pos + x, (byte)0);
      }
    }
    // Built at the source size, so the bitmap and the mask share the width * y + x layout used by
    // getVisiblePoint and isVisiblePoint.
    bitmap            = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ALPHA_8);
    bitmap.copyPixelsFromBuffer(buffer);

    invalidate();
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
      // Stretches the bitmap to fill the whole view, so the view and bitmap sizes may differ;
      // getVisiblePoint scales back by this ratio.
      Rect dstRect = new Rect(0, 0, getWidth(), getHeight());
      // An ALPHA_8 bitmap takes its color from the paint, which turns the alpha map into a
      // shadowColor silhouette.
      paint.setColor(shadowColor);
      canvas.drawBitmap(bitmap, null, dstRect, paint);
    }
  }

  //------------------------------------------------------------------------------------------------------------------
  // get Bitmap
  //
  public Bitmap getBitmap()
  {
    return bitmap;
  }

  //------------------------------------------------------------------------------------------------------------------
  // get visible points
  //
  public int getVisiblePoints()
  {
    return visiblePoints;
  }

  //------------------------------------------------------------------------------------------------------------------
  // get N-Visible Point
  //
  public Point getVisiblePoint(int point)
  {
    // Finds the n-th visible pixel, counting from 1, scanning column by column with x outer and y
    // inner; n of 0 or less, or beyond visiblePoints, returns (0, 0).
    int visible_points=0;
    for(int x=0; x<bitmap.getWidth(); x++)
      for(int y=0; y<bitmap.getHeight(); y++)
      {
        int itemOfMask = (bitmap.getWidth()*y + x);
        int posOfMask = itemOfMask/32;
        int bitOfMask = itemOfMask%32;
        if( (maskOfBitmap[posOfMask]&(1<<bitOfMask)) !=0 )
        {
          visible_points++;
          // The pixel is scaled from bitmap to view coordinates by the same stretch onDraw uses;
          // e.g. a 100-wide bitmap in a 200-wide view maps x 30 to 60.
          if(visible_points == point)
            return new Point( (int)((float)x/((float)bitmap.getWidth()/getWidth())),
              (int)((float)y/((float)bitmap.getHeight()/getHeight())) );
        }
      }
    return new Point(0,0);
  }

  //------------------------------------------------------------------------------------------------------------------
  //
  public boolean isVisiblePoint(int x, int y)
  {
    // x and y are bitmap pixels, not view pixels; an index past the end of the mask reads as not
    // visible.
    int itemOfMask = (bitmap.getWidth()*y + x);
    int posOfMask = itemOfMask/32;
    int bitOfMask = itemOfMask%32;
    if(posOfMask<maskOfBitmap.length)
      if( (maskOfBitmap[posOfMask]&(1<<bitOfMask)) !=0 )
        return true;
    return false;
  }

  //------------------------------------------------------------------------------------------------------------------
  // recycle()
  //
  public void recycleBitmap(Bitmap bmp)
  {
    // Skips null and already-recycled bitmaps, so a second call on the same bitmap does nothing.
    if(bmp != null && !bmp.isRecycled())
    {
      bmp.recycle();
    }
  }

  //------------------------------------------------------------------------------------------------------------------
  // onDetachedFromWindow()
  //
  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    // Recycles whatever bitmap is held, including one handed in through setImageBitmap, so the
    // caller must not draw that bitmap after this view is detached.
    recycleBitmap(bitmap);
    bitmap = null;
  }


}  // End of Class : S H A D O W I M A G E V I E W
