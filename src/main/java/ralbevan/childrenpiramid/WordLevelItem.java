/*
 * Lays out one picture item per character of a word in a row centered on x = 0 at y = 310, all
 * using one randomly chosen alphabet.
 */
package ralbevan.childrenpiramid;

public class WordLevelItem extends LevelItem {
    final int symbolWidth = 150;

    WordLevelItem(String backImage, int animationBackImage, String pictureList, String soundList, String word) {
        super(6, backImage,animationBackImage,pictureList,soundList,null);

        // Integer math gives the first center; e.g. 3 letters: -450/2 + 75 = -150, so items sit at
        // -150, 0 and 150.
        float startPos = -word.length() * symbolWidth/2 + symbolWidth/2;
        float y = 310;
        // nextFloat is below 1, so this is always 1 or 2.
        int alphabet = (int)(GameView.mRnd.nextFloat()*2)+1;

        for (int i=0; i<word.length(); i++) {
            addItem(new PictureItem(startPos + i*symbolWidth, y, word.charAt(i), alphabet));
        }
    }

    public int getSymbolWidth(){
        return symbolWidth;
    }

}
