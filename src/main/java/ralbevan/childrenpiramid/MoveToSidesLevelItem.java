/*
 * Builds a level of type 7 from groups of pictures. Each input item's colorResource is taken as a
 * count of copies. Every copy is placed in a randomly chosen cell of a grid centred in the
 * 1200×620 design space. The per-group counts are kept in sidesItems and the cell size in
 * symbolWidth. Each placed copy records the index of its group.
 */
package ralbevan.childrenpiramid;

public class MoveToSidesLevelItem extends LevelItem {
	float symbolWidth = 100;
	public float getSymbolWidth() {
		return symbolWidth;
	}

	int[] sidesItems = null;
	MoveToSidesLevelItem(String background, int animatedBackground, String list, String sound, PictureItem[] items)
	{
		// Passes no items, so the list starts empty and is filled by addItem below.
		super(7, background, animatedBackground, list, sound, null);
		
		this.sidesItems = new int[items.length];
		int sumItems = 0;
		int i;
		for (i=0; i<items.length; i++) {
			sumItems += items[i].colorResource;
			this.sidesItems[i] = items[i].colorResource;
		}
		
		int colums;
		// For example, counts 2 and 3 give a sum of 5, which means 3 columns and 2 rows.
		if (sumItems < 4) colums = 2;
		else if (sumItems < 7) colums = 3;
		else colums = 4;
		int rows = sumItems / colums + ((sumItems % colums == 0)?0:1);
		
		// Each copy takes its grid cell from the array returned for sumItems; cell n lies in
		// column n % colums and row n / colums.
		int[] objectsIndexes = GameView.getRandomIndexes(sumItems);

		// The cell size is whichever is smaller: the height shared by the rows plus a margin (2.5
		// extra when there are more than three groups, else 1.5), or the width shared by the
		// columns plus 2.5. For a sum of 5 in two groups, 620/3.5 ≈ 177.1 beats 1200/5.5 ≈ 218.2.
		float widthByRows = 620 / (((items.length > 3)?2.5f:1.5f) + rows);
 		float widthByColumns = 1200 / (colums + 2.5f);

 		symbolWidth = Math.min(widthByRows, widthByColumns);
 		
		// Centres the rows vertically: 2 rows of 177.1 give (620 − 177.1)/2 ≈ 221.4. Exactly three
		// groups shift the grid down half a cell.
		float topItems = (620 - (rows-1) * symbolWidth)/2;
 		if (items.length == 3) topItems += symbolWidth/2;
		
		int firstItemNum = 0;
 		for (i=0; i<items.length; i++) {
 			
 			int icol, irow;
 			for (int j=0; j<items[i].colorResource; j++) {

 				icol = objectsIndexes[firstItemNum + j] % colums;
 	 			irow = objectsIndexes[firstItemNum + j] / colums;
 	 			
 	 			// The last row may be short, and it is centred on its own count. x is measured
 	 			// from a horizontal centre of 0: 2 cells of 177.1 sit at −88.55 and 88.55.
 	 			int numberOfColumnsInRow = (((irow == rows-1))?sumItems - irow*colums:colums);
 	 			float leftRowItems = ((-numberOfColumnsInRow) * symbolWidth)/2 + symbolWidth/2;
 	 			
 	 			addItem(
 	 					new PictureItem(
 	 							icol * symbolWidth + leftRowItems,
 	 							irow * symbolWidth + topItems,
 	 							items[i].pictureResource, items[i].soundResource,
 	 							i));
				}
 			// Each group takes the next run of consecutive entries in objectsIndexes.
 			firstItemNum += items[i].colorResource;
			}
	}
}
