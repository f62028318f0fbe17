/*
 * Loads a hurdle sprite and paints it with its top-left corner at x and y.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Hurdle {

	int x,y;
	Sprite sprite;
	private int type;
	private Image image;
	
	public Hurdle(int x, int y, int type) {
		
		this.x = x;
		this.y = y;
		this.type = type;	
		
		try {
			
			image = Image.createImage("/Images/hurdle.png");
			// Type 2 hurdles are two thirds as tall, so 30 pixels becomes 20; other types keep the
			// original size.
			if(this.type==2)
				image=CommonFunctions.scale(image, image.getWidth(), 2*(image.getHeight()/3), 25);
		

			sprite = new Sprite(image);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics graphics) {
		sprite.setRefPixelPosition(x, y);
		sprite.paint(graphics);
	}
	
	
	
	
}
