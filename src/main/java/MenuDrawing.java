/*
 * Draws the game's start menu and three text screens on a full-screen canvas, with a banner above
 * and below, and routes key and touch input between menu items and the two banners. The
 * constructor scales every image to the screen. loadAds then requests banners either through
 * GetAds, which holds this canvas as its AdsObserver, or through a MenuAdLoader thread, and
 * MenuRefresher repeats this every 15 seconds. The screen field picks what paint draws; keyPressed
 * changes it and selectedIndex, and pointerPressed maps taps onto the same key actions. Banner
 * images are static, so instances share them.
 */
import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuDrawing extends Canvas implements AdsObserver {

    private Image[] menuImages;
    private Image[] buttons;
    private Image[] selectedButtons;
    private Image menuBack;
    private Image messageBox;
    private int width;
    private int height;
    /**
     * Number of menu entries; every image array is sized from it, and paint and the tap test loop
     * over all of them.
     */
    private int menuCount = 5;
    private int largeImageHeight, smallImageHeight;
    /**
     * UP from item 0 takes this to -1 while the top banner holds focus, so no button is drawn as
     * selected.
     */
    private int selectedIndex = 0;
    private int menuY;
    /**
     * Downward shift applied only to the first item's button, placing it lower inside the taller
     * first image.
     */
    private int selectedOffset;
    private int bottomAddOffset;
    /**
     * Counts adsReceived calls; odd counts fill the top banner and even counts the bottom.
     */
    private int adCounter = 1;
    public GetAds getAds = null;
    public static Image topAdd, bottomAdd;
    /**
     * Every assignment sets these as a pair, so at most one is true; OK opens the focused banner's
     * URL.
     */
    private boolean topAddFocused, bottomAddFocused;
    public String topAddURL = "";
    public String bottomAddURL = "";
    public static String privacy_Policy = "http://studio.example/privacypolicy.html";
    /**
     * 0 is the menu, 1 the developer note, 2 the instructions, and 3 the version info with the
     * Privacy Policy and Back labels.
     */
    private int screen = 0;
    private int messageBoxMaxHeight;
    private int textY;
    private int textGap = 5;
    private String instructionsText = "Angle Vs Ghost is a interesting game in which your target is to separate the Mixed set"
            + " of Angle and ghost into there respective area. You can use UP and DOWN mobile key , Or Drag your finger UP and DOWN in touch screen phone to play the game. So Enjoy!!!.";
    private String developerText = "This game is developed purely for fun by Example Studio.";
    private String[] developerRows = null;
    private String[] instructionRows;
    /**
     * Offset last passed to drawBottom, so pointerPressed tests taps against where the bottom
     * banner was drawn.
     */
    private static int bottomOffset;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public MenuDrawing() {
        try {
            // Full-screen mode is set before the size is read, so all layout below follows the
            // size reported in that mode.
            this.setFullScreenMode(true);
            width = this.getWidth();
            height = this.getHeight();

            // Layout sizes come from getPercentage of the height: 26 for the outer menu images, 15
            // for the middle ones and the buttons, 75 for the message box, 10 for the first
            // button's shift and the banners, and 5 for the screen-3 bottom margin.
            largeImageHeight = CommonFunctions.getPercentage(this.getHeight(), 26);
            smallImageHeight = CommonFunctions.getPercentage(this.getHeight(), 15);

            CommonFunctions.getPercentage(this.getWidth(), 75);
            messageBoxMaxHeight = CommonFunctions.getPercentage(this.getHeight(), 75);

            selectedOffset = CommonFunctions.getPercentage(this.getHeight(), 10);

            bottomAddOffset = CommonFunctions.getPercentage(this.getHeight(), 5);
            CommonFunctions.getPercentage(width, 90);
            int adHeight = CommonFunctions.getPercentage(height, 10);
            getAds = new GetAds(BallMidlet.ballMidlet, ConfigValue.SmIdint, width, height, ConfigValue.OnOffPath, this);
            instructionRows = CommonFunctions.getTextRows(instructionsText, font, width - 25);
            developerRows = CommonFunctions.getTextRows(developerText, font, width - 25);

            menuBack = Image.createImage("/Images/menuback.png");
            menuBack = CommonFunctions.scale(menuBack, width, height, 7);

            // Images 0 and 4 get the large height and 1 to 3 the small one; all span the full
            // width and are stacked from the top.
            menuImages = new Image[menuCount];
            menuImages[0] = Image.createImage("/Images/1.png");
            menuImages[0] = CommonFunctions.scale(menuImages[0], width, largeImageHeight, 8);

            menuImages[1] = Image.createImage("/Images/2.png");
            menuImages[1] = CommonFunctions.scale(menuImages[1], width, smallImageHeight, 9);
            menuImages[2] = Image.createImage("/Images/3.png");
            menuImages[2] = CommonFunctions.scale(menuImages[2], width, smallImageHeight, 10);
            menuImages[3] = Image.createImage("/Images/4.png");
            menuImages[3] = CommonFunctions.scale(menuImages[3], width, smallImageHeight, 11);
            menuImages[4] = Image.createImage("/Images/5.png");
            menuImages[4] = CommonFunctions.scale(menuImages[4], width, largeImageHeight, 12);

            // Each item has a highlighted and a plain button, both two thirds of the width; paint
            // picks between them by selectedIndex.
            selectedButtons = new Image[menuCount];
            selectedButtons[0] = Image.createImage("/Images/menubutton1_1.png");
            selectedButtons[0] = CommonFunctions.scale(selectedButtons[0], (width * 2) / 3, smallImageHeight, 13);
            selectedButtons[1] = Image.createImage("/Images/menubutton2_1.png");
            selectedButtons[1] = CommonFunctions.scale(selectedButtons[1], (width * 2) / 3, smallImageHeight, 14);
            selectedButtons[2] = Image.createImage("/Images/menubutton3_1.png");
            selectedButtons[2] = CommonFunctions.scale(selectedButtons[2], (width * 2) / 3, smallImageHeight, 15);
            selectedButtons[3] = Image.createImage("/Images/menubutton4_1.png");
            selectedButtons[3] = CommonFunctions.scale(selectedButtons[3], (width * 2) / 3, smallImageHeight, 16);
            selectedButtons[4] = Image.createImage("/Images/menubutton5_1.png");
            selectedButtons[4] = CommonFunctions.scale(selectedButtons[4], (width * 2) / 3, smallImageHeight, 17);

            buttons = new Image[menuCount];
            buttons[0] = Image.createImage("/Images/menubutton1_2.png");
            buttons[0] = CommonFunctions.scale(buttons[0], (width * 2) / 3, smallImageHeight, 18);
            buttons[1] = Image.createImage("/Images/menubutton2_2.png");
            buttons[1] = CommonFunctions.scale(buttons[1], (width * 2) / 3, smallImageHeight, 19);
            buttons[2] = Image.createImage("/Images/menubutton3_2.png");
            buttons[2] = CommonFunctions.scale(buttons[2], (width * 2) / 3, smallImageHeight, 20);
            buttons[3] = Image.createImage("/Images/menubutton4_2.png");
            buttons[3] = CommonFunctions.scale(buttons[3], (width * 2) / 3, smallImageHeight, 21);
            buttons[4] = Image.createImage("/Images/menubutton5_2.png");
            buttons[4] = CommonFunctions.scale(buttons[4], (width * 2) / 3, smallImageHeight, 22);

            messageBox = Image.createImage("/Images/messageBox.png");
            int messageBoxHeight;
            // Screens 208 pixels tall or less use height - 18 for the box, so 208 gives 190;
            // taller screens use the 75-percent height.
            if (height <= 208) {
                messageBoxHeight = height - 18;
            } else {
                messageBoxHeight = messageBoxMaxHeight;
            }
            messageBox = CommonFunctions.scale(messageBox, width, messageBoxHeight, 35);
            // Bundled placeholder banners, 40 pixels narrower than the screen, which stay until
            // received ads replace them.
            topAdd = Image.createImage("/Images/topadd.png");
            topAdd = CommonFunctions.scale(topAdd, width-40, adHeight, 23);
            bottomAdd = Image.createImage("/Images/bottamad.png");
            bottomAdd = CommonFunctions.scale(bottomAdd, width-40, adHeight, 24);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // This runs after the try, so ad loading and the refresh thread start even if an image
        // failed to load; getAds is already created by then.
        loadAds();
        // reloads the banners periodically
        new Thread(new MenuRefresher(this)).start();
    }

    /**
     * Chooses the ad source: when adsEnabled matches pasString ignoring case, GetAds fetches in
     * its own thread, and otherwise a MenuAdLoader thread fetches both banners. Either way the
     * call returns at once.
     */
    private void loadAds() {

        if (BallMidlet.adsEnabled.equalsIgnoreCase(BallMidlet.pasString)) {
            getAds.getAdsBannerInThread(false);
        } else {
            new Thread(new MenuAdLoader(this)).start();
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0xffffff);
        BallCanvas.drawSplash(g);
        // Each item's button is drawn over its image, with menuY as the running top. With image
        // heights 80, 48, 48, 48 and 80, items start at y 0, 80, 128, 176 and 224.
        if (screen == 0) {
            BallCanvas.drawSplash(g);
            menuY = 0;
            g.drawImage(menuBack, (width) / 2, 0, Graphics.HCENTER | Graphics.TOP);
            for (int i = 0; i < menuCount; i++) {
                g.drawImage(menuImages[i], width / 2, menuY, Graphics.HCENTER | Graphics.TOP);
                if (i == selectedIndex) {
                    System.out.println("selected index = " + selectedIndex);
                    if (i == 0) {
                        g.drawImage(selectedButtons[i], width / 2, menuY + selectedOffset, Graphics.HCENTER | Graphics.TOP);
                    } else {
                        g.drawImage(selectedButtons[i], width / 2, menuY, Graphics.HCENTER | Graphics.TOP);
                    }
                } else {
                    if (i == 0) {
                        g.drawImage(buttons[i], width / 2, menuY + selectedOffset, Graphics.HCENTER | Graphics.TOP);
                    } else {
                        g.drawImage(buttons[i], width / 2, menuY, Graphics.HCENTER | Graphics.TOP);
                    }
                }
                menuY += menuImages[i].getHeight();
            }
            // Banners are drawn last on every screen, so they stay above the content.
            drawTopAd(g);
            drawBottom(g, 0);

        } else if (screen == 1) {

            drawDeveloperText(g);
            drawTopAd(g);
            drawBottom(g, 0);
            BallCanvas.ballCanvas.backImage(g);
        } else if (screen == 2) {
            drawInstructions(g);
            drawTopAd(g);
            drawBottom(g, 0);
            BallCanvas.ballCanvas.backImage(g);
        } else if (screen == 3) {
            textY = height - messageBox.getHeight() + textGap;
            BallCanvas.drawSplash(g);
            drawMessageBox(g);

            // Four centred lines start two font heights above mid-screen and are spaced by font
            // height plus 5. With a 320-pixel screen and a 12-pixel font they sit at y 136, 153,
            // 170 and 187.
            int otherY = height / 2 - 2 * font.getHeight();

            g.drawString(ConfigValue.AppNAme, width / 2, otherY, Graphics.HCENTER | Graphics.TOP);
            g.drawString(ConfigValue.AppVer, width / 2, otherY + font.getHeight() + 5, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Developed By", width / 2, otherY + 2 * (font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);
            g.drawString(ConfigValue.VenderName, width / 2, otherY + 3 * (font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);
            drawTopAd(g);
            drawBottom(g, 0);
            BallCanvas.ballCanvas.backImage(g);
        }
    }

    /**
     * Draws the top banner centred, one pixel below the top edge. When it has focus, a green band
     * 5 pixels taller than the image is filled behind it first. Nothing is drawn while topAdd is
     * null.
     */
    private void drawTopAd(Graphics g) {
        if (topAdd != null) {
            if (topAddFocused) {
                g.setColor(0x008000);
                g.fillRect(0, 0, width, topAdd.getHeight() + 5);
            }
            g.drawImage(topAdd, width / 2, 1, Graphics.HCENTER | Graphics.TOP);
        }
    }

    /**
     * The banner is anchored by its bottom edge. The focus band starts 2 pixels above the image
     * and is 4 pixels taller, so it overhangs by 2 pixels on each side.
     */
    public void drawBottom(Graphics g, int offset) {
        bottomOffset = offset;
        if (screen != 3) {
            if (bottomAdd != null) {
                if (bottomAddFocused) {
                    g.setColor(150, 200, 0);
                    g.fillRect(0, getHeight() - (bottomAdd.getHeight() + offset + 2), width, bottomAdd.getHeight() + 4);
                }
                g.drawImage(bottomAdd, width / 2, height - offset, Graphics.HCENTER | Graphics.BOTTOM);
            }
        } else {
            // On screen 3 the banner sits bottomAddOffset above the bottom, and a bar one font
            // height tall is filled under the black soft-key labels, which appear only while
            // bottomAdd exists.
            if (bottomAdd != null) {
                if (bottomAddFocused) {
                    g.setColor(150, 200, 0);
                    g.fillRect(0, getHeight() - (bottomAdd.getHeight() + offset + 2), width, bottomAdd.getHeight() + 4);
                }
                g.drawImage(bottomAdd, width / 2, height - bottomAddOffset, Graphics.HCENTER | Graphics.BOTTOM);
                g.fillRect(0, height - font.getHeight(), width, height);
                g.setColor(0x0);
                g.drawString("Privacy Policy", 0, height - font.getHeight(), Graphics.TOP | Graphics.LEFT);
                g.drawString("Back", width, height - font.getHeight(), Graphics.TOP | Graphics.RIGHT);
            }
        }
    }

    protected void pointerPressed(int pressedX, int pressedY) {
        // The hit box lies strictly between y 1 and the image height, within the image's centred
        // width.
        if (topAdd != null) {
            if (pressedY > 1 && pressedY < topAdd.getHeight() && pressedX > width / 2 - topAdd.getWidth() / 2 && pressedX < width / 2 + topAdd.getWidth() / 2) {

                BallMidlet.ballMidlet.iOpenUrl(topAddURL);
            }
        }
        if (bottomAdd != null) {
            // The bottom hit box is the drawn band at bottomOffset, minus a strip as wide as
            // BallCanvas.pause on each side.
            if (pressedY > height - (bottomAdd.getHeight() + bottomOffset)
                    && pressedY < height - bottomOffset && pressedX < width && pressedX > BallCanvas.pause.getWidth() && pressedX < width - BallCanvas.pause.getWidth()) {
                BallMidlet.ballMidlet.iOpenUrl(bottomAddURL);
            }
        }
        // -1 when no menu item was hit
        int value = -1;
        if (screen == 0) {
            // Strict bounds mean a tap exactly on a boundary hits nothing. With heights 80, 48,
            // 48, 48 and 80, a tap at y 100 hits item 1 and a tap at y 80 hits none.
            for (int i = 0, totalHeight = 0; i < menuCount; i++) {
                if (pressedX > width / 2 - menuImages[i].getWidth() / 2 && pressedX < width / 2 + menuImages[i].getWidth() / 2) {
                    if (pressedY > totalHeight && pressedY < totalHeight + menuImages[i].getHeight()) {
                        value = i;
                        break;
                    }
                }
                totalHeight += menuImages[i].getHeight();
            }
            if (value != -1) {
                // Focus is cleared first so that OK runs the menu action instead of opening a
                // banner. Tapping the already selected item acts as OK, while a first tap only
                // selects it.
                topAddFocused = false;
                bottomAddFocused = false;
                if (selectedIndex == value) {
                    keyPressed(KeyCodes.OK_KEY);
                }
                selectedIndex = value;
            }
        } else {
            if (screen != 0) {
                // Off the menu, a tap in a bottom-right box the size of BallCanvas.pause acts as
                // the right soft key and returns to the menu.
                if (pressedY > height - BallCanvas.pause.getHeight() && pressedY < height) {
                    if (pressedX > width - BallCanvas.pause.getWidth() && pressedX < width) {
                        keyPressed(KeyCodes.RIGHT_SOFT_KEY);
                    }
                }
            }
        }

        repaint();
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            // Opens the privacy policy only while item 3 is selected, which matches the label
            // drawn on screen 3.
            case KeyCodes.LEFT_SOFT_KEY: //left soft key
                if (selectedIndex == 3 && screen != 5) {
                    BallMidlet.ballMidlet.iOpenUrl(privacy_Policy);
                    System.out.println("clicked on privacy policy");
                }
                break;
            case KeyCodes.RIGHT_SOFT_KEY: //right soft key
                if (screen != 0) {
                    screen = 0;
                }
                break;
            // A focused banner takes priority. Otherwise selectedIndex picks the action: 0 shows
            // the game canvas and starts its timer, 1 to 3 open the text screens, and 4 calls
            // midpStop. This also runs on text screens, using the index kept from the menu.
            case KeyCodes.OK_KEY: //fire
                if (topAddFocused) {
                    BallMidlet.ballMidlet.iOpenUrl(topAddURL);
                } else if (bottomAddFocused) {
                    BallMidlet.ballMidlet.iOpenUrl(bottomAddURL);
                } else if (selectedIndex == 0 && screen != 5) {
                    BallMidlet.display.setCurrent(BallMidlet.ballMidlet.ballCanvas);
                    BallCanvas.ballCanvas.startTimer();
                } else if (selectedIndex == 1 && screen != 5) {
                    screen = 1;
                    System.out.println("screen 1");
                } else if (selectedIndex == 2 && screen != 5) {
                    screen = 2;
                } else if (selectedIndex == 3 && screen != 5) {
                    screen = 3;
                } else if (selectedIndex == 4 && screen != 5) {
                    BallMidlet.ballMidlet.midpStop();
                }
                break;
            // From item 0, or on any screen other than the menu, the index still drops (item 0
            // goes to -1) and the top banner takes focus. DOWN from -1 returns to item 0.
            case KeyCodes.UP_KEY: //Up
                if (screen != 5) {
                    if (selectedIndex > 0 && screen == 0) {
                        selectedIndex--;
                        topAddFocused = false;
                        bottomAddFocused = false;
                    } else {
                        selectedIndex--;
                        topAddFocused = true;
                        bottomAddFocused = false;
                    }
                } else {
                    if (screen == 5) {
                        if (selectedIndex > 0) {
                            selectedIndex--;
                            topAddFocused = false;
                            bottomAddFocused = false;
                        } else {
                            selectedIndex--;
                            topAddFocused = true;
                            bottomAddFocused = false;
                        }
                    }
                }
                break;
            // From item 4, or on any screen other than the menu, the selection stays and the
            // bottom banner takes focus. A following UP then moves to item 3 and clears focus.
            case KeyCodes.DOWN_KEY://down
                if (screen != 5) {
                    if (selectedIndex < menuCount - 1 && screen == 0) {
                        selectedIndex++;
                        topAddFocused = false;
                        bottomAddFocused = false;
                    } else {
                        bottomAddFocused = true;
                        topAddFocused = false;
                    }
                } else {
                    if (screen == 5) {
                        if (selectedIndex <= 0) {
                            selectedIndex++;
                            topAddFocused = false;
                            bottomAddFocused = false;
                        } else {
                            bottomAddFocused = true;
                            topAddFocused = false;
                        }
                    }
                }
                break;
        }
        repaint();
    }

    /**
     * Centres the box horizontally, with its top one eighth of the way down the screen.
     */
    private void drawMessageBox(Graphics g) {
        g.drawImage(messageBox, (width - messageBox.getWidth()) / 2, height / 8, Graphics.LEFT | Graphics.TOP);
    }

    /**
     * Each row is drawn textGap below textY, and textY then advances by font height plus textGap.
     * With a 240-pixel box on a 320-pixel screen and a 12-pixel font, rows fall at y 90, 107 and
     * 124.
     */
    private void drawDeveloperText(Graphics g) {
        textY = height - messageBox.getHeight() + textGap;
        System.out.println("textycord = " + 0);
        BallCanvas.drawSplash(g);
        drawMessageBox(g);
        for (byte i = 0; i < developerRows.length; i++) {
            g.setColor(0xffffff);
            g.drawString(developerRows[i], width / 2, textY + textGap, Graphics.HCENTER | Graphics.TOP);
            textY += font.getHeight() + textGap;
        }
    }

    /**
     * Same layout as the developer text but without the extra gap, so with the same sizes the rows
     * sit at y 80, 97 and 114.
     */
    private void drawInstructions(Graphics g) {
        textY = height - messageBox.getHeight();
        BallCanvas.drawSplash(g);
        drawMessageBox(g);
        for (byte i = 0; i < instructionRows.length; i++) {
            g.setColor(0xffffff);
            g.drawString(instructionRows[i], width / 2, textY, Graphics.HCENTER | Graphics.TOP);
            System.out.println("help " + instructionRows[i]);
            textY += font.getHeight() + textGap;
        }
    }

    /**
     * Needs at least two elements, the image then the URL. adCounter decides the slot: calls 1, 3
     * and 5 fill the top banner, and 2 and 4 the bottom. A null or short vector still advances the
     * counter, but a failing cast does not.
     */
    public void adsReceived(Vector adVector) {
        try {
            System.out.println("adsReceived " + adVector);
            if (adVector != null && adVector.size() >= 2) {
                if (adCounter % 2 != 0) {
                    topAdd = (Image) adVector.elementAt(0);
                    topAddURL = (String) adVector.elementAt(1);
                    System.out.println("topAddURL recive " + topAddURL);
                } else {
                    bottomAdd = (Image) adVector.elementAt(0);
                    bottomAddURL = (String) adVector.elementAt(1);
                    System.out.println("bottomAddURL recive " + bottomAddURL);
                }
            }
            repaint();
            adCounter++;
        } catch (Exception e) {
        }
    }

    /**
     * An error leaves the current banners in place; the next refresh cycle requests ads again.
     */
    public void adsReceivedError(int errorCode) {
    }

    /**
     * Static entry point through which MenuRefresher triggers the private loadAds.
     */
    static void refreshAds(MenuDrawing menuDrawing) {
        menuDrawing.loadAds();
    }
}
