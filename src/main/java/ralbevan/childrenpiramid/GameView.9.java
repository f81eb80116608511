package ralbevan.childrenpiramid;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import java.util.Timer;
import java.util.TimerTask;

public class GameView extends RelativeLayout {
	static GameActivity Owner; // указатель на владельца, позволяет нам получить доступ к элементам управления приложением

	/**
	 * Left null here; nothing in this part assigns it, and MakeLevelIcon uses a local of the same
	 * name.
	 */
	MovingImageView[] ListObjects = null;

	// Меню выбора игры
	static int select_level_part = 0; // выбор уровней сгруппированных в 4, значение в [0, count_levels / 4]
	/**
	 * Four level icons in slots 0–3, then previous and next arrows in slots 4 and 5.
	 */
	ImageView[] Levels = new ImageView[4 + 2];
	ImageView selectLevelsBackground = null;
	ImageView selectLevelsMask = null;

	ImageView shtoraImageView = null;

	/**************************************************************************
	 * Процедуры интерфейсных уровней*
	 **************************************************************************/

	// nextScreen: 1 and 3 open the level selection, 2 opens the settings;
	// 3 also creates the curtain view and clears the current level
	private void startSelectLevel(final int nextScreen) { 
		// Only screen 3 creates the curtain view; for 1 and 2, shtoraImageView must already exist
		// or the next line throws.
		if (nextScreen == 3) {
			shtoraImageView = new ImageView(Owner);
			this.addView(shtoraImageView);
		}
		shtoraImageView.setBackgroundResource(R.drawable.animaciya_shtora2);
		AnimationDrawable animationDrawable = (AnimationDrawable) shtoraImageView.getBackground();
		animationDrawable.start();

		setBounds(shtoraImageView, 0, 0, Owner.getViewWidth(), Owner.getViewHeight());

		long animationDuration = 0;
		// The first timer fires once the whole closing curtain animation has played, which is the
		// sum of its frame durations.
		for(int i = 0; i < animationDrawable.getNumberOfFrames(); i++){
			animationDuration += animationDrawable.getDuration(i);
		}

		Timer timer = new Timer();
		TimerTask cs = new TimerTask(){
			public void run() {
				// TimerTask runs off the UI thread, so the view changes are posted back to it.
				shtoraImageView.post(new Runnable(){
					public void run() {
						ClearMainMenu();
						if (nextScreen == 3)
							ClearLevel();
						if (nextScreen == 1 || nextScreen == 3)
							MakeFourLevelsIcons();
						else
							if (nextScreen == 2)
								InitSettings();
						// The old curtain is released before a new view plays the opening
						// animation; that view's background is made transparent once the opening
						// animation ends.
						RecycleBitmap(shtoraImageView);

						shtoraImageView = new ImageView(Owner);
						shtoraImageView.setBackgroundResource(R.drawable.animaciya_shtora1);
						GameView.this.addView(shtoraImageView);
						AnimationDrawable animationDrawable = (AnimationDrawable) shtoraImageView.getBackground();
						animationDrawable.start();
						setBounds(shtoraImageView, 0, 0, Owner.getViewWidth(), Owner.getViewHeight());

						long animationDuration = 0;
						for(int i = 0; i < animationDrawable.getNumberOfFrames(); i++){
							animationDuration += animationDrawable.getDuration(i);
						}

						Timer timer1 = new Timer();
						TimerTask cs1 = new TimerTask(){
							public void run() {
								shtoraImageView.post(new Runnable(){
									public void run() {
										shtoraImageView.setBackgroundColor(Color.TRANSPARENT);
									}
								});
							}
						};
						timer1.schedule(cs1, animationDuration);
					}
				});
			}
		};
		timer.schedule(cs, animationDuration);
	}

	/*******************************************************
	 * Меню "Выбор уровня"
	 *******************************************************/
	private void MakeFourLevelsIcons() {
		ClearSelectLevels();

		selectLevelsBackground = new ImageView(Owner);
		setBounds(selectLevelsBackground, 0, 0, Owner.getViewWidth(), Owner.getViewHeight());
		selectLevelsBackground.setBackgroundColor(Color.WHITE);
		GameView.this.addView(selectLevelsBackground);

		float curtainWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		float levelRectSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
		
		// halfWidth and halfHeight are not read in the code shown.
		float halfWidth = Owner.getViewWidth() / 2 - levelRectSize - curtainWidth;
		float halfHeight = Owner.getViewHeight() / 2 - curtainWidth;

		// The screen is treated as a 1200x620 design space; each coordinate is scaled separately
		// on each axis, so the aspect ratio can change.
		float scaleWidth = Owner.getViewWidth() / 1200f;
		float scaleHeight = Owner.getViewHeight() / 620f;

		// frameFrom coordinates were given for screen resolution 1200x620
		Rect[] frameFrom = new Rect[4];
		frameFrom[0] = new Rect(105, 191, 469, 430);
		frameFrom[1] = new Rect(415, 41, 780, 280);
		frameFrom[2] = new Rect(415, 340, 780, 579);
		frameFrom[3] = new Rect(732, 191, 1096, 430);

		// parts of each frame left unpainted on the icon, same resolution
		Rect[] frameExclude = new Rect[4];
		frameExclude[0] = new Rect(402, 191, 469, 288);
		frameExclude[1] = new Rect(716, 175, 780, 280);
		frameExclude[2] = new Rect(415, 340, 485, 446);
		frameExclude[3] = new Rect(732, 322, 798, 430);

		for (int i = 0; i < frameFrom.length; i++) {
			// Level slots past the end of levels are skipped, so on the last page Levels[i] for
			// those i keeps whatever value it had before.
			if (select_level_part * 4 + i < levels.length) {
				// excluded part relative to the icon's own top-left corner
				Rect excludeRect = new Rect((int) ((frameExclude[i].left - frameFrom[i].left) * scaleWidth),
						(int) ((frameExclude[i].top - frameFrom[i].top) * scaleHeight),
						(int) ((frameExclude[i].right - frameFrom[i].left) * scaleWidth),
						(int) ((frameExclude[i].bottom - frameFrom[i].top) * scaleHeight));
				Levels[i] = newLevelIcon(select_level_part * 4 + i, frameFrom[i].width() * scaleWidth, frameFrom[i].height() * scaleHeight, excludeRect);
				int column = i / 2;
				int row = i % 2;
				float centerX = Owner.getViewWidth() / 2;
				// iconCenterX and iconCenterY are computed but the bounds below use the scaled
				// frameFrom rectangle instead.
				int iconCenterX = (int) ((column == 0 ? -1 : 1) * (Levels[i].getDrawable().getIntrinsicWidth() / 2 + curtainWidth / 2) + centerX);
				float centerY = Owner.getViewHeight() / 2;
				int iconCenterY = (int) ((row == 0 ? -1 : 1) * (Levels[i].getDrawable().getIntrinsicHeight() / 2 + curtainWidth / 2) + centerY);
				setBounds(Levels[i], frameFrom[i].left * scaleWidth, frameFrom[i].top * scaleHeight,
						frameFrom[i].right * scaleWidth, frameFrom[i].bottom * scaleHeight);
				Levels[i].setScaleType(ImageView.ScaleType.FIT_XY);
				
				Animation fade = new AlphaAnimation(0, 1);
				fade.setDuration(500);
				fade.setStartOffset(i * 100);
				
				float scelX = 0.5f;
				float scelY = 0.5f;
				float scaleTo = 1.04f;
				
				// The pivot is the inner corner of the excluded area, so each icon appears to grow
				// from the middle of the four-frame layout; it is in icon-local pixels because
				// excludeRect was made relative to the icon.
				float pivotX = excludeRect.left;
				float pivotY = excludeRect.top;
				if (i == 0 || i == 2)
					pivotY = excludeRect.bottom;
				if (i == 2 || i == 3)
					pivotX = excludeRect.right;
				
				// The icon grows from half size to 4 % oversize while fading in; the listener then
				// eases it back to 1 over 300 ms. Icons start 100 ms apart.
				Animation scelAnim = new ScaleAnimation(scelX, scaleTo, scelY, scaleTo, pivotX, pivotY);
				scelAnim.setDuration(500);
				scelAnim.setStartOffset(i * 100);
				
				
				AnimationSet animSet = new AnimationSet(true);
				animSet.addAnimation(fade);
				animSet.addAnimation(scelAnim);
				
				final int finalI = i;
				final float finalX = pivotX;
				final float finalY = pivotY;
				
				animSet.setAnimationListener(new Animation.AnimationListener(){
					public void onAnimationEnd(Animation arg0) {
						Animation scelAnim1 = new ScaleAnimation(scaleTo, 1, scaleTo, 1, finalX, finalY);
						scelAnim1.setDuration(300);	
						
						Levels[finalI].startAnimation(scelAnim1);
					}
					public void onAnimationRepeat(Animation arg0) {
						
					}
					public void onAnimationStart(Animation arg0) {
						
					}
				});
				
				Levels[i].startAnimation(animSet);
			}
		}

		selectLevelsMask = newImageView(R.drawable.select_level_fon);
		selectLevelsMask.setScaleType(ImageView.ScaleType.FIT_XY);
		setBounds(selectLevelsMask, 0, 0, Owner.getViewWidth(), Owner.getViewHeight());
		
		// Levels[4] and Levels[5] are the page arrows: previous only after the first page, next
		// only when the current page's last slot (index +3) still exists in levels.
		if (select_level_part > 0) {
			Levels[4] = newImageView(R.drawable.prev);
			Levels[4].setScaleType(ImageView.ScaleType.FIT_XY);
			setBounds(Levels[4], 0, Owner.getViewHeight() / 2 - levelRectSize, levelRectSize, Owner.getViewHeight() / 2 + levelRectSize);
			setBlinkView(Levels[4]);
		}
		if (select_level_part * 4 + 3 < levels.length){
			Levels[5] = newImageView(R.drawable.next);
			Levels[5].setScaleType(ImageView.ScaleType.FIT_XY);
			setBounds(Levels[5], Owner.getViewWidth() - levelRectSize, Owner.getViewHeight() / 2 - levelRectSize, Owner.getViewWidth(), Owner.getViewHeight() / 2 + levelRectSize);
			setBlinkView(Levels[5]);
		}
	}
	
private Bitmap MakeLevelIcon(int num, float width, float height, Rect excludeRect) {
	BitmapFactory.Options opts = new BitmapFactory.Options();
	opts.inScaled = false;
	// opts is configured but never passed to any decode call in this method.
	opts.inSampleSize = 4;

	Bitmap ret = Bitmap.createBitmap((int)width, (int)height, Bitmap.Config.ARGB_8888);
	Bitmap[] ListObjects = new Bitmap[levels[num].items.size()];
	RectF[] ListObjectsRect = new RectF[levels[num].items.size()];
	
	Bitmap listBackground = getImageFromObb(levels[num].list, ".png");
	Bitmap background = getImageFromObb(levels[num].background, ".jpg");
	
	// The names are crossed: wScreenFactor comes from the height and hScreenFactor from the width.
	// The smaller one is kept so the list background fits inside the icon, e.g. a 300x200 icon
	// over a 1200x620 list gives min(0.32, 0.25) = 0.25.
	float wScreenFactor = height / listBackground.getHeight();
	float hScreenFactor = width / listBackground.getWidth();

	float screen_factor = 0;
	if (hScreenFactor < wScreenFactor)
		screen_factor = hScreenFactor;
	else
		screen_factor = wScreenFactor;
	float bmp_factor = screen_factor;
	
	// Item positions x0/y0 are on a grid 620 units high; this maps them onto the drawn list
	// height. For a 620 px list at factor 0.25, one grid unit is 0.25 px.
	float grid_scale = ((float)listBackground.getHeight() * bmp_factor / 620f); // уменьшаем сетку, так как изображение объектов приходит в размере с учетом неуменьшения
	float CenterX = width / 2;
	float Top = (height - (float)listBackground.getHeight() * bmp_factor) / 2;
	for (int i = 0; i < levels[num].items.size(); i++){
		ListObjects[i] = getImageFromObb(levels[num].items.get(i).pictureResource, ".png");
		float obj_height = ((float)ListObjects[i].getHeight() * bmp_factor);
		float obj_width = ((float)ListObjects[i].getWidth() * bmp_factor);
		// Type 6 and 7 levels size every item as a square from the symbol width instead of the
		// item bitmap size.
		if (levels[num].levelType == 6) {
			obj_width = ((WordLevelItem)levels[num]).getSymbolWidth() * bmp_factor;
			obj_height = obj_width;
		}
		if (levels[num].levelType == 7) {
			obj_width = ((MoveToSidesLevelItem)levels[num]).getSymbolWidth() * bmp_factor;
			obj_height = obj_width;
		}
		ListObjectsRect[i] = new RectF(CenterX + levels[num].items.get(i).x0 * grid_scale - (obj_width / 2), 
			Top + levels[num].items.get(i).y0 * grid_scale - (obj_height / 2), 
			(obj_width / 2) + (CenterX + levels[num].items.get(i).x0 * grid_scale), 
			Top + levels[num].items.get(i).y0 * grid_scale - (obj_height / 2) + obj_height);
	}
	
	Paint paint = new Paint();
	Paint paint2 = new Paint();
	paint2.setColor(Color.WHITE);
	Canvas canvas = new Canvas(ret);
	// From here on, nothing is painted inside excludeRect, so that corner of the icon stays
	// transparent in the returned bitmap.
	canvas.clipRect(excludeRect, Region.Op.DIFFERENCE);
	canvas.drawRect(0, 0, ret.getWidth(), ret.getHeight(), paint2); //Background

	canvas.drawBitmap(background, null, new RectF(0, 0, width, height), paint); // draw background
	// Type 5 levels draw no list background and rotate each item about its own centre;
	// save/restore keeps one item's rotation from affecting the next.
	if (levels[num].levelType != 5) 
		canvas.drawBitmap(listBackground, null, new RectF(CenterX - ((float)listBackground.getWidth() / 2) * bmp_factor, 
		Top, ((float)listBackground.getWidth() / 2) * bmp_factor + CenterX, (float)listBackground.getHeight() * bmp_factor + Top)
			, paint); // draw list background

	for (int i = 0; i < levels[num].items.size(); i++){
		if (levels[num].levelType != 5) {
			canvas.drawBitmap(ListObjects[i], null, ListObjectsRect[i], paint);
		} else {
			canvas.save();
			canvas.rotate(((ApplicationPictureItem)levels[num].items.get(i)).rotateAngle, 
					ListObjectsRect[i].left + ListObjectsRect[i].width() / 2, ListObjectsRect[i].top + ListObjectsRect[i].height() / 2);
			canvas.drawBitmap(ListObjects[i], null, ListObjectsRect[i], paint);
			canvas.restore();
		}
	}
	
	
	
	// The item bitmaps and the list background are only needed while painting and are recycled
	// before returning; background is not recycled here.
	for (int i = 0; i < ListObjects.length; i++) {
		if (ListObjects[i] != null)
			ListObjects[i].recycle();
		ListObjects[i] = null;
	}
	listBackground.recycle();
	return ret;
}

// Black silhouette of bmp: pixels surrounded by opaque neighbours within 3 px
// get reduced alpha, edge pixels keep their own alpha
private Bitmap MakeShadowBitmap(Bitmap bmp) {
	int max_pos = bmp.getWidth() * bmp.getHeight();
	int[] sourcePixels = new int[max_pos];
	int[] targetPixels = new int[max_pos];
	Bitmap tmp_bmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
	bmp.getPixels(sourcePixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
	for (int y = 0; y < bmp.getHeight(); y++) {
		int row_pos = y * bmp.getWidth();
		int prev_row_pos = (y - 1) * bmp.getWidth();
		int prev_prev_row_pos = (y - 2) * bmp.getWidth();
		int prev_prev_prev_row_pos = (y - 3) * bmp.getWidth();
		int next_row_pos = (y + 1) * bmp.getWidth();
		int next_next_row_pos = (y + 2) * bmp.getWidth();
		int next_next_next_row_pos = (y + 3) * bmp.getWidth();
		for (int x = 0; x < bmp.getWidth(); x++) {
			int pixel = sourcePixels[row_pos + x];
			// Only an exact 0 counts as transparent; a pixel with zero alpha but nonzero colour
			// bits is treated as opaque here and by the neighbour tests.
			if (pixel != 0) {
				boolean isPrevRowTransparent = true;
				boolean isPrevPrevRowTransparent = true;
				boolean isPrevPrevPrevRowTransparent = true;
				// Row offsets above the first rows are negative, so each backward test checks the
				// offset before indexing; the forward tests compare y and x against the size for
				// the same reason.
				if (prev_row_pos >= 0) 
					if (sourcePixels[prev_row_pos + x] == 0)
						isPrevRowTransparent = true;
					else
						isPrevRowTransparent = false;
				if (prev_prev_row_pos >= 0) 
					if (sourcePixels[prev_prev_row_pos + x] == 0)
						isPrevPrevRowTransparent = true;
					else
						isPrevPrevRowTransparent = false;
				if (prev_prev_prev_row_pos >= 0) 
					if (sourcePixels[prev_prev_prev_row_pos + x] == 0)
						isPrevPrevPrevRowTransparent = true;
					else
						isPrevPrevPrevRowTransparent = false;
				boolean isPrevPosTransparent = true;
				boolean isPrevPrevPosTransparent = true;
				boolean isPrevPrevPrevPosTransparent = true;
				if (x > 0) 
					if (sourcePixels[row_pos + x - 1] == 0)
						isPrevPosTransparent = true;
					else
						isPrevPosTransparent = false;
				if (x > 1) 
					if (sourcePixels[row_pos + x - 2] == 0)
						isPrevPrevPosTransparent = true;
					else
						isPrevPrevPosTransparent = false;
				if (x > 2) 
					if (sourcePixels[row_pos + x - 3] == 0)
						isPrevPrevPrevPosTransparent = true;
					else
						isPrevPrevPrevPosTransparent = false;

				boolean isNextRowTransparent = true;
				boolean isNextNextRowTransparent = true;
				boolean isNextNextNextRowTransparent = true;
				if (y < bmp.getHeight() - 1) 
					if (sourcePixels[next_row_pos + x] == 0)
						isNextRowTransparent = true;
					else
						isNextRowTransparent = false;
				if (y < bmp.getHeight() - 2) 
					if (sourcePixels[next_next_row_pos + x] == 0)
						isNextNextRowTransparent = true;
					else
						isNextNextRowTransparent = false;
				if (y < bmp.getHeight() - 3) 
					if (sourcePixels[next_next_next_row_pos + x] == 0)
						isNextNextNextRowTransparent = true;
					else
						isNextNextNextRowTransparent = false;
				boolean isNextPosTransparent = true;
				boolean isNextNextPosTransparent = true;
				boolean isNextNextNextPosTransparent = true;
				if (x < bmp.getWidth() - 1) 
					if (sourcePixels[row_pos + x + 1] == 0)
						isNextPosTransparent = true;
					else
						isNextPosTransparent = false;
				if (x < bmp.getWidth() - 2) 
					if (sourcePixels[row_pos + x + 2] == 0)
						isNextNextPosTransparent = true;
					else
						isNextNextPosTransparent = false;
				if (x < bmp.getWidth() - 3) 
					if (sourcePixels[row_pos + x + 3] == 0)
						isNextNextNextPosTransparent = true;
					else
						isNextNextNextPosTransparent = false;
				
				// A pixel keeps its full alpha if any of the twelve samples up to 3 px away along
				// its row or column is transparent or lies off the bitmap; only pixels with all
				// twelve opaque are masked to 0xbf alpha. Colour bits are always cleared, so the
				// result is black.
				if (isPrevPosTransparent || isPrevPrevPosTransparent || isPrevPrevPrevRowTransparent || isPrevRowTransparent || isPrevPrevRowTransparent || isPrevPrevPrevPosTransparent
						|| isNextPosTransparent || isNextNextPosTransparent || isNextNextNextRowTransparent || isNextRowTransparent || isNextNextRowTransparent || isNextNextNextPosTransparent)
					targetPixels[row_pos + x] = (0xff000000 & pixel);
				else
					targetPixels[row_pos + x] = (0xbf000000 & pixel);
			} else {
				targetPixels[row_pos + x] = 0;
			}
		}
	}
	tmp_bmp.setPixels(targetPixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
	return tmp_bmp;
}

/**
 * Copies bmp pixel by pixel into a new ARGB_8888 bitmap; zero pixels stay zero and all others are
 * copied unchanged.
 */
private Bitmap MakeShadowBitmap2(Bitmap bmp) {
	int max_pos = bmp.getWidth() * bmp.getHeight();
	int[] sourcePixels = new int[max_pos];
	int[] targetPixels = new int[max_pos];
	Bitmap tmp_bmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
	bmp.getPixels(sourcePixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
	for (int y = 0; y < bmp.getHeight(); y++) {
		int row_pos = y * bmp.getWidth();
		for (int x = 0; x < bmp.getWidth(); x++) {
			int pixel = sourcePixels[row_pos + x];
			if (pixel != 0) {
				targetPixels[row_pos + x] = pixel;
			} else {
				targetPixels[row_pos + x] = 0;
			}
		}
	}
	tmp_bmp.setPixels(targetPixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
	return tmp_bmp;
}

}
