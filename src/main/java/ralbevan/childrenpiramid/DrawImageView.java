/*
 * Reveals a picture by painting: each finger stroke paints bmp through a repeating shader onto a
 * transparent shadow bitmap of the same size, and onDraw shows that shadow until enough of it is
 * covered. Every stroke segment triggers a full pixel count, and at 85 percent of visiblePoints
 * the view switches to drawing the whole bitmap and asks for a level check. After that, touches go
 * to the superclass handler.
 */
package ralbevan.childrenpiramid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

public class DrawImageView extends MovingImageView implements View.OnTouchListener {
    private Bitmap shadowBitmap;
    Canvas shadowCanvas;
    private Paint drawPaint;
    Paint canvasPaint;
    Path drawPath;
    int radius = 50;
    
	public DrawImageView(Context context, GameView gameView) {
		super(context, gameView);
        setOnTouchListener(this);
	}
	
    public void setImageBitmap(Bitmap bmp, float _radius) {
        super.setImageBitmap(bmp);
           
        // Starts fully transparent, so only painted areas show.
        shadowBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);            
        // The shader maps bmp pixels onto the same positions of the shadow canvas, so a stroke
        // uncovers the picture beneath it.
        BitmapShader patternBMPshader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);            
        shadowCanvas = new Canvas(shadowBitmap);
        
        drawPath = new Path();
        drawPaint = new Paint();       
        drawPaint.setAlpha(255);

        drawPaint.setShader(patternBMPshader);
        // The radius argument sets the brush width; round joins and caps leave no gaps at corners.
        drawPaint.setStrokeWidth(_radius);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        canvasPaint = new Paint(Paint.DITHER_FLAG);
    }
    
    @Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		recycleBitmaps();
	}

    protected void onDraw(Canvas canvas) {
    	// Either bitmap is stretched to fill the view.
    	Rect rect = new Rect(0, 0, getWidth(), getHeight());
    	if (!isSetOnPosition) {
    		if (shadowBitmap != null && !shadowBitmap.isRecycled())
    			canvas.drawBitmap(shadowBitmap, null, rect, canvasPaint);
    	} else {
    		if (bitmap != null && !bitmap.isRecycled())
				canvas.drawBitmap(bitmap, null, rect, canvasPaint);
    	}
    }
    
	public boolean onTouch(View view, MotionEvent me) {
		boolean res = true;
		if (isSetOnPosition)
			res = super.onTouch(view, me);
		else {
	        final float x = me.getX();
	        final float y = me.getY();

	        switch (me.getAction() & MotionEvent.ACTION_MASK) {
	            // No break: DOWN falls through to MOVE, so a tap paints a dot from the touch point
	            // to itself.
	            case MotionEvent.ACTION_DOWN: {
	        		bringToFront();
	    	        mLastTouchX = x;
	    	        mLastTouchY = y;	    	    	    
	            }
		        case MotionEvent.ACTION_MOVE:
			        drawPath.moveTo(mLastTouchX, mLastTouchY);
			        drawPath.lineTo(x, y);
		        	shadowCanvas.drawPath(drawPath, drawPaint);
		            // Reset so each event draws only its own segment instead of redrawing the
		            // whole stroke.
		            drawPath.reset();
	    	        mLastTouchX = x;
	    	        mLastTouchY = y;
		        	if (checkComplete()) {
		    	    	isSetOnPosition = true;
		    	    	invalidate();
		    	    	mGameView.SmallClick();
		            	isSetOnPosition = true;
		        		mGameView.CheckCompleteLevel(mObjectNumber);
		        		// Returns at once on completion; the invalidate above has already run.
		        		return false;
		        	}		        	
		        	break;
			    default:
		            break;
	        }            	
		    invalidate();
		}
        return res;
	}

	private boolean checkComplete() {
		boolean res = false;
		int[] pixels= new int[shadowBitmap.getHeight()*shadowBitmap.getWidth()];
        shadowBitmap.getPixels(pixels, 0, shadowBitmap.getWidth(), 0, 0, shadowBitmap.getWidth(), shadowBitmap.getHeight());

        int equalPoints = 0;
        for (int i = 0; i < pixels.length; i++) {
        	int alpha = Color.alpha(pixels[i]);
        	if (alpha > 0)
        		equalPoints++;
        }

		// Example: with visiblePoints 10000 the shadow needs at least 8500 pixels with any alpha.
		if (equalPoints >= (int)(visiblePoints*0.85f))
			res = true;
		
		return res;
	}

	public void recycleBitmaps() {
    	if (shadowBitmap != null && !shadowBitmap.isRecycled())
    		shadowBitmap.recycle();
    	// Nulled so onDraw sees no bitmap rather than a recycled one.
    	shadowBitmap = null;
    }
}
