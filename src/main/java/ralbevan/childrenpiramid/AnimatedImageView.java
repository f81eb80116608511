package ralbevan.childrenpiramid;

import android.content.Context;
import android.graphics.Point;
import android.widget.ImageView;

//**************************************************************************************************
// AnimatedImageView: one sprite of an animated background
//
public class AnimatedImageView extends ImageView
{
  /**
   * The point that a drifting sprite (a cloud) keeps moving around.
   */
  Point centralPoint = new Point();

  //------------------------------------------------------------------------------------------------------------------
  //
  public AnimatedImageView(Context context)
  {
    super(context);
  }

  //------------------------------------------------------------------------------------------------------------------
  //
  public void setCentralPoint(Point point)
  {
    // The point is kept by reference, so changing that Point later also moves the centre.
    centralPoint = point;
  }

  //------------------------------------------------------------------------------------------------------------------
  //
  public Point getCentralPoint()
  {
    return centralPoint;
  }

  //------------------------------------------------------------------------------------------------------------------
  // Sprites travelling right to left are drawn mirrored about their own centre.
  //
  public void setHorizontalReverse(boolean reverse)
  {
    // A negative scale draws the view flipped about its pivot, which is the view's centre unless a
    // pivot is set. Passing false sets 1 and undoes an earlier flip.
    setScaleX(reverse ? -1f : 1f);
  }
}
