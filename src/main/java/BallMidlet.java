/*
 * Drives the MIDlet lifecycle and switches the shared Display between a loading screen, the menu
 * and the game. startApp copies application properties into ConfigValue. It then turns ads on from
 * a stored "Yes" under CheckADD or, failing that, from the HTTP reply, which it then stores. With
 * ads on, a start ad is shown before the menu; otherwise the loading screen waits for a key.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

/**
 * The main midlet of the project. This midlet is responsible for handling all
 * the logic to handle display canvases.
 */
public class BallMidlet extends MIDlet implements FullScreenAdsObserver {

	public static Display display;
	protected MenuDrawing menuDrawing;
	
	/**
	 * Assigned in startApp and read by other classes; BallMovement, for example, reaches
	 * ballCanvas through it.
	 */
	public static BallMidlet ballMidlet;
	private GetFullScreenAdd fullScreenAd;
	private String defaultUrl = " ";
	public static String pasString="Yes";
	private String checkAddKey="CheckADD";
	public static String adsEnabled="";
	/**
	 * Set only when the server reply approves ads during this launch; startMainApp uses it to skip
	 * the second loading screen.
	 */
	private boolean isServerApproved=false;
	
	public BallMidlet() {
	}

	/**
	 * The startApp(), which is run when the user inits the MIDlet.
	 */
	public void startApp() {
		display = Display.getDisplay(this);
		try
		{
			ConfigValue.AppVer="Version "+getAppProperty("MIDlet-Version");
			ConfigValue.VenderName=getAppProperty("MIDlet-Vendor");
			ConfigValue.AppNAme=getAppProperty("MIDlet-Name");
			ConfigValue.SmId=getAppProperty("SMID");
			ConfigValue.OnOffPath=getAppProperty("STATS");

			ConfigValue.isOFi=getAppProperty("IOF");
			ConfigValue.Zid=getAppProperty("ZID");
			ConfigValue.innerID=getAppProperty("IA-X-appID");
			ConfigValue.WwwPath=getAppProperty("WWWD");

			// A missing or non-numeric SMID throws here; the catch below drops it, leaving SmIdint
			// unset while the fields assigned earlier keep their values.
			ConfigValue.SmIdint=Integer.parseInt(ConfigValue.SmId);
		}
		catch (Exception e) {
		}



		new CommonFunctions();
		
		ballMidlet = this;
	      
		String getvalue="";
		try {
			// Here we call saved values
			if(ConfigValue.isOFi.equalsIgnoreCase("No"))
			{
				adsEnabled=pasString;
				Configuration.Set(checkAddKey, adsEnabled);
			}
			// Once "Yes" is stored, this and every later launch take the branch below and never
			// contact the server.
			adsEnabled=Configuration.Get(checkAddKey);

			if(adsEnabled.equalsIgnoreCase(pasString))
			{
				menuDrawing = new MenuDrawing();
				ballCanvas=new BallCanvas();
				
				showStartAd();

				return;
			}
			
			LoadingCanvas loadingCanvas=new LoadingCanvas(this,false);
			display.setCurrent(loadingCanvas);

			
			try{

				// Blocks the startApp thread until the request ends; an IOException leaves
				// getvalue empty.
				getvalue=HTTPPost.instanse().HttpByPost();
			}
			catch (Exception e) {
			}
			if(getvalue== null)
			{
				getvalue="";
			}
			menuDrawing = new MenuDrawing();
			ballCanvas=new BallCanvas();
			
			if(getvalue.equalsIgnoreCase(pasString))
			{
				isServerApproved=true;
				adsEnabled=pasString;
				Configuration.Set(checkAddKey, adsEnabled);
				
				
				showStartAd();
				return;
			}
			// Ads stay off: setting flag lets the loading screen accept a key or touch to open the
			// menu.
			loadingCanvas.flag = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Destroy must cleanup everything not handled by the garbage collector.
	 * In this case there is nothing to cleanup.
	 */
	protected void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	public BallCanvas ballCanvas;
	
	public void iOpenUrl(String url) {		
		System.out.println("iOpenUrl "+url);
		if (url.length() == 0 || ! url.startsWith("http")) {
			url = defaultUrl;
		}

		System.out.println("iOpenUrl "+url);

		try {			
			platformRequest(url);	
		} catch (Exception e) {
		}
	}

	
	public void callMainCanvas() 
	{
		display.setCurrent(menuDrawing);

	}

	public void callGameCanvas() 
	{  
		display.setCurrent(ballCanvas);
	}
	
	public void callAnimationPage(){
	}
	
	public void midpStop() {
	
		if(!adsEnabled.equalsIgnoreCase(pasString))
		{
			destroyApp(true);
			
			return;
		}
		
		fullScreenAd = new GetFullScreenAdd(this, ConfigValue.SmIdint,ConfigValue.OnOffPath, this);
		fullScreenAd.showAtEnd();
	}	
	
	protected void pauseApp() {
	}
	
	private void showStartAd() {
		fullScreenAd = new GetFullScreenAdd(this, ConfigValue.SmIdint,ConfigValue.OnOffPath, this);
		fullScreenAd.showAtStart();
	}
	
	
	public void startMainApp(){
		System.out.println("startMainApp");
		// Ads are on but were not approved by this launch's server reply (stored value or IOF
		// path), so a loading screen with the key prompt is shown instead of going straight to the
		// menu.
		if(adsEnabled.equalsIgnoreCase(pasString) && !isServerApproved)
		{
			LoadingCanvas loadingCanvas=new LoadingCanvas(this,true);
			display.setCurrent(loadingCanvas);
			return;
		}
		callMainCanvas();
	}
	
	public void ExisMainApp(){
		destroyApp(true);
	}
	
	public void constructorMainApp(){
	}
}
