/*
 * Runs the game as a full-screen canvas: the constructor builds the subsystems, loads settings,
 * creates an offscreen buffer and enters a starting menu state. The first paint starts a thread
 * that executes run, and each pass of run sleeps, refreshes and hands itself to
 * display.invokeLater to request the next pass. onPaint draws either through uiManager or
 * gameLogic, chosen by screenState, into the offscreen buffer and then copies it to the screen.
 * The state numbers screenState, menuState and playState select the renderer, the key mapping in
 * onKeyPressed and the panels built by setMenuState and setPlayState, and every state setter
 * resets frameCount. onHide and onShow suspend and resume drawing, frame counting and sound.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameScreen extends org.welrerio.msp.lcdui.Screen implements Runnable
{

    /**
     * Order matters here: setPlayState(100) runs before gameLogic exists, which works because
     * state 100 takes no branch that touches gameLogic. The final setMenuState call must follow
     * the creation of gameLogic and uiManager, since state 1470 calls gameLogic.loadCourse and
     * uiManager.loadOptions.
     */
    public GameScreen()
    {
        renderer = new Painter();
        new Preloader();
        audioManager = new SoundPlayer();
        sceneManager = new SceneManager();
        setFullScreenMode(true);
        frameCount = 0;
        screenWidth = getWidth();
        screenHeight = getHeight();
        frameCounter = 0;
        lastSampleTime = System.currentTimeMillis();
        GameState.sceneIndex = 0;
        setPlayState(100);
        clipRight = screenWidth;
        clipBottom = screenHeight;
        // The offscreen buffer matches the screen size read just above; onPaint rebuilds it
        // whenever the height changes.
        offscreenImage = Image.createImage(screenWidth, screenHeight);
        offscreenGraphics = offscreenImage.getGraphics();
        renderer.width = screenWidth;
        renderer.screenHeight = screenHeight;
        GameUi.beginGame();
        GameUi.loadSettings();
        gameLogic = new GameState(this);
        uiManager = new Config(this);
        System.gc();
        setScreenState(100);
        // With demo mode on and more than one language the start state is 1480, which loads the
        // language images; otherwise it is 1470, which loads course, options, sound, languages and
        // texts.
        if(GameUi.demoMode && FontRenderer.languageCount > 1)
            setMenuState(1480);
        else
            setMenuState(1470);
    }

    /**
     * Redirects the paint context to the offscreen Graphics, renders the current screen into it
     * and at the end copies the buffer to the real Graphics kept in screenGraphics. Any exception
     * is swallowed and skips the rest of the frame, including that copy.
     */
    protected final void onPaint(org.welrerio.msp.lcdui.PaintContext context)
    {
        try
        {
            int height = getHeight();
            // Only the height is compared; the width stays as read in the constructor. A new
            // height updates the clip, the renderer, ScreenManager and the buffer together.
            if(height != screenHeight)
            {
                screenHeight = height;
                clipBottom = height;
                renderer.screenHeight = height;
                ScreenManager.screenHeight = height;
                offscreenImage = Image.createImage(screenWidth, screenHeight);
                offscreenGraphics = offscreenImage.getGraphics();
            }
            screenGraphics = context.getGraphics();
            context.setGraphics(offscreenGraphics);
            if(surface == null)
            {
                // first paint starts the game loop
                surface = context;
                (new Thread(this)).start();
                System.gc();
                // The first paint returns before the copy at the end, so it draws nothing itself.
                return;
            }
            // While suspended by onHide no frame is rendered; only the existing buffer contents
            // are copied to the screen.
            if(!suspended)
            {
                // gameActive is false whenever beginFrame returns true, and frame counting and the
                // marker below happen only while it is true.
                if(GameUi.beginFrame(getCanvas()))
                    gameActive = false;
                else
                    gameActive = true;
                // screenState 100 draws through uiManager and 200 through gameLogic; any other
                // value renders nothing new into the buffer.
                if(screenState == 100)
                    uiManager.render();
                if(screenState == 200)
                    gameLogic.render();
                if(gameActive)
                {
                    long elapsed = 0L;
                    frameCounter++;
                    // Over each window longer than one second, the rate is frames times 1000
                    // divided by the elapsed milliseconds, so 30 frames over 1200 ms gives 25; the
                    // counter and the window start then restart.
                    if((elapsed = (currentTime = System.currentTimeMillis()) - lastSampleTime) > 1000L)
                    {
                        framesPerSecond = (frameCounter * 1000) / elapsed;
                        lastSampleTime = System.currentTimeMillis();
                        frameCounter = 0;
                    }
                    // Drawn through the paint context stored on the first paint rather than the
                    // one passed to this call.
                    GameUi.drawCheatMarker(surface.getGraphics());
                }
            }
            screenGraphics.drawImage(offscreenImage, 0, 0, 0);
        }
        catch(Exception exception) { }
    }
    
    /**
     * One pass of the game loop: timer and sound checks, a sleep, a refresh, then the next pass is
     * requested by handing this object to display.invokeLater. An exception thrown before that
     * call is swallowed and no next pass is requested from this pass.
     */
    public final void run()
    {
        try
        {
            // When beginFrame reports true the pass only refreshes and reschedules, skipping the
            // timers, the sleep, frame counting and the pending URL.
            if(GameUi.beginFrame(getCanvas()))
            {
                refresh();
                display.invokeLater(this);
                return;
            }
            // The deadline fires once: it is set back to Long.MAX_VALUE, the value meaning no
            // deadline, and sound resumes only when onHide has not requested a pause.
            if(timerPending && !pauseRequested && System.currentTimeMillis() > timeoutDeadline)
            {
                timeoutDeadline = Long.MAX_VALUE;
                SoundPlayer.resume();
                timerPending = false;
            }
            // pendingCleanup is set by the first key press after onShow, so sound resumes on the
            // next pass after that key.
            if(pendingCleanup)
            {
                SoundPlayer.resume();
                pendingCleanup = false;
            }
            // playStateChanged is set by setPlayState, so frameCount restarts here as well as
            // inside setPlayState.
            if(playStateChanged)
            {
                frameCount = 0;
                playStateChanged = false;
            }
            try
            {
                // Config.frameDelayMs sets the pace of the loop; an interrupted sleep is ignored
                // and the pass continues.
                Thread.sleep(Config.frameDelayMs);
            }
            catch(Exception exception) { }
            refresh();
            display.invokeLater(this);
            // frameCount advances only while not suspended, so it stands still while the screen is
            // hidden.
            if(!suspended)
                frameCount++;
            // The URL is opened after the next pass is requested, and both pendingReset and the
            // GameJlet flag are cleared so it is opened once.
            if(pendingReset)
            {
                pendingReset = false;
                GameUi.openUrl(FontRenderer.pendingUrl);
                GameJlet.instance.urlPending = false;
            }
        }
        catch(Exception exception) { }
    }
    
    /**
     * Clamps the rectangle to the screen: a negative left or top becomes 0 and a right or bottom
     * past the edge is cut to screenWidth or screenHeight. On a 240 by 320 screen, setClip(-5, 10,
     * 300, 400) stores 0, 10, 240, 320. Values are not reordered, so a right below left is stored
     * as given.
     */
    static void setClip(int left, int top, int right, int bottom)
    {
        if(left < 0)
            left = 0;
        if(top < 0)
            top = 0;
        if(right > screenWidth)
            right = screenWidth;
        if(bottom > screenHeight)
            bottom = screenHeight;
        clipLeft = left;
        clipTop = top;
        clipRight = right;
        clipBottom = bottom;
    }

    /**
     * Translates the raw key for the current screen and state, stores it in lastKey for the rest
     * of the game to read and always returns false.
     */
    protected final boolean onKeyPressed(int type, int key)
    {
        // keyToggle is set by onShow; the first key after showing asks run, through
        // pendingCleanup, to resume sound.
        if(keyToggle)
        {
            keyToggle = false;
            pendingCleanup = true;
        }
        // On screen 100 only menu state 510 uses mapKeyCode, with both flags true; every other
        // menu state uses translateKey.
        if(screenState == 100)
            switch(menuState)
            {
            default:
                key = GameUi.translateKey(key);
                break;

            case 510:
                key = GameUi.mapKeyCode(key, true, true);
                break;
            }
        // On screen 200 the play states 400, 500, 1400 and 1500 use mapKeyCode with the second
        // flag false; every other play state uses translateKey.
        if(screenState == 200)
            switch(playState)
            {
            default:
                key = GameUi.translateKey(key);
                break;

            case 400:
            case 500:
            case 1400:
            case 1500:
                key = GameUi.mapKeyCode(key, true, false);
                break;
            }

        
        lastKey = key;
        // Yields after the store so other threads get a chance to run and see the new lastKey.
        Thread.yield();
        // Each arrival of key value 48 flips resumePending.
        if(key == 48)
            if(resumePending)
                resumePending = false;
            else
                resumePending = true;
        return false;
    }

    /**
     * Sets the same -1000 value that onHide writes; the next key stored by onKeyPressed replaces
     * it.
     */
    public static void clearLastKey()
    {
        lastKey = -1000;
    }


    /**
     * Builds one string of ten texts, with two '|' characters between each pair, and passes it to
     * GameUi.setupMenu with the layout 135, 75, 2 and both flags true. Used by play state 2700 and
     * menu state 2100.
     */
    private static void showHelpPanel()
    {
        String s = MathUtil.getString("str4_2") + '|' + '|' + MathUtil.getString("str4_1") + '|' + '|' + MathUtil.getString("str2_1") + '|' + '|' + MathUtil.getString("str2_9") + '|' + '|' + MathUtil.getString("str2_2") + '|' + '|' + MathUtil.getString("str2_3") + '|' + '|' + MathUtil.getString("str2_4") + '|' + '|' + MathUtil.getString("str2_5") + '|' + '|' + MathUtil.getString("str2_6") + '|' + '|' + MathUtil.getString("str2_10");
        GameUi.setupMenu(s, 135, 75, 2, true, true);
    }

    /**
     * Same layout as showHelpPanel with five texts; used by play state 2800 and menu state 2200.
     */
    private static void showTipsPanel()
    {
        String s = MathUtil.getString("str3_1") + '|' + '|' + MathUtil.getString("str3_2") + '|' + '|' + MathUtil.getString("str3_3") + '|' + '|' + MathUtil.getString("str3_4") + '|' + '|' + MathUtil.getString("str3_5");
        GameUi.setupMenu(s, 135, 75, 2, true, true);
    }

    /**
     * Runs the entry actions for the new state and stores it. Every call marks playStateChanged,
     * clears lastKey to 0 and resets frameCount, so a key pressed in the old state does not carry
     * over.
     */
    public final void setPlayState(int state)
    {
        // States 400 and 1400 zero the stage timer, which needs gameLogic, so they cannot be
        // entered before the constructor creates it.
        switch(state)
        {
        case 400:
        case 1400:
            gameLogic.stage.timer = 0;
            break;

        case 2700:
            showHelpPanel();
            break;

        case 2800:
            showTipsPanel();
            break;
        default:
        	break;
        }
        playStateChanged = true;
        lastKey = 0;
        playState = state;
        // State 1400 has two paths: the first entry after startup or after state 2400 only sets
        // resultPending, and each later entry resets position, hole and strokes, prepares the hole
        // and, if no shot is ready, sets a new distanceLeft.
        if(state == 1400)
            if(resultPending)
            {
                GameState.x = 0;
                GameState.y = 0;
                GameState.z = 0;
                GameState.holeIndex = 0;
                GameState.strokes = 0;
                gameLogic.prepareHole();
                // previousDistance is read after prepareHole, so the bands below use the value
                // that prepareHole leaves.
                int previousDistance = GameState.distanceLeft;
                if(!GameState.shotReady)
                {
                    int distance = MathUtil.computeDistance(GameState.clubDistance,GameState.windStrength);
                    if(!GameState.useRandomPower)
                    {
                        // The new distance is a percentage of the computed distance, chosen by
                        // band: under 40 takes 10%, 40 to 99 takes 15%, 100 to 199 takes 18%, and
                        // 200 or more takes 24%. For example, 150 remaining with a distance of 200
                        // gives 200 * 18 / 100 = 36.
                        if(previousDistance < 40)
                            GameState.distanceLeft = (distance * 10) / 100;
                        else
                        if(previousDistance < 100 && previousDistance >= 40)
                            GameState.distanceLeft = (distance * 15) / 100;
                        else
                        if(previousDistance >= 100 && previousDistance < 200)
                            GameState.distanceLeft = (distance * 18) / 100;
                        else
                        if(previousDistance >= 200)
                            GameState.distanceLeft = (distance * 24) / 100;
                    } else
                    {                    
                        // In random mode the distance is 100 plus ten times one randomInt(10) draw
                        // plus a second draw, so draws of 3 and 7 give 137.
                        GameState.distanceLeft = 100 + (MathUtil.randomInt(10) * 10) + MathUtil.randomInt(10);
                    }
                    // Once shotReady is true, later entries into 1400 keep the current
                    // distanceLeft.
                    GameState.shotReady = true;
                }
            } else
            {
                resultPending = true;
            }
        else
        if(state == 500 || state == 1500)
        {
            // States 500 and 1500 narrow the clip to the rectangle from (45, 247) to (205, 297),
            // clamped to the screen by setClip.
            setClip(45, 247, 205, 297);
        } else
        if(state == 2400)
        {
            // Entering 2400 loads images and cursor sprites and clears resultPending, so the next
            // entry into 1400 takes the first-entry path.
            gameLogic.stage.imageLoader.loadImages("gameui/3_", 10);
            ScreenManager.cursorSprites.load("menu2", 24);
            resultPending = false;
        }
        frameCount = 0;
    }

    /**
     * Switches between screen 100, drawn by uiManager, and 200, drawn by gameLogic; resetting
     * frameCount restarts timing for the new screen.
     */
    public static void setScreenState(int state)
    {
        frameCount = 0;
        screenState = state;
    }

    /**
     * menuState and frameCount are set before the switch, so an unknown state is still recorded
     * but does nothing else. Most cases build a text panel for GameUi.setupMenu, with pairs of '|'
     * characters between entries.
     */
    public final void setMenuState(int state)
    {
        frameCount = 0;
        menuState = state;
        String text = "";
        switch(state)
        {
        default:
            return;

        case 1450: 
            GameUi.setupMenu(GameUi.getString(12), 135, 75, 2, true, true);
            return;

        // Menu state 100 only sets the scene number.
        case 100:
            GameState.sceneNumber = 7;
            return;

        case 1490: 
            GameUi.setupMenu(GameUi.getString(5), 135, 75, 2, true, true);
            return;

        case 1495: 
            // The demo message is picked by the current languageIndex.
            GameUi.setupMenu(FontRenderer.demoMessages[FontRenderer.languageIndex], 135, 75, 2, true, true);
            return;

        case 1480: 
            GameUi.loadLangImages();
            return;

        case 2100: 
            showHelpPanel();
            return;

        case 2200: 
            showTipsPanel();
            return;

        case 510:
            text = GameUi.getText(178);
            GameUi.setupMenu(text, 140, 180, 2, true, true);
            return;

        case 500:
        {
        	String summary = "";
            // Game types 1 and 2 use text ids 36 to 43 for the skill, golfer, club and ball lines;
            // any other type uses ids 44 to 51 with the same golfer, club and ball values.
            if(Config.gameType == 1 || Config.gameType == 2)
            {
                // Type 2 shows the selected cup; type 1 shows the wind option, where any value
                // other than 0, 1 or 2 is shown as text 24.
                if(Config.gameType == 2)
                {
                    summary = summary + (GameUi.getText(34) + ' ');
                    int cupText = -1;
                    // Cup indexes 0 to 7 map to text ids. For any other index, cupText stays -1
                    // and getText(-1) is called.
                    switch(Config.selectedCup)
                    {
                    case 0:
                        cupText = 152;
                        break;

                    case 1:
                        cupText = 153;
                        break;

                    case 2:
                        cupText = 142;
                        break;

                    case 3:
                        cupText = 143;
                        break;

                    case 4:
                        cupText = 144;
                        break;

                    case 5:
                        cupText = 145;
                        break;

                    case 6:
                        cupText = 146;
                        break;

                    case 7:
                        cupText = 147;
                        break;

                    default:
                        break;
                    }
                    summary = summary + GameUi.getText(cupText);
                } else
                {
                	summary = summary + (GameUi.getText(35) + ' ');
                    if(Config.windOption == 0)
                        summary = summary + GameUi.getLocalizedText(31);
                    else
                    if(Config.windOption == 1)
                        summary = summary + GameUi.getLocalizedText(32);
                    else
                    if(Config.windOption == 2)
                        summary = summary + GameUi.getLocalizedText(33);
                    else
                        summary = summary + GameUi.getLocalizedText(24);
                }
                summary = summary + ("||" + GameUi.getText(36) + ' ');
                // A skill level outside 0 to 3 adds only the label.
                if(GameState.skillLevel == 0)
                    summary = summary + GameUi.getText(37);
                else
                if(GameState.skillLevel == 1)
                    summary = summary + GameUi.getText(38);
                else
                if(GameState.skillLevel == 2)
                    summary = summary + GameUi.getText(39);
                else
                if(GameState.skillLevel == 3)
                    summary = summary + GameUi.getText(40);
                summary = summary + ("||" + GameUi.getText(41) + ' ');
                // Any golfer other than 0 or 1 shows text 71.
                if(Config.chosenGolfer == 0)
                    summary = summary + GameUi.getLocalizedText(55);
                else
                if(Config.chosenGolfer == 1)
                    summary = summary + GameUi.getLocalizedText(56);
                else
                    summary = summary + GameUi.getLocalizedText(71);
                summary = summary + ("||" + GameUi.getText(42) + ' ');
                // Club and ball values outside 0 to 5 add nothing after their label; both lists
                // use the same texts.
                if(Config.chosenClub == 0)
                    summary = summary + GameUi.getLocalizedText(72);
                else
                if(Config.chosenClub == 1)
                    summary = summary + GameUi.getLocalizedText(73);
                else
                if(Config.chosenClub == 2)
                    summary = summary + GameUi.getLocalizedText(74);
                else
                if(Config.chosenClub == 3)
                    summary = summary + GameUi.getLocalizedText(75);
                else
                if(Config.chosenClub == 4)
                    summary = summary + GameUi.getLocalizedText(28);
                else
                if(Config.chosenClub == 5)
                    summary = summary + GameUi.getLocalizedText(76);
                summary = summary + ("||" + GameUi.getText(43) + ' ');
                if(Config.chosenBall == 0)
                    summary = summary + GameUi.getLocalizedText(72);
                else
                if(Config.chosenBall == 1)
                    summary = summary + GameUi.getLocalizedText(73);
                else
                if(Config.chosenBall == 2)
                    summary = summary + GameUi.getLocalizedText(74);
                else
                if(Config.chosenBall == 3)
                    summary = summary + GameUi.getLocalizedText(75);
                else
                if(Config.chosenBall == 4)
                    summary = summary + GameUi.getLocalizedText(28);
                else
                if(Config.chosenBall == 5)
                    summary = summary + GameUi.getLocalizedText(76);
            } else
            {
            	summary = summary + (GameUi.getText(44) + ' ');
                if(GameState.skillLevel == 0)
                    summary = summary + GameUi.getText(45);
                else
                if(GameState.skillLevel == 1)
                    summary = summary + GameUi.getText(46);
                else
                if(GameState.skillLevel == 2)
                    summary = summary + GameUi.getText(47);
                else
                if(GameState.skillLevel == 3)
                    summary = summary + GameUi.getText(48);
                summary = summary + ("||" + GameUi.getText(49) + ' ');
                if(Config.chosenGolfer == 0)
                    summary = summary + GameUi.getLocalizedText(55);
                else
                if(Config.chosenGolfer == 1)
                    summary = summary + GameUi.getLocalizedText(56);
                else
                    summary = summary + GameUi.getLocalizedText(71);
                summary = summary + ("||" + GameUi.getText(50) + ' ');
                if(Config.chosenClub == 0)
                    summary = summary + GameUi.getLocalizedText(72);
                else
                if(Config.chosenClub == 1)
                    summary = summary + GameUi.getLocalizedText(73);
                else
                if(Config.chosenClub == 2)
                    summary = summary + GameUi.getLocalizedText(74);
                else
                if(Config.chosenClub == 3)
                    summary = summary + GameUi.getLocalizedText(75);
                else
                if(Config.chosenClub == 4)
                    summary = summary + GameUi.getLocalizedText(28);
                else
                if(Config.chosenClub == 5)
                    summary = summary + GameUi.getLocalizedText(76);
                summary = summary + ("||" + GameUi.getText(51) + ' ');
                if(Config.chosenBall == 0)
                    summary = summary + GameUi.getLocalizedText(72);
                else
                if(Config.chosenBall == 1)
                    summary = summary + GameUi.getLocalizedText(73);
                else
                if(Config.chosenBall == 2)
                    summary = summary + GameUi.getLocalizedText(74);
                else
                if(Config.chosenBall == 3)
                    summary = summary + GameUi.getLocalizedText(75);
                else
                if(Config.chosenBall == 4)
                    summary = summary + GameUi.getLocalizedText(28);
                else
                if(Config.chosenBall == 5)
                    summary = summary + GameUi.getLocalizedText(76);
            }
            // The summary uses the layout 140, 180, 2 with both flags false.
            GameUi.setupMenu(summary, 140, 180, 2, false, false);
            return;
        }

        case 900: 
        	String prompt = "";
        	// The prompt starts with texts 172 and 173; Config.options[1] values 1, 2 and 3 then
        	// add texts 193, 195 and 194 in that order, and any other value adds nothing.
        	prompt = prompt + (GameUi.getText(172) + ' ' + GameUi.getText(173) + ':' + '|' + '|');
            switch(Config.options[1])
            {
            case 1:
                prompt = prompt + GameUi.getText(193);
                break;
            case 2:
                prompt = prompt + GameUi.getText(195);
                break;
            case 3:
                prompt = prompt + GameUi.getText(194);
                break;
            default:
                break;
            }
            prompt = prompt + ("||" + GameUi.getText(174));
            GameUi.setupMenu(prompt, 135, 75, 2, true, true);
            return;

        case 1460: 
            // The DEMO prefix is set before the version line is appended, and the version comes
            // from the MIDlet-Version application property.
            if(FontRenderer.demoMode)
                text = "DEMO ";
           text = text + GameUi.getLocalizedText(78) + ' ' + GameJlet.instance.getAppProperty("MIDlet-Version") + "||" + GameUi.getLocalizedText(77);
            GameUi.setupMenu(text, 135, 75, 2, true, true);
            return;

        case 1470: 
            gameLogic.loadCourse();
            uiManager.loadOptions();
            // languageIndex is clamped before the texts load: with 3 languages a saved index of 5
            // becomes 0.
            if(FontRenderer.languageIndex > FontRenderer.languageCount - 1)
                FontRenderer.languageIndex = 0;
            SoundPlayer.load();
            GameUi.loadLanguages();
            GameUi.loadTexts(FontRenderer.languageIndex);
            FontRenderer.launchClass(GameJlet.instance.getClass());
            GameUi.setupMenu(GameUi.getString(9), 135, 75, 2, true, true);
            return;

        case 1900: 
        {
        	String stats = "";
        	// Gained points are shown with a leading plus, the total without.
        	stats = stats + (GameUi.getText(52) + ": +" + GameState.pointsGained + ' ' + GameUi.getText(136) + '|' + '|');
            stats = stats + (GameUi.getText(53) + ": " + GameState.pointsTotal + ' ' + GameUi.getText(136) + '|' + '|');
            stats = stats + (GameUi.getText(54) + '|' + '|');
            String rating = "";
            // A rating outside 0 to 4 leaves the rating text empty.
            if(GameState.roundRating == 0)
                rating = GameUi.getText(56);
            else
            if(GameState.roundRating == 1)
                rating = GameUi.getText(57);
            else
            if(GameState.roundRating == 2)
                rating = GameUi.getText(58);
            else
            if(GameState.roundRating == 3)
                rating = GameUi.getText(59);
            else
            if(GameState.roundRating == 4)
                rating = GameUi.getText(60);
            stats = stats + (GameUi.getText(55) + ": " + rating + '|' + '|');
            // The drive is kept in tenths, so 1234 shows as 123.4m.
            int longestDrive = GameState.longestDriveTenths / 10;
            stats = stats + (GameUi.getText(70) + ": " + longestDrive + "." + GameState.longestDriveTenths % 10 + "m" + '|' + '|');
            // The putt is converted from tenths of yards to tenths of metres first: 150 becomes
            // 137 and shows as 13.7m.
            int longestPutt = yardsToMeters(GameState.distanceTenthYards);
            int puttMeters = longestPutt / 10;
            int puttTenths = longestPutt % 10;
            stats = stats + (GameUi.getText(71) + ": " + puttMeters + "." + puttTenths + "m" + '|' + '|');
            int fairwayPercent = 0;
            // Zero attempts leave the percentage at 0 instead of dividing by zero; 7 successes of
            // 10 attempts give 70.
            if(GameState.attemptCount != 0)
                fairwayPercent = (GameState.successCount * 100) / GameState.attemptCount;
            stats = stats + (GameUi.getText(72) + ": " + fairwayPercent + '|' + '|');
            // scores are stored as unsigned bytes and shown offset by 72
            int bestRound1 = ((GameState.roundScore1 + 256) % 256) - 72;
            stats = stats + (GameUi.getText(73) + ": " + bestRound1 + '|' + '|');
            // Adding 256 before the modulo maps a negative stored value into 0 to 255: a stored 75
            // shows as 3, and a stored -2 becomes 254 and shows as 182.
            int bestRound2 = ((GameState.roundScore2 + 256) % 256) - 72;
            stats = stats + (GameUi.getText(74) + ": " + bestRound2 + '|' + '|');
            int bestRound3 = ((GameState.roundScore3 + 256) % 256) - 72;
            stats = stats + (GameUi.getText(75) + ": " + bestRound3 + '|' + '|');
            int bestRound4 = ((GameState.roundScore4 + 256) % 256) - 72;
            stats = stats + (GameUi.getText(76) + ": " + bestRound4 + '|' + '|');
            stats = stats + (GameUi.getText(77) + ": " + GameState.holeInOneCount + ' ' + GameUi.getText(78) + '|' + '|');
            stats = stats + (GameUi.getText(79) + ": " + GameState.albatrossCount + ' ' + GameUi.getText(78) + '|' + '|');
            stats = stats + (GameUi.getText(81) + ": " + GameState.eagleCount + ' ' + GameUi.getText(78) + '|' + '|');
            stats = stats + (GameUi.getText(83) + ": " + GameState.birdieCount + ' ' + GameUi.getText(78) + '|' + '|');
            stats = stats + (GameUi.getText(85) + ": " + GameState.parCount + ' ' + GameUi.getText(78) + '|' + '|');
            stats = stats + (GameUi.getText(87) + ": " + '|' + '|');
            stats = stats + (GameUi.getText(88) + ": " + GameState.fairwayCount + ' ' + GameUi.getText(78) + '|' + '|');
            stats = stats + (GameUi.getText(90) + ": " + GameState.roughCount + ' ' + GameUi.getText(78) + '|' + '|');
            stats = stats + (GameUi.getText(92) + ": " + GameState.bunkerCount + ' ' + GameUi.getText(78) + '|' + '|');
            stats = stats + (GameUi.getText(94) + ": " + GameState.waterCount + ' ' + GameUi.getText(78));
            // The stats panel uses the layout 180, 125, 2 with both flags false.
            GameUi.setupMenu(stats, 180, 125, 2, false, false);
            return;
        }

        case 1700: 
            // Menu state 1700 drops the reference held in ScreenManager.logoImage.
            ScreenManager.logoImage = null;
            return;
        }
    }

    /**
     * Pauses the game when the screen is hidden. Play states 400, 300, 1400, 2300, 500 and 1500
     * are sent to 2400, with the old state saved in GameState.prevPlayState and the menu cursor
     * reset to 0.
     */
    protected final void onHide()
    {
        pauseRequested = true;
        if(playState == 400 || playState == 300 || playState == 1400 || playState == 2300 || playState == 500 || playState == 1500)
        {
            GameState.menuCursor = 0;
            GameState.prevPlayState = playState;
            setPlayState(2400);
            // lastKey is set after setPlayState, which would otherwise leave it at 0.
            lastKey = -1000;
        }
        // suspended stops rendering in onPaint and frame counting in run; pauseRequested and the
        // cleared deadline keep run's timer branch from resuming sound.
        suspended = true;
        timeoutDeadline = Long.MAX_VALUE;
        // Sound is paused only when Config.soundOn is 1.
        if(Config.soundOn == 1)
            SoundPlayer.pause();
    }

    /**
     * Copies the last buffered frame to the screen at once, then lets onPaint render again.
     * keyToggle makes the first key press afterwards request a sound resume through run.
     */
    protected final void onShow()
    {
        keyToggle = true;
        if(screenGraphics != null && offscreenImage != null)
            screenGraphics.drawImage(offscreenImage, 0, 0, 0);
        suspended = false;
    }

    /**
     * Multiplies by 0.9144 and truncates toward zero, so 10 gives 9; the caller here passes tenths
     * of yards and gets tenths of metres back.
     */
    public static int yardsToMeters(int yards)
    {
        return (int)(0.9144D * yards);
    }

    /**
     * Only the new height is passed on to GameUi.buildMessage.
     */
    protected final void onSizeChanged(int width, int height)
    {
        GameUi.buildMessage(height);
    }
    
    /**
     * Set from the first paint context; while it is null, onPaint treats the paint as the first
     * one and starts the loop thread.
     */
    public static org.welrerio.msp.lcdui.PaintContext surface;
    public static Painter renderer;
    public static SoundPlayer audioManager;
    public static SceneManager sceneManager;
    public static Profile profile = new Profile();
    public static GameState gameLogic;
    public static Config uiManager;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Selects the renderer in onPaint and the key mapping in onKeyPressed: 100 renders through
     * uiManager and 200 through gameLogic.
     */
    private static int screenState;
    public static int menuState;
    public static int playState;
    private static boolean playStateChanged;
    /**
     * Last translated key: 0 after a play state change and -1000 after clearLastKey or onHide.
     */
    public static int lastKey;
    /**
     * Counts loop passes since the last state change; every state setter resets it and run
     * advances it while not suspended.
     */
    public static int frameCount;
    /**
     * Clip rectangle kept inside the screen by setClip; the constructor sets right and bottom to
     * the screen size.
     */
    private static int clipLeft = 0;
    private static int clipTop = 0;
    private static int clipRight = 0;
    private static int clipBottom = 0;
    /**
     * Used by run to request each next pass.
     */
    private org.welrerio.msp.lcdui.DisplayManager display = org.welrerio.msp.lcdui.DisplayManager.create(GameJlet.instance);
    private boolean resumePending = false;
    public static boolean debugMode = false;
    public boolean gameActive = true;
    public boolean pendingReset = false;
    private boolean pendingCleanup = false;
    private boolean keyToggle = false;
    public boolean resultPending = false;
    /**
     * Frames painted since lastSampleTime; framesPerSecond holds the last computed rate.
     */
    private static int frameCounter;
    private static long currentTime;
    private static long lastSampleTime;
    private static long framesPerSecond;
    private boolean suspended;
    private boolean pauseRequested;
    /**
     * Long.MAX_VALUE means no deadline is armed; onHide and run set it back to that value.
     */
    private long timeoutDeadline = Long.MAX_VALUE;
    /**
     * Buffer each frame is drawn into; screenGraphics is the real target it is copied to.
     */
    private Image offscreenImage;
    private Graphics offscreenGraphics;
    private Graphics screenGraphics;
    private boolean hasLoaded = false;
    private boolean timerPending = false;
}
