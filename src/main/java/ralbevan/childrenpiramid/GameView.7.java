package ralbevan.childrenpiramid;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import java.util.Random;

public class GameView extends RelativeLayout{
	public static int CurrentScreenType = 100;
	static GameActivity Owner;
	static long start_time;

	static int current_level_num = 0;
	
	public static Random mRnd = new Random();
	
	ImageView GlassView;
	boolean isAnimateBackground = true;
	MovingImageView[] ListObjects = null;
	ShadowImageView[] ListClearObjects = null;
	RelativeLayout AnimationLayout = null;
	int[] ObjectLevelPosition = null;
	ImageView ListBackground = null;
	float CenterX = 0;
	float Top = 0;
	float Left = 0;
	float screen_factor = 1;
	float bmp_factor = 1;

	boolean isStartingLevel = true;
	Thread showStarsThread = null;

	public void setLevelBackground() {
		BitmapDrawable newwbal = new BitmapDrawable(Owner.getResources(), getImageFromObb(levels[current_level_num].background, ".jpg"));
		GameView.this.setBackground(newwbal);
	}

	public void startShowStarsTread() {
		showStarsThread = new Thread(new showStarsRunnable());
		showStarsThread.start();
	}

	/**
	 * Запуск создания уровня
	 */
	private void StartLevel() {
		post(new Runnable() {
			public void run() {
				// The flag stays true for the whole rebuild and is cleared at the end, so other
				// code can tell a level is still being built.
				isStartingLevel = true;
				
				ClearLevel();
				// Wraps to the first level after the last one, so the index must be checked before
				// levels[] is read below.
				if (current_level_num >= levels.length) {
					current_level_num = 0;
				}
				// Both arrays are sized to the item count and are filled by the CreateLevelType
				// methods, indexed by position or by item index.
				ListClearObjects = new ShadowImageView[levels[current_level_num].items.size()];

				ListObjects = new MovingImageView[levels[current_level_num].items.size()];
				//Фон уровня:
				BitmapDrawable newwbal = new BitmapDrawable(Owner.getResources(), getImageFromObb(levels[current_level_num].background, ".jpg"));
		    	GameView.this.setBackground(newwbal);
				// The translucent white overlay is added only for levels without an animated
				// background, and never for type 7.
				if ((levels[current_level_num].animatedBackground == 0 && levels[current_level_num].levelType != 7)) {
					//Затеняющий экран Layout:
					GlassView = new ImageView(Owner);
					GlassView.setBackgroundColor(0x80FFFFFF);
					setBounds(GlassView, 0, 0, Owner.getViewWidth(), Owner.getViewHeight());
					addView(GlassView);
				} else {
					GlassView = null;
				}


				
				//Создаем каркас уровня:
				int level_type = levels[current_level_num].levelType;
				// A levelType of 0 picks a random layout: nextInt(3)+1 yields 1, 2 or 3, and 3 is
				// remapped to 4, so a random pick is only ever type 1, 2 or 4.
				if (level_type == 0) {
					level_type = mRnd.nextInt(3) + 1;
					if (level_type == 3) {
						level_type = 4;
					}
				}

				AnimationLayout = null;

				//Создаем наш список объектов:
				ListBackground = new ImageView(Owner);
				ListBackground.setImageBitmap(getImageFromObb(levels[current_level_num].list, ".png"));

				Resources r = getResources();
				float picwidth = ListBackground.getDrawable().getIntrinsicWidth();
				float picheight = ListBackground.getDrawable().getIntrinsicHeight();
				// The field is laid out in a virtual height of 620 units; factor converts those
				// units to pixels, e.g. a 1240 px tall view gives factor 2.0.
				float factor = Owner.getViewHeight() / 620.0f;
				float width = ListBackground.getDrawable().getIntrinsicWidth() * (isScaledBitmaps() ? 2 : 1);
				float height = ListBackground.getDrawable().getIntrinsicHeight() * (isScaledBitmaps() ? 2 : 1);
				// Width of the list picture in the same 620-unit space: a 400x800 bitmap gives 400
				// / (800/620) = 310 units.
				float factor_width = width / (height / 620.0f);
				// Pixels per unit if the field's width must fit the view width minus a 50 dp
				// margin; comparing it with factor keeps the whole field on screen in both
				// directions.
				float factor_width_screen = (Owner.getViewWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, r.getDisplayMetrics())) / factor_width;
				//Берём меньший из факторов, чтобы поле поместилось на экран:

				if (factor_width_screen < factor) {
					screen_factor = factor_width_screen;
				} else {
					screen_factor = factor;
				}
				// Every later position (item x0/y0, bounds, bitmap sizes) is multiplied by
				// bmp_factor, so it must be set before CenterX, Top and Left are computed.
				bmp_factor = screen_factor;

				if (level_type == 1) {
					// Type 1 puts the field against the right edge, so the left side stays free
					// for pieces scattered at x = 0; type 5 puts it against the left edge.
					CenterX = Owner.getViewWidth() - ((factor_width * bmp_factor) / 2.0f);
				} else if (level_type == 5) {
					CenterX = ((factor_width * bmp_factor) / 2.0f);
				} else {
					CenterX = Owner.getViewWidth() / 2.0f;
				}


				// Centres the 620-unit field vertically; Top is the pixel y of unit 0, and item y0
				// values are added to it.
				Top = (Owner.getViewHeight() - (620.0f * bmp_factor)) / 2.0f;
				Left = (CenterX - (factor_width * bmp_factor) / 2.0f);
				addView(ListBackground);
				

				//Анимация заднего фона:
				if (level_type != 5) {
					if (isAnimateBackground) {
						makeAnimatedBackground(levels[current_level_num].animatedBackground);
					}
				}
								
				if (level_type == 1) {
					CreateLevelType1();
				} else if (level_type == 2) {
					CreateLevelType2();
				} else if (level_type == 3) {
					CreateLevelType3();
				} else if (level_type == 4) {
					CreateLevelType4();
				} else if (level_type == 5) {
					CreateLevelType5();
				} else if (level_type == 6) {
					CreateLevelType6();
				} else if (level_type == 7) {
					CreateLevelType7();
				}
				isStartingLevel = false;
			}
		});
	}
	


	void CreateLevelType1() {
		float x_scale = bmp_factor;
		float y_scale = bmp_factor;

		float width = ListBackground.getDrawable().getIntrinsicWidth() * (isScaledBitmaps() ? 2 : 1);
		float height = ListBackground.getDrawable().getIntrinsicHeight() * (isScaledBitmaps() ? 2 : 1);
		float factor_width = width / (height / 620.0f);
		setBounds(ListBackground, CenterX - (factor_width / 2.0f) * bmp_factor, Top, CenterX + (factor_width / 2.0f)* bmp_factor, Top + (620.0f * bmp_factor));

		// Shuffled slots: item i is stored at ObjectLevelPosition[i], so array order differs from
		// item order, while mObjectNumber keeps the original item index.
		ObjectLevelPosition = getRandomIndexes(levels[current_level_num].items.size());
		for (int i = 0; i < levels[current_level_num].items.size(); i++) {

			int position = ObjectLevelPosition[i];
			//Строим фигуру:
			ListClearObjects[position] = newShadowImageView2(levels[current_level_num].items.get(i).pictureResource);
			ListObjects[position] = newDecodeResourceWithSize(levels[current_level_num].items.get(i).pictureResource, bmp_factor);
			ListObjects[position].mClearObject = ListClearObjects[position];
			ListObjects[position].mObjectNumber = i;

			float obj_height = ListObjects[position].getBitmapHeight();
			float obj_width = ListObjects[position].getBitmapWidth();

			// Random vertical start for the loose piece; nextInt throws if the piece is taller
			// than the view, because the bound would be zero or negative.
			int level_heigth = mRnd.nextInt(Owner.getViewHeight() - (int)obj_height);
			setBounds(ListObjects[position], 0, level_heigth, obj_width, level_heigth + obj_height);
			setBounds(ListClearObjects[position], CenterX + (levels[current_level_num].items.get(i).x0 * x_scale) - obj_width / 2,
																	Top + (levels[current_level_num].items.get(i).y0 * y_scale) - obj_height / 2,
																	CenterX + (levels[current_level_num].items.get(i).x0 * x_scale) + obj_width / 2,
																	Top + (levels[current_level_num].items.get(i).y0 * y_scale) - obj_height / 2 + obj_height);


			
			//Анимация:
			Animation basicAnimation0= new ScaleAnimation(0f, 1.2f, 0f, 1.2f);
			basicAnimation0.setDuration(500);
			// Staggers the pop-in by 200 ms per item, e.g. item 3 starts at 600 ms.
			basicAnimation0.setStartOffset(i*200);
			// The listener must use the shuffled slot, not i, to reach the same shadow view that
			// is being animated.
			final int finalI = position;
			basicAnimation0.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationEnd(Animation animation) {
					// The second step scales from 1.2 back to 1.0, which gives an
					// overshoot-and-settle effect after the first 0 to 1.2 growth.
					Animation base_animation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f);
					base_animation.setDuration(500);
					ListClearObjects[finalI].startAnimation(base_animation);
				}

				public void onAnimationRepeat(Animation animation) {					
				}

				public void onAnimationStart(Animation animation) {
				}
			});
			
			ListClearObjects[position].startAnimation(basicAnimation0);
			
		}
			
		
		soundFromObb(levels[current_level_num].sound);
		
		CurrentScreenType = 1;
		start_time = System.currentTimeMillis();
		isStartingLevel = false;
	}

	void CreateLevelType2() {
		float x_scale = bmp_factor;
		float y_scale = bmp_factor;

		float width = ListBackground.getDrawable().getIntrinsicWidth() * (isScaledBitmaps() ? 2 : 1);
		float height = ListBackground.getDrawable().getIntrinsicHeight() * (isScaledBitmaps() ? 2 : 1);
		float factor_width = width / (height / 620.0f);
		setBounds(ListBackground, CenterX - (factor_width / 2.0f) * bmp_factor, Top, CenterX + (factor_width / 2.0f)* bmp_factor, Top + (620.0f * bmp_factor));

		for (int i = 0; i < levels[current_level_num].items.size(); i++) {
			//Строим фигуру:
			ListClearObjects[i] = newShadowImageView2(levels[current_level_num].items.get(i).pictureResource);
			ListObjects[i] = newDecodeResourceWithSize2(levels[current_level_num].items.get(i).pictureResource, bmp_factor);
			ListObjects[i].mClearObject = ListClearObjects[i];
			ListObjects[i].mObjectNumber = i;

			float obj_height = ListObjects[i].getBitmapHeight();
			float obj_width = ListObjects[i].getBitmapWidth();

			// Half the bitmap diagonal; bounds of obj_size = 2*radius square let the piece rotate
			// to any angle without being clipped, e.g. 60x80 gives radius 50 and size 100.
			float obj_radius = (float)Math.sqrt(((obj_height / 2.0f)*(obj_height / 2.0f)) + ((obj_width / 2.0f)*(obj_width / 2.0f)));
			float obj_size = obj_radius*2;

			int level_heigth = mRnd.nextInt(Owner.getViewHeight() - (int)obj_height);
			float left = CenterX + (levels[current_level_num].items.get(i).x0 * x_scale) - obj_size / 2;
			float top = Top + (levels[current_level_num].items.get(i).y0 * y_scale) - obj_size / 2;
			float right = CenterX + (levels[current_level_num].items.get(i).x0 * x_scale) + obj_size / 2;
			float bottom = Top + (levels[current_level_num].items.get(i).y0 * y_scale) + obj_size / 2;
			setBounds(ListObjects[i], left, top, right, bottom);
			((RotateImageView) ListObjects[i])
					.setCentralPoint(obj_size / 2,
							obj_size / 2);
			// The starting tilt is 30 to 329 degrees, so a piece never starts upright or nearly
			// upright.
			ListObjects[i].setAngle(mRnd.nextInt(300) + 30);

			setBounds(ListClearObjects[i], CenterX + (levels[current_level_num].items.get(i).x0 * x_scale) - obj_width / 2,
					Top + (levels[current_level_num].items.get(i).y0 * y_scale) - obj_height / 2,
					CenterX + (levels[current_level_num].items.get(i).x0 * x_scale) + obj_width / 2,
					Top + (levels[current_level_num].items.get(i).y0 * y_scale) + obj_height / 2);


			//Анимация:
			Animation basicAnimation0= new ScaleAnimation(0f, 1.2f, 0f, 1.2f, obj_width / 2, obj_height / 2);
			basicAnimation0.setDuration(500);
			basicAnimation0.setStartOffset(i*200);
			final int finalI = i;
			basicAnimation0.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationEnd(Animation animation) {
					Animation base_animation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, obj_width / 2, obj_height / 2);
					base_animation.setDuration(500);
					ListClearObjects[finalI].startAnimation(base_animation);
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationStart(Animation animation) {
				}
			});

			ListClearObjects[i].startAnimation(basicAnimation0);

			Animation rotate = new RotateAnimation(0f, 359f,
					obj_size / 2, obj_size / 2);
			rotate.setRepeatMode(Animation.REVERSE);

			rotate.setStartOffset(i*200);
			final int finalI1 = i;
			rotate.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationEnd(Animation animation) {
					// Once the spin ends, the piece is left turned to its random angle; the
					// duration scales with the angle, 400 ms per full turn, e.g. 180 degrees takes
					// 200 ms.
					Animation rotate_end = new RotateAnimation(0f, ListObjects[finalI1].getAngle(),
							obj_size / 2, obj_size / 2);
					rotate_end.setDuration((long)(400.0f * ListObjects[finalI1].getAngle() / 360.0f));
					ListObjects[finalI1].startAnimation(rotate_end);

				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationStart(Animation animation) {
				}
			});

			Animation alphaAnimation0= new AlphaAnimation(0f, 1.0f);
			// The shared set applies its 800 ms duration and start offset to both the fade and the
			// spin.
			AnimationSet s = new AnimationSet(true);
            s.setDuration(800);
            s.setStartOffset(i*200);
            s.addAnimation(alphaAnimation0);
			s.addAnimation(rotate);
			ListObjects[i].startAnimation(s);


		}


		soundFromObb(levels[current_level_num].sound);

		CurrentScreenType = 1;
		start_time = System.currentTimeMillis();
		isStartingLevel = false;
	}

	void CreateLevelType3() {


		float x_scale = bmp_factor;
		float y_scale = bmp_factor;


		float width = ListBackground.getDrawable().getIntrinsicWidth() * (isScaledBitmaps() ? 2 : 1);
		float height = ListBackground.getDrawable().getIntrinsicHeight() * (isScaledBitmaps() ? 2 : 1);
		float factor_width = width / (height / 620.0f);
		setBounds(ListBackground, CenterX - (factor_width / 2.0f) * bmp_factor, Top, CenterX + (factor_width / 2.0f)* bmp_factor, Top + (620.0f * bmp_factor));

		//Перемешиваем массив позиций:
		int[] randompos = getRandomIndexes(levels[current_level_num].items.size());
		for (int i = 0; i < levels[current_level_num].items.size(); i++) {

			ListClearObjects[i] = newShadowImageView2(levels[current_level_num].items.get(i).pictureResource);
			ListObjects[i] = new ColorImageView(Owner, this, levels[current_level_num].items.get(i).pictureResource);
			ListObjects[i].setImageBitmap(BitmapFactory.decodeResource(getResources(), levels[current_level_num].items.get(i).colorResource));
			ListObjects[i].mClearObject = ListClearObjects[i];
			ListObjects[i].mObjectNumber = i;
			addView(ListObjects[i]);
			// Size is taken from the shadow bitmap because the coloured picture is a separate
			// resource.
			float obj_height = ListClearObjects[i].getBitmap().getHeight() * bmp_factor;
			float obj_width = ListClearObjects[i].getBitmap().getWidth() * bmp_factor;
			int level_heigth = mRnd.nextInt(Owner.getViewHeight() - (int)obj_height);

			final MovingImageView listPicture = ListObjects[i];
			// The pieces sit in a bottom row of slots 100 units wide, centred on CenterX;
			// randompos shuffles which slot each item gets, e.g. 4 items span 400 units.
			setBounds(listPicture, CenterX - ((levels[current_level_num].items.size() * 100.0f)*x_scale) / 2.0f
					+ (randompos[i] * 100.0f)*x_scale, Owner.getViewHeight() - 100.0f * y_scale,
					CenterX - ((levels[current_level_num].items.size() * 100.0f)*x_scale) / 2.0f
							+ ((randompos[i] + 1) * 100.0f)*x_scale, Owner.getViewHeight());
			// The dock point matches the slot's top-left, so a piece can return to the place it
			// started from.
			listPicture.setDockPoint(CenterX - ((levels[current_level_num].items.size() * 100.0f)*x_scale) / 2.0f
							+ (randompos[i] * 100.0f) * x_scale, Owner.getViewHeight() - 100.0f * y_scale);
			setBounds(ListClearObjects[i], CenterX + (levels[current_level_num].items.get(i).x0 * x_scale) - obj_width / 2,
					Top + (levels[current_level_num].items.get(i).y0 * y_scale) - obj_height / 2,
					CenterX + (levels[current_level_num].items.get(i).x0 * x_scale) + obj_width / 2,
					Top + (levels[current_level_num].items.get(i).y0 * y_scale) - obj_height / 2 + obj_height);


			//Анимация:
			Animation basicAnimation0= new AlphaAnimation(0f, 1.0f);
			basicAnimation0.setDuration(500);
			basicAnimation0.setStartOffset(i*200);
			ListClearObjects[i].startAnimation(basicAnimation0);
			listPicture.startAnimation(basicAnimation0);

		}

		// Raises the list picture above the row of pieces added in the loop.
		ListBackground.bringToFront();
		soundFromObb(levels[current_level_num].sound);

		CurrentScreenType = 1;
		start_time = System.currentTimeMillis();
		isStartingLevel = false;
	}
}
