/*
 * Static helpers for image resizing, integer percentages, bounded random numbers and word wrapping
 * for a given Font; the class holds no state.
 */
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * <p>Description: It is used to get scaling image.</p>
 */
public class CommonFunctions
{
	/**
	 * Default Contrstuctor
	 */
	
	public CommonFunctions()
	{
	
	}
	
	/**
	 * @param orignalImage
	 * @param newWidth
	 * @param newHeight
	 * @param type
	 * 
	 * @return modifiedImage
	 */
	public static Image scale(Image orignalImage, int newWidth, int newHeight, int type) {
		// Nearest-neighbour resize: each target pixel copies the source pixel at row i*oldH/newH
		// and column j*oldW/newW. Halving a 48-wide image, for example, reads columns 0, 2, 4 and
		// so on; alpha is kept.
		Image returnImage = null ;
		try 
		{
			int oldWidth = orignalImage.getWidth();
			int[] oldPixel = new int[oldWidth * orignalImage.getHeight()];

			orignalImage.getRGB(oldPixel, 0, oldWidth, 0, 0, oldWidth, orignalImage.getHeight());

			int[] newPixel = new int[newWidth * newHeight];
			for (int i = 0; i < newHeight; i++) {
				int index = i * newWidth;
				int rate = ((i * orignalImage.getHeight()) / newHeight) * oldWidth;
				for (int j = 0; j < newWidth; j++) {
					newPixel[index + j] = oldPixel[rate + ((j * oldWidth) / newWidth)];
				}

			}
			returnImage = Image.createRGBImage(newPixel, newWidth, newHeight, true);
			
		} catch (Exception e) {
			// Any Exception or Error, such as running out of memory for the pixel arrays, returns
			// the unscaled image.
			return orignalImage;
			
		}catch(Error error)
		{
			return orignalImage;
		}
		return returnImage;
	}
		/**
	 * @param val
	 * @param percent
	 * @return percent of val
	 */
	public static int getPercentage (int val , int percent)
	{
		// Multiplies before dividing; 240 and 83 give 19920/100 = 199, truncated.
		return val * percent/100;
	}
	/**
	 * @param startValue
	 * @param endValue
	 * @return random number
	 */
	public static int randam(int startValue, int endValue)
	{
		// The result lies from startValue to endValue-1; equal bounds divide by zero.
		return startValue + Math.abs(new Random().nextInt())% (endValue-startValue);
	}
	
	/**
	 * @param s
	 * @param f
	 * @param width
	 * @return Strings
	 */
	
	public static String[] getTextRows(String s, Font f, int width) 
	{
		String breakWord = new String();
		 String breakMarker="#";
		
		 // Keeps a five-pixel margin inside the given width.
		 width=width-5;
		final Vector vector = new Vector();
		final StringBuffer stringBuffer = new StringBuffer();

		
		int start = 0;
		
		int end = s.indexOf(' ');
		if (end == -1) {
			end = s.length();
		}
		
		int textWidth = 0;
		int spaceWidth = f.stringWidth(" ");
		while (end != -1) {
			final String sub = s.substring(start, end);
			// Looks at the character right after the space. When it is "#", the current word ends
			// its row and the marker is skipped, so "Hello #World" gives "Hello" and "World". The
			// check runs only while at least three characters follow the space.
			if(end<s.length()-3){
			 breakWord=s.substring(end+1, end+2);}
			else{
			 breakWord="";}
			 
			 breakWord.trim();
			
			final int wordWidth = f.stringWidth(sub);
			textWidth += wordWidth;
			if (stringBuffer.length() > 0) {
				textWidth += spaceWidth;
			}
			// A row ends when a non-empty row would overflow, and the word starts the next row. It
			// also ends when a marker follows, and the word closes the current row.
			if ((stringBuffer.length() > 0 && textWidth > width) || breakMarker.equalsIgnoreCase(breakWord)) {
				if(breakMarker.equalsIgnoreCase(breakWord))
				     stringBuffer.append(sub);
								
				vector.addElement(stringBuffer.toString());
				stringBuffer.setLength(0);
				if (!breakMarker.equalsIgnoreCase(breakWord))
				      stringBuffer.append(sub);
				
				textWidth = wordWidth;
				
			} else {
				if (stringBuffer.length() > 0) {
					stringBuffer.append(' ');
				}
				stringBuffer.append(sub);
				
			}
			

			if (end == s.length()) {
				break;
			}
			
			if (breakMarker.equalsIgnoreCase(breakWord)){
				// Skips the marker character so it is not printed.
				start = end + 2;}
			else{
				start = end + 1;}
			end = s.indexOf(' ', start);
			if (end == -1) {
				end = s.length();
			}
			
		}
		if (stringBuffer.length() > 0) {
			vector.addElement(stringBuffer.toString());
			
		}
		String array[] = new String[vector.size()];
		vector.copyInto(array);
		
		return array;
	}
}
