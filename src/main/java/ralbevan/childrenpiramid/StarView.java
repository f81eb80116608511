/*
 * An ImageView that shows one of six star pictures, picked at random. The six bitmaps are decoded
 * into the static starBitmaps array when the first StarView is built, and every later instance
 * reuses them.
 */
package ralbevan.childrenpiramid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.util.Random;

//**************************************************************************************************
//
public class StarView extends ImageView
{
  /**
   * Static, so these bitmaps stay referenced after every StarView is gone.
   */
  static Bitmap[] starBitmaps = null;

  int[] starsRes;

  //------------------------------------------------------------------------------------------------------------------
  //
  public StarView(Context context)
  {
    super(context);

    starsRes = new int[6];
    starsRes[0] = R.drawable.back_star1;
    starsRes[1] = R.drawable.back_star2;
    starsRes[2] = R.drawable.back_star3;
    starsRes[3] = R.drawable.back_star4;
    starsRes[4] = R.drawable.back_star5;
    starsRes[5] = R.drawable.back_star6;

    // decode star bitmaps once, shared by all instances
    if(starBitmaps == null)
    {
      starBitmaps = new Bitmap[starsRes.length];
      for(int i=0; i<starsRes.length; i++)
        starBitmaps[i] = BitmapFactory.decodeResource(getResources(), starsRes[i]);
    }

    Random mRnd = new Random();
    // nextInt(6) gives an index from 0 to 5, one for each star bitmap.
    setImageBitmap(starBitmaps[mRnd.nextInt(starsRes.length)]);
  }
}
