/**
 * Draws every frame of a golf round, picking the picture from GameScreen.playState in drawState:
 * the aiming arrows, the address pose, the part-by-part swing animation from AnimationData, the
 * ball flight along GameScreen.gameLogic.arcPoints, the putting green with its moving slope dots,
 * the cup-in close-ups, the result texts, the scorecard, the ranking table and the menus.
 * loadResources picks the character sheets and animation tables from Config.characterSetting. The
 * constructor creates the static number sheet and loadNumberSprite fills it, so both must run
 * before any number is drawn. Many counters are static or kept in fields between frames: animFrame
 * and animDelay step the swing, arcIndex and slideOffset walk the flight arc, the ball, shot and
 * peak points chain from one flight state to the next, and the slope-dot offsets persist across
 * putting frames. Small helpers compose the heads-up display, and drawNumberSigned and
 * drawDistanceDigits turn integers into cells of the number sheet.
 */
public final class GolfScreen {

    // UI
    private GameState gameState;
    /**
     * Frame tables for the selected character, filled by loadResources from one hit file and one
     * mid file. State 700 indexes the body, arm, leg, head, hand, club and shaft arrays and their
     * position arrays with animFrame. It switches to the alt arrays when clubIndex is 11 or 12 and
     * gaugeValue is 80 or less.
     */
    private AnimationData animations;

    // Resources
    public Viewport viewport;

    /**
     * loadResources creates only the trio that matches characterIndex, so the other characters'
     * fields stay null. Every draw site picks a sheet with the same characterIndex test, which
     * means it reads only the trio that was created. The body sheet supplies whole-body frames,
     * which are cut out as regions of frame 0, and part frames, which are drawn by frame index.
     */
    public SpriteSheet ayaBody;
    public SpriteSheet ayaHead;
    public SpriteSheet ayaArm;

    /**
     * These are created only for characterIndex 1. Body frames are cut 34 pixels wide and 70 high.
     */
    public SpriteSheet kazumaBody;
    public SpriteSheet kazumaHead;
    public SpriteSheet kazumaArm;

    /**
     * Unlike the other two trios these are static. They are shared by every GolfScreen, and a
     * later loadResources for another character leaves them as they are.
     */
    public static SpriteSheet prinBody;
    public static SpriteSheet prinHead;
    public static SpriteSheet prinArm;

    /**
     * Shared icon sheet, drawn by frame index. Frame 13 is the 4-pixel ball used in every flight
     * state. Frames 45 and 44 are the vertical and horizontal arrow pairs, 15 is the background
     * tile, 38 is the aim icon and 37 has four 30-pixel cells shown with the goalin sound.
     */
    public static SpriteSheet iconSprite;
    public SpriteSheet powerMeterSprite;
    /**
     * Created in the constructor and filled by loadNumberSprite. drawNumberSigned picks the frame
     * from its font argument and cuts digit d as the cell starting at d times glyphW. The cells at
     * x 77 and beyond in frame 2 hold the sign and unit glyphs that several callers cut directly.
     */
    public static SpriteSheet numberSprite;
    public SpriteSheet messageSprite;

    public SpriteSheet nameSprite;

    public SpriteSheet tileSprite;

    public SpriteSheet panelSprite;

    // Animation
    static int animFrame = 0;
    /**
     * animFrame is the current row of the animation tables. animDelay counts the frames left on
     * that row: state 700 reloads it from frameTimes when it reaches 0 and moves animFrame on when
     * its decrement reaches 0. Starting at 1, the first call therefore shows row 0 for one frame.
     * animCount is the row count used by the stop checks, and reaching row animCount-1 sets
     * animFrame to 10.
     */
    static int animDelay = 1;
    static int animCount = 0;

    /**
     * Chooses the distance format. When false, drawNumber gets format 1, which converts through
     * GameScreen.yardsToMeters for fonts 1 to 3, and drawDistanceDigits scales its value. When
     * true, format 4 draws the raw number with the unit glyph.
     */
    static boolean metricUnits;

    // Power gauge display
    private int gaugeCursor = 0;
    /**
     * Width of the filled part of the power bar. drawPowerBar copies GameState.gaugeValue into it
     * only while gaugeState is 0, so the fill holds the value from the moment the state changes.
     * gaugeCursor is recomputed on every call.
     */
    int gaugeFill = 0;

    /**
     * Number printed on the club label for clubIndex 0 to 10. For example, clubIndex 4 shows 3 and
     * clubIndex 10 shows 9. drawClubLabel handles 11 and above without this table, so the table
     * needs exactly 11 entries.
     */
    private int[] clubIndexTable = {1, 3, 4, 5, 3, 4, 5, 6, 7, 8, 9};
    /**
     * Index into GameScreen.gameLogic.arcPoints shared by flight states 700 to 1300. Each state
     * adds its own step of 1 to 5 per frame, and state 700 stops drawing and stepping at 50.
     * slideOffset moves the short shadow line: state 800 adds 1 per frame once arcIndex passes 30,
     * and state 900 subtracts 1 per frame once it passes 25.
     */
    static int arcIndex = 0;
    static int slideOffset = 0;

    // Ball position trackers
    private int ballX = 0;
    private int ballY = 0;
    private int shotX = 0;
    private int shotY = 0;
    private int peakX = 0;
    private int peakY = 0;

    // Character setup
    private int characterIndex;

    /**
     * Armed in state 500 and cleared in state 700 on the first frame the landing test passes. This
     * way niceshot.mmf plays at most once per armed shot, while the text keeps being drawn for as
     * long as the test holds.
     */
    private boolean nicePending;
    /**
     * When true, state 2300 creates and loads the 32-frame name sheet and clears the flag. The
     * sheet is therefore built once for each time the flag is raised.
     */
    static boolean needsNameSprite = false;

    /**
     * Top-left of the standing body frame; characterY is its vertical partner. loadResources
     * resets both to 67,187 before adding the shift for each character. The reset matters because
     * the fields are static and += would otherwise pile up across loads.
     */
    private static int characterX = 67;
    private static int holeFrames = 0;
    private static int characterY = 187;
    /**
     * Added to every arm frame index in states 400, 500 and 700 and in drawCharacterSwing. State
     * 300 sets it to 15, 14 or 16 by character when clubIndex is above 3, and to 0 otherwise,
     * which moves the arm to frames further along the body sheet.
     */
    private static int armFrameOffset = 0;

    /**
     * Values kept from the last forced draw. When a caller passes forceRedraw false, drawWindMeter
     * reuses cachedBlinkPhase and drawCharacterSwing reuses cachedOffsetY. Repaints under the
     * menus in states 2400 to 2800 therefore keep the wind blink and the aim-icon bob frozen
     * rather than advancing with frameCount.
     */
    private int cachedBlinkPhase = -1;
    private int cachedOffsetY = -1;

    // Green slope meter state
    private int driverPos = 0;
    private int ironPos = 0;
    private int woodPos = 0;
    private int wedgePos = 0;
    private int pitchPos = 0;
    private int chipPos = 0;
    private int puttPos = 0;

    /**
     * Offsets of the second walking dot on the same seven rows. Each one starts moving once the
     * matching Done flag is set.
     */
    private int driverSecondPos = 0;
    private int ironSecondPos = 0;
    private int woodSecondPos = 0;
    private int wedgeSecondPos = 0;
    private int pitchSecondPos = 0;
    private int chipSecondPos = 0;
    private int puttSecondPos = 0;

    /**
     * Set when the first dot on a row reaches its trigger offset: 80, 74, 72, 68 or 62 for the
     * first five rows, or a gap of 60 from the second dot for the last two. From then on the
     * second dot moves on every call.
     */
    private boolean driverDone;
    private boolean ironDone;
    private boolean woodDone;
    private boolean wedgeDone;
    private boolean pitchDone;
    private boolean chipDone;
    private boolean puttDone;

    /**
     * Gate the first dot on each row. All start true, and drawSlopeGrid sets them true again when
     * the second dot reaches the same trigger.
     */
    private boolean driverReady = true;
    private boolean ironReady = true;
    private boolean woodReady = true;
    private boolean wedgeReady = true;
    private boolean pitchReady = true;
    private boolean chipReady = true;
    private boolean puttReady = true;

    /**
     * Records which view was drawn last: true for the putting panel, false for the swing view.
     * Menu states 2400, 2600, 2700 and 2800 read it to repaint the matching background under the
     * menu.
     */
    private boolean puttingView = false;

    /**
     * Keeps the shared GameState and creates the static number sheet. Because numberSprite is
     * static, each new GolfScreen replaces it with an empty sheet, so loadNumberSprite must run
     * again before any number is drawn.
     */
    public GolfScreen(GameState gameState) {
        this.gameState = gameState;
        numberSprite = new SpriteSheet();
    }

    /**
     * Fills the number sheet with 8 frames. drawNumberSigned and drawDistanceDigits use frames 0
     * to 7 as their font argument, so the sheet needs at least that many.
     */
    public static void loadNumberSprite() {
        numberSprite.load("number", 8);
    }

    /**
     * Prepares the resources for the character in Config.characterSetting: a new AnimationData,
     * the body sheet with its frame count (25, 19 or 26), the matching hit and mid animation
     * files, and the standing position. Any setting other than 0 or 1 takes the third branch. Call
     * it before drawState, because every character draw path reads the animations, sheets and
     * positions set here.
     */
    public final void loadResources() {
        this.characterIndex = Config.characterSetting;
        this.animations = new AnimationData();
        // Requests a collection before the new character sheets are allocated.
        System.gc();
        // Reset before the += shifts below, which are applied to static fields.
        characterX = 67;
        characterY = 187;

        if (this.characterIndex == 0) {
            this.ayaBody = new SpriteSheet();
            this.ayaHead = new SpriteSheet();
            this.ayaArm = new SpriteSheet();
            this.ayaBody.load("character/aya", 25);
            this.animations.loadHitAnimation("/data/ani/aya_hit_ani.dat");
            this.animations.loadMidAnimation("/data/ani/aya_mid_ani.dat");
        } else if (this.characterIndex == 1) {
            this.kazumaBody = new SpriteSheet();
            this.kazumaHead = new SpriteSheet();
            this.kazumaArm = new SpriteSheet();
            this.kazumaBody.load("character/kazuma", 19);
            this.animations.loadHitAnimation("/data/ani/kazuma_hit_ani.dat");
            this.animations.loadMidAnimation("/data/ani/kazuma_mid_ani.dat");
            // Worked value: 67+6 and 187+5 place the standing frame at 73,192.
            characterX += 6;
            characterY += 5;
        } else {
            prinBody = new SpriteSheet();
            prinHead = new SpriteSheet();
            prinArm = new SpriteSheet();
            prinBody.load("character/prin", 26);
            this.animations.loadHitAnimation("/data/ani/prin_hit_ani.dat");
            this.animations.loadMidAnimation("/data/ani/prin_mid_ani.dat");
            // Gives 74,220. With the 44-row body frame its bottom edge lands at 264, close to 261
            // and 262 for the other two characters' taller frames.
            characterX += 7;
            characterY += 33;
        }

        // powerMeterSprite supplies frames 0 and 1, which drawWindMeter alternates between.
        this.powerMeterSprite = new SpriteSheet();
        this.messageSprite = new SpriteSheet();
    }

    /**
     * Paints the putting view. It clears the viewport, draws the slope grid and its walking dots
     * at baseY 237, the power bar, head frame cell 0 at 88,189, the status bar and the aim icon.
     * Setting puttingView makes later menu repaints choose this view. With forceRedraw false, the
     * wind blink in drawStatusBar reuses its cached phase.
     */
    private void drawCharacterPanel(boolean forceRedraw) {
        this.puttingView = true;
        this.viewport.clear();
        drawSlopeGrid(102, 237 - Viewport.scrollY);
        drawPowerBar(45, 272 - Viewport.scrollY);
        if (this.characterIndex == 0) {
            GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 0, 0, 36, 59, this.ayaHead, 0);
        } else if (this.characterIndex == 1) {
            GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 0, 0, 36, 59, this.kazumaHead, 0);
        } else {
            GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 0, 0, 36, 59, prinHead, 0);
        }
        drawStatusBar(forceRedraw);
        int iconY;
        // The icon sits 7 pixels above the far edge that drawSlopeGrid draws for the same club.
        // clubIndex 13 has depth 118, so the edge is at 237-118=119 and the icon at 112. Club 14
        // gives an edge at 133 and the icon at 126. Other clubs put the icon at 156, 7 above the
        // depth-74 edge of club 15.
        if (GameState.clubIndex == 13) {
            iconY = 112;
        } else if (GameState.clubIndex == 14) {
            iconY = 126;
        } else {
            iconY = 156;
        }
        // On a 240-pixel screen the icon x is 120-4-90=26 plus GameState.aimOffset.
        Painter.drawSprite((GameScreen.screenWidth >> 1) - 4 + GameState.aimOffset - 90, iconY - Viewport.scrollY, iconSprite, 38);
    }

    /**
     * Paints the address view: a cleared viewport, standing body cell 0, the arm frame shifted by
     * armFrameOffset, the aim icon, the status bar and the power bar. The arm is attached at a
     * fixed offset from characterX and characterY that differs per character.
     */
    private void drawCharacterSwing(boolean forceRedraw) {
        this.viewport.clear();
        if (this.characterIndex == 0) {
            GameScreen.renderer.drawSpriteRegion(characterX, characterY - Viewport.scrollY, 0, 0, 41, 74, this.ayaBody, 0);
            Painter.drawSprite(characterX + 41, characterY + 61 - Viewport.scrollY, this.ayaBody, 5 + armFrameOffset);
        } else if (this.characterIndex == 1) {
            GameScreen.renderer.drawSpriteRegion(characterX, characterY - Viewport.scrollY, 0, 0, 34, 70, this.kazumaBody, 0);
            Painter.drawSprite(characterX + 34, characterY + 54 - Viewport.scrollY, this.kazumaBody, 1 + armFrameOffset);
        } else {
            GameScreen.renderer.drawSpriteRegion(characterX, characterY - Viewport.scrollY, 0, 0, 35, 44, prinBody, 0);
            Painter.drawSprite(characterX + 35, characterY + 36 - Viewport.scrollY, prinBody, 1 + armFrameOffset);
        }
        int aimAdjust;
        // The aim icon ignores the first 10 degrees of difference between aimAngle and
        // targetAngle, then moves 4 pixels per extra degree. Because << binds looser than -, a
        // difference of 13 gives (13-10)<<2 = 12 pixels to the left, and -13 gives 12 pixels to
        // the right.
        if (GameState.aimAngle - GameState.targetAngle >= 10) {
            aimAdjust = GameState.aimAngle - GameState.targetAngle - 10 << 2;
        } else if (GameState.aimAngle - GameState.targetAngle <= -10) {
            aimAdjust = GameState.aimAngle - GameState.targetAngle + 10 << 2;
        } else {
            aimAdjust = 0;
        }

        int iconX = (GameScreen.screenWidth >> 1) - 4 - aimAdjust;
        int flicker;
        if (forceRedraw) {
            // frameCount & 2 is 0 or 2, so the icon bobs 2 pixels and changes every 2 frames. The
            // value is stored so that unforced repaints hold the same height.
            flicker = GameScreen.frameCount & 2;
            this.cachedOffsetY = flicker;
        } else {
            flicker = this.cachedOffsetY;
        }

        Painter.drawSprite(iconX, 120 - flicker - Viewport.scrollY, iconSprite, 38);
        drawStatusBar(forceRedraw);
        drawPowerBar(45, 272 - Viewport.scrollY);
    }

    final void drawState() {
        // right edge of the ball sprite region drawn in state 800
        int ballFrameEnd = 4;
        // Paints one frame of the current GameScreen.playState. Each case treats frameCount as the
        // frame number within its state and reads the static animation and arc counters, and many
        // cases advance those counters. Calling it twice in one frame therefore advances them
        // twice. States not listed draw nothing.
        switch (GameScreen.playState) {
            case 200: {
                // stepIndex/3 is 0 for frames 0 to 2 and 1 for frames 3 to 5 of every six, and <<2
                // turns that into 0 or 4. All four arrows therefore step 4 pixels outward and back
                // every three frames.
                int stepIndex = GameScreen.frameCount % 6;
                // Arrows appear only once frameCount exceeds timer.limit minus a scaled 17. Before
                // that the timer is reset every frame.
                if (GameScreen.frameCount > GameState.timer.limit - GameUi.getScaledWidth(17)) {
                    GameState.timer.tick();
                    // arrowHighlight 1 to 4 swaps the top, bottom, left or right arrow to its
                    // highlighted frame: 47 for the vertical pair and 46 for the horizontal pair.
                    // It is tested before arrowHidden, so a matching highlight wins over a hidden
                    // arrow.
                    if (GameState.arrowHighlight == 0 && GameState.arrowHidden == 0) {
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, 5 + (stepIndex / 3 << 2), 0, 0, 7, 5, iconSprite, 45);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, GameScreen.screenHeight - 10 - (stepIndex / 3 << 2), 7, 0, 14, 5, iconSprite, 45);
                        GameScreen.renderer.drawSpriteRegion(5 + (stepIndex / 3 << 2), GameScreen.screenHeight / 2 - 3, 0, 0, 5, 7, iconSprite, 44);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth - 10 - (stepIndex / 3 << 2), GameScreen.screenHeight / 2 - 3, 5, 0, 10, 7, iconSprite, 44);
                    } else if (GameState.arrowHighlight == 1) {
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, 5 + (stepIndex / 3 << 2), 0, 0, 7, 5, iconSprite, 47);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, GameScreen.screenHeight - 10 - (stepIndex / 3 << 2), 7, 0, 14, 5, iconSprite, 45);
                        GameScreen.renderer.drawSpriteRegion(5 + (stepIndex / 3 << 2), GameScreen.screenHeight / 2 - 3, 0, 0, 5, 7, iconSprite, 44);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth - 10 - (stepIndex / 3 << 2), GameScreen.screenHeight / 2 - 3, 5, 0, 10, 7, iconSprite, 44);
                    } else if (GameState.arrowHighlight == 2) {
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, 5 + (stepIndex / 3 << 2), 0, 0, 7, 5, iconSprite, 45);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, GameScreen.screenHeight - 10 - (stepIndex / 3 << 2), 7, 0, 14, 5, iconSprite, 47);
                        GameScreen.renderer.drawSpriteRegion(5 + (stepIndex / 3 << 2), GameScreen.screenHeight / 2 - 3, 0, 0, 5, 7, iconSprite, 44);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth - 10 - (stepIndex / 3 << 2), GameScreen.screenHeight / 2 - 3, 5, 0, 10, 7, iconSprite, 44);
                    } else if (GameState.arrowHighlight == 3) {
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, 5 + (stepIndex / 3 << 2), 0, 0, 7, 5, iconSprite, 45);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, GameScreen.screenHeight - 10 - (stepIndex / 3 << 2), 7, 0, 14, 5, iconSprite, 45);
                        GameScreen.renderer.drawSpriteRegion(5 + (stepIndex / 3 << 2), GameScreen.screenHeight / 2 - 3, 0, 0, 5, 7, iconSprite, 46);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth - 10 - (stepIndex / 3 << 2), GameScreen.screenHeight / 2 - 3, 5, 0, 10, 7, iconSprite, 44);
                    } else if (GameState.arrowHighlight == 4) {
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, 5 + (stepIndex / 3 << 2), 0, 0, 7, 5, iconSprite, 45);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, GameScreen.screenHeight - 10 - (stepIndex / 3 << 2), 7, 0, 14, 5, iconSprite, 45);
                        GameScreen.renderer.drawSpriteRegion(5 + (stepIndex / 3 << 2), GameScreen.screenHeight / 2 - 3, 0, 0, 5, 7, iconSprite, 44);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth - 10 - (stepIndex / 3 << 2), GameScreen.screenHeight / 2 - 3, 5, 0, 10, 7, iconSprite, 46);
                    } else if (GameState.arrowHidden == 1) {
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, GameScreen.screenHeight - 10 - (stepIndex / 3 << 2), 7, 0, 14, 5, iconSprite, 45);
                        GameScreen.renderer.drawSpriteRegion(5 + (stepIndex / 3 << 2), GameScreen.screenHeight / 2 - 3, 0, 0, 5, 7, iconSprite, 44);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth - 10 - (stepIndex / 3 << 2), GameScreen.screenHeight / 2 - 3, 5, 0, 10, 7, iconSprite, 44);
                    } else if (GameState.arrowHidden == 2) {
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, 5 + (stepIndex / 3 << 2), 0, 0, 7, 5, iconSprite, 45);
                        GameScreen.renderer.drawSpriteRegion(5 + (stepIndex / 3 << 2), GameScreen.screenHeight / 2 - 3, 0, 0, 5, 7, iconSprite, 44);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth - 10 - (stepIndex / 3 << 2), GameScreen.screenHeight / 2 - 3, 5, 0, 10, 7, iconSprite, 44);
                    } else if (GameState.arrowHidden == 3) {
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, 5 + (stepIndex / 3 << 2), 0, 0, 7, 5, iconSprite, 45);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, GameScreen.screenHeight - 10 - (stepIndex / 3 << 2), 7, 0, 14, 5, iconSprite, 45);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth - 10 - (stepIndex / 3 << 2), GameScreen.screenHeight / 2 - 3, 5, 0, 10, 7, iconSprite, 44);
                    } else if (GameState.arrowHidden == 4) {
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, 5 + (stepIndex / 3 << 2), 0, 0, 7, 5, iconSprite, 45);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, GameScreen.screenHeight - 10 - (stepIndex / 3 << 2), 7, 0, 14, 5, iconSprite, 45);
                        GameScreen.renderer.drawSpriteRegion(5 + (stepIndex / 3 << 2), GameScreen.screenHeight / 2 - 3, 0, 0, 5, 7, iconSprite, 44);
                    }
                } else {
                    GameState.timer.reset();
                }
                // The hole box here repeats the first part of drawTopBar, without the round number
                // and round points.
                int hole = GameState.holeNumber;
                Painter.drawSprite(1, 1, iconSprite, 0);
                GameScreen.renderer.fillBox(6, 3, 32, 21, 16777215);
                Painter.drawLine(6, 2, 32, 2, 13092807);
                Painter.drawLine(6, 22, 32, 22, 13092807);
                Painter.drawLine(6, 3, 6, 21, 15263970);
                Painter.drawLine(33, 2, 33, 22, 13092807);
                drawNumber(13, 6, hole, 0, 0);
                drawParLabel(36, 2);
                drawHoleDistance(36, 13);
                drawWind(214, 1);
                return;
            }
            case 300: {
                // armFrameOffset must be set before states 400 to 700, which add it to the arm
                // frame index.
                if (GameState.clubIndex > 3) {
                    if (this.characterIndex == 0) {
                        armFrameOffset = 15;
                    } else if (this.characterIndex == 1) {
                        armFrameOffset = 14;
                    } else if (this.characterIndex == 2) {
                        armFrameOffset = 16;
                    }
                } else {
                    armFrameOffset = 0;
                }
                // The timer gets one final update and is then halted while the swing is set up.
                GameState.timer.tick();
                GameState.timer.stop();
                drawStatusBar(true);
                ScreenManager.drawSideLabel(0, GameUi.getString(1));
                ScreenManager.drawSideLabel(1, GameUi.getString(6));
                return;
            }
            // Clearing puttingView makes any menu opened from here repaint the swing view.
            case 400:
                this.puttingView = false;
                drawCharacterSwing(true);
                ScreenManager.drawSideLabel(1, GameUi.getString(6));
                return;
            case 500: {
                // The viewport is cleared only on the state's first frame or while powerShot is
                // set. Otherwise the pose is drawn over the previous frame's picture.
                if (GameScreen.frameCount == 0 || GameState.powerShot) {
                    this.viewport.clear();
                }
                if (this.characterIndex == 0) {
                    GameScreen.renderer.drawSpriteRegion(characterX, characterY - Viewport.scrollY, 0, 0, 41, 74, this.ayaBody, 0);
                    Painter.drawSprite(characterX + 41, characterY + 61 - Viewport.scrollY, this.ayaBody, 5 + armFrameOffset);
                } else if (this.characterIndex == 1) {
                    GameScreen.renderer.drawSpriteRegion(characterX, characterY - Viewport.scrollY, 0, 0, 34, 70, this.kazumaBody, 0);
                    Painter.drawSprite(characterX + 34, characterY + 54 - Viewport.scrollY, this.kazumaBody, 1 + armFrameOffset);
                } else {
                    GameScreen.renderer.drawSpriteRegion(characterX, characterY - Viewport.scrollY, 0, 0, 35, 44, prinBody, 0);
                    Painter.drawSprite(characterX + 35, characterY + 36 - Viewport.scrollY, prinBody, 1 + armFrameOffset);
                }
                drawPowerBar(45, 272 - Viewport.scrollY);
                drawStatusBar(true);
                // Arms the one-time niceshot sound for state 700.
                this.nicePending = true;
                ScreenManager.drawSideLabel(1, GameUi.getString(6));
                return;
            }
            case 600:
                return;
            case 700: {
                this.viewport.clear();
                // The main tables are used unless clubIndex is 11 or 12 with gaugeValue of 80 or
                // less. In that case the alt tables drive the same part-by-part drawing.
                if (GameState.clubIndex != 11 && GameState.clubIndex != 12 || GameState.gaugeValue > 80) {
                    int frameW;
                    int frameH;
                    // Whole-body frames are cut from one strip as frameW-wide cells. For
                    // characterIndex 0, frame 2 spans x 82 to 123 and 74 rows.
                    if (this.characterIndex == 0) {
                        frameW = 41;
                        frameH = 74;
                    } else if (this.characterIndex == 1) {
                        frameW = 34;
                        frameH = 70;
                    } else {
                        frameW = 35;
                        frameH = 44;
                    }
                    // animDelay of 0 means the previous row has finished, so the hold time of the
                    // new row is loaded before drawing.
                    if (animDelay == 0) {
                        animDelay = this.animations.frameTimes[animFrame];
                    }
                    // Reaching row animCount-1 jumps straight to row 10, so the rows in between
                    // are skipped.
                    if (animCount - 1 == animFrame) {
                        animFrame = 10;
                    }
                    // A -1 entry means that part is not drawn on this row. Body, arm, leg, head,
                    // hand, club and shaft are layered in that order, so later parts cover earlier
                    // ones. Only the arm index adds armFrameOffset.
                    if (this.animations.bodyFrame[animFrame] != -1) {
                        short frameIndex = this.animations.bodyFrame[animFrame];
                        int frameY = this.animations.bodyPos[animFrame].y - Viewport.scrollY;
                        int frameX = this.animations.bodyPos[animFrame].x;
                        if (this.characterIndex == 0) {
                            GameScreen.renderer.drawSpriteRegion(frameX, frameY, frameIndex * frameW, 0, frameIndex * frameW + frameW, frameH, this.ayaBody, 0);
                        } else if (this.characterIndex == 1) {
                            GameScreen.renderer.drawSpriteRegion(frameX, frameY, frameIndex * frameW, 0, frameIndex * frameW + frameW, frameH, this.kazumaBody, 0);
                        } else {
                            GameScreen.renderer.drawSpriteRegion(frameX, frameY, frameIndex * frameW, 0, frameIndex * frameW + frameW, frameH, prinBody, 0);
                        }
                    }
                    if (this.animations.armFrame[animFrame] != -1) {
                        int frameX = this.animations.armPos[animFrame].x;
                        if (this.characterIndex == 0) {
                            Painter.drawSprite(frameX, this.animations.armPos[animFrame].y - Viewport.scrollY, this.ayaBody, this.animations.armFrame[animFrame] + armFrameOffset);
                        } else if (this.characterIndex == 1) {
                            Painter.drawSprite(frameX, this.animations.armPos[animFrame].y - Viewport.scrollY, this.kazumaBody, this.animations.armFrame[animFrame] + armFrameOffset);
                        } else {
                            Painter.drawSprite(frameX, this.animations.armPos[animFrame].y - Viewport.scrollY, prinBody, this.animations.armFrame[animFrame] + armFrameOffset);
                        }
                    }
                    if (this.animations.legFrame[animFrame] != -1) {
                        int frameX = this.animations.footPos[animFrame].x;
                        if (this.characterIndex == 0) {
                            Painter.drawSprite(frameX, this.animations.footPos[animFrame].y - Viewport.scrollY, this.ayaBody, this.animations.legFrame[animFrame]);
                        } else if (this.characterIndex == 1) {
                            Painter.drawSprite(frameX, this.animations.footPos[animFrame].y - Viewport.scrollY, this.kazumaBody, this.animations.legFrame[animFrame]);
                        } else {
                            Painter.drawSprite(frameX, this.animations.footPos[animFrame].y - Viewport.scrollY, prinBody, this.animations.legFrame[animFrame]);
                        }
                    }
                    if (this.animations.headFrame[animFrame] != -1) {
                        int frameX = this.animations.headPos[animFrame].x;
                        if (this.characterIndex == 0) {
                            Painter.drawSprite(frameX, this.animations.headPos[animFrame].y - Viewport.scrollY, this.ayaBody, this.animations.headFrame[animFrame]);
                        } else if (this.characterIndex == 1) {
                            Painter.drawSprite(frameX, this.animations.headPos[animFrame].y - Viewport.scrollY, this.kazumaBody, this.animations.headFrame[animFrame]);
                        } else {
                            Painter.drawSprite(frameX, this.animations.headPos[animFrame].y - Viewport.scrollY, prinBody, this.animations.headFrame[animFrame]);
                        }
                    }
                    if (this.animations.handFrame[animFrame] != -1) {
                        int frameX = this.animations.handPos[animFrame].x;
                        if (this.characterIndex == 0) {
                            Painter.drawSprite(frameX, this.animations.handPos[animFrame].y - Viewport.scrollY, this.ayaBody, this.animations.handFrame[animFrame]);
                        } else if (this.characterIndex == 1) {
                            Painter.drawSprite(frameX, this.animations.handPos[animFrame].y - Viewport.scrollY, this.kazumaBody, this.animations.handFrame[animFrame]);
                        } else {
                            Painter.drawSprite(frameX, this.animations.handPos[animFrame].y - Viewport.scrollY, prinBody, this.animations.handFrame[animFrame]);
                        }
                    }
                    if (this.animations.clubFrame[animFrame] != -1) {
                        int frameX = this.animations.clubPos[animFrame].x;
                        if (this.characterIndex == 0) {
                            Painter.drawSprite(frameX, this.animations.clubPos[animFrame].y - Viewport.scrollY, this.ayaBody, this.animations.clubFrame[animFrame]);
                        } else if (this.characterIndex == 1) {
                            Painter.drawSprite(frameX, this.animations.clubPos[animFrame].y - Viewport.scrollY, this.kazumaBody, this.animations.clubFrame[animFrame]);
                        } else {
                            Painter.drawSprite(frameX, this.animations.clubPos[animFrame].y - Viewport.scrollY, prinBody, this.animations.clubFrame[animFrame]);
                        }
                    }
                    if (this.animations.shaftFrame[animFrame] != -1) {
                        int frameX = this.animations.shaftPos[animFrame].x;
                        if (this.characterIndex == 0) {
                            Painter.drawSprite(frameX, this.animations.shaftPos[animFrame].y - Viewport.scrollY, this.ayaBody, this.animations.shaftFrame[animFrame]);
                        } else if (this.characterIndex == 1) {
                            Painter.drawSprite(frameX, this.animations.shaftPos[animFrame].y - Viewport.scrollY, this.kazumaBody, this.animations.shaftFrame[animFrame]);
                        } else {
                            Painter.drawSprite(frameX, this.animations.shaftPos[animFrame].y - Viewport.scrollY, prinBody, this.animations.shaftFrame[animFrame]);
                        }
                    }
                    // The main sequence stops advancing on row animCount-2. Because &&
                    // short-circuits, animDelay is not decremented there and that row stays on
                    // screen.
                    if (animCount - 2 != animFrame && --animDelay == 0) {
                        animFrame++;
                    }
                } else {
                    int frameW;
                    int frameH;
                    if (this.characterIndex == 0) {
                        frameW = 41;
                        frameH = 74;
                    } else if (this.characterIndex == 1) {
                        frameW = 34;
                        frameH = 70;
                    } else {
                        frameW = 35;
                        frameH = 44;
                    }
                    if (animDelay == 0) {
                        // The alt sequence uses its own hold times, read the same way from
                        // altFrameTimes.
                        animDelay = this.animations.altFrameTimes[animFrame];
                    }
                    if (animCount - 1 == animFrame) {
                        animFrame = 10;
                    }
                    if (this.animations.altBodyFrame[animFrame] != -1) {
                        short frameIndex = this.animations.altBodyFrame[animFrame];
                        int frameX = this.animations.altBodyPos[animFrame].x;
                        int frameY = this.animations.altBodyPos[animFrame].y;
                        if (this.characterIndex == 0) {
                            GameScreen.renderer.drawSpriteRegion(frameX, frameY - Viewport.scrollY, frameIndex * frameW, 0, frameIndex * frameW + frameW, frameH, this.ayaBody, 0);
                        } else if (this.characterIndex == 1) {
                            GameScreen.renderer.drawSpriteRegion(frameX, frameY - Viewport.scrollY, frameIndex * frameW, 0, frameIndex * frameW + frameW, frameH, this.kazumaBody, 0);
                        } else {
                            GameScreen.renderer.drawSpriteRegion(frameX, frameY - Viewport.scrollY, frameIndex * frameW, 0, frameIndex * frameW + frameW, frameH, prinBody, 0);
                        }
                    }
                    if (this.animations.altArmFrame[animFrame] != -1) {
                        int frameX = this.animations.altArmPos[animFrame].x;
                        if (this.characterIndex == 0) {
                            Painter.drawSprite(frameX, this.animations.altArmPos[animFrame].y - Viewport.scrollY, this.ayaBody, this.animations.altArmFrame[animFrame] + armFrameOffset);
                        } else if (this.characterIndex == 1) {
                            Painter.drawSprite(frameX, this.animations.altArmPos[animFrame].y - Viewport.scrollY, this.kazumaBody, this.animations.altArmFrame[animFrame] + armFrameOffset);
                        } else {
                            Painter.drawSprite(frameX, this.animations.altArmPos[animFrame].y - Viewport.scrollY, prinBody, this.animations.altArmFrame[animFrame] + armFrameOffset);
                        }
                    }
                    // The leg x comes from the main footPos while y comes from altFootPos.
                    if (this.animations.altLegFrame[animFrame] != -1) {
                        int frameX = this.animations.footPos[animFrame].x;
                        if (this.characterIndex == 0) {
                            Painter.drawSprite(frameX, this.animations.altFootPos[animFrame].y - Viewport.scrollY, this.ayaBody, this.animations.altLegFrame[animFrame]);
                        } else if (this.characterIndex == 1) {
                            Painter.drawSprite(frameX, this.animations.altFootPos[animFrame].y - Viewport.scrollY, this.kazumaBody, this.animations.altLegFrame[animFrame]);
                        } else {
                            Painter.drawSprite(frameX, this.animations.altFootPos[animFrame].y - Viewport.scrollY, prinBody, this.animations.altLegFrame[animFrame]);
                        }
                    }
                    if (this.animations.altHeadFrame[animFrame] != -1) {
                        int frameX = this.animations.altHeadPos[animFrame].x;
                        if (this.characterIndex == 0) {
                            Painter.drawSprite(frameX, this.animations.altHeadPos[animFrame].y - Viewport.scrollY, this.ayaBody, this.animations.altHeadFrame[animFrame]);
                        } else if (this.characterIndex == 1) {
                            Painter.drawSprite(frameX, this.animations.altHeadPos[animFrame].y - Viewport.scrollY, this.kazumaBody, this.animations.altHeadFrame[animFrame]);
                        } else {
                            Painter.drawSprite(frameX, this.animations.altHeadPos[animFrame].y - Viewport.scrollY, prinBody, this.animations.altHeadFrame[animFrame]);
                        }
                    }
                    if (this.animations.altHandFrame[animFrame] != -1) {
                        int frameX = this.animations.altHandPos[animFrame].x;
                        if (this.characterIndex == 0) {
                            Painter.drawSprite(frameX, this.animations.altHandPos[animFrame].y - Viewport.scrollY, this.ayaBody, this.animations.altHandFrame[animFrame]);
                        } else if (this.characterIndex == 1) {
                            Painter.drawSprite(frameX, this.animations.altHandPos[animFrame].y - Viewport.scrollY, this.kazumaBody, this.animations.altHandFrame[animFrame]);
                        } else {
                            Painter.drawSprite(frameX, this.animations.altHandPos[animFrame].y - Viewport.scrollY, prinBody, this.animations.altHandFrame[animFrame]);
                        }
                    }
                    if (this.animations.altClubFrame[animFrame] != -1) {
                        int frameX = this.animations.altClubPos[animFrame].x;
                        if (this.characterIndex == 0) {
                            Painter.drawSprite(frameX, this.animations.altClubPos[animFrame].y - Viewport.scrollY, this.ayaBody, this.animations.altClubFrame[animFrame]);
                        } else if (this.characterIndex == 1) {
                            Painter.drawSprite(frameX, this.animations.altClubPos[animFrame].y - Viewport.scrollY, this.kazumaBody, this.animations.altClubFrame[animFrame]);
                        } else {
                            Painter.drawSprite(frameX, this.animations.altClubPos[animFrame].y - Viewport.scrollY, prinBody, this.animations.altClubFrame[animFrame]);
                        }
                    }
                    if (this.animations.altShaftFrame[animFrame] != -1) {
                        int frameX = this.animations.altShaftPos[animFrame].x;
                        if (this.characterIndex == 0) {
                            Painter.drawSprite(frameX, this.animations.altShaftPos[animFrame].y - Viewport.scrollY, this.ayaBody, this.animations.altShaftFrame[animFrame]);
                        } else if (this.characterIndex == 1) {
                            Painter.drawSprite(frameX, this.animations.altShaftPos[animFrame].y - Viewport.scrollY, this.kazumaBody, this.animations.altShaftFrame[animFrame]);
                        } else {
                            Painter.drawSprite(frameX, this.animations.altShaftPos[animFrame].y - Viewport.scrollY, prinBody, this.animations.altShaftFrame[animFrame]);
                        }
                    }
                    // The alt sequence stops on row animCount-1, one row later than the main
                    // sequence.
                    if (animCount - 1 != animFrame && --animDelay == 0) {
                        animFrame++;
                    }
                }
                // During the first 10 frames, a 16-pixel cell of icon frame 42 above the golfer
                // shows the swing flags: cell 48 for center, 16 for left, 32 for right and 0 for
                // none. swingCenter is tested first.
                if (GameScreen.frameCount <= 9) {
                    if (GameState.swingCenter) {
                        GameScreen.renderer.drawSpriteRegion(characterX + 40, characterY - 6 - Viewport.scrollY, 48, 0, 64, 16, iconSprite, 42);
                    } else if (GameState.swingLeft) {
                        GameScreen.renderer.drawSpriteRegion(characterX + 40, characterY - 6 - Viewport.scrollY, 16, 0, 32, 16, iconSprite, 42);
                    } else if (GameState.swingRight) {
                        GameScreen.renderer.drawSpriteRegion(characterX + 40, characterY - 6 - Viewport.scrollY, 32, 0, 48, 16, iconSprite, 42);
                    } else {
                        GameScreen.renderer.drawSpriteRegion(characterX + 40, characterY - 6 - Viewport.scrollY, 0, 0, 16, 16, iconSprite, 42);
                    }
                }
                // Integer steps run left to right. swingRate 80 gives 80/2=40, then 40*11=440,
                // then 440/40=11 added per frame.
                GameState.meterValue += GameState.swingRate / 2 * 11 / 40;
                drawTopBar(1, 1, GameState.holeNumber);
                drawWind(214, 1);
                drawClubIcon(207 - GameUi.getSpareHeight(), 255 - Viewport.scrollY);
                drawClubLabel(1, 254 - Viewport.scrollY);
                // Row 7 draws a line and the ball dot at the point of impact, taken from the arc
                // point at arcIndex or from fixed slanted lines for side spin. Sound order is
                // bunkershot for lieType 4, then power for powerShot, then drive_shot for shotCode
                // 8 or iron_shot when no spin flag is set, and spin otherwise.
                if (animFrame == 7) {
                    if (GameState.spinRight) {
                        Painter.drawLine(129, 167 - Viewport.scrollY, 119, 246, 16777215);
                        GameScreen.renderer.drawSpriteRegion(127, 162 - Viewport.scrollY, 0, 0, 4, 4, iconSprite, 13);
                    } else if (GameState.spinLeft) {
                        Painter.drawLine(109, 167 - Viewport.scrollY, 119, 246, 16777215);
                        GameScreen.renderer.drawSpriteRegion(102, 162 - Viewport.scrollY, 0, 0, 4, 4, iconSprite, 13);
                    } else {
                        // clubRange moves the arc vertically. The line runs from y
                        // 146-arc.y+clubRange to 216-arc.y+clubRange at x 119+arc.x, while the dot
                        // is mirrored to 117-arc.x.
                        Painter.drawLine(119 + GameScreen.gameLogic.arcPoints[arcIndex].x, 146 - GameScreen.gameLogic.arcPoints[arcIndex].y + GameState.clubRange - Viewport.scrollY,
                                119 + GameScreen.gameLogic.arcPoints[arcIndex].x, 140 - Viewport.scrollY + 76 - GameScreen.gameLogic.arcPoints[arcIndex].y + GameState.clubRange, 16777215);
                        GameScreen.renderer.drawSpriteRegion(117 - GameScreen.gameLogic.arcPoints[arcIndex].x, 140 - GameScreen.gameLogic.arcPoints[arcIndex].y + GameState.clubRange - Viewport.scrollY, 0, 0, 4, 4, iconSprite, 13);
                    }
                    if (GameState.lieType == 4) {
                        SoundPlayer.play("bunkershot.mmf");
                    } else if (GameState.powerShot) {
                        SoundPlayer.play("power.mmf");
                    } else if (!GameState.spinLeft && !GameState.spinRight && !GameState.spinUp && !GameState.spinDown) {
                        if (GameState.shotCode == 8) {
                            SoundPlayer.play("drive_shot.mmf");
                        } else {
                            SoundPlayer.play("iron_shot.mmf");
                        }
                    } else {
                        SoundPlayer.play("spin.mmf");
                    }
                }

                // Row 8 draws the same kind of line higher up. It ends at about y
                // 140-arc.y+clubRange, close to where the row 7 line began.
                if (animFrame == 8) {
                    if (GameState.spinRight) {
                        Painter.drawLine(135, 97 - Viewport.scrollY, 130, 162, 16777215);
                        GameScreen.renderer.drawSpriteRegion(133, 95 - Viewport.scrollY, 0, 0, 4, 4, iconSprite, 13);
                    } else if (GameState.spinLeft) {
                        Painter.drawLine(104, 97 - Viewport.scrollY, 109, 162, 16777215);
                        GameScreen.renderer.drawSpriteRegion(107, 92 - Viewport.scrollY, 0, 0, 4, 4, iconSprite, 13);
                    } else {
                        Painter.drawLine(119 + GameScreen.gameLogic.arcPoints[arcIndex].x, 96 - GameScreen.gameLogic.arcPoints[arcIndex].y + GameState.clubRange - Viewport.scrollY,
                                119 + GameScreen.gameLogic.arcPoints[arcIndex].x, 140 - GameScreen.gameLogic.arcPoints[arcIndex].y + GameState.clubRange, 16777215);
                        GameScreen.renderer.drawSpriteRegion(117 - GameScreen.gameLogic.arcPoints[arcIndex].x, 90 - GameScreen.gameLogic.arcPoints[arcIndex].y + GameState.clubRange - Viewport.scrollY, 0, 0, 4, 4, iconSprite, 13);
                    }
                }
                int spinLift;
                // Left and right spin shots lift the ball 30 pixels and move it 15 pixels left.
                if (!GameState.spinLeft && !GameState.spinRight) {
                    spinLift = 0;
                } else {
                    spinLift = 30;
                }
                // From row 9 the ball follows the arc at x 117+arc.x-spinLift/2 and y
                // arc.y+60-spinLift+clubRange. For example, arc point (10,-20) with no spin and
                // clubRange 20 puts it at 127,60. The return at 50 stops both the drawing and the
                // stepping.
                if (animFrame >= 9) {
                    if (arcIndex >= 50) {
                        return;
                    }
                    GameScreen.renderer.drawSpriteRegion(117 + GameScreen.gameLogic.arcPoints[arcIndex].x - spinLift / 2,
                            GameScreen.gameLogic.arcPoints[arcIndex].y + 140 - 80 - spinLift + GameState.clubRange - Viewport.scrollY,
                            0, 0, 4, 4, iconSprite, 13);
                    // The landing test uses the values already in GameState: landX at least 114
                    // and landY between -5 and 3 inclusive.
                    if (GameState.landX >= 114 && GameState.landY <= 3 && GameState.landY >= -5) {
                        if (this.nicePending) {
                            this.nicePending = false;
                            SoundPlayer.play("niceshot.mmf");
                        }
                        String niceText = GameUi.getLocalizedText(13);
                        int textWidth;
                        // The text is drawn in font 3, centered at scaled y 100, when it is
                        // narrower than the screen. Otherwise it is split at spaces and the first
                        // two parts are centered on two lines, the first one line height higher.
                        if ((textWidth = FontRenderer.textWidth(3, niceText)) < GameScreen.screenWidth) {
                            FontRenderer.drawString(GameScreen.surface.getGraphics(), 3, niceText, GameScreen.screenWidth - textWidth >> 1, GameUi.getScaledWidth(100), 0);
                        } else {
                            String[] niceParts = GameUi.splitString(niceText, ' ');
                            int firstWidth = FontRenderer.textWidth(3, niceParts[0]);
                            int lineHeight = FontRenderer.lineHeight(3);
                            FontRenderer.drawString(GameScreen.surface.getGraphics(), 3, niceParts[0], GameScreen.screenWidth - firstWidth >> 1, GameUi.getScaledWidth(100) - lineHeight, 0);
                            int secondWidth = FontRenderer.textWidth(3, niceParts[1]);
                            FontRenderer.drawString(GameScreen.surface.getGraphics(), 3, niceParts[1], GameScreen.screenWidth - secondWidth >> 1, GameUi.getScaledWidth(100), 0);
                        }
                    }
                    // Normal shots move one arc point per frame. Left and right spin shots move 2
                    // per frame until frame 30 and 1 per frame after that.
                    if (!GameState.spinLeft && !GameState.spinRight) {
                        arcIndex++;
                        return;
                    }
                    if (GameScreen.frameCount > 30) {
                        arcIndex++;
                        return;
                    }
                    arcIndex += 2;
                    return;
                }
                break;
            }
            case 800: {
                // The view after launch. A start point chosen by clubRange 40, 20 or any other
                // value is added to the arc point. While arcIndex is at or below 12, 11 or 10, the
                // arc steps by 1 and the ball uses its second cell; past that, the step becomes 5.
                // arcIndex is stepped before it is read, so the first frame already shows point 1
                // or later.
                int ballStartX;
                int ballStartY;
                if (GameState.clubRange == 40) {
                    ballStartX = 70;
                    ballStartY = 138;
                    if (arcIndex > 12) {
                        arcIndex += 5;
                    } else {
                        arcIndex++;
                        ballFrameEnd = 8;
                    }
                } else if (GameState.clubRange == 20) {
                    ballStartX = 80;
                    ballStartY = 118;
                    if (arcIndex > 11) {
                        arcIndex += 5;
                    } else {
                        arcIndex++;
                        ballFrameEnd = 8;
                    }
                } else {
                    ballStartX = 100;
                    ballStartY = 98;
                    if (arcIndex > 10) {
                        arcIndex += 5;
                    } else {
                        arcIndex++;
                        ballFrameEnd = 8;
                    }
                }

                this.viewport.clear();
                drawTopBar(1, 1, GameState.holeNumber);
                drawWind(214, 1);
                // Moves meterValue 11/50 of the way toward targetMeter each frame, with integer
                // division. From 0 toward 100 it gives 22, then 22+78*11/50=39, and so on. A
                // negative result is replaced by its magnitude before it is shown.
                GameState.meterValue += (GameState.targetMeter - GameState.meterValue) * 11 / 50;
                if (GameState.meterValue < 0) {
                    GameState.meterValue = -GameState.meterValue;
                }
                drawDistance(103, 270 - Viewport.scrollY, GameState.meterValue, 2);
                this.ballX = GameScreen.gameLogic.arcPoints[arcIndex].x + ballStartX;
                this.ballY = GameScreen.gameLogic.arcPoints[arcIndex].y + ballStartY;
                // From frame 3, the clip keeps the strip between x 93 and 133 and widens it to 10
                // pixels past the ball on whichever side the ball has left. For ballX 80 the first
                // argument becomes 70.
                if (GameScreen.frameCount > 2) {
                    if (this.ballX < 103) {
                        GameScreen.setClip(this.ballX - 10, 10, 133, 270);
                    } else if (this.ballX > 133) {
                        GameScreen.setClip(93, 10, this.ballX + 10, 270);
                    } else {
                        GameScreen.setClip(93, 10, 133, 270);
                    }
                }
                GameScreen.renderer.drawSpriteRegion(this.ballX, this.ballY - Viewport.scrollY, ballFrameEnd - 4, 0, ballFrameEnd, 4, iconSprite, 13);
                // Past arcIndex 30, a 2-pixel shadow line is drawn at arc point 47's y plus 96
                // plus slideOffset. slideOffset grows by one per frame, so the shadow slides down.
                if (arcIndex > 30) {
                    GameScreen.renderer.drawHLine(this.ballX + 2, GameScreen.gameLogic.arcPoints[47].y + slideOffset + 68 + 28 - Viewport.scrollY, this.ballX + 3, 0);
                    slideOffset++;
                    return;
                }
                break;
            }
            // Continues from the last ballX and ballY of state 800. Each frame adds an arc point
            // and an offset chosen by clubRange (-30,-1, -25,-1 or -25,-3), then steps the arc by
            // 5 after reading it. The shadow sits 8 pixels below plus slideOffset, which shrinks
            // by one per frame once arcIndex passes 25.
            case 900: {
                int clubOffsetX;
                int clubOffsetY;
                if (GameState.clubRange == 40) {
                    clubOffsetX = -30;
                    clubOffsetY = -1;
                } else if (GameState.clubRange == 20) {
                    clubOffsetX = -25;
                    clubOffsetY = -1;
                } else {
                    clubOffsetX = -25;
                    clubOffsetY = -3;
                }
                this.viewport.clear();
                drawTopBar(1, 1, GameState.holeNumber);
                drawWind(214, 1);
                GameState.meterValue += (GameState.targetMeter - GameState.meterValue) * 11 / 50;
                if (GameState.meterValue < 0) {
                    GameState.meterValue = -GameState.meterValue;
                }
                drawDistance(103, 270 - Viewport.scrollY, GameState.meterValue, 2);
                this.shotX = this.ballX + GameScreen.gameLogic.arcPoints[arcIndex].x + clubOffsetX;
                this.shotY = this.ballY + GameScreen.gameLogic.arcPoints[arcIndex].y + clubOffsetY;
                if (GameScreen.frameCount > 2) {
                    if (this.shotX < 103) {
                        GameScreen.setClip(this.shotX - 10, 10, 133, 270);
                    } else if (this.shotX > 133) {
                        GameScreen.setClip(93, 10, this.shotX + 10, 270);
                    } else {
                        GameScreen.setClip(93, 10, 133, 270);
                    }
                }
                arcIndex += 5;
                GameScreen.renderer.drawSpriteRegion(this.shotX, this.shotY - Viewport.scrollY, 0, 0, 4, 4, iconSprite, 13);
                if (arcIndex > 25) {
                    slideOffset--;
                }
                GameScreen.renderer.drawHLine(this.shotX + 2, this.shotY + 8 + slideOffset - Viewport.scrollY, this.shotX + 3, 0);
                return;
            }
            // Draws relative to shotX and shotY from state 900, 34 pixels further left, with the
            // shadow 4 pixels below the ball. The arc steps by 3 only during frames 0 to 6, so
            // later frames keep redrawing the same point. Here the clip is set before the viewport
            // is cleared.
            case 1000: {
                if (GameScreen.frameCount > 2) {
                    if (this.shotX + GameScreen.gameLogic.arcPoints[arcIndex].x - 34 < 103) {
                        GameScreen.setClip(this.shotX + GameScreen.gameLogic.arcPoints[arcIndex].x - 34 - 10, 10, 133, 270);
                    } else if (this.shotX + GameScreen.gameLogic.arcPoints[arcIndex].x - 34 > 133) {
                        GameScreen.setClip(93, 10, this.shotX + GameScreen.gameLogic.arcPoints[arcIndex].x - 34 + 10, 270);
                    } else {
                        GameScreen.setClip(93, 10, 133, 270);
                    }
                }
                this.viewport.clear();
                drawTopBar(1, 1, GameState.holeNumber);
                drawWind(214, 1);
                GameState.meterValue += (GameState.targetMeter - GameState.meterValue) * 11 / 50;
                if (GameState.meterValue < 0) {
                    GameState.meterValue = -GameState.meterValue;
                }
                drawDistance(103, 270 - Viewport.scrollY, GameState.meterValue, 2);
                GameScreen.renderer.drawSpriteRegion(this.shotX + GameScreen.gameLogic.arcPoints[arcIndex].x - 34, this.shotY + GameScreen.gameLogic.arcPoints[arcIndex].y - Viewport.scrollY, 0, 0, 4, 4, iconSprite, 13);
                GameScreen.renderer.drawHLine(this.shotX + GameScreen.gameLogic.arcPoints[arcIndex].x - 34 + 2, this.shotY + GameScreen.gameLogic.arcPoints[arcIndex].y + 4 - Viewport.scrollY, this.shotX + GameScreen.gameLogic.arcPoints[arcIndex].x - 34 + 3, 0);
                if (GameScreen.frameCount < 7) {
                    arcIndex += 3;
                    return;
                }
                break;
            }
            // A three-part flight within one state. Frames 0 to 9 move the ball from 156,83 plus
            // GameState.ballOffset. Frames 10 to 19 move the shot point, starting from the last
            // ball point shifted by -32,-10. Frames 20 to 29 move the peak point from the last
            // shot point shifted by -30. Each part reads the arc and then steps it by 5, 5 or 4.
            // From frame 30 the ball stays at the last peak point.
            case 1100:
                this.viewport.clear();
                drawTopBar(1, 1, GameState.holeNumber);
                drawWind(214, 1);
                GameState.meterValue += (GameState.targetMeter - GameState.meterValue) * 11 / 50;
                if (GameState.meterValue < 0) {
                    GameState.meterValue = -GameState.meterValue;
                }
                drawDistance(103, 270 - Viewport.scrollY, GameState.meterValue, 2);
                if (GameScreen.frameCount < 10) {
                    this.ballX = GameScreen.gameLogic.arcPoints[arcIndex].x + 156 + GameState.ballOffsetX;
                    this.ballY = GameScreen.gameLogic.arcPoints[arcIndex].y + 83 + GameState.ballOffsetY;
                    if (GameScreen.frameCount > 2 && GameScreen.frameCount < 10) {
                        if (this.ballX < 103) {
                            GameScreen.setClip(this.ballX - 10, 10, 133, 270);
                        } else if (this.ballX > 133) {
                            GameScreen.setClip(93, 10, this.ballX + 10, 270);
                        } else {
                            GameScreen.setClip(93, 10, 133, 270);
                        }
                    }
                    arcIndex += 5;
                    GameScreen.renderer.drawSpriteRegion(this.ballX, this.ballY - Viewport.scrollY, 0, 0, 4, 4, iconSprite, 13);
                    return;
                }

                if (GameScreen.frameCount >= 10 && GameScreen.frameCount < 20) {
                    this.shotX = this.ballX + GameScreen.gameLogic.arcPoints[arcIndex].x - 32;
                    this.shotY = this.ballY + GameScreen.gameLogic.arcPoints[arcIndex].y - 10;
                    if (GameScreen.frameCount >= 10 && GameScreen.frameCount < 20) {
                        if (this.shotX < 103) {
                            GameScreen.setClip(this.shotX - 10, 10, 133, 270);
                        } else if (this.shotX > 133) {
                            GameScreen.setClip(93, 10, this.shotX + 10, 270);
                        } else {
                            GameScreen.setClip(93, 10, 133, 270);
                        }
                    }
                    arcIndex += 5;
                    GameScreen.renderer.drawSpriteRegion(this.shotX, this.shotY - Viewport.scrollY, 0, 0, 4, 4, iconSprite, 13);
                    return;
                }

                if (GameScreen.frameCount >= 20 && GameScreen.frameCount < 30) {
                    this.peakX = this.shotX + GameScreen.gameLogic.arcPoints[arcIndex].x - 30;
                    this.peakY = this.shotY + GameScreen.gameLogic.arcPoints[arcIndex].y;
                    if (GameScreen.frameCount >= 20) {
                        if (this.peakX < 103) {
                            GameScreen.setClip(this.peakX - 10, 10, 133, 270);
                        } else if (this.peakX > 133) {
                            GameScreen.setClip(93, 10, this.peakX + 10, 270);
                        } else {
                            GameScreen.setClip(93, 10, 133, 270);
                        }
                    }
                    arcIndex += 4;
                    GameScreen.renderer.drawSpriteRegion(this.peakX, this.peakY - Viewport.scrollY, 0, 0, 4, 4, iconSprite, 13);
                    return;
                }

                if (GameScreen.frameCount >= 20) {
                    if (this.peakX < 103) {
                        GameScreen.setClip(this.peakX - 10, 10, 133, 270);
                    } else if (this.peakX > 133) {
                        GameScreen.setClip(93, 10, this.peakX + 10, 270);
                    } else {
                        GameScreen.setClip(93, 10, 133, 270);
                    }
                }
                GameScreen.renderer.drawSpriteRegion(this.peakX, this.peakY - Viewport.scrollY, 0, 0, 4, 4, iconSprite, 13);
                return;
            // A single flight from 190,80, stepping the arc by 4 per frame, with the same clip
            // rule as state 800.
            case 1300:
                this.viewport.clear();
                drawTopBar(1, 1, GameState.holeNumber);
                drawWind(214, 1);
                GameState.meterValue += (GameState.targetMeter - GameState.meterValue) * 11 / 50;
                if (GameState.meterValue < 0) {
                    GameState.meterValue = -GameState.meterValue;
                }
                drawDistance(103, 270 - Viewport.scrollY, GameState.meterValue, 2);
                this.ballX = GameScreen.gameLogic.arcPoints[arcIndex].x + 190;
                this.ballY = GameScreen.gameLogic.arcPoints[arcIndex].y + 80;
                if (GameScreen.frameCount > 2) {
                    if (this.ballX < 103) {
                        GameScreen.setClip(this.ballX - 10, 10, 133, 270);
                    } else if (this.ballX > 133) {
                        GameScreen.setClip(93, 10, this.ballX + 10, 270);
                    } else {
                        GameScreen.setClip(93, 10, 133, 270);
                    }
                }
                GameScreen.renderer.drawSpriteRegion(this.ballX, this.ballY - Viewport.scrollY, 0, 0, 4, 4, iconSprite, 13);
                arcIndex += 4;
                return;
            // Enters the putting panel with a forced redraw, so the wind blink phase is refreshed.
            case 1400:
                this.puttingView = true;
                drawCharacterPanel(true);
                ScreenManager.drawSideLabel(1, GameUi.getString(6));
                return;
            // The clear and the grid with its walking dots run only on frame 0. Later frames draw
            // the bar, the status bar and the head over what is already there, so the dots do not
            // move in this state after frame 0.
            case 1500:
                this.puttingView = true;
                if (GameScreen.frameCount == 0) {
                    this.viewport.clear();
                    drawSlopeGrid(102, 237 - Viewport.scrollY);
                }
                drawPowerBar(45, 272 - Viewport.scrollY);
                drawStatusBar(true);
                if (this.characterIndex == 0) {
                    GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 0, 0, 36, 59, this.ayaHead, 0);
                } else if (this.characterIndex == 1) {
                    GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 0, 0, 36, 59, this.kazumaHead, 0);
                } else {
                    GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 0, 0, 36, 59, prinHead, 0);
                }
                ScreenManager.drawSideLabel(1, GameUi.getString(6));
                return;
            // The putter_shot sequence uses 36 by 59 cells of the head sheet: frames 0 to 4 show
            // cell 0, frames 5 to 7 cell 1, frames 8 to 10 cell 0 again with the sound on frame 8,
            // and frame 11 onward cell 2. The cup marker appears from frame 9. The grid is redrawn
            // every frame, so its dots keep moving.
            case 1600:
                this.viewport.clear();
                drawSlopeGrid(102, 237 - Viewport.scrollY);
                drawPowerBar(45, 272 - Viewport.scrollY);
                drawStatusBar(true);
                if (GameScreen.frameCount >= 9) {
                    drawCupMarker();
                }
                if (GameScreen.frameCount >= 0 && GameScreen.frameCount <= 4) {
                    if (this.characterIndex == 0) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 0, 0, 36, 59, this.ayaHead, 0);
                    } else if (this.characterIndex == 1) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 0, 0, 36, 59, this.kazumaHead, 0);
                    } else {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 0, 0, 36, 59, prinHead, 0);
                    }
                } else if (GameScreen.frameCount >= 5 && GameScreen.frameCount <= 7) {
                    if (this.characterIndex == 0) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 36, 0, 72, 59, this.ayaHead, 0);
                    } else if (this.characterIndex == 1) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 36, 0, 72, 59, this.kazumaHead, 0);
                    } else {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 36, 0, 72, 59, prinHead, 0);
                    }
                } else if (GameScreen.frameCount >= 8 && GameScreen.frameCount <= 10) {
                    if (this.characterIndex == 0) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 0, 0, 36, 59, this.ayaHead, 0);
                    } else if (this.characterIndex == 1) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 0, 0, 36, 59, this.kazumaHead, 0);
                    } else {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 0, 0, 36, 59, prinHead, 0);
                    }
                    if (GameScreen.frameCount == 8) {
                        SoundPlayer.play("putter_shot.mmf");
                    }
                } else if (GameScreen.frameCount >= 11) {
                    if (this.characterIndex == 0) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 72, 0, 108, 59, this.ayaHead, 0);
                    } else if (this.characterIndex == 1) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 72, 0, 108, 59, this.kazumaHead, 0);
                    } else {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 72, 0, 108, 59, prinHead, 0);
                    }
                }
                return;
            // Close-up band of 16-pixel tiles from icon frame 15, in 6 rows from y 43 to 138,
            // between triple lines at 40 to 42 and 139 to 141. sunX is 114-sunPos.x*3, so sunPos.x
            // 4 gives 102. Frame 17 is drawn with its left edge at sunX-offsetPos.x and its bottom
            // on y 139, showing offsetPos.y rows capped at 15.
            case 1700: {
                int sunX = 114 - GameState.sunPos.x * 3;
                int tileCols = GameScreen.screenWidth / 16;
                for (int row = 0; row < 6; row++) {
                    for (int col = 0; col < tileCols; col++) {
                        Painter.drawSprite(0 + (col << 4), 43 + (row << 4), iconSprite, 15);
                    }
                }
                Painter.drawLine(0, 139, GameScreen.renderer.width, 139, 16777215);
                Painter.drawLine(0, 140, GameScreen.renderer.width, 140, 0);
                Painter.drawLine(0, 141, GameScreen.renderer.width, 141, 16777215);
                Painter.drawLine(0, 40, GameScreen.renderer.width, 40, 16777215);
                Painter.drawLine(0, 41, GameScreen.renderer.width, 41, 0);
                Painter.drawLine(0, 42, GameScreen.renderer.width, 42, 16777215);
                Painter.drawSprite(GameScreen.renderer.width / 2 - 15, 74, iconSprite, 16);
                int ballHeight;
                if ((ballHeight = 0 + GameState.offsetPos.y) > 15) {
                    ballHeight = 15;
                }
                GameScreen.renderer.drawSpriteRegion(sunX - GameState.offsetPos.x, 139 - GameState.offsetPos.y, 0, 0, 16, ballHeight, iconSprite, 17);
                return;
            }
            // Head cells after the putt: x 108 for frames 0 to 5, 144 for frame 6 and 180 from
            // frame 7. Characters 0 and 1 also get a head-sheet frame at x 124 whose y differs per
            // character; the third character has none. The clip is reset to the whole screen on
            // frame 0.
            case 1800:
                this.viewport.clear();
                if (GameScreen.frameCount == 0) {
                    GameScreen.setClip(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
                }
                drawSlopeGrid(102, 237 - Viewport.scrollY);
                drawPowerBar(45, 272 - Viewport.scrollY);
                drawStatusBar(true);
                drawCupMarker();
                if (GameScreen.frameCount <= 5) {
                    if (this.characterIndex == 0) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 108, 0, 144, 59, this.ayaHead, 0);
                        Painter.drawSprite(124, 227 - Viewport.scrollY, this.ayaHead, 2);
                    } else if (this.characterIndex == 1) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 108, 0, 144, 59, this.kazumaHead, 0);
                        Painter.drawSprite(124, 235 - Viewport.scrollY, this.kazumaHead, 2);
                    } else {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 108, 0, 144, 59, prinHead, 0);
                    }
                } else if (GameScreen.frameCount == 6) {
                    if (this.characterIndex == 0) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 144, 0, 180, 59, this.ayaHead, 0);
                        Painter.drawSprite(124, 227 - Viewport.scrollY, this.ayaHead, 2);
                    } else if (this.characterIndex == 1) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 144, 0, 180, 59, this.kazumaHead, 0);
                        Painter.drawSprite(124, 235 - Viewport.scrollY, this.kazumaHead, 2);
                    } else {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 144, 0, 180, 59, prinHead, 0);
                    }
                } else if (GameScreen.frameCount >= 7) {
                    if (this.characterIndex == 0) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 180, 0, 216, 59, this.ayaHead, 0);
                        Painter.drawSprite(124, 227 - Viewport.scrollY, this.ayaHead, 3);
                    } else if (this.characterIndex == 1) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 180, 0, 216, 59, this.kazumaHead, 0);
                        Painter.drawSprite(124, 236 - Viewport.scrollY, this.kazumaHead, 3);
                    } else {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 180, 0, 216, 59, prinHead, 0);
                    }
                }
                return;
            // Same tile band as state 1700. The ball frame shows on frame 0 only, frames 4 to 7
            // step through the four 30-pixel cells of icon frame 37, and goalin.mmf plays on frame
            // 4. The viewport is not cleared here.
            case 1900: {
                this.puttingView = false;
                Painter.drawLine(0, 40, GameScreen.renderer.width, 40, 16777215);
                Painter.drawLine(0, 41, GameScreen.renderer.width, 41, 0);
                Painter.drawLine(0, 42, GameScreen.renderer.width, 42, 16777215);
                Painter.drawLine(0, 139, GameScreen.renderer.width, 139, 16777215);
                Painter.drawLine(0, 140, GameScreen.renderer.width, 140, 0);
                Painter.drawLine(0, 141, GameScreen.renderer.width, 141, 16777215);
                int tileCols = GameScreen.screenWidth / 16;
                for (int row = 0; row < 6; row++) {
                    for (int col = 0; col < tileCols; col++) {
                        Painter.drawSprite(col << 4, 43 + (row << 4), iconSprite, 15);
                    }
                }
                Painter.drawSprite((GameScreen.screenWidth >> 1) - 15, 74, iconSprite, 16);
                if (GameScreen.frameCount == 0) {
                    GameScreen.renderer.drawSpriteRegion(113, 79, 0, 0, 16, 8, iconSprite, 17);
                }
                if (GameScreen.frameCount == 4) {
                    GameScreen.renderer.drawSpriteRegion((GameScreen.screenWidth >> 1) - 15, 56, 0, 0, 30, 32, iconSprite, 37);
                    SoundPlayer.play("goalin.mmf");
                    if (Config.skipAnim == 1) {
                        return;
                    }
                } else if (GameScreen.frameCount == 5) {
                    GameScreen.renderer.drawSpriteRegion((GameScreen.screenWidth >> 1) - 15, 56, 30, 0, 60, 32, iconSprite, 37);
                } else if (GameScreen.frameCount == 6) {
                    GameScreen.renderer.drawSpriteRegion((GameScreen.screenWidth >> 1) - 15, 56, 60, 0, 90, 32, iconSprite, 37);
                } else if (GameScreen.frameCount == 7) {
                    GameScreen.renderer.drawSpriteRegion((GameScreen.screenWidth >> 1) - 15, 56, 90, 0, 120, 32, iconSprite, 37);
                }
                return;
            }
            // Hole result screen. Frame 0 clears instead of drawing the result line, and later
            // frames draw that line only for resultType below 5. The text, the pose and the
            // score-to-par line are drawn on every frame. The sound plays on frame 1: par.mmf for
            // type 0 and birdie.mmf for types 1 to 4.
            case 2000: {
                if (GameScreen.frameCount == 0) {
                    this.viewport.clear();
                } else if (GameState.resultType < 5) {
                    drawResultLine(90, GameUi.getScaledWidth(72), GameState.statValue);
                }

                int textY = GameUi.getScaledWidth(44);
                int centerX = GameScreen.screenWidth >> 1;
                // Text keys by resultType: 0 uses 0, 1 uses 1, 2 uses 2, 3 uses 4, 4 uses 5, 5
                // uses 6 and 6 uses 3. Types 7 and 8 use 14 and 15, wrapped to the screen width
                // minus 20. Other values draw no text.
                switch (GameState.resultType) {
                    case 0: {
                        int textX = centerX - (FontRenderer.textWidth(1, GameUi.getLocalizedText(0)) >> 1);
                        FontRenderer.drawString(GameScreen.surface.getGraphics(), 1, GameUi.getLocalizedText(0), textX, textY, 0);
                        if (GameScreen.frameCount == 1) {
                            SoundPlayer.play("par.mmf");
                        }
                        break;
                    }
                    case 1: {
                        int textX = centerX - (FontRenderer.textWidth(1, GameUi.getLocalizedText(1)) >> 1);
                        FontRenderer.drawString(GameScreen.surface.getGraphics(), 1, GameUi.getLocalizedText(1), textX, textY, 0);
                        if (GameScreen.frameCount == 1) {
                            SoundPlayer.play("birdie.mmf");
                        }
                        break;
                    }
                    case 2: {
                        int textX = centerX - (FontRenderer.textWidth(1, GameUi.getLocalizedText(2)) >> 1);
                        FontRenderer.drawString(GameScreen.surface.getGraphics(), 1, GameUi.getLocalizedText(2), textX, textY, 0);
                        if (GameScreen.frameCount == 1) {
                            SoundPlayer.play("birdie.mmf");
                        }
                        break;
                    }
                    case 3: {
                        int textX = centerX - (FontRenderer.textWidth(1, GameUi.getLocalizedText(4)) >> 1);
                        // When the type 3 text is wider than the screen it is split at spaces. Two
                        // words go one per line, three words as two then one, and four as two then
                        // two, each line centered at textY-26 and textY-1. Any other word count is
                        // drawn uncut on one line.
                        if (FontRenderer.textWidth(1, GameUi.getLocalizedText(4)) > GameScreen.screenWidth) {
                            String[] albatrossParts = GameUi.splitString(GameUi.getLocalizedText(4), ' ');
                            String albatrossLine1 = "";
                            String albatrossLine2 = "";
                            if (albatrossParts.length == 2) {
                                albatrossLine1 = albatrossParts[0];
                                albatrossLine2 = albatrossParts[1];
                            } else if (albatrossParts.length == 3) {
                                albatrossLine1 = new StringBuffer().append(albatrossParts[0]).append(" ").append(albatrossParts[1]).toString();
                                albatrossLine2 = albatrossParts[2];
                            } else if (albatrossParts.length == 4) {
                                albatrossLine1 = new StringBuffer().append(albatrossParts[0]).append(" ").append(albatrossParts[1]).toString();
                                albatrossLine2 = new StringBuffer().append(albatrossParts[2]).append(" ").append(albatrossParts[3]).toString();
                            }
                            if (albatrossParts.length != 2 && albatrossParts.length != 3 && albatrossParts.length != 4) {
                                FontRenderer.drawString(GameScreen.surface.getGraphics(), 1, GameUi.getLocalizedText(4), textX, textY, 0);
                            } else {
                                int line1X = GameScreen.screenWidth - FontRenderer.textWidth(1, albatrossLine1) >> 1;
                                FontRenderer.drawString(GameScreen.surface.getGraphics(), 1, albatrossLine1, line1X, textY - 26, 0);
                                int line2X = GameScreen.screenWidth - FontRenderer.textWidth(1, albatrossLine2) >> 1;
                                FontRenderer.drawString(GameScreen.surface.getGraphics(), 1, albatrossLine2, line2X, textY - 1, 0);
                            }
                        } else {
                            FontRenderer.drawString(GameScreen.surface.getGraphics(), 1, GameUi.getLocalizedText(4), textX, textY, 0);
                        }
                        if (GameScreen.frameCount == 1) {
                            SoundPlayer.play("birdie.mmf");
                        }
                        break;
                    }
                    case 4: {
                        int textX = centerX - (FontRenderer.textWidth(1, GameUi.getLocalizedText(5)) >> 1);
                        FontRenderer.drawString(GameScreen.surface.getGraphics(), 1, GameUi.getLocalizedText(5), textX, textY, 0);
                        if (GameScreen.frameCount == 1) {
                            SoundPlayer.play("birdie.mmf");
                        }
                        break;
                    }
                    case 5: {
                        int textX = centerX - (FontRenderer.textWidth(1, GameUi.getLocalizedText(6)) >> 1);
                        FontRenderer.drawString(GameScreen.surface.getGraphics(), 1, GameUi.getLocalizedText(6), textX, textY, 0);
                        break;
                    }
                    case 6: {
                        byte digitCount;
                        int textX;
                        // For type 6, the large font-5 number GameState.parDiff and a sign cell
                        // come before the text. Two digits push the text 30 pixels right, other
                        // values except 1 push it 20, and parDiff 1 draws no number. On a
                        // 240-pixel screen with a 100-pixel text and one digit: textX is
                        // 120-50+20=90, the number is at 68 and the sign cell at 49.
                        if ((digitCount = MathUtil.digitCount(GameState.parDiff)) == 2) {
                            textX = centerX - (FontRenderer.textWidth(1, GameUi.getLocalizedText(3)) >> 1) + 30;
                            drawNumber(textX - 43, textY, GameState.parDiff, 0, 5);
                            GameScreen.renderer.drawSpriteRegion(textX - 59, textY, 190, 0, 209, 21, numberSprite, 5);
                        } else if (GameState.parDiff != 1) {
                            textX = centerX - (FontRenderer.textWidth(1, GameUi.getLocalizedText(3)) >> 1) + 20;
                            drawNumber(textX - 22, textY + 1, GameState.parDiff, 0, 5);
                            GameScreen.renderer.drawSpriteRegion(textX - 41, textY + 1, 190, 0, 209, 21, numberSprite, 5);
                        } else {
                            textX = centerX - (FontRenderer.textWidth(1, GameUi.getLocalizedText(3)) >> 1);
                        }
                        if (GameState.parDiff != 1) {
                            FontRenderer.drawString(GameScreen.surface.getGraphics(), 1, GameUi.getLocalizedText(3), textX, textY, 0);
                            break;
                        }
                        FontRenderer.drawString(GameScreen.surface.getGraphics(), 1, GameUi.getLocalizedText(3), textX, textY, 0);
                        break;
                    }
                    case 7: {
                        String[] holeOverLines = GameUi.wrapText(GameUi.getLocalizedText(14), GameScreen.screenWidth - 20, 1);
                        GameUi.drawLines(GameScreen.surface.getGraphics(), holeOverLines, textY, GameScreen.screenWidth, 1);
                        break;
                    }
                    case 8: {
                        String[] toughHoleLines = GameUi.wrapText(GameUi.getLocalizedText(15), GameScreen.screenWidth - 20, 1);
                        GameUi.drawLines(GameScreen.surface.getGraphics(), toughHoleLines, textY, GameScreen.screenWidth, 1);
                        break;
                    }
                    default:
                        break;
                }

                // Types 0 to 4 use arm-sheet frame 0 and types 5 to 8 frame 1, at a y that differs
                // per character (180, 187, 209 or 181, 190, 213). textY becomes 7 pixels below the
                // drawn frame, which places the score line. Other types keep the scaled 44.
                switch (GameState.resultType) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        if (this.characterIndex == 0) {
                            Painter.drawSprite(centerX - (this.ayaArm.frameWidth(0) >> 1), 180 - Viewport.scrollY, this.ayaArm, 0);
                            textY = 180 + this.ayaArm.frameHeight(0) + 7;
                            break;
                        }
                        if (this.characterIndex == 1) {
                            Painter.drawSprite(centerX - (this.kazumaArm.frameWidth(0) >> 1), 187 - Viewport.scrollY, this.kazumaArm, 0);
                            textY = 187 + this.kazumaArm.frameHeight(0) + 7;
                            break;
                        }
                        Painter.drawSprite(centerX - (prinArm.frameWidth(0) >> 1), 209 - Viewport.scrollY, prinArm, 0);
                        textY = 209 + prinArm.frameHeight(0) + 7;
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        if (this.characterIndex == 0) {
                            Painter.drawSprite(centerX - (this.ayaArm.frameWidth(1) >> 1), 181 - Viewport.scrollY, this.ayaArm, 1);
                            textY = 181 + this.ayaArm.frameHeight(1) + 7;
                            break;
                        }
                        if (this.characterIndex == 1) {
                            Painter.drawSprite(centerX - (this.kazumaArm.frameWidth(1) >> 1), 190 - Viewport.scrollY, this.kazumaArm, 1);
                            textY = 190 + this.kazumaArm.frameHeight(1) + 7;
                            break;
                        }
                        Painter.drawSprite(centerX - (prinArm.frameWidth(1) >> 1), 213 - Viewport.scrollY, prinArm, 1);
                        textY = 213 + prinArm.frameHeight(1) + 7;
                        break;
                    default:
                        break;
                }
                // labelX centers the text plus 13 pixels, and the text itself is drawn 13 pixels
                // left of it. With a 240-pixel screen and a 60-pixel text, labelX is
                // (240-60+13)>>1=96 and the text starts at 83. The absolute scoreToPar follows,
                // with a plus cell for 0 or above and a minus cell below 0.
                int labelX = GameScreen.screenWidth - FontRenderer.textWidth(2, GameUi.getLocalizedText(7)) + 13 >> 1;
                FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, GameUi.getLocalizedText(7), labelX - 13, GameUi.getScaledWidth(textY), 0);
                drawNumber(labelX + FontRenderer.textWidth(2, GameUi.getLocalizedText(7)) - 3, GameUi.getScaledWidth(textY) + 2, MathUtil.absValue(GameState.scoreToPar), 0, 2);
                if (GameState.scoreToPar >= 0) {
                    GameScreen.renderer.drawSpriteRegion(labelX + FontRenderer.textWidth(2, GameUi.getLocalizedText(7)) - 9, GameUi.getScaledWidth(textY) + 2, 87, 0, 94, 9, numberSprite, 2);
                } else {
                    GameScreen.renderer.drawSpriteRegion(labelX + FontRenderer.textWidth(2, GameUi.getLocalizedText(7)) - 9, GameUi.getScaledWidth(textY) + 2, 94, 0, 101, 9, numberSprite, 2);
                }
                ScreenManager.drawSideLabel(0, GameUi.getString(1));
                return;
            }
            // Same as state 1800, but the head cells change on frames 0, 1 and 2 onward, and
            // character 0's extra frame starts as frame 1.
            case 2100:
                this.viewport.clear();
                drawSlopeGrid(102, 237 - Viewport.scrollY);
                drawPowerBar(45, 272 - Viewport.scrollY);
                drawStatusBar(true);
                drawCupMarker();
                if (GameScreen.frameCount == 0) {
                    if (this.characterIndex == 0) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 108, 0, 144, 59, this.ayaHead, 0);
                        Painter.drawSprite(124, 232 - Viewport.scrollY, this.ayaHead, 1);
                    } else if (this.characterIndex == 1) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 108, 0, 144, 59, this.kazumaHead, 0);
                        Painter.drawSprite(124, 235 - Viewport.scrollY, this.kazumaHead, 1);
                    } else {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 108, 0, 144, 59, prinHead, 0);
                    }
                } else if (GameScreen.frameCount == 1) {
                    if (this.characterIndex == 0) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 144, 0, 180, 59, this.ayaHead, 0);
                        Painter.drawSprite(124, 227 - Viewport.scrollY, this.ayaHead, 2);
                    } else if (this.characterIndex == 1) {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 144, 0, 180, 59, this.kazumaHead, 0);
                        Painter.drawSprite(124, 235 - Viewport.scrollY, this.kazumaHead, 2);
                    } else {
                        GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 144, 0, 180, 59, prinHead, 0);
                    }
                } else if (this.characterIndex == 0) {
                    GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 180, 0, 216, 59, this.ayaHead, 0);
                    Painter.drawSprite(124, 227 - Viewport.scrollY, this.ayaHead, 3);
                } else if (this.characterIndex == 1) {
                    GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 180, 0, 216, 59, this.kazumaHead, 0);
                    Painter.drawSprite(124, 236 - Viewport.scrollY, this.kazumaHead, 3);
                } else {
                    GameScreen.renderer.drawSpriteRegion(88, 189 - Viewport.scrollY, 180, 0, 216, 59, prinHead, 0);
                }
                return;
            // Lie report after a shot. The surface is cleared (first the top strip, then the whole
            // screen) and the text for GameState.lieType is centered around scaled y 85. Lie types
            // 1 and 6 add text 167 with +2, 113 pixels lower. Types 4, 5 and 6, and type 1 when it
            // wraps, also draw the result line. Type 2 draws no text.
            case 2200: {
                int arrowStep = GameScreen.frameCount % 6;
                GameScreen.surface.clearRect(0, 0, GameScreen.screenWidth, 50);
                this.viewport.clear();
                GameScreen.surface.clearRect(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
                drawTopBar(1, 1, GameState.holeNumber);
                drawWind(214, 1);
                int textX = GameScreen.screenWidth >> 1;
                int textY = GameUi.getScaledHeight(85);
                // Set when the hazard text wraps to two lines. Only then is the result line drawn,
                // under the second line.
                int hasHazardParts = 0;

                switch (GameState.lieType) {
                    case 0:
                        FontRenderer.drawString(GameScreen.surface.getGraphics(), 0, GameUi.getLocalizedText(11), textX - FontRenderer.textWidth(0, GameUi.getLocalizedText(11)) / 2, textY, 0);
                        break;
                    case 1: {
                        String hazardText = GameUi.getLocalizedText(8);
                        // Text that is too wide is split at spaces, and the first two parts are
                        // drawn half a line height plus 5 pixels above and below textY.
                        if (FontRenderer.textWidth(1, hazardText) > GameScreen.screenWidth) {
                            String[] hazardParts = GameUi.splitString(hazardText, ' ');
                            int firstX = GameScreen.screenWidth - FontRenderer.textWidth(1, hazardParts[0]) >> 1;
                            int halfLine = FontRenderer.lineHeight(1) >> 1;
                            FontRenderer.drawString(GameScreen.surface.getGraphics(), 1, hazardParts[0], firstX, textY - halfLine - 5, 0);
                            int secondX = GameScreen.screenWidth - FontRenderer.textWidth(1, hazardParts[1]) >> 1;
                            FontRenderer.drawString(GameScreen.surface.getGraphics(), 1, hazardParts[1], secondX, textY + halfLine + 5, 0);
                            hasHazardParts = 1;
                        } else {
                            int hazardX = GameScreen.screenWidth - FontRenderer.textWidth(1, hazardText) >> 1;
                            FontRenderer.drawString(GameScreen.surface.getGraphics(), 1, hazardText, hazardX, textY, 0);
                        }
                        String penaltyText = new StringBuffer().append(GameUi.getText(167)).append(" +2").toString();
                        int penaltyX = GameScreen.screenWidth - FontRenderer.textWidth(2, penaltyText) >> 1;
                        FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, penaltyText, penaltyX, textY + 113, 0);
                        if (hasHazardParts != 0) {
                            drawResultLine(96, GameUi.getScaledWidth(125) + 10, GameState.statValue);
                        }
                        break;
                    }
                    case 3:
                        FontRenderer.drawString(GameScreen.surface.getGraphics(), 0, GameUi.getLocalizedText(10), textX - FontRenderer.textWidth(0, GameUi.getLocalizedText(10)) / 2, textY, 0);
                        break;
                    case 4:
                        drawResultLine(96, 125 + FontRenderer.lineHeight(2), GameState.statValue);
                        FontRenderer.drawString(GameScreen.surface.getGraphics(), 0, GameUi.getLocalizedText(12), textX - FontRenderer.textWidth(0, GameUi.getLocalizedText(12)) / 2, textY, 0);
                        break;
                    case 5:
                        drawResultLine(96, 125 + FontRenderer.lineHeight(2), GameState.statValue);
                        FontRenderer.drawString(GameScreen.surface.getGraphics(), 0, GameUi.getLocalizedText(9), textX - FontRenderer.textWidth(0, GameUi.getLocalizedText(9)) / 2, textY, 0);
                        break;
                    case 6: {
                        // Type 6 places its two pieces at textX-32 and textX+2 instead of
                        // centering them by measured width.
                        FontRenderer.drawString(GameScreen.surface.getGraphics(), 1, GameUi.getLocalizedTextAt(18, 0), textX - 32, textY, 0);
                        FontRenderer.drawString(GameScreen.surface.getGraphics(), 1, GameUi.getLocalizedTextAt(18, 1), textX + 2, textY, 0);
                        String penaltyText = new StringBuffer().append(GameUi.getText(167)).append(" +2").toString();
                        int penaltyX = GameScreen.screenWidth - FontRenderer.textWidth(2, penaltyText) >> 1;
                        FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, penaltyText, penaltyX, textY + 113, 0);
                        drawResultLine(96, GameUi.getScaledWidth(125), GameState.statValue);
                        break;
                    }
                    default:
                        break;
                }

                // After frame 10, except for lie types 1 and 6, the distance is shown centered
                // under label 166. With aimVisible set, the timer ticks, and the top bar, wind
                // meter, the icon at fxX,fxY and the four arrows bouncing 4 pixels are drawn as
                // well.
                if (GameState.lieType != 6 && GameState.lieType != 1 && GameScreen.frameCount > 10) {
                    FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, GameUi.getTextAt(166, 0), GameScreen.screenWidth - FontRenderer.textWidth(2, GameUi.getTextAt(166, 0)) >> 1, textY + 21, 0);
                    drawDistanceDigits(textX + 4, textY + 22 + FontRenderer.lineHeight(2), GameState.distance, 2, true);
                    if (GameState.aimVisible) {
                        GameState.timer.tick();
                        drawTopBar(1, 1, GameState.holeNumber);
                        drawWind(214, 1);
                        Painter.drawSprite(GameState.fxX, GameState.fxY, iconSprite, 38);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, 5 + (arrowStep / 3 << 2), 0, 0, 7, 5, iconSprite, 45);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth / 2 - 3, GameScreen.screenHeight - 10 - (arrowStep / 3 << 2), 7, 0, 14, 5, iconSprite, 45);
                        GameScreen.renderer.drawSpriteRegion(5 + (arrowStep / 3 << 2), GameScreen.screenHeight / 2 - 3, 0, 0, 5, 7, iconSprite, 44);
                        GameScreen.renderer.drawSpriteRegion(GameScreen.screenWidth - 10 - (arrowStep / 3 << 2), GameScreen.screenHeight / 2 - 3, 5, 0, 10, 7, iconSprite, 44);
                    }
                }
                ScreenManager.drawSideLabel(0, GameUi.getString(1));
                return;
            }
            case 2300:
                // The name sheet is loaded lazily on the first result screen. drawRankingTable
                // needs it for the up, even and down marks.
                if (needsNameSprite) {
                    this.nameSprite = new SpriteSheet();
                    this.nameSprite.load("name", 32);
                    needsNameSprite = false;
                }
                // The sound plays only on the state's first frame, while the scorecard is redrawn
                // every frame.
                if (GameScreen.frameCount == 0) {
                    SoundPlayer.play("resultsound.mmf");
                }
                drawScorecard();
                // displayMode 3 shows the scorecard without the ranking table.
                if (Config.displayMode != 3) {
                    drawRankingTable(0, 100 - Viewport.scrollY);
                }
                ScreenManager.drawSideLabel(0, GameUi.getString(1));
                return;
            // Pause menu over the last view. forceRedraw false keeps the wind blink and aim bob
            // frozen, and drawMenuOptions adds five entries.
            case 2400:
                if (this.puttingView) {
                    drawCharacterPanel(false);
                } else {
                    drawCharacterSwing(false);
                }
                drawMenuOptions();
                ScreenManager.drawSideLabel(0, GameUi.getString(1));
                ScreenManager.drawSideLabel(1, GameUi.getString(4));
                return;
            // Statistics panel. top is 50 on screens wider than 176 and 0 otherwise, and the upper
            // edges use top-7 (top + 93 - 100). A label that measures over 137 pixels is broken so
            // its value starts on the next line.
            case 2500: {
                this.viewport.clear();
                int width;
                int top;
                if ((width = GameScreen.screenWidth) > 176) {
                    top = 50;
                } else {
                    top = 0;
                }
                GameScreen.renderer.drawHLine(width / 2 - 76, top + 93 - 100, width / 2 + 76, 1135636);
                GameScreen.renderer.drawHLine(width / 2 - 76, top + 94 - 100, width / 2 + 76, 1210132);
                GameScreen.renderer.drawHLine(width / 2 - 79, top + 196, width / 2 + 79, 1210132);
                GameScreen.renderer.drawHLine(width / 2 - 79, top + 197, width / 2 + 79, 1135636);
                GameScreen.renderer.drawVLine(width / 2 - 84, top + 110 - 100, top + 191, 1135636);
                GameScreen.renderer.drawVLine(width / 2 - 83, top + 110 - 100, top + 191, 1210132);
                GameScreen.renderer.drawVLine(width / 2 + 82, top + 101 - 100, top + 191, 1210132);
                GameScreen.renderer.drawVLine(width / 2 + 83, top + 101 - 100, top + 192, 1135636);
                Painter.fillRect(width / 2 - 82, top + 95 - 100, 164, 201, 6998840);
                GameScreen.renderer.drawSpriteRegion(width / 2 - 84, top + 92 - 100, 0, 0, 16, 18, ScreenManager.cursorSprites, 2);
                GameScreen.renderer.drawSpriteRegion(width / 2 + 74, top + 93 - 100, 0, 0, 10, 9, ScreenManager.cursorSprites, 3);
                GameScreen.renderer.drawSpriteRegion(width / 2 - 84, top + 191, 0, 0, 6, 6, ScreenManager.cursorSprites, 4);
                GameScreen.renderer.drawSpriteRegion(width / 2 + 77, top + 191, 0, 0, 6, 6, ScreenManager.cursorSprites, 5);
                // Score line: text 132, then text 140, then TournamentData.scores[8][4] as a large
                // font-0 number right of the measured label.
                String scoreLabel = new StringBuffer().append(GameUi.getText(132)).append(": ").append(GameUi.getText(140)).toString();
                int scoreLabelWidth;
                if ((scoreLabelWidth = FontRenderer.textWidth(2, scoreLabel)) > 137) {
                    String scoreHead = new StringBuffer().append(GameUi.getText(132)).append(": ").toString();
                    String scoreTail = GameUi.getText(140);
                    int scoreTailWidth = FontRenderer.textWidth(2, scoreTail);
                    FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, scoreHead, 45, 69, 0);
                    FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, scoreTail, 45, 81, 0);
                    drawNumber(scoreTailWidth + 45 + 6, 80, TournamentData.scores[8][4], 0, 0);
                } else {
                    FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, scoreLabel, 45, 69, 0);
                    drawNumber(scoreLabelWidth + 45 + 3, 66, TournamentData.scores[8][4], 0, 0);
                }
                String levelName = GameUi.getText(GameState.difficulty + 2);
                FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, new StringBuffer().append(GameUi.getText(133)).append(": ").append(levelName).toString(), 45, 103,
                        0);
                // Text 134 has two forms, chosen by index: 1 when handicap is 9 or more, 0 below
                // that.
                int plural = 0;
                if (GameState.handicap >= 9) {
                    plural = 1;
                }
                String strokeLabel = new StringBuffer().append(GameUi.getTextAt(134, plural)).append(": ").toString();
                int strokeLabelWidth = FontRenderer.textWidth(2, strokeLabel);
                FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, strokeLabel, 45, 140, 0);
                byte strokes = GameState.handicap;
                int strokeValue;
                // The shown value is the distance from 9 or 8: handicap 12 shows 4, 9 shows 1, 8
                // shows 1 and 5 shows 4.
                if (strokes >= 9) {
                    strokeValue = strokes - 8;
                } else {
                    strokeValue = 9 - strokes;
                }
                drawNumber(strokeLabelWidth + 45, 141, strokeValue, 0, 1);
                String bestLabel = new StringBuffer().append(GameUi.getText(135)).append(": ").toString();
                int bestLabelWidth;
                if ((bestLabelWidth = FontRenderer.textWidth(2, bestLabel)) > 137) {
                    FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, bestLabel, 45, 170, 0);
                    drawNumber(45, 184, GameState.bestScore, 0, 1);
                } else {
                    FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, bestLabel, 45, 178, 0);
                    drawNumber(bestLabelWidth + 45, 179, GameState.bestScore, 0, 1);
                }
                String totalLabel = new StringBuffer().append(GameUi.getText(136)).append(": ").toString();
                int totalLabelWidth = FontRenderer.textWidth(2, totalLabel);
                FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, totalLabel, 45, 212, 0);
                // Format 6 adds text 136 after the total score. The sign cell is drawn only when
                // the value is not 0.
                drawNumber(totalLabelWidth + 45, 214, GameState.totalScore, 6, 1);
                ScreenManager.drawSideLabel(0, GameUi.getString(1));
                return;
            }
            // Options list over the last view, inside the scoreboard panel.
            case 2600:
                if (this.puttingView) {
                    drawCharacterPanel(false);
                } else {
                    drawCharacterSwing(false);
                }
                drawScoreboardPanel();
                ScreenManager.instance.drawOptionList(-2, -GameUi.getScaledWidth(66), true, false, true, false);
                ScreenManager.drawSideLabel(1, GameUi.getString(4));
                return;
            // Both states draw the same background and the GameUi menu at 51,110.
            case 2700:
            case 2800:
                if (this.puttingView) {
                    drawCharacterPanel(false);
                } else {
                    drawCharacterSwing(false);
                }
                drawScoreboardPanel();
                GameUi.drawMenu(GameScreen.surface.getGraphics(), 51, 110, 0);
                ScreenManager.drawSideLabel(1, GameUi.getString(4));
                break;
            // Tile band 60 pixels lower than in state 1700, with the cup frame at y 134. The ball
            // moves 5 pixels left per frame from x 240: frame 23 is at 125, 24 at 120 and 25 at
            // 115, dropping to y 129, 132 and 135. Frame 25 starts the four icon-37 cells with
            // goalin.mmf, frames 26 to 28 show the rest with no ball, and other frames draw the
            // ball at y 126.
            case 2900: {
                int tileCols = GameScreen.screenWidth / 16;
                for (int row = 0; row < 6; row++) {
                    for (int col = 0; col < tileCols; col++) {
                        Painter.drawSprite(0 + (col << 4), 43 + (row << 4) + 60, iconSprite, 15);
                    }
                }
                Painter.drawLine(0, 199, GameScreen.renderer.width, 199, 16777215);
                Painter.drawLine(0, 200, GameScreen.renderer.width, 200, 0);
                Painter.drawLine(0, 201, GameScreen.renderer.width, 201, 16777215);
                Painter.drawLine(0, 100, GameScreen.renderer.width, 100, 16777215);
                Painter.drawLine(0, 101, GameScreen.renderer.width, 101, 0);
                Painter.drawLine(0, 102, GameScreen.renderer.width, 102, 16777215);
                Painter.drawSprite(GameScreen.renderer.width / 2 - 15, 134, iconSprite, 16);
                if (GameScreen.frameCount == 23) {
                    Painter.drawSprite(240 - GameScreen.frameCount * 5, 129, iconSprite, 17);
                    return;
                }
                if (GameScreen.frameCount == 24) {
                    Painter.drawSprite(240 - GameScreen.frameCount * 5, 132, iconSprite, 17);
                    return;
                }
                if (GameScreen.frameCount == 25) {
                    Painter.drawSprite(240 - GameScreen.frameCount * 5, 135, iconSprite, 17);
                    GameScreen.renderer.drawSpriteRegion(GameScreen.renderer.width / 2 - 15, 118, 0, 0, 30, 32, iconSprite, 37);
                    SoundPlayer.play("goalin.mmf");
                    return;
                }
                if (GameScreen.frameCount == 26) {
                    GameScreen.renderer.drawSpriteRegion(GameScreen.renderer.width / 2 - 15, 118, 30, 0, 60, 32, iconSprite, 37);
                    return;
                }
                if (GameScreen.frameCount == 27) {
                    GameScreen.renderer.drawSpriteRegion(GameScreen.renderer.width / 2 - 15, 118, 60, 0, 90, 32, iconSprite, 37);
                    return;
                }
                if (GameScreen.frameCount == 28) {
                    GameScreen.renderer.drawSpriteRegion(GameScreen.renderer.width / 2 - 15, 118, 90, 0, 120, 32, iconSprite, 37);
                    return;
                }
                Painter.drawSprite(240 - GameScreen.frameCount * 5, 126, iconSprite, 17);
                return;
            }
            default:
                break;
        }
    }

    /**
     * Pause menu inside the scoreboard panel. A highlight bar is drawn 16 pixels per row at
     * menuCursor, then five centered entries with texts 156, 157, 158, 213 and 160, and the cursor
     * sprite beside the selected one. Screens wider than 176 shift everything by 30,30.
     */
    private static void drawMenuOptions() {
        drawScoreboardPanel();
        int offsetX;
        int offsetY;
        if (GameScreen.screenWidth > 176) {
            offsetX = 30;
            offsetY = 30;
        } else {
            offsetX = 0;
            offsetY = 0;
        }
        GameScreen.renderer.drawHLine(offsetX + 6, 83 + 16 * GameState.menuCursor + offsetY, offsetX + 169, 2660392);
        GameScreen.renderer.drawHLine(offsetX + 6, 99 + 16 * GameState.menuCursor + offsetY, offsetX + 169, 2660392);
        Painter.fillRect(offsetX + 6, 84 + 16 * GameState.menuCursor + offsetY, 164, 15, 1210132);
        // bounce runs 0,0,1,1,2,2 over six frames and nudges the cursor diagonally.
        int bounce = GameScreen.frameCount % 6 / 2;
        int item;
        for (item = 0; item < 3; item++) {
            int itemX = GameScreen.screenWidth - FontRenderer.textWidth(2, GameUi.getText(item + 156)) >> 1;
            FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, GameUi.getText(item + 156), itemX, 86 + (item << 4) + offsetY, 0);
            if (GameState.menuCursor == item) {
                // The cursor's right and bottom edges end at the text's left edge and top line,
                // plus the bounce.
                GameScreen.renderer.drawSpriteRegion(itemX + bounce - ScreenManager.cursorSprites.frameWidth(0), 86 + (item << 4) + offsetY + bounce - ScreenManager.cursorSprites.frameHeight(0), 0, 0, 27, 21, ScreenManager.cursorSprites, 0);
            }
        }
        // After the loop item is 3, so text 213 fills the fourth row.
        int extraX = GameScreen.screenWidth - FontRenderer.textWidth(2, GameUi.getText(213)) >> 1;
        FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, GameUi.getText(213), extraX, 86 + (item << 4) + offsetY, 0);
        if (GameState.menuCursor == item) {
            GameScreen.renderer.drawSpriteRegion(extraX + bounce - ScreenManager.cursorSprites.frameWidth(0), 86 + (item << 4) + offsetY + bounce - ScreenManager.cursorSprites.frameHeight(0), 0, 0, 27, 21, ScreenManager.cursorSprites, 0);
        }
        // The fifth row reads text 156+4=160.
        item++;
        int lastX = GameScreen.screenWidth - FontRenderer.textWidth(2, GameUi.getText(item + 156)) >> 1;
        FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, GameUi.getText(item + 156), lastX, 86 + (item << 4) + offsetY, 0);
        if (GameState.menuCursor == item) {
            GameScreen.renderer.drawSpriteRegion(lastX + bounce - ScreenManager.cursorSprites.frameWidth(0), 86 + (item << 4) + offsetY + bounce - ScreenManager.cursorSprites.frameHeight(0), 0, 0, 27, 21, ScreenManager.cursorSprites, 0);
        }
    }

    /**
     * Draws the 164 by 100 panel at 6,68 (plus 30,30 on screens wider than 176), with doubled edge
     * lines and corner sprites 2 to 5 of ScreenManager.cursorSprites. Menu and option overlays
     * draw on top of it.
     */
    static void drawScoreboardPanel() {
        int offsetX;
        int offsetY;
        if (GameScreen.screenWidth > 176) {
            offsetX = 30;
            offsetY = 30;
        } else {
            offsetX = 0;
            offsetY = 0;
        }
        GameScreen.renderer.drawHLine(offsetX + 9, offsetY + 66, offsetX + 166, 1135636);
        GameScreen.renderer.drawHLine(offsetX + 9, offsetY + 67, offsetX + 166, 1210132);
        GameScreen.renderer.drawHLine(offsetX + 9, offsetY + 168, offsetX + 166, 1210132);
        GameScreen.renderer.drawHLine(offsetX + 9, offsetY + 169, offsetX + 166, 1135636);
        GameScreen.renderer.drawVLine(offsetX + 4, offsetY + 71, offsetY + 164, 1135636);
        GameScreen.renderer.drawVLine(offsetX + 5, offsetY + 71, offsetY + 164, 1210132);
        GameScreen.renderer.drawVLine(offsetX + 170, offsetY + 71, offsetY + 164, 1210132);
        GameScreen.renderer.drawVLine(offsetX + 171, offsetY + 71, offsetY + 164, 1135636);
        Painter.fillRect(offsetX + 6, offsetY + 68, 164, 100, 6998840);
        GameScreen.renderer.drawSpriteRegion(offsetX + 4, offsetY + 65, 0, 0, 16, 19, ScreenManager.cursorSprites, 2);
        GameScreen.renderer.drawSpriteRegion(offsetX + 162, offsetY + 66, 0, 0, 10, 9, ScreenManager.cursorSprites, 3);
        GameScreen.renderer.drawSpriteRegion(offsetX + 4, offsetY + 163, 0, 0, 6, 6, ScreenManager.cursorSprites, 4);
        GameScreen.renderer.drawSpriteRegion(offsetX + 165, offsetY + 163, 0, 0, 6, 6, ScreenManager.cursorSprites, 5);
    }

    /**
     * Nine ranking rows of 14 pixels under a header, in TournamentData.ranking order. Each row
     * shows the rank, a trend mark, the entry's name centered between x 53 and screenWidth/2+2,
     * scores[index][3] and the signed scores[index][5] right-aligned. y is raised to at least 70.
     * nameSprite must be loaded, which state 2300 does first.
     */
    private void drawRankingTable(int unusedX, int y) {
        if (y < 70) {
            y = 70;
        }
        GameScreen.renderer.drawHLine(0, y + 164, GameScreen.screenWidth, 2660392);
        GameScreen.renderer.drawHLine(0, y + 165, GameScreen.screenWidth, 1135636);
        Painter.fillRect(0, y + 15, GameScreen.screenWidth, 149, 6998840);
        Painter.fillRect(4, y + 21, GameScreen.screenWidth - 8, 140, 16777215);
        GameScreen.renderer.drawHLine(4, y + 21, 4, 9693015);
        GameScreen.renderer.drawHLine(GameScreen.screenWidth - 5, y + 21, GameScreen.screenWidth - 5, 9693015);
        FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, "#", 25, y + 23, 0);
        Painter.fillRect(GameScreen.screenWidth / 2 + 2, y + 21, 2, 13, 6998840);
        int nameHeaderX = (GameScreen.screenWidth / 2 - 49 >> 1) + 51 - (FontRenderer.textWidth(2, GameUi.getLocalizedText(52)) >> 1);
        FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, GameUi.getLocalizedText(52), nameHeaderX, y + 23, 0);
        int scoreHeaderX = (GameScreen.screenWidth / 2 - 64 >> 1) + GameScreen.screenWidth / 2 + 2 - (FontRenderer.textWidth(2, GameUi.getLocalizedText(53)) >> 1);
        FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, GameUi.getLocalizedText(53), scoreHeaderX, y + 23, 0);
        Painter.fillRect(51, y + 21, 2, 13, 6998840);
        int totalHeaderX = GameScreen.screenWidth - 33 - (FontRenderer.textWidth(2, GameUi.getLocalizedText(54)) >> 1);
        FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, GameUi.getLocalizedText(54), totalHeaderX, y + 23, 0);
        Painter.fillRect(GameScreen.screenWidth - 62, y + 21, 2, 13, 6998840);
        for (int row = 0; row < 9; row++) {
            GameScreen.renderer.drawBox(6, y + 34 + row * 14, GameScreen.screenWidth - 7, y + 46 + row * 14, 2660392);
            Painter.fillRect(7, y + 35 + row * 14, GameScreen.screenWidth - 14, 11, 11131304);
            Painter.fillRect(51, y + 35 + row * 14, 2, 11, 2660392);
            Painter.fillRect(GameScreen.screenWidth / 2 + 2, y + 35 + row * 14, 2, 11, 2660392);
            Painter.fillRect(GameScreen.screenWidth - 62, y + 35 + row * 14, 2, 11, 2660392);
            drawNumber(25, y + 36 + row * 14, row + 1, 0, 2);
            // The trend mark compares scoreCard.totals with scores[index][4]. Above draws cell 0
            // to 5 of name frame 31, equal draws 10 to 15 and below draws 5 to 10. No mark is
            // drawn on hole 2.
            if (GameState.holeNumber != 2) {
                if (GameState.scoreCard.totals[TournamentData.ranking[row].index] > TournamentData.scores[TournamentData.ranking[row].index][4]) {
                    GameScreen.renderer.drawSpriteRegion(37, y + 38 + row * 14, 0, 0, 5, 5, this.nameSprite, 31);
                } else if (GameState.scoreCard.totals[TournamentData.ranking[row].index] == TournamentData.scores[TournamentData.ranking[row].index][4]) {
                    GameScreen.renderer.drawSpriteRegion(37, y + 38 + row * 14, 10, 0, 15, 5, this.nameSprite, 31);
                } else if (GameState.scoreCard.totals[TournamentData.ranking[row].index] < TournamentData.scores[TournamentData.ranking[row].index][4]) {
                    GameScreen.renderer.drawSpriteRegion(37, y + 38 + row * 14, 5, 0, 10, 5, this.nameSprite, 31);
                }
            }
            // Entry index 8 takes its name from scores[8][0] instead: 0, 1 and 2 select texts 55,
            // 56 and 71, the same texts drawScorecard uses for GameState.golfer.
            if (TournamentData.ranking[row].index != 8) {
                int nameColumnWidth = (GameScreen.screenWidth / 2 + 2) - 53;
                // The name key is scores[index][0] plus three times scores[index][1]. For example,
                // 2 and 3 give key 11 and text 37.
                int nameKey = TournamentData.scores[TournamentData.ranking[row].index][0] + TournamentData.scores[TournamentData.ranking[row].index][1] * 3;
                int textId = -1;
                switch (nameKey) {
                    case 0:
                        textId = 35;
                        break;
                    case 1:
                        textId = 22;
                        break;
                    case 2:
                        textId = 46;
                        break;
                    case 3:
                        textId = 57;
                        break;
                    case 4:
                        textId = 59;
                        break;
                    case 5:
                        textId = 60;
                        break;
                    case 6:
                        textId = 61;
                        break;
                    case 7:
                        textId = 62;
                        break;
                    case 8:
                        textId = 63;
                        break;
                    case 9:
                        textId = 64;
                        break;
                    case 10:
                        textId = 36;
                        break;
                    case 11:
                        textId = 37;
                        break;
                    case 12:
                        textId = 38;
                        break;
                    case 13:
                        textId = 39;
                        break;
                    case 14:
                        textId = 40;
                        break;
                    case 15:
                        textId = 41;
                        break;
                    case 16:
                        textId = 42;
                        break;
                    case 17:
                        textId = 43;
                        break;
                    case 18:
                        textId = 44;
                        break;
                    case 19:
                        textId = 45;
                        break;
                    case 20:
                        textId = 47;
                        break;
                    case 21:
                        textId = 48;
                        break;
                    case 22:
                        textId = 49;
                        break;
                    case 23:
                        textId = 50;
                        break;
                    default:
                        break;
                }
                String playerName = GameUi.getLocalizedText(textId);
                int nameX = 53 + (nameColumnWidth - FontRenderer.textWidth(2, playerName) >> 1);
                FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, playerName, nameX, y + 36 + row * 14, 0);
            } else {
                int textId = -1;
                switch (TournamentData.scores[8][0]) {
                    case 0:
                        textId = 55;
                        break;
                    case 1:
                        textId = 56;
                        break;
                    case 2:
                        textId = 71;
                        break;
                    default:
                        break;
                }
                int nameX = 53 + ((GameScreen.screenWidth / 2 + 2) - 53 - FontRenderer.textWidth(2, GameUi.getLocalizedText(textId)) >> 1);
                FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, GameUi.getLocalizedText(textId), nameX, y + 36 + row * 14, 0);
            }
            // Column x depends on the value: two or more digits at +19, 0 at +27 and one digit at
            // +23, so the number sits roughly centered.
            if (MathUtil.digitCount(TournamentData.scores[TournamentData.ranking[row].index][3]) > 1) {
                drawNumber(GameScreen.screenWidth / 2 + 18 + 1, y + 36 + row * 14, TournamentData.scores[TournamentData.ranking[row].index][3], 7, 2);
            } else if (TournamentData.scores[TournamentData.ranking[row].index][3] == 0) {
                drawNumber(GameScreen.screenWidth / 2 + 18 + 9, y + 36 + row * 14, TournamentData.scores[TournamentData.ranking[row].index][3], 7, 2);
            } else {
                drawNumber(GameScreen.screenWidth / 2 + 18 + 5, y + 36 + row * 14, TournamentData.scores[TournamentData.ranking[row].index][3], 7, 2);
            }
            // Right-aligned by the digit count of the magnitude: x = screenWidth-18-digits*7. For
            // -3 on a 240-pixel screen x is 215; format 8 draws the sign cell there and the digit
            // 8 pixels to its right.
            byte totalDigits;
            if (TournamentData.scores[TournamentData.ranking[row].index][5] < 0) {
                totalDigits = MathUtil.digitCount(-TournamentData.scores[TournamentData.ranking[row].index][5]);
            } else {
                totalDigits = MathUtil.digitCount(TournamentData.scores[TournamentData.ranking[row].index][5]);
            }
            drawNumber(GameScreen.screenWidth - 18 - totalDigits * 7, y + 36 + row * 14, TournamentData.scores[TournamentData.ranking[row].index][5], 8, 7);
        }
    }

    /**
     * Heads-up display shared by the address, swing and putting views: top bar, wind meter, club
     * icon and club label. The position text (format 9) is added only in displayMode 1 or 2, after
     * hole 1, and not on hole 9 when modeFlag is 2.
     */
    private void drawStatusBar(boolean forceRedraw) {
        drawTopBar(1, 1, GameState.holeNumber);
        drawWindMeter(forceRedraw, 214, 1);
        drawClubIcon(207 - GameUi.getSpareHeight(), 255 - Viewport.scrollY);
        drawClubLabel(1, 254 - Viewport.scrollY);
        int rankX = 215 - GameUi.getSpareHeight();
        if ((Config.displayMode == 1 || Config.displayMode == 2) && GameState.holeNumber > 1 && (GameState.modeFlag != 2 || GameState.holeNumber != 9)) {
            drawNumber(rankX, 50, TournamentData.scores[8][4], 9, 3);
        }
    }

    /**
     * Always draws the wind meter at 214,1 with a forced update of the blink phase.
     */
    private void drawWind(int unusedX, int unusedY) {
        drawWindMeter(true, 214, 1);
    }

    /**
     * Blinks between power meter frames 0 and 1 with a period of 30-2*windPower frames. Power 5
     * gives 20: frame 0 for phases 0 to 9 and frame 1 for 10 to 19, so stronger wind blinks
     * faster. Zero wind shows frame 0 steadily, 1 pixel left and 2 down; a negative power draws no
     * meter.
     */
    private void drawWindMeter(boolean forceRedraw, int x, int y) {
        int blinkPeriod = 30 - (GameState.windPower << 1);
        if (GameState.windPower > 0) {
            int phase;
            if (forceRedraw) {
                phase = GameScreen.frameCount % blinkPeriod;
                this.cachedBlinkPhase = phase;
            } else {
                phase = this.cachedBlinkPhase;
            }
            if (phase < blinkPeriod / 2) {
                Painter.drawSprite(x, y, this.powerMeterSprite, 0);
            } else {
                Painter.drawSprite(x, y, this.powerMeterSprite, 1);
            }
        } else if (GameState.windPower == 0) {
            Painter.drawSprite(x - 1, y + 2, this.powerMeterSprite, 0);
        }

        // Outside round 1 the power number is drawn with format 4. Round 1 shows icon 39 and a
        // fixed glyph instead.
        if (GameState.roundNumber != 1) {
            drawNumber(x + 2, y + 28, GameState.windPower, 4, 2);
            return;
        }
        Painter.drawSprite(x + 1, y + 28, iconSprite, 39);
        GameScreen.renderer.drawSpriteRegion(x + 10, y + 30, 77, 0, 87, 9, numberSprite, 2);
    }

    /**
     * Club panel at the bottom left. shotCode selects the icon frame. Then comes the club number:
     * clubIndexTable for 0 to 10, localized text for 11 and 12, and 3, 2 or 1 for 13, 14 or 15.
     * Below it is the clubDistances entry, and 18 pixels above is label 154 with
     * GameState.distance.
     */
    private void drawClubLabel(int x, int y) {
        int clubNumber = 0;
        if (GameState.clubIndex < 11) {
            clubNumber = this.clubIndexTable[GameState.clubIndex];
        } else if (GameState.clubIndex != 11 && GameState.clubIndex != 12) {
            if (GameState.clubIndex == 13) {
                clubNumber = 3;
            } else if (GameState.clubIndex == 14) {
                clubNumber = 2;
            } else if (GameState.clubIndex == 15) {
                clubNumber = 1;
            }
        } else {
            clubNumber = 1;
        }
        Painter.drawSprite(1, y, iconSprite, GameState.shotCode);
        if (GameState.clubIndex != 11 && GameState.clubIndex != 12) {
            drawNumber(4, y + 2, clubNumber, 2, 1);
        } else if (GameState.clubIndex == 11) {
            FontRenderer.drawString(GameScreen.surface.getGraphics(), 4, GameUi.getLocalizedTextAt(19, 1), 4, y + 2, 0);
        } else if (GameState.clubIndex == 12) {
            FontRenderer.drawString(GameScreen.surface.getGraphics(), 4, GameUi.getLocalizedTextAt(19, 2), 4, y + 2, 0);
        }

        if (!metricUnits) {
            drawNumber(3, y + 32, GameScreen.sceneManager.clubDistances[GameState.clubIndex], 1, 1);
        } else if (metricUnits) {
            drawNumber(3, y + 32, GameScreen.sceneManager.clubDistances[GameState.clubIndex], 4, 1);
        }
        int labelY = y - 18;
        int labelX = 1;
        FontRenderer.drawString(GameScreen.surface.getGraphics(), 2, GameUi.getText(154), labelX, labelY - 5, 0);
        drawDistance(labelX, labelY + 8, GameState.distance, 2);
    }

    /**
     * Hole box with the hole number, par and hole distance. Below it, on the left, are
     * GameState.roundPoints at y 41 and the round label (format 3) at y 29.
     */
    private void drawTopBar(int x, int y, int hole) {
        Painter.drawSprite(1, 1, iconSprite, 0);
        GameScreen.renderer.fillBox(6, 3, 32, 21, 16777215);
        Painter.drawLine(6, 2, 32, 2, 13092807);
        Painter.drawLine(6, 22, 32, 22, 13092807);
        Painter.drawLine(6, 3, 6, 21, 15263970);
        Painter.drawLine(33, 2, 33, 22, 13092807);
        drawNumber(13, 6, hole, 0, 0);
        drawParLabel(36, 2);
        drawHoleDistance(36, 13);
        int roundY = 29;
        int roundX = 1;
        int roundPoints = GameState.roundPoints;
        int pointsY = roundY + 12;
        drawNumber(1, pointsY, roundPoints, 5, 2);
        drawNumber(roundX, roundY, GameState.roundNumber, 3, 3);
    }

    /**
     * Par label cell (x 77 to 99 of font 1), followed by the par digits 23 pixels to the right.
     */
    private static void drawParLabel(int x, int y) {
        GameScreen.renderer.drawSpriteRegion(x, y, 77, 0, 99, 9, numberSprite, 1);
        drawNumber(x + 23, y, GameState.holePar, 0, 1);
    }

    /**
     * Format 1 with font 2 converts the value through yardsToMeters and ends with the unit glyph.
     */
    private static void drawHoleDistance(int x, int y) {
        drawNumber(x, y, GameState.holeDistance, 1, 2);
    }

    /**
     * Club and lie icon with the spin dot. Its layout depends on lieType 2, 5, 3 or 4; other lie
     * types draw no icon. In state 500, and in state 700 before frame 3 (frame 9 for lie 4), four
     * 7-pixel arrow cells of icon 43 surround it. Later in state 700 a 3 by 3 dot marks the chosen
     * spin.
     */
    private static void drawClubIcon(int x, int y) {
        int dotX;
        int dotY;
        // Dot position by the chosen spin. The lie blocks below add a vertical offset for each lie
        // icon.
        if (GameState.spinUp) {
            dotX = 11;
            dotY = 2;
        } else if (GameState.spinDown) {
            dotX = 11;
            dotY = 8;
        } else if (GameState.spinRight) {
            dotX = 14;
            dotY = 5;
        } else if (GameState.spinLeft) {
            dotX = 8;
            dotY = 5;
        } else {
            dotX = 11;
            dotY = 5;
        }

        if (GameState.lieType == 2) {
            Painter.drawSprite(x + 2, y - 4, iconSprite, 1);
            Painter.drawSprite(x, y + 17, iconSprite, GameState.lieType);
            // The outer test also passes in every state other than 500 and 700. The inner test
            // therefore limits the dot to state 700 from frame 3, and nothing is drawn elsewhere.
            if (GameScreen.playState != 500 && (GameScreen.playState != 700 || GameScreen.frameCount >= 3)) {
                if (GameScreen.playState == 700 && GameScreen.frameCount >= 3) {
                    Painter.fillRect(x + dotX, y + dotY, 3, 3, 16711680);
                }
            } else {
                GameScreen.renderer.drawSpriteRegion(x + 9, y - 3, 0, 0, 7, 7, iconSprite, 43);
                GameScreen.renderer.drawSpriteRegion(x + 14, y + 3, 7, 0, 14, 7, iconSprite, 43);
                GameScreen.renderer.drawSpriteRegion(x + 4, y + 3, 14, 0, 21, 7, iconSprite, 43);
                GameScreen.renderer.drawSpriteRegion(x + 9, y + 9, 21, 0, 28, 7, iconSprite, 43);
            }
        } else if (GameState.lieType == 5) {
            Painter.drawSprite(x + 2, y - 1, iconSprite, 1);
            Painter.drawSprite(x, y + 14, iconSprite, GameState.lieType);
            if (GameScreen.playState != 500 && (GameScreen.playState != 700 || GameScreen.frameCount >= 3)) {
                if (GameScreen.playState == 700 && GameScreen.frameCount >= 3) {
                    Painter.fillRect(x + dotX, y + dotY + 3, 3, 3, 16711680);
                }
            } else {
                GameScreen.renderer.drawSpriteRegion(x + 9, y, 0, 0, 7, 7, iconSprite, 43);
                GameScreen.renderer.drawSpriteRegion(x + 14, y + 6, 7, 0, 14, 7, iconSprite, 43);
                GameScreen.renderer.drawSpriteRegion(x + 4, y + 6, 14, 0, 21, 7, iconSprite, 43);
                GameScreen.renderer.drawSpriteRegion(x + 9, y + 12, 21, 0, 28, 7, iconSprite, 43);
            }
        } else if (GameState.lieType == 3) {
            Painter.drawSprite(x + 2, y + 5, iconSprite, 1);
            Painter.drawSprite(x, y + 11, iconSprite, GameState.lieType);
            if (GameScreen.playState != 500 && (GameScreen.playState != 700 || GameScreen.frameCount >= 3)) {
                if (GameScreen.playState == 700 && GameScreen.frameCount >= 3) {
                    Painter.fillRect(x + dotX, y + dotY + 9, 3, 3, 16711680);
                }
            } else {
                GameScreen.renderer.drawSpriteRegion(x + 9, y + 6, 0, 0, 7, 7, iconSprite, 43);
                GameScreen.renderer.drawSpriteRegion(x + 14, y + 12, 7, 0, 14, 7, iconSprite, 43);
                GameScreen.renderer.drawSpriteRegion(x + 4, y + 12, 14, 0, 21, 7, iconSprite, 43);
                GameScreen.renderer.drawSpriteRegion(x + 9, y + 18, 21, 0, 28, 7, iconSprite, 43);
            }
        } else if (GameState.lieType == 4) {
            Painter.drawSprite(x + 2, y + 5, iconSprite, 1);
            Painter.drawSprite(x, y + 13, iconSprite, GameState.lieType);
            // For this lie, the arrows stay until frame 9 of state 700 instead of frame 3, so the
            // dot appears only from frame 9.
            if (GameScreen.playState != 500 && (GameScreen.playState != 700 || GameScreen.frameCount >= 9)) {
                if (GameScreen.playState == 700 && GameScreen.frameCount >= 3) {
                    Painter.fillRect(x + dotX, y + dotY + 9, 3, 3, 16711680);
                }
            } else {
                GameScreen.renderer.drawSpriteRegion(x + 9, y + 6, 0, 0, 7, 7, iconSprite, 43);
                GameScreen.renderer.drawSpriteRegion(x + 14, y + 12, 7, 0, 14, 7, iconSprite, 43);
                GameScreen.renderer.drawSpriteRegion(x + 4, y + 12, 14, 0, 21, 7, iconSprite, 43);
                GameScreen.renderer.drawSpriteRegion(x + 9, y + 18, 21, 0, 28, 7, iconSprite, 43);
            }
        }

        // Outside state 700 the text shows a fixed number for the lie (98, 95, 80 or 50), a
        // separator cell, 100 and a trailing cell. In state 700 it shows distanceRem instead.
        if (GameScreen.playState != 700) {
            if (GameState.lieType == 2) {
                drawNumber(x - 7, y + 30, 98, 0, 3);
            } else if (GameState.lieType == 5) {
                drawNumber(x - 7, y + 30, 95, 0, 3);
            } else if (GameState.lieType == 3) {
                drawNumber(x - 7, y + 30, 80, 0, 3);
            } else if (GameState.lieType == 4) {
                drawNumber(x - 7, y + 30, 50, 0, 3);
            }

            drawNumber(x + 9, y + 30, 100, 0, 3);
            GameScreen.renderer.drawSpriteRegion(x + 4, y + 30, 72, 0, 79, 9, numberSprite, 3);
            GameScreen.renderer.drawSpriteRegion(x + 25, y + 30, 66, 0, 72, 9, numberSprite, 3);
            return;
        }
        drawNumber(x + 4, y + 30, GameState.distanceRem, 0, 3);
        GameScreen.renderer.drawSpriteRegion(x + 19, y + 30, 66, 0, 72, 9, numberSprite, 3);
    }

    /**
     * The bar runs right to left from x 167. The filled width is gaugeFill and the moving cursor
     * is at gaugeCursor.
     */
    private void drawPowerBar(int unusedX, int y) {
        GameScreen.renderer.fillBox(47, y + 1, 183, y + 9, 0);
        GameScreen.renderer.drawBox(46, y, 184, y + 10, 16777215);
        Painter.drawLine(45, y + 1, 45, y + 9, 16777215);
        Painter.drawLine(185, y + 1, 185, y + 9, 16777215);
        // gaugeFill follows the gauge only while gaugeState is 0 and then holds. The cursor
        // follows gaugeValue on every call, except that with Config.scoreLock 0 it is pinned to
        // the fill.
        if (GameState.gaugeState == 0) {
            this.gaugeFill = GameState.gaugeValue;
        }
        this.gaugeCursor = GameState.gaugeValue;
        if (Config.scoreLock == 0 && this.gaugeCursor != this.gaugeFill) {
            this.gaugeCursor = this.gaugeFill;
        }

        // Both grow leftward from x 167. gaugeFill 60 fills x 107 to 168, and a cursor of 60 sits
        // at 107 to 109.
        GameScreen.renderer.fillBox(167 - this.gaugeFill, y + 1, 168, y + 9, 11965203);
        Painter.drawLine(167, y + 1, 169, y + 1, 13092807);
        GameScreen.renderer.fillBox(167, y + 2, 169, y + 9, 16777215);
        Painter.drawLine(167, y + 9, 169, y + 9, 13092807);
        GameScreen.renderer.fillBox(167 - this.gaugeCursor, y + 1, 169 - this.gaugeCursor, y + 9, 16643940);
        // Nine short ticks every 12 pixels from 58 to 154, then three taller ticks at 76, 106 and
        // 136.
        for (int tick = 0; tick < 9; tick++) {
            Painter.drawLine(58 + tick * 12, y + 1, 58 + tick * 12, y + 1, 16777215);
        }

        for (int tick = 0; tick < 3; tick++) {
            Painter.drawLine(76 + tick * 30, y + 8, 76 + tick * 30, y + 9, 16777215);
        }

        // powerShot cycles a 22-pixel cell of icon 36 above the right end of the bar by
        // frameCount%3, and changes the fill of the side box.
        if (GameState.powerShot) {
            GameScreen.renderer.drawSpriteRegion(182, y - 17, GameScreen.frameCount % 3 * 22, 0, 22 + GameScreen.frameCount % 3 * 22, 30, iconSprite, 36);
            GameScreen.renderer.fillBox(189, y + 1, 197, y + 9, 16711935);
        } else {
            GameScreen.renderer.fillBox(189, y + 1, 197, y + 9, 3224120);
        }

        int unitFormat = -1;
        if (!metricUnits) {
            unitFormat = 1;
        } else if (metricUnits) {
            unitFormat = 4;
        }
        // The full clubDistances value labels the left end at x 40, and half of it (>>1) labels
        // the middle at x 98.
        drawNumber(40, y + 13, GameScreen.sceneManager.clubDistances[GameState.clubIndex], unitFormat, 3);
        drawNumber(98, y + 13, GameScreen.sceneManager.clubDistances[GameState.clubIndex] >> 1, unitFormat, 3);
        GameScreen.renderer.drawBox(188, y, 198, y + 10, 0);
        Painter.drawLine(188, y - 1, 198, y - 1, 16777215);
        Painter.drawLine(188, y + 11, 198, y + 11, 16777215);
        Painter.drawLine(187, y, 187, y + 10, 16777215);
        Painter.drawLine(199, y, 199, y + 10, 16777215);
        // The side box at 188 to 198 shows shotCount-1 in font 4.
        drawNumber(191, y + 2, GameState.shotCount - 1, 0, 4);
        int state;
        // During the pause menu the previous state decides between the putting and fairway
        // profiles, so the bar matches the view drawn under the menu.
        if (GameScreen.playState == 2400) {
            state = GameState.prevPlayState;
        } else {
            state = GameScreen.playState;
        }

        // Non-putting states draw a two-tone band under the bar. Its inner part is 8, 14 or 20
        // pixels wide for clubIndex below 4, 4 to 10, and 11 or more. It narrows as swingMeter[2]
        // drops through the ranges above 225, 176 to 225, and 125 to 175. Below 125 no band is
        // drawn.
        if (state < 1400 || state > 2100) {
            if (GameState.clubIndex < 4) {
                if (GameState.swingMeter[2] > 225) {
                    GameScreen.renderer.fillBox(164, y + 12, 172, y + 13, 16158689);
                    GameScreen.renderer.fillBox(155, y + 12, 163, y + 13, 10558225);
                    GameScreen.renderer.fillBox(173, y + 12, 181, y + 13, 10558225);
                } else if (GameState.swingMeter[2] > 175 && GameState.swingMeter[2] <= 225) {
                    GameScreen.renderer.fillBox(167, y + 12, 172, y + 13, 16158689);
                    GameScreen.renderer.fillBox(158, y + 12, 166, y + 13, 10558225);
                    GameScreen.renderer.fillBox(173, y + 12, 181, y + 13, 10558225);
                } else if (GameState.swingMeter[2] <= 175 && GameState.swingMeter[2] >= 125) {
                    GameScreen.renderer.fillBox(167, y + 12, 172, y + 13, 16158689);
                    GameScreen.renderer.fillBox(158, y + 12, 166, y + 13, 10558225);
                    GameScreen.renderer.fillBox(173, y + 12, 178, y + 13, 10558225);
                }
            } else if (GameState.clubIndex >= 4 && GameState.clubIndex < 11) {
                if (GameState.swingMeter[2] > 225) {
                    GameScreen.renderer.fillBox(161, y + 12, 175, y + 13, 16158689);
                    GameScreen.renderer.fillBox(155, y + 12, 160, y + 13, 10558225);
                    GameScreen.renderer.fillBox(176, y + 12, 181, y + 13, 10558225);
                } else if (GameState.swingMeter[2] <= 225 && GameState.swingMeter[2] > 175) {
                    GameScreen.renderer.fillBox(164, y + 12, 175, y + 13, 16158689);
                    GameScreen.renderer.fillBox(158, y + 12, 163, y + 13, 10558225);
                    GameScreen.renderer.fillBox(176, y + 12, 181, y + 13, 10558225);
                } else if (GameState.swingMeter[2] <= 175 && GameState.swingMeter[2] >= 125) {
                    GameScreen.renderer.fillBox(164, y + 12, 175, y + 13, 16158689);
                    GameScreen.renderer.fillBox(158, y + 12, 163, y + 13, 10558225);
                    GameScreen.renderer.fillBox(176, y + 12, 178, y + 13, 10558225);
                }
            } else if (GameState.swingMeter[2] > 225) {
                GameScreen.renderer.fillBox(158, y + 12, 178, y + 13, 16158689);
                GameScreen.renderer.fillBox(155, y + 12, 157, y + 13, 10558225);
                GameScreen.renderer.fillBox(179, y + 12, 181, y + 13, 10558225);
            } else if (GameState.swingMeter[2] <= 225 && GameState.swingMeter[2] > 175) {
                GameScreen.renderer.fillBox(161, y + 12, 178, y + 13, 16158689);
                GameScreen.renderer.fillBox(158, y + 12, 160, y + 13, 10558225);
                GameScreen.renderer.fillBox(179, y + 12, 181, y + 13, 10558225);
            } else if (GameState.swingMeter[2] <= 175 && GameState.swingMeter[2] >= 125) {
                GameScreen.renderer.fillBox(161, y + 12, 178, y + 13, 16158689);
                GameScreen.renderer.fillBox(158, y + 12, 160, y + 13, 10558225);
            }
        }

        // Putting profile from x 165 leftward. The first segment is 16, 26 or 40 pixels for
        // clubIndex 13, 14 and other clubs, followed by 6 segments of 17, 4 of 23 or 2 of 39. Each
        // layout covers 118 pixels and ends at x 47.
        if (state >= 1400 && state <= 2100) {
            // green slope profile for putting states
            int baseY = y - 15;
            int left = 48;
            int rise = 0;
            int endX = left + 118 - 1;
            // The slope profile is built from slopeGrid row 3, index 7 down to 0. Heights are
            // halved for the line and quartered for the marker.
            int pointY = baseY + 9 - (GameState.slopeGrid[3][7] >> 1);
            int step;
            if (GameState.clubIndex == 13) {
                step = (GameState.slopeGrid[3][6] >> 1) - (GameState.slopeGrid[3][7] >> 1);
                Painter.drawLine(endX, pointY, endX - 16, pointY - step, 16711680);
            } else if (GameState.clubIndex == 14) {
                step = (GameState.slopeGrid[3][6] >> 1) - (GameState.slopeGrid[3][7] >> 1);
                Painter.drawLine(endX, pointY, endX - 26, pointY - step, 16711680);
            } else {
                step = (GameState.slopeGrid[3][6] >> 1) - (GameState.slopeGrid[3][7] >> 1);
                Painter.drawLine(endX, pointY, endX - 40, pointY - step, 16711680);
            }

            // The flag is drawn only when distance is within ten times the club distance. The
            // offset evaluates left to right as ((117*distance)/clubDistance)*10/100. Distance 300
            // with club distance 60 gives 35100/60=585, then 58 pixels; distance 600 reaches 117,
            // the left end.
            if (GameState.distance <= GameScreen.sceneManager.clubDistances[GameState.clubIndex] * 10) {
                int markerOffset = 117 * GameState.distance / GameScreen.sceneManager.clubDistances[GameState.clubIndex] * 10 / 100;
                int segment;
                // rise adds the quarter-height change for each full 60 units of distance, so the
                // flag follows the profile's height. When the first step is level, rise is
                // replaced by the quarter height of the next point.
                for (segment = 0; segment < GameState.distance / 60; segment++) {
                    rise += (GameState.slopeGrid[3][5 - segment] >> 2) - (GameState.slopeGrid[3][6 - segment] >> 2);
                }
                if (step == 0) {
                    rise = GameState.slopeGrid[3][6 - segment] >> 2;
                }
                drawMarker(endX - markerOffset, pointY - rise + 1 - 5);
            }

            if (GameState.clubIndex == 13) {
                int segmentX = endX - 16;
                for (int segment = 0; segment < 6; segment++) {
                    // Each segment starts where the previous one ended. pointY first moves by the
                    // previous step, then the next step comes from the next pair of halved
                    // heights.
                    pointY -= step;
                    step = (GameState.slopeGrid[3][5 - segment] >> 1) - (GameState.slopeGrid[3][6 - segment] >> 1);
                    Painter.drawLine(segmentX, pointY, segmentX - 17, pointY - step, 16711680);
                    segmentX -= 17;
                }
            } else if (GameState.clubIndex == 14) {
                int segmentX = endX - 26;
                for (int segment = 0; segment < 4; segment++) {
                    pointY -= step;
                    step = (GameState.slopeGrid[3][5 - segment] >> 1) - (GameState.slopeGrid[3][6 - segment] >> 1);
                    Painter.drawLine(segmentX, pointY, segmentX - 23, pointY - step, 16711680);
                    segmentX -= 23;
                }
            } else {
                int segmentX = endX - 40;
                for (int segment = 0; segment < 2; segment++) {
                    pointY -= step;
                    step = (GameState.slopeGrid[3][5 - segment] >> 1) - (GameState.slopeGrid[3][6 - segment] >> 1);
                    Painter.drawLine(segmentX, pointY, segmentX - 39, pointY - step, 16711680);
                    segmentX -= 39;
                }
            }
            return;
        }
        // fairway terrain profile
        int baseY = y - 18;
        int left = 48;
        int drawnSegments = 0;
        // holeRow is the hole distance in units of 16. lastRow =
        // heights.length-1-(holeRow-distance/160). With 20 heights, holeDistance 320 and distance
        // 1600 it is 19-(20-10)=9. Values of 0 or less become 1, and values past the end are
        // capped, so lastRow-1 is always a valid index.
        int holeRow = GameState.holeDistance / 16;
        int angleDiff;
        if (GameState.targetAngle > 270) {
            angleDiff = GameState.targetAngle - 270;
        } else {
            angleDiff = 270 - GameState.targetAngle;
        }
        // segments scales powerScale by MathUtil.cos of the angle away from 270, then divides by
        // 1024 and by 16. It is capped at lastRow and raised to at least 1 before it is used as a
        // divisor.
        int segments = GameState.powerScale * MathUtil.cos(angleDiff) / 1024 / 16;
        int lastRow;
        if ((lastRow = Layout.heights.length - 1 - (holeRow - GameState.distance / 160)) == 0 || lastRow < 0) {
            lastRow = 1;
        }
        if (segments > lastRow) {
            segments = lastRow;
        }
        if (lastRow >= Layout.heights.length) {
            lastRow = Layout.heights.length - 1;
        }
        int lineX = left + 118 - 1;
        int lineY = baseY + 9 - Layout.heights[lastRow];
        int rise = Layout.heights[lastRow - 1] / 2;
        if (segments == 0) {
            segments = 1;
        }
        // The 118 pixels are split into equal segments, rounded up. Five segments give 118/5=23
        // with remainder 3, so the width becomes 24 and drops by one after the counted segment
        // equal to the remainder. With no remainder, remainder becomes -1 so the drop never
        // triggers.
        int segmentWidth = 118 / segments;
        int remainder;
        if ((remainder = 118 - segmentWidth * segments) != 0) {
            segmentWidth++;
        } else {
            remainder = -1;
        }
        if (segmentWidth < 0) {
            segmentWidth = -segmentWidth;
        }
        Painter.drawLine(lineX, lineY, lineX - segmentWidth, lineY - rise, 16711680);
        int firstRow;
        if ((firstRow = lastRow - segments) < 0) {
            firstRow = 0;
        }
        // Flag placement matches the putting profile. Its height adds the heights of the rows
        // strictly between firstRow and lastRow, plus 4.
        if (GameState.distance <= GameScreen.sceneManager.clubDistances[GameState.clubIndex] * 10) {
            int markerOffset = 117 * GameState.distance / GameScreen.sceneManager.clubDistances[GameState.clubIndex] * 10 / 100;
            int markerRise = 4;
            for (int row = lastRow - 1; row > firstRow; row--) {
                markerRise += Layout.heights[row];
            }
            drawMarker(left + 117 - markerOffset, baseY + 5 - markerRise);
        }
        // Without needsLanding, every row between lastRow-1 and firstRow+1 gets a segment, moving
        // leftward, each using half that row's height as its rise.
        if (!GameState.needsLanding) {
            for (int row = lastRow - 1; row > firstRow; row--) {
                lineX -= segmentWidth;
                lineY -= rise;
                rise = Layout.heights[row] / 2;
                Painter.drawLine(lineX, lineY, lineX - segmentWidth, lineY - rise, 16711680);
                if (++drawnSegments == remainder) {
                    segmentWidth--;
                }
            }
        } else {
            int row = firstRow;
            for (int counter = lastRow - 1; counter < firstRow; counter++) {
                lineX -= segmentWidth;
                lineY -= rise;
                rise = Layout.heights[row] / 2;
                if (45 > lineX - segmentWidth) {
                    Painter.drawLine(lineX, lineY, 48, lineY - rise, 16711680);
                    return;
                }
                Painter.drawLine(lineX, lineY, lineX - segmentWidth, lineY - rise, 16711680);
                if (++drawnSegments == remainder) {
                    segmentWidth--;
                }
                row--;
            }
        }
    }

    /**
     * Scales x with getScaledHeight and draws with format 6 and font 7: the signed number followed
     * by text 136.
     */
    private static void drawResultLine(int x, int y, int value) {
        drawNumber(GameUi.getScaledHeight(x), y, value, 6, 7);
    }

    /**
     * Shortcut to drawNumberSigned with the sign cell enabled.
     */
    public static void drawNumber(int x, int y, int value, int format, int font) {
        drawNumberSigned(x, y, value, format, font, true);
    }

    /**
     * Draws value as digit cells from numberSprite frame font. A sign cell may come first and a
     * suffix chosen by format may follow: 2 adds a shot-type glyph or text from
     * GameState.shotCode, 3 the round label, 4 the unit glyph, 5 and 6 text 136, and 9 the
     * position label. Format 1 first converts through yardsToMeters for fonts 1 to 3 and then
     * behaves as format 4.
     */
    public static void drawNumberSigned(int x, int y, int value, int format, int font, boolean showSign) {
        int negative = 0;
        if (format == 1) {
            if (font == 2 || font == 1 || font == 3) {
                value = GameScreen.yardsToMeters(value);
            }
            format = 4;
        }
        // Only the magnitude is drawn and the sign is remembered, so -12 prints digits 1 and 2
        // after any sign cell.
        if (value < 0) {
            negative = 1;
            value = -value;
        }
        short digits = MathUtil.digitCount(value);
        int glyphW = 0;
        int glyphH = 0;
        int spacing = 0;
        int drawX = x;
        int drawY = y;
        // Cell width, height and extra spacing per font. Font 0 uses 10 by 13 cells 11 pixels
        // apart; fonts 1, 2 and 7 use 7 by 9 cells 6 apart. Font 3 steps 7 pixels with format 3
        // and 5 pixels otherwise.
        switch (font) {
            case 0:
                glyphW = 10;
                glyphH = 13;
                spacing = 1;
                break;
            case 1:
            case 2:
                glyphW = 7;
                glyphH = 9;
                spacing = -1;
                break;
            case 3:
                if (format == 3) {
                    glyphW = 6;
                    glyphH = 9;
                    spacing = 1;
                    break;
                }
                glyphW = 6;
                glyphH = 9;
                spacing = -1;
                break;
            case 4:
                glyphW = 5;
                glyphH = 7;
                spacing = 1;
                break;
            case 5:
                glyphW = 19;
                glyphH = 21;
                spacing = -3;
                break;
            case 6:
                glyphW = 8;
                glyphH = 9;
                spacing = -1;
                break;
            case 7:
                glyphW = 7;
                glyphH = 9;
                spacing = -1;
                break;
            default:
                break;
        }
        // Only formats 5 to 8 carry a sign. Negative values get a minus cell in all four formats,
        // and positive values a plus cell only in formats 6, 7 and 8. Zero gets no sign. Sign
        // cells advance x by 6 in frame 2 or by 8 in frame 7.
        if (showSign) {
            if (negative != 0) {
                if (format == 5) {
                    GameScreen.renderer.drawSpriteRegion(drawX, drawY, 94, 0, 101, 9, numberSprite, 2);
                    drawX += 6;
                } else if (format == 7) {
                    GameScreen.renderer.drawSpriteRegion(drawX, drawY, 94, 0, 101, 9, numberSprite, 2);
                    drawX += 6;
                } else if (format == 6 || format == 8) {
                    GameScreen.renderer.drawSpriteRegion(drawX, drawY, 167, 0, 174, 9, numberSprite, 7);
                    drawX += 8;
                }
            } else if (value != 0) {
                if (format != 6 && format != 8) {
                    if (format == 7) {
                        GameScreen.renderer.drawSpriteRegion(drawX, drawY, 87, 0, 94, 9, numberSprite, 2);
                        drawX += 6;
                    }
                } else {
                    GameScreen.renderer.drawSpriteRegion(drawX, drawY, 160, 0, 167, 9, numberSprite, 7);
                    drawX += 8;
                }
            }
        }
        // Digits are drawn most significant first. In font 0 each digit before the last first
        // moves x back half a cell, so 12 at x puts 1 at x-5 and 2 at x+6, keeping short numbers
        // around x.
        for (int place = digits; place >= 1; place--) {
            int digitValue;
            if (place == 1) {
                digitValue = value % 10;
            } else {
                digitValue = value / MathUtil.pow(10, (short) (place - 1)) % 10;
                if (font == 0) {
                    drawX -= glyphW >> 1;
                }
            }
            GameScreen.renderer.drawSpriteRegion(drawX, drawY, digitValue * glyphW, 0, digitValue * glyphW + glyphW, glyphH, numberSprite, font);
            drawX += glyphW + spacing;
        }
        if (format == 1) {
            if (font == 1) {
                GameScreen.renderer.drawSpriteRegion(drawX + 2, drawY, glyphW * 10, 0, glyphW * 10 + glyphW, glyphH, numberSprite, font);
                return;
            }
            GameScreen.renderer.drawSpriteRegion(drawX + 2, drawY, glyphW * 10, 0, glyphW * 10 + glyphW, glyphH, numberSprite, font);
            return;
        }
        if (format == 2) {
            // shotCode 8 adds one glyph after the digits. shotCode 9 adds a narrower glyph outside
            // clubs 11 and 12, and shotCode 10 adds localized text 19.
            if (GameState.shotCode == 8) {
                GameScreen.renderer.drawSpriteRegion(drawX, drawY, 99, 0, 109, glyphH, numberSprite, font);
                return;
            }
            if (GameState.shotCode == 9) {
                if (GameState.clubIndex != 11 && GameState.clubIndex != 12) {
                    GameScreen.renderer.drawSpriteRegion(drawX + 1, drawY, 109, 0, 115, glyphH, numberSprite, font);
                    return;
                }
            } else if (GameState.shotCode == 10) {
                FontRenderer.drawString(GameScreen.surface.getGraphics(), 4, GameUi.getLocalizedTextAt(19, 0), drawX, drawY, 0);
                return;
            }
        } else {
            if (format == 3) {
                // Round index: round 4 and later use 3, and lower rounds use round-1 clamped at 0,
                // so round 1 gives 0 and round 3 gives 2. Entry 4 of the same text follows after a
                // space.
                int round;
                int roundIndex;
                if ((round = GameState.roundNumber) >= 4) {
                    roundIndex = 3;
                } else {
                    roundIndex = round % 4 - 1;
                }
                if (roundIndex < 0) {
                    roundIndex = 0;
                }
                String roundLabel = new StringBuffer().append(GameUi.getLocalizedTextAt(17, roundIndex)).append(" ").append(GameUi.getLocalizedTextAt(17, 4)).toString();
                FontRenderer.drawString(GameScreen.surface.getGraphics(), 4, roundLabel, drawX + 1, drawY, 0);
                return;
            }
            if (format == 4) {
                GameScreen.renderer.drawSpriteRegion(drawX + 2, drawY, 77, 0, 87, glyphH, numberSprite, 2);
                return;
            }
            if (format == 5) {
                FontRenderer.drawString(GameScreen.surface.getGraphics(), 4, GameUi.getText(136), drawX + 5, drawY, 0);
                return;
            }
            if (format == 6) {
                FontRenderer.drawString(GameScreen.surface.getGraphics(), 4, GameUi.getText(136), drawX + 2, drawY, 0);
                return;
            }
            if (format == 9) {
                // Same indexing as the round label, applied to TournamentData.scores[8][4]:
                // position 1 gives entry 0 and position 5 gives entry 3.
                int position;
                int positionIndex;
                if ((position = TournamentData.scores[8][4]) >= 4) {
                    positionIndex = 3;
                } else {
                    positionIndex = position % 4 - 1;
                }
                if (positionIndex < 0) {
                    positionIndex = 0;
                }
                FontRenderer.drawString(GameScreen.surface.getGraphics(), 4, GameUi.getLocalizedTextAt(17, positionIndex), drawX + 1, drawY, 0);
            }
        }
    }

    /**
     * Always uses font 2 and left alignment; x is scaled with getScaledHeight.
     */
    public static void drawDistance(int x, int y, int value, int font) {
        drawDistanceDigits(GameUi.getScaledHeight(x), y, value, 2, false);
    }

    /**
     * Draws value with a 3-pixel separator cell after the tens digit and the unit glyph at the
     * end. With metricUnits false the value is first multiplied by 0.9144, so 250 becomes 228 and
     * prints 22, separator, 8. A one-digit value gets a leading 0 cell. A negative value draws no
     * digits, only the unit glyph.
     */
    private static void drawDistanceDigits(int x, int y, int value, int font, boolean centered) {
        if (!metricUnits) {
            value = (int) (0.9144 * (value / 10.0) * 10.0);
        }
        short digits;
        if (value < 0) {
            digits = 0;
        } else {
            digits = MathUtil.digitCount(value);
        }
        int drawX = x;
        int drawY = y;
        if (centered) {
            // Centering assumes 7 pixels per digit plus one extra: 3 digits on a 240-pixel screen
            // give (240-28)>>1 = 106.
            drawX = GameScreen.screenWidth - 7 * (digits + 1) >> 1;
        }
        if (digits == 1) {
            int lastDigit = value % 10;
            GameScreen.renderer.drawSpriteRegion(drawX, drawY, 0, 0, 7, 9, numberSprite, font);
            if (font == 1) {
                GameScreen.renderer.drawSpriteRegion(drawX + 8, drawY, 157, 0, 160, 9, numberSprite, font);
            } else if (font == 2) {
                GameScreen.renderer.drawSpriteRegion(drawX + 8, drawY, 129, 0, 132, 9, numberSprite, font);
            }
            GameScreen.renderer.drawSpriteRegion(drawX + 7 + 5, drawY, lastDigit * 7, 0, lastDigit * 7 + 7, 9, numberSprite, font);
            if (!metricUnits) {
                GameScreen.renderer.drawSpriteRegion(drawX + 14 + 6, drawY, 77, 0, 87, 9, numberSprite, 2);
                return;
            }
            if (metricUnits) {
                GameScreen.renderer.drawSpriteRegion(drawX + 14 + 6, drawY, 77, 0, 87, 9, numberSprite, 2);
                return;
            }
        } else {
            for (int place = digits; place >= 1; place--) {
                int digitValue;
                if (place == 1) {
                    digitValue = value % 10;
                } else {
                    digitValue = value / MathUtil.pow(10, (short) (place - 1)) % 10;
                }
                // After the tens digit the separator follows at +8 and x moves 12. Other digits
                // move only 6, so 228 takes about 24 pixels.
                if (place == 2) {
                    GameScreen.renderer.drawSpriteRegion(drawX, drawY, digitValue * 7, 0, digitValue * 7 + 7, 9, numberSprite, font);
                    if (font == 1) {
                        GameScreen.renderer.drawSpriteRegion(drawX + 8, drawY, 157, 0, 160, 9, numberSprite, font);
                    } else if (font == 2) {
                        GameScreen.renderer.drawSpriteRegion(drawX + 8, drawY, 129, 0, 132, 9, numberSprite, font);
                    }
                    drawX += 12;
                } else {
                    GameScreen.renderer.drawSpriteRegion(drawX, drawY, digitValue * 7, 0, digitValue * 7 + 7, 9, numberSprite, font);
                    drawX += 6;
                }
            }
            if (!metricUnits) {
                GameScreen.renderer.drawSpriteRegion(drawX + 2, drawY, 77, 0, 87, 9, numberSprite, 2);
                return;
            }
            if (metricUnits) {
                GameScreen.renderer.drawSpriteRegion(drawX + 2, drawY, 77, 0, 87, 9, numberSprite, 2);
            }
        }
    }

    /**
     * Icon 14 at GameState.cupPos, offset by Viewport.scrollY like the rest of the green.
     */
    private static void drawCupMarker() {
        Painter.drawSprite(GameState.cupPos.x, GameState.cupPos.y - Viewport.scrollY, iconSprite, 14);
    }

    /**
     * Draws the perspective green for clubIndex 13, 14 or 15, moves the fourteen walking dots over
     * it through advanceMeterStep, and boxes the ball at GameState.ballPos. The dots move only
     * when this runs, so states that skip the grid freeze them.
     */
    private void drawSlopeGrid(int unusedX, int baseY) {
        Point topLeft = new Point();
        Point bottomRight = new Point();
        int depth = 0;
        int slant = 0;
        int inset = 0;

        GameScreen.renderer.drawHLine(30, baseY - 32, 210, 9697111);
        GameScreen.renderer.drawHLine(41, baseY - 56, 199, 9697111);
        if (GameState.clubIndex == 13) {
            GameScreen.renderer.drawHLine(68, baseY - 113, 172, 9697111);
            GameScreen.renderer.drawHLine(64, baseY - 104, 176, 9697111);
            GameScreen.renderer.drawHLine(57, baseY - 90, 183, 9697111);
            GameScreen.renderer.drawHLine(51, baseY - 74, 189, 9697111);
            depth = 118;
            slant = 14;
            inset = 0;
        } else if (GameState.clubIndex == 14) {
            GameScreen.renderer.drawHLine(64, baseY - 104, 176, 9697111);
            GameScreen.renderer.drawHLine(58, baseY - 90, 182, 9697111);
            GameScreen.renderer.drawHLine(51, baseY - 74, 189, 9697111);
            depth = 104;
            slant = 16;
            inset = 7;
        } else if (GameState.clubIndex == 15) {
            GameScreen.renderer.drawHLine(51, baseY - 74, 189, 9697111);
            depth = 74;
            slant = 20;
            inset = 21;
        }

        GameScreen.renderer.drawHLine(15, baseY, 225, 9697111);
        GameScreen.renderer.drawHLine(71, baseY - depth, 169, 9697111);
        // Eight lines fan out from x 15, 45 and so on up to 225 on the base line to the far row.
        // slant and inset are chosen so the lines end on the outermost row drawn for the club:
        // club 14 gives 71-7=64 up to 64+7*16=176, matching its row at baseY-104.
        for (int line = 0; line < 8; line++) {
            Painter.drawLine(15 + line * 30, baseY, 71 + line * slant - inset, baseY - depth, 9697111);
        }

        // The starting side of each row depends on whether slopeGrid[6][k] is greater than
        // slopeGrid[7][k]: if so the dot starts near the left end, otherwise near the right end.
        if (this.driverReady) {
            int startX;
            if (GameState.slopeGrid[6][6] > GameState.slopeGrid[7][6]) {
                startX = 16;
            } else {
                startX = 224;
            }
            this.driverPos = advanceMeterStep(MathUtil.absValue(startX), baseY, this.driverPos);
            if (this.driverPos == 80) {
                this.driverDone = true;
            }
        }

        if (this.ironReady) {
            int startX;
            if (GameState.slopeGrid[6][5] > GameState.slopeGrid[7][5]) {
                startX = 33;
            } else {
                startX = 207;
            }
            this.ironPos = advanceMeterStep(MathUtil.absValue(startX), baseY - 32, this.ironPos);
            if (this.ironPos == 74) {
                this.ironDone = true;
            }
        }

        if (this.woodReady) {
            int startX;
            if (GameState.slopeGrid[6][4] > GameState.slopeGrid[7][4]) {
                startX = 42;
            } else {
                startX = 198;
            }
            this.woodPos = advanceMeterStep(MathUtil.absValue(startX), baseY - 56, this.woodPos);
            if (this.woodPos == 72) {
                this.woodDone = true;
            }
        }

        if (this.wedgeReady) {
            int startX;
            if (GameState.slopeGrid[6][3] > GameState.slopeGrid[7][3]) {
                startX = 50;
            } else {
                startX = 190;
            }
            this.wedgePos = advanceMeterStep(MathUtil.absValue(startX), baseY - 74, this.wedgePos);
            if (this.wedgePos == 68) {
                this.wedgeDone = true;
            }
        }

        if (this.pitchReady) {
            int startX;
            if (GameState.slopeGrid[6][2] > GameState.slopeGrid[7][2]) {
                startX = 58;
            } else {
                startX = 182;
            }
            // The upper rows move only on clubs that draw them: the rows at -90 and -104 for clubs
            // 13 and 14, and the row at -113 for club 13.
            if (GameState.clubIndex == 14 || GameState.clubIndex == 13) {
                this.pitchPos = advanceMeterStep(MathUtil.absValue(startX), baseY - 90, this.pitchPos);
            }
            if (this.pitchPos == 62) {
                this.pitchDone = true;
            }
        }

        if (this.chipReady) {
            int startX;
            if (GameState.slopeGrid[6][1] > GameState.slopeGrid[7][1]) {
                startX = 64;
            } else {
                startX = 176;
            }
            if (GameState.clubIndex == 14 || GameState.clubIndex == 13) {
                this.chipPos = advanceMeterStep(MathUtil.absValue(startX), baseY - 104, this.chipPos);
            }
            // The top two rows trigger on a gap of exactly 60 between their two dots rather than
            // on a fixed offset.
            if (this.chipPos - this.chipSecondPos == 60) {
                this.chipDone = true;
            }
        }

        if (this.puttReady) {
            int startX;
            if (GameState.slopeGrid[6][0] > GameState.slopeGrid[7][0]) {
                startX = 68;
            } else {
                startX = 172;
            }
            if (GameState.clubIndex == 13) {
                this.puttPos = advanceMeterStep(MathUtil.absValue(startX), baseY - 113, this.puttPos);
            }
            if (MathUtil.absValue(this.puttPos - this.puttSecondPos) == 60) {
                this.puttDone = true;
            }
        }

        if (this.driverDone) {
            int startX;
            if (GameState.slopeGrid[6][6] > GameState.slopeGrid[7][6]) {
                startX = 16;
            } else {
                startX = 224;
            }
            this.driverSecondPos = advanceMeterStep(MathUtil.absValue(startX), baseY, this.driverSecondPos);
            if (this.driverSecondPos == 80) {
                this.driverReady = true;
            }
        }

        if (this.ironDone) {
            int startX;
            if (GameState.slopeGrid[6][5] > GameState.slopeGrid[7][5]) {
                startX = 33;
            } else {
                startX = 207;
            }
            this.ironSecondPos = advanceMeterStep(MathUtil.absValue(startX), baseY - 32, this.ironSecondPos);
            if (this.ironSecondPos == 74) {
                this.ironReady = true;
            }
        }

        if (this.woodDone) {
            int startX;
            if (GameState.slopeGrid[6][4] > GameState.slopeGrid[7][4]) {
                startX = 42;
            } else {
                startX = 198;
            }
            this.woodSecondPos = advanceMeterStep(MathUtil.absValue(startX), baseY - 56, this.woodSecondPos);
            if (this.woodSecondPos == 72) {
                this.woodReady = true;
            }
        }

        if (this.wedgeDone) {
            int startX;
            if (GameState.slopeGrid[6][3] > GameState.slopeGrid[7][3]) {
                startX = 50;
            } else {
                startX = 190;
            }
            this.wedgeSecondPos = advanceMeterStep(MathUtil.absValue(startX), baseY - 74, this.wedgeSecondPos);
            if (this.wedgeSecondPos == 68) {
                this.wedgeReady = true;
            }
        }

        if (this.pitchDone) {
            int startX;
            if (GameState.slopeGrid[6][2] > GameState.slopeGrid[7][2]) {
                startX = 58;
            } else {
                startX = 182;
            }
            if (GameState.clubIndex == 14 || GameState.clubIndex == 13) {
                this.pitchSecondPos = advanceMeterStep(MathUtil.absValue(startX), baseY - 90, this.pitchSecondPos);
            }
            if (this.pitchSecondPos == 62) {
                this.pitchReady = true;
            }
        }

        if (this.chipDone) {
            int startX;
            if (GameState.slopeGrid[6][1] > GameState.slopeGrid[7][1]) {
                startX = 64;
            } else {
                startX = 176;
            }
            if (GameState.clubIndex == 14 || GameState.clubIndex == 13) {
                this.chipSecondPos = advanceMeterStep(MathUtil.absValue(startX), baseY - 104, this.chipSecondPos);
            }
            if (this.chipPos - this.chipSecondPos == 60) {
                this.chipReady = true;
            }
        }

        if (this.puttDone) {
            int startX;
            if (GameState.slopeGrid[6][0] > GameState.slopeGrid[7][0]) {
                startX = 68;
            } else {
                startX = 172;
            }
            if (GameState.clubIndex == 13) {
                this.puttSecondPos = advanceMeterStep(MathUtil.absValue(startX), baseY - 113, this.puttSecondPos);
            }
            if (MathUtil.absValue(this.puttPos - this.puttSecondPos) == 60) {
                this.puttReady = true;
            }
        }

        // Offsets wrap to 0 once they pass each row's length: 208, 174, 155, 135, 121, 109 and
        // 102. The else-if chain resets at most one offset per call, in this order.
        if (this.driverPos >= 208) {
            this.driverPos = 0;
        } else if (this.ironPos >= 174) {
            this.ironPos = 0;
        } else if (this.woodPos >= 155) {
            this.woodPos = 0;
        } else if (this.wedgePos >= 135) {
            this.wedgePos = 0;
        } else if (this.pitchPos >= 121) {
            this.pitchPos = 0;
        } else if (this.chipPos >= 109) {
            this.chipPos = 0;
        } else if (this.puttPos >= 102) {
            this.puttPos = 0;
        } else if (this.driverSecondPos >= 208) {
            this.driverSecondPos = 0;
        } else if (this.ironSecondPos >= 174) {
            this.ironSecondPos = 0;
        } else if (this.woodSecondPos >= 155) {
            this.woodSecondPos = 0;
        } else if (this.wedgeSecondPos >= 135) {
            this.wedgeSecondPos = 0;
        } else if (this.pitchSecondPos >= 121) {
            this.pitchSecondPos = 0;
        } else if (this.chipSecondPos >= 109) {
            this.chipSecondPos = 0;
        } else if (this.puttSecondPos >= 102) {
            this.puttSecondPos = 0;
        }

        // The box runs from x-5 to x+9 and from y-6 to y+6 around ballPos; the ball itself is a 4
        // by 1 bar at ballPos.
        topLeft.x = GameState.ballPos.x - 7 + 2;
        bottomRight.x = GameState.ballPos.x + 11 - 2;
        topLeft.y = GameState.ballPos.y - 8 + 2;
        bottomRight.y = GameState.ballPos.y + 8 - 2;
        GameScreen.renderer.drawBox(topLeft.x, topLeft.y - Viewport.scrollY, bottomRight.x, bottomRight.y - Viewport.scrollY, 16777215);
        GameScreen.renderer.fillBox(GameState.ballPos.x, GameState.ballPos.y - Viewport.scrollY, GameState.ballPos.x + 4, GameState.ballPos.y + 1 - Viewport.scrollY, 0);
    }

    /**
     * Nine-hole scorecard for scorePage 0 (holes 1 to 9) or 1 (holes 10 to 18). It shows hole
     * numbers, par from Layout.pars at courseIndex*18, strokes with putts in small digits, and the
     * difference to par for finished holes, then the totals and the golfer's name. top is
     * 30-scrollY, clamped at 0.
     */
    private static void drawScorecard() {
        int top;
        if ((top = 30 - Viewport.scrollY) < 0) {
            top = 0;
        }
        int centerX = GameScreen.renderer.width >> 1;
        int width = GameScreen.screenWidth;
        int arrowStep = GameScreen.frameCount % 6;
        int parTotal = 0;
        int strokeTotal = 0;

        drawResultLine(7, 20, GameState.roundPoints);
        GameScreen.renderer.drawHLine(0, top, GameScreen.screenWidth, 1135636);
        GameScreen.renderer.drawHLine(0, top + 1, GameScreen.screenWidth, 2660392);
        GameScreen.renderer.drawHLine(0, top + 86, GameScreen.screenWidth, 2660392);
        GameScreen.renderer.drawHLine(0, top + 87, GameScreen.screenWidth, 1135636);
        GameScreen.renderer.fillBox(0, top + 2, 0 + GameScreen.screenWidth, top + 85, 6998840);
        GameScreen.renderer.drawBox(1, top + 21, width + 0 - 2, top + 72, 16777215);
        // Scorecard grid: a header row, a par row, and a score row with the hole's putts in small
        // digits. Each hole column is 16 pixels wide from x 47.
        for (int row = 0; row < 3; row++) {
            GameScreen.renderer.drawHLine(1, top + 21 + row * 12, width + 0 - 2, 16777215);
        }

        GameScreen.renderer.fillBox(2, top + 22, width + 0 - 3, top + 32, 16761537);
        GameScreen.renderer.fillBox(2, top + 34, width + 0 - 3, top + 44, 9681137);
        GameScreen.renderer.fillBox(2, top + 34 + 12, width + 0 - 3, top + 59 + 12, 16243559);
        GameScreen.renderer.drawHLine(1, top + 60, width + 0 - 2, 16777215);
        GameScreen.renderer.drawVLine(47, top + 22, top + 72, 16777215);
        // Hole columns are 16 pixels wide between x 47 and 207, and a totals column runs to 213.
        // Hole h is drawn around x 55+h*16.
        for (int col = 0; col < 9; col++) {
            GameScreen.renderer.drawVLine(63 + (col << 4), top + 22, top + 72, 16777215);
        }
        GameScreen.renderer.drawVLine(213, top + 22, top + 72, 16777215);

        // The arrows above and below the card bounce 3 pixels every three frames.
        GameScreen.renderer.drawSpriteRegion(centerX - 3, top + 8 + arrowStep / 3 * 3, 0, 0, 7, 5, iconSprite, 45);
        GameScreen.renderer.drawSpriteRegion(centerX - 3, top + 80 - arrowStep / 3 * 3, 7, 0, 14, 5, iconSprite, 45);
        GameScreen.renderer.drawSpriteRegion(4, top + 23, 80, 0, 108, 9, numberSprite, 6);
        if (GameState.scorePage == 0) {
            for (int hole = 0; hole < 9; hole++) {
                drawNumber(55 + hole * 16, top + 23, hole + 1, 0, 6);
                drawNumber(55 + hole * 16, top + 35, Layout.pars[hole + GameState.courseIndex * 18], 0, 2);
                if (GameState.holeScores[hole] != 0) {
                    // One-digit scores start 5 pixels further right than two-digit scores, so both
                    // sit centered in the 16-pixel column.
                    if (MathUtil.digitCount(GameState.holeScores[hole]) == 1) {
                        drawNumber(52 + hole * 16, top + 48, GameState.holeScores[hole], 0, 1);
                    } else {
                        drawNumber(47 + hole * 16, top + 48, GameState.holeScores[hole], 0, 1);
                    }
                }
                if (GameState.holePutts[hole] != 0) {
                    if (MathUtil.digitCount(GameState.holePutts[hole]) == 1) {
                        drawNumber(58 + hole * 16, top + 52, GameState.holePutts[hole], 0, 4);
                    } else {
                        drawNumber(53 + hole * 16, top + 52, GameState.holePutts[hole], 0, 4);
                    }
                }
                parTotal += Layout.pars[hole + GameState.courseIndex * 18];
                strokeTotal += GameState.holeScores[hole];
            }

            // Only holes already finished (below holeNumber-1) get a difference. The break at hole
            // 8 keeps page 0 within its nine columns.
            for (int hole = 0; hole < GameState.holeNumber - 1; hole++) {
                if (GameState.holeDiffs[hole] > 0) {
                    GameScreen.renderer.drawSpriteRegion(49 + hole * 16, top + 62, 87, 0, 94, 9, numberSprite, 2);
                } else if (GameState.holeDiffs[hole] < 0) {
                    GameScreen.renderer.drawSpriteRegion(49 + hole * 16, top + 62, 94, 0, 101, 9, numberSprite, 2);
                }
                drawNumber(56 + hole * 16, top + 62, MathUtil.absValue(GameState.holeDiffs[hole]), 0, 2);
                if (hole == 8) {
                    break;
                }
            }
            FontRenderer.drawString(GameScreen.surface.getGraphics(), 4, GameUi.getTextAt(186, 1), 192, top + 24 - 1, 0);
            drawNumber(195, top + 35, parTotal, 0, 2);
            if (MathUtil.digitCount(strokeTotal) > 1) {
                drawNumber(195, top + 49, strokeTotal, 0, 1);
            } else {
                drawNumber(199, top + 49, strokeTotal, 0, 1);
            }
            if (GameState.scoreToPar > 0) {
                GameScreen.renderer.drawSpriteRegion(219, top + 62, 87, 0, 94, 9, numberSprite, 2);
            } else if (GameState.scoreToPar < 0) {
                GameScreen.renderer.drawSpriteRegion(219, top + 62, 94, 0, 101, 7, numberSprite, 2);
            }
            if (MathUtil.digitCount(MathUtil.absValue(GameState.scoreToPar)) > 1) {
                drawNumber(225, top + 62, MathUtil.absValue(GameState.scoreToPar), 0, 2);
            } else {
                drawNumber(229, top + 62, MathUtil.absValue(GameState.scoreToPar), 0, 2);
            }
        } else if (GameState.scorePage == 1) {
            for (int hole = 0; hole < 9; hole++) {
                drawNumber(48 + hole * 16, top + 23, hole + 10, 0, 6);
                drawNumber(55 + hole * 16, top + 35, Layout.pars[hole + 9 + GameState.courseIndex * 18], 0, 2);
                if (GameState.holeScores[hole + 9] != 0) {
                    drawNumber(52 + hole * 16, top + 48, GameState.holeScores[hole + 9], 0, 1);
                }
                if (GameState.holePutts[hole + 9] != 0) {
                    drawNumber(58 + hole * 16, top + 52, GameState.holePutts[hole + 9], 0, 4);
                }
                parTotal += Layout.pars[hole + 9 + GameState.courseIndex * 18];
                // On page 1 the stroke total adds both nines, so it is the round total, while
                // parTotal covers holes 10 to 18 only.
                strokeTotal = strokeTotal + GameState.holeScores[hole + 9] + GameState.holeScores[hole];
            }

            for (int hole = 9; hole < GameState.holeNumber - 1; hole++) {
                if (GameState.holeDiffs[hole] > 0) {
                    GameScreen.renderer.drawSpriteRegion(49 + 16 * (hole - 9), top + 62, 87, 0, 94, 9, numberSprite, 2);
                } else if (GameState.holeDiffs[hole] < 0) {
                    GameScreen.renderer.drawSpriteRegion(49 + 16 * (hole - 9), top + 62, 94, 0, 101, 9, numberSprite, 2);
                }
                drawNumber(56 + 16 * (hole - 9), top + 62, MathUtil.absValue(GameState.holeDiffs[hole]), 0, 2);
            }

            FontRenderer.drawString(GameScreen.surface.getGraphics(), 4, GameUi.getTextAt(186, 0), 196, top + 24 - 1, 0);
            drawNumber(195, top + 35, parTotal, 0, 2);
            if (MathUtil.digitCount(strokeTotal) > 1) {
                drawNumber(195, top + 49, strokeTotal, 0, 1);
            } else {
                drawNumber(199, top + 49, strokeTotal, 0, 1);
            }
            if (GameState.scoreToPar > 0) {
                GameScreen.renderer.drawSpriteRegion(219, top + 62, 87, 0, 94, 9, numberSprite, 2);
            } else if (GameState.scoreToPar < 0) {
                GameScreen.renderer.drawSpriteRegion(219, top + 62, 94, 0, 101, 7, numberSprite, 2);
            }
            if (MathUtil.digitCount(MathUtil.absValue(GameState.scoreToPar)) > 1) {
                drawNumber(225, top + 62, MathUtil.absValue(GameState.scoreToPar), 0, 2);
            } else {
                drawNumber(229, top + 62, MathUtil.absValue(GameState.scoreToPar), 0, 2);
            }
        }

        FontRenderer.drawString(GameScreen.surface.getGraphics(), 4, "+", 222, top + 24 - 1, 0);
        FontRenderer.drawString(GameScreen.surface.getGraphics(), 4, GameUi.getText(155), 4, top + 63, 0);
        FontRenderer.drawString(GameScreen.surface.getGraphics(), 4, GameUi.getLocalizedText(0), 4, top + 36 - 1, 0);
        // The name row uses GameState.golfer: 0 and 1 select texts 55 and 56, and any other value
        // selects 71.
        if (GameState.golfer == 0) {
            FontRenderer.drawString(GameScreen.surface.getGraphics(), 4, GameUi.getLocalizedText(55), 4, top + 50, 0);
            return;
        }
        if (GameState.golfer == 1) {
            FontRenderer.drawString(GameScreen.surface.getGraphics(), 4, GameUi.getLocalizedText(56), 4, top + 50, 0);
            return;
        }
        FontRenderer.drawString(GameScreen.surface.getGraphics(), 4, GameUi.getLocalizedText(71), 4, top + 50, 0);
    }

    /**
     * Fills the screen with fillColor and stamps tileSprite on a 60 by 35 grid starting at 5,10.
     * Rows after 0, 2 and 4 (and also 6 and 8 on wide screens) are shifted 30 pixels, which
     * staggers the odd rows. Narrow screens use three columns; wider ones use
     * width/(tileWidth+16)+1. tileSprite must be loaded first.
     */
    final void drawTiledBackground(int fillColor) {
        int rowShift = 0;
        Painter.fillRect(0, 0, GameScreen.screenWidth, GameScreen.screenHeight, fillColor);
        int rowCount = GameScreen.screenHeight / tileSprite.frameHeight(0);
        int colCount = GameScreen.screenWidth / (tileSprite.frameWidth(0) + 16) + 1;
        if (GameScreen.screenWidth > 176) {
            for (int row = 0; row < rowCount; row++) {
                for (int col = 0; col < colCount; col++) {
                    Painter.drawSprite(5 + col * 60 + rowShift, 10 + row * 35, tileSprite, 0);
                }
                if (row != 0 && row != 2 && row != 4 && row != 6 && row != 8) {
                    rowShift = 0;
                } else {
                    rowShift = 30;
                }
            }
        } else {
            for (int row = 0; row < rowCount; row++) {
                for (int col = 0; col < 3; col++) {
                    Painter.drawSprite(5 + col * 60 + rowShift, 10 + row * 35, tileSprite, 0);
                }
                if (row != 0 && row != 2 && row != 4) {
                    rowShift = 0;
                } else {
                    rowShift = 30;
                }
            }
        }
    }

    /**
     * Moves one walking dot and returns its new offset. y selects a slopeGrid row band: up to 65
     * is row 0, 67 to 73 row 1, and so on up to 134 and beyond for row 6; a y of exactly 66 keeps
     * row 0. Two neighbouring grid heights in that row decide the step size and the side the dot
     * is drawn on.
     */
    private static int advanceMeterStep(int startX, int y, int offset) {
        int row = 0;
        int baseX = startX;
        if (y <= 65) {
            row = 0;
        } else if (y > 66 && y < 74) {
            row = 1;
        } else if (y >= 74 && y < 85) {
            row = 2;
        } else if (y >= 85 && y < 98) {
            row = 3;
        } else if (y >= 98 && y < 114) {
            row = 4;
        } else if (y >= 114 && y < 134) {
            row = 5;
        } else if (y >= 134) {
            row = 6;
        }

        int column;
        if (GameState.slopeGrid[0][row] > GameState.slopeGrid[1][row]) {
            column = MathUtil.absValue(baseX + offset) / 22;
        } else {
            column = MathUtil.absValue(baseX - offset) / 22;
        }

        if (column - 1 != -1) {
            column = 1;
        }

        // Equal heights add 1 and draw nothing. Different heights add the difference plus 1 and
        // draw the dot at startX minus the new offset when the right height is higher, or startX
        // plus the offset when it is lower. Heights 3 and 5 add |3-5|+1=3.
        if (GameState.slopeGrid[column][row] == GameState.slopeGrid[column + 1][row]) {
            offset++;
        } else if (GameState.slopeGrid[column][row] < GameState.slopeGrid[column + 1][row]) {
            offset += MathUtil.absValue(GameState.slopeGrid[column][row] - GameState.slopeGrid[column + 1][row]) + 1;
            GameScreen.renderer.fillBox(baseX - offset, y - 1, baseX + 1 - offset, y, 16777215);
        } else if (GameState.slopeGrid[column][row] > GameState.slopeGrid[column + 1][row]) {
            offset += MathUtil.absValue(GameState.slopeGrid[column][row] - GameState.slopeGrid[column + 1][row]) + 1;
            GameScreen.renderer.fillBox(baseX + offset, y - 1, baseX + 1 + offset, y, 16777215);
        } else {
            offset += 2;
        }
        return offset;
    }

    /**
     * A 5-pixel flagpole rising from x,y, with a 3 by 2 pennant to its right, 3 and 4 pixels above
     * the base.
     */
    private static void drawMarker(int x, int y) {
        Painter.drawLine(x, y, x, y - 5, 0);
        Painter.drawLine(x + 1, y - 4, x + 3, y - 4, 16711680);
        Painter.drawLine(x + 1, y - 3, x + 3, y - 3, 16711680);
    }
}
