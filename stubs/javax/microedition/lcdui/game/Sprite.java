/*
 * Stands in for MicroEmulator 2.0.4's own Sprite, and is loaded ahead of it (target/classes comes
 * first on the classpath). That one's collidesWith(Sprite, true) finds a frame's pixels by dividing
 * the frame index by the image's row count instead of its column count, so frame 1 of frames that
 * stand side by side is read below the image and throws. This one has only what the game calls;
 * the reference pixel is the top-left corner, as nothing defines another.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {

	private Image image;
	private int frame;

	public Sprite(Image image) {
		this(image, image.getWidth(), image.getHeight());
	}

	public Sprite(Image image, int frameWidth, int frameHeight) {
		super(0, 0, frameWidth, frameHeight, true);
		this.image = image;
	}

	public void setFrame(int frame) {
		this.frame = frame;
	}

	public void setRefPixelPosition(int x, int y) {
		setPosition(x, y);
	}

	private int frameX() {
		return frame % (image.getWidth() / getWidth()) * getWidth();
	}

	private int frameY() {
		return frame / (image.getWidth() / getWidth()) * getHeight();
	}

	public void paint(Graphics g) {
		g.drawRegion(image, frameX(), frameY(), getWidth(), getHeight(), 0, getX(), getY(), Graphics.TOP | Graphics.LEFT);
	}

	public boolean collidesWith(Sprite other, boolean pixelLevel) {
		int left = Math.max(getX(), other.getX());
		int top = Math.max(getY(), other.getY());
		int width = Math.min(getX() + getWidth(), other.getX() + other.getWidth()) - left;
		int height = Math.min(getY() + getHeight(), other.getY() + other.getHeight()) - top;
		if (width <= 0 || height <= 0) {
			return false;
		}
		if (!pixelLevel) {
			return true;
		}
		int[] mine = new int[width * height];
		int[] theirs = new int[width * height];
		image.getRGB(mine, 0, width, frameX() + left - getX(), frameY() + top - getY(), width, height);
		other.image.getRGB(theirs, 0, width, other.frameX() + left - other.getX(), other.frameY() + top - other.getY(), width, height);
		for (int i = 0; i < mine.length; i++) {
			if ((mine[i] >>> 24) != 0 && (theirs[i] >>> 24) != 0) {
				return true;
			}
		}
		return false;
	}
}
