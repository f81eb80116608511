/*
 * Traces the outer contour of the picture's opaque pixels into an ordered list of bitmap points,
 * then puts an animated nozhnicyView on the game view at the first point. Each drag of that view
 * that passes near the current point advances currentPoint by stepPoints, then moves and turns the
 * view along the contour. Once the index passes the end, the view is removed and the image slides
 * and turns onto mClearObject's place, after which the level is checked. Until then onDraw shows
 * the uncut part of the contour dashed and the cut part solid.
 */
package ralbevan.childrenpiramid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ApplicationImageView extends MovingImageView {

	/**
	 * Contour in bitmap pixel coordinates, in tracing order; it is null until setImageBitmap runs
	 * and holds only the start point if the trace breaks off.
	 */
	List<Point> points = null;
	float strokeWidth = 2;
	/**
	 * Index into points where nozhnicyView sits; a value at or past points.size() means the whole
	 * contour is cut.
	 */
	int currentPoint = 0;
	ImageView nozhnicyView = null;
	/**
	 * Final rotation in degrees that the placing animation turns the image to, kept as a real
	 * rotation afterwards.
	 */
	int rotateAngle = 0;
	/**
	 * Number of contour points skipped per successful drag, and also the look-ahead used to aim
	 * nozhnicyView.
	 */
	final int stepPoints = 5;
	Context mContext;
	
	public ApplicationImageView(Context context, GameView gameView) {
		super(context, gameView);
		mContext = context;
		// Clears any touch listener so the image itself ignores touches; cutting is driven only
		// through nozhnicyView's listener.
		this.setOnTouchListener(null);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// nozhnicyView is a child of mGameView, not of this view, so it would stay on screen after
		// this image leaves unless removed here.
		if (nozhnicyView != null)
			mGameView.removeView(nozhnicyView);
		nozhnicyView = null;
	}
	
	public void setRotateAngle(int _angle) {
		rotateAngle = _angle;
	}
	
	public void setStrokeWidth(float width) {
		strokeWidth = width;
	}
	
	public void setImageBitmap(Bitmap bmp, float radius) {
		super.setImageBitmap(bmp, radius);

		points = new ArrayList<Point>();

        // All pixels are read once into a row-major array, so the pixel at (col, row) is
        // pixels[row * width + col].
        int[] pixels = new int[bitmap.getHeight() * bitmap.getWidth()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        
        int row = bitmap.getHeight()/2;
        int col = 0;
        
        // With 0 here the first search starts at up-left and never tests the left neighbour, which
        // the left-to-right scan has already found transparent or off the image.
        int startSearchNum = 0;
        
        // ищем первую точку
        for (int i = 0; i < bitmap.getWidth(); i++) {
	        int pixel= pixels[row * bitmap.getWidth() + i];
        	int alpha= Color.alpha(pixel);        	
        	if (alpha != 0) {
        		col = i;
        		points.add(new Point(col, row));
        		break;
        	}
        }

	    // Moore-neighbour tracing: from the newest point the eight neighbours are tried clockwise,
	    // starting just after the direction back to the previous point, and the first opaque one
	    // becomes the next point.
	    while (true) {
	    	int searchNum = getSearchPoint(pixels, col, row,
	        		bitmap.getWidth(), bitmap.getHeight(), startSearchNum);
	        // контур оборвался - ножницы не показываем
	        if (searchNum < 0)
	        	return;
	        
	        row = getRowBySearchNum(row, searchNum);
	        col = getColBySearchNum(col, searchNum);
	        
	        // Reaching the start pixel again closes the contour, and the start pixel is not stored
	        // a second time.
	        if (points.get(0).x == col && points.get(0).y == row)
	        	break;
	        
	        points.add(new Point(col, row));
	        // The arguments are (previous, newest), so the result is the direction from the newest
	        // point back to the previous one; after a step to the right it is 0 (left), and the
	        // next search begins at 1.
	        startSearchNum = getSearchNumByPoints(points.get(points.size()-2),
	        		points.get(points.size()-1));	        
	    }

	    // отображаем ножницы
		nozhnicyView = new ImageView(mContext);
		nozhnicyView.setBackgroundResource(R.drawable.animaciya_nozhnicy);
		mGameView.addView(nozhnicyView);
        AnimationDrawable startAnimation = (AnimationDrawable) nozhnicyView.getBackground();
        startAnimation.start();
        // Positioning reads points, so the view is placed only after the trace has finished.
        setNozhnicyViewPosition();
        
		// поведение на касание        
		nozhnicyView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent me) {
				boolean res = false;
		        switch (me.getAction() & MotionEvent.ACTION_MASK) {
			        case MotionEvent.ACTION_DOWN:
			        	// Claiming DOWN is what makes the later MOVE events of this gesture reach
			        	// this listener.
			        	res = true;
			        	break;
		            case MotionEvent.ACTION_MOVE: {
		            	nozhnicyView.bringToFront();
		            	
		            	// 30 dp converted to pixels, so the catch area has the same physical size
		            	// at any screen density.
		            	int touchRadius = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
		            			getResources().getDisplayMetrics());
		            	// прямоугольник ножниц
		            	RectF rectN = getNozhnicyRect();
		            	
		            	PointF curPoint = getCurrentScreenPoint();
		            	// определяем в какую сторону двигать
			            PointF touchPoint = new PointF(rectN.left + me.getX(), rectN.top + me.getY());
			            
			            RectF check_rect = new RectF(
			            		touchPoint.x - touchRadius, touchPoint.y - touchRadius,
			            		touchPoint.x + touchRadius, touchPoint.y + touchRadius);
			            // The view only advances while the finger stays within 30 dp on each axis
			            // of the current contour point, so the drag has to follow the line.
			            if (check_rect.contains(curPoint.x, curPoint.y)) {
			            	currentPoint += stepPoints;
			            	// Example: with 47 points, currentPoint 45 becomes 50, which ends the
			            	// cut; from 40 it becomes 45 and the view just moves on.
			            	if (currentPoint >= points.size()) {			            		
			            		mGameView.removeView(nozhnicyView);
			            		nozhnicyView = null;
			            		
			            		RelativeLayout.LayoutParams params = 
			    		                (RelativeLayout.LayoutParams)getLayoutParams();
			            		RelativeLayout.LayoutParams params2 = 
			    		                (RelativeLayout.LayoutParams)mClearObject.getLayoutParams();
			            		
                                final int pieceX = params.leftMargin; // текущий X изображения
                                final int targetX = params2.leftMargin; // X целевого места
                                
                                final int pieceY = params.topMargin; // текущий Y изображения
                                final int targetY = params2.topMargin; // Y целевого места
                                
                                // Both offsets are differences of left and top margins, so the
                                // image slides from its own layout place to mClearObject's.
                                Animation anim = new TranslateAnimation(0, targetX-pieceX, 0, targetY-pieceY);
                                // The pivot is the centre of this view's layout box, so the image
                                // turns in place while it slides.
                                Animation anim2 = new RotateAnimation(0, rotateAngle, params.width/2, params.height/2);
            	                // true makes both animations share the set's interpolator, and the
            	                // 600 ms duration set on the set applies to both.
            	                AnimationSet set = new AnimationSet(true);
            	                set.addAnimation(anim2);
            	                set.addAnimation(anim);
            	                
            	                set.setDuration(600); 
            	                
                                // The listener sits on the translate animation, which ends
                                // together with the set, so the end handler runs once the motion
                                // is over.
                                anim.setAnimationListener(new Animation.AnimationListener() {

									@Override
									public void onAnimationStart(Animation animation) {
									}
									
									@Override
									public void onAnimationRepeat(Animation animation) {}
									
									@Override
									public void onAnimationEnd(Animation animation) {    
										
										// The animation only moved the drawing, so the real bounds
										// are then set to the target place with mClearObject's
										// size, and the final angle is applied before
										// clearAnimation drops the animated transform.
										isSetOnPosition = true;
	                                    //setup new co-ordinates:
										mGameView.setBounds(ApplicationImageView.this, 
	                                			targetX, targetY, targetX + params2.width, targetY + params2.height);
	                                    setRotation(rotateAngle); // делаем поворот в последней точке анимации	                                    
	                                    clearAnimation();
										// Posted, so the level check runs on a later pass of the
										// message loop, after this animation callback returns.
										mGameView.post(new Runnable() {
											
											@Override
											public void run() {
												mGameView.CheckCompleteLevel(mObjectNumber);								
											}
										});
									}
								});
			            		startAnimation(set);
    
			            	} else {
			            		// currentPoint is still below points.size() here, so repositioning
			            		// reads a valid point.
			            		setNozhnicyViewPosition();
			            	}
			            	invalidate();
			            }
			        }
		        }
				return res;
			}
		});
	}
	
	public float getNozhnicyWidth() {
		// The view is a square whose side grows with the stroke: strokeWidth 2 gives 120 px.
		return strokeWidth*60;
	}
	
	public PointF getCurrentScreenPoint() {
		RelativeLayout.LayoutParams params = 
                (RelativeLayout.LayoutParams)getLayoutParams();
		int layout_x = params.leftMargin;
		int layout_y = params.topMargin;
		// Bitmap pixel coordinates are scaled by bitmapiMul and offset by this view's layout
		// margins, giving a point in the parent's coordinates; currentPoint must be a valid index.
		return new PointF(layout_x + points.get(currentPoint).x*bitmapiMul,
				layout_y + points.get(currentPoint).y*bitmapiMul);
	}
	
	public RectF getNozhnicyRect() {
		// Square of getNozhnicyWidth() per side, centred on the current contour point.
		float nozhnicyWidth = getNozhnicyWidth();
    	PointF curPoint = getCurrentScreenPoint();
    	// прямоугольник ножниц
    	RectF rectN = new RectF(
    			curPoint.x - nozhnicyWidth/2, curPoint.y - nozhnicyWidth/2,
    			curPoint.x + nozhnicyWidth/2, curPoint.y + nozhnicyWidth/2);
    	return rectN;
	}
	
	void setNozhnicyViewPosition() {
		mGameView.setBounds(nozhnicyView, getNozhnicyRect());
		Point point0 = points.get(currentPoint);
		Point point1;
		// The view aims at the point stepPoints ahead, and near the end at the start point
		// instead: with 20 points, index 10 aims at 15 while 15 aims at 0.
		if (currentPoint < points.size()-stepPoints-1)
			point1 = points.get(currentPoint + stepPoints);
		else
			point1 = points.get(0);		

		int ang = getAngleNumByPoints(point0, point1); 
		nozhnicyView.setRotation(ang);
	}
	
	int getSearchPoint(int[] pixels, int cc, int cr, int maxcc, int maxcr,
			int startSearchNum) {
		// Directions are 0 left, 1 up-left, 2 up, 3 up-right, 4 right, 5 down-right, 6 down, 7
		// down-left, in screen coordinates with rows growing downward.
		int searchNum = startSearchNum;
		boolean isFind = false;
        while (true) {
            // The search starts one step after startSearchNum and wraps from 7 to 0;
            // startSearchNum itself is never tested, and a full turn without an opaque pixel gives
            // -1.
            searchNum++;
            if (searchNum > 7)
            	searchNum = 0;
            if (searchNum == startSearchNum)
                break;

            int r = getRowBySearchNum(cr, searchNum);
            int c = getColBySearchNum(cc, searchNum);
			// Neighbours outside the bitmap are skipped, so the index into pixels stays in range.
			if (c < 0 || c >= maxcc)
                continue;
			if (r < 0 || r >= maxcr)
                continue;
			if (Color.alpha(pixels[r*maxcc + c]) != 0) {
		        isFind = true;
		        break;
		    }
        }
            
        if (isFind)
            return searchNum;
        return -1;
    }
	
	int getColBySearchNum(int cc, int searchNum) {
        int c = cc;
        // Directions 0, 1 and 7 lie in the column to the left and 3, 4 and 5 in the column to the
        // right; 2 and 6 keep the column.
        if (searchNum == 0 ||
        		searchNum == 1 || searchNum == 7)
            c += -1;    		
        if (searchNum == 3 ||
        		searchNum == 4 || searchNum == 5)
            c += 1;
        return c;
    }
    		
	int getRowBySearchNum(int cr, int searchNum) {
        int r = cr;
        // Directions 5, 6 and 7 lie in the row below and 1, 2 and 3 in the row above; 0 and 4 keep
        // the row.
        if (searchNum == 5 ||
        		searchNum == 6 || searchNum == 7)
            r += 1;    		
        if (searchNum == 1 ||
                searchNum == 2 || searchNum == 3)
            r += -1;
        return r;
    }
    
    int getSearchNumByPoints(Point curPoint, Point prevPoint) {
        int c0 = curPoint.x;
        int r0 = curPoint.y;

        int c1 = prevPoint.x;
        int r1 = prevPoint.y;
    	        
        // Offsets run from the second argument to the first and are mapped back through the same
        // direction table; equal or non-adjacent points give -1.
        int dc = c0 - c1;
        int dr = r0 - r1;
            
        if (dc == 0) {
            if (dr == -1) return 2;
            if (dr == 1) return 6;
        } else if (dc == -1) {
            if (dr == -1) return 1;
            if (dr == 1) return 7;
            if (dr == 0) return 0;
        } else if (dc == 1) {
            if (dr == -1) return 3;
            if (dr == 1) return 5;
            if (dr == 0) return 4;
        }
        return -1;
    }	
	
	public int getAngleNumByPoints(Point pt0, Point pt1) {
        int c0 = pt0.x;
        int r0 = pt0.y;
        
        int c1 = pt1.x;
        int r1 = pt1.y;
        
        int dc = c1 - c0;
        int dr = r1 - r0;
    	        
        // atan2 of the row and column offsets in degrees; adding 90 makes up 0, so right gives 90,
        // down 180, left 270 and up-left -45, truncated toward zero by the cast.
        float phi= (float) (Math.atan2( dr, dc ) / Math.PI * 180.0);
        phi+= 90.0; // см. нулевой угол

        int phi0 = (int)phi;
        return phi0;
    }

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
        // Once isSetOnPosition is set the contour is no longer drawn, and a single-point list left
        // by a broken trace draws nothing.
        if (points != null && points.size() > 1 && !isSetOnPosition) {
            // Рисуем пунктиром оставшуюся часть контура

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(Color.GRAY);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			// Dashes are five stroke widths long with two-width gaps, e.g. 10 px on and 4 px off
			// for strokeWidth 2.
			paint.setPathEffect(new DashPathEffect(new float[] {strokeWidth*5, strokeWidth*2}, 0));
			
			Path path = new Path();
			path.moveTo(points.get(0).x*bitmapiMul,
					points.get(0).y*bitmapiMul);
			
			// Dashed part runs from the start across the closing segment to the end of the contour,
			// then back to currentPoint, i.e. what is still uncut.
			for (int i = points.size()-1; i >= currentPoint; i--) {
				path.lineTo(points.get(i).x*bitmapiMul,
						points.get(i).y*bitmapiMul);
			}
			// When currentPoint has passed the end the loop adds no points and the dashed path
			// draws nothing.
			canvas.drawPath(path, paint);
			
			if (currentPoint > 0) {
				paint.setStrokeWidth(strokeWidth/2);
				paint.setColor(Color.BLACK);
				int sourcePoint = currentPoint;				
				// During the placing animation currentPoint is past the end, so it is clamped to
				// the last point and the closing segment to the start is drawn too, showing the
				// whole contour cut.
				if (sourcePoint >= points.size()) {
					sourcePoint = points.size()-1;
					
					canvas.drawLine(points.get(0).x*bitmapiMul,
							points.get(0).y*bitmapiMul,
							points.get(sourcePoint).x*bitmapiMul,
							points.get(sourcePoint).y*bitmapiMul,
							paint);
				}
				// Solid segments run from sourcePoint back to point 0, covering what has been cut
				// so far.
				for (int i = sourcePoint; i > 0; i--) {
					canvas.drawLine(points.get(i).x*bitmapiMul,
							points.get(i).y*bitmapiMul,
							points.get(i-1).x*bitmapiMul,
							points.get(i-1).y*bitmapiMul,
							paint);
				}
			}
	
        }
    }
}
