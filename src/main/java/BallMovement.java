/*
 * Moves one ball sprite diagonally inside the play area and bounces it off the edges. Each draw
 * call repaints the separators through the midlet's canvas, paints the ball, then advances it one
 * step unless the level is complete or the game is over. Other code flips its horizontal direction
 * through changeBySeprator or changeByHurdle, and every bounce picks new step sizes.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class BallMovement {

	int x;
	private int y;
	/**
	 * Direction codes: 0 up-left, 1 up-right, 2 down-right, 3 down-left, with y growing downward.
	 */
	private int direction = 1;
	private int stepX;
	private int stepY;
	private int width;
	private int height;
	private Image image;
	public Sprite sprite;
	
	public boolean isTopCollide=false;
	public boolean isBottamCollide=false;
	public boolean isHurdleCollide=false;
	public boolean isHurdleCollide1=false;
	public boolean isHurdleCollide2=false;
	public boolean isHurdleCollide3=false;
	public int	ballIndex=0;
	private int ballHeight;
	private int ballWidth;
	private int minSpeed=3;
	private int maxSpeed=4;


	public BallMovement(int canvasWidth, int canvasHeight, int x, int y, int direction,int stepX,int stepY,int bWidth,int index) {
	
		this.width = canvasWidth;
		this.height = canvasHeight;
		this.x = x;
		this.y = y;
		// Only printed below; a screen height of 320 gives 5*320/64 = 25.
		this.ballHeight=5*BallCanvas.screenHeight/64;
		this.ballWidth=5*(BallCanvas.screenWidth)/48;
		
		this.direction = direction;
		this.stepX= stepX;
		this.stepY=stepY;
		this.ballIndex	=	index;
		
		
		
		try {
			image= Image.createImage("/Images/hurdle.png");
			
			// Screens taller than 160 get the large strip scaled by height band. Height 220 fails
			// the first test (220 < 220 is false) and gets 80x20, while 240 gets 100x25.
			if(height>160)
			{
				image = Image.createImage("/Images/ballsprite.png");
				if(height>=128 && height<220)
				{	
					image=CommonFunctions.scale(image, 24, 6, 0);
				}
				else if(height<=220)
				{	
					image=CommonFunctions.scale(image, 80, 20, 0);
				}
				if(height>220 && height<=400)
				{	
					image=CommonFunctions.scale(image, 100, 25, 0);
				}
				
				if(height>400)
				{	
					image=CommonFunctions.scale(image, 140, 35, 0);
				}
				System.out.println("ballheight ="+ballHeight+ "ballwidth = "+ballWidth);
			}
			else
			{
				 image = Image.createImage("/Images/ballsprite1.png");
			}
			
			// The strip holds two frames side by side, so ballIndex must be 0 or 1 or setFrame
			// throws; a 100x25 strip gives two 50x25 frames.
			sprite = new Sprite(image, image.getWidth() / 2, image.getHeight());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	}

	protected final void draw(Graphics g) {
		
		BallMidlet.ballMidlet.ballCanvas.updateSeparators(g);
		
		// With the default reference pixel at the frame's top-left, x and y are the ball's
		// top-left corner.
		sprite.setRefPixelPosition(x, y);
		sprite.setFrame(ballIndex);
		
 		sprite.paint(g);

 		if(!BallCanvas.ballCanvas.levelCompleted){
 		if(BallCanvas.ballCanvas.gameState!=BallCanvas.ballCanvas.gameOverScreen)
 		{
 			ballDirection();
 		}
 		}
	}

	public void ballDirection() {

		if (direction == 0) {
			x -= stepX;
			y -= stepY;
		} else if (direction == 1) {
			x += stepX;
			y -= stepY;
		} else if (direction == 2) {
			x += stepX;
			y += stepY;
		} else if (direction == 3) {
			x -= stepX;
			y += stepY;
		}

		// The else-if chain applies one bounce per step. At a corner in direction 0 the x test
		// wins, giving 1, and the top test turns it to 2 on a later step.
		if (direction == 0 && x < 0) {
			direction = 1;
			randomizeSpeed();
		} else if (direction == 0 && y < BallCanvas.topAddHeight-image.getHeight()) {
			direction = 3;
			randomizeSpeed();
		} else if (direction == 1 && y < BallCanvas.topAddHeight-image.getHeight()) {
			direction = 2;
			randomizeSpeed();
		} else if (direction == 1 && x > width - sprite.getWidth()) {
			direction = 0;
			randomizeSpeed();
		} else if (direction == 2 && y > height - BallCanvas.bottomaddHeight-image.getHeight()) {
			direction = 1;
			randomizeSpeed();
		} else if (direction == 2 && x > width - sprite.getWidth()) {
			direction = 3;
			randomizeSpeed();
		} else if (direction == 3 && y > height - BallCanvas.bottomaddHeight-image.getHeight()) {
			direction = 0;
			randomizeSpeed();
		} else if (direction == 3 && x < 0) {
			direction = 2;
			randomizeSpeed();
		}
	}
	
	private void randomizeSpeed()
	{
		// randam excludes endValue, so with 3 and 4 both steps become 3.
		stepX= CommonFunctions.randam(minSpeed, maxSpeed);
		stepY= CommonFunctions.randam(minSpeed, maxSpeed);
	}


	/**
	 * Reverses only the horizontal part (0 and 1 swap, 2 and 3 swap), keeping vertical motion.
	 */
	public void changeBySeprator() {
		if (direction == 0) {
			direction = 1;
			randomizeSpeed();
		} else if (direction == 1) {
			direction = 0;
			randomizeSpeed();
		} else if (direction == 2) {
			direction = 3;
			randomizeSpeed();
		} else if (direction == 3) {
			direction = 2;
			randomizeSpeed();
		}
	}


	/**
	 * Uses the same mapping as changeBySeprator.
	 */
	public void changeByHurdle() {
		if (direction == 0) {
			direction = 1;
			randomizeSpeed();
		} else if (direction == 1) {
			direction = 0;
			randomizeSpeed();
		} else if (direction == 2) {
			direction = 3;
			randomizeSpeed();
		} else if (direction == 3) {
			direction = 2;
			randomizeSpeed();
		}
	}



}
