package ralbevan.childrenpiramid;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import java.util.Timer;
import java.util.TimerTask;

public class GameView extends RelativeLayout {
    static GameActivity Owner;
    MovingImageView[] ListObjects = null;
    ImageView GlassView;
    
    boolean VibrationType = true; 
    Vibrator vibrator;

    
    // ---------------- начальное меню --------------------------------------
    ImageView StartGameButton = null;
    ImageView ExitGameButton = null;
    ImageView StartCvetyImage = null;
    ImageView StartListiyaImage = null;
    ImageView StartListikImage = null;
    ImageView StartStar1Image = null;
    ImageView StartStar2Image = null;
    ImageView StartStar3Image = null;
    ImageView StartStar4Image = null;
    ImageView StartStar5Image = null;
    ImageView GameButtonMoon = null;
    ImageView GameButtonFlower = null;
    ImageView GameButtonSunshine = null;
    ImageView SettingsButton = null;
    ImageView babochkaImageView = null;
    ImageView shtoraImageView = null;


    // ----- закрашивает все пиксели которые не 0 на белый цвет ------------------------------   
    private Bitmap MakeWhiteBitmap(Bitmap bmp) {
        // Pixel buffers are width*height ints each, so memory here is about twice the 32-bit size
        // of the source image.
        int max_pos=bmp.getWidth()*bmp.getHeight();
        int[] pixels1 = new int[max_pos];
        int[] pixels2 = new int[max_pos];
        Bitmap tmp_bmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        bmp.getPixels(pixels1, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        for (int y = 0; y < bmp.getHeight(); y++) {
            int row_pos = y*bmp.getWidth();
            for (int x = 0; x < bmp.getWidth(); x++) {
                int pixel = pixels1[row_pos + x];
                // Any pixel that is not fully zero keeps its alpha and gets pure white colour, so
                // 0x80123456 becomes 0x80FFFFFF; only exact zero stays transparent.
                if (pixel != 0)
                    pixels2[row_pos + x] = (pixel & 0xff000000) | 0xffffff;
                else
                    pixels2[row_pos + x] = 0;
            }
        }
        tmp_bmp.setPixels(pixels2, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        return tmp_bmp;
    }

    private void Vibrate(int val){
        // Does nothing when vibration is switched off or no vibrator was obtained.
        if(VibrationType && vibrator != null) vibrator.vibrate(val);
    }
    // ------ конец уровня -------------  выбор режима игры -------------------------------------
    private void StageComplete() {
       soundFromObb("change_level");
        // останавливаю все движущиеся объекты
        for (int i = 0; i < ListObjects.length; i++)
            if (ListObjects[i] != null) ListObjects[i].clearAnimation();
 
        // The overlay is dropped before the buttons are added so it cannot cover them; it is set
        // to null so a later call does not remove it twice.
        if (GlassView!=null) removeView(GlassView);
        GlassView=null;
        GameButtonMoon = newImageView(R.drawable.prev);
        GameButtonFlower=newImageView(R.drawable.refresh);
        GameButtonSunshine=newImageView(R.drawable.next);
        
        // Button side is 20% of view height and the row's top sits at 80%, so on a 720-pixel-high
        // view the buttons are 144 pixels square at y=576 and reach exactly the bottom edge.
        final int size=(int)(Owner.getViewHeight()*0.2f);
        // The three buttons are centred at one quarter, one half and three quarters of the width;
        // subtracting size/2 turns each centre into a left edge.
        int x0=Owner.getViewWidth()/4-size/2;
        int y0=(int)(Owner.getViewHeight()*0.8f);
        setBounds(GameButtonMoon,x0,y0,x0+size,y0+size);
        x0=Owner.getViewWidth()/2-size/2;
        setBounds(GameButtonFlower,x0,y0,x0+size,y0+size);
        x0=Owner.getViewWidth()*3/4-size/2;
        setBounds(GameButtonSunshine,x0,y0,x0+size,y0+size);
        
        
        // Each button slides up from 20% of the view height below its place to half a button above
        // it, then a 200 ms follow-up drops it back, giving a small bounce.
        Animation animation=new TranslateAnimation(0, 0,Owner.getViewHeight()*0.2f, -size*0.5f);
        animation.setAnimationListener(new Animation.AnimationListener() {
            
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                Animation animation2=new TranslateAnimation(0, 0,-size*0.5f, 0);
                animation2.setDuration(200);
                GameButtonMoon.startAnimation(animation2);
            }
        });
        animation.setDuration(500);
        GameButtonMoon.startAnimation(animation);
        
        animation=new TranslateAnimation(0, 0,Owner.getViewHeight()*0.2f, -size*0.5f);
        animation.setAnimationListener(new Animation.AnimationListener() {
            
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                Animation animation2=new TranslateAnimation(0, 0,-size*0.5f, 0);
                animation2.setDuration(200);
                GameButtonFlower.startAnimation(animation2);
            }
        });
        animation.setDuration(500);
        // The 200 ms and 400 ms start offsets stagger the three entrances so the buttons arrive
        // left to right.
        animation.setStartOffset(200);
        GameButtonFlower.startAnimation(animation);
        
        animation=new TranslateAnimation(0, 0,Owner.getViewHeight()*0.2f, -size*0.5f);
        animation.setAnimationListener(new Animation.AnimationListener() {
            
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            // Only the last button's bounce starts the endless idle motions, because it finishes
            // last; starting them on another button would cut short the entrance animations still
            // running.
            @Override public void onAnimationEnd(Animation animation) {
                Animation animation2=new TranslateAnimation(0, 0,-size*0.5f, 0);
                animation2.setAnimationListener(new Animation.AnimationListener() {
                    
                    @Override public void onAnimationStart(Animation animation) {}
                    @Override public void onAnimationRepeat(Animation animation) {}
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // These animations replace the bounces on all three buttons and repeat
                        // forever in reverse: the side buttons sway size/3 outward and back, and
                        // the middle one rocks between -5 and 5 degrees about its own centre.
                        Animation animation1=new TranslateAnimation(0, -size/3, 0, 0);
                        animation1.setDuration(1000);
                        animation1.setRepeatMode(Animation.REVERSE);
                        animation1.setRepeatCount(Animation.INFINITE);
                        GameButtonMoon.startAnimation(animation1);
                        
                        animation1=new RotateAnimation(-5, 5, size/2.0f, size/2.0f);
                        animation1.setDuration(1000);
                        animation1.setRepeatMode(Animation.REVERSE);
                        animation1.setRepeatCount(Animation.INFINITE);
                        GameButtonFlower.startAnimation(animation1);

                        animation1=new TranslateAnimation(0, size/3, 0, 0);
                        animation1.setDuration(1000);
                        animation1.setRepeatMode(Animation.REVERSE);
                        animation1.setRepeatCount(Animation.INFINITE);
                        GameButtonSunshine.startAnimation(animation1);
                    }});
                animation2.setDuration(200);
                GameButtonSunshine.startAnimation(animation2);
            }
        });
        animation.setDuration(500);
        animation.setStartOffset(400);
        GameButtonSunshine.startAnimation(animation);
    }
    
    private void setBlinkView(View v){
        Animation anim = new AlphaAnimation(0.5f, 1.0f);
        anim.setDuration(1000);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        v.startAnimation(anim);
    }
    
    private void hideAnimation(final View v) {
        if (v != null) {
            Animation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(1000);
            // Fill-after keeps the view invisible once the fade ends; without it the view would
            // snap back to full opacity.
            anim.setFillAfter(true);
            v.startAnimation(anim);
        }
    }

    // -------- новое окно ImageView -------------------------------------------------------------------------
    public ImageView newImageView(int res_id) {
        ImageView image = new ImageView(Owner);
        image.setImageResource(res_id);
        addView(image);
        return image;
    }
    public ImageView newImageView(Bitmap bmp) {
        ImageView image = new ImageView(Owner);
        image.setImageBitmap(bmp);
        addView(image);
        return image;
    }
    @SuppressLint("NewApi")
    public static void setAlpha(View view, float alpha) {
        // Before Honeycomb View.setAlpha does not exist, so a zero-length animation held with
        // fill-after fakes a fixed alpha instead.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
        {
            final AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
        else
        {
            view.setAlpha(alpha);
        }
    }
    
    public ImageView  newShadowImageView(String bmpName) {
        ImageView image = new ImageView(Owner);
        Bitmap bmp = MakeShadowBitmap(getImageFromObb(bmpName,".png"));
        image.setImageBitmap(bmp);
        addView(image);
        return image;
    }
    public ShadowImageView  newShadowImageView2(String bmpName) {
        ShadowImageView image = new ShadowImageView(Owner);
        Bitmap bmp = MakeShadowBitmap(getImageFromObb(bmpName,".png"));
        image.setShadowBitmap(bmp,Color.BLACK);
        addView(image);
        return image;
    }

    public  ImageView  newShadowImageView(int res_id) {
        ImageView image = new ImageView(Owner);
        Bitmap bmp = MakeShadowBitmap(BitmapFactory.decodeResource(getResources(), res_id));
        image.setImageBitmap(bmp);
        setAlpha(image,0.5f);
        addView(image);
        return image;
    }
    public ImageView  newShadow2ImageView(String bmpName) {
        ImageView image = new ImageView(Owner);
        Bitmap bmp = getImageFromObb(bmpName,".png");
        image.setImageBitmap(bmp);
        setAlpha(image,0.7f);
        addView(image);
        return image;
    }

    public ImageView newWhiteImageView(int res_id) {
        ImageView image = new ImageView(Owner);
        Bitmap bmp = MakeWhiteBitmap(BitmapFactory.decodeResource(getResources(), res_id));
        image.setImageBitmap(bmp);
        addView(image);
        return image;
    }

    public ImageView newLevelIcon(int res_id, float width, float height,Rect excludeRect) {
        ImageView image = new ImageView(Owner);
        Bitmap bmp = MakeLevelIcon(res_id,width, height,excludeRect);
        image.setImageBitmap(bmp);
        addView(image);
        return image;
    }
    
    
    /**
     * Bounds become margins plus an explicit size in a RelativeLayout; coordinates are truncated
     * to int.
     */
    public void setBounds(View image, float left, float top, float right, float bottom) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) left;
        lp.topMargin = (int) top;
        lp.width = (int) (right - left);
        lp.height = (int) (bottom - top);
        
        // When the view reaches or passes the right or bottom edge, a negative right/bottom margin
        // is set so the layout does not shrink it to fit. For a 1024-wide view and right = 1100,
        // rightMargin is -77.
        if (right >= Owner.getViewWidth())
            lp.rightMargin = (int) (Owner.getViewWidth() - right - 1);
        if (bottom >= Owner.getViewHeight())
            lp.bottomMargin = (int) (Owner.getViewHeight() - bottom - 1);

        image.setLayoutParams(lp);
    }

    public void setBounds(View image,RectF rectF) {
        setBounds(image,  rectF.left, rectF.top, rectF.right, rectF.bottom);
    }
    // ====================================================== Главное меню =======================================================================================================

    private void InitMainMenu() {
        setBackgroundResource(R.drawable.start_fone2);
        // Layout is designed for 1024x720: vertical values and sizes scale with height, and star
        // and butterfly x positions scale with width.
        float cvetyImul = Owner.getViewHeight() / 720.f;
        final float starImul = Owner.getViewWidth() / 1024.f;
      //-------------звезды
        final float starSize = 450 * cvetyImul;

        StartStar1Image = newImageView(R.drawable.menu_star2);
        setBounds(StartStar1Image, 867*starImul - starSize / 2, 126*cvetyImul - starSize / 2, 867*starImul + starSize / 2,126*cvetyImul + starSize / 2);
        // Each star blinks between 20% and full opacity at its own period so they do not pulse in
        // step.
        Animation animation1=new AlphaAnimation(0.2f, 1.0f);
        animation1.setDuration(1000);
        animation1.setRepeatMode(Animation.REVERSE);
        animation1.setRepeatCount(Animation.INFINITE);
        StartStar1Image.startAnimation(animation1);
        StartStar2Image=newImageView(R.drawable.menu_star2);
        setBounds(StartStar2Image, 128*starImul - starSize / 2, 90*cvetyImul - starSize / 2,128*starImul + starSize / 2, 90*cvetyImul + starSize / 2);
        Animation animation2=new AlphaAnimation(0.2f, 1.0f);
        animation2.setDuration(500);
        animation2.setRepeatMode(Animation.REVERSE);
        animation2.setRepeatCount(Animation.INFINITE);
        StartStar2Image.startAnimation(animation2);
        StartStar3Image=newImageView(R.drawable.menu_star2);
        setBounds(StartStar3Image, 669*starImul - starSize / 2, 276*cvetyImul - starSize / 2,669*starImul + starSize / 2, 276*cvetyImul + starSize / 2);
        Animation animation3=new AlphaAnimation(0.2f, 1.0f);
        animation3.setDuration(1200);
        animation3.setRepeatMode(Animation.REVERSE);
        animation3.setRepeatCount(Animation.INFINITE);
        StartStar3Image.startAnimation(animation3);
        StartStar4Image=newImageView(R.drawable.menu_star);
        setBounds(StartStar4Image, 360*starImul - starSize /8, 127*cvetyImul - starSize /8, 360*starImul + starSize /8, 127*cvetyImul + starSize /8);
        Animation animation4=new AlphaAnimation(0.2f, 1.0f);
        animation4.setDuration(300);
        animation4.setRepeatMode(Animation.REVERSE);
        animation4.setRepeatCount(Animation.INFINITE);
        StartStar4Image.startAnimation(animation4);
        StartStar5Image=newImageView(R.drawable.menu_star);
        setBounds(StartStar5Image, 818*starImul - starSize /8, 309*cvetyImul - starSize /8, 818*starImul + starSize /8, 309*cvetyImul + starSize /8);
        Animation animation5=new AlphaAnimation(0.2f, 1.0f);
        animation5.setDuration(400);
        animation5.setRepeatMode(Animation.REVERSE);
        animation5.setRepeatCount(Animation.INFINITE);
        StartStar5Image.startAnimation(animation5);

        //------------кнопка старт
        StartGameButton = new ImageView(Owner);
        StartGameButton.setBackgroundResource(R.drawable.start_button_anim);
        addView(StartGameButton);

        // The cast holds only if start_button_anim is an animation-list drawable; any other
        // drawable type throws here.
        AnimationDrawable frameAnimationStart = (AnimationDrawable) StartGameButton.getBackground();
        frameAnimationStart.start();

// --- флоаксы ---
        // ЛИСТИЯ
        StartListiyaImage = newImageView(R.drawable.start_listiya);
        // The plant images are anchored to the bottom of the view and pushed 10 scaled pixels
        // below it, with their heights (507, 666, 324) in design pixels.
        setBounds(StartListiyaImage, -10*cvetyImul, 10*cvetyImul + (Owner.getViewHeight() - 507*cvetyImul ), 556*cvetyImul - 10*cvetyImul, 10*cvetyImul + Owner.getViewHeight());
        // The pivot is the image's bottom-left corner, so the plant sways from its base.
        Animation animation=new RotateAnimation(0, 7, 0, 507*cvetyImul);
        animation.setDuration(3000);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        StartListiyaImage.startAnimation(animation);
        // ЦВЕТЫ
        StartCvetyImage = newImageView(R.drawable.start_cvety2);
        setBounds(StartCvetyImage, 10*cvetyImul, 10*cvetyImul + (Owner.getViewHeight() - 666*cvetyImul), 10*cvetyImul + 491*cvetyImul, 10*cvetyImul + Owner.getViewHeight());
        Animation animation6=new RotateAnimation(0, 5, 0, 666*cvetyImul);
        animation6.setDuration(2000);
        animation6.setRepeatMode(Animation.REVERSE);
        animation6.setRepeatCount(Animation.INFINITE);
        StartCvetyImage.startAnimation(animation6);
        // ЛИСТИК
        StartListikImage = newImageView(R.drawable.start_listik);
        setBounds(StartListikImage, -10*cvetyImul, 10*cvetyImul + (Owner.getViewHeight() - 324*cvetyImul), 218*cvetyImul - 10*cvetyImul, 10*cvetyImul + Owner.getViewHeight());
        Animation animation7=new RotateAnimation(0, 3, 0, 324*cvetyImul);
        animation7.setDuration(2500);
        animation7.setRepeatMode(Animation.REVERSE);
        animation7.setRepeatCount(Animation.INFINITE);
        StartListikImage.startAnimation(animation7);

        //----кнопка настройки
        SettingsButton = new ImageView(Owner);
        SettingsButton.setBackgroundResource(R.drawable.animaciya_setting);
        addView(SettingsButton);
        AnimationDrawable frameAnimationSetting = (AnimationDrawable) SettingsButton.getBackground();
        frameAnimationSetting.start();
        //----кнопка выхода
        ExitGameButton = new ImageView(Owner);
        ExitGameButton.setBackgroundResource(R.drawable.exit);
        addView(ExitGameButton);
        AnimationDrawable frameAnimationExit = (AnimationDrawable) ExitGameButton.getBackground();
        frameAnimationExit.start();

        int center_h = (int) (Owner.getViewHeight()/2);
        float pix10 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        // This runs right after addView, before layout, so getHeight() will usually still be 0 and
        // empty_height equals the full view height.
        int empty_height = Owner.getViewHeight()-ExitGameButton.getHeight();
        
        float imul = 1;
        float startButtonWidth = 675, startButtonHeight = 572.5f;
        // The start button keeps its 675x572.5 design size unless that does not fit the free
        // height, in which case both sides shrink by the same ratio; it is centred on the screen.
        if(empty_height < startButtonHeight)
            imul = empty_height / startButtonHeight;
        setBounds(StartGameButton, (int)((Owner.getViewWidth() - startButtonWidth * imul)/2), (int)(center_h - startButtonHeight * imul / 2), (int) (Owner.getViewWidth() + startButtonWidth * imul)/2, startButtonHeight * imul / 2 + center_h);

        setBounds(SettingsButton, 0, 0, 187*cvetyImul, 130*cvetyImul);
        setBounds(ExitGameButton, Owner.getViewWidth() - 118*cvetyImul, 0, Owner.getViewWidth(),130*cvetyImul);

        babochkaImageView = new ImageView(Owner);
        babochkaImageView.setBackgroundResource(R.drawable.animaciya_babochka);
        addView(babochkaImageView);
        AnimationDrawable frameAnimation1passive = (AnimationDrawable) babochkaImageView.getBackground();
        frameAnimation1passive.start();
        setBounds(babochkaImageView, 823*starImul - 102*cvetyImul, 560*cvetyImul - 64*cvetyImul,823*starImul + 102*cvetyImul, 560*cvetyImul + 64*cvetyImul);
        // setRotation needs Honeycomb or later, unlike the fallback in setAlpha.
        babochkaImageView.setRotation(37f);

        shtoraImageView = null;
        shtoraImageView = new ImageView(Owner);
        shtoraImageView.setBackgroundResource(R.drawable.animaciya_shtora1);
        addView(shtoraImageView);
        AnimationDrawable frameAnimationshtora = (AnimationDrawable) shtoraImageView.getBackground();
        frameAnimationshtora.start();
        setBounds(shtoraImageView, 0, 0, Owner.getViewWidth(),Owner.getViewHeight());
        // Total curtain playback time is the sum of every frame's duration, so the timer fires
        // once after one full pass.
        long animationDuration = 0;
        for(int i=0;i<frameAnimationshtora.getNumberOfFrames();i++){
            animationDuration += frameAnimationshtora.getDuration(i);
        }

        // после окончания анимации шторы убираю её фон
        Timer timer = new Timer();
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread, so the background change is posted to the
                // view's UI thread.
                shtoraImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Replacing the frame animation with a transparent colour leaves the
                        // curtain view in place but no longer hides the menu behind it.
                        shtoraImageView.setBackgroundColor(Color.TRANSPARENT);
                    }
                });
            }

        };
        timer.schedule(tt, animationDuration);

    }

    private void ClearMainMenu() {
        // Every menu view is passed in, including ones whose picture is a background animation
        // rather than an image bitmap.
        RecycleBitmap(StartGameButton);
        RecycleBitmap(SettingsButton);
        RecycleBitmap(ExitGameButton);
        RecycleBitmap(StartCvetyImage);
        RecycleBitmap(StartListikImage);
        RecycleBitmap(StartListiyaImage);
        RecycleBitmap(StartStar1Image);
        RecycleBitmap(StartStar2Image);
        RecycleBitmap(StartStar3Image);
        RecycleBitmap(StartStar4Image);
        RecycleBitmap(StartStar5Image);
        RecycleBitmap(babochkaImageView);
        RecycleBitmap(shtoraImageView);

    }

}
