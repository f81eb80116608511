package ralbevan.childrenpiramid;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

//**************************************************************************************************
// Rotate3DAnimation: turns a view about its vertical axis, seen through a camera pushed back by
// depthZ
//
public class Rotate3DAnimation extends Animation
{
  final float fromDegrees;
  final float toDegrees;
  final float centerX;
  final float centerY;
  final float depthZ;
  /**
   * true: the depth grows from nothing to depthZ over the run; false: it shrinks from depthZ to
   * nothing.
   */
  final boolean reverse;
  Camera camera;

  //------------------------------------------------------------------------------------------------------------------
  //
  public Rotate3DAnimation(Context context, float fromDegrees, float toDegrees, float centerX, float centerY,
                           float depthZ, boolean reverse)
  {
    super(context, null);
    this.fromDegrees = fromDegrees;
    this.toDegrees = toDegrees;
    this.centerX = centerX;
    this.centerY = centerY;
    this.depthZ = depthZ;
    this.reverse = reverse;
  }

  //------------------------------------------------------------------------------------------------------------------
  //
  @Override
  public void initialize(int width, int height, int parentWidth, int parentHeight)
  {
    super.initialize(width, height, parentWidth, parentHeight);
    // Built here, not in the constructor: a fresh Camera for each run. The framework calls
    // initialize before applyTransformation, which relies on it.
    camera = new Camera();
  }

  //------------------------------------------------------------------------------------------------------------------
  //
  @Override
  protected void applyTransformation(float interpolatedTime, Transformation t)
  {
    // Linear between the two ends, e.g. from 0 to 90 at interpolatedTime 0.5 gives 45 degrees.
    float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
    Matrix matrix = t.getMatrix();

    // save and restore keep each frame's translation and rotation from adding to the last frame's.
    camera.save();
    // With depthZ 300 at interpolatedTime 0.25, reverse pushes back by 75 and forward by 225. Both
    // reach their end value exactly at 0 and 1.
    if (reverse)
      camera.translate(0.0f, 0.0f, depthZ * interpolatedTime);
    else
      camera.translate(0.0f, 0.0f, depthZ * (1.0f - interpolatedTime));
    camera.rotateY(degrees);
    // getMatrix overwrites the transformation's matrix, so the centre shift below has to come
    // after it.
    camera.getMatrix(matrix);
    camera.restore();

    // rotate around (centerX, centerY) instead of the view's top-left corner
    matrix.preTranslate(-centerX, -centerY);
    matrix.postTranslate(centerX, centerY);
  }
}
