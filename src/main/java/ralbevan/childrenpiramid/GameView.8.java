package ralbevan.childrenpiramid;

import android.graphics.RectF;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import java.util.Random;

public class GameView extends RelativeLayout {
	static GameActivity Owner;

	ImageView ListBackground = null;
	float CenterX = 0;
	float Top = 0;
	float bmp_factor = 1;
	boolean isStartingLevel = true;
	ImageView [] Levels = new ImageView[6];
	public static Random		mRnd = new Random();
	
	static long start_time;
	static int current_level_num = 0;

	static public int CurrentScreenType = 100;

	ImageView	selectLevelsBackground = null;
	ImageView	selectLevelsMask = null;
	ImageView	shtoraImageView = null;

	
	void CreateLevelType4()
	{
        float bmp_headerFactor = bmp_factor;
		
		// This is the background width in layout units when its height is drawn as 620 units. The
		// 2-or-1 factor is on both sides of the division and cancels. For a 400x310 drawable:
		// 400/(310/620)=800.
		float backWidth=(float)((isScaledBitmaps()?2:1)*ListBackground.getDrawable().getIntrinsicWidth())/((isScaledBitmaps()?2:1)*ListBackground.getDrawable().getIntrinsicHeight()/(620.0f));
        setBounds(ListBackground, CenterX-backWidth/2*bmp_factor,
        		Top, CenterX+backWidth/2*bmp_factor, Top+620*bmp_factor);

    	
        // ListClearObjects and ListObjects must already hold at least items.size() entries before
        // a level is built.
        for(int i = 0; i < levels[current_level_num].items.size(); i++)          	 
        {   
        	ListClearObjects[i] = newShadowImageView2(levels[current_level_num].items.get(i).pictureResource);
            ListObjects[i] = newDecodeResourceWithSize3(levels[current_level_num].items.get(i).pictureResource,bmp_factor);
            ListObjects[i].mClearObject=ListClearObjects[i];
            ListObjects[i].mObjectNumber=i;
            
        	float obj_height = ListObjects[i].getBitmap().getHeight();
        	float obj_width = ListObjects[i].getBitmap().getWidth(); 

    		float y = mRnd.nextInt(Owner.getViewHeight()-(int)obj_height);

    		
    		// Copied into finals so the anonymous listener can read the size when the first stage
    		// ends.
    		final float obj_width2=obj_width;
    		final float obj_height2=obj_height;
    		
        	setBounds(ListObjects[i], CenterX
        			+levels[current_level_num].items.get(i).x0*bmp_headerFactor-obj_width/2, Top
        			+levels[current_level_num].items.get(i).y0*bmp_headerFactor-obj_height/2, CenterX
        			+levels[current_level_num].items.get(i).x0*bmp_headerFactor+obj_width/2, Top
        			+levels[current_level_num].items.get(i).y0*bmp_headerFactor-obj_height/2+obj_height);

            setBounds(ListClearObjects[i], CenterX
        			+levels[current_level_num].items.get(i).x0*bmp_headerFactor-obj_width/2, Top
        			+levels[current_level_num].items.get(i).y0*bmp_headerFactor-obj_height/2, CenterX
        			+levels[current_level_num].items.get(i).x0*bmp_headerFactor+obj_width/2, Top
        			+levels[current_level_num].items.get(i).y0*bmp_headerFactor-obj_height/2+obj_height);
            
            // Set up ScaleAnimation
            ScaleAnimation animation = new ScaleAnimation(0, 1.2f, 0, 1.2f, obj_width/2, obj_height/2); //(fromX, toX, fromY, toY, pivotX, pivotY)
            // Set animation duration
            animation.setDuration(500); // animation duration in milliseconds
            // Objects appear one after another, 200 ms apart. The third object (i=2) starts after
            // 400 ms.
            animation.setStartOffset(i*200);
            // The listener needs a final copy of the loop index to find its own view later.
            final int j=i;
            // Add AnimationListener
            animation.setAnimationListener(new Animation.AnimationListener() {
                
                @Override
                public void onAnimationStart(Animation animation) {
                    // Animation started                                            
                }
                
                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Animation repeated                                        
                }
                
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Animation ended
                    ScaleAnimation animation2 = new ScaleAnimation(1.2f, 1, 1.2f, 1, obj_width2/2, obj_height2/2); //(fromX, toX, fromY, toY, pivotX, pivotY)
                    // Set animation duration
                    animation2.setDuration(500); // animation duration in milliseconds
                    ListClearObjects[j].startAnimation(animation2);
                }
            });
            ListClearObjects[i].startAnimation(animation);
        }
        soundFromObb(levels[current_level_num].sound);
        // These are set only after every view is laid out, so the timer leaves out the time spent
        // building the level.
        CurrentScreenType = 1;
        start_time = System.currentTimeMillis();
		isStartingLevel = false;
		
	}

	ShadowImageView [] ListClearObjects = null;
	MovingImageView [] ListObjects = null;
	
	void CreateLevelType5()
	{

		final float bmp_headerFactor = bmp_factor;
		
		// Same scaling as in the other level types: the background is 620 units high and centred
		// on CenterX.
		float backWidth=(float)((isScaledBitmaps()?2:1)*ListBackground.getDrawable().getIntrinsicWidth())/((isScaledBitmaps()?2:1)*ListBackground.getDrawable().getIntrinsicHeight()/(620.0f));
        setBounds(ListBackground, CenterX-backWidth/2*bmp_factor,
        		Top, CenterX+backWidth/2*bmp_factor, Top+620*bmp_factor);

		    	
		getRandomIndexes(levels[current_level_num].items.size());

		// Clear objects are placed right of the background, offset by half of what is left of a
		// 1200-unit width. With backWidth 800: (800+200)/2 leaves X0=1000 units, times bmp_factor.
		final float X0=(backWidth+(1200-backWidth)/2)*bmp_headerFactor;
		for(int i = 0; i < levels[current_level_num].items.size(); i++)         
		{   
			ListClearObjects[i] = newShadowImageView2(levels[current_level_num].items.get(i).pictureResource);
            
			ListObjects[i] = new ApplicationImageView(Owner,this);

			ListObjects[i].mClearObject=ListClearObjects[i];
            ListObjects[i].mObjectNumber=i;
            addView(ListObjects[i]);
            
        	// Size comes from the clear object's bitmap times bmp_factor, and is used both for the
        	// list slot and the target slot.
        	float obj_height = ListClearObjects[i].getBitmap().getHeight()*this.bmp_factor;
        	float obj_width = ListClearObjects[i].getBitmap().getWidth()*this.bmp_factor;
            
      		ApplicationPictureItem listItem=(ApplicationPictureItem)levels[current_level_num].items.get(i);
      	    final RectF aRectF=new RectF(	listItem.listX0*bmp_headerFactor-obj_width/2,
      	    		Top+listItem.listY0*bmp_headerFactor-obj_height/2, 
      					listItem.listX0*bmp_headerFactor+obj_width/2,
      					Top+listItem.listY0*bmp_headerFactor+obj_height/2);
      	    
      		setBounds(ListObjects[i], aRectF);
			((ApplicationImageView)ListObjects[i]).setStrokeWidth((int)((Owner.getViewHeight()/200)));
			((ApplicationImageView)ListObjects[i]).setRotateAngle(listItem.rotateAngle);
			((ApplicationImageView)ListObjects[i]).setImageBitmap(getImageFromObb(levels[current_level_num].items.get(i).pictureResource,".png"),bmp_factor);
            
            ApplicationPictureItem clearItem = (ApplicationPictureItem)levels[current_level_num].items.get(i);

           
            setBounds(ListClearObjects[i], X0  
            +levels[current_level_num].items.get(i).x0*bmp_headerFactor-obj_width/2, Top
            +levels[current_level_num].items.get(i).y0*bmp_headerFactor-obj_height/2, X0 +
			levels[current_level_num].items.get(i).x0*bmp_headerFactor+obj_width/2, Top
			+levels[current_level_num].items.get(i).y0*bmp_headerFactor-obj_height/2+obj_height);

            ListClearObjects[i].setRotation(clearItem.rotateAngle);
            
            // One animation instance is started on both the target and the piece, so they fade in
            // together with the same 200 ms stagger.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setStartOffset(i*200);
            
            ListClearObjects[i].startAnimation(alphaAnimation);

		    ListObjects[i].startAnimation(alphaAnimation);
		}
		soundFromObb(levels[current_level_num].sound);
		
		CurrentScreenType = 1;
		start_time = System.currentTimeMillis();
		isStartingLevel = false;
		
	}
	
	void CreateLevelType6()
	{

		float bmp_headerFactor = bmp_factor;
		
		float backWidth=(float)((isScaledBitmaps()?2:1)*ListBackground.getDrawable().getIntrinsicWidth())/((isScaledBitmaps()?2:1)*ListBackground.getDrawable().getIntrinsicHeight()/(620.0f));
        setBounds(ListBackground, CenterX-backWidth/2*bmp_factor,
        		Top, CenterX+backWidth/2*bmp_factor, Top+620*bmp_factor);


		final int[] positionArray = getRandomIndexes(levels[current_level_num].items.size());
        	
		for(int i = 0; i < levels[current_level_num].items.size(); i++)         
		{   
			ListClearObjects[i] = newShadowImageView2(levels[current_level_num].items.get(i).pictureResource);
			ListObjects[i] = new SymbolImageView(Owner,this,levels[current_level_num].items.get(i).colorResource);
			ListObjects[i].setImageBitmap(
					getImageFromObb(levels[current_level_num].items.get(i).pictureResource, ".png"), bmp_factor);

			ListObjects[i].mClearObject=ListClearObjects[i];
            ListObjects[i].mObjectNumber=i;
            addView(ListObjects[i]);

            // Pieces are square, with both sides taken from the level's symbol width.
            final float obj_height = ((WordLevelItem) levels[current_level_num]).getSymbolWidth()*this.bmp_factor;
        	final float obj_width = ((WordLevelItem) levels[current_level_num]).getSymbolWidth()*this.bmp_factor;

    		float y = mRnd.nextInt(Owner.getViewHeight()-(int)obj_height);

        	// The pieces form one row along the bottom edge, centred horizontally, and the
        	// shuffled positionArray picks each piece's slot. For a 1000-wide view with 4 pieces
        	// 100 wide, the row starts at x=300.
        	setBounds(ListObjects[i], (Owner.getViewWidth()-levels[current_level_num].items.size()*obj_width)/2+obj_width*positionArray[i], Owner.getViewHeight()-obj_height,
        			(Owner.getViewWidth()-levels[current_level_num].items.size()*obj_width)/2+obj_width*(positionArray[i]+1), Owner.getViewHeight());
        	// The dock point is the top-left of the piece's starting slot, matching the bounds set
        	// just above.
        	ListObjects[i].setDockPoint((Owner.getViewWidth()-levels[current_level_num].items.size()*obj_width)/2+obj_width*positionArray[i], Owner.getViewHeight()-obj_height);
 
            // The targets form the same-width row centred vertically, in item order, so the target
            // slot index differs from the piece's shuffled slot.
            setBounds(ListClearObjects[i],(Owner.getViewWidth()-levels[current_level_num].items.size()*obj_width)/2+i*obj_width, (Owner.getViewHeight()-obj_height)/2,
            		(Owner.getViewWidth()-levels[current_level_num].items.size()*obj_width)/2+(i+1)*obj_width, (Owner.getViewHeight()+obj_height)/2);
            
            // Set up ScaleAnimation
            ScaleAnimation animation = new ScaleAnimation(0, 1.2f, 0, 1.2f); //(fromX, toX, fromY, toY)
            // Set animation duration
            animation.setDuration(500); // animation duration in milliseconds
            animation.setStartOffset(i*200);
            final int j=i;
            // Add AnimationListener
            animation.setAnimationListener(new Animation.AnimationListener() {
                
                @Override
                public void onAnimationStart(Animation animation) {
                    // Animation started                                            
                }
                
                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Animation repeated                                        
                }
                
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Animation ended
                    ScaleAnimation animation2 = new ScaleAnimation(1.2f, 1, 1.2f, 1); //(fromX, toX, fromY, toY)
                    // Set animation duration
                    animation2.setDuration(500); // animation duration in milliseconds
                    ListClearObjects[j].startAnimation(animation2);
                }
            });
            ListClearObjects[i].startAnimation(animation);
		}

		soundFromObb(levels[current_level_num].sound);
        CurrentScreenType = 1;
        start_time = System.currentTimeMillis();
        isStartingLevel = false;
	}

	void CreateLevelType7()
	{

		float bmp_headerFactor = bmp_factor;
		
		float backWidth=(float)((isScaledBitmaps()?2:1)*ListBackground.getDrawable().getIntrinsicWidth())/((isScaledBitmaps()?2:1)*ListBackground.getDrawable().getIntrinsicHeight()/(620.0f));
        setBounds(ListBackground, CenterX-backWidth/2*bmp_factor,
        		Top, CenterX+backWidth/2*bmp_factor, Top+620*bmp_factor);
		    	
		getRandomIndexes(levels[current_level_num].items.size());
		
		MoveToSidesLevelItem moveToSidesLevelItem = (MoveToSidesLevelItem)levels[current_level_num];
		int[] sidePositions = new int[moveToSidesLevelItem.sidesItems.length];
		// One fill counter per side, indexed by an item's colorResource, gives the next free cell
		// on that side.
		for(int i = 0; i < sidePositions.length; i++){
			sidePositions[i] = 0;
		}
		
		// draw objects
		for(int i = 0; i < levels[current_level_num].items.size(); i++)         
		{   
			ListClearObjects[i] = newShadowImageView2(levels[current_level_num].items.get(i).pictureResource);
			ListObjects[i] = new SymbolImageView(Owner,this,levels[current_level_num].items.get(i).colorResource);
			ListObjects[i].setImageBitmap(
					getImageFromObb(levels[current_level_num].items.get(i).pictureResource, ".png"), bmp_factor);

			ListObjects[i].mClearObject=ListClearObjects[i];
            ListObjects[i].mObjectNumber=i;
            addView(ListObjects[i]);

            float obj_height = (moveToSidesLevelItem).getSymbolWidth()*bmp_factor;
        	float obj_width = (moveToSidesLevelItem).getSymbolWidth()*bmp_factor;
                	        	
        	setBounds(ListObjects[i], CenterX+levels[current_level_num].items.get(i).x0*bmp_headerFactor-obj_width/2, Top
        			+levels[current_level_num].items.get(i).y0*bmp_headerFactor-obj_height/2, CenterX
        			+levels[current_level_num].items.get(i).x0*bmp_headerFactor+obj_width/2, Top
        			+levels[current_level_num].items.get(i).y0*bmp_headerFactor+obj_height/2);
        	ListObjects[i].setDockPoint(CenterX+levels[current_level_num].items.get(i).x0*bmp_headerFactor-obj_width/2, Top
        			+levels[current_level_num].items.get(i).y0*bmp_headerFactor-obj_height/2);
 
        	// colorResource picks the side: 0 is the left column, 1 the right column, 2 the top
        	// row and 3 the bottom row. Each line of cells is centred using that side's count in
        	// sidesItems.
        	if(levels[current_level_num].items.get(i).colorResource == 0){
        		float y = (Owner.getViewHeight()-moveToSidesLevelItem.sidesItems[0]*obj_width)/2;
        		
        		setBounds(ListClearObjects[i],0, y + sidePositions[0]*obj_height,obj_width,
        				y + (sidePositions[0]+1)*obj_height);
        	}
        	if(levels[current_level_num].items.get(i).colorResource == 1){
        		float y = (Owner.getViewHeight()-moveToSidesLevelItem.sidesItems[1]*obj_width)/2;
        		
        		setBounds(ListClearObjects[i],Owner.getViewWidth()-obj_width, y + sidePositions[1]*obj_height, Owner.getViewWidth(),
        				y + (sidePositions[1]+1)*obj_height);
        	}
        	if(levels[current_level_num].items.get(i).colorResource == 2){
        		float x = (Owner.getViewWidth()-moveToSidesLevelItem.sidesItems[2]*obj_width)/2;
        		
        		setBounds(ListClearObjects[i], x + sidePositions[2]*obj_width, 0, x + (sidePositions[2]+1)*obj_width,
        				obj_height);
        	}
        	if(levels[current_level_num].items.get(i).colorResource == 3){
        		float x = (Owner.getViewWidth()-moveToSidesLevelItem.sidesItems[3]*obj_width)/2;
        		
        		setBounds(ListClearObjects[i], x + sidePositions[3]*obj_width, Owner.getViewHeight()-obj_height,
        				x +  (sidePositions[3]+1)*obj_width, Owner.getViewHeight());
        	}
        	// colorResource must be below sidesItems.length, or this index throws. This increment
        	// has to come after the bounds above, so the first item on a side gets cell 0.
        	sidePositions[levels[current_level_num].items.get(i).colorResource]++;

            // Set up ScaleAnimation
            ScaleAnimation animation = new ScaleAnimation(0, 1.2f, 0, 1.2f); //(fromX, toX, fromY, toY)
            // Set animation duration
            animation.setDuration(500); // animation duration in milliseconds
            animation.setStartOffset(i*200);
            final int j=i;
            // Add AnimationListener
            animation.setAnimationListener(new Animation.AnimationListener() {
                
                @Override
                public void onAnimationStart(Animation animation) {
                    // Animation started                                            
                }
                
                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Animation repeated                                        
                }
                
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Animation ended
                    ScaleAnimation animation2 = new ScaleAnimation(1.2f, 1, 1.2f, 1); //(fromX, toX, fromY, toY)
                    // Set animation duration
                    animation2.setDuration(500); // animation duration in milliseconds
                    ListClearObjects[j].startAnimation(animation2);
                }
            });
            ListClearObjects[i].startAnimation(animation);
		}

		soundFromObb(levels[current_level_num].sound);
        CurrentScreenType = 1;
        start_time = System.currentTimeMillis();
		isStartingLevel = false;
	}

	/**
	 * Генерация числового диапазона в рандомном порядке.<br/>
	 * Например, если необходимо получить в рандомном порядке диапазон от 0 до 9, то число
	 * number будет равно 10
	 * @param number количество чисел в диапазоне
	 * @return возвращает массив, содержащий числа от 0 до number-1, но в рандомном порядке. 
	 * Например, для получаения возможного набора чисел: {2,4,1,6,8,5,7,0,3,9}
	 */
	public static int[] getRandomIndexes(int number){
		// Each pass drops i into a randomly chosen slot that is still -1, so every slot is filled
		// exactly once and the result is a permutation of 0..number-1. For number 3: i=0 picks
		// among 3 free slots, i=1 among 2, i=2 takes the last. number 0 returns an empty array,
		// and a negative number fails when the array is allocated.
		int[] result = new int[number];
		for(int i = 0; i < number; i++){
			result[i] = -1;
		}
		for(int i = 0; i < number; i++){
			int realIndex = 0;
			// The bound number-i equals the count of slots still free and is never below 1 inside
			// this loop, so nextInt always gets a positive argument.
			int indexForFind = mRnd.nextInt(number-i);
			for(int j = 0; j < number; j++){
				if(result[j] == -1){
					if(realIndex == indexForFind){
						result[j] = i;
						break;
					}
					realIndex++;
				}
			}
		}
		return result;
	}
	
	/**
	 * Recycles the bitmaps of the level-select screen: every level button, then the background,
	 * mask and curtain views.
	 */
	private void ClearSelectLevels()
	{
		for (int i=0; i < Levels.length;i++)
		{	
			RecycleBitmap(Levels[i]);
		}
		RecycleBitmap(selectLevelsBackground);
		RecycleBitmap(selectLevelsMask);
		RecycleBitmap(shtoraImageView);
	}
}
