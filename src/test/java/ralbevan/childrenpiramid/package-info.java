/**
 * Real Android graphics, so that bitmaps hold their pixels and the window can be drawn.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package ralbevan.childrenpiramid;

import org.robolectric.annotation.GraphicsMode;
