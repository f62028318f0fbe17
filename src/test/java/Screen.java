import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.device.j2se.J2SEImmutableImage;

/**
 * The Graphics of an Image the size of a canvas, that also keeps each string drawn on it.
 * MicroEmulator makes scaled images in the background: each is drawn once it is whole.
 */
class Screen extends Graphics {

	private final Image image;
	private final Graphics graphics;
	/**
	 * A newline follows each string, so the first line is the first string drawn.
	 */
	final StringBuffer text = new StringBuffer();
	/** Top and height of each region drawn, as sprites draw themselves. */
	private final Vector regions = new Vector();

	Screen(Canvas canvas) {
		image = Image.createImage(canvas.getWidth(), canvas.getHeight());
		graphics = image.getGraphics();
	}

	/** The tops of the regions drawn so high, in the order they were drawn. */
	Vector tops(int height) {
		Vector tops = new Vector();
		for (int i = 0; i < regions.size(); i++) {
			int[] region = (int[]) regions.elementAt(i);
			if (region[1] == height) {
				tops.addElement(region[0]);
			}
		}
		return tops;
	}

	int rgb(int x, int y) {
		int[] pixel = new int[1];
		image.getRGB(pixel, 0, 1, x, y, 1, 1);
		// Drops the alpha byte so results compare with 0xRRGGBB literals.
		return pixel[0] & 0xffffff;
	}

	public void translate(int x, int y) {
		graphics.translate(x, y);
	}

	public int getTranslateX() {
		return graphics.getTranslateX();
	}

	public int getTranslateY() {
		return graphics.getTranslateY();
	}

	public void setColor(int rgb) {
		graphics.setColor(rgb);
	}

	public void setColor(int red, int green, int blue) {
		graphics.setColor(red, green, blue);
	}

	public void setFont(Font font) {
		graphics.setFont(font);
	}

	public void fillRect(int x, int y, int width, int height) {
		graphics.fillRect(x, y, width, height);
	}

	private static void whole(Image img) {
		// Other images are drawn as they are.
		if (img instanceof J2SEImmutableImage) {
			java.awt.Image awtImage = ((J2SEImmutableImage) img).getImage();
			// prepareImage returns true only once the image is fully loaded at its own size (-1,
			// -1); until then this thread yields.
			while (!java.awt.Toolkit.getDefaultToolkit().prepareImage(awtImage, -1, -1, null)) {
				Thread.yield();
			}
		}
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		whole(img);
		graphics.drawImage(img, x, y, anchor);
	}

	public void drawRegion(Image img, int x, int y, int width, int height, int transform, int toX, int toY, int anchor) {
		whole(img);
		graphics.drawRegion(img, x, y, width, height, transform, toX, toY, anchor);
		// toY is the region's top only for TOP anchors; tops() separates sprites by this height.
		regions.addElement(new int[] {toY, height});
	}

	public void drawString(String str, int x, int y, int anchor) {
		graphics.drawString(str, x, y, anchor);
		text.append(str).append('\n');
	}
}
