/*
 * Runs a ball-sorting game on a MIDP Canvas, where a level is complete when every ball with
 * ballIndex 0 is left of the vertical centre and every ball with ballIndex 1 is right of it. The
 * constructor loads and scales the images, creates the balls, starts a java.util.Timer task and
 * asks for ad banners. paint draws the frame, score, balls, hurdles, banners and buttons, and it
 * also advances the score clock and changes state. The pointer and key handlers share the
 * gameState field with paint (0 playing, 1 level complete, 2 game over, 6 paused, 7 go to menu),
 * move the separators and open ad URLs. goToNextLevel rebuilds the balls and hurdles, and
 * adsReceived fills the top and bottom banners in turn.
 */
import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Passed as the AdsObserver to GetAds in the constructor, so adsReceived and adsReceivedError get
 * its banner results.
 */
public class BallCanvas extends Canvas implements AdsObserver{

	/*****************************************************
	 * Variables declaration
	 *****************************************************
	 */

	public GetAds getAds = null;

	/**
	 * Canvas size in pixels, read in the constructor before and again after image loading; static
	 * so the static draw helpers can use it.
	 */
	static int screenWidth, screenHeight;

	/**
	 * Set to the most recently constructed instance.
	 */
	public static BallCanvas ballCanvas;
	public static Image splashimage, gameover, pause, play, back;
	/**
	 * Start as bundled images and are replaced by adsReceived; their heights are cached once in
	 * topAddHeight and bottomaddHeight.
	 */
	public static Image topAdd ,bottomAdd;
	
	/**
	 * Offset last passed to drawBottom; pointerPressed reuses it so the bottom-banner hit area
	 * matches where the banner was drawn.
	 */
	private static int bottomOffset;
	
	private Image partition, innerFrame, levelMessage, ghostImage;
	
	/**
	 * Set by the UP and DOWN keys; they choose which banner OK opens and which banner gets a
	 * coloured backdrop.
	 */
	private boolean topAdHighlighted = false, bottomAdHighlighted = false;

	public String topAddURL = "", bottomAddURL = "";

	private Sprite topSeparator, bottomSeparator;
	/**
	 * Reference y of the top separator; the bottom separator is placed relative to it.
	 */
	private int separatorY = 0;
	/**
	 * -1 (set on key or pointer release) stops movement; 0 moves the separators down 5 pixels per
	 * updateSeparators call.
	 */
	private int moveDirection = -1; // for move upward value is 1
	
	private Timer timer;
	private BallCanvasRepaintTask timerTask;
	/**
	 * Grows from 6 by 2 when nextLevel becomes 2, 4 or 7 (8, 10, 12); it bounds every loop over
	 * balls, so balls must be reallocated whenever it changes.
	 */
	private int maxBalls = 6;
	private BallMovement[] balls;
	/**
	 * Built only in goToNextLevel, with two entries for levels 5 to 8 and four for level 9;
	 * checkHurdleCollisions uses entries 2 and 3 only when length is 4.
	 */
	private Hurdle[] hurdles; 
	private int hurdleOffset, buttonWidth, buttonHeight, margin, lineHeight, separatorGap;

	/**
	 * Also takes 0 (playing), 1 (level complete) and the values of the three constants below.
	 */
	int gameState; // value 2 for gameOver
	public final int gameOverScreen = 2;
	private int pausedState = 6;
	private int gameOverState = 7;
	/**
	 * adCount starts at 1, so the first received ad fills the top banner and the next one fills
	 * the bottom.
	 */
	private int score, frameCounter, adCount = 1;
	
	/**
	 * level counts completed levels and is raised in drawBalls; nextLevel is set to level+1 in
	 * goToNextLevel and picks ball speeds, hurdle drawing and the number in the level banner.
	 */
	private int level = 0, nextLevel = 1,speedX, speedY;;
	private boolean showLevelMessage = false;
	/**
	 * Set by drawBalls; goToNextLevel does nothing unless it is true.
	 */
	boolean levelCompleted = false;
	/**
	 * Score limit for each level index 0 to 9; when the rising score reaches it, paint switches to
	 * the game over state.
	 */
	private int[] levelTargets = new int[]{75, 150, 180, 210, 240, 300, 300, 300, 330, 360};
	/**
	 * Start h/16 either side of the centre, e.g. 180 and 140 for h=320.
	 */
	private int sliderTop, sliderBottom;

	/**
	 * Press y saved by pointerPressed; pointerDragged compares against it and does not update it.
	 */
	private int pointerY, dragCount;

	/**
	 * Heights of the initial banner images, used to place the frame and size it between the
	 * banners.
	 */
	public static int  topAddHeight ,bottomaddHeight;

	/****************************************************************************
	 * Constructor
	 * 
	 * invoked when new BallCanvas instance created
	 *****************************************************************************/
	public BallCanvas() {
		// An IOException from any image load jumps to the catch, leaving later images, the balls
		// and the timer unset, while loadAds and the refresher thread still start.
		try {

					setFullScreenMode(true);		
			BallCanvas.ballCanvas = this;
			screenHeight = this.getHeight();
			screenWidth= this.getWidth();
		
			// GetAds gets the midlet, the screen size and this canvas as observer for its results.
			getAds = new GetAds(BallMidlet.ballMidlet, ConfigValue.SmIdint, BallCanvas.screenWidth, BallCanvas.screenHeight, ConfigValue.OnOffPath,this);
			
    		margin = CommonFunctions.getPercentage(getWidth(), 4);
    		hurdleOffset = CommonFunctions.getPercentage(getHeight(), 12);
    		buttonWidth = CommonFunctions.getPercentage(getWidth(), 12);
    		
    		lineHeight = CommonFunctions.getPercentage(getHeight(), 1);
    		buttonHeight = CommonFunctions.getPercentage(getHeight(), 9);
    		CommonFunctions.getPercentage(BallCanvas.screenWidth, 90);
    		// Height shared by the level message, game over image and both banners.
    		int scoreBoxHeight = CommonFunctions.getPercentage(BallCanvas.screenHeight, 10);

			partition = Image.createImage("/Images/partition.png");
			partition = CommonFunctions.scale(partition, margin, BallCanvas.screenHeight,0);
			
			pause = Image.createImage("/Images/pause.png");
			pause = CommonFunctions.scale(pause, buttonWidth, buttonHeight,0);
			
			play = Image.createImage("/Images/resume.png");
			play = CommonFunctions.scale(play, buttonWidth,  buttonHeight,0);
			
			back = Image.createImage("/Images/back.png");
			back = CommonFunctions.scale(back, buttonWidth,  buttonHeight,0);
			
			splashimage = Image.createImage("/Images/splashimage.png");
			splashimage = CommonFunctions.scale(splashimage,	BallCanvas.screenWidth, BallCanvas.screenHeight,1);
			
			levelMessage = Image.createImage("/Images/levelmessagebox.png");
			levelMessage  = CommonFunctions.scale(levelMessage, BallCanvas.screenWidth-40, scoreBoxHeight,3);
			
			gameover = Image.createImage("/Images/gameover.png");
			gameover = CommonFunctions.scale(gameover, BallCanvas.screenWidth-40, scoreBoxHeight,4);
			
			topAdd = Image.createImage("/Images/topadd.png");
			topAdd = CommonFunctions.scale(
							topAdd, BallCanvas.screenWidth-40,
							scoreBoxHeight,5);
			topAddHeight = topAdd.getHeight();
			
			bottomAdd = Image.createImage("/Images/bottamad.png");
			bottomAdd = CommonFunctions.scale(
							bottomAdd, BallCanvas.screenWidth-40,
							scoreBoxHeight,6);
			bottomaddHeight = bottomAdd.getHeight();
			
			// add gap b/w top and bottom half
			topSeparator = new Sprite(partition);
			bottomSeparator = new Sprite(partition);

			screenWidth = this.getWidth();
			screenHeight = this.getHeight();
			
			sliderTop = screenHeight/2 + (screenHeight/16);
			sliderBottom = screenHeight/2 - (screenHeight/16);
			
			// Puts the top separator 20 pixels plus its own height above the centre.
			separatorY = screenHeight / 2 - 20 - partition.getHeight();
			
			// level is still 0 here, so the else branch runs and sets base speeds 3 and 4, which
			// createBalls uses.
			if(level ==5 && level == 7 ) {
				this.speedX = 5;
				this.speedY = 6;
			} else {
				this.speedX = 3;
				this.speedY = 4;
			}
			
			/*************************************************
			* create balls
			**************************************************
			*/
			balls = new BallMovement[maxBalls];
			createBalls();
			// gameState still holds its default 0, so the timer starts here, before the frame
			// images below are loaded.
			if (gameState == 0) {
				this.startTimer();
			}
			
			innerFrame = Image.createImage("/Images/inner frame.png");
			// Frame and ghost image are scaled to fill the height left between the two banners.
			innerFrame = CommonFunctions.scale(innerFrame, screenWidth, screenHeight - topAddHeight-bottomaddHeight,2);
			
			ghostImage = Image.createImage("/Images/ghostimage.png");
			ghostImage = CommonFunctions.scale(ghostImage, screenWidth, screenHeight - topAddHeight-bottomaddHeight,2);
				
		} catch (IOException e) {
			e.printStackTrace();
		}
		loadAds();
		// Starts a BallCanvasRefresher worker for this canvas alongside the timer.
		new Thread(new BallCanvasRefresher(this)).start();

	}

	private void loadAds(){
		// When adsEnabled differs from pasString (case ignored), a BallCanvasAdLoader thread is
		// started; otherwise GetAds fetches the banner itself.
		if(!BallMidlet.adsEnabled.equalsIgnoreCase(BallMidlet.pasString)){
			new Thread(new BallCanvasAdLoader(this)).start();
		}else {
			getAds.getAdsBannerInThread(false);
		}
	}

	/**************************************************
	 * Creates balls 
	 **************************************************
	 */
	
	private void  createBalls() {
		// Fills every slot with a ball at a random position from randam with bounds 10 and
		// size-10. On odd nextLevel the first half gets final argument 0 and the second half 1,
		// both at base speed; on even nextLevel they swap and speed rises by 5 for the first half
		// and 3 for the second. E.g. 6 balls, nextLevel 2: slots 0 to 2 move at (8,9), slots 3 to
		// 5 at (6,7).
		for (int i = 0; i < maxBalls; i++) {

			if (i < maxBalls / 2) {
				if(nextLevel % 2 == 0)
					balls[i] = new BallMovement(getWidth(), getHeight(), CommonFunctions.randam(10, screenWidth-10) , CommonFunctions.randam(10, screenHeight-10), CommonFunctions.randam(0, 3), speedX+5, speedY+5, 1, 1);
				else 
					balls[i] = new BallMovement(getWidth(), getHeight(), CommonFunctions.randam(10, screenWidth-10) , CommonFunctions.randam(10, screenHeight-10), CommonFunctions.randam(0, 3), speedX, speedY, 1, 0);
				
			} else {
				if(nextLevel % 2 == 0)
					balls[i] = new BallMovement(getWidth(), getHeight(), CommonFunctions.randam(10, screenWidth-10) , CommonFunctions.randam(10, screenHeight-10), CommonFunctions.randam(0, 3), speedX+3, speedY+3, 1, 0);
				else 
					balls[i] = new BallMovement(getWidth(), getHeight(), CommonFunctions.randam(10, screenWidth-10) , CommonFunctions.randam(10, screenHeight-10), CommonFunctions.randam(0, 3), speedX, speedY, 1, 1);
			}

		}
	}
	
	/*******************************************************************************
	 * 
	 * starts the game timer
	 ****************************************************************************
	 */
	protected final void startTimer() {

		// Runs the repaint task at once and then repeatedly with 200 ms between runs; each call
		// makes a new Timer.
		timerTask = new BallCanvasRepaintTask(this);
		timer = new Timer();
		timer.schedule(timerTask, 0, 200);

	}
	
	/*********************************************************************************************
	 * 
	 *  it take Graphics reference as parameter and paint the graphics on the screen
	 *  
	 *  draws the frame, score, balls, level and game over messages,
	 *  the ads and the command bar on bottom of the screen.
	 *********************************************************************************************
	 */
	protected void paint(Graphics graphics) {
		
		graphics.setColor(0xffffff);
		graphics.fillRect(0, 0, screenWidth, screenHeight);
		
		// Ghost image and frame are drawn just below the top banner's cached height.
		graphics.drawImage(ghostImage, screenWidth/2, topAddHeight, Graphics.HCENTER|Graphics.TOP);
		graphics.drawImage(innerFrame, screenWidth/2, topAddHeight, Graphics.HCENTER|Graphics.TOP);
		
		// Draw Score
		graphics.setColor(0x000000);
		// Score sits at the left margin, half a margin below the top banner.
		graphics.drawString(score + "", margin,  topAdd.getHeight()+ (margin/2), 0);
		
		
		if(gameState == 0){
		drawBalls(graphics);
		}else if(gameState == 1){
			graphics.drawImage(levelMessage, screenWidth/2, screenHeight/2, Graphics.HCENTER|Graphics.TOP);
			graphics.setColor(0x000000);
			graphics.drawString("LEVEL  " + this.level + "  COMPLETE", screenWidth/2,screenHeight/2 + 2*lineHeight, Graphics.HCENTER|Graphics.TOP);
			
			// Runs on every repaint while the level-complete message shows, so the next level
			// starts its score at 0.
			score = 0;
		}else if(gameState == gameOverScreen){
			drawBalls(graphics);
			drawGameOver(graphics);
		}else if (gameState == gameOverState) {
			// State 7 leaves this canvas for the menu screen.
			BallMidlet.display.setCurrent(BallMidlet.ballMidlet.menuDrawing);
		}
		
		// showLevelMessage is set by a tap or OK in state 1 and names the level about to start.
		if(showLevelMessage){
			
			graphics.drawImage(levelMessage, screenWidth/2, screenHeight/2, Graphics.HCENTER|Graphics.TOP);
			graphics.setColor(0x000000);
			graphics.drawString("LEVEL  " + this.nextLevel, screenWidth/2, screenHeight/2 + 2*lineHeight, Graphics.HCENTER|Graphics.TOP);
			
		}
		// level above 9 means all ten targets were passed; the timer is stopped and the menu is
		// shown.
		if(level > 9) {
			
			graphics.drawImage(levelMessage, screenWidth/2, screenHeight/2, Graphics.HCENTER|Graphics.TOP);
			graphics.setColor(0x000000);
			graphics.drawString("THANK YOU", screenWidth/2, screenHeight/2 + 2*lineHeight, Graphics.HCENTER|Graphics.TOP);
			
			timer.cancel();
			BallMidlet.display.setCurrent(BallMidlet.ballMidlet.menuDrawing);
		}
		
		// Hurdles are drawn only while playing, but their collisions are checked in any state
		// while nextLevel is 6 to 10.
		if (nextLevel>=6 && nextLevel<=10) {
			for(int i=0; i<hurdles.length; i++){
				if(hurdles[i]!=null && gameState == 0){
					hurdles[i].paint(graphics);
				}
			}
			checkHurdleCollisions();
		} 
		
		
		if (topAdd != null) {
			if (topAdHighlighted) {
				graphics.setColor(0x008000);
				graphics.fillRect(0, 0, screenWidth, topAdd
						.getHeight()+ 5);
			}
			graphics.drawImage(topAdd, screenWidth / 2, 1,
					Graphics.HCENTER | Graphics.TOP);
		}
		
		// Offset 0 keeps the bottom banner flush with the screen's bottom edge.
		drawBottom(graphics, 0);
		
		// Pause (or play when paused) sits at bottom left and back at bottom right, matching the
		// hit zones in pointerPressed.
		if (gameState == 0) {
			graphics.drawImage(pause, pause.getWidth()/2, screenHeight - pause.getHeight(), Graphics.HCENTER| Graphics.TOP);
			backImage(graphics);
		} else if (gameState == pausedState) {

			graphics.drawImage(levelMessage, screenWidth/2, screenHeight/2, Graphics.HCENTER|Graphics.TOP);
			graphics.drawString("Paused", screenWidth/2, screenHeight/2 + 2*lineHeight, Graphics.HCENTER|Graphics.TOP);

			graphics.drawImage(play, play.getWidth()/2, screenHeight - play.getHeight(), Graphics.HCENTER| Graphics.TOP);
			backImage(graphics);
		}
		
		// Score clock: while score is below the target, frameCounter rises every paint and score
		// rises on each tenth one during play. At level 0 with target 75 that means about 750
		// paints; because score moves by one, the equality check below always catches the target.
		for (int i = 0; i < 10; i++) {
			if (level == i) {
				if (score < levelTargets[i]) {
					if (frameCounter % 10 == 0 && gameState == 0) {
						score++;
					}
					frameCounter++;
				} 
				if (score == levelTargets[i]) {
					gameState = gameOverScreen;
				}	

			}		
			
		}
		
	}
	
	/*
	 * draws the bottom ad banner
	 */
	public void drawBottom(Graphics graphics, int bottomOffset) {

		// Stores the offset for pointerPressed before drawing.
		BallCanvas.bottomOffset = bottomOffset;
		if (bottomAdd != null) {

			if (bottomAdHighlighted) {

				graphics.setColor(150,200,0);
				// Highlight strip is 4 pixels taller than the banner and starts 2 pixels above it.
				graphics.fillRect(0, getHeight() -  (bottomAdd.getHeight() + bottomOffset+ 2),
						screenWidth,	bottomAdd.getHeight() + 4);

			}
			
			graphics.drawImage(bottomAdd, screenWidth/2,
					screenHeight- bottomOffset , Graphics.HCENTER
							| Graphics.BOTTOM);
			
		}
		

	}
	
	
	
	/*************************************************************************************************
	 * 
	 *  1.  draws separator for top and bottom. 
	 * -------------
	 *  2.  handle ball collision by sprite class collideWidth method
	 *  
	 **************************************************************************************************
	 */
	
	protected final void updateSeparators(Graphics graphics) {
		
		// Two candidate gaps between the separators; the larger one is used only on level 3.
		int seperatorPadding = CommonFunctions.getPercentage(getHeight(), 28);
		 separatorGap = CommonFunctions.getPercentage(getHeight(), 32);

		// 1.
		topSeparator.setRefPixelPosition(screenWidth/2 ,separatorY);
		topSeparator.paint(graphics);
		
		if(level == 3 && level == 3 && level == 3){
		bottomSeparator.setRefPixelPosition(screenWidth/2,
				separatorY + partition.getHeight() + separatorGap);
		}else{
		bottomSeparator.setRefPixelPosition(screenWidth/2,
				separatorY + partition.getHeight() + seperatorPadding);
		}
		bottomSeparator.paint(graphics);

		// 2.
		for (int i = 0; i < maxBalls; i++) {
			// Each contact triggers changeBySeprator once; the flag blocks repeats until the ball
			// stops overlapping, so a ball inside a separator is not reversed every frame.
			if (balls[i] != null) {
				if (balls[i].sprite.collidesWith(topSeparator, true) && !balls[i].isTopCollide) {				
					balls[i].changeBySeprator();
					balls[i].isTopCollide = true;
				} else if (!balls[i].sprite.collidesWith(topSeparator, true) && balls[i].isTopCollide) {
					balls[i].isTopCollide = false;
				}

				if (balls[i].sprite.collidesWith(bottomSeparator, true) && !balls[i].isBottamCollide) {
					balls[i].changeBySeprator();
					balls[i].isBottamCollide = true;
				} else if (!balls[i].sprite.collidesWith(bottomSeparator, true) && balls[i].isBottamCollide) {
					balls[i].isBottamCollide = false;
				}
			}

		}
		
		// Bounded movement: for h=320 the separators move down while separatorY + partition height
		// + 80 < 325, and move up while separatorY + partition height > 4.
		if (moveDirection == 0) { 
			
			if(separatorY + partition.getHeight() + (screenHeight/4) < screenHeight + 5){ 
				separatorY+=5;
			} 
		}else if(moveDirection == 1){
			if (separatorY + partition.getHeight() > 4) {
				separatorY-=5;
			}
		}

	}

	private void checkHurdleCollisions() {
		// Same one-shot contact scheme as the separators, with a separate flag per hurdle so
		// contact with one does not block a reaction to another.
		for(int i=0 ; i<BallMidlet.ballMidlet.ballCanvas.maxBalls; i++){
			if (balls[i] != null) {
				if (balls[i].sprite.collidesWith(hurdles[0].sprite, true) && !balls[i].isHurdleCollide) {				
					balls[i].changeByHurdle();
					balls[i].isHurdleCollide = true;
				} else if (!balls[i].sprite.collidesWith(hurdles[0].sprite, true) && balls[i].isHurdleCollide) {
					balls[i].isHurdleCollide = false;
				}
				
				if(balls[i].sprite.collidesWith(hurdles[1].sprite, true) && !balls[i].isHurdleCollide1){
					balls[i].changeByHurdle();
					balls[i].isHurdleCollide1 = true;
				} else if (!balls[i].sprite.collidesWith(hurdles[1].sprite, true) && balls[i].isHurdleCollide1 ) {
					balls[i].isHurdleCollide1 = false;
				}
				
				if(hurdles.length == 4){
					if(balls[i].sprite.collidesWith(hurdles[2].sprite, true) && !balls[i].isHurdleCollide2){
						balls[i].changeByHurdle();
						balls[i].isHurdleCollide2 = true;
					} else if (!balls[i].sprite.collidesWith(hurdles[2].sprite, true) && balls[i].isHurdleCollide2) {
						balls[i].isHurdleCollide2 = false;
					}
					
					if(balls[i].sprite.collidesWith(hurdles[3].sprite, true) && !balls[i].isHurdleCollide3){
						balls[i].changeByHurdle();
						balls[i].isHurdleCollide3 = true;
					} else if (!balls[i].sprite.collidesWith(hurdles[3].sprite, true) && balls[i].isHurdleCollide3) {
						balls[i].isHurdleCollide3 = false;
					}
				}
			}
		}		
	}

	/**
	 * This method is use for add next level
	 */
	private void goToNextLevel() {
		System.out.println("inside next level "+level);
		// drawBalls has already raised level, so level+1 is the level now starting.
		if (levelCompleted) {
			
			this.nextLevel = level+1;
			if (nextLevel == 2 || nextLevel == 4 || nextLevel == 7) {
				System.out.println("next level number" + nextLevel);
				this.maxBalls = maxBalls+2;
				System.out.println("maxBallNumber" + maxBalls);
			}
							
			if(nextLevel == 2 || nextLevel == 4|| nextLevel == 7) {
				gameState = 0;
			}
			// Back to playing, then balls are rebuilt at the new maxBalls size so loops bounded by
			// it stay in range.
			gameState = 0;
			balls = new BallMovement[maxBalls];
			createBalls();

			// E.g. finishing level 5 starts nextLevel 6 with two hurdles, which paint draws for
			// nextLevel 6 to 10.
			if(level >=5 && level<9){
				hurdles = new Hurdle[2];
				hurdles[0] = new Hurdle( screenWidth/4, screenHeight/2 - hurdleOffset,1);
				hurdles[1] = new Hurdle( 3*screenWidth/4, screenHeight/2 - hurdleOffset,1);
			}
			if(level == 9){
				hurdles = new Hurdle[4];
				hurdles[0] = new Hurdle( screenWidth/4, screenHeight/2 - 2*hurdleOffset,2);
				hurdles[1] = new Hurdle(screenWidth/4, screenHeight - 2*hurdleOffset ,2);
				hurdles[2] = new Hurdle( 3*(screenWidth/4), screenHeight/2 - 2*hurdleOffset,2);
				hurdles[3] = new Hurdle( 3*screenWidth/4, screenHeight - 2*hurdleOffset,2);
			}
		}
	}

	protected void keyReleased(int keyCode) {
		// Releasing any key stops separator movement.
		moveDirection = -1;
	}
	
	protected void pointerPressed(int x, int y) {	
		// Saves the press point and resets the drag counter that pointerDragged uses.
		pointerY = y;
		dragCount = 0;
	if (topAdd != null) {
			
			if (y > 1
					&& y < topAdd.getHeight()
					&& x > (screenWidth/2 - topAdd.getWidth()/2) && x < (screenWidth/2 + topAdd.getWidth()/2)) {
				BallMidlet.ballMidlet.iOpenUrl(topAddURL);
			}
		}
		
		if (bottomAdd != null) {
			// Bottom banner hit area leaves out one button width at each side, so taps on pause or
			// back do not open the ad.
			if (y > screenHeight- (bottomAdd.getHeight()+bottomOffset)
					&& y < screenHeight- bottomOffset
					&& x < screenWidth && x > pause.getWidth() && x < screenWidth-pause.getWidth()) {
				BallMidlet.ballMidlet.iOpenUrl(bottomAddURL);
			}
		}
		
		// These blocks are separate ifs, so a state set by an earlier block is seen by the later
		// ones in the same tap.
		if (gameState == 1) {
			showLevelMessage = true;
			// Hit area runs from the screen centre rightward by the message width, and from the
			// centre downward by its height.
			if (y > screenHeight/2	&& y < screenHeight/2 +  levelMessage.getHeight() && x > screenWidth/2  && x < screenWidth/2 +  levelMessage.getWidth()) {
				goToNextLevel();
				showLevelMessage = false;
			}
			
		}
		
		if (gameState == 0) {
			// Bottom bar: left button width pauses, right button width returns to the menu and
			// clears the score.
			if (y > screenHeight - pause.getHeight()
					&& y < screenHeight) {

				if (x > 0 && x <pause.getWidth()) {					
					gameState = pausedState;
					System.out.println("yahan pahunch gaye");
				} else if(x> screenWidth - pause.getWidth() && x < screenWidth){				
						BallMidlet.display.setCurrent(BallMidlet.ballMidlet.menuDrawing);
						gameState = 0;
						score=0;					
				}
			}
		} else if (gameState == pausedState) {

			if (y > screenHeight - pause.getHeight()
					&& y < screenHeight) {

				if (x > 0 && x <pause.getWidth()) {
					gameState = 0;
				} else if(x> screenWidth - pause.getWidth() && x < screenWidth){				
						BallMidlet.display.setCurrent(BallMidlet.ballMidlet.menuDrawing);
						gameState = 0;
						score=0;					
				}
			}
		}
		
		// On game over the left button restarts play with score 0; the right one returns to the
		// menu.
		if (gameState == gameOverScreen) {

			if (y > screenHeight - pause.getHeight()
					&& y < screenHeight) {

				if (x > 0 && x <pause.getWidth()) {					
					gameState = 0;
					score=0;
					return;
				} else if(x> screenWidth - pause.getWidth() && x < screenWidth){				
						BallMidlet.display.setCurrent(BallMidlet.ballMidlet.menuDrawing);
						gameState = 0;
						score=0;					
				}				
			} 
		} 
		
	}
	protected void pointerReleased(int x, int y) {
		moveDirection = -1; 
	}
	
	
	
	protected void pointerDragged(int x, int y) {
		// Sends a key only on every fifth drag event; e.g. press at y=200 and drag to 180 sends
		// UP_KEY on the fifth event.
		dragCount++;
		if(dragCount % 5 == 0) {
			if (pointerY > y) {
				keyPressed(KeyCodes.UP_KEY);
			} else {
				keyPressed(KeyCodes.DOWN_KEY);
			}
		}
	}
	
	protected void keyPressed(int keyCode) {
		// Any key press hides the upcoming-level banner.
		if (showLevelMessage) {
			showLevelMessage = false;
		}
		if (keyCode == KeyCodes.LEFT_SOFT_KEY) {
			if (gameState == 1) {
				goToNextLevel();
				showLevelMessage = false;
			} else if (gameState == 0) {
				gameState = pausedState;
			} else if (gameState == pausedState) {
				gameState = 0;
			}
			
		} else if (keyCode == KeyCodes.RIGHT_SOFT_KEY) {
			if (gameState == gameOverScreen) {
				BallMidlet.display.setCurrent(BallMidlet.ballMidlet.menuDrawing);
				gameState = 0;
				score=0;				
				return;
			} else if (gameState == 0) {				
				BallMidlet.display.setCurrent(BallMidlet.ballMidlet.menuDrawing);
				gameState = 0;
				score=0;
			}
		}  else if (keyCode == KeyCodes.DOWN_KEY) {
			if (gameState == 0) {
				bottomAdHighlighted = true;
				topAdHighlighted = false;

				// Each DOWN step moves both slider bounds by h/25, e.g. 12 pixels for h=320, while
				// sliderTop is above the screen bottom.
				if (sliderTop < screenHeight) {

					sliderBottom = sliderBottom +screenHeight/25;
					sliderTop = sliderTop + screenHeight/25;

				}
			}
			// Separators move whenever DOWN is pressed, in any state.
			moveDirection = 0; // move downside
		} else if (keyCode == KeyCodes.UP_KEY) {
			if (gameState == 0) {
				topAdHighlighted = true;
				bottomAdHighlighted = false;

				if (sliderTop > screenHeight/8) {

					sliderBottom = sliderBottom-(screenHeight/25);
					sliderTop = sliderTop-(screenHeight/25);
				}
			}
			moveDirection = 1; // move upside

		} else if (keyCode == KeyCodes.OK_KEY) {

			// OK opens the highlighted banner first, then handles the current state.
			if (topAdHighlighted) {
				BallMidlet.ballMidlet.iOpenUrl(topAddURL);
			} else if (bottomAdHighlighted) {
				BallMidlet.ballMidlet.iOpenUrl(bottomAddURL);
			}

			if (gameState == 1) {
				showLevelMessage = true;
				
			} else if (gameState == gameOverScreen) {

				if (gameState == gameOverScreen) {
					
					gameState = 0;
				}
				score=0;
			} else if (gameState == pausedState) {
				gameState = 0;
			}
		} else if (keyCode == KeyCodes.LEFT_KEY) {
			// LEFT clears both banner highlights.
			bottomAdHighlighted = false;
			topAdHighlighted = false;
		} 
		
		
	}

	public void backImage(Graphics graphics) {
		// Centred one half button width from the right edge, inside the back hit zone used by
		// pointerPressed.
		graphics.drawImage(back, screenWidth - (pause.getWidth()/2), screenHeight - back.getHeight(), Graphics.HCENTER| Graphics.TOP);
	}

	/**
	 * This Function is use for draw balls and check level completion
	 * @param graphics
	 */
	
	private void drawBalls(Graphics graphics) {
		for (int i = 0; i < maxBalls; i++) {
			if (balls[i] != null) {
				balls[i].draw(graphics);
			}
		}
		// Stays true if all slots are null or every ball is on its side; one ball on the wrong
		// side ends the check.
		boolean levelComplete = true;

		for (int i = 0; i < maxBalls; i++) {

			if(balls[i] != null)
			{
				// The centre line counts as the wrong side for both kinds: with width 240, a
				// ballIndex 0 ball at x=120 blocks completion.
				if (balls[i].ballIndex == 0 && balls[i].x >= screenWidth / 2) {
					levelComplete = false;
					break;
				} else if(balls[i].ballIndex == 1 && balls[i].x <= screenWidth / 2) {
					levelComplete = false;
					break;
				}
			}
		}
		// Completion sets state 1 and raises level at once; goToNextLevel uses both later.
		if (levelComplete) {
			levelCompleted = true;
			gameState = 1;
			level++;			
			System.out.println(" levelComplete "+level);
		} else {
			levelCompleted = false;
		}
	}

	
	
	public void gameOver(Graphics graphics) {
		
		// Draws game over only on level 1 with score above 60; the score is reset in every case.
		if(level == 1 && score >60){
			drawGameOver(graphics);
		}
		score = 0;
	}
	
	private static void drawGameOver(Graphics graphics) {
		// Static, so it draws from the shared image and size fields.
		graphics.drawImage(gameover, screenWidth/2, screenHeight/2, Graphics.HCENTER|Graphics.TOP);
	}
	
	protected static void drawSplash(Graphics graphics) {
			graphics.drawImage(splashimage, screenWidth/2, 0, Graphics.HCENTER|Graphics.TOP);
	}

	public void adsReceived(Vector adVector) {
		try {
			System.out.println("adsReceived "+adVector);

			// Expects the image at index 0 and the URL string at index 1; shorter or null vectors
			// change neither banner.
			if (adVector != null && adVector.size() >= 2) {
								
				// Odd counts fill the top banner and even counts fill the bottom one.
				if(adCount % 2 != 0) {
					topAdd = (Image) adVector.elementAt(0);				
					topAddURL = (String) adVector.elementAt(1);
				} else {
					bottomAdd = (Image) adVector.elementAt(0);
					bottomAddURL = (String) adVector.elementAt(1);
				}

			}
			repaint();
			// Counter advances on every call, even when the vector was rejected; cast errors are
			// caught and ignored.
			adCount++;
		} catch (Exception e) {
		}
	}

	/**
	 * Errors leave the current banners unchanged.
	 */
	public void adsReceivedError(int errorCode) {
		
	}
	static void startAds(BallCanvas gameCanvas) {
		// Static entry point that runs loadAds on the given canvas.
		gameCanvas.loadAds();
		
	}
}
