/*
 * Static UI and resource helpers for the game. Loads language codes, per-language text tables and
 * picker images from bundled resources, keeps the demo flag and chosen language in a record store,
 * pages wrapped menu text, shows a full-screen message, and maps device keys while watching for a
 * cheat sequence. loadLanguages must run first because it fills the language codes and count that
 * the picker, loadLangImages and loadTexts use. beginGame pads the store so settings live at
 * record 5. setupMenu must precede menu drawing, and buildMessage controls how beginFrame,
 * drawMessage and mapKeyCode behave.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public final class GameUi {

    /**
     * Stored as the first value of the settings record; resetSettings clears it and loadSettings
     * restores it.
     */
    public static boolean demoMode = true;
    
	// cheats
	private static boolean debugVisible = true;
	/**
	 * Set by the first "#64*" sequence in mapKeyCode; after that, each further entry of the
	 * sequence flips debugVisible, which decides whether drawCheatMarker shows its marker.
	 */
	public static boolean cheatCodeEntered = false;
	/**
	 * Holds the keys typed after '#'. It is cleared after every third key, whether or not they
	 * match.
	 */
	private static StringBuffer keyBuffer = new StringBuffer(3);
	private static boolean collectingKeys = false;

               
	// menu & texts
	private static String menuItems[][] = null;
	/**
	 * Current page of menuItems. setupMenu resets it to 0, and the pager methods wrap it within
	 * the page count.
	 */
	private static int menuIndex = -1;
	private static int fontId = -1;
	private static int rowHeight = -1;
	public static int areaWidth = -1;
	private static int areaHeight = -1;
	private static boolean centerItems = false;
	private static boolean centerVertically = false;

	private static String texts[];
	private static String textTable[][];

	/**
	 * Centres each line horizontally in areaWidth and moves down one font height per line.
	 */
	public static void drawLines( Graphics g, String lines[], int y, int areaWidth, int fontId ) {
		for ( int i = 0; i < lines.length; i++ ) {
			final int x = (areaWidth - FontRenderer.getStringWidth( fontId, lines[i] )) >> 1;
			FontRenderer.drawText( g, fontId, lines[i], x, y, 0 );
			y += FontRenderer.getFontHeight( fontId );
		}
	}
	
	private static void sleep( int mS ) {
		try {
			Thread.sleep( 50 );
		} catch ( Exception eSleep ) {
		}
	}

	// messages
	private static boolean messageShown = false;
	private static String messageLines[] = null;
	private static boolean skipFrame = false;
	private static Canvas canvas = null;

    /**
     * Only a 240-pixel width builds a message; any other width turns the message off. texts[10] is
     * broken at spaces into lines that stay under 240 pixels in the surface font. skipFrame is set
     * either way, so beginFrame lets the next frame draw without pausing.
     */
    protected static void buildMessage(int sW)  {
    	if (240 == sW) {
	        String text = texts[10];
	        Font f = GameScreen.surface.getGraphics().getFont();
	        if (f.stringWidth(text) > 240)  {
	            //redo the message
	            Vector v = new Vector();
	            // cStart is the start of the current line, cEnd is the end of the candidate word,
	            // and lastcEnd is the previous word end. The inner loop backs lastcEnd off until
	            // the slice fits.
	            int cStart=0, cEnd=1, lastcEnd = cEnd;
	            while (cStart < cEnd) {
	                if (f.stringWidth(text.substring(cStart, cEnd)) >= 240) {
	                    while (f.stringWidth(text.substring(cStart, lastcEnd)) >= 240)
	                        lastcEnd--; //can't exceed the width
	                    if (text.charAt(lastcEnd) == ' ')
	                        v.addElement(text.substring(cStart, lastcEnd));
	                    else
	                        v.addElement(text.substring(cStart, lastcEnd+1));
	                    cStart = lastcEnd+1;
	                }
	                else if (cEnd == text.length()) {
	                    //the remaining text fits into the width
	                    v.addElement(text.substring(cStart, cEnd));
	                    break;
	                }
	                // Advances to the next space after the current word, or to the text end when
	                // no space is left, so the last word is still measured.
	                lastcEnd = cEnd;
	                cEnd = text.indexOf(' ', cEnd+1);
	                if (cEnd ==-1)
	                    cEnd = text.length();
	            }
	            //reset the text to the new message
	            String[] newText = new String[v.size()];
	            v.copyInto(newText);
	            messageLines = newText;
	        }
	        else 
	            messageLines = new String[] {text};
	        messageShown = true;
    	}
    	else
    		messageShown = false;
    	
        skipFrame = true;
    }
    
    /**
     * Paints a black screen with white lines centred horizontally. Vertical placement is centred
     * on 240 rather than the canvas height; for example, with a 16-pixel font (step 20) and 3
     * lines, the first line sits at (240-60)/2 = 90.
     */
    public static boolean drawMessage(Graphics g) {
        if (messageShown) {
            //black background
            g.setColor(0x000000);
            int w = canvas.getWidth();
            g.fillRect(0, 0, w, canvas.getHeight());
            
             //calculate text positions
            g.setColor(0xffffff);
            int step = g.getFont().getHeight()+4;
            int yPos = (240 - (messageLines.length * step))/2;
            
            for (int i = 0; i< messageLines.length ; i++)   {
                g.drawString(messageLines[i], w/2, yPos, Graphics.HCENTER|Graphics.TOP);
                yPos+=step;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Returns false on the frame right after buildMessage and whenever no message is up.
     * Afterwards, while a message shows, it sleeps 70 ms and returns true, telling the caller the
     * message frame is already on screen.
     */
    public static boolean beginFrame(Canvas canvas) {
        GameUi.canvas = canvas;
        if (skipFrame)  
            skipFrame = false;
        else if (messageShown)   {  // first frame was drawn
            try { Thread.sleep(70); }
            catch (Exception ex)    { }
            return true;
        }
        return false;
    }

	// language picker

	private static Image langImages[] = null;
	private static Image okImage = null;
    /**
     * -1 and -2 are the codes mapKeyCode produces for keys 2 and 8, so up and down also step
     * through languages.
     */
    public static void handleSoftKey(int key)   {
        if (key == -1)
            prevLanguage();
        if (key == -2)
            nextLanguage();
    }
    
	/**
	 * Fills the background, stacks the language images centred on both axes, draws a two-tone band
	 * behind the selected one, and puts the OK image in the bottom-left corner. For example, 3
	 * images 20 pixels high on a 200-pixel screen give a stack of 3*20 + 2*5 = 70, so the first
	 * image starts at y = (200-70)>>1 = 65.
	 */
	public static void drawLanguagePicker( Graphics g, int w, int h ) {
		final int pictureHeight = langImages[0].getHeight();
		final int marginH = 5;
		// The start y is the centring offset for the whole stack, where the first image sits; each
		// later image goes one pictureHeight and margin below the one before.
		int y = (h - ((pictureHeight * FontRenderer.languageCount) + ((FontRenderer.languageCount - 1) * marginH))) >> 1;

		g.setColor( 0x6acb38 );
		g.fillRect( 0, 0, w, h );

		for ( int i = 0; i < FontRenderer.languageCount; i++ ) {
			final int x = (w - langImages[i].getWidth()) >> 1;

			if ( i > 0 ) {
				y += pictureHeight + marginH;
			}

			// The band spans the full width: dark green lines one pixel above the image and
			// frameHeight below that, with a darker fill between them.
			if ( i == FontRenderer.languageIndex ) {
				final int thickness = 2;
				final int frameWidth = thickness + 2;
				final int frameHeight = pictureHeight + frameWidth;
				g.setColor( 0x289828 );
				g.drawLine( 0, y - thickness + 1, w, y - thickness + 1 );
				g.drawLine( 0, y - thickness + 1 + frameHeight, w, y - thickness + 1 + frameHeight );
				g.setColor( 0x127714 );
				g.fillRect( 0, y - thickness + 1 + 1, w, frameHeight - 1 );
			}

			g.drawImage( langImages[i], x, y, 0 );
		}

		g.drawImage( okImage, 1, h - okImage.getHeight() - 1, 0 );
	}
	
	/**
	 * The resource starts with a short byte count followed by that many encoded image bytes. Any
	 * read or decode failure returns null.
	 */
	private static Image loadImage( String path ) {
		Image resultImage = null;

		try {
			final DataInputStream dis = new DataInputStream(GameJlet.instance.getClass().getResourceAsStream( path ));
			final byte imageData[] = new byte[dis.readShort()];
			dis.readFully( imageData );
			dis.close();
			resultImage = Image.createImage( imageData, 0, imageData.length );
		} catch ( Exception eReadImage ) {
		}

		return resultImage;
	}
	
	public static void loadLangImages() {
		langImages = new Image[FontRenderer.languageCount];

		try {
			for ( int i = 0; i < FontRenderer.languageCount; i++ ) {
				// Image names are "/lp__" followed by the language code. The array is indexed like
				// languageCodes, so the picker index matches the language index.
				langImages[i] = loadImage( new StringBuffer().append( "/lp__" ).append( FontRenderer.languageCodes[i] ).toString() );
			}

			okImage = Image.createImage( "/lpok.png" );
		} catch ( Exception eImage ) {
		}
	}
	
	/**
	 * Wraps from the last installed language back to 0; prevLanguage wraps the other way.
	 */
	public static void nextLanguage() {
		FontRenderer.languageIndex++;
		if ( FontRenderer.languageIndex > FontRenderer.languageCount - 1 ) {
			FontRenderer.languageIndex = 0;
		}
	}

	public static void prevLanguage() {
		FontRenderer.languageIndex--;
		if ( FontRenderer.languageIndex < 0 ) {
			FontRenderer.languageIndex = FontRenderer.languageCount - 1;
		}
	}
	
	public static int translateKey( int key ) {
		return mapKeyCode( key, false, false );
	}

	/**
	 * Every key first goes through the cheat checker. A '#' starts collection, and the next three
	 * keys are compared with "64*". The first match turns the marker on; later matches toggle it.
	 * While a message is shown, every key maps to -10000. Otherwise number keys 4, 6, 2, 8 and 5
	 * become -3, -4, -1, -2 and -5. A disabled left soft key (-6) becomes -5, and a disabled right
	 * soft key (-7) becomes -8.
	 */
	public static int mapKeyCode( int key, boolean softkeyLeftEnabled, boolean softkeyRightEnabled ) {
		// cheat code checker
		{
			final char c = (char)key;
			if ( collectingKeys ) {
				keyBuffer.append( c );

				if ( keyBuffer.length() == 3 ) {
					final String bufferString = keyBuffer.toString();

					if (bufferString.equals("64*")) {
						if (!debugVisible)
							debugVisible = true;
						else {
							if (cheatCodeEntered)
								debugVisible = false;
						}
						cheatCodeEntered = true;
						
					}
					keyBuffer.setLength( 0 );
					collectingKeys = false;
				}
			} else {
				if ( c == '#' ) {
					collectingKeys = true;
				}
			}
		}

		if ( messageShown ) {
			return -10000;
		}

		if ( key == Canvas.KEY_NUM4 ) {
			key = -3;
		}
		if ( key == Canvas.KEY_NUM6 ) {
			key = -4;
		}
		if ( key == Canvas.KEY_NUM2 ) {
			key = -1;
		}
		if ( key == Canvas.KEY_NUM8 ) {
			key = -2;
		}
		if ( key == Canvas.KEY_NUM5 ) {
			key = -5;
		}
		if ( key == -6 && !softkeyLeftEnabled ) {
			key = -5;
		}
		if ( key == -7 && !softkeyRightEnabled ) {
			key = -8;
		}

		return key;
	}

	/**
	 * Draws a "C" on a black box in the top-left corner, only after the cheat has been entered and
	 * while the marker is toggled on.
	 */
	public static void drawCheatMarker( Graphics g ) {
		if ( cheatCodeEntered && debugVisible ) {
			final String text = "C";

			g.setColor( 0x000000 );
			g.fillRect( 0, 0, g.getFont().stringWidth( text ), g.getFont().getHeight() );
			g.setColor( 0xffffff );
			g.drawString( text, 0, 0, 0 );
		}
	}
	
	/**
	 * Both the spare value and the scaling compare GameScreen.screenWidth with 240. Scaling uses a
	 * whole percentage: with screenWidth 176 the factor is 17600/240 = 73, so coordinate 100
	 * becomes 73.
	 */
	public static int getSpareHeight() {
		return 240 - GameScreen.screenWidth;
	}
	
	public static int getScaledHeight( int coord ) {
		return (coord * ((GameScreen.screenWidth * 100) / 240)) / 100;
	}

	/**
	 * Same scheme against 320 using GameScreen.screenHeight. With screenHeight 208 the factor is
	 * 65, so 100 becomes 65.
	 */
	public static int getSpareWidth() {
		return 320 - GameScreen.screenHeight;
	}
	
	public static int getScaledWidth( int coord ) {
		return (coord * ((GameScreen.screenHeight * 100) / 320)) / 100;
	}

	/**
	 * Drawn only when there is more than one page. It puts the localized text row 70 plus "  page
	 * / total" on the last row of the menu area, centred in areaWidth, with arrows from cursor
	 * sprite frame 23 on each side.
	 */
	public static void drawMenuPager( Graphics g, int menuX, int menuY, int anchor, int frameOffsetX, int pagerWidth ) {
		if (menuItems.length <= 1)
			return;

		final String pagerString = new StringBuffer().append( getLocalizedText( 70 ) ).append( "  " )
				.append( menuIndex + 1 ).append( " / " ).append( menuItems.length ).toString();
		final int pagerStringWidth = FontRenderer.getStringWidth( GameUi.fontId, pagerString );
		final int pagerX = menuX + ((areaWidth - pagerStringWidth) >> 1);
		final int pagerY = menuY + areaHeight - rowHeight;

		drawFrame( menuX - frameOffsetX, pagerY - 3, FontRenderer.getFontHeight( GameUi.fontId ) + 2, pagerWidth );
		FontRenderer.drawText( g, 2, pagerString, pagerX, pagerY, anchor );
		{
			final int arrowL = pagerX - 4 - 2;
			final int arrowR = pagerX + pagerStringWidth + 2;
			final int arrowH = 7;
			final int arrowFrame = 23;
			final SpriteSheet sheet = ScreenManager.cursorSprites;
			GameScreen.renderer.drawRegion( arrowL, pagerY + 2, 0, 0, 4, arrowH, sheet, arrowFrame ); // left arrow
			GameScreen.renderer.drawRegion( arrowR, pagerY + 2, 4, 0, 8, arrowH, sheet, arrowFrame ); // right arrow
		}
	}

	/**
	 * Pages are fixed-size arrays, and the last page is padded with nulls by setupMenu. Counting
	 * the non-null entries gives that page's real length.
	 */
	private static int countMenuItems() {
		int menuItemsCount = 0;
		for ( int i = 0; i < menuItems[menuIndex].length; i++ ) {
			if ( menuItems[menuIndex][i] != null ) {
				menuItemsCount++;
			}
		}
		return menuItemsCount;
	}

	public static void nextMenuPage() {
		if ( menuIndex + 1 == menuItems.length ) {
			menuIndex = 0;
		} else {
			menuIndex++;
		}
	}

	public static void prevMenuPage() {
		if ( menuIndex == 0 ) {
			menuIndex = menuItems.length - 1;
		} else {
			menuIndex--;
		}
	}

	public static void drawMenu( Graphics g, int x, int y, int color ) {
		drawMenuItems( g, x, y, 0, true );
	}

	// menu

	public static void drawMenuItems( Graphics g, int startX, int startY, int anchor, boolean drawPager ) {
		// The area's last row is left for the pager, so vertical centring works on areaHeight
		// minus one row.
		final int size = countMenuItems();
		final int contentHeight = size * rowHeight;
		final int paddingTop = ((areaHeight - rowHeight - contentHeight)) >> 1;
		final int textPosY = centerVertically ? (startY + paddingTop) : startY;

		for ( int i = 0; i < size; i++ ) {
			// The shift binds after the subtraction, so this is half of the area width left over
			// by the item.
			final int paddingLeft = areaWidth - FontRenderer.getStringWidth( GameUi.fontId, menuItems[menuIndex][i] ) >> 1;
			final int textPosX = centerItems ? (startX + paddingLeft) : startX;
			FontRenderer.drawText( g, GameUi.fontId, menuItems[menuIndex][i], textPosX, textPosY + (i * rowHeight), anchor );
		}

		if ( drawPager ) {
			// pager
			final int pagerWidth = 163;

			drawMenuPager( g, startX, startY, anchor, 15, pagerWidth );
		}
	}

	/**
	 * Splits itemsStr at '|', wraps each item to menuWidth in font 2, and lays the lines into
	 * pages. Each page holds one row fewer than fits the height, leaving room for the pager. For
	 * example, height 120 with 15-pixel rows gives 7 lines per page, and 10 lines make 10/7 + 1 =
	 * 2 pages.
	 */
	public static void setupMenu( String itemsStr, int menuWidth, int menuHeight, int itemsGap, boolean centerMenuItems, boolean centerMenuVertically ) {
		menuIndex = 0;
		fontId = 2;
		rowHeight = FontRenderer.getFontHeight( fontId );
		areaWidth = menuWidth;
		areaHeight = menuHeight;
		centerItems = centerMenuItems;
		centerVertically = centerMenuVertically;

		final int lineWidth = menuWidth;
		final int linesPerPage = (menuHeight / rowHeight) - 1;
		final String menuItemSeparator = "|";

		final String itemStrings[] = splitString( itemsStr, menuItemSeparator.charAt( 0 ) );
		final Vector wrappedLinesVector = new Vector();

		// wrap items into lines
		for ( int i = 0; i < itemStrings.length; i++ ) {
			final String wrappedItems[] = wrapText( itemStrings[i], lineWidth, fontId );
			for ( int j = 0; j < wrappedItems.length; j++ ) {
				wrappedLinesVector.addElement( wrappedItems[j] );
			}
		}

		// build pages
		final int pageCount = (wrappedLinesVector.size() / linesPerPage) + ((wrappedLinesVector.size()
				% linesPerPage) > 0 ? 1 : 0);

		menuItems = new String[pageCount][linesPerPage];

		for ( int i = 0; i < pageCount; i++ ) {
			for ( int j = 0; j < linesPerPage; j++ ) {
				try {
					// Past the last wrapped line, elementAt throws and the catch leaves the slot
					// null. countMenuItems relies on this.
					menuItems[i][j] = (String)wrappedLinesVector.elementAt( j + (i * linesPerPage) );
				} catch ( Exception e ) {
				}
			}
		}

	}

	// other, ungrouped

	public static void drawFrame( int x, int y, int height, int width ) {
		final int frameColor = 0x289828;

		GameScreen.renderer.drawHLine( x, y, x + width, frameColor );
		GameScreen.renderer.drawHLine( x, y + height, x + width, frameColor );

		Painter.fillRect( x, y + 1, width + 1, height - 1, 0x127714 );
	}

	public static void exitGame() {
		GameJlet.instance.notifyDestroyed();
	}

	/**
	 * Does nothing for a null address. Otherwise it shuts the engine down between short pauses,
	 * asks the platform to open the address, ignores any refusal, and ends the application.
	 */
	public static void openUrl( String browserURL ) {
		if (browserURL == null) return;
		// exit app
		sleep(50);
		Engine.shutdown();
		sleep(50);
		try {
			GameJlet.instance.platformRequest( browserURL );
		} catch ( Exception platformRequestEx ) {
		}

		GameJlet.instance.notifyDestroyed();
	}

	// Strings/Texts

	public static String[] wrapText( String text, int width, int fontId ) {
		String wrappedText = "";
		final Vector resultVector = new Vector();
		final String tokens[] = splitString( text, ' ' );
		String testString;

		for ( int i = 0; i < tokens.length; i++ ) {
			if ( !wrappedText.equals( "" ) ) {
				testString = wrappedText + " " + tokens[i];
			} else {
				testString = tokens[i];
			}

			if ( FontRenderer.getStringWidth( fontId, testString ) > width ) {
				if ( !wrappedText.equals( "" ) ) {
					resultVector.addElement( wrappedText );
					wrappedText = "";
					i--;
				} else {
					resultVector.addElement( testString );
				}
			} else {
				wrappedText = testString;
			}
		}

		resultVector.addElement( wrappedText );
		final String resultStrings[] = new String[resultVector.size()];

		for ( int i = 0; i < resultVector.size(); i++ ) {
			resultStrings[i] = (String)resultVector.elementAt( i );
		}

		return resultStrings;
	}

	public static int textWidth( String text ) {
		return FontRenderer.getStringWidth( 2, text );
	}

	public static String getText( int recordIndex ) {
		return textTable[recordIndex][0];
	}

	public static String getTextAt( int recordIndex, int valueIndex ) {
		return textTable[recordIndex][valueIndex];
	}

	/**
	 * The localized variants read rows offset by 241 in the table that loadTexts fills.
	 */
	public static String getLocalizedText( int recordIndex ) {
		return textTable[recordIndex + 241][0];
	}

	public static String getLocalizedTextAt( int recordIndex, int valueIndex ) {
		return textTable[recordIndex + 241][valueIndex];
	}

    /**
     * Creates the record store on the first run with its first four records (options, progress,
     * statistics, saved game), so that the settings record added next gets id 5.
     */
    public static void beginGame() {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore("eGolf", true);
            // Adds empty records until the next id is 5, so the settings record written by
            // saveSettings gets id 5.
            while (rs.getNextRecordID() < 5)
                rs.addRecord(null, 0, 0);
        } catch (Exception e) {
        } finally {
            try { if (rs != null) rs.closeRecordStore(); } catch (Exception e) {}
        }
    }

    /**
     * Appends a new record holding demoMode as a boolean and then languageIndex as an int;
     * loadSettings and resetSettings use the same layout.
     */
    private static void saveSettings() {
        RecordStore rs = null;

        try {
            rs = RecordStore.openRecordStore("eGolf", false);

            ByteArrayOutputStream byteArrayOutputStream;
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream = new ByteArrayOutputStream());
            dataOutputStream.writeBoolean(demoMode);
            dataOutputStream.writeInt(FontRenderer.languageIndex);
            dataOutputStream.flush();

            byte[] bytes = byteArrayOutputStream.toByteArray();
            rs.addRecord(bytes, 0, bytes.length);
            dataOutputStream.close();
            byteArrayOutputStream.close();
        } catch (Exception e) {
        } finally {
            try {
                if (rs != null) {
                    rs.closeRecordStore();
                }
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * Reads the demo flag and language index from record 5. A record store error, including a
     * missing record, writes the current values instead. A short record keeps whatever fields were
     * read before the end.
     */
    public static void loadSettings() {
        RecordStore rs = null;

        try {
            rs = RecordStore.openRecordStore("eGolf", false);

            byte[] bytes = rs.getRecord(5);
            DataInputStream dis = new DataInputStream(new ByteArrayInputStream(bytes));
            try {
            demoMode = dis.readBoolean();
            FontRenderer.languageIndex = dis.readInt();
            }
            catch (java.io.IOException ioex)    {   }
        } catch (RecordStoreNotFoundException je) {
            saveSettings();
        } catch (RecordStoreException je) {
            saveSettings();
        } finally {
            if (rs != null)
                try { rs.closeRecordStore(); } catch (Exception e) {}
        }
    }
    
    /**
     * Overwrites record 5 with demoMode forced to false and the current language index, creating
     * the store if needed.
     */
    public static void resetSettings() {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore("eGolf", true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream daos = new DataOutputStream(baos);
        
            demoMode = false;
            daos.writeBoolean(demoMode);

            daos.writeInt(FontRenderer.languageIndex);

            daos.flush();
            byte[] b = baos.toByteArray();
            rs.setRecord(5, b, 0, b.length);
            baos.reset();

            daos.close();
            baos.close();
         } catch (Exception je) {
         } finally {
            try {
                if (rs != null)
                    rs.closeRecordStore();
            } catch (Exception e) {}
         }
    }

	// Reads the installed languages and the portal/demo settings from /lang
	public static boolean loadLanguages() {
        DataInputStream dis = new DataInputStream(GameJlet.instance.getClass().getResourceAsStream("/lang"));
		try {

			FontRenderer.languageCodes = readStringArray( dis );

			// leave selected only installed languages
			FontRenderer.languageCount = 0;
			DataInputStream textStream = null;

			for ( int i = 0; i < FontRenderer.languageCodes.length; i++ ) {
				try {
					// When the resource is missing, closing the wrapper throws and the code is
					// dropped. Codes that are present move down to the front, so the first
					// languageCount entries are the installed ones.
					textStream = new DataInputStream(GameJlet.instance.getClass().getResourceAsStream( "/text__" + FontRenderer.languageCodes[i] + ".txt" ));
					textStream.close();
					textStream = null;
	                System.gc();
				} catch( Exception e ) {
					FontRenderer.languageCodes[i] = null;
					continue;
				}

				FontRenderer.languageCodes[FontRenderer.languageCount] = FontRenderer.languageCodes[i];
				FontRenderer.languageCount++;
			}

			while( true ) {
                String key = dis.readUTF();
                int keyLen = key.length();
                
                if ("portalURL".equals(key)) {
					String value = dis.readUTF();
                    FontRenderer.extraMenu = resolveUrl(value);
                }
                
                // The "demo" key allocates the per-language address and message arrays. Demo keys
                // that come before it have nowhere to store their values.
                if ("demo".equals(key)) {
                    FontRenderer.languageStrings = new String[FontRenderer.languageCount];
                    FontRenderer.demoMessages = new String[FontRenderer.languageCount];
                    FontRenderer.demoMode = true;

                    String demoVal = GameJlet.instance.getAppProperty( "Demo" );
					if ( demoVal != null && demoVal.length() > 0 ) {
						FontRenderer.demoMode = demoVal.equals( "ON" );
					}
                    
                }
                
                // A key such as "demoURL__de" has exactly two letters after the prefix. The value
                // is read only when those letters match an installed code. resolveUrl may turn the
                // value into null.
                if ((key.startsWith( "demoURL__" )) && (keyLen == "demoURL__".length() +2)) {
                    // the last two letters of the key are the language code
                    for (int i = 0; i < FontRenderer.languageCount; i++) {
                        if (key.startsWith(FontRenderer.languageCodes[i], keyLen-2)) {
                            String value = dis.readUTF();
                            FontRenderer.languageStrings[i] = resolveUrl(value);
                        }
                    }
               } 
                
                if ((key.startsWith( "demoMsg__" )) && (keyLen == "demoMsg__".length() +2)) {
                    // the last two letters of the key are the language code
                    for (int i = 0; i < FontRenderer.languageCount; i++) {
                        if (key.startsWith(FontRenderer.languageCodes[i], keyLen-2)) {
                            String value = dis.readUTF();
                            FontRenderer.demoMessages[i] = value;
                        }
                    }
                }
            }
		} catch( Exception e ) {
			try {
				if (dis != null)
					dis.close();
			} catch( Exception eStreamClose1 ) {
			}

			boolean loadedForFirstTime = false;
			if ( FontRenderer.languageIndex < 0 ) {
				// Picks the first installed code that the device locale starts with, and falls
				// back to 0. For example, with codes ["en","de"], a locale of "de-DE" selects
				// index 1.
				final String locale = System.getProperty( "microedition.locale" );
				if ( locale == null ) {
					FontRenderer.languageIndex = 0;
				} else {
					FontRenderer.languageIndex = 0;
					while( FontRenderer.languageIndex < FontRenderer.languageCount && !locale.startsWith( FontRenderer.languageCodes[FontRenderer.languageIndex] ) ) {
						FontRenderer.languageIndex++;
					}
					if ( FontRenderer.languageIndex >= FontRenderer.languageCount ) {
						FontRenderer.languageIndex = 0;
					}
				}
				loadedForFirstTime = true;
			}

			return loadedForFirstTime;
		} 
        finally {
			try {
				if (dis != null)
					dis.close();
			} catch( Exception eStreamClose2 ) {
			}
		}
	}
    
	/**
	 * Values without the "jad:" prefix are returned as they are. "jad:K" returns application
	 * property K. "jad:K|V" returns V + "&url=" + the encoded property when that fits in 128
	 * characters, and otherwise the raw property. A missing property gives null.
	 */
	private static String resolveUrl( String url ) {
		if ( !url.startsWith( "jad:" ) ) {
			return url;
		}

		url = url.substring( 4 );

		final int idx = url.lastIndexOf( '|' );
		final boolean b = idx != -1;
		if ( b && url.substring( idx + 1 ).trim().length() != 0 ) {
			final String key = url.substring( 0, idx );
			final String value = url.substring( idx + 1 );
			final String result = GameJlet.instance.getAppProperty( key );
			if ( result == null ) {
				return null;
			}

			url = new StringBuffer().append( value ).append( "&url=" ).append( urlEncode( result ) ).toString();

			if ( url.length() > 128 ) {
				return result;
			}

			return url;
		} else {
			final String key = b ? url.substring( 0, idx ) : url;
			final String result = GameJlet.instance.getAppProperty( key );
			return result;
		}
	}

	/**
	 * Keeps letters, digits, '-', '_' and '.', turns spaces into '+', and writes other characters
	 * as '%' plus their uppercase hex value; for example, '/' becomes "%2F".
	 */
	private static String urlEncode( String text ) {
		final StringBuffer resultStringBuffer = new StringBuffer();

		for ( int i = 0; i < text.length(); i++ ) {
			final char c = text.charAt( i );
			if ( (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') ) {
				resultStringBuffer.append( c );
			} else if ( c == ' ' ) {
				resultStringBuffer.append( "+" );
			} else if ( c == '-' || c == '_' || c == '.' ) {
				resultStringBuffer.append( c );
			} else {
				resultStringBuffer.append( "%" );
				resultStringBuffer.append( Integer.toHexString( c ).toUpperCase() );
			}
		}

		return resultStringBuffer.toString();
	}

	public static String getString( int recordIndex ) {
		return texts[recordIndex];
	}

	/**
	 * A short count followed by that many UTF strings; /lang and the text files both start with
	 * this layout.
	 */
	private static final String[] readStringArray( DataInputStream dis ) throws IOException {
		final int stringsCount = dis.readShort();
		final String stringArray[] = new String[stringsCount];

		for ( int i = 0; i < stringsCount; i++ ) {
			stringArray[i] = dis.readUTF();
		}

		return stringArray;
	}
	
	// Util stuff
	public static String[] splitString( String text, char splitter ) {
		String currentToken = "";
		final Vector result = new Vector();
		for ( int i = 0; i < text.length(); i++ ) {
			if ( text.charAt( i ) == splitter ) {
				result.addElement( currentToken );
				currentToken = "";
			} else {
				currentToken = new StringBuffer().append( currentToken ).append( text.charAt( i ) ).toString();
			}
		}
		result.addElement( currentToken );
		final String tokens[] = new String[result.size()];
		result.copyInto( tokens );
		return tokens;
	}

	// Texts

	public static void loadTexts( int languageIndex ) {
		DataInputStream dis = null;

		try {
				dis = new DataInputStream(GameJlet.instance.getClass()
						.getResourceAsStream( "/text__" + FontRenderer.languageCodes[languageIndex] + ".txt" ));
	
				texts = GameUi.readStringArray( dis );
	
				final int tableRows = dis.readShort();
				GameUi.textTable = new String[tableRows][];
	
				for ( int i = 0; i < tableRows; i++ ) {
					String cellValues[] = null;
					int columnCount = 1;
	
					switch( i ) {
					case 134:
					case 259:
					case 266:
						columnCount = 2;
						break;
					case 166:
					case 168:
					case 186:
					case 260:
						columnCount = 3;
						break;
					case 185:
					case 310:
						columnCount = 4;
						break;
					case 258:
						columnCount = 6;
						break;
					default:
						columnCount = 1;
						break;
					}
	
					if ( columnCount > 1 ) {
						final String valuesString = dis.readUTF();
						cellValues = GameUi.splitString( valuesString, ',' );
						for ( int j = 0; j < cellValues.length; j++ ) {
							cellValues[j] = cellValues[j].trim();
						}
					} else {
						cellValues = new String[1];
						cellValues[0] = dis.readUTF();
					}
	
					GameUi.textTable[i] = cellValues;
				}
		} catch ( Exception loadTextsException ) {
			if ( dis != null ) {
				try {
					dis.close();
					dis = null;
				} catch ( Exception eStreamClose ) {
				}
			}
	
		} finally {
			if ( dis != null ) {
				try {
					dis.close();
					dis = null;
				} catch ( Exception eStreamClose ) {
				}
			}
		}
	}
}
