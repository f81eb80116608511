package ralbevan.childrenpiramid;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class GameView extends RelativeLayout {

	ImageView GlassView;
	private MediaPlayer mp = null;

	
		// настройки

	boolean isSound = true;
	boolean isStars = true;
	boolean isAnimateBackground = true;

	MovingImageView[] ListObjects = null;
	boolean VibrationType = true; // false - no vibration
	ImageView BukvyTypeSettings = null;
	ImageView VibrationSettings = null;
    ImageView AnimateBackgroundSettings = null;
    ImageView AnimateBackgroundSettings2 = null;
    ImageView StarsSettings = null;
    float screen_factor = 1;

    String[] GoodStep =  {
            "da", "pravilno", "umnica", "horosho", "prekrasno",
    };
    
    ImageView shtoraImageView = null;
	
	private void InitSettings() {
		
		ClearMainMenu();

		BukvyTypeSettings = new ImageView(Owner);
		BukvyTypeSettings.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(BukvyTypeSettings);
		
		VibrationSettings = new ImageView(Owner);
		BukvyTypeSettings.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(VibrationSettings);
		
		StarsSettings = new ImageView(Owner);
		StarsSettings.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(StarsSettings);
		
		AnimateBackgroundSettings = new ImageView(Owner);
		AnimateBackgroundSettings.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(AnimateBackgroundSettings);

        AnimateBackgroundSettings2 = new ImageView(Owner);
        AnimateBackgroundSettings2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(AnimateBackgroundSettings2);

        // Layout constants are in units of a 1200-wide design, so on a 600-pixel-wide view iMul is
        // 0.5 and 259 becomes 129.5.
        final float iMul = Owner.getViewWidth()/1200f;

        // Each settings tile fills half the width, and its 259-unit height is centred on the
        // middle of the top half (height/4); the bottom row below is centred on 3*height/4.
        setBounds(VibrationSettings, 0, ((Owner.getViewHeight()/2 - 259*iMul)) / 2, Owner.getViewWidth() / 2f, (Owner.getViewHeight() /2 + 259*iMul) / 2);
        setBounds(BukvyTypeSettings, Owner.getViewWidth() / 2f, ((Owner.getViewHeight()/2 - 259*iMul)) / 2, Owner.getViewWidth(), (Owner.getViewHeight() /2 + 259*iMul) / 2);
        setBounds(StarsSettings, 0, ((Owner.getViewHeight()*3/2 - 259*iMul)) / 2, Owner.getViewWidth() / 2f, (Owner.getViewHeight() *3/2+ 259*iMul) / 2);
        setBounds(AnimateBackgroundSettings, Owner.getViewWidth() / 2f, ((Owner.getViewHeight()*3/2 - 259*iMul)) / 2, Owner.getViewWidth(), (Owner.getViewHeight() *3/2+ 259*iMul) / 2);
        // The second background tile is a 204 by 158 unit box centred inside the right half of the
        // bottom row, over AnimateBackgroundSettings.
        setBounds(AnimateBackgroundSettings2, Owner.getViewWidth() / 2f + (Owner.getViewWidth() / 2f - 204*iMul) / 2, ((Owner.getViewHeight()*3/2 - 158*iMul)) / 2, Owner.getViewWidth() / 2f + (Owner.getViewWidth() / 2f + 204*iMul) / 2, (Owner.getViewHeight() *3/2+ 158*iMul) / 2);

        AnimateBackgroundSettings.setImageResource(R.drawable.animaciya_stars00);
		SetVibrationType(VibrationType);
		SetBukvyType(BukvyType);
		SetStars(isStars);
		SetAnimateBackground(isAnimateBackground);
	
		shtoraImageView = new ImageView(Owner);
		shtoraImageView.setBackgroundResource(R.drawable.animaciya_shtora2);
		addView(shtoraImageView);
		// getNumberOfFrames and getDuration are summed below so the next step starts when the
		// curtain animation has played through once.
		AnimationDrawable animationDrawable = (AnimationDrawable) shtoraImageView.getBackground();
		animationDrawable.start();
		setBounds(shtoraImageView, 0, 0, Owner.getViewWidth(), Owner.getViewHeight());
		long totalDuration = 0;
		for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
			totalDuration += animationDrawable.getDuration(i);
		}
		// Timer runs its task on a background thread, so view changes are posted back to the UI
		// thread through shtoraImageView.post.
		Timer timer = new Timer();
	   	TimerTask timerTask = new TimerTask() {
			public void run() {
				shtoraImageView.post(new Runnable() {
					public void run() {
						// After the closing curtain (shtora2) finishes, the opening curtain
						// (shtora1) plays, and its end leaves the view transparent so the menu
						// shows through.
						shtoraImageView.setBackgroundResource(R.drawable.animaciya_shtora1);
						AnimationDrawable animationDrawable = (AnimationDrawable) shtoraImageView.getBackground();
						animationDrawable.start();
						long totalDuration = 0;
						for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
							totalDuration += animationDrawable.getDuration(i);
						}
						Timer timer = new Timer();
						TimerTask timerTask = new TimerTask() {
							public void run() {
								shtoraImageView.post(new Runnable() {
									public void run() {
										shtoraImageView.setBackgroundColor(Color.TRANSPARENT);
									}
								});
							}
						};
						timer.schedule(timerTask, totalDuration);
					}
				});
			}
		};
		timer.schedule(timerTask, totalDuration);

	}

	private void SetStars(boolean type) {
		isStars = type;
		StarsSettings.setImageResource(R.drawable.animaciya_stars00);
		if (type) {
			StarsSettings.setBackgroundResource(R.drawable.animaciya_stars);
			AnimationDrawable animation = (AnimationDrawable) StarsSettings.getBackground();
			animation.start();
		} else {
			StarsSettings.setBackgroundColor(Color.TRANSPARENT);			
		}
		
	}

	private void SetAnimateBackground(boolean type) {
		isAnimateBackground = type;
		if (type) {
            AnimateBackgroundSettings2.setBackgroundResource(R.drawable.animaciya_babochka_1);
            AnimationDrawable animation = (AnimationDrawable) AnimateBackgroundSettings2.getBackground();
			animation.start();
		} else {
            AnimateBackgroundSettings2.setBackgroundColor(Color.TRANSPARENT);			
		}
		
	}

	private void SetVibrationType(boolean type) {
		VibrationType = type;
		VibrationSettings.setImageResource(R.drawable.no_vibration);
		if (type) {
			VibrationSettings.setBackgroundResource(R.drawable.animaciya_vibraciya);
			AnimationDrawable animation = (AnimationDrawable) VibrationSettings.getBackground();
			animation.start();
		} else {
			VibrationSettings.setBackgroundColor(Color.TRANSPARENT);			
		}
	}


	private void SetBukvyType(int type) {
		BukvyType = type;
		if (type == 0) {
			BukvyTypeSettings.setBackgroundResource(R.drawable.settings_zvuki);			
		} else {
			BukvyTypeSettings.setBackgroundResource(R.drawable.settings_bukvy);			
		}
	}
	

	static GameActivity Owner;

	public static ZipResourceFile expansionFile = null;

	public static int CurrentScreenType = 100;

	static int current_level_num = 0;
	
	public void SetCurrentScreenType(int t) {
		CurrentScreenType = t;
	}
	public void SmallClick()
	{
        Vibrate(50);

	}

	
	public void Pause() {
	}
	
	public void Resume() {
	}

	public void Exit() {
		// Screen type 1000 is set before asking the activity to move to stage 0.
		CurrentScreenType = 1000;
		
		Owner.StartNextStage(0);
	}
	
	public void playItemName(int i) {
		// Items without sounds say "start_game". Letter items hold two sounds: index 1 is used
		// when BukvyType is 1 (letters), index 0 otherwise.
		if (levels[current_level_num].items.get(i).soundResource != null) {
			if (levels[current_level_num].items.get(i).isBukva) {
				if (BukvyType == 1) {
					soundFromObb(levels[current_level_num].items.get(i).soundResource[1]);
				} else {
					soundFromObb(levels[current_level_num].items.get(i).soundResource[0]);				
				}
			} else {
				soundFromObb(levels[current_level_num].items.get(i).soundResource);
			}
		} else {
			soundFromObb("start_game");
		}
		
	}
	public void CheckCompleteLevel(int index) {

		boolean all_clear = true;

		// Null slots in ListObjects are skipped, so a level may leave some entries empty and still
		// be completed.
		for(int i=0; i<ListObjects.length; i++) {
            if (ListObjects[i] != null) {
                if (!ListObjects[i].isSetOnPosition) {
                    all_clear = false;
                }
            }
		}
		
		if (levels[current_level_num].items.get(index).soundResource != null) {
			if (levels[current_level_num].items.get(index).isBukva) {
				if (BukvyType == 1) {
					soundFromObb(levels[current_level_num].items.get(index).soundResource[1]);
				} else {
					soundFromObb(levels[current_level_num].items.get(index).soundResource[0]);				
				}
			} else {
				soundFromObb(levels[current_level_num].items.get(index).soundResource);
			}
		} else {
        	// Items without their own sound get a random praise sound from GoodStep.
        	int ri = mRnd.nextInt(GoodStep.length);
			soundFromObb(GoodStep[ri]);
		}
		
		if (all_clear) {

            for(int i=0; i<ListObjects.length; i++) {
                if (ListObjects[i] != null) {
                    if (ListObjects[i].getVisibility() == View.VISIBLE) {
                        setBlinkView(ListObjects[i]);
                    }
                }
            }


            // The blink plays for 3 seconds before StageComplete runs and the screen type switches
            // to 2.
            Handler handlerTimer = new Handler();
			handlerTimer.postDelayed(new Runnable() {
				public void run() {
					StageComplete();
					CurrentScreenType = 2;
				}
			}, 3000);				

			hideAnimation(GlassView);

		} else {

			// m is sized to ListObjects.length, which assumes there are no more MovingImageView
			// children on the layout than entries in ListObjects.
			MovingImageView[] m = new MovingImageView[ListObjects.length];
			int mi = 0; //current index

			for (int i=0; i<getChildCount(); i++){
	            // Children are matched by class name, so any class whose name contains
	            // "MovingImageView" is cast here.
	            if (getChildAt(i).getClass().getName().contains("MovingImageView")) {
					MovingImageView miv = (MovingImageView)getChildAt(i);
					if (!miv.isSetOnPosition) {
						m[mi] = miv;
						mi++;
					}
				}
			}

			// bring the objects that are not yet placed above the others
			for (int i=0;i<mi; i++) {
                MovingImageView miv = m[i];
                miv.bringToFront();
			}


		}
	}

	public void CheckCompleteLevelWithGoodSound(int index) {

		boolean all_clear = true;

		for(int i=0; i<ListObjects.length; i++) {
            if (ListObjects[i] != null) {
                if (!ListObjects[i].isSetOnPosition) {
                    all_clear = false;
                }
            }
		}

        int ri = mRnd.nextInt(GoodStep.length);
        soundFromObb(GoodStep[ri]);

		if (all_clear) {

            for(int i=0; i<ListObjects.length; i++) {
                if (ListObjects[i] != null) {
                    if (ListObjects[i].getVisibility() == View.VISIBLE) {
                        setBlinkView(ListObjects[i]);
                    }
                }
            }


            Handler handlerTimer = new Handler();
			handlerTimer.postDelayed(new Runnable() {
				public void run() {
					StageComplete();
					CurrentScreenType = 2;
				}
			}, 3000);				

			hideAnimation(GlassView);

		} else {

			MovingImageView[] m = new MovingImageView[ListObjects.length];
			int mi = 0; //current index

			for (int i=0; i<getChildCount(); i++){
	            if (getChildAt(i).getClass().getName().contains("MovingImageView")) {
					MovingImageView miv = (MovingImageView)getChildAt(i);
					if (!miv.isSetOnPosition) {
						m[mi] = miv;
						mi++;
					}
				}
			}

			// re-add the objects that are not yet placed so they are drawn on top
			for (int i=0;i<mi; i++) {
                MovingImageView miv = m[i];
                removeView(miv);
                addView(miv);

			}
        }
	}

    public Bitmap getImageFromObb(String pathToFileInsideZip, String ext) {
		Bitmap back = null;
		try
		{
			int nID = getResources().getIdentifier(pathToFileInsideZip, "drawable", Owner.getPackageName());
			
			// A bundled drawable with this name takes priority; otherwise the image is read from
			// the expansion zip as "images/" + name + ext.
			if (nID > 0) {
				
				if (isScaledBitmaps()) {
									
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = false;
					// inSampleSize 2 halves width and height, so a 1200x800 image decodes to
					// 600x400, a quarter of the pixels.
					options.inSampleSize = 2;
					back = BitmapFactory.decodeResource(Owner.getResources(), nID, options);

				} else {

					back = BitmapFactory.decodeResource(Owner.getResources(), nID);
				
				}
				
			} else {
				InputStream fileStream = expansionFile.getInputStream("images/" + pathToFileInsideZip + ext);
	
				back = BitmapFactory.decodeStream(fileStream);
			}
		}
		catch (IOException e)
		{
			Log.v("Load from zip error: ", e.getMessage());
		}
		
		return back;
	}	

	public void soundFromObb(String pathToFileInsideZip) {
		try
		{
			// Only one MediaPlayer is held in mp, so the current sound is always released before a
			// new one is assigned.
			Stop();
			
			
			int nID = getResources().getIdentifier(pathToFileInsideZip, "raw", Owner.getPackageName());
			
			// getIdentifier returns 0 when no raw resource has this name; only then is the sound
			// read from the expansion zip as "sounds/<name>.mp3".
			if (nID > 0) {
				
				if (isSound) {
					mp = MediaPlayer.create(Owner, nID);
					mp.start();
				}
				
			} else {
				AssetFileDescriptor fileDescriptor = expansionFile.getAssetFileDescriptor("sounds/" + pathToFileInsideZip + ".mp3");
		
				expansionFile.getInputStream("sounds/" + pathToFileInsideZip + ".mp3");
		
				if (isSound) {
					mp = new MediaPlayer();
					mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mp.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength()); 
					mp.prepare();
					mp.start();	    		
				}
			}
        }
		catch (IOException e)
        {
            Log.v("Load from zip error: ", e.getMessage());
        }
	}	

	public void soundFromObb(String pathToFileInsideZip[]) {
		soundFromObb(pathToFileInsideZip, 0);
	}
	
	public void soundFromObb(final String pathToFileInsideZip[], final int i) {
		try {
			
			
			// Each part stops and releases the previous player first, so starting any other sound
			// cuts the chain; the old player's completion listener never fires after release.
			Stop();
			
			// With sound off nothing is created or started, so the chain ends at this part and the
			// later parts are never queued.
			if (isSound) {

				int nID = getResources().getIdentifier(pathToFileInsideZip[i], "raw", Owner.getPackageName());
				
				if (nID > 0) {
					
					mp = MediaPlayer.create(Owner, nID);					
					
				} else {
					AssetFileDescriptor fileDescriptor = expansionFile.getAssetFileDescriptor("sounds/" + pathToFileInsideZip[i] + ".mp3");
					mp = new MediaPlayer();
					mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mp.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength()); 
					mp.prepare();
				}
				
				// play the remaining parts one after another
				if (i < (pathToFileInsideZip.length - 1)) {
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {			
						@Override
						public void onCompletion(MediaPlayer mp) {
							soundFromObb(pathToFileInsideZip, i+1);
						}
					});
					
				} 
					
				mp.start();

			}
			
		} catch (IOException e) {
            Log.v("Load from zip error: ", e.getMessage());
        }

		
	}

    public void Stop() {

    	try {
	    	if (mp != null) {
	    		mp.stop();
	    		mp.release();    			
	    		mp = null;
	    	}
    	} catch (Exception e) {
    		
    	}
    }

   public boolean isHasMovingObjectAtPoint(Point point) {
	   for(int i=0; i< ListObjects.length; i++) {
           // Unlike the other loops this one does not skip null entries, so every slot in
           // ListObjects must be set when this is called.
           if (!ListObjects[i].isSetOnPosition) {
	        	   RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)ListObjects[i].getLayoutParams();
	        	   // The point is turned into the object's own coordinates by subtracting its
	        	   // layout margins before the per-pixel visibility test.
	        	   if (ListObjects[i].isVisiblePoint(point.x - lp.leftMargin, point.y - lp.topMargin)) {
	        		   return true;
	        	   }
           }
        	   
	   }	  
		
	   return false;
   }

    public void ReturnToMainMenu() {

        // The curtain is added last so it covers every current child; the screens are cleared and
        // the main menu built only after it has fully played.
        shtoraImageView = new ImageView(Owner);
        shtoraImageView.setBackgroundResource(R.drawable.animaciya_shtora2);
        addView(shtoraImageView);
        AnimationDrawable animationDrawable = (AnimationDrawable) shtoraImageView.getBackground();
        animationDrawable.start();
        setBounds(shtoraImageView, 0, 0, Owner.getViewWidth(), Owner.getViewHeight());
        long totalDuration = 0;
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            totalDuration += animationDrawable.getDuration(i);
        }
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            public void run() {
                shtoraImageView.post(new Runnable() {
                    public void run() {
                        ClearSettings();
                        ClearLevel();
                        ClearSelectLevels();

                        InitMainMenu();
                    }
                });
            }
        };
        timer.schedule(timerTask, totalDuration);
    }

    static ActivityManager.MemoryInfo memoryInfo = null;

    public static void setMemoryInfo() {
        memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) Owner.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
    }

    public static boolean isScaledBitmaps() {
    	// Small screens (height 480 or less) or devices with under 768 MB total memory get
    	// half-size bitmaps. setMemoryInfo must run first, or memoryInfo is null here.
    	return (Owner.getViewHeight() <= 480 || memoryInfo.totalMem < 768*1024*1024);
    }

	public static Random mRnd = new Random();
	
	static int BukvyType = 0;  // 0 - звуки, 1 - буквы

    // repeatedly shows a fading star on a random object that is not yet placed
    class showStarsRunnable implements Runnable {
        public void run() {

            // Runs on a worker thread and queues one star to the UI thread every 50 ms until
            // interrupted.
            while (!Thread.currentThread().isInterrupted()) {
                try {

                    post(new Runnable() {
                        public void run() {

                            if (ListObjects != null) {


                                // One random slot is picked each tick; a null or already placed
                                // object simply skips this tick.
                                int im = mRnd.nextInt(ListObjects.length);
                                if (ListObjects[im] != null) {
                                    if (!ListObjects[im].isSetOnPosition){

                                        int star_size = 45;


                                        final StarView starView = new StarView(Owner);

                                        int pc = ListObjects[im].mClearObject.getVisiblePoints();

                                        Point point = ListObjects[im].mClearObject.getVisiblePoint(mRnd.nextInt(pc));

                                        // The star is centred on a random visible point of the
                                        // object, offset by half of the 45-pixel size.
                                        int px = ListObjects[im].mClearObject.getLeft() + point.x - star_size / 2;
                                        int py = ListObjects[im].mClearObject.getTop() + point.y - star_size / 2;

                                        // Only the width and height are scaled by screen_factor,
                                        // while the centring offset uses the unscaled 45.
                                        setBounds(starView, px, py, px + screen_factor * star_size, py + screen_factor * star_size);

                                        addView(starView);

                                        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                                        anim.setDuration(500);
                                        anim.setAnimationListener(new Animation.AnimationListener() {
                                            public void onAnimationStart(Animation animation) {
                                            }

                                            // Each star removes itself once its 500 ms fade-in
                                            // ends, so stars do not build up in the layout.
                                            public void onAnimationEnd(Animation animation) {
                                                starView.clearAnimation();
                                                removeView(starView);
                                            }

                                            public void onAnimationRepeat(Animation animation) {
                                            }
                                        });

                                        anim.setRepeatMode(AlphaAnimation.REVERSE);
                                        starView.startAnimation(anim);


                                    }
                                }

                            }
                        }
                    });

                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // Re-setting the interrupt flag after sleep is interrupted is what makes the
                    // while condition end the loop.
                    Thread.currentThread().interrupt();
                } catch (Exception e1) {
                    Log.v("TEST", e1.getMessage());
                }
            }
        }
    }

}
