package ralbevan.childrenpiramid;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import java.util.Random;

/**
 * Hosts the looping decorative animations. Each set* method places an AnimatedImageView, starts
 * one animation and, when it ends, calls itself again on the same view, so a view keeps moving
 * until its animation is cleared.
 */
public class GameView extends RelativeLayout {
	static GameActivity Owner;
	Point maxSize;
	float bmp_factor = 1;	
	public static Random mRnd = new Random();		
	AnimatedImageView[] ListAnimatedObjects = null;	
	int[] flakes = null;
	int[] flakes2 = null;

	/**
	 * Setup snowflake style and animation
	 */
	public void setSnowflake3D(final AnimatedImageView imageView, int startOffset) {
		
		int objectNum;

		// Scale factor in [0.67, 1.0), so each flake is between two thirds and full maxSize.
		float iMul = (mRnd.nextFloat() / 3 + 0.67f);
		objectNum = mRnd.nextInt(flakes.length);
		int posX = mRnd.nextInt(Owner.getViewWidth());
		// Places the flake fully above the top edge, centred horizontally on posX, so it enters
		// from off screen.
		setBounds(imageView, posX - maxSize.x * iMul / 2, -maxSize.y * iMul, posX + maxSize.x * iMul / 2, 0);
		imageView.setImageResource(flakes[objectNum]);

		TypedValue outValue = new TypedValue();
		Resources.Theme currentTheme = Owner.getTheme();
		currentTheme.resolveAttribute(R.attr.actionBarWidgetTheme, outValue, true);
		int targetThemeRes = outValue.resourceId;
		Animation animation3DRotate = new Rotate3DAnimation(new ContextThemeWrapper(Owner, targetThemeRes), 0, 360,
				maxSize.x * iMul / 2, maxSize.y * iMul / 2, mRnd.nextInt(360), false);

		Animation animationRotate = new RotateAnimation(0, 360, maxSize.x * iMul / 2, maxSize.y * iMul / 2);

		// Falls the view height plus twice the scaled flake height: one height to get from above
		// the top edge onto the screen, one to leave below the bottom edge before the restart.
		Animation animationTranslate = new TranslateAnimation(0, 0, 0, Owner.getViewHeight() + maxSize.y * iMul * 2);

		animationTranslate.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation animation) {
				// The loop continues only while the view still holds an animation; clearing the
				// view's animation before this callback runs stops the cycle instead of starting
				// another fall.
				if (imageView.getAnimation() != null) {
					setSnowflake3D(imageView, mRnd.nextInt(2000));
				}
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});
		// true shares one interpolator across the children, and setDuration on the set overrides
		// each child's own duration, so the 3D spin, the flat spin and the fall all take 6 to 8
		// seconds together.
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(animation3DRotate);
		animationSet.addAnimation(animationRotate);
		animationSet.addAnimation(animationTranslate);
		animationSet.setDuration(6000 + mRnd.nextInt(2000));
		animationSet.setStartOffset(startOffset);
		imageView.startAnimation(animationSet);
	}

	public void setPyatno(final AnimatedImageView imageView) {
		final RelativeLayout.LayoutParams plp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		final int startPosX = plp.leftMargin;
		final int startPosY = plp.topMargin;
		// The target keeps the whole view inside the screen; nextInt throws if the view is as wide
		// or as tall as the screen, because the bound would be zero or negative.
		final int posX = mRnd.nextInt(Owner.getViewWidth() - plp.width);
		final int posY = mRnd.nextInt(Owner.getViewHeight() - plp.height);
		Animation animationTranslate = new TranslateAnimation(0, posX - startPosX, 0, posY - startPosY);
		animationTranslate.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					// A TranslateAnimation only draws the view offset and does not move it, so the
					// margins are updated to the reached target before the next leg starts from
					// there.
					setBounds(imageView, posX, posY, posX + plp.width, posY + plp.height);
					setPyatno(imageView);
				}
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});
		float length = (float) Math.sqrt((startPosX - posX) * (startPosX - posX) + (startPosY - posY) * (startPosY - posY));
		// Speed is constant at about 620 px per 1.2 s; for example, a 310 px move lasts 600 ms,
		// and a zero-length move lasts 0 ms.
		animationTranslate.setDuration((long) (1200 * (length / 620)));
		imageView.startAnimation(animationTranslate);

	}

	public void setOblako(final AnimatedImageView imageView) {
		// Target is within ±40 px horizontally and ±10 px vertically of the central point, scaled
		// by bmp_factor, so the view drifts around a fixed centre instead of wandering away.
		final int startPosX = (int) (imageView.getCentralPoint().x + bmp_factor * (mRnd.nextInt(80) - 40));
		final int startPosY = (int) (imageView.getCentralPoint().y + bmp_factor * (mRnd.nextInt(20) - 10));
		final RelativeLayout.LayoutParams plp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		int imageX = plp.leftMargin;
		int imageY = plp.topMargin;
		Animation animationTranslate = new TranslateAnimation(0, startPosX - imageX, 0, startPosY - imageY);
		animationTranslate.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					// Commits the reached position to the layout before choosing the next drift
					// target.
					setBounds(imageView, startPosX, startPosY, startPosX + imageView.getWidth(), startPosY + imageView.getHeight());
					setOblako(imageView);
				}
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});
		float length = (float) Math.sqrt((imageX - startPosX) * (imageX - startPosX) + (imageY - startPosY) * (imageY - startPosY));
		animationTranslate.setDuration(2000 + mRnd.nextInt(2000));
		imageView.startAnimation(animationTranslate);
	}

	public void setPerekatiPole(final AnimatedImageView imageView, int startOffset, final int borderTop, final int borderBottom) {
		float iMul;
		// Scale factor in [0.5, 1.0).
		iMul = (mRnd.nextFloat() / 2 + 0.5f);
		int objectNum = mRnd.nextInt(flakes.length);
		// Random row between borderTop inclusive and borderBottom exclusive; borderBottom must be
		// greater than borderTop or nextInt throws.
		int posY = borderTop + mRnd.nextInt(borderBottom - borderTop);
		setBounds(imageView, -maxSize.x * iMul, posY, 0, posY + maxSize.y * iMul);
		imageView.setImageResource(flakes[objectNum]);

		Animation animationRotate = new RotateAnimation(0, 360, maxSize.x * iMul / 2, maxSize.y * iMul / 2);

		// Rolls from just left of the screen to past the right edge, a distance of the view width
		// plus twice the scaled size.
		Animation animationTranslate = new TranslateAnimation(0, Owner.getViewWidth() + maxSize.x * iMul * 2, 0, 0);

		animationTranslate.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					setPerekatiPole(imageView, mRnd.nextInt(2000), borderTop, borderBottom);
				}
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(animationRotate);
		animationSet.addAnimation(animationTranslate);
		animationSet.setDuration(2000 + mRnd.nextInt(6000));
		animationSet.setStartOffset(startOffset);
		imageView.startAnimation(animationSet);
	}

	/**
	 * Maps a distance along the screen perimeter, measured clockwise from the top-left corner, to
	 * a point half a sprite outside that edge. With width 1000 and height 600, 0 to 999 lies on
	 * the top edge, 1000 to 1599 on the right edge, 1600 to 2599 on the bottom edge, and 2600 to
	 * 3199 on the left edge.
	 */
	PointF getPointByAroundLength(int startPoint) {
		if (startPoint < Owner.getViewWidth())
			return new PointF(startPoint, -maxSize.y / 2f);
		else if (startPoint < Owner.getViewWidth() + Owner.getViewHeight())
			return new PointF(Owner.getViewWidth() + maxSize.x / 2f, startPoint - Owner.getViewWidth());
		else if (startPoint < Owner.getViewWidth() + Owner.getViewHeight() + Owner.getViewWidth())
			return new PointF(startPoint - Owner.getViewWidth() - Owner.getViewHeight(), Owner.getViewHeight() + maxSize.y / 2f);
		else
			return new PointF(-maxSize.x / 2f, startPoint - Owner.getViewWidth() - Owner.getViewHeight() - Owner.getViewWidth());
	}

	public void setBabochkaPath(final AnimatedImageView imageView) {
		imageView.setBackgroundResource(flakes[mRnd.nextInt(flakes.length)]);
		// The background set from flakes must be an AnimationDrawable, or this cast throws.
		AnimationDrawable babochkaAnimation = (AnimationDrawable) imageView.getBackground();
		babochkaAnimation.start();

		int summaryAroundLength = 2 * Owner.getViewHeight() + 2 * Owner.getViewWidth();

		PointF startPoint = getPointByAroundLength(mRnd.nextInt(summaryAroundLength));
		PointF endPoint;
		// Chooses another perimeter point until both the x and y distances are at least two sprite
		// sizes, which guarantees a diagonal crossing of the screen. Two points on the same edge
		// never pass this test.
		do {
			endPoint = getPointByAroundLength(mRnd.nextInt(summaryAroundLength));
		} while (Math.abs(endPoint.x - startPoint.x) < maxSize.x * 2 || Math.abs(endPoint.y - startPoint.y) < maxSize.y * 2);
		setBounds(imageView, startPoint.x - maxSize.x / 2f, startPoint.y - maxSize.y / 2f, startPoint.x + maxSize.x / 2f, startPoint.y + maxSize.y / 2f);
		float forangle;
		// atan2 gives the direction of travel in degrees; the +90 offset lines up a sprite drawn
		// facing up with that direction.
		forangle = (float) (Math.atan2(endPoint.y - startPoint.y, endPoint.x - startPoint.x) / Math.PI * 180) + 90;
		imageView.setRotation(forangle);
		Animation animation = new TranslateAnimation(0, endPoint.x - startPoint.x, 0, endPoint.y - startPoint.y);
		// Duration is proportional to distance, 5000 ms per screen width; for example, a path 1.5
		// screen widths long lasts 7.5 s.
		animation.setDuration((long) (5000f / Owner.getViewWidth() * Math.sqrt((endPoint.x - startPoint.x) * (endPoint.x - startPoint.x)
				+ (endPoint.y - startPoint.y) * (endPoint.y - startPoint.y))));
		animation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					setBabochkaPath(imageView);
				}
			}
		});
		imageView.startAnimation(animation);
	}

	public void setRomashkaPath(final AnimatedImageView imageView) {
		imageView.setImageResource(flakes[mRnd.nextInt(flakes.length)]);

		int summaryAroundLength = 2 * Owner.getViewHeight() + 2 * Owner.getViewWidth();
		PointF startPoint = getPointByAroundLength(mRnd.nextInt(summaryAroundLength));
		PointF endPoint;
		do {
			endPoint = getPointByAroundLength(mRnd.nextInt(summaryAroundLength));
		} while (Math.abs(endPoint.x - startPoint.x) < maxSize.x * 2 || Math.abs(endPoint.y - startPoint.y) < maxSize.y * 2);

		setBounds(imageView, startPoint.x - maxSize.x / 2f, startPoint.y - maxSize.y / 2f, startPoint.x + maxSize.x / 2f, startPoint.y + maxSize.y / 2f);
		Animation animation = new TranslateAnimation(0, endPoint.x - startPoint.x, 0, endPoint.y - startPoint.y);
		Animation animationRotate = new RotateAnimation(0, 360, maxSize.x / 2f, maxSize.y / 2f);
		animation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					setRomashkaPath(imageView);
				}
			}
		});
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(animationRotate);
		animationSet.addAnimation(animation);
		animationSet.setDuration((long) (5000f / Owner.getViewWidth() * Math.sqrt((endPoint.x - startPoint.x) * (endPoint.x - startPoint.x)
				+ (endPoint.y - startPoint.y) * (endPoint.y - startPoint.y))));
		imageView.startAnimation(animationSet);

	}

	public void setRomashkaCurl(final AnimatedImageView imageView) {
		imageView.setImageResource(flakes[mRnd.nextInt(flakes.length)]);
		int posX = mRnd.nextInt(Owner.getViewWidth());
		int posY = mRnd.nextInt(Owner.getViewHeight());
		setBounds(imageView, posX - maxSize.x / 2f, posY - maxSize.y / 2f, posX + maxSize.x / 2f, posY + maxSize.y / 2f);
		Animation animationScale = new ScaleAnimation(0, 1.2f, 0, 1.2f, maxSize.x / 2f, maxSize.y / 2f);
		Animation animationRotate = new RotateAnimation(0, 359, maxSize.x / 2f, maxSize.y / 2f);
		Animation animationAlpha = new AlphaAnimation(1, 0);
		// Only the rotation's end restarts the cycle; it ends together with the scale and the fade
		// because all three share the set's duration.
		animationRotate.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					setRomashkaCurl(imageView);
				}
			}
		});
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(animationRotate);
		animationSet.addAnimation(animationScale);
		animationSet.addAnimation(animationAlpha);
		animationSet.setDuration(1500 + mRnd.nextInt(1000));
		imageView.startAnimation(animationSet);

	}

	public void setRybkaPath(final AnimatedImageView imageView) {
		int resNum = mRnd.nextInt(flakes.length);
		// flakes2 is indexed with a number drawn from flakes.length, so flakes2 must be at least
		// as long as flakes, and the same index pairs the background frames with their image.
		imageView.setBackgroundResource(flakes2[resNum]);
		imageView.setImageResource(flakes[resNum]);
		AnimationDrawable babochkaAnimation = (AnimationDrawable) imageView.getBackground();
		babochkaAnimation.start();
		// nextInt throws if maxSize.y is as tall as the screen or taller.
		int posY = mRnd.nextInt(Owner.getViewHeight() - maxSize.y);
		int dayOrNight = mRnd.nextInt(2);
		// Direction is chosen at random: 1 swims left to right, 0 swims right to left with the
		// image mirrored.
		int startPos = (dayOrNight == 1) ? -maxSize.x : (Owner.getViewWidth() + maxSize.x);
		int endPos = (dayOrNight == 1) ? (Owner.getViewWidth() + maxSize.x) : (-maxSize.x);
		imageView.setHorizontalReverse((dayOrNight == 1 ? false : true));
		setBounds(imageView, startPos - maxSize.x / 2f, posY - maxSize.y / 2f, startPos + maxSize.x / 2f, posY + maxSize.y / 2f);
		Animation animation = new TranslateAnimation(0, endPos - startPos, 0, 0);
		animation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					setRybkaPath(imageView);
				}
			}
		});
		animation.setDuration(10000 + mRnd.nextInt(6000));
		imageView.startAnimation(animation);

	}

	public void setSalut() {
		if (ListAnimatedObjects != null) {
			int objectNum = mRnd.nextInt(flakes.length);
			int startOffset = 1000 + mRnd.nextInt(2000);
			int posX = mRnd.nextInt(Owner.getViewWidth());
			int posY = mRnd.nextInt(Owner.getViewHeight());
			// Fixed burst offsets in a 300-unit frame; converted by x*4/3-200, for example 67
			// becomes about -110.7 and 233 becomes about 110.7, then scaled by bmp_factor. Only
			// eight points exist, so ListAnimatedObjects must hold at most eight views.
			PointF[] points = { new PointF(67, (float) 66.5), new PointF((float) 149.5, (float) 32.5), new PointF(233, (float) 66.5),
					new PointF((float) 267.5, (float) 149.5), new PointF(233, (float) 233.5), new PointF((float) 149.5, (float) 267.5), new PointF(67, (float) 233.5),
					new PointF((float) 32.5, (float) 149.5) };
			final AnimatedImageView imageView = ListAnimatedObjects[0];
			for (int index = 0; index < ListAnimatedObjects.length; index++) {
				setBounds(ListAnimatedObjects[index], posX - maxSize.x / 2, posY - maxSize.y / 2, posX + maxSize.x / 2, posY + maxSize.y / 2);
				ListAnimatedObjects[index].setImageResource(flakes[objectNum]);
				Animation animationTranslate = new TranslateAnimation(0, (points[index].x * 4f / 3 - 200) * bmp_factor, 0, (points[index].y * 4f / 3
						- 200)
						* bmp_factor);
				// Only the last particle's listener restarts the burst, so every particle is
				// repositioned together. The check uses the first view, so clearing that view's
				// animation stops the effect.
				if (index == ListAnimatedObjects.length - 1)
					animationTranslate.setAnimationListener(new Animation.AnimationListener() {
						public void onAnimationEnd(Animation animation) {
							if (imageView != null && imageView.getAnimation() != null) {
								setSalut();
							}
						}

						public void onAnimationRepeat(Animation animation) {
						}

						public void onAnimationStart(Animation animation) {
						}
					});
				animationTranslate.setDuration(2000);
				ListAnimatedObjects[index].startAnimation(animationTranslate);
			}
		}
	}

	public void setSharikUp(final AnimatedImageView imageView, int startOffset) {
		int resNum = mRnd.nextInt(flakes.length);
		imageView.setImageResource(flakes[resNum]);
		int startPos = mRnd.nextInt(Owner.getViewWidth());
		// Horizontal drift of up to ±10% of the screen width over the rise; for example, with
		// width 1000, drift is between -100 and +99 px.
		int endPos = startPos + mRnd.nextInt(Owner.getViewWidth() / 5) - Owner.getViewWidth() / 10;
		setBounds(imageView, startPos - maxSize.x / 2f, Owner.getViewHeight(), startPos + maxSize.x / 2f, Owner.getViewHeight() + maxSize.y);

		// Starts just below the bottom edge and rises the screen height plus twice the sprite
		// height, so it leaves fully past the top.
		Animation animation = new TranslateAnimation(0, endPos - startPos, 0, -Owner.getViewHeight() - maxSize.y * 2);
		animation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					// Later rises restart with no delay; startOffset spaces out only the first
					// rise.
					setSharikUp(imageView, 0);
				}
			}
		});
		animation.setDuration(3000 + mRnd.nextInt(3000));
		animation.setStartOffset(startOffset);
		imageView.startAnimation(animation);
	}

	public void setVozdushnyjSharUp(final AnimatedImageView imageView, int startOffset) {
		int resNum = mRnd.nextInt(flakes.length);
		imageView.setImageResource(flakes[resNum]);
		int startPos = mRnd.nextInt(Owner.getViewWidth());
		// Drift of up to ±1/6 of the screen width, wider than in setSharikUp.
		int endPos = startPos + mRnd.nextInt(Owner.getViewWidth() / 3) - Owner.getViewWidth() / 6;
		setBounds(imageView, startPos - maxSize.x / 2f, Owner.getViewHeight(), startPos + maxSize.x / 2f, Owner.getViewHeight() + maxSize.y);

		Animation animation = new TranslateAnimation(0, endPos - startPos, 0, -Owner.getViewHeight() - maxSize.y * 2);
		animation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				if (imageView.getAnimation() != null) {
					setVozdushnyjSharUp(imageView, 0);
				}
			}
		});
		animation.setDuration(6000 + mRnd.nextInt(3000));
		animation.setStartOffset(startOffset);
		imageView.startAnimation(animation);
	}

}
