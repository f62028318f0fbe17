/*
 * Shows a full-screen splash with the app name. Once flag is true and more than five paints have
 * happened, it also shows a prompt; a key or touch then opens the menu through the midlet. A Timer
 * runs a LoadingCanvasPainter for it every 500 ms from construction.
 */
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas
{
	
	private int canvasHeight, canvasWidth,textMargin = 0;
	private Timer timer;
	private Image nameImage,splashImage;
	private BallMidlet midlet;
	private Font font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private int frameCount=0;
	/**
	 * Public so the midlet can enable the prompt after the server check declines ads.
	 */
	public boolean flag=false;

	public LoadingCanvas(BallMidlet midlet,boolean flag){
		setFullScreenMode(true);
		this.flag=flag;
		this.midlet = midlet;
		canvasHeight=getHeight();
		canvasWidth=getWidth();
		try {
			splashImage = Image.createImage("/Images/splashimage.png");
			nameImage = Image.createImage("/Images/Name.png");
			
			// The name image is 83% by 31% of the screen, giving 199x99 on 240x320.
			nameImage=CommonFunctions.scale(nameImage,CommonFunctions.getPercentage(canvasWidth, 83) , CommonFunctions.getPercentage(canvasHeight, 31), 18);
			
			// The splash is stretched to the screen except at exactly 240x320.
			if(canvasHeight!=320 || canvasWidth!=240)
			{
				System.out.println("scale image");
				splashImage = CommonFunctions.scale(splashImage,canvasWidth , canvasHeight, 16);
			}
			
			}
		catch (Exception e) {
		}
		// Extra height of the black prompt bar above the font height, 22 pixels on a 320-high
		// screen.
		textMargin = CommonFunctions.getPercentage(canvasHeight, 7);
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new LoadingCanvasPainter(this), 0, 500);
		}
	}

	public void paint(Graphics graphics) {
		graphics.setFont(font);
		
		// Counts paints; input stays ignored until the count passes 5.
		frameCount++;

		graphics.setColor(0xffffff);
		graphics.fillRect(0, 0, canvasWidth, canvasHeight);
		
		// Either image may be null if loading failed, so each is checked.
		if(splashImage!=null)
			graphics.drawImage(splashImage, canvasWidth/2, canvasHeight/2, Graphics.HCENTER|Graphics.VCENTER);
		if(nameImage!=null)
			graphics.drawImage(nameImage, canvasWidth/2, canvasHeight/4, Graphics.HCENTER|Graphics.VCENTER);
			
	
		if(flag && frameCount>5)
		{
			if(canvasWidth>128)
			{
				graphics.setColor(0x0);
				graphics.fillRect(0, canvasHeight-(font.getHeight()+textMargin), canvasWidth, (font.getHeight()+textMargin));
				graphics.setColor(0xffffff);
				graphics.drawString("Press Any Key/Touch Screen", canvasWidth/2, canvasHeight-(font.getHeight()+10), Graphics.HCENTER | Graphics.TOP);
			}
			else{
				graphics.setColor(0x0);
				graphics.fillRect(0, canvasHeight-(font.getHeight()+5), canvasWidth, (font.getHeight()+5));
				graphics.setColor(0xffffff);
				graphics.drawString("Press Any Key", canvasWidth/2, canvasHeight-(font.getHeight()+5), Graphics.HCENTER | Graphics.TOP);
			}
		}			
	} 
	
	protected void pointerPressed(int x,int y) 
	{
		// Before the prompt appears, touches and keys do nothing.
		if(frameCount>5 && flag)
			midlet.callMainCanvas();
	}
	
	protected void keyPressed(int keyCode) 
	{
		if(frameCount>5 && flag)
			midlet.callMainCanvas();
	}

	public void mypaint() 
	{
		// serviceRepaints forces the pending paint to finish before returning.
		repaint();
	  	serviceRepaints();
	}
}
