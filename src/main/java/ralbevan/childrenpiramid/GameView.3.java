package ralbevan.childrenpiramid;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.Random;

public class GameView extends RelativeLayout{
	
	static GameActivity Owner;
	public static GameView mGameView;
	
	public static ZipResourceFile expansionFile = null;
	static int mainVersion = 1;
	static int patchVersion = 1;
	
	public static int CurrentScreenType = 100;       /* 2 - игровой экран, 100 - основное меню, 200 - выбор уровня, 300 - настройки */
	static int current_level_num = 0; 		/* номер текущего уровня */
	static int top_position = 0;			 /* верхний якорь */	
	
	public static Random mRnd = new Random();
	
	static int BukvyType = 0;
	
	SharedPreferences GameSettings;
		
	ImageView GlassView;
	
	AudioManager audio;
	boolean isStars = true;
	boolean isAnimateBackground = true;
	MovingImageView[] ListObjects = null;
	ShadowImageView[] ListClearObjects = null;
	AnimatedImageView[] ListAnimatedObjects = null;
	RelativeLayout AnimationLayout = null;
	ImageView[] Levels = new ImageView[6];
	boolean IsLoadingLevels = true;
	boolean mRun = false;
	
	int BackgroundType = 3;
	boolean VibrationType = true;
	
	ImageView StartGameButton = null; 
	ImageView ExitGameButton = null;
	ImageView LevelGameButton = null;
	
	ImageView BukvyTypeSettings = null;
    ImageView VibrationSettings = null;
    
    ImageView AnimateBackgroundSettings = null;
    ImageView AnimateBackgroundSettings2 = null;
    ImageView StarsSettings = null;
    ImageView ListBackground = null;
	
    float CenterX = 0;
	float Top = 0;
	float Left = 0;
	float screen_factor = 1;
	float bmp_factor = 1;


    String[] GoodBoy = {"molodec", "otlichno","velikolepno", "ya_toboj_gorzhus", "prevoshodno", "blestjasche", "chudesno"};
    String[] GoodStep = {"da", "pravilno","umnica", "horosho", "prekrasno"};
    
    ImageView GameButtonMoon = null;
    ImageView GameButtonFlower = null;
    ImageView GameButtonSunshine = null;
    
    ImageView GameButtonMoonWhite = null;
    ImageView GameButtonSunshineWhite = null;
	
    ImageView SettingsButton = null;
    Vibrator vibrator;
    
    boolean isStartingLevel = true;
    int sleepTimes = 1000;
    Thread showStarsThread = null;
    ImageView selectLevelsBackground = null;
    ImageView selectLevelsMask = null;
    ImageView babochkaImageView = null;
    ImageView shtoraImageView = null;
    
    public GameView(Context context, AttributeSet attrs) {
    	super(context, attrs);
		mGameView = this;
    	
    	try {
	    	mRnd.setSeed(System.currentTimeMillis());
	    	
	    	Owner = (GameActivity) context;
	    	GameView.setMemoryInfo();
	    	
	    	// The expansion file is static and opened only once per process; if opening fails it
	    	// stays null and the next construction tries again.
	    	if(expansionFile == null)
	        {
	            try {
	                expansionFile = APKExpansionSupport.getAPKExpansionZipFile(Owner, mainVersion, patchVersion);
	            } catch (IOException e) {
	                Log.v("Open zip file error: ", e.toString());
	            }
	        }
    	}
    	catch (Exception e) {

    	}
    }


    public void StartView(){
		try{			
			soundFromObb("soobrazhalka");			
			requestFocus();
			setFocusableInTouchMode(true);
			
			audio = (AudioManager) Owner.getSystemService( Context.AUDIO_SERVICE );
	        vibrator = (Vibrator)Owner.getSystemService(Context.VIBRATOR_SERVICE);
	        
	        GameSettings = Owner.getSharedPreferences(GameActivity.SHARED_PREFS_NAME,0);
		    
	        InitThread(GameSettings);
	        IsLoadingLevels = true;
			IsLoadingLevels = false;



		    if(CurrentScreenType == 200){
		    	MakeFourLevelsIcons();
		    }

			InitMainMenu();
			
			if(CurrentScreenType == 5 || CurrentScreenType == 6){
				top_position = 0;
			}

			// Menu screens 100, 102 and 201 do not start a level; every other screen type,
			// including 200, goes on to start one.
			if(CurrentScreenType != 100 && CurrentScreenType != 102 && CurrentScreenType != 201){
				InitGameScreen();
			}
    	}
    	catch(Exception ex){
    		ex.getMessage();
    		Log.d("MY_TEST_LOG", String.valueOf(ex.getMessage()));
    	}
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handled = false;
	    // Back is claimed on the first press so onKeyUp gets a tracked release; auto-repeats fall
	    // through to the superclass.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	        event.startTracking();
	        handled = true;
	    }
	    else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
	        audio.adjustStreamVolume(
	   		AudioManager.STREAM_MUSIC,
	  		  AudioManager.ADJUST_RAISE,
	  		 AudioManager.FLAG_SHOW_UI);
	        handled = true;
	    }
	    else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
	        audio.adjustStreamVolume(
	  		AudioManager.STREAM_MUSIC,
	   		  AudioManager.ADJUST_LOWER,
	  		AudioManager.FLAG_SHOW_UI);
	        handled = true;
	    }
	
	    // Unhandled keys go to RelativeLayout's default handling.
	    return handled || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
	    // Back acts on release only when it was tracked from a non-repeated press in onKeyDown and
	    // not cancelled.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
	            && !event.isCanceled())
	    {
	        // This is a plain if, not part of the chain below, so screen 100 falls through to the
	        // checks that follow after Exit().
	        if(CurrentScreenType == 100){
				Exit();
			}
            if(CurrentScreenType == 1000){
                removeView(Owner.gameLayout);
                CurrentScreenType = 100;
            }
	        else if (CurrentScreenType == 1 || CurrentScreenType == 200 || CurrentScreenType == 300){				
				SmallClick();
				ReturnToMainMenu();
				CurrentScreenType = 100;
			}
			else if (CurrentScreenType == 2){
				SmallClick();
				startSelectLevel(3);
				CurrentScreenType = 200;
			}
			else if (CurrentScreenType == 102 || CurrentScreenType == 502 || CurrentScreenType == 3 || CurrentScreenType == 5 || CurrentScreenType == 6){
				SmallClick();
				InitMainMenu();
				CurrentScreenType = 100;
			}
			
	        return true;
	    }

	    return super.onKeyUp(keyCode, event);
	}

	private boolean isImageContains(ImageView image, int X, int Y){
		if(image != null)
		{ 
			return image.getTop() <= Y && image.getBottom() >= Y
 		    && image.getLeft() <= X && image.getRight() >= X;
		}
		
		return false;
	}
			

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are ignored while levels load; StartView clears the flag right after setting it,
		// so this only blocks touches before StartView runs.
		if(IsLoadingLevels) return false;
		
  		if (event.getAction() == MotionEvent.ACTION_DOWN) {		
			
			if(CurrentScreenType == 100){
                if(isImageContains(StartGameButton, (int)event.getX(), (int)event.getY())){
                    soundFromObb("start_game");
                    SmallClick();
                    select_level_part = 0;
                    startSelectLevel(1);
                    CurrentScreenType = 200;
                }
				else if(isImageContains(ExitGameButton, (int)event.getX(), (int)event.getY())){
					Exit();
				}
                else if(isImageContains(SettingsButton, (int)event.getX(), (int)event.getY())){
                    soundFromObb("start_game");
                    SmallClick();
                    startSelectLevel(2);
                    CurrentScreenType = 300;
                }
			}			
			else if (CurrentScreenType == 300){

				// The old values are saved so that only settings that actually changed during this
				// touch are written to preferences.
				int old_back_type = BackgroundType;
				int old_bukvy_type = BukvyType;
				boolean old_vibration_type = VibrationType;
				boolean is_animate_background = isAnimateBackground;
				boolean is_stars = isStars;
				
				// These checks are separate ifs rather than else-ifs, so overlapping buttons can
				// all toggle on one touch.
				if(isImageContains(BukvyTypeSettings, (int)event.getX(), (int)event.getY())){
                    soundFromObb("start_game");
                    SetBukvyType(BukvyType == 0 ? 1 : 0);
					SmallClick();
				}
                if(isImageContains(VibrationSettings, (int)event.getX(), (int)event.getY())){
                    soundFromObb("start_game");
                    SetVibrationType(!VibrationType);
					SmallClick();
				}
                if(isImageContains(AnimateBackgroundSettings, (int)event.getX(), (int)event.getY())){
                    soundFromObb("start_game");
                    SetAnimateBackground(!isAnimateBackground);
					SmallClick();
				}
                if(isImageContains(StarsSettings, (int)event.getX(), (int)event.getY())){
                    soundFromObb("start_game");
                    SetStars(!isStars);
					SmallClick();
				}		
				
				if( old_back_type != BackgroundType){
					 SharedPreferences.Editor GameSettingsEditor = GameSettings.edit();
					 GameSettingsEditor.putInt(Owner.getString(R.string.background_key), BackgroundType);
			  	     GameSettingsEditor.commit();					
				}
				
				if( old_bukvy_type != BukvyType){
					 SharedPreferences.Editor GameSettingsEditor = GameSettings.edit();
					 GameSettingsEditor.putInt(Owner.getString(R.string.bukvy_key), BukvyType);
			  	     GameSettingsEditor.commit();					
				}
				
				if( old_vibration_type != VibrationType){
					 SharedPreferences.Editor GameSettingsEditor = GameSettings.edit();
					 GameSettingsEditor.putBoolean(Owner.getString(R.string.vibration_key), VibrationType);
			  	     GameSettingsEditor.commit();					
				}
				
				if( is_stars != isStars){
					 SharedPreferences.Editor GameSettingsEditor = GameSettings.edit();
					 GameSettingsEditor.putBoolean(Owner.getString(R.string.stars_key), isStars);
			  	     GameSettingsEditor.commit();					
				}
				
				if( is_animate_background != isAnimateBackground){
					 SharedPreferences.Editor GameSettingsEditor = GameSettings.edit();
					 GameSettingsEditor.putBoolean(Owner.getString(R.string.animate_background_key), isAnimateBackground);
			  	     GameSettingsEditor.commit();	    
				}			   	  
			}
			else if (CurrentScreenType == 2){

				if(isImageContains(GameButtonMoon, (int)event.getX(), (int)event.getY())){
					SmallClick();
					PrevLevel();
					return true;
				}
				else if(isImageContains(GameButtonFlower, (int)event.getX(), (int)event.getY())){
					SmallClick();
					StartLevel();
					return true;
				}
				else if(isImageContains(GameButtonSunshine, (int)event.getX(), (int)event.getY())){
					SmallClick();
					NextLevel();
					return true;
				}
			}
			else if (CurrentScreenType == 200){
				// Levels[4] and Levels[5] page back and forward through the level grid four icons
				// at a time; paging stops at the first and the last page.
				if(Levels[4] != null && isImageContains(Levels[4], (int)event.getX(), (int)event.getY())){
					if(select_level_part > 0) {
						select_level_part--;
						MakeFourLevelsIcons();
					}						
				}
				else if(Levels[5] != null && isImageContains(Levels[5], (int)event.getX(), (int)event.getY())){
					// With 10 levels, pages 0, 1 and 2 exist: (2 + 1) * 4 = 12 is not below 10, so
					// page 2 is the last.
					if(((select_level_part + 1) * 4) < levels.length) {
						select_level_part++;
						MakeFourLevelsIcons();
					}						
				}
				for(int i = 0; i < 4; i++){
					if(Levels[i] != null && isImageContains(Levels[i], (int)event.getX(), (int)event.getY()))
					{
						// The final page may hold fewer than four levels; icons past the end of
						// levels are not selectable.
						if((select_level_part * 4 + i) < levels.length){
							current_level_num = select_level_part * 4 + i;
							setLevelBackground();
							ClearSelectLevels();
							StartLevel();								
						}					
					}
				}					
			}
			else if(CurrentScreenType == 1){
				return true;				
			}
  		}
  		
  		return false;
	}	
	
	private void InitGameScreen(){
		StartLevel();
	}
	
	public void InitThread(SharedPreferences settings) {
		// The stars and background-animation defaults depend on the view height: both are on by
		// default only above 600 px. This reads GameSettings, not the settings argument, so
		// GameSettings must be assigned first.
		BackgroundType = GameSettings.getInt(Owner.getString(R.string.background_key), 3);
		BukvyType = GameSettings.getInt(Owner.getString(R.string.bukvy_key), 0);
		VibrationType = GameSettings.getBoolean(Owner.getString(R.string.vibration_key), true);
		isStars = GameSettings.getBoolean(Owner.getString(R.string.stars_key), Owner.getViewHeight() > 600);
		isAnimateBackground = GameSettings.getBoolean(Owner.getString(R.string.animate_background_key), Owner.getViewHeight() > 600);
	}
	
	public void onDestroy(){		
	    mRun = false;
	    RecycleBitmaps();
	}	



	/**
	 * This detaches the view and stops its animation but does not recycle its bitmap; null is
	 * ignored.
	 */
	private void RecycleBitmap(View image){
		if(image != null){
			image.clearAnimation();
			removeView(image);
		}
	}
		
	private void ClearSettings(){
		RecycleBitmap(BukvyTypeSettings);
		RecycleBitmap(VibrationSettings);
		RecycleBitmap(shtoraImageView);
		RecycleBitmap(AnimateBackgroundSettings);
		RecycleBitmap(AnimateBackgroundSettings2);
		RecycleBitmap(StarsSettings);		
	}
	
	private void RecycleBitmaps(){

		// The views are removed on the UI thread through post(), so this can be called from other
		// threads.
		post(new Runnable() {
			public void run() {

		    	RecycleBitmap(ExitGameButton);
		    	RecycleBitmap(StartGameButton);
		    	RecycleBitmap(LevelGameButton);
		    	RecycleBitmap(GameButtonMoon);	    	
		    	RecycleBitmap(GameButtonFlower);	    	
		    	RecycleBitmap(GameButtonSunshine);
		    	RecycleBitmap(GameButtonMoonWhite);	    	
		    	RecycleBitmap(GameButtonSunshineWhite);	    	
		    	RecycleBitmap(SettingsButton);

				ClearSettings();
		    	RecycleBitmap(ListBackground);
		    	
		    	for(int i = 0; i < Levels.length; i++){
		    		RecycleBitmap(Levels[i]);
		    	}

				// ListClearObjects is indexed in step with ListObjects, so both arrays must have
				// the same length while ListObjects is set.
				if(ListObjects != null){
					for(int i = 0; i < ListObjects.length; i++){
						RecycleBitmap(ListObjects[i]);
						RecycleBitmap(ListClearObjects[i]);
					}
				}
			}
		});
	}



	private void NextLevel(){		
		current_level_num++;

        // The level index wraps around, so the step after the last level goes back to level 0.
        if(current_level_num >= levels.length){
            current_level_num = 0;
        }

		StartLevel();			 	
	}
	
	private void PrevLevel(){		
		current_level_num--;

        // Going back from level 0 wraps to the last level.
        if(current_level_num < 0){
            current_level_num = levels.length - 1;
        }

		StartLevel();			 	
	}
	
	private MovingImageView newDecodeResourceWithSize(String bmpName, float factor) {
		MovingImageView image = new MovingImageView(Owner, this);
		addView(image);

		Bitmap tmp = getImageFromObb(bmpName, ".png");
		// At factor 1 or more the bitmap is passed unscaled and the factor goes to the view; only
		// smaller factors produce a new bitmap.
		if(factor >= 1 )
		{
			image.setImageBitmap(tmp, factor);
			return image;
		}
		
        int w = tmp.getWidth();
        // On scaled bitmaps the size is doubled before the factor is applied: a 200 px wide image
        // at factor 0.75 becomes 300 px wide. The int truncation happens at each multiply.
        w *= isScaledBitmaps() ? 2 : 1;
        w *= factor;

        int h = tmp.getHeight();
        h *= isScaledBitmaps() ? 2 : 1;
        h *= factor;

		Bitmap res = Bitmap.createScaledBitmap(tmp, w, h, false);	
		// The source bitmap is recycled once the scaled copy exists, so tmp must not be used after
		// this.
		tmp.recycle();
		
		image.setImageBitmap(res, 1);

		return image;
	}
	
	private RotateImageView newDecodeResourceWithSize2(String bmpName, float factor) {
		RotateImageView image = new RotateImageView(Owner, this);
		addView(image);

		Bitmap tmp = getImageFromObb(bmpName, ".png");
		
		if(factor >= 1 ){
			image.setImageBitmap(tmp, factor);
		}
		else{
			Bitmap res = Bitmap.createScaledBitmap(tmp, (int)(tmp.getWidth() *factor), (int)(tmp.getHeight() * factor), false);	
			tmp.recycle();		
			image.setImageBitmap(res, 1);
		}
		

		return image;
	}
	private DrawImageView newDecodeResourceWithSize3(String bmpName, float factor) {
		DrawImageView image = new DrawImageView(Owner, this);
		addView(image);

		Bitmap tmp = getImageFromObb(bmpName, ".png");
		
		// Only an exact factor of 1 keeps the original bitmap; any other value, including ones
		// above 1, is rescaled.
		if(factor == 1 ){
			image.setImageBitmap(tmp);
		}
		else{
			Bitmap res = Bitmap.createScaledBitmap(tmp, (int)(tmp.getWidth() *factor), (int)(tmp.getHeight() * factor), false);	
			tmp.recycle();		
			image.setImageBitmap(res, Owner.getViewHeight() / 10.0f);
		}
		

		return image;
	}

	
	private void ClearLevel(){

        // The stars thread is only interrupted; it is not joined, so it may still finish its
        // current step.
        if(showStarsThread != null){
            showStarsThread.interrupt();
        }

        showStarsThread = null;
        ClearMainMenu();

		RecycleBitmap(GlassView);
		RecycleBitmap(GameButtonMoon);
		RecycleBitmap(GameButtonFlower);
		RecycleBitmap(GameButtonSunshine);
		
		if(ListObjects != null){
			for(int i = 0; i < ListObjects.length; i++){
				RecycleBitmap(ListObjects[i]);
				ListObjects[i] = null;
			}
		}
		
		if(ListClearObjects != null){
			for(int i= 0; i< ListClearObjects.length; i++){
				RecycleBitmap(ListClearObjects[i]);
			}
		}
		
		ListClearObjects = null;
		
		if(ListAnimatedObjects != null){
			for(int i = 0; i < ListAnimatedObjects.length; i++){
				if(ListAnimatedObjects[i] != null){
					ListAnimatedObjects[i].clearAnimation();
					RecycleBitmap(ListAnimatedObjects[i]);
					// The view is removed from both this layout and AnimationLayout, because it
					// may belong to either one.
					AnimationLayout.removeView(ListAnimatedObjects[i]);
				}
			}
		}
		
		ListAnimatedObjects = null;
		
		RecycleBitmap(ListBackground);
		
		if(AnimationLayout!=null)
		{
			removeView(AnimationLayout); 
		}
		AnimationLayout = null;
	}




	int[] flakes = null;
	int[] flakes2 = null;
	Point maxSize;
	// Drops a rotating flake from a random point above the screen; restarts itself when the fall ends
	public void setSnowflake(final AnimatedImageView image,int offset) {
		// Scale in [0.5, 1.0): a 100x80 maxSize gives a flake between 50x40 and 100x80.
		float iMul = 0.5f + mRnd.nextFloat() / 2;

		int objectNum = mRnd.nextInt(flakes.length);
		
		int posX = mRnd.nextInt(Owner.getViewWidth());
		
		// The flake starts fully above the top edge, centred horizontally on posX.
		setBounds(image,
				posX - (maxSize.x * iMul) / 2,
				-maxSize.y * iMul,
				posX + (maxSize.x * iMul) / 2,
				0);

		image.setImageResource(flakes[objectNum]);
		Animation animationRotate = new RotateAnimation(0, 360, maxSize.x * iMul / 2,
				maxSize.y * iMul / 2);
		// Travel is the view height plus twice the flake height, so the flake leaves the bottom
		// edge before the animation ends.
		Animation animationTranslate = new TranslateAnimation(0, 0, 0,
				Owner.getViewHeight() + maxSize.y * iMul * 2);

		animationTranslate.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			// Reached both on a natural end and when the animation is cleared; only the first case
			// restarts, with a fresh random delay of 0 to 1999 ms.
			public void onAnimationEnd(Animation animation) {
				if (image.getAnimation() != null) {
					setSnowflake(image, mRnd.nextInt(2000));
				}
			}
		});

		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(animationRotate);
		animationSet.addAnimation(animationTranslate);
		// The whole fall, rotation included, lasts between 2000 and 7999 ms.
		animationSet.setDuration(mRnd.nextInt(6000) + 2000);
		animationSet.setStartOffset(offset);
		image.startAnimation(animationSet);
	}
}
