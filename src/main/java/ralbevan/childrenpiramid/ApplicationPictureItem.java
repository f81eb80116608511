/*
 * Picture item that also carries a second coordinate pair, listX0 and listY0, and a rotation angle
 * that stays 0 unless the seven-argument constructor sets it.
 */
package ralbevan.childrenpiramid;

public class ApplicationPictureItem extends PictureItem {
	float listX0;
	float listY0; // координаты на список
	int rotateAngle = 0;
	
	ApplicationPictureItem(float x0, float y0, String pictureResource,
			String soundResource, float listX0, float listY0) {
		super(x0, y0, pictureResource, soundResource);
		this.listX0 = listX0;
		this.listY0 = listY0;
	}
	
	ApplicationPictureItem(float x0, float y0, String pictureResource,
			String soundResource, float listX0, float listY0, int _rotateAngle) {
		super(x0, y0, pictureResource, soundResource);
		this.listX0 = listX0;
		this.listY0 = listY0;
		this.rotateAngle = _rotateAngle;
	}

}
