package ralbevan.childrenpiramid;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import java.util.Random;

public class GameView extends RelativeLayout
{
    /**
     * This is one generator shared by all GameView instances, because it is static.
     */
    public static Random mRnd = new Random();
    /**
     * This holds the views of the current background. Each concrete type replaces it with a new
     * array.
     */
    AnimatedImageView ListAnimatedObjects[] = null;
    RelativeLayout AnimationLayout = null;

    // offsets of the drawing area
    float CenterX = 0, Top = 0, Left = 0;

    // scale factor applied to the image coordinates
    float bmp_factor = 1;

    /**
     * These are per-type settings that the path helpers read. Each case that uses them reassigns
     * them.
     */
    Point maxSize;
    int[] flakes = null;
    int[] flakes2 = null;

    /**
     * This is static, so it is shared by every GameView. It must be assigned before
     * makeAnimatedBackground runs.
     */
    static GameActivity Owner;

    // builds the animated layer for the given background type; 0 and negative types pick a random one from a set
    public void makeAnimatedBackground(int iBackground) {
        AnimationLayout = new RelativeLayout(Owner);
        AnimationLayout.setLayoutParams(new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
        addView(AnimationLayout);

        // Types -4 to 0 are pickers that resolve to a concrete type and recurse once. Every other
        // case fills ListAnimatedObjects and, for many of them, flakes, flakes2 and maxSize, which
        // the set... helpers later read. Those fields are shared across calls, so each case has to
        // assign them before calling a helper that uses them.
        switch (iBackground) {
            case -1: {
                int[] iBack = new int[]{28, 31, 33, 34, 37}; // sky

                // nextInt(length) returns 0 to length-1, so every listed type can come up and the
                // index stays in range. The chosen type is never negative or zero, so the
                // recursion is exactly one level deep.
                int iRnd = mRnd.nextInt(iBack.length);

                makeAnimatedBackground(iBack[iRnd]);
                break;
            }

            case -2: {
                int[] iBack = new int[]{4, 29, 30, 12};

                int iRnd = mRnd.nextInt(iBack.length);

                makeAnimatedBackground(iBack[iRnd]);
                break;
            }

            case -3: {
                // 33 appears twice in this list, so it comes up with probability 2/7 rather than
                // 1/7.
                int[] iBack_NY = new int[]{33, 31, 25, 26, 27, 33, 34};

                int iRnd = mRnd.nextInt(iBack_NY.length);

                makeAnimatedBackground(iBack_NY[iRnd]);
                break;
            }

            case -4: {
                int[] iBack_Water = new int[]{22, 35, 36}; // water

                int iRnd = mRnd.nextInt(iBack_Water.length);

                makeAnimatedBackground(iBack_Water[iRnd]);
                break;
            }

            case 0: {
                int[] nonstatic_elements = new int[]{18, 5, 20, 21, 12, 23, 25};

                int iRnd = mRnd.nextInt(nonstatic_elements.length);

                makeAnimatedBackground(nonstatic_elements[iRnd]);
                break;
            }

            case 1: { // comet and stars
                // Slots 0 to 5 are filled below.
                ListAnimatedObjects = new AnimatedImageView[10];

                ListAnimatedObjects[1] = new AnimatedImageView(Owner);
                ListAnimatedObjects[1].setImageResource(R.drawable.kometa_tail);

                // Positions are given in image units relative to CenterX and Top and scaled by
                // bmp_factor. Negative x values place the comet left of centre.
                RectF rectF = new RectF(CenterX + (-519) * bmp_factor, Top + 51 * bmp_factor,
                        CenterX + (-412) * bmp_factor, Top + 133 * bmp_factor);
                setBounds(ListAnimatedObjects[1], rectF);
                AnimationLayout.addView(ListAnimatedObjects[1]);

                // ScaleAnimation takes this pivot in absolute pixels of the view's own box.
                // Passing width and height therefore anchors the scale at the bottom-right corner,
                // so the tail grows up and to the left from that corner.
                Animation animationScale = new ScaleAnimation(1, 1.2f, 1, 1.2f, rectF.width(), rectF.height());
                animationScale.setDuration(2000);
                animationScale.setRepeatMode(Animation.REVERSE);
                animationScale.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[1].startAnimation(animationScale);

                ListAnimatedObjects[0] = new AnimatedImageView(Owner);
                ListAnimatedObjects[0].setImageResource(R.drawable.kometa_head);

                RectF rectF1 = new RectF(CenterX + (-432) * bmp_factor, Top + 109 * bmp_factor,
                        CenterX + (-356) * bmp_factor, Top + 182 * bmp_factor);
                setBounds(ListAnimatedObjects[0], rectF1);
                AnimationLayout.addView(ListAnimatedObjects[0]);

                // RotateAnimation's pivot is also relative to the view's own top-left. width / 2
                // and height / 2 spin the head about its centre. With bmp_factor 1 that is (38,
                // 36.5) for the 76 x 73 box.
                Animation animationRotate = new RotateAnimation(0, 359, rectF1.width() / 2, rectF1.height() / 2);
                animationRotate.setDuration(10000);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[0].startAnimation(animationRotate);

                ListAnimatedObjects[2] = new AnimatedImageView(Owner);
                ListAnimatedObjects[2].setImageResource(R.drawable.menu_star);

                RectF rectF2 = new RectF(CenterX + (-210) * bmp_factor, Top + 165 * bmp_factor,
                        CenterX + (-110) * bmp_factor, Top + 265 * bmp_factor);
                setBounds(ListAnimatedObjects[2], rectF2);
                AnimationLayout.addView(ListAnimatedObjects[2]);

                // The variable is reused for an AlphaAnimation. Each star fades between its own
                // minimum and full opacity with its own period, so the stars twinkle out of step.
                animationRotate = new AlphaAnimation(0.5f, 1);
                animationRotate.setDuration(1000);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[2].startAnimation(animationRotate);

                ListAnimatedObjects[3] = new AnimatedImageView(Owner);
                ListAnimatedObjects[3].setImageResource(R.drawable.menu_star);

                RectF rectF3 = new RectF(CenterX + 300 * bmp_factor, Top + 420 * bmp_factor,
                        CenterX + 370 * bmp_factor, Top + 490 * bmp_factor);
                setBounds(ListAnimatedObjects[3], rectF3);
                AnimationLayout.addView(ListAnimatedObjects[3]);

                animationRotate = new AlphaAnimation(0.2f, 1);
                animationRotate.setDuration(1300);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[3].startAnimation(animationRotate);

                ListAnimatedObjects[4] = new AnimatedImageView(Owner);
                ListAnimatedObjects[4].setImageResource(R.drawable.menu_star);

                RectF rectF4 = new RectF(CenterX + 80 * bmp_factor, Top + 80 * bmp_factor,
                        CenterX + 160 * bmp_factor, Top + 160 * bmp_factor);
                setBounds(ListAnimatedObjects[4], rectF4);
                AnimationLayout.addView(ListAnimatedObjects[4]);

                animationRotate = new AlphaAnimation(0.3f, 1);
                animationRotate.setDuration(1600);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[4].startAnimation(animationRotate);

                ListAnimatedObjects[5] = new AnimatedImageView(Owner);
                ListAnimatedObjects[5].setImageResource(R.drawable.menu_star);

                RectF rectF5 = new RectF(CenterX + 380 * bmp_factor, Top + 130 * bmp_factor,
                        CenterX + 480 * bmp_factor, Top + 230 * bmp_factor);
                setBounds(ListAnimatedObjects[5], rectF5);
                AnimationLayout.addView(ListAnimatedObjects[5]);

                animationRotate = new AlphaAnimation(0.1f, 1);
                animationRotate.setDuration(1400);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[5].startAnimation(animationRotate);
                break;
            }

            case 2: { // sun
                ListAnimatedObjects = new AnimatedImageView[1];

                ListAnimatedObjects[0] = new AnimatedImageView(Owner);
                ListAnimatedObjects[0].setImageResource(R.drawable.animaciya_solnyshko);

                // The box starts 150 * bmp_factor above Top, so part of the sun sits above the
                // drawing area by design of these coordinates.
                RectF rectF = new RectF(CenterX + (-750) * bmp_factor, Top + (-150) * bmp_factor, CenterX + (-450) * bmp_factor, Top + 150 * bmp_factor);
                setBounds(ListAnimatedObjects[0], rectF);
                AnimationLayout.addView(ListAnimatedObjects[0]);

                // This rotates half a turn and, with REVERSE, swings back, so the sun rocks
                // between 0 and 180 degrees over 10 s each way rather than spinning.
                Animation animationRotate = new RotateAnimation(0, 180, rectF.width() / 2, rectF.height() / 2);
                animationRotate.setDuration(10000);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[0].startAnimation(animationRotate);
                break;
            }
            case 3: { // Moon
                ListAnimatedObjects = new AnimatedImageView[1];
                ListAnimatedObjects[0] = new AnimatedImageView(Owner);
                ListAnimatedObjects[0].setImageResource(R.drawable.luna);

                // The moon is anchored to the right edge of the activity's view rather than to
                // CenterX. The square is 260 * bmp_factor on a side at the top-right corner.
                RectF rectF = new RectF(Owner.getViewWidth() - 260 * bmp_factor, 0,
                        Owner.getViewWidth(), 260 * bmp_factor);
                setBounds(ListAnimatedObjects[0], rectF);
                AnimationLayout.addView(ListAnimatedObjects[0]);

                // This rocks 22 degrees and back every 2.5 s about the centre of the moon box.
                Animation animationRotate = new RotateAnimation(0, 22, rectF.width() / 2, rectF.height() / 2);
                animationRotate.setDuration(2500);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[0].startAnimation(animationRotate);
                break;
            }

            case 4: { // snowflake
                flakes = new int[]{R.drawable.animatiya_snezhinka1, R.drawable.animatiya_snezhinka2,
                        R.drawable.animatiya_snezhinka3, R.drawable.animatiya_snezhinka4, R.drawable.animatiya_snezhinka5};

                // maxSize bounds the size that the snowflake helper may use for each flake. It has
                // to be set before the loop, because setSnowflake runs inside it.
                maxSize = new Point((int) (100 * bmp_factor), (int) (100 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[10];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    // Each flake gets a random value from 0 to 7999, passed to setSnowflake, so
                    // the ten flakes are not in step.
                    setSnowflake(ListAnimatedObjects[i], mRnd.nextInt(8000));
                }
                break;
            }

            case 5: { // pyatno
                flakes = new int[]{R.drawable.animatiya_pyanto1, R.drawable.animatiya_pyanto2,
                        R.drawable.animatiya_pyanto3, R.drawable.animatiya_pyanto4};

                maxSize = new Point((int) (200 * bmp_factor), (int) (200 * bmp_factor));
                // The array length follows flakes.length, so every image in the list is shown
                // exactly once.
                ListAnimatedObjects = new AnimatedImageView[flakes.length];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    ListAnimatedObjects[i].setImageResource(flakes[i]);

                    // Random.nextInt throws IllegalArgumentException when its bound is zero or
                    // negative. The view must therefore be wider and taller than 200 * bmp_factor.
                    // For example, a width of 1280 with bmp_factor 1 gives x in 0..1079, so the
                    // 200-wide image never passes the right edge.
                    int x = mRnd.nextInt((int) (Owner.getViewWidth() - 200 * bmp_factor));
                    int y = mRnd.nextInt((int) (Owner.getViewHeight() - 200 * bmp_factor));

                    setBounds(ListAnimatedObjects[i], x, y, x + 200 * bmp_factor, y + 200 * bmp_factor);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setPyatno(ListAnimatedObjects[i]);
                }
                break;
            }

            case 6: { // oblako
                flakes = new int[]{R.drawable.animatiya_oblako1, R.drawable.animatiya_oblako2,
                        R.drawable.animatiya_oblako3, R.drawable.animatiya_oblako4, R.drawable.animatiya_oblako1};

                maxSize = new Point((int) (100 * bmp_factor), (int) (100 * bmp_factor));
                // The array length follows flakes.length, and startPoints is indexed by the same
                // i. startPoints needs at least as many entries as flakes, or the loop throws
                // ArrayIndexOutOfBoundsException.
                ListAnimatedObjects = new AnimatedImageView[flakes.length];

                Rect[] startPoints = new Rect[5];
                startPoints[0] = new Rect(884, 18, 1126, 166);
                startPoints[1] = new Rect(693, 18, 865, 122);
                startPoints[2] = new Rect(606, 34, 736, 138);
                startPoints[3] = new Rect(64, 27, 342, 157);
                startPoints[4] = new Rect(388, 14, 560, 118);

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    // flakes[4] repeats the first image, so five views use four distinct pictures.
                    ListAnimatedObjects[i].setImageResource(flakes[i]);

                    setBounds(ListAnimatedObjects[i], startPoints[i].left * bmp_factor,
                            startPoints[i].top * bmp_factor, startPoints[i].right * bmp_factor,
                            startPoints[i].bottom * bmp_factor);
                    AnimationLayout.addView(ListAnimatedObjects[i]);

                    // The central point is the scaled top-left of the start box, not its centre.
                    // setOblako uses this as the view's reference position.
                    ListAnimatedObjects[i].setCentralPoint(new Point((int) (startPoints[i].left * bmp_factor),
                            (int) (startPoints[i].top * bmp_factor)));

                    setOblako(ListAnimatedObjects[i]);
                }
                break;
            }

            case 7: { // barboskiny
                ListAnimatedObjects = new AnimatedImageView[2];

                ListAnimatedObjects[0] = new AnimatedImageView(Owner);
                ListAnimatedObjects[0].setImageResource(R.drawable.animacya_barboskiny1);

                RectF rectF = new RectF(CenterX - 205 * bmp_factor, 0,
                        CenterX + 205 * bmp_factor, 173 * bmp_factor);

                setBounds(ListAnimatedObjects[0], rectF);
                AnimationLayout.addView(ListAnimatedObjects[0]);

                // The pivot is horizontally centred but only 24 * bmp_factor down from the top, so
                // the image swings from near its top edge like a pendulum. The negative angle
                // swings it anticlockwise first.
                Animation animationRotate = new RotateAnimation(0, -8.34f, rectF.width() / 2, 24 * bmp_factor);
                animationRotate.setDuration(1500);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[0].startAnimation(animationRotate);

                ListAnimatedObjects[1] = new AnimatedImageView(Owner);
                ListAnimatedObjects[1].setImageResource(R.drawable.animacya_barboskiny2);
                // This 21 x 28 box is centred on CenterX at the top, matching the pivot column of
                // the swinging image above. It has no animation of its own.
                RectF rectF1 = new RectF(CenterX - 10.5f * bmp_factor, 0, CenterX + 10.5f * bmp_factor, 28 * bmp_factor);
                setBounds(ListAnimatedObjects[1], rectF1);
                AnimationLayout.addView(ListAnimatedObjects[1]);

                break;
            }

            case 8: { // flickering spots
                Rect[] startPoints = new Rect[20];
                startPoints[0] = new Rect(189, 269, 289, 365);
                startPoints[1] = new Rect(360, 95, 460, 195);
                startPoints[2] = new Rect(416, 442, 516, 542);
                startPoints[3] = new Rect(923, 255, 1023, 355);
                startPoints[4] = new Rect(927, 154, 1027, 254);
                startPoints[5] = new Rect(752, 38, 852, 138);
                startPoints[6] = new Rect(799, 493, 899, 593);
                startPoints[7] = new Rect(181, 470, 281, 570);
                startPoints[8] = new Rect(181, 470, 281, 570);
                startPoints[9] = new Rect(144, 334, 244, 434);
                startPoints[10] = new Rect(144, 192, 244, 292);
                startPoints[11] = new Rect(266, 180, 366, 280);
                startPoints[12] = new Rect(466, 109, 566, 209);
                startPoints[13] = new Rect(480, 280, 580, 380);
                startPoints[14] = new Rect(507, 384, 607, 484);
                startPoints[15] = new Rect(522, 453, 622, 553);
                startPoints[16] = new Rect(829, 142, 929, 242);
                startPoints[17] = new Rect(741, 134, 841, 234);
                startPoints[18] = new Rect(701, 80, 801, 180);
                startPoints[19] = new Rect(690, 279, 790, 379);

                ListAnimatedObjects = new AnimatedImageView[startPoints.length];

                // The start rectangles are laid out on a 1013 x 620 grid and stretched to the
                // actual view size, independently on each axis. For example, a 2026 x 1240 view
                // gives iMulX = iMulY = 2, so rect 0 becomes (378, 538, 578, 730). The division is
                // done in float so that it keeps its fraction.
                float iMulY = Owner.getViewHeight() / 620.0f;
                float iMulX = Owner.getViewWidth() / 1013.0f;

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    // Every spot uses the same image; only position and timing differ.
                    ListAnimatedObjects[i].setImageResource(R.drawable.animatiya_pyanto1);

                    setBounds(ListAnimatedObjects[i], startPoints[i].left * iMulX, startPoints[i].top * iMulY,
                            startPoints[i].right * iMulX, startPoints[i].bottom * iMulY);
                    AnimationLayout.addView(ListAnimatedObjects[i]);

                    Animation animationRotate = new AlphaAnimation(0.0f, 1.0f);
                    // The duration is 1000 to 1999 ms, and the start offset is 0 to 9999 ms, drawn
                    // separately for each spot. This keeps the spots out of step: each one waits
                    // up to 10 s and then fades in and out at its own rate.
                    animationRotate.setDuration(1000 + mRnd.nextInt(1000));
                    animationRotate.setStartOffset(mRnd.nextInt(10000));
                    animationRotate.setRepeatMode(Animation.REVERSE);
                    animationRotate.setRepeatCount(Animation.INFINITE);

                    animationRotate.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    ListAnimatedObjects[i].startAnimation(animationRotate);
                }
                break;
            }

            case 9: { // house
                flakes = new int[]{R.drawable.animacya_dom1, R.drawable.animacya_dom2,
                        R.drawable.animacya_dom3, R.drawable.animacya_dom4, R.drawable.animacya_dom5,
                        R.drawable.animacya_dom6, R.drawable.animacya_dom7, R.drawable.animacya_dom8,
                        R.drawable.animacya_dom9};

                Rect[] startPoints = new Rect[9];
                startPoints[0] = new Rect(484, 366, 583, 433);
                startPoints[1] = new Rect(450, 473, 493, 535);
                startPoints[2] = new Rect(862, 488, 996, 556);
                startPoints[3] = new Rect(310, 592, 373, 620);
                startPoints[4] = new Rect(219, 502, 400, 549);
                startPoints[5] = new Rect(489, 538, 578, 620);
                startPoints[6] = new Rect(2, 409, 106, 498);
                startPoints[7] = new Rect(173, 473, 195, 553);
                startPoints[8] = new Rect(210, 350, 265, 403);

                ListAnimatedObjects = new AnimatedImageView[startPoints.length];
                // This grid is 1200 x 620, unlike the 1013-wide grid used by types 8 and 11. A
                // 1200-wide view maps the x coordinates one to one.
                float iMulY = Owner.getViewHeight() / 620.0f;
                float iMulX = Owner.getViewWidth() / 1200.0f;

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    // flakes and startPoints are both indexed by i and both have 9 entries. They
                    // must stay the same length.
                    ListAnimatedObjects[i].setImageResource(flakes[i]);

                    setBounds(ListAnimatedObjects[i], startPoints[i].left * iMulX, startPoints[i].top * iMulY,
                            startPoints[i].right * iMulX, startPoints[i].bottom * iMulY);
                    AnimationLayout.addView(ListAnimatedObjects[i]);

                    Animation animationRotate = new AlphaAnimation(0.0f, 1.0f);
                    animationRotate.setDuration(2000 + mRnd.nextInt(2000));
                    animationRotate.setRepeatMode(Animation.REVERSE);
                    animationRotate.setRepeatCount(Animation.INFINITE);
                    ListAnimatedObjects[i].startAnimation(animationRotate);
                }
                break;
            }

            case 10: { // smeshariki
                ListAnimatedObjects = new AnimatedImageView[1];
                ListAnimatedObjects[0] = new AnimatedImageView(Owner);
                ListAnimatedObjects[0].setImageResource(R.drawable.animacya_smeshariki);

                // This is horizontally centred on the view width, not on CenterX. It rocks 20
                // degrees about the box centre, 1.5 s each way.
                RectF rectF = new RectF(Owner.getViewWidth() / 2 - 175 * bmp_factor, 0,
                        Owner.getViewWidth() / 2 + 175 * bmp_factor, 166 * bmp_factor);
                setBounds(ListAnimatedObjects[0], rectF);
                AnimationLayout.addView(ListAnimatedObjects[0]);

                Animation animationRotate = new RotateAnimation(0, -20, rectF.width() / 2, rectF.height() / 2);
                animationRotate.setDuration(1500);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[0].startAnimation(animationRotate);
                break;
            }

            case 11: { // twinkling stars
                Rect[] startPoints = new Rect[10];
                startPoints[0] = new Rect(189, 269, 289, 365);
                startPoints[1] = new Rect(416, 442, 516, 542);
                startPoints[2] = new Rect(927, 154, 1027, 254);
                startPoints[3] = new Rect(799, 493, 899, 593);
                startPoints[4] = new Rect(181, 470, 281, 570);
                startPoints[5] = new Rect(144, 192, 244, 292);
                startPoints[6] = new Rect(466, 109, 566, 209);
                startPoints[7] = new Rect(507, 384, 607, 484);
                startPoints[8] = new Rect(829, 142, 929, 242);
                startPoints[9] = new Rect(701, 80, 801, 180);

                ListAnimatedObjects = new AnimatedImageView[startPoints.length];
                float iMulY = Owner.getViewHeight() / 620.0f;
                float iMulX = Owner.getViewWidth() / 1013.0f;

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    ListAnimatedObjects[i].setImageResource(R.drawable.star7);

                    setBounds(ListAnimatedObjects[i], startPoints[i].left * iMulX, startPoints[i].top * iMulY,
                            startPoints[i].right * iMulX, startPoints[i].bottom * iMulY);
                    AnimationLayout.addView(ListAnimatedObjects[i]);

                    Animation animationRotate = new AlphaAnimation(0.0f, 1.0f);
                    // This uses the same staggering as type 8: 1000 to 1999 ms per fade, starting
                    // after 0 to 9999 ms.
                    animationRotate.setDuration(1000 + mRnd.nextInt(1000));
                    animationRotate.setStartOffset(mRnd.nextInt(10000));
                    animationRotate.setRepeatMode(Animation.REVERSE);
                    animationRotate.setRepeatCount(Animation.INFINITE);

                    animationRotate.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    ListAnimatedObjects[i].startAnimation(animationRotate);
                }
                break;
            }

            case 12: {
                // All three entries are the same image, so the three spots differ only in random
                // position and in whatever setPyatno applies.
                flakes = new int[]{R.drawable.animatiya_pyanto5, R.drawable.animatiya_pyanto5, R.drawable.animatiya_pyanto5};

                maxSize = new Point((int) (400 * bmp_factor), (int) (400 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[flakes.length];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    ListAnimatedObjects[i].setImageResource(flakes[i]);

                    // The same bound rule applies at 400 * bmp_factor. A view smaller than 400 *
                    // bmp_factor in either direction throws here. With a width of 1280 and
                    // bmp_factor 1, x falls in 0..879.
                    int x = mRnd.nextInt((int) (Owner.getViewWidth() - (400 * bmp_factor)));
                    int y = mRnd.nextInt((int) (Owner.getViewHeight() - (400 * bmp_factor)));

                    setBounds(ListAnimatedObjects[i], x, y, x + 400 * bmp_factor, y + 400 * bmp_factor);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setPyatno(ListAnimatedObjects[i]);
                }
                break;
            }

            case 13: { // koleso4
                PointF[] Points = new PointF[12];

                Points[0] = new PointF(427, 498);
                Points[1] = new PointF(351, 498);
                Points[2] = new PointF(273, 498);
                Points[3] = new PointF(197, 498);
                Points[4] = new PointF(122, 498);
                Points[5] = new PointF(46, 498);
                Points[6] = new PointF(503, 498);
                Points[7] = new PointF(579, 498);
                Points[8] = new PointF(881, 499);
                Points[9] = new PointF(954, 499);
                Points[10] = new PointF(789, 477);
                Points[11] = new PointF(673, 477);

                ListAnimatedObjects = new AnimatedImageView[Points.length];

                for (int i = 0; i < Points.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    ListAnimatedObjects[i].setImageResource(R.drawable.animacya_koleso4);
                    // The last two wheels (indices 10 and 11) use a radius one and a half times
                    // larger: 41.5 * 1.5 = 62.25, against 41.5 for the other ten. Each box is 2r
                    // across, centred on its point.
                    float r = 41.5f * ((i < Points.length - 2) ? 1 : 1.5f);

                    setBounds(ListAnimatedObjects[i], Left + (Points[i].x - r) * bmp_factor,
                            Top + (Points[i].y - r) * bmp_factor,
                            Left + (Points[i].x + r) * bmp_factor,
                            (Points[i].y + r) * bmp_factor);

                    AnimationLayout.addView(ListAnimatedObjects[i]);

                    // The pivot at (r, r) in view-local pixels is the centre of the 2r-square box.
                    // That centre holds only as long as both use the same r * bmp_factor.
                    Animation animationRotate = new RotateAnimation(0, 359, r * bmp_factor, r * bmp_factor);
                    animationRotate.setDuration(2500);
                    animationRotate.setRepeatCount(Animation.INFINITE);
                    ListAnimatedObjects[i].startAnimation(animationRotate);
                }
                break;
            }

            case 14: { // chasy2
                ListAnimatedObjects = new AnimatedImageView[1];
                ListAnimatedObjects[0] = new AnimatedImageView(Owner);
                ListAnimatedObjects[0].setImageResource(R.drawable.animaciya_chasy2);

                RectF rect = new RectF(Left + 837 * bmp_factor, 31 * bmp_factor, Left + 846 * bmp_factor, 94 * bmp_factor);
                setBounds(ListAnimatedObjects[0], rect);
                AnimationLayout.addView(ListAnimatedObjects[0]);

                // The pivot y of 50.5 * bmp_factor lies inside the 63-tall box (31 to 94), so the
                // hand turns about a point near its lower end rather than its centre. One full
                // turn takes 10 s.
                Animation animationRotate = new RotateAnimation(0, 359, rect.width() / 2, 50.5f * bmp_factor);
                animationRotate.setDuration(10000);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[0].startAnimation(animationRotate);
                break;
            }

            case 15: { // mama na kuhne
                ListAnimatedObjects = new AnimatedImageView[1];
                ListAnimatedObjects[0] = new AnimatedImageView(Owner);
                ListAnimatedObjects[0].setImageResource(R.drawable.animaciya_mama_na_kuhne);

                // x is offset by Left, but y is not offset by Top, so this box follows the
                // horizontal offset only.
                RectF rect = new RectF(Left + 546 * bmp_factor, 328 * bmp_factor, Left + 690 * bmp_factor, 416 * bmp_factor);
                setBounds(ListAnimatedObjects[0], rect);
                AnimationLayout.addView(ListAnimatedObjects[0]);

                // This fades fully out and in over 5 s each way and repeats forever.
                Animation animationRotate = new AlphaAnimation(0.0f, 1.0f);
                animationRotate.setDuration(5000);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[0].startAnimation(animationRotate);
                break;
            }

            case 16: {
                flakes = new int[]{R.drawable.animaciya_perekati_pole};

                maxSize = new Point((int) (100 * bmp_factor), (int) (100 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[5];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    // The two integers are bounds in scaled pixels passed to setPerekatiPole, here
                    // 330 to 554 times bmp_factor. The random value 0 to 7999 separates the
                    // objects.
                    setPerekatiPole(ListAnimatedObjects[i], mRnd.nextInt(8000), (int) (330 * bmp_factor), (int) (554 * bmp_factor));
                }
                break;
            }

            case 17: { // volny
                flakes = new int[]{R.drawable.animaciya_volny1, R.drawable.animaciya_volny2,
                        R.drawable.animaciya_volny3, R.drawable.animaciya_volny4, R.drawable.animaciya_volny5};

                RectF[] Coords = new RectF[5];
                // Left starts at -10 and right runs 20 past the view width, so the sideways slide
                // never exposes an edge.
                Coords[0] = new RectF(-10, 330, Owner.getViewWidth() + 20, 450);
                Coords[1] = new RectF(-10, 383, Owner.getViewWidth() + 20, 533);
                Coords[2] = new RectF(-10, 436, Owner.getViewWidth() + 20, 556);
                Coords[3] = new RectF(-10, 489, Owner.getViewWidth() + 20, 609);
                Coords[4] = new RectF(-10, 542, Owner.getViewWidth() + 20, 620);

                maxSize = new Point((int) (100 * bmp_factor), (int) (100 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[Coords.length];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    ListAnimatedObjects[i].setImageResource(flakes[i]);

                    setBounds(ListAnimatedObjects[i], Coords[i].left * bmp_factor, Coords[i].top * bmp_factor,
                            Coords[i].right * bmp_factor, Coords[i].bottom * bmp_factor);

                    // Each wave slides 10 * bmp_factor to the right and back. The duration grows
                    // by 200 ms per layer (1000, 1200, ... 1800), so the layers drift out of step.
                    Animation animationMove = new TranslateAnimation(0, 10 * bmp_factor, 0, 0);
                    animationMove.setDuration(1000 + i * 200);
                    animationMove.setRepeatMode(Animation.REVERSE);
                    animationMove.setRepeatCount(Animation.INFINITE);
                    AnimationLayout.addView(ListAnimatedObjects[i]);

                    ListAnimatedObjects[i].startAnimation(animationMove);
                }
                break;
            }

            case 18: { // salut pyatna
                flakes = new int[]{R.drawable.animatiya_pyanto1, R.drawable.animatiya_pyanto2,
                        R.drawable.animatiya_pyanto3, R.drawable.animatiya_pyanto4,
                        R.drawable.animatiya_pyanto5, R.drawable.animatiya_pyanto6,
                        R.drawable.animatiya_pyanto7, R.drawable.animatiya_pyanto8};

                maxSize = new Point((int) (100 * bmp_factor), (int) (100 * bmp_factor));
                // The length is written as 8 rather than flakes.length, so it matches the eight
                // images only as long as both stay at 8.
                ListAnimatedObjects = new AnimatedImageView[8];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                }

                // setSalut runs once after all eight views are added, so it can assume every slot
                // is filled and attached.
                setSalut();
                break;
            }

            case 19: { // fixiki
                ListAnimatedObjects = new AnimatedImageView[1];
                ListAnimatedObjects[0] = new AnimatedImageView(Owner);
                ListAnimatedObjects[0].setImageResource(R.drawable.animaciya_fixiki);
                RectF rectF = new RectF(Owner.getViewWidth() / 2 - 169 * bmp_factor, 0, Owner.getViewWidth() / 2 + 169 * bmp_factor, 104 * bmp_factor);
                setBounds(ListAnimatedObjects[0], rectF);
                AnimationLayout.addView(ListAnimatedObjects[0]);

                // The pivot is 48 * bmp_factor down inside a 104-tall box, so the swing centre is
                // just above the middle. The negative angle swings anticlockwise first.
                Animation animationRotate = new RotateAnimation(0, -14, rectF.width() / 2, 48 * bmp_factor);
                animationRotate.setDuration(1500);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[0].startAnimation(animationRotate);
                break;
            }

            case 20: { // moving butterfly
                flakes = new int[]{R.drawable.animaciya_babochka_1, R.drawable.animaciya_babochka_2,
                        R.drawable.animaciya_babochka_3, R.drawable.animaciya_babochka_4,
                        R.drawable.animaciya_babochka_5, R.drawable.animaciya_strekoza_1,
                        R.drawable.animaciya_strekoza_2, R.drawable.animaciya_strekoza_3,
                        R.drawable.animaciya_strekoza_4, R.drawable.animaciya_strekoza_5};

                maxSize = new Point((int) (204 * bmp_factor), (int) (158 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[1];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setBabochkaPath(ListAnimatedObjects[i]);
                }
                break;
            }

            case 21: { // romashki
                flakes = new int[]{R.drawable.animaciya_romashka1, R.drawable.animaciya_romashka2,
                        R.drawable.animaciya_romashka3, R.drawable.animaciya_romashka4,
                        R.drawable.animaciya_romashka5, R.drawable.animaciya_romashka6,
                        R.drawable.animaciya_romashka7, R.drawable.animaciya_romashka8,
                        R.drawable.animaciya_romashka9};

                maxSize = new Point((int) (200 * bmp_factor), (int) (200 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[3];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    // The fixed 0.6 alpha is a view property, so it also limits how opaque any
                    // later animation on this view can look.
                    ListAnimatedObjects[i].setAlpha(0.6f);
                    setRomashkaPath(ListAnimatedObjects[i]);
                }
                break;
            }

            case 22: { // aquarium
                flakes = new int[]{R.drawable.animaciya_rybka01, R.drawable.animaciya_rybka02,
                        R.drawable.animaciya_rybka03};
                // flakes and flakes2 are filled in parallel, three entries each. setRybkaPath
                // reads them by matching index.
                flakes2 = new int[]{R.drawable.animaciya_rybka1, R.drawable.animaciya_rybka2, R.drawable.animaciya_rybka3};

                maxSize = new Point((int) (160 * bmp_factor), (int) (115 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[4];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setRybkaPath(ListAnimatedObjects[i]);
                }
                break;
            }

            case 23: { // romashki curl
                flakes = new int[]{R.drawable.animaciya_romashka1, R.drawable.animaciya_romashka2,
                        R.drawable.animaciya_romashka3, R.drawable.animaciya_romashka4,
                        R.drawable.animaciya_romashka5, R.drawable.animaciya_romashka6,
                        R.drawable.animaciya_romashka7, R.drawable.animaciya_romashka8,
                        R.drawable.animaciya_romashka9};

                maxSize = new Point((int) (200 * bmp_factor), (int) (200 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[3];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setRomashkaCurl(ListAnimatedObjects[i]);
                }
                break;
            }

            case 24: {
                flakes = new int[]{R.drawable.animaciya_perekati_pole};

                maxSize = new Point((int) (150 * bmp_factor), (int) (150 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[2];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    // This is the same helper as type 16, but with bounds 554 to 615 times
                    // bmp_factor and a larger maxSize of 150.
                    setPerekatiPole(ListAnimatedObjects[i], mRnd.nextInt(8000), (int) (554 * bmp_factor), (int) (615 * bmp_factor));
                }
                break;
            }

            case 25: { // rising colored balloons
                flakes = new int[]{R.drawable.animaciya_sharik1, R.drawable.animaciya_sharik2,
                        R.drawable.animaciya_sharik3, R.drawable.animaciya_sharik4, R.drawable.animaciya_sharik5,
                        R.drawable.animaciya_sharik6, R.drawable.animaciya_sharik7};

                maxSize = new Point((int) (141 * bmp_factor), (int) (250 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[5];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    // The random value 0 to 2999 is passed per balloon, so the five balloons do
                    // not rise in step.
                    setSharikUp(ListAnimatedObjects[i], mRnd.nextInt(3000));
                }
                break;
            }

            case 26: {
                flakes = new int[]{R.drawable.animaciya_parovozik01, R.drawable.animaciya_parovozik02,
                        R.drawable.animaciya_avtobus01, R.drawable.animaciya_avtobus02,
                        R.drawable.animaciya_gruzovik01};
                // flakes2 repeats some entries so that it stays index-aligned with the five
                // entries of flakes.
                flakes2 = new int[]{R.drawable.animaciya_parovozik1, R.drawable.animaciya_parovozik1,
                        R.drawable.animaciya_avtobus1, R.drawable.animaciya_avtobus1,
                        R.drawable.animaciya_gruzovik1};

                maxSize = new Point((int) (527 * bmp_factor), (int) (234 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[2];

                // objects go in pairs
                for (int i = 0; i < ListAnimatedObjects.length / 2; i++) {
                    // Objects go in consecutive pairs (0,1), (2,3), ... and the loop runs length /
                    // 2 times. The array length must stay even, or the last slot is never filled.
                    // The even slot gets flakes[i] as its image; both views of the pair are handed
                    // to setParovozikPath together.
                    ListAnimatedObjects[i * 2] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i * 2]);
                    ListAnimatedObjects[i * 2].setImageResource(flakes[i]);

                    ListAnimatedObjects[i * 2 + 1] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i * 2 + 1]);
                    setParovozikPath(ListAnimatedObjects[i * 2], ListAnimatedObjects[i * 2 + 1]);
                }
                break;
            }

            case 28: { // comets and stars
                flakes = new int[]{R.drawable.animaciya_kometa, R.drawable.animaciya_kometa02,
                        R.drawable.animaciya_kometa03};

                maxSize = new Point((int) (403 * bmp_factor), (int) (128 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[6];

                // Only slots 0 and 1 are moving comets, placed by setKometaPath. Slots 2 to 5 are
                // the fixed twinkling stars set up below, so the array length of 6 must cover both
                // groups.
                for (int i = 0; i < 2; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    ListAnimatedObjects[i].setAlpha(0.6f);
                    setKometaPath(ListAnimatedObjects[i]);
                }

                ListAnimatedObjects[2] = new AnimatedImageView(Owner);
                ListAnimatedObjects[2].setImageResource(R.drawable.menu_star);

                // These four stars repeat the positions and timings of the stars in type 1.
                RectF rectF = new RectF(CenterX + (-210) * bmp_factor, Top + 165 * bmp_factor,
                        CenterX + (-110) * bmp_factor, Top + 265 * bmp_factor);
                setBounds(ListAnimatedObjects[2], rectF);
                AnimationLayout.addView(ListAnimatedObjects[2]);

                Animation animationRotate = new AlphaAnimation(0.5f, 1);
                animationRotate.setDuration(1000);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[2].startAnimation(animationRotate);

                ListAnimatedObjects[3] = new AnimatedImageView(Owner);
                ListAnimatedObjects[3].setImageResource(R.drawable.menu_star);

                RectF rectF1 = new RectF(CenterX + 300 * bmp_factor, Top + 420 * bmp_factor,
                        CenterX + 370 * bmp_factor, Top + 490 * bmp_factor);
                setBounds(ListAnimatedObjects[3], rectF1);
                AnimationLayout.addView(ListAnimatedObjects[3]);

                animationRotate = new AlphaAnimation(0.2f, 1);
                animationRotate.setDuration(1300);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[3].startAnimation(animationRotate);

                ListAnimatedObjects[4] = new AnimatedImageView(Owner);
                ListAnimatedObjects[4].setImageResource(R.drawable.menu_star);

                RectF rectF2 = new RectF(CenterX + 80 * bmp_factor, Top + 80 * bmp_factor,
                        CenterX + 160 * bmp_factor, Top + 160 * bmp_factor);
                setBounds(ListAnimatedObjects[4], rectF2);
                AnimationLayout.addView(ListAnimatedObjects[4]);

                animationRotate = new AlphaAnimation(0.3f, 1);
                animationRotate.setDuration(1600);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[4].startAnimation(animationRotate);

                ListAnimatedObjects[5] = new AnimatedImageView(Owner);
                ListAnimatedObjects[5].setImageResource(R.drawable.menu_star);

                RectF rectF3 = new RectF(CenterX + 380 * bmp_factor, Top + 130 * bmp_factor,
                        CenterX + 480 * bmp_factor, Top + 230 * bmp_factor);
                setBounds(ListAnimatedObjects[5], rectF3);
                AnimationLayout.addView(ListAnimatedObjects[5]);

                animationRotate = new AlphaAnimation(0.1f, 1);
                animationRotate.setDuration(1400);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[5].startAnimation(animationRotate);
                break;
            }

            case 29: { // snowflakes 3D
                flakes = new int[]{R.drawable.animatiya_snezhinki1, R.drawable.animatiya_snezhinki2,
                        R.drawable.animatiya_snezhinki3, R.drawable.animatiya_snezhinki4,
                        R.drawable.animatiya_snezhinki5, R.drawable.animatiya_snezhinki6,
                        R.drawable.animatiya_snezhinki7, R.drawable.animatiya_snezhinki8,
                        R.drawable.animatiya_snezhinki9, R.drawable.animatiya_snezhinki10,
                        R.drawable.animatiya_snezhinki11, R.drawable.animatiya_snezhinki12,
                        R.drawable.animatiya_snezhinki13, R.drawable.animatiya_snezhinki14,
                        R.drawable.animatiya_snezhinki15, R.drawable.animatiya_snezhinki16,
                        R.drawable.animatiya_snezhinki17, R.drawable.animatiya_snezhinki18,
                        R.drawable.animatiya_snezhinki19, R.drawable.animatiya_snezhinki20};

                maxSize = new Point((int) (150 * bmp_factor), (int) (150 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[10];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setSnowflake3D(ListAnimatedObjects[i], mRnd.nextInt(8000));
                }
                break;
            }

            case 30: { // snowflakes curl
                flakes = new int[]{R.drawable.animatiya_snezhinki1, R.drawable.animatiya_snezhinki2,
                        R.drawable.animatiya_snezhinki3, R.drawable.animatiya_snezhinki4,
                        R.drawable.animatiya_snezhinki5, R.drawable.animatiya_snezhinki6,
                        R.drawable.animatiya_snezhinki7, R.drawable.animatiya_snezhinki8,
                        R.drawable.animatiya_snezhinki9, R.drawable.animatiya_snezhinki10,
                        R.drawable.animatiya_snezhinki11, R.drawable.animatiya_snezhinki12,
                        R.drawable.animatiya_snezhinki13, R.drawable.animatiya_snezhinki14,
                        R.drawable.animatiya_snezhinki15, R.drawable.animatiya_snezhinki16,
                        R.drawable.animatiya_snezhinki17, R.drawable.animatiya_snezhinki18,
                        R.drawable.animatiya_snezhinki19, R.drawable.animatiya_snezhinki20};

                maxSize = new Point((int) (200 * bmp_factor), (int) (200 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[3];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    // This reuses setRomashkaCurl but with the snowflake images in flakes, so the
                    // helper draws from whichever list the case set last.
                    setRomashkaCurl(ListAnimatedObjects[i]);
                }
                break;
            }

            case 31: { // rockets and twinkling stars
                flakes = new int[]{R.drawable.animaciya_raketa01, R.drawable.animaciya_raketa02,
                        R.drawable.animaciya_raketa03, R.drawable.animaciya_raketa04};

                maxSize = new Point((int) (127 * bmp_factor), (int) (300 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[6];

                // Slots 0 and 1 are the rising rockets and slots 2 to 5 the fixed stars. Changing
                // the loop bound shifts which slots the star code overwrites.
                for (int i = 0; i < 2; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    // getBackground is cast to AnimationDrawable. The background resource must be
                    // an animation list, or this throws ClassCastException. The drawable is
                    // started only after the view is created and its background set.
                    ListAnimatedObjects[i].setBackgroundResource(R.drawable.animaciya_raketa1);
                    ((AnimationDrawable) ListAnimatedObjects[i].getBackground()).start();
                    ListAnimatedObjects[i].setAlpha(0.4f);
                    // The rocket alpha is 0.4, fainter than the 0.6 used for other moving objects.
                    setRaketaUp(ListAnimatedObjects[i], mRnd.nextInt(3000));
                }

                ListAnimatedObjects[2] = new AnimatedImageView(Owner);
                ListAnimatedObjects[2].setImageResource(R.drawable.menu_star);
                RectF rectF = new RectF(CenterX + (-210) * bmp_factor, Top + 165 * bmp_factor, CenterX + (-110) * bmp_factor, Top + 265 * bmp_factor);
                setBounds(ListAnimatedObjects[2], rectF);
                AnimationLayout.addView(ListAnimatedObjects[2]);

                Animation animationRotate = new AlphaAnimation(0.5f, 1);
                animationRotate.setDuration(1000);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[2].startAnimation(animationRotate);

                ListAnimatedObjects[3] = new AnimatedImageView(Owner);
                ListAnimatedObjects[3].setImageResource(R.drawable.menu_star);
                RectF rectF1 = new RectF(CenterX + 300 * bmp_factor, Top + 420 * bmp_factor,
                        CenterX + 370 * bmp_factor, Top + 490 * bmp_factor);
                setBounds(ListAnimatedObjects[3], rectF1);
                AnimationLayout.addView(ListAnimatedObjects[3]);
                animationRotate = new AlphaAnimation(0.2f, 1);
                animationRotate.setDuration(1300);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[3].startAnimation(animationRotate);

                ListAnimatedObjects[4] = new AnimatedImageView(Owner);
                ListAnimatedObjects[4].setImageResource(R.drawable.menu_star);
                RectF rectF2 = new RectF(CenterX + 80 * bmp_factor, Top + 80 * bmp_factor,
                        CenterX + 160 * bmp_factor, Top + 160 * bmp_factor);
                setBounds(ListAnimatedObjects[4], rectF2);
                AnimationLayout.addView(ListAnimatedObjects[4]);

                animationRotate = new AlphaAnimation(0.3f, 1);
                animationRotate.setDuration(1600);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[4].startAnimation(animationRotate);

                ListAnimatedObjects[5] = new AnimatedImageView(Owner);
                ListAnimatedObjects[5].setImageResource(R.drawable.menu_star);
                RectF rectF3 = new RectF(CenterX + 380 * bmp_factor, Top + 130 * bmp_factor,
                        CenterX + 480 * bmp_factor, Top + 230 * bmp_factor);
                setBounds(ListAnimatedObjects[5], rectF3);
                AnimationLayout.addView(ListAnimatedObjects[5]);

                animationRotate = new AlphaAnimation(0.1f, 1);
                animationRotate.setDuration(1400);
                animationRotate.setRepeatMode(Animation.REVERSE);
                animationRotate.setRepeatCount(Animation.INFINITE);
                ListAnimatedObjects[5].startAnimation(animationRotate);
                break;
            }

            case 32: { // rising hot-air balloon
                flakes = new int[]{R.drawable.animaciya_vozd_shar1, R.drawable.animaciya_vozd_shar2,
                        R.drawable.animaciya_vozd_shar3};

                maxSize = new Point((int) (213 * bmp_factor), (int) (300 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[1];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    ListAnimatedObjects[i].setAlpha(0.6f);
                    // The random value 0 to 2999 is passed to the rise helper.
                    setVozdushnyjShar2Up(ListAnimatedObjects[i], mRnd.nextInt(3000));
                }
                break;
            }

            case 33: { // aircraft plane
                flakes = new int[]{R.drawable.animaciya_samoletik1};
                maxSize = new Point((int) (300 * bmp_factor), (int) (72 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[2];

                for (int i = 0; i < 2; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    ListAnimatedObjects[i].setAlpha(0.6f);
                    // Both planes share one image and the same helper. Any difference between them
                    // comes from inside setSamoletikPath.
                    setSamoletikPath(ListAnimatedObjects[i]);
                }
                break;
            }

            case 34: { // moving plane
                flakes = new int[]{R.drawable.animaciya_samolet01, R.drawable.animaciya_samolet02,
                        R.drawable.animaciya_samolet03, R.drawable.animaciya_samolet04, R.drawable.animaciya_samolet05,
                        R.drawable.animaciya_samolet06, R.drawable.animaciya_samolet07, R.drawable.animaciya_samolet08};

                maxSize = new Point((int) (600 * bmp_factor), (int) (148 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[1];

                for (int i = 0; i < 1; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    // The same rule applies as for the rockets: the resource must inflate to an
                    // AnimationDrawable for the cast and start() to succeed.
                    ListAnimatedObjects[i].setBackgroundResource(R.drawable.animaciya_samolet);
                    ((AnimationDrawable) ListAnimatedObjects[i].getBackground()).start();


                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    ListAnimatedObjects[i].setAlpha(0.6f);
                    setSamoletPath(ListAnimatedObjects[i]);
                }
                break;
            }

            case 35: { // jellyfish
                flakes = new int[]{R.drawable.animaciya_meduza01, R.drawable.animaciya_meduza02,
                        R.drawable.animaciya_meduza03};
                // flakes and flakes2 hold three entries each. setMeduzaPath can read either list
                // with the same index.
                flakes2 = new int[]{R.drawable.animaciya_meduza1, R.drawable.animaciya_meduza2, R.drawable.animaciya_meduza3};

                maxSize = new Point((int) (112 * bmp_factor), (int) (183 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[3];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setMeduzaPath(ListAnimatedObjects[i]);
                }
                break;
            }

            case 36: { // podlodka aquarium
                flakes = new int[]{R.drawable.animaciya_podlodka01, R.drawable.animaciya_podlodka02,
                        R.drawable.animaciya_podlodka03, R.drawable.animaciya_podlodka04};

                // The second list repeats one image four times, so it still has the same length as
                // flakes, as the index pairing expects.
                flakes2 = new int[]{R.drawable.animaciya_podlodka1, R.drawable.animaciya_podlodka1,
                        R.drawable.animaciya_podlodka1, R.drawable.animaciya_podlodka1};

                maxSize = new Point((int) (585 * bmp_factor), (int) (297 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[1];

                for (int i = 0; i < ListAnimatedObjects.length; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    setRybkaPath(ListAnimatedObjects[i]);
                }
                break;
            }

            case 37: { // moving NLO
                flakes = new int[]{R.drawable.animaciya_nlo01, R.drawable.animaciya_nlo02,
                        R.drawable.animaciya_nlo03, R.drawable.animaciya_nlo04, R.drawable.animaciya_nlo05};

                maxSize = new Point((int) (300 * bmp_factor), (int) (159 * bmp_factor));
                ListAnimatedObjects = new AnimatedImageView[1];

                for (int i = 0; i < 1; i++) {
                    ListAnimatedObjects[i] = new AnimatedImageView(Owner);
                    // The background must be an AnimationDrawable for this cast, just as for types
                    // 31 and 34.
                    ListAnimatedObjects[i].setBackgroundResource(R.drawable.animaciya_nlo1);
                    ((AnimationDrawable) ListAnimatedObjects[i].getBackground()).start();

                    AnimationLayout.addView(ListAnimatedObjects[i]);
                    ListAnimatedObjects[i].setAlpha(0.6f);
                    // The NLO reuses setSamoletPath, the same path helper as the moving plane of
                    // type 34.
                    setSamoletPath(ListAnimatedObjects[i]);
                }
                break;
            }
        }
    }
}
