/*
 * Draws the game's menu, selection, loading and title screens onto GameScreen's surface, one frame
 * per call. drawScreen reads GameScreen.menuState and hands off to a routine for that state. Those
 * routines build each screen from shared helpers (tiled or striped backgrounds, the top bar,
 * framed panels, bottom side labels, bevelled slot boxes) plus direct GameScreen.renderer, Painter
 * and FontRenderer calls. The constructor must run first, then loadSprites, because nearly every
 * routine reads frames from the four sprite sheets and the screen size copied at construction.
 * Some fields carry state from frame to frame, and drawOptionList is the one routine here that
 * writes back to Config.
 */
import javax.microedition.lcdui.Graphics;

public final class ScreenManager {

    /**
     * Singleton instance used for accessing the current screen manager
     */
    public static ScreenManager instance = null;
    /**
     * Number of rows in the option list
     */
    public static int menuItemCount = 3;
    /**
     * Logo image used at startup
     */
    public static org.welrerio.msp.lcdui.Picture logoImage = null;
    /**
     * Strip image tiled along the top and bottom edges of the logo screen. It is loaded lazily,
     * the same way as logoImage.
     */
    private static org.welrerio.msp.lcdui.Picture patternImage = null;
    /**
     * Main menu sprite sheet ("menu")
     */
    public SpriteSheet menuSprites;
    /**
     * Cursor / arrow sprite sheet ("menu2")
     */
    public static SpriteSheet cursorSprites;
    /**
     * Tile / intro sprite sheet ("title")
     */
    public SpriteSheet tileSprites;
    /**
     * Miscellaneous sprite sheet ("etc")
     */
    public SpriteSheet etcSprites;
    /**
     * Number of entries of the select menu last drawn.
     * Initialized to -1; set during select menu rendering.
     */
    public int visibleItemCount = -1;
    /**
     * Copies of GameScreen's size taken in the constructor. drawTabFrame, drawSlotBox, the fill in
     * drawBackgroundTiles and the state-600 score box read GameScreen's own fields instead.
     * Screens wider than 176 px get the wide layouts throughout.
     */
    private static int screenWidth;
    /**
     * Screens shorter than 270 px make several panels move up by 30 px.
     */
    public static int screenHeight;
    /**
     * Written by states 1450, 1460, 1490 and 1495 (70 on wide screens, 0 otherwise).
     * drawMenuBackground and the intro set it to the height of menu frame 31.
     */
    private int layoutOffset;
    /**
     * Left edge of the large frame-30 picture. -1 means it has not been computed yet.
     * drawSelectMenu fills it once, centring the frame horizontally, and every later frame reuses
     * that value.
     */
    private int menuX = -1;
    /**
     * Top of the same picture. drawSelectMenu computes it once from the space above its buttons,
     * and both drawSelectMenu and drawHeaderAt clamp it to 0.
     */
    private int menuY = -1;
    /**
     * Blink offset, 0 to 4, from the last animated drawTeamSelect call.
     */
    private int lastBlink = -1;
    /**
     * Width of the row-button panels on the team screen. Their label centring and the x where both
     * item lists start are derived from it.
     */
    private int panelWidth = 65;
    /**
     * Slot of the selected item inside the visible window of the first item list, kept between 0
     * and visibleCount - 1.
     */
    private int listScroll = 0;
    /**
     * Selection seen on the previous frame. A difference from Config.primaryIndex is what moves
     * the window.
     */
    private int listLastSelected = 0;
    /**
     * Index of the leftmost item shown in the first list.
     */
    private int listFirstVisible = 0;
    /**
     * The same three values for the second item list, driven by Config.secondaryIndex.
     */
    private int subListScroll = 0;
    private int subListLastSelected = 0;
    private int subListFirstVisible = 0;

    /**
     * Creates empty sheets only. loadSprites must run before drawScreen, because layout reads
     * frame sizes from the sheets.
     */
    public ScreenManager() {
        instance = this;
        this.menuSprites = new SpriteSheet();
        cursorSprites = new SpriteSheet();
        this.tileSprites = new SpriteSheet();
        this.etcSprites = new SpriteSheet();
        // The size is captured here once, so most of this class does not see a later change to
        // GameScreen's size.
        screenWidth = GameScreen.screenWidth;
        screenHeight = GameScreen.screenHeight;
    }

    /**
     * Each call loads one named sheet. Drawing reads frames from all four sheets, so this must
     * finish before the first drawScreen.
     */
    public final void loadSprites() {
        this.menuSprites.load("menu", 125);
        cursorSprites.load("menu2", 24);
        this.tileSprites.load("title", 9);
        this.etcSprites.load("etc", 16);
    }

    /**
     * Draws one frame of the screen named by GameScreen.menuState. States not listed fall to the
     * default and draw nothing. Most cases end by drawing the bottom-left and bottom-right labels,
     * and their texts differ by state.
     */
    public final void drawScreen() {

        switch (GameScreen.menuState) {
            case 100:
                this.drawSelectMenu(100);
                break;
            case 200:
                this.drawSelectMenu(200);
                break;
            case 300:
                this.drawProgress();
                break;
            case 400:
                // State 400 runs the team screen with live arrows. States 500 and 510 reuse it
                // with the blink frozen, as a backdrop under an overlaid panel.
                drawTeamSelect(true);
                drawSideLabel(0, GameUi.getString(1));
                drawSideLabel(1, GameUi.getString(4));
                break;
            case 500:
                drawTeamSelect(false);
                int xOff = 0;
                // Here xOff is a vertical shift: screens shorter than 270 px lift the panel and
                // its contents by 30 px.
                if (screenHeight < 270) {
                    xOff = -30;
                }

                drawPanelFrame(xOff);

                // The menu items and the pager share the panel origin (x 51, y 80 + xOff), so they
                // follow the same short-screen lift as the frame.
                GameUi.drawMenuItems(GameScreen.surface.getGraphics(), 51, 80 + xOff, 0, false);
                GameUi.drawMenuPager(GameScreen.surface.getGraphics(), 51, 80 + xOff, 0, 13, 163);

                drawSideLabel(0, GameUi.getString(1));
                drawSideLabel(1, GameUi.getString(4));
                break;
            case 510:
                drawTeamSelect(false);
                xOff = 0;
                if (screenHeight < 270) {
                    xOff = -30;
                }

                drawPanelFrame(xOff);

                // State 510 shows GameUi.drawMenu in the same frame, and its labels come from
                // texts 179 and 180 instead of the usual pair.
                GameUi.drawMenu(GameScreen.surface.getGraphics(), 51, 80 + xOff, 0);

                drawSideLabel(0, GameUi.getText(179));
                drawSideLabel(1, GameUi.getText(180));
                break;
            case 600:
                int slotIdx = 0;
                int yOff;
                int xShift;
                int yShift;
                // Grid origin: xOff places the 2x2 grid around the screen centre. Wide screens
                // centre it vertically with 115 x 101 spacing; narrow screens start at y 38 with
                // 82 x 66. On a 240 x 320 screen xOff is 29 and yOff is 81, so the two rows sit at
                // y 81 and 182.
                xOff = screenWidth / 2 - 91;
                if (screenWidth > 176) {
                    yOff = screenHeight / 2 - 79;

                    xShift = 115;
                    yShift = 101;
                } else {
                    yOff = 38;

                    xShift = 82;
                    yShift = 66;
                }

                // Fills with the given colour and tiles the state-600 pattern, which is menu frame
                // 109 on wide screens.
                this.drawBackgroundTiles(13543548);

                drawTopBar();

                // The title (entry 0 of list 168) is centred as (screenWidth - width) >> 1,
                // because subtraction binds before the shift.
                FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, GameUi.getTextAt(168, 0),
                        screenWidth - FontRenderer.getStringWidth(2, GameUi.getTextAt(168, 0)) >> 1, 9, 0);

                // 2x2 grid of slots, left column in the left half, right column in the right half
                for (int col = 0; col < 2; ++col) {
                    for (int row = 0; row < 2; ++row) {
                        // Slots are numbered 0 to 3 row by row: 0 and 1 on top, 2 and 3 below. The
                        // inner index passes row == 0 as leftHalf and row != 0 as rightHalf,
                        // which puts each slot in the left or right half of the screen.
                        this.drawSlotBox(xOff + row * xShift, yOff + col * yShift, slotIdx, row == 0, row != 0);
                        ++slotIdx;
                    }
                }

                // The score box sits at the scaled y 255 and never above 220. Screens under 227 px
                // tall override this with screenHeight - 39 and move the box to x 12; other
                // screens use x 87. A 220-px screen puts the box at y 181.
                int scoreY = GameUi.getScaledHeight(255);
                if (scoreY < 220) {
                    scoreY = 220;
                }
                int boxX;

                if (GameScreen.screenHeight < 227) {
                    scoreY = GameScreen.screenHeight - 31 - 8;
                    boxX = 12;
                } else {
                    boxX = 87;
                }

                // The box is built from one-pixel lines. Outer side edges run at boxX and boxX +
                // 64, single-pixel dots round the corners, and top and bottom edges are followed
                // by a fill, so the whole box covers 65 x 19 px.
                GameScreen.renderer.drawVLine(boxX, scoreY + 2, scoreY + 16, 5724244);
                GameScreen.renderer.drawVLine(boxX + 59 + 5, scoreY + 2, scoreY + 16, 5724244);

                GameScreen.renderer.drawVLine(boxX + 1, scoreY + 1, scoreY + 1, 5724244);
                GameScreen.renderer.drawVLine(boxX + 58 + 5, scoreY + 1, scoreY + 1, 5724244);

                GameScreen.renderer.drawVLine(boxX + 1, scoreY + 17, scoreY + 17, 5724244);
                GameScreen.renderer.drawVLine(boxX + 58 + 5, scoreY + 17, scoreY + 17, 5724244);

                GameScreen.renderer.drawHLine(boxX + 2, scoreY, boxX + 57 + 5, 5724244);
                GameScreen.renderer.drawHLine(boxX + 2, scoreY + 18, boxX + 57 + 5, 5724244);

                GameScreen.renderer.fillBox(boxX + 2, scoreY + 1, boxX + 57 + 5, scoreY + 17, 11711151);
                GameScreen.renderer.drawVLine(boxX + 1, scoreY + 2, scoreY + 16, 11711151);
                GameScreen.renderer.drawVLine(boxX + 58 + 5, scoreY + 2, scoreY + 16, 11711151);

                GameScreen.renderer.drawHLine(boxX + 11, scoreY + 3, boxX + 48 + 5, 15263970);
                GameScreen.renderer.drawVLine(boxX + 11, scoreY + 3, scoreY + 14, 15263970);

                GameScreen.renderer.drawHLine(boxX + 12, scoreY + 15, boxX + 48 + 5, 5724244);
                GameScreen.renderer.drawVLine(boxX + 49 + 5, scoreY + 4, scoreY + 14, 5724244);

                // Small pieces on each side of the field come from regions of menu frames 24 and
                // 22. The left pieces sit at boxX + 2 and + 4, the right ones at boxX + 56 and +
                // 57.
                GameScreen.renderer.drawRegion(boxX + 2, scoreY + 3, 0, 0, 7, 5, this.menuSprites, 24);
                GameScreen.renderer.drawRegion(boxX + 51 + 5, scoreY + 3, 7, 0, 14, 7, this.menuSprites, 24);
                GameScreen.renderer.drawRegion(boxX + 4, scoreY + 9, 0, 0, 4, 7, this.menuSprites, 22);
                GameScreen.renderer.drawRegion(boxX + 52 + 5, scoreY + 9, 4, 0, 11, 7, this.menuSprites, 22);

                GameScreen.renderer.fillBox(boxX + 12, scoreY + 4, boxX + 48 + 5, scoreY + 14, 9407886);

                // A single-digit score starts 5 px further right (at boxX + 17) than longer
                // scores, which keeps short numbers nearer the middle of the field.
                if (MathUtil.digitCount(Config.score) > 1) {
                    GolfScreen.drawNumber(boxX + 12, scoreY + 5, Config.score, 0, 2);
                } else {
                    GolfScreen.drawNumber(boxX + 17, scoreY + 5, Config.score, 0, 2);
                }
                // A fixed 28-px slice (101 to 129) of frame 2 of GolfScreen.numberSprite is drawn
                // at boxX + 25, after the score digits.
                GameScreen.renderer.drawRegion(boxX + 25, scoreY + 5, 101, 0, 129, 9, GolfScreen.numberSprite, 2);

                // boxX is reused as a bounce of 0 to 4. The cursor sits 10 px up and left of the
                // cell chosen by Config.cursorCol and cursorRow, and it moves diagonally by the
                // bounce. Frame 7, for example, gives an offset of 2.
                boxX = GameScreen.frameCount % 5;
                Painter.drawSprite(xOff - 10 + Config.cursorCol * xShift + boxX, yOff - 10 + Config.cursorRow * yShift + boxX, cursorSprites, 0);

                drawSideLabel(0, GameUi.getString(1));
                drawSideLabel(1, GameUi.getString(4));
                break;
            case 700:
                // cursorOffset (0 to 4) pushes the two side arrows outward, so they pulse once
                // every five frames.
                int cursorOffset = GameScreen.frameCount % 5;

                // yShift is a vertical offset, and xShift is a spacing factor multiplied by 3, 7
                // and 10 for lower rows. Wide screens start 25 px down minus
                // GameUi.getSpareWidth(), never below 0. With a spare width of 10, the title lands
                // at 24 + 15 + 9 = 48.
                if (screenWidth > 176) {
                    yShift = 25 - GameUi.getSpareWidth();
                    if (yShift < 0) {
                        yShift = 0;
                    }
                    xShift = 3;
                } else {
                    yShift = 0;
                    xShift = 0;
                }

                this.drawBackgroundTiles(13543548);

                drawTopBar();

                FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, GameUi.getTextAt(168, 0),
                        screenWidth - FontRenderer.getStringWidth(2, GameUi.getTextAt(168, 0)) >> 1, 9, 0);

                // The left arrow is the 0..8 region of menu frame 1 and the right arrow the 8..16
                // region, each placed 24 px in from its edge.
                GameScreen.renderer.drawRegion(24 - cursorOffset, yShift + 68 + xShift * 7, 0, 0, 8, 11, this.menuSprites, 1);
                GameScreen.renderer.drawRegion(screenWidth - 24 + cursorOffset, yShift + 68 + xShift * 7, 8, 0, 16, 11, this.menuSprites, 1);

                // Info band across the full width: a top line, a 2-px strip, a 92-px fill, another
                // 2-px strip and a bottom line. All of them share the offset yShift + xShift * 10.
                GameScreen.renderer.drawHLine(0, 109 + yShift + xShift * 10, screenWidth, 16643940);

                Painter.fillRect(0, 110 + yShift + xShift * 10, screenWidth, 2, 16777215);
                Painter.fillRect(0, 112 + yShift + xShift * 10, screenWidth, 92, 16243563);
                Painter.fillRect(0, 204 + yShift + xShift * 10, screenWidth, 2, 11965203);
                GameScreen.renderer.drawHLine(0, 206 + yShift + xShift * 10, screenWidth, 14200597);

                int textWidth = 0;
                String text = "";
                String subText = "";
                String caption = "";
                int slotType = -1;
                int fee = -1;
                int prize = -1;

                // Each cup 0..7 sets a title, a slot type, a subtitle, a caption and two numbers.
                // The caption always matches the one drawSlotBox shows for that slot type (0 → 0,
                // 1 → 3, 2 → 1, 3 → 2). Any other cup keeps the empty strings and -1.
                switch (Config.cupChoice) {
                    case 0:
                        text = GameUi.getText(152);
                        slotType = 0;
                        subText = GameUi.getText(175);
                        caption = GameUi.getTextAt(185, 0);
                        fee = 500;
                        prize = 2000;
                        break;
                    case 1:
                        text = GameUi.getText(153);
                        slotType = 1;
                        subText = GameUi.getText(175);
                        caption = GameUi.getTextAt(185, 3);
                        fee = 500;
                        prize = 2500;
                        break;
                    case 2:
                        text = GameUi.getText(142);
                        slotType = 0;
                        subText = GameUi.getText(216);
                        caption = GameUi.getTextAt(185, 0);
                        fee = 800;
                        prize = 3000;
                        break;
                    case 3:
                        text = GameUi.getText(143);
                        slotType = 2;
                        subText = GameUi.getText(216);
                        caption = GameUi.getTextAt(185, 1);
                        fee = 800;
                        prize = 3500;
                        break;
                    case 4:
                        text = GameUi.getText(144);
                        slotType = 1;
                        subText = GameUi.getText(176);
                        caption = GameUi.getTextAt(185, 3);
                        fee = 1000;
                        prize = 4000;
                        break;
                    case 5:
                        text = GameUi.getText(145);
                        slotType = 3;
                        subText = GameUi.getText(176);
                        caption = GameUi.getTextAt(185, 2);
                        fee = 1000;
                        prize = 5000;
                        break;
                    case 6:
                        text = GameUi.getText(146);
                        slotType = 2;
                        subText = GameUi.getText(177);
                        caption = GameUi.getTextAt(185, 1);
                        fee = 2000;
                        prize = 7000;
                        break;
                    case 7:
                        text = GameUi.getText(147);
                        slotType = 3;
                        subText = GameUi.getText(177);
                        caption = GameUi.getTextAt(185, 2);
                        fee = 3000;
                        prize = 10000;
                        break;
                    default:
                        break;
                }

                // Only cup 3 wraps when its title is wider than the screen. The wrapped lines start
                // half a font height higher so they straddle the single-line position.
                textWidth = FontRenderer.getStringWidth(2, text);
                if (Config.cupChoice == 3 && textWidth > screenWidth) {
                    String[] parts = GameUi.wrapText(text, screenWidth, 2);
                    GameUi.drawLines(GameScreen.surface.getGraphics(),
                            parts,
                            24 + yShift + xShift * 3 - (FontRenderer.getFontHeight(2) >> 1),
                            screenWidth,
                            2);
                } else {
                    FontRenderer.drawText(
                            GameScreen.surface.getGraphics(),
                            2,
                            text,
                            screenWidth - textWidth >> 1,
                            24 + yShift + xShift * 3,
                            0);
                }

                // Draws the slot for slotType centred on screen. An unmatched cup leaves slotType
                // at -1, which draws the frame and an empty caption box but no picture.
                this.drawSlot(screenWidth / 2 - 33, 48 + yShift + xShift * 7, slotType);
                FontRenderer.drawText(
                        GameScreen.surface.getGraphics(),
                        2,
                        subText,
                        screenWidth - FontRenderer.getStringWidth(2, subText) >> 1,
                        117 + yShift + xShift * 10,
                        0);
                // subText is reused for the caption row: text 96, a colon, then the caption chosen
                // in the switch above.
                subText = GameUi.getText(96) + ": " + caption;
                FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, subText,
                        screenWidth - FontRenderer.getStringWidth(2, subText) >> 1,
                        138 + yShift + xShift * 10 + 2, 0);
                // suffixWidth is the width of text 136 in font 4. It is counted into each amount
                // row's width, so the row is centred including it.
                int suffixWidth = FontRenderer.getStringWidth(4, GameUi.getText(136));
                text = GameUi.getText(97) + ": ";
                subText = GameUi.getText(98) + ": ";
                int feeLabelWidth = FontRenderer.getStringWidth(2, text);
                int prizeLabelWidth = FontRenderer.getStringWidth(2, subText);
                // Row width is 8 + label width + 7 px per digit + 2 + suffix. A fee of 500 with a
                // 40-px label and a 12-px suffix gives 8 + 40 + 21 + 2 + 12 = 83. On a 240-px
                // screen startX is then 78 and the number starts at 118.
                textWidth = 8 + feeLabelWidth + MathUtil.digitCount(fee) * 7 + 2 + suffixWidth;
                int startX = screenWidth - textWidth >> 1;
                FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, text, startX, 159 + yShift + xShift * 10, 0);
                // The fee is drawn with drawNumberSigned (last argument false) and the prize with
                // drawNumber. Each starts right after its label, 2 px lower than the label's y.
                GolfScreen.drawNumberSigned(startX + feeLabelWidth, 159 + yShift + xShift * 10 + 2, fee, 6, 1, false);
                textWidth = 8 + prizeLabelWidth + MathUtil.digitCount(prize) * 7 + 2 + suffixWidth;
                startX = screenWidth - textWidth >> 1;
                FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, subText, startX, 182 + yShift + xShift * 10, 0);
                GolfScreen.drawNumber(startX + prizeLabelWidth, 182 + yShift + xShift * 10 + 2, prize, 6, 1);
                drawSideLabel(0, GameUi.getString(1));
                drawSideLabel(1, GameUi.getString(4));
                break;
            case 800:
                if (Config.shopTab == 1) {
                    // Config.shopTab 1 shows the primary item set; any other tab shows the
                    // secondary set.
                    drawStatsScreen(true);
                } else {
                    drawStatsScreen(false);
                }
                drawSideLabel(0, GameUi.getString(1));
                drawSideLabel(1, GameUi.getString(4));
                break;
            case 900:
                // Header panel over the striped backdrop with the menu inside, plus localized
                // labels 29 and 30.
                this.drawHeader(true, true);
                drawSideLabel(0, GameUi.getLocalizedText(29));
                drawSideLabel(1, GameUi.getLocalizedText(30));
                break;
            case 1000:
                // Course setup: a course slot, then par, holes and wind rows. Config.focusedItem
                // 0, 1 or 2 chooses which row's arrows animate.
                this.drawBackgroundTiles(13543548);

                drawTopBar();

                FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, GameUi.getTextAt(168, 0),
                        screenWidth - FontRenderer.getStringWidth(2, GameUi.getTextAt(168, 0)) >> 1, GameUi.getScaledHeight(9), 0);

                // The course slot reuses drawSlot with Config.courseChoice as its type. Courses 0
                // to 3 get a picture and a caption, and course 4 gets the picture only.
                this.drawSlot(screenWidth / 2 - 33, GameUi.getScaledHeight(60), Config.courseChoice);

                // xOff now holds a menu frame index and yOff a bounce. Unfocused rows use frame 1
                // and stay still; the focused row uses frame 13 moving by 0 to 4 px.
                if (Config.focusedItem != 0) {
                    xOff = 1;
                    yOff = 0;
                } else {
                    xOff = 13;
                    yOff = GameScreen.frameCount % 5;
                }

                // The course arrows sit at 30 - bounce and screenWidth - 38 + bounce, on either
                // side of the slot.
                GameScreen.renderer.drawRegion(30 - yOff, GameUi.getScaledHeight(77), 0, 0, 8, 11, this.menuSprites, xOff);
                GameScreen.renderer.drawRegion(screenWidth - 38 + yOff, GameUi.getScaledHeight(77), 8, 0, 16, 11, this.menuSprites, xOff);

                // The lower band starts at the scaled y 155: a line, a 2-px strip, a 60-px fill
                // and a 2-px strip. The final line is drawn over the first row of that last strip,
                // at yOff + 63.
                yOff = GameUi.getScaledHeight(155);

                GameScreen.renderer.drawHLine(0, yOff, screenWidth, 16643940);
                Painter.fillRect(0, yOff + 1, screenWidth, 2, 16777215);
                Painter.fillRect(0, yOff + 3, screenWidth, 60, 16243563);
                Painter.fillRect(0, yOff + 3 + 60, screenWidth, 2, 11965203);
                GameScreen.renderer.drawHLine(0, yOff + 3 + 60, screenWidth, 14200597);

                // Par row: the label is centred on its own, then textWidth moves to its right end,
                // where the par number starts. A 40-px label on a 240-px screen is drawn at x 100
                // and the number at x 140. xShift keeps the font height for the rows below.
                text = GameUi.getText(203) + ": ";
                yShift = FontRenderer.getStringWidth(2, text);
                xShift = FontRenderer.getFontHeight(2);
                textWidth = screenWidth - yShift >> 1;
                FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, text, textWidth, GameUi.getScaledHeight(167), 0);
                textWidth += yShift;
                // Only courses 0 to 3 show a par. Any other course leaves the space empty.
                if (Config.courseChoice == 0) {
                    GolfScreen.drawNumber(textWidth, GameUi.getScaledHeight(167) + 1,
                            GameState.coursePar0, 0, 2);
                } else if (Config.courseChoice == 1) {
                    GolfScreen.drawNumber(textWidth, GameUi.getScaledHeight(167) + 1,
                            GameState.coursePar1, 0, 2);
                } else if (Config.courseChoice == 2) {
                    GolfScreen.drawNumber(textWidth, GameUi.getScaledHeight(167) + 1,
                            GameState.coursePar2, 0, 2);
                } else if (Config.courseChoice == 3) {
                    GolfScreen.drawNumber(textWidth, GameUi.getScaledHeight(167) + 1,
                            GameState.coursePar3, 0, 2);
                }

                drawSideLabel(0, GameUi.getString(1));
                drawSideLabel(1, GameUi.getString(4));

                if (Config.focusedItem != 1) {
                    xOff = 1;
                    yOff = 0;
                } else {
                    xOff = 13;
                    yOff = GameScreen.frameCount % 5;
                }

                // The holes row sits one font height plus 5 px below the par row.
                int rowY = GameUi.getScaledHeight(167) + xShift + 5;
                // The holes option runs opposite to the entries of list 186: 0 shows entry 2 and 2
                // shows entry 0. For an option outside 0..2 no text is drawn, and the arrows below
                // reuse the position and width left over from the par row.
                if (Config.holesOption == 0) {
                    text = GameUi.getTextAt(186, 2);
                    yShift = FontRenderer.getStringWidth(2, text);
                    textWidth = screenWidth - yShift >> 1;
                    FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, text, textWidth, rowY, 0);
                } else if (Config.holesOption == 1) {
                    text = GameUi.getTextAt(186, 1);
                    yShift = FontRenderer.getStringWidth(2, text);
                    textWidth = screenWidth - yShift >> 1;
                    FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, text, textWidth, rowY, 0);
                } else if (Config.holesOption == 2) {
                    text = GameUi.getTextAt(186, 0);
                    yShift = FontRenderer.getStringWidth(2, text);
                    textWidth = screenWidth - yShift >> 1;
                    FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, text, textWidth, rowY, 0);
                }

                // The holes arrows sit 2 px outside the text and are pushed outward by the bounce;
                // the left one also allows for its own 8-px width. With text at x 100, 40 px wide
                // and no bounce, the arrows land at 90 and 142.
                GameScreen.renderer.drawRegion((textWidth - 8) - 2 - yOff, rowY, 0, 0, 8, 11, this.menuSprites, xOff);
                GameScreen.renderer.drawRegion(textWidth + yShift + 2 + yOff, rowY, 8, 0, 16, 11, this.menuSprites, xOff);

                // The wind row is two font heights plus 10 px below the par row.
                rowY = GameUi.getScaledHeight(167) + (xShift << 1) + 10;

                // Wind choice 3 uses text 24. Choices 0 to 2 use texts 31 to 33.
                if (Config.windChoice == 3) {
                    text = GameUi.getLocalizedText(24);
                } else {
                    text = GameUi.getLocalizedText(31 + Config.windChoice);
                }

                // xShift and yShift are reused for the wind text's width and left x, and they
                // place the arrows. The text itself is centred with screenWidth / 2 - width / 2,
                // which can differ by one pixel. A 41-px text on a 240-px screen gives yShift 99
                // but a text x of 100.
                xShift = FontRenderer.getStringWidth(2, text);
                yShift = screenWidth - xShift >> 1;

                // The same focus rule as the other rows, applied to row 2.
                if (Config.focusedItem != 2) {
                    xOff = 1;
                    yOff = 0;
                } else {
                    xOff = 13;
                    yOff = GameScreen.frameCount % 5;
                }

                GameScreen.renderer.drawRegion(yShift + xShift + 2 + yOff, rowY, 8, 0, 16, 11, this.menuSprites, xOff);
                GameScreen.renderer.drawRegion((yShift - 8) - 2 - yOff, rowY, 0, 0, 8, 11, this.menuSprites, xOff);
                FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, text,
                        screenWidth / 2 - FontRenderer.getStringWidth(2, text) / 2,
                        rowY, 0);
                break;
            case 1100:
                this.drawHeader(true, true);
                // State 1100 draws text 31 with the renderer's own drawString at fixed x 40, y
                // 185, below the header panel.
                GameScreen.renderer.drawString(40, 185, GameUi.getText(31), 16777215);
                break;
            case 1200:
                // State 1200: the option list at no shift, with its header, background and cursor.
                this.drawOptionList(0, 0, false, true, true, true);
                break;
            case 1300:
                this.drawSelectMenu(1300);
                break;
            case 1450:
            case 1490:
                // States 1450 and 1490 share a header and the localized labels. They also set
                // layoutOffset to 70 on wide screens.
                this.drawHeader(true, true);
                drawSideLabel(0, GameUi.getLocalizedText(29));
                drawSideLabel(1, GameUi.getLocalizedText(30));
                if (screenWidth > 176) {
                    this.layoutOffset = 70;
                } else {
                    this.layoutOffset = 0;
                }
                break;
            case 1460:
                this.drawHeader(true, true);
                drawSideLabel(1, GameUi.getString(4));
                if (screenWidth > 176) {
                    this.layoutOffset = 70;
                } else {
                    this.layoutOffset = 0;
                }
                break;
            case 1470:
                Painter.fillRect(0, 0, screenWidth, screenHeight, 6998840);
                // State 1470 fills the whole screen first, because drawHeader is told to skip the
                // striped background.
                this.drawHeader(true, false);
                drawSideLabel(0, GameUi.getLocalizedText(29));
                drawSideLabel(1, GameUi.getLocalizedText(30));
                break;
            case 1480:
                GameUi.drawLanguagePicker(GameScreen.surface.getGraphics(), screenWidth, screenHeight);
                break;
            case 1495:
                this.drawHeader(true, true);

                // The left label appears only when a string is loaded for the current language
                // index. The right label is always drawn.
                if (FontRenderer.languageStrings[FontRenderer.languageIndex] != null) {
                    drawSideLabel(1, GameUi.getString(4));
                    drawSideLabel(0, GameUi.getString(2));
                } else {
                    drawSideLabel(1, GameUi.getString(4));
                }
                if (screenWidth > 176) {
                    this.layoutOffset = 70;
                } else {
                    this.layoutOffset = 0;
                }
                break;
            case 1600:
                // State 1600 clears the surface, shows the logo screen while frameCount is 75 or
                // less, and afterwards centres tile frame 2.
                GameScreen.renderer.clear(0);

                if (GameScreen.frameCount <= 75) {
                    drawLogoScreen();
                } else {
                    Painter.drawSprite(
                            (screenWidth - this.tileSprites.frameWidth(2)) >> 1,
                            (screenHeight - this.tileSprites.frameHeight(2)) >> 1,
                            this.tileSprites, 2);
                }
                break;
            case 1700:
                // Intro, part one (frames 0 to 31): a 16-px grid of tile frame 4 fills the screen,
                // two more rows of it go at y 128 and 144, and frame 7 sits near the centre.
                if (GameScreen.frameCount <= 31) {
                    // xOff counts rows and yOff columns here. Each loop stops once the next tile
                    // would start past the screen edge.
                    for (xOff = 0; (xOff << 4) < screenHeight; xOff++) {
                        for (yOff = 0; (yOff << 4) < screenWidth; yOff++) {
                            Painter.drawSprite(yOff << 4, xOff << 4, this.tileSprites, 4);
                        }
                    }

                    for (xOff = 0; (xOff << 4) < screenHeight / 2; xOff++) {
                        Painter.drawSprite(xOff << 4, 128, this.tileSprites, 4);
                        Painter.drawSprite(xOff << 4, 128 + 16, this.tileSprites, 4);
                    }

                    Painter.drawSprite(screenWidth / 2 - 15, 128 + 16, this.tileSprites, 7);
                    if (GameScreen.frameCount <= 25) {
                        // Up to frame 25 the moving sprite advances 4 px a frame (frameCount << 2)
                        // at y 134, alternating frames 5 and 6 by parity. Frames 26 to 28 lower it
                        // 3 px each. Frame 28 starts a four-step run of 30-px slices of frame 8
                        // and plays goalin.mmf; frame 30, for example, draws slice 60..90.
                        Painter.drawSprite(GameScreen.frameCount << 2, 128 + 6, this.tileSprites, 5 + GameScreen.frameCount % 2);
                    } else if (GameScreen.frameCount == 26) {
                        Painter.drawSprite(GameScreen.frameCount << 2, 128 + 9, this.tileSprites, 5 + GameScreen.frameCount % 2);
                    } else if (GameScreen.frameCount == 27) {
                        Painter.drawSprite(GameScreen.frameCount << 2, 128 + 12, this.tileSprites, 5 + GameScreen.frameCount % 2);
                    } else if (GameScreen.frameCount == 28) {
                        Painter.drawSprite(GameScreen.frameCount << 2, 128 + 15, this.tileSprites, 5 + GameScreen.frameCount % 2);
                        GameScreen.renderer.drawRegion(screenWidth / 2 - 15, 128 - 2, 0, 0, 30, 32, this.tileSprites, 8);
                        SoundPlayer.play("goalin.mmf");
                    } else if (GameScreen.frameCount == 29) {
                        GameScreen.renderer.drawRegion(screenWidth / 2 - 15, 128 - 2, 30, 0, 60, 32, this.tileSprites, 8);
                    } else if (GameScreen.frameCount == 30) {
                        GameScreen.renderer.drawRegion(screenWidth / 2 - 15, 128 - 2, 60, 0, 90, 32, this.tileSprites, 8);
                    } else if (GameScreen.frameCount == 31) {
                        GameScreen.renderer.drawRegion(screenWidth / 2 - 15, 128 - 2, 90, 0, 120, 32, this.tileSprites, 8);
                    }

                }
                // From frame 35 the intro switches to the menu backdrop: a fill and six stripes at
                // y 6, 17, 24, 29, 38 and 42. Frames 32 to 34 draw nothing in this state.
                if (GameScreen.frameCount > 34) {
                    GameScreen.renderer.clear(12841463);
                    Painter.fillRect(0, 6, screenWidth, 1, 10610930);

                    Painter.fillRect(0, 17, screenWidth, 3, 10610930);

                    Painter.fillRect(0, 24, screenWidth, 1, 10610930);

                    Painter.fillRect(0, 29, screenWidth, 3, 10610930);

                    Painter.fillRect(0, 38, screenWidth, 1, 10610930);

                    Painter.fillRect(0, 42, screenWidth, 1, 10610930);
                }


                // The same decoration layout as drawMenuBackground, moved 20 px right and 16 px
                // down on wide screens.
                if (GameScreen.frameCount > 34) {
                    if (screenWidth > 176) {
                        xShift = 20;
                        yShift = 16;
                    } else {
                        xShift = 0;
                        yShift = 0;
                    }

                    Painter.drawSprite(0, 35 + yShift, this.menuSprites, 33);

                    GameScreen.renderer.drawRegion(xShift + 105, 32 + yShift, 0, 0, 67, 3, this.menuSprites, 33);
                    GameScreen.renderer.drawRegion(54, 39 + yShift, 0, 0, 68, 4, this.menuSprites, 34);
                    GameScreen.renderer.drawRegion(0, 50 + (yShift << 1), 2, 0, 67, 3, this.menuSprites, 33);
                    GameScreen.renderer.drawRegion(xShift + 68, 50 + yShift, 0, 0, 67, 3, this.menuSprites, 33);
                    GameScreen.renderer.drawRegion(xShift + 105, 50 + yShift, 0, 0, 67, 3, this.menuSprites, 33);
                    GameScreen.renderer.drawRegion(135 + (xShift << 1), 50 + yShift, 0, 0, 67, 3, this.menuSprites, 33);
                    GameScreen.renderer.drawRegion(0, 58 + yShift, 33, 0, 67, 3, this.menuSprites, 33);
                    GameScreen.renderer.drawRegion(35 + xShift, 58 + yShift, 0, 0, 67, 3, this.menuSprites, 33);
                    GameScreen.renderer.drawRegion(70 + xShift, 68 + (yShift << 1), 0, 0, 67, 3, this.menuSprites, 33);
                    GameScreen.renderer.drawRegion(137 + (xShift << 1), 68 + (yShift << 1), 0, 0, 67, 3, this.menuSprites, 33);
                    GameScreen.renderer.drawRegion(3 + xShift, 76 + (yShift << 1), 0, 0, 67, 3, this.menuSprites, 33);
                    GameScreen.renderer.drawRegion(96 + xShift, 76 + (yShift << 1), 0, 0, 67, 3, this.menuSprites, 33);
                    GameScreen.renderer.drawRegion(35 + xShift, 82 + (yShift << 1), 0, 0, 67, 3, this.menuSprites, 33);
                    GameScreen.renderer.drawRegion(137 + xShift, 82 + (yShift << 1), 0, 0, 67, 3, this.menuSprites, 33);
                    GameScreen.renderer.drawRegion(0, 94 + (yShift * 3), 5, 0, 68, 4, this.menuSprites, 34);
                    GameScreen.renderer.drawRegion(63 + xShift, 94 + (yShift * 3), 0, 0, 68, 4, this.menuSprites, 34);

                    GameScreen.renderer.drawRegion(130 + (xShift << 1), 94 + (yShift * 3), 0, 0, 68, 4, this.menuSprites, 34);

                    // layoutOffset records the height of frame 31, so the bottom strip sits flush
                    // with the bottom edge.
                    this.layoutOffset = this.menuSprites.frameHeight(31);
                    Painter.drawSprite(0, screenHeight - this.layoutOffset, this.menuSprites, 31);

                    if (screenWidth > 176) {
                        yShift = 8;
                    } else {
                        yShift = 0;
                    }

                    // Frame 35 clears the whole surface and plays sk.mmf, covering everything
                    // drawn above for that frame. Frames 36 to 41 drop frame 30 into place. On
                    // narrow screens y is 82 - (frameCount % 9) * 6, which gives 82, 76, 70, 64
                    // and 58, then 28 at frame 41. Wide screens use the fixed y values 59, 57 and
                    // 54. After frame 41 only the backdrop is drawn.
                    if (GameScreen.frameCount == 35) {
                        GameScreen.renderer.clear(16777215);

                        SoundPlayer.play("sk.mmf");
                    } else if (GameScreen.frameCount < 38) {
                        if (screenWidth > 176) {
                            GameScreen.renderer.drawRegion(screenWidth / 2 - 65, 59, 0, 0, this.menuSprites.frameWidth(30), this.menuSprites.frameHeight(30), this.menuSprites, 30);
                        } else {
                            GameScreen.renderer.drawRegion(screenWidth / 2 - 65, 82 - ((GameScreen.frameCount % 9) * 6) - yShift, 0, 0, this.menuSprites.frameWidth(30), this.menuSprites.frameHeight(30), this.menuSprites, 30);
                        }


                        // A 60-px grid of frame 71 overlays frames 36 and 37, and frame 73
                        // overlays frames 38 to 41.
                        for (xOff = 0; xOff * 60 < screenHeight; xOff++) {
                            for (yOff = 0; yOff * 60 < screenWidth; yOff++) {
                                Painter.drawSprite(yOff * 60, xOff * 60, this.menuSprites, 71);
                            }
                        }
                    } else if (GameScreen.frameCount < 41) {
                        if (screenWidth > 176) {
                            GameScreen.renderer.drawRegion(screenWidth / 2 - 65, 57, 0, 0, this.menuSprites.frameWidth(30), this.menuSprites.frameHeight(30), this.menuSprites, 30);
                        } else {
                            GameScreen.renderer.drawRegion(screenWidth / 2 - 65, 82 - ((GameScreen.frameCount % 9) * 6) - yShift, 0, 0, this.menuSprites.frameWidth(30), this.menuSprites.frameHeight(30), this.menuSprites, 30);
                        }

                        for (xOff = 0; xOff * 60 < screenHeight; xOff++) {
                            for (yOff = 0; yOff * 60 < screenWidth; yOff++) {
                                Painter.drawSprite(yOff * 60, xOff * 60, this.menuSprites, 73);
                            }
                        }
                    } else if (GameScreen.frameCount < 42) {
                        if (screenWidth > 176) {
                            GameScreen.renderer.drawRegion(screenWidth / 2 - 65, 54, 0, 0, this.menuSprites.frameWidth(30), this.menuSprites.frameHeight(30), this.menuSprites, 30);
                        } else {
                            GameScreen.renderer.drawRegion(screenWidth / 2 - 65, 28 - yShift, 0, 0, this.menuSprites.frameWidth(30), this.menuSprites.frameHeight(30), this.menuSprites, 30);
                        }

                        for (xOff = 0; xOff * 60 < screenHeight; xOff++) {
                            for (yOff = 0; yOff * 60 < screenWidth; yOff++) {
                                Painter.drawSprite(yOff * 60, xOff * 60, this.menuSprites, 73);
                            }
                        }
                    }
                }
                break;
            case 1900:
                this.drawBackgroundTiles(13543548);

                drawTopBar();

                // State 1900: a 202-px framed box starts at screenWidth / 2 - 101, and its top is
                // also derived from screenWidth (half of it minus 50). Edges are doubled one-pixel
                // lines, the fill is 198 x 154, and the corners come from cursor frames 2 to 5.
                xOff = screenWidth / 2 - 101;
                yOff = screenWidth / 2 - 50;
                Painter.fillRect(xOff + 5, yOff, 192, 1, 1135636);
                Painter.fillRect(xOff + 5, yOff + 1, 192, 1, 1210132);
                Painter.fillRect(xOff + 5, yOff + 157, 192, 1, 1135636);
                Painter.fillRect(xOff + 5, yOff + 156, 192, 1, 1210132);
                Painter.fillRect(xOff, yOff + 5, 1, 148, 1135636);
                Painter.fillRect(xOff + 1, yOff + 5, 1, 148, 1210132);
                Painter.fillRect(xOff + 201, yOff + 5, 1, 148, 1135636);
                Painter.fillRect(xOff + 200, yOff + 5, 1, 148, 1210132);

                Painter.fillRect(xOff + 2, yOff + 2, 198, 154, 6998840);
                Painter.drawSprite(xOff, yOff - 1, cursorSprites, 2);
                Painter.drawSprite(xOff + 192, yOff, cursorSprites, 3);
                Painter.drawSprite(xOff, yOff + 151, cursorSprites, 4);
                Painter.drawSprite(xOff + 195, yOff + 151, cursorSprites, 5);
                FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, GameUi.getText(224), screenWidth / 2 - 32, 10, 0);
                // The menu items and pager are centred using GameUi.areaWidth, at y 90.
                GameUi.drawMenuItems(GameScreen.surface.getGraphics(), screenWidth - GameUi.areaWidth >> 1, 90, 0, false);
                GameUi.drawMenuPager(GameScreen.surface.getGraphics(), screenWidth - GameUi.areaWidth >> 1, 90, 0, 9, 197);
                drawSideLabel(1, GameUi.getString(4));
                break;
            case 2100:
            case 2200:
                this.drawHeader(true, true);
                drawSideLabel(1, GameUi.getString(4));
                break;
            default:
                break;
        }

    }

    /**
     * Draws the panel for states 500 and 510. Its top edge is 100 px higher than the panel from
     * drawHeaderAt, so the fill is 201 px tall. On a 240-px-wide screen with offsetY 0, the top
     * lines are at y 63 and 64, the fill runs from 65 to 265, and the bottom lines are at 266 and
     * 267.
     */
    private static void drawPanelFrame(int offsetY) {
        int paddedTop;

        if (screenWidth > 176) {
            paddedTop = 70;
        } else {
            paddedTop = 0;
        }

        GameScreen.renderer.drawHLine(screenWidth / 2 - 76, 93 + paddedTop - 100 + offsetY, screenWidth / 2 + 76, 1135636);
        GameScreen.renderer.drawHLine(screenWidth / 2 - 76, 94 + paddedTop - 100 + offsetY, screenWidth / 2 + 76, 1210132);
        GameScreen.renderer.drawHLine(screenWidth / 2 - 79, 196 + paddedTop + offsetY, screenWidth / 2 + 79, 1210132);
        GameScreen.renderer.drawHLine(screenWidth / 2 - 79, 197 + paddedTop + offsetY, screenWidth / 2 + 79, 1135636);
        GameScreen.renderer.drawVLine(screenWidth / 2 - 84, 110 + paddedTop - 100 + offsetY, 191 + paddedTop + offsetY, 1135636);
        GameScreen.renderer.drawVLine(screenWidth / 2 - 83, 110 + paddedTop - 100 + offsetY, 191 + paddedTop + offsetY, 1210132);
        GameScreen.renderer.drawVLine(screenWidth / 2 + 82, 101 + paddedTop - 100 + offsetY, 191 + paddedTop + offsetY, 1210132);
        GameScreen.renderer.drawVLine(screenWidth / 2 + 83, 101 + paddedTop - 100 + offsetY, 192 + paddedTop + offsetY, 1135636);

        Painter.fillRect(screenWidth / 2 - 82, 95 + paddedTop - 100 + offsetY, 164, 201, 6998840);

        // corners: top-left, top-right, bottom-left, bottom-right
        GameScreen.renderer.drawRegion(screenWidth / 2 - 84, 92 + paddedTop - 100 + offsetY, 0, 0, 16, 18, cursorSprites, 2);
        GameScreen.renderer.drawRegion(screenWidth / 2 + 74, 93 + paddedTop - 100 + offsetY, 0, 0, 10, 9, cursorSprites, 3);
        GameScreen.renderer.drawRegion(screenWidth / 2 - 84, 191 + paddedTop + offsetY, 0, 0, 6, 6, cursorSprites, 4);
        GameScreen.renderer.drawRegion(screenWidth / 2 + 77, 191 + paddedTop + offsetY, 0, 0, 6, 6, cursorSprites, 5);

    }

    /**
     * Loading animation driven by GameScreen.frameCount: a tiled backdrop, a marker near the
     * centre, a percentage that rises by 10 every 5 frames, and a sprite moving 3 px per frame.
     * Frame 0 shows no percentage, and frames above 50 show only the backdrop.
     */
    private void drawProgress() {

        for (int row = 0; (row << 4) < screenHeight; ++row) {
            for (int col = 0; (col << 4) < screenWidth; ++col) {
                Painter.drawSprite(col << 4, row << 4, this.tileSprites, 4);
            }
        }

        Painter.drawSprite(screenWidth / 2 - 5, 128 + 16, this.tileSprites, 7);
        // Frames 1 to 39 run in 5-frame bands. Frame 17, for example, shows 40% with the sprite at
        // x 51 using frame 6.
        if (GameScreen.frameCount < 5 && GameScreen.frameCount > 0) {
            GameScreen.renderer.drawString(30, screenHeight - 30, "10%", 16777215);
            Painter.drawSprite(GameScreen.frameCount * 3, 128 + 6, this.tileSprites, 5 + (GameScreen.frameCount % 2));
        } else if (GameScreen.frameCount >= 5 && GameScreen.frameCount < 10) {
            GameScreen.renderer.drawString(30, screenHeight - 30, "20%", 16777215);
            Painter.drawSprite(GameScreen.frameCount * 3, 128 + 6, this.tileSprites, 5 + (GameScreen.frameCount % 2));
        } else if (GameScreen.frameCount >= 10 && GameScreen.frameCount < 15) {
            GameScreen.renderer.drawString(30, screenHeight - 30, "30%", 16777215);
            Painter.drawSprite(GameScreen.frameCount * 3, 128 + 6, this.tileSprites, 5 + (GameScreen.frameCount % 2));
        } else if (GameScreen.frameCount >= 15 && GameScreen.frameCount < 20) {
            GameScreen.renderer.drawString(30, screenHeight - 30, "40%", 16777215);
            Painter.drawSprite(GameScreen.frameCount * 3, 128 + 6, this.tileSprites, 5 + (GameScreen.frameCount % 2));
        } else if (GameScreen.frameCount >= 20 && GameScreen.frameCount < 25) {
            GameScreen.renderer.drawString(30, screenHeight - 30, "50%", 16777215);
            Painter.drawSprite(GameScreen.frameCount * 3, 128 + 6, this.tileSprites, 5 + (GameScreen.frameCount % 2));
        } else if (GameScreen.frameCount >= 25 && GameScreen.frameCount < 30) {
            GameScreen.renderer.drawString(30, screenHeight - 30, "60%", 16777215);
            Painter.drawSprite(GameScreen.frameCount * 3, 128 + 6, this.tileSprites, 5 + (GameScreen.frameCount % 2));
        } else if (GameScreen.frameCount >= 30 && GameScreen.frameCount < 35) {
            GameScreen.renderer.drawString(30, screenHeight - 30, "70%", 16777215);
            Painter.drawSprite(GameScreen.frameCount * 3, 128 + 6, this.tileSprites, 5 + (GameScreen.frameCount % 2));
        } else if (GameScreen.frameCount >= 35 && GameScreen.frameCount < 40) {
            GameScreen.renderer.drawString(30, screenHeight - 30, "80%", 16777215);
            Painter.drawSprite(GameScreen.frameCount * 3, 128 + 6, this.tileSprites, 5 + (GameScreen.frameCount % 2));
        } else if (GameScreen.frameCount >= 40 && GameScreen.frameCount < 46) {
            // Frames 40 to 45 show 90%. The sprite drops 3 px a frame from 40 to 42, then frames
            // 42 to 45 step through four 30-px slices of frame 8.
            GameScreen.renderer.drawString(30, screenHeight - 30, "90%", 16777215);
            if (GameScreen.frameCount == 40) {
                Painter.drawSprite(GameScreen.frameCount * 3, 128 + 9, this.tileSprites, 5 + (GameScreen.frameCount % 2));
            } else if (GameScreen.frameCount == 41) {
                Painter.drawSprite(GameScreen.frameCount * 3, 128 + 12, this.tileSprites, 5 + (GameScreen.frameCount % 2));
            } else if (GameScreen.frameCount == 42) {
                Painter.drawSprite(GameScreen.frameCount * 3, 128 + 15, this.tileSprites, 5 + (GameScreen.frameCount % 2));
                GameScreen.renderer.drawRegion(screenWidth / 2 - 5, 128 - 2, 0, 0, 30, 32, this.tileSprites, 8);
            } else if (GameScreen.frameCount == 43) {
                GameScreen.renderer.drawRegion(screenWidth / 2 - 5, 128 - 2, 30, 0, 60, 32, this.tileSprites, 8);
            } else if (GameScreen.frameCount == 44) {
                GameScreen.renderer.drawRegion(screenWidth / 2 - 5, 128 - 2, 60, 0, 90, 32, this.tileSprites, 8);
            } else if (GameScreen.frameCount == 45) {
                GameScreen.renderer.drawRegion(screenWidth / 2 - 5, 128 - 2, 90, 0, 120, 32, this.tileSprites, 8);
            }
        } else if (GameScreen.frameCount >= 46 && GameScreen.frameCount <= 50) {
            // Frames 46 to 50 show 100% with no sprite.
            GameScreen.renderer.drawString(30, screenHeight - 30, "100%", 16777215);
        }
    }

    /**
     * Draws the option list with two or three rows. Rows 0 and 1 are label/value pairs, and row 2
     * is a single centred value. shiftX and shiftY move the whole list, but on screens shorter
     * than 270 px shiftY is replaced: -60 if it was nonzero, -30 if it was zero.
     */
    public final void drawOptionList(int shiftX, int shiftY, boolean twoRows, boolean withBackground, boolean showCursor, boolean withHeader) {
        int offsetY;

        if (screenWidth > 176) {
            offsetY = 70;
        } else {
            offsetY = 0;
        }

        // The header is drawn before shiftY is replaced, so it gets the caller's value.
        if (withHeader) {
            this.drawHeaderAt(shiftX, shiftY, false, withBackground);
        }

        int frame = GameScreen.frameCount;
        if (FontRenderer.platformMode != 1 && !twoRows) {
            menuItemCount = 3;
        } else {
            menuItemCount = 2;
        }

        if (screenHeight < 270) {
            if (shiftY != 0) {
                shiftY = -60;
            } else {
                shiftY = -30;
            }
        }

        int rowCount = menuItemCount;
        // Rows start 113 px down (183 on wide screens) and are one font height plus 5 apart. A
        // 12-px font puts a wide screen's rows at 183, 200 and 217, before shiftY is added.
        int begin = offsetY + 93 + 20;
        int rowHeight = FontRenderer.getFontHeight(2) + 5;
        if (Config.selectedItem > menuItemCount - 1) {
            Config.selectedItem = 0;
        }

        for (int row = 0; row < rowCount; ++row) {
            if (Config.selectedItem == row) {
                // The selected row gets a frame starting 12 px left of the label column. The frame
                // is one font height plus 4 tall and 163 wide.
                GameUi.drawFrame((screenWidth / 2) - 70 - 12 + shiftX, begin + (row * rowHeight) + shiftY, FontRenderer.getFontHeight(2) + 4, 163);
            }
            String rowLabel = "";
            String rowValue = "";
            switch (row) {
                case 0:
                    rowLabel = GameUi.getText(238);
                    // Row 0 shows text 228 when Config.soundOption is positive and text 230
                    // otherwise. Row 1 shows 232 for speed option 1, 234 for option 15, and 236 for
                    // anything else.
                    if (Config.soundOption > 0) {
                        rowValue = GameUi.getText(228);
                    } else {
                        rowValue = GameUi.getText(230);
                    }
                    break;
                case 1:
                    rowLabel = GameUi.getText(226);
                    if (Config.speedOption == 1) {
                        rowValue = GameUi.getText(232);
                    } else if (Config.speedOption == 15) {
                        rowValue = GameUi.getText(234);
                    } else {
                        rowValue = GameUi.getText(236);
                    }
                    break;
                case 2:
                    rowLabel = "";
                    rowValue = GameUi.getString(0);
                    break;
                default:
                    break;
            }
            // An empty label marks a single-column row. Its value is centred across the whole
            // screen instead of in the 61-px right column.
            if (!rowLabel.equals("")) {
                FontRenderer.drawText(GameScreen.surface.getGraphics(), 2,
                        rowLabel, (screenWidth / 2) - 70 + shiftX, begin + row * rowHeight + shiftY, 20);
            }
            // The value column starts 4 px right of centre and centres the value within 61 px;
            // everything then moves 5 px further right. A 30-px value on a 240-px screen gives
            // valueX 139 and is drawn at 144 plus shiftX.
            int columnX = (screenWidth / 2) + 4;
            int valueWidth = FontRenderer.getStringWidth(2, rowValue);
            int valueX = columnX + (61 - valueWidth >> 1);
            if (rowLabel.equals("")) {
                valueX = screenWidth - valueWidth >> 1;
            }

            FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, rowValue, valueX + shiftX + 5, begin + row * rowHeight + shiftY, 20);
            // Selected rows use the 0..4 and 4..8 slices of cursor frame 23 for their arrows, and
            // other rows use 8..12 and 12..16. Two-column rows put the arrows at fixed x (centre +
            // 5 and centre + 70). The single-column row places them 6 px left and 2 px right of
            // its text.
            if (Config.selectedItem == row) {
                if (!rowLabel.equals("")) {
                    GameScreen.renderer.drawRegion((screenWidth / 2) + shiftX + 5, begin + row * rowHeight + 6 + shiftY, 0, 0, 4, 7, cursorSprites, 23);
                    GameScreen.renderer.drawRegion((screenWidth / 2) + 65 + shiftX + 5, begin + row * rowHeight + 6 + shiftY, 4, 0, 8, 7, cursorSprites, 23);
                } else {
                    GameScreen.renderer.drawRegion(valueX - 6 + shiftX + 5, begin + row * rowHeight + 6 + shiftY, 0, 0, 4, 7, cursorSprites, 23);
                    GameScreen.renderer.drawRegion(valueX + valueWidth + 2 + shiftX + 5, begin + row * rowHeight + 6 + shiftY, 4, 0, 8, 7, cursorSprites, 23);
                }
                // The pointer bounces 0 to 3 px up and left with frame % 4 and sits left of the
                // label column. It is skipped when it would start left of x 0, and when showCursor
                // is false.
                int cursorX = (screenWidth / 2) - 70 - (frame % 4) - cursorSprites.frameWidth(0);
                if (cursorX >= 0 && showCursor) {
                    Painter.drawSprite(cursorX + shiftX, shiftY + (begin + row * rowHeight) - (frame % 4) + 4 - cursorSprites.frameHeight(0), cursorSprites, 0);
                }
            } else if (!rowLabel.equals("")) {
                GameScreen.renderer.drawRegion((screenWidth / 2) + shiftX + 5, begin + row * rowHeight + 6 + shiftY, 8, 0, 12, 7, cursorSprites, 23);
                GameScreen.renderer.drawRegion((screenWidth / 2) + 65 + shiftX + 5, begin + row * rowHeight + 6 + shiftY, 12, 0, 16, 7, cursorSprites, 23);
            } else {
                GameScreen.renderer.drawRegion(valueX - 6 + shiftX + 5, begin + row * rowHeight + 6 + shiftY, 8, 0, 12, 7, cursorSprites, 23);
                GameScreen.renderer.drawRegion(valueX + valueWidth + 2 + shiftX + 5, begin + row * rowHeight + 6 + shiftY, 12, 0, 16, 7, cursorSprites, 23);
            }
        }
        // The right label is drawn even when the header is turned off.
        drawSideLabel(1, GameUi.getString(4));
    }

    /**
     * Clears the surface to one colour, loads the two pictures on first use, centres the logo, and
     * tiles the pattern along the top and bottom edges.
     */
    private static void drawLogoScreen() {
        GameScreen.renderer.clear(16777215);
        if (logoImage == null) {
            logoImage = new org.welrerio.msp.lcdui.Picture();
            // If loading throws, the field keeps the empty picture created just above. It is then
            // not null, so loading is not retried on later frames.
            try {
                logoImage = org.welrerio.msp.lcdui.Picture.load("/logo_small.png");
            } catch (Exception ex) {
            }
        }
        if (patternImage == null) {
            patternImage = new org.welrerio.msp.lcdui.Picture();
            try {
                patternImage = org.welrerio.msp.lcdui.Picture.load("/logo_pattern.png");
            } catch (Exception ex) {
            }
        }
        GameScreen.surface.drawImage(logoImage, screenWidth - logoImage.getWidth() >> 1, screenHeight - logoImage.getHeight() >> 1, 0);

        // pattern strips along the top and bottom edges
        int tileCount = screenWidth / patternImage.getWidth() + 1;
        // tileCount is one more than the number of whole tiles across, which covers a partial tile
        // at the right edge. A 32-px pattern on a 240-px screen gives 8 tiles, reaching x 256.
        for (int i = 0; i < tileCount; i++) {
            GameScreen.surface.drawImage(patternImage, i * patternImage.getWidth(), 0, 0);
        }
        for (int i = 0; i < tileCount; i++) {
            GameScreen.surface.drawImage(patternImage, i * patternImage.getWidth(), screenHeight - patternImage.getHeight(), 0);
        }
    }

    /**
     * Draws the full header at x 0 and y 0 with the menu inside, forwarding withBackground.
     */
    private void drawHeader(boolean framed, boolean withBackground) {
        this.drawHeaderAt(0, 0, true, withBackground);
    }

    /**
     * Screens shorter than 270 px force y to -30, whatever the caller passed. With the background
     * on, the striped backdrop and the frame-30 picture at menuX/menuY are drawn and the panel
     * starts at top 70. Without it, top is 52 and nothing is drawn behind. On a tall screen with
     * the background, the fill spans y 165 to 265.
     */
    private void drawHeaderAt(int x, int y, boolean withMenu, boolean withBackground) {
        if (screenHeight < 270) {
            y = -30;
        }
        if (withBackground) {
            this.drawMenuBackground();
        }
        int top = 52;
        if (withBackground) {
            if (this.menuY < 0) {
                this.menuY = 0;
            }
            GameScreen.renderer.drawRegion(this.menuX, this.menuY, 0, 0, this.menuSprites.frameWidth(30), this.menuSprites.frameHeight(30), this.menuSprites, 30);
            // DEMO is drawn in the top-left corner whenever FontRenderer.demoMode is set.
            if (FontRenderer.demoMode) {
                FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, "DEMO", 2, 0, 0);
            }
            top = 70;
        }
        // Panel edges are pairs of one-pixel lines in two colours; the top edge is 152 px wide and
        // the bottom 158. Corner pieces come from cursor frames 2 to 5.
        GameScreen.renderer.drawHLine(screenWidth / 2 - 76 + x, top + 93 + y, screenWidth / 2 + 76, 1135636);
        GameScreen.renderer.drawHLine(screenWidth / 2 - 76 + x, top + 94 + y, screenWidth / 2 + 76, 1210132);
        GameScreen.renderer.drawHLine(screenWidth / 2 - 79 + x, top + 196 + y, screenWidth / 2 + 79, 1210132);
        GameScreen.renderer.drawHLine(screenWidth / 2 - 79 + x, top + 197 + y, screenWidth / 2 + 79, 1135636);
        GameScreen.renderer.drawVLine(screenWidth / 2 - 84 + x, top + 110 + y, top + 191 + y, 1135636);
        GameScreen.renderer.drawVLine(screenWidth / 2 - 83 + x, top + 110 + y, top + 191 + y, 1210132);
        GameScreen.renderer.drawVLine(screenWidth / 2 + 82 + x, top + 101 + y, top + 191 + y, 1210132);
        GameScreen.renderer.drawVLine(screenWidth / 2 + 83 + x, top + 101 + y, top + 192 + y, 1135636);
        Painter.fillRect(screenWidth / 2 - 82 + x, top + 95 + y, 164, 101, 6998840);
        GameScreen.renderer.drawRegion(screenWidth / 2 - 84 + x, top + 92 + y, 0, 0, 16, 18, cursorSprites, 2);
        GameScreen.renderer.drawRegion(screenWidth / 2 + 74 + x, top + 93 + y, 0, 0, 10, 9, cursorSprites, 3);
        GameScreen.renderer.drawRegion(screenWidth / 2 - 84 + x, top + 191 + y, 0, 0, 6, 6, cursorSprites, 4);
        GameScreen.renderer.drawRegion(screenWidth / 2 + 77 + x, top + 191 + y, 0, 0, 6, 6, cursorSprites, 5);
        // The menu is inset 15 px from the top-left corner of the fill.
        if (withMenu) {
            GameUi.drawMenu(GameScreen.surface.getGraphics(), screenWidth / 2 - 82 + 15 + x, top + 95 + 15 + y, 0);
        }
    }

    /**
     * Draws a vertical stack of menu buttons from the bottom up, with the frame-30 picture above
     * them. menu chooses the entry count, the stored selection and the labels: 100 has 4 entries
     * (5 when FontRenderer.extraMenu is set), 200 has 5, and 1300 has 2. Any other value draws no
     * buttons.
     */
    private void drawSelectMenu(int menu) {
        Graphics graphics = GameScreen.surface.getGraphics();
        int itemCount = -1;
        int selected = -1;
        switch (menu) {
            case 100:
                selected = Config.mainMenuSelection;
                if (FontRenderer.extraMenu != null) {
                    itemCount = 5;
                    break;
                }
                itemCount = 4;
                break;
            case 200:
                selected = Config.modeMenuSelection;
                itemCount = 5;
                break;
            case 1300:
                selected = Config.extraMenuSelection;
                itemCount = 2;
                break;
            default:
                break;
        }
        this.visibleItemCount = itemCount;
        // Layout: baseY sits 18 px plus half a step above the bottom, and titleArea is the space
        // left above the steps and their cap. With screenHeight 320, a 20-px step, a 7-px cap and
        // 4 entries, baseY is 292 and titleArea is 205. A 100-px frame 30 then gets menuY 52.
        int stepHeight = this.menuSprites.frameHeight(27);
        int baseY = screenHeight - 18 - (stepHeight >> 1);
        int titleArea = baseY - this.menuSprites.frameHeight(28) - itemCount * stepHeight;
        this.drawMenuBackground();
        // The position is computed only on the first call, so later menus with other entry counts
        // keep the same picture position.
        if (this.menuX == -1) {
            this.menuX = screenWidth - this.menuSprites.frameWidth(30) >> 1;
        }
        if (this.menuY == -1) {
            this.menuY = titleArea - this.menuSprites.frameHeight(30) >> 1;
        }
        if (this.menuY < 0) {
            this.menuY = 0;
        }
        GameScreen.renderer.drawRegion(this.menuX, this.menuY, 0, 0, this.menuSprites.frameWidth(30), this.menuSprites.frameHeight(30), this.menuSprites, 30);
        if (FontRenderer.demoMode) {
            FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, "DEMO", 2, 0, 0);
        }
        // A decoration (frame 35) is centred in the space to the right of the button column. It is
        // skipped when it would cross the right edge.
        int selectorWidth = this.menuSprites.frameWidth(37);
        int decoLeft = (screenWidth >> 1) + (selectorWidth >> 1);
        int decoGap = screenWidth - decoLeft - this.menuSprites.frameWidth(35) >> 1;
        if (decoLeft + decoGap + this.menuSprites.frameWidth(35) <= screenWidth) {
            Painter.drawSprite(decoLeft + decoGap, screenHeight - 106, this.menuSprites, 35);
        }

        // column of steps behind the buttons
        int stepWidth = this.menuSprites.frameWidth(27);
        // The steps are itemCount + 1 copies of frame 27, stacked upward from the bottom just left
        // of the buttons, then capped with an 11 x 7 region of frame 28.
        int stepX = (screenWidth - this.menuSprites.frameWidth(39) >> 1) - stepWidth + 1;
        int stepY = screenHeight - this.menuSprites.frameHeight(39);
        for (int i = 0; i < itemCount + 1; i++) {
            GameScreen.renderer.drawRegion(stepX, stepY, 0, 0, stepWidth, stepHeight, this.menuSprites, 27);
            stepY -= stepHeight;
        }
        GameScreen.renderer.drawRegion((screenWidth - this.menuSprites.frameWidth(39) >> 1) - stepWidth, stepY + stepHeight - this.menuSprites.frameHeight(28), 0, 0, 11, 7, this.menuSprites, 28);

        // Buttons take their size from frame 39, the plain button frame. They are centred
        // horizontally, and the lowest one sits 18 px above the bottom edge.
        int buttonHeight = this.menuSprites.frameHeight(39);
        int buttonWidth = this.menuSprites.frameWidth(39);
        int buttonX = screenWidth - buttonWidth >> 1;
        int buttonY = screenHeight - 18 - buttonHeight;
        // Entries are numbered 1 to itemCount from the top but drawn bottom-up, so item counts
        // down from itemCount. With 4 entries, the lowest button is item 4 and the top one is item
        // 1.
        int item = itemCount;
        String label = "";
        int bounce = GameScreen.frameCount % 4;
        int spacing = 5;
        // Screens under 250 px tall use 3-px gaps between buttons instead of 5.
        if (screenHeight < 250) {
            spacing = 3;
        }
        // buttons are drawn bottom-up, starting with the last entry
        for (int i = 0; i < itemCount; i++) {
            // Only the button whose item number equals the stored selection uses the highlighted
            // button frame (mode 1). All others use mode 3.
            if (selected == item) {
                this.drawButton(buttonX, buttonY, 1);
            } else {
                this.drawButton(buttonX, buttonY, 3);
            }
            switch (menu) {
                case 100:
                    switch (item) {
                        case 1:
                            label = GameUi.getText(187);
                            break;
                        case 2:
                            label = GameUi.getText(189);
                            break;
                        case 3:
                            label = GameUi.getText(188);
                            break;
                        case 4:
                            label = GameUi.getString(3);
                            break;
                        case 5:
                            label = GameUi.getString(11);
                            break;
                        default:
                            break;
                    }
                    break;
                case 200:
                    switch (item) {
                        case 1:
                            label = GameUi.getText(193);
                            break;
                        case 2:
                            label = GameUi.getText(195);
                            break;
                        case 3:
                            label = GameUi.getText(194);
                            break;
                        case 4:
                            label = GameUi.getText(196);
                            break;
                        case 5:
                            label = GameUi.getText(197);
                            break;
                        default:
                            break;
                    }
                    break;
                case 1300:
                    switch (item) {
                        case 1:
                            label = GameUi.getText(158);
                            break;
                        case 2:
                            label = GameUi.getText(213);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            // Labels are centred on their button. For the ru language code they move 2 px lower.
            if (FontRenderer.languageCodes[FontRenderer.languageIndex].toLowerCase().equals("ru")) {
                FontRenderer.drawText(graphics, 2, label, screenWidth - FontRenderer.getStringWidth(2, label) >> 1, buttonY + 2 + (buttonHeight - FontRenderer.getFontHeight(2) >> 1), 0);
            } else {
                FontRenderer.drawText(graphics, 2, label, screenWidth - FontRenderer.getStringWidth(2, label) >> 1, buttonY + (buttonHeight - FontRenderer.getFontHeight(2) >> 1), 0);
            }
            buttonY -= buttonHeight + spacing;
            item--;
        }
        // The pointer's y is the bottom button's y, moved up by one button height plus gap for
        // each step from itemCount down to selected. With 4 entries, selection 2, 24-px buttons
        // and 5-px gaps, it is 58 px above the bottom button, level with button 2.
        int cursorY = (screenHeight - 18 - buttonHeight) - (itemCount - selected) * (buttonHeight + spacing);
        // The 27 x 21 pointer region is drawn only when its left edge stays on screen. It bounces
        // 0 to 3 px diagonally.
        if (buttonX + 15 + bounce - cursorSprites.frameWidth(0) >= 0) {
            GameScreen.renderer.drawRegion(buttonX + 15 + bounce - cursorSprites.frameWidth(0), cursorY + bounce - cursorSprites.frameHeight(0), 0, 0, 27, 21, cursorSprites, 0);
        }
        // Menu 100 uses text 192 as its right label; menus 200 and 1300 use the shared pair.
        switch (menu) {
            case 100:
                drawSideLabel(0, GameUi.getString(1));
                drawSideLabel(1, GameUi.getText(192));
                return;
            case 200:
            case 1300:
                drawSideLabel(0, GameUi.getString(1));
                drawSideLabel(1, GameUi.getString(4));
                break;
            default:
                break;
        }
    }

    /**
     * Draws the item screen for one of two item sets, chosen by primary. It shows a framed 3 x 2
     * grid of items, brackets around Config.itemCursor, and a band with the item's name, value and
     * four bonus numbers. Screens under 275 px tall move most of it up by 20 px.
     */
    private void drawStatsScreen(boolean primary) {
        int yAdjust = 0;
        if (screenHeight < 275) {
            yAdjust = -20;
        }
        int panelTop = yAdjust + 80;
        this.drawBackgroundTiles(13543548);
        drawTopBar();
        int extraHeight;
        int extraGap;
        if (screenWidth > 176) {
            extraHeight = 16;
            extraGap = 25;
        } else {
            extraHeight = 0;
            extraGap = 0;
        }
        // Decoration frame 35 sits to the right of the grid box.
        Painter.drawSprite(screenWidth / 2 + 43, panelTop + 15, this.menuSprites, 35);

        // framed box around the item grid
        int boxHeight = 91;
        // The box is a 119 x 91 fill at x 37 with doubled edges. Its corners are frames 2 to 5 of
        // the cursor sheet, placed using their own frame sizes.
        int boxWidth = 119;
        int boxTop = panelTop;
        int boxLeft = 35;
        Painter.fillRect(boxLeft + 5, boxTop, boxWidth - 6, 1, 1135636);
        Painter.fillRect(boxLeft + 5, boxTop + 1, boxWidth - 6, 1, 1210132);
        GameScreen.renderer.drawVLine(boxLeft, boxTop + 6, boxTop + boxHeight - 3, 1135636);
        GameScreen.renderer.drawVLine(boxLeft + 1, boxTop + 6, boxTop + boxHeight - 3, 1210132);
        GameScreen.renderer.drawVLine(boxLeft + 2 + boxWidth + 1, boxTop + 6, boxTop + boxHeight - 3, 1135636);
        GameScreen.renderer.drawVLine(boxLeft + 2 + boxWidth, boxTop + 6, boxTop + boxHeight - 3, 1210132);
        GameScreen.renderer.drawHLine(boxLeft + 5, boxTop + boxHeight + 2, boxLeft + 5 + boxWidth - 6, 1210132);
        GameScreen.renderer.drawHLine(boxLeft + 5, boxTop + boxHeight + 2 + 1, boxLeft + 5 + boxWidth - 6, 1135636);
        Painter.fillRect(boxLeft + 2, boxTop + 2, boxWidth, boxHeight, 6998840);
        Painter.drawSprite(boxLeft, boxTop - 1, cursorSprites, 2);
        Painter.drawSprite(boxLeft + 2 + boxWidth + 2 - cursorSprites.frameWidth(3), boxTop, cursorSprites, 3);
        Painter.drawSprite(boxLeft, boxTop + boxHeight + 4 - cursorSprites.frameHeight(4), cursorSprites, 4);
        Painter.drawSprite(boxLeft + boxWidth + 4 - cursorSprites.frameWidth(5), boxTop + boxHeight + 4 - cursorSprites.frameHeight(5), cursorSprites, 5);

        // Band under the box: a line, a 2-px strip, a fill 31 px tall (47 on wide screens) and
        // another 2-px strip. extraGap moves it 25 px lower on wide screens.
        GameScreen.renderer.drawHLine(0, panelTop + 86 + extraGap + 10, screenWidth, 16643940);
        Painter.fillRect(0, panelTop + 87 + extraGap + 10, screenWidth, 2, 16777215);
        Painter.fillRect(0, panelTop + 89 + extraGap + 10, screenWidth, extraHeight + 31, 16243563);
        Painter.fillRect(0, panelTop + 120 + extraGap + extraHeight + 10, screenWidth, 2, 11965203);
        String title = GameUi.getText(196);
        int titleX = screenWidth - FontRenderer.getStringWidth(2, title) >> 1;
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, title, titleX, 9, 0);
        Painter.drawSprite(screenWidth / 2 + 43 + 30, panelTop - 11 + extraHeight, this.menuSprites, 69);

        // The screen is split into thirds. The left third holds the item name and value. The
        // middle and right thirds hold two labels each (texts 199 and 201, then 200 and 202) at y
        // 205 and 228.
        int column = screenWidth / 3;
        String label = GameUi.getText(199);
        int labelX = column - FontRenderer.getStringWidth(2, label) >> 1;
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, label, labelX + column, yAdjust + 205, 0);
        label = GameUi.getText(201);
        labelX = column - FontRenderer.getStringWidth(2, label) >> 1;
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, label, labelX + column, yAdjust + 228, 0);
        label = GameUi.getText(200);
        labelX = column - FontRenderer.getStringWidth(2, label) >> 1;
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, label, labelX + column * 2, yAdjust + 205, 0);
        label = GameUi.getText(202);
        labelX = column - FontRenderer.getStringWidth(2, label) >> 1;
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, label, labelX + column * 2, yAdjust + 228, 0);

        String header;
        // The header over cursor frame 1 is entry 0 or 1 of localized list 25, centred on that
        // frame.
        if (primary) {
            header = GameUi.getLocalizedTextAt(25, 0);
        } else {
            header = GameUi.getLocalizedTextAt(25, 1);
        }
        Painter.drawSprite(40, yAdjust + 55, cursorSprites, 1);
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, header,
                40 + (cursorSprites.frameWidth(1) - FontRenderer.getStringWidth(2, header) >> 1),
                55 + (cursorSprites.frameHeight(1) - FontRenderer.getFontHeight(2) >> 1) + 2 + yAdjust, 0);

        // The top grid row shows items 0 to 2 at y 93, 33 px apart. A state of 0 draws frame 52
        // plus the item picture: a 27-px slice of frame 12 for primary items, frame 14 for
        // secondary ones. Any other state draws frame 53 alone.
        for (int i = 0; i < 3; i++) {
            byte state;
            if (primary) {
                state = GameScreen.profile.primaryState[i];
            } else {
                state = GameScreen.profile.secondaryState[i];
            }
            if (state == 0) {
                GameScreen.renderer.drawRegion(screenWidth / 2 - 70 + i * 33, yAdjust + 93, 0, 0, 30, 30, this.menuSprites, 52);
                if (primary) {
                    GameScreen.renderer.drawRegion(screenWidth / 2 - 68 + i * 33, yAdjust + 98, 0 + i * 27, 0, 27 + i * 27, 18, this.menuSprites, 12);
                } else {
                    Painter.drawSprite(screenWidth / 2 - 66 + i * 33, yAdjust + 98, this.menuSprites, 14);
                }
            } else {
                GameScreen.renderer.drawRegion(screenWidth / 2 - 70 + i * 33, yAdjust + 93, 0, 0, 30, 30, this.menuSprites, 53);
            }
        }
        // The bottom row repeats this for items 3 to 5 at y 135; the primary slices continue from
        // 81, 108 and 135.
        for (int i = 0; i < 3; i++) {
            byte state;
            if (primary) {
                state = GameScreen.profile.primaryState[i + 3];
            } else {
                state = GameScreen.profile.secondaryState[i + 3];
            }
            if (state == 0) {
                GameScreen.renderer.drawRegion(screenWidth / 2 - 70 + i * 33, yAdjust + 135, 0, 0, 30, 30, this.menuSprites, 52);
                if (primary) {
                    GameScreen.renderer.drawRegion(screenWidth / 2 - 68 + i * 33, yAdjust + 142, 0 + (i + 3) * 27, 0, 27 + (i + 3) * 27, 18, this.menuSprites, 12);
                } else {
                    Painter.drawSprite(screenWidth / 2 - 66 + i * 33, yAdjust + 140, this.menuSprites, 14);
                }
            } else {
                GameScreen.renderer.drawRegion(screenWidth / 2 - 70 + i * 33, yAdjust + 135, 0, 0, 30, 30, this.menuSprites, 53);
            }
        }

        // animated corner brackets around the selected item
        int bounce = GameScreen.frameCount % 4;
        // The brackets take their row from whether itemCursor is below 3, and their column from
        // itemCursor % 3. Left corners move right and right corners move left with the bounce, and
        // top corners move down while bottom ones move up, so the brackets close in. itemCursor 4
        // puts the left pair at screenWidth / 2 - 41.
        if (Config.itemCursor < 3) {
            GameScreen.renderer.drawRegion(screenWidth / 2 - 74 + Config.itemCursor % 3 * 33 + bounce, bounce + 64 + 25 + yAdjust, 0, 0, 8, 8, this.menuSprites, 16);
            GameScreen.renderer.drawRegion(screenWidth / 2 - 44 + Config.itemCursor % 3 * 33 - bounce, bounce + 64 + 25 + yAdjust, 8, 0, 16, 8, this.menuSprites, 16);
            GameScreen.renderer.drawRegion(screenWidth / 2 - 74 + Config.itemCursor % 3 * 33 + bounce, 94 - bounce + 25 + yAdjust, 16, 0, 24, 8, this.menuSprites, 16);
            GameScreen.renderer.drawRegion(screenWidth / 2 - 44 + Config.itemCursor % 3 * 33 - bounce, 94 - bounce + 25 + yAdjust, 24, 0, 32, 8, this.menuSprites, 16);
        } else {
            GameScreen.renderer.drawRegion(screenWidth / 2 - 74 + Config.itemCursor % 3 * 33 + bounce, bounce + 106 + 25 + yAdjust, 0, 0, 8, 8, this.menuSprites, 16);
            GameScreen.renderer.drawRegion(screenWidth / 2 - 44 + Config.itemCursor % 3 * 33 - bounce, bounce + 106 + 25 + yAdjust, 8, 0, 16, 8, this.menuSprites, 16);
            GameScreen.renderer.drawRegion(screenWidth / 2 - 74 + Config.itemCursor % 3 * 33 + bounce, 136 - bounce + 25 + yAdjust, 16, 0, 24, 8, this.menuSprites, 16);
            GameScreen.renderer.drawRegion(screenWidth / 2 - 44 + Config.itemCursor % 3 * 33 - bounce, 136 - bounce + 25 + yAdjust, 24, 0, 32, 8, this.menuSprites, 16);
        }

        int topLeftBonus = 0;
        int topRightBonus = 0;
        int bottomLeftBonus = 0;
        int bottomRightBonus = 0;
        String itemName = "";
        // For secondary items, every item whose state is 0 also gets its own slice of frame 15
        // drawn over it.
        if (!primary) {
            if (GameScreen.profile.secondaryState[0] == 0) {
                GameScreen.renderer.drawRegion(screenWidth / 2 - 70, yAdjust + 93, 0, 0, 12, 14, this.menuSprites, 15);
            }
            if (GameScreen.profile.secondaryState[1] == 0) {
                GameScreen.renderer.drawRegion(screenWidth / 2 - 60 + 33, yAdjust + 101, 13, 0, 22, 14, this.menuSprites, 15);
            }
            if (GameScreen.profile.secondaryState[2] == 0) {
                GameScreen.renderer.drawRegion(screenWidth / 2 - 61 + 66, yAdjust + 102, 22, 0, 34, 14, this.menuSprites, 15);
            }
            if (GameScreen.profile.secondaryState[3] == 0) {
                GameScreen.renderer.drawRegion(screenWidth / 2 - 61, yAdjust + 142, 34, 0, 45, 14, this.menuSprites, 15);
            }
            if (GameScreen.profile.secondaryState[4] == 0) {
                GameScreen.renderer.drawRegion(screenWidth / 2 - 62 + 33, yAdjust + 143, 45, 0, 58, 14, this.menuSprites, 15);
            }
            if (GameScreen.profile.secondaryState[5] == 0) {
                GameScreen.renderer.drawRegion(screenWidth / 2 - 62 + 66, yAdjust + 142, 58, 0, 71, 14, this.menuSprites, 15);
            }
            // Each cursor position sets four bonus numbers and a name. Positions outside 0 to 5
            // keep zeros and an empty name, and the two item sets have different bonus tables.
            if (Config.itemCursor == 0) {
                topLeftBonus = 0;
                topRightBonus = 5;
                bottomLeftBonus = 0;
                bottomRightBonus = 0;
                itemName = GameUi.getLocalizedText(72);
            } else if (Config.itemCursor == 1) {
                topLeftBonus = 0;
                topRightBonus = 10;
                bottomLeftBonus = 5;
                bottomRightBonus = 0;
                itemName = GameUi.getLocalizedText(73);
            } else if (Config.itemCursor == 2) {
                topLeftBonus = 5;
                topRightBonus = -10;
                bottomLeftBonus = 10;
                bottomRightBonus = -10;
                itemName = GameUi.getLocalizedText(75);
            } else if (Config.itemCursor == 3) {
                topLeftBonus = -5;
                topRightBonus = 10;
                bottomLeftBonus = 10;
                bottomRightBonus = -10;
                itemName = GameUi.getLocalizedText(74);
            } else if (Config.itemCursor == 4) {
                topLeftBonus = 5;
                topRightBonus = 10;
                bottomLeftBonus = -5;
                bottomRightBonus = 10;
                itemName = GameUi.getLocalizedText(28);
            } else if (Config.itemCursor == 5) {
                topLeftBonus = 5;
                topRightBonus = -5;
                bottomLeftBonus = 10;
                bottomRightBonus = -10;
                itemName = GameUi.getLocalizedText(76);
            }
        } else if (Config.itemCursor == 0) {
            topLeftBonus = 0;
            topRightBonus = 0;
            bottomLeftBonus = 0;
            bottomRightBonus = 0;
            itemName = GameUi.getLocalizedText(72);
        } else if (Config.itemCursor == 1) {
            topLeftBonus = -5;
            topRightBonus = 0;
            bottomLeftBonus = 10;
            bottomRightBonus = 0;
            itemName = GameUi.getLocalizedText(73);
        } else if (Config.itemCursor == 2) {
            topLeftBonus = 5;
            topRightBonus = -5;
            bottomLeftBonus = 5;
            bottomRightBonus = 5;
            itemName = GameUi.getLocalizedText(75);
        } else if (Config.itemCursor == 3) {
            topLeftBonus = 0;
            topRightBonus = 15;
            bottomLeftBonus = 5;
            bottomRightBonus = 0;
            itemName = GameUi.getLocalizedText(74);
        } else if (Config.itemCursor == 4) {
            topLeftBonus = -5;
            topRightBonus = 5;
            bottomLeftBonus = 0;
            bottomRightBonus = 10;
            itemName = GameUi.getLocalizedText(28);
        } else if (Config.itemCursor == 5) {
            topLeftBonus = 10;
            topRightBonus = -10;
            bottomLeftBonus = 5;
            bottomRightBonus = -5;
            itemName = GameUi.getLocalizedText(76);
        }

        int value;
        if (primary) {
            // value indexes a Config array by itemCursor, so the cursor must stay within that
            // array's length.
            value = Config.primaryValues[Config.itemCursor];
        } else {
            value = Config.secondaryValues[Config.itemCursor];
        }
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, itemName, column - FontRenderer.getStringWidth(2, itemName) >> 1, yAdjust + 214, 0);
        // The value row's width counts 7 px per digit, 8 px for a sign when the value is nonzero,
        // 2 px, and the width of text 136 in font 4. A value of -15 with a 10-px suffix is 14 + 10
        // + 8 + 2 = 34 px wide, so in an 80-px column it starts at x 23.
        int digitsWidth = MathUtil.digitCount(Math.abs(value)) * 7;
        int signWidth;
        if (value != 0) {
            signWidth = 8;
        } else {
            signWidth = 0;
        }
        int valueX = column - (digitsWidth + FontRenderer.getStringWidth(4, GameUi.getText(136)) + signWidth + 2) >> 1;
        GolfScreen.drawNumber(valueX, yAdjust + 230, value, 6, 7);

        // The bonuses are centred the same way but without the suffix. The top and bottom left
        // bonuses go in the middle column at y 217 and 240. The right pair goes in the right
        // column, with 2 px more taken from the width.
        if (topLeftBonus != 0) {
            signWidth = 8;
        } else {
            signWidth = 0;
        }
        GolfScreen.drawNumber((column - (MathUtil.digitCount(topLeftBonus) * 7 + signWidth + 2) >> 1) + column + 2, yAdjust + 217, topLeftBonus, 7, 2);
        if (bottomLeftBonus != 0) {
            signWidth = 8;
        } else {
            signWidth = 0;
        }
        GolfScreen.drawNumber((column - (MathUtil.digitCount(bottomLeftBonus) * 7 + signWidth + 2) >> 1) + column + 2, yAdjust + 240, bottomLeftBonus, 7, 2);
        if (topRightBonus != 0) {
            signWidth = 8;
        } else {
            signWidth = 0;
        }
        GolfScreen.drawNumber((column - (MathUtil.digitCount(topRightBonus) * 7 + signWidth + 2 + 2) >> 1) + (column << 1) + 2, yAdjust + 217, topRightBonus, 7, 2);
        if (bottomRightBonus != 0) {
            signWidth = 8;
        } else {
            signWidth = 0;
        }
        GolfScreen.drawNumber((column - (MathUtil.digitCount(bottomRightBonus) * 7 + signWidth + 2 + 2) >> 1) + (column << 1) + 2, yAdjust + 240, bottomRightBonus, 7, 2);
        // Info line: text 101, a space and GameState.infoText, left-aligned at x 5.
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, GameUi.getText(101) + " " + GameState.infoText, 5, yAdjust + 185, 0);

        // Notice overlay: when both flags are set, the second text wins because it is assigned
        // last. The text is wrapped to 130 px. A single line is centred on the screen's middle;
        // otherwise the first two lines sit half a line above and below it, and any later lines
        // are not drawn.
        if (Config.showFirstNotice || Config.showSecondNotice) {
            GolfScreen.drawScoreboardPanel();
            if (Config.showFirstNotice) {
                header = GameUi.getText(99);
            }
            if (Config.showSecondNotice) {
                header = GameUi.getText(100);
            }
            String[] lines = GameUi.wrapText(header, 130, 2);
            int centerY = screenHeight - FontRenderer.getFontHeight(2) >> 1;
            if (lines.length == 1) {
                GameScreen.renderer.drawTextCentered(centerY, header, 255);
                return;
            }
            int halfLine = FontRenderer.getFontHeight(2) >> 1;
            GameScreen.renderer.drawTextCentered(centerY - halfLine, lines[0], 255);
            GameScreen.renderer.drawTextCentered(centerY + halfLine, lines[1], 255);
        }
    }

    /**
     * Striped backdrop used by the select menus and headers: a fill, six horizontal stripes,
     * scattered regions of menu frames 33 and 34, and frame 31 along the bottom. On wide screens
     * the stripes land at y 6, 17, 24, 29, 38 and 42, which are the rows the intro uses at every
     * width.
     */
    private void drawMenuBackground() {
        int stripeShift;
        if (screenWidth > 176) {
            stripeShift = 2;
        } else {
            stripeShift = 0;
        }
        Painter.fillRect(0, 0, screenWidth, screenHeight, 12841463);
        Painter.fillRect(0, 2 + (stripeShift << 1), screenWidth, 1, 10610930);
        Painter.fillRect(0, 11 + stripeShift * 3, screenWidth, 3, 10610930);
        Painter.fillRect(0, 16 + (stripeShift << 2), screenWidth, 1, 10610930);
        Painter.fillRect(0, 19 + stripeShift * 5, screenWidth, 3, 10610930);
        Painter.fillRect(0, 26 + stripeShift * 6, screenWidth, 1, 10610930);
        Painter.fillRect(0, 28 + stripeShift * 7, screenWidth, 1, 10610930);
        int xShift;
        int yShift;
        // Wide screens move the decoration right by 20 px (40 for the far-right pieces) and down
        // by 16, 32 or 48 px.
        if (screenWidth > 176) {
            xShift = 20;
            yShift = 16;
        } else {
            xShift = 0;
            yShift = 0;
        }
        Painter.drawSprite(0, 35 + yShift, this.menuSprites, 33);
        GameScreen.renderer.drawRegion(xShift + 105, 32 + yShift, 0, 0, 67, 3, this.menuSprites, 33);
        GameScreen.renderer.drawRegion(54, 39 + yShift, 0, 0, 68, 4, this.menuSprites, 34);
        GameScreen.renderer.drawRegion(0, 50 + (yShift << 1), 2, 0, 67, 3, this.menuSprites, 33);
        GameScreen.renderer.drawRegion(xShift + 68, 50 + yShift, 0, 0, 67, 3, this.menuSprites, 33);
        GameScreen.renderer.drawRegion(xShift + 105, 50 + yShift, 0, 0, 67, 3, this.menuSprites, 33);
        GameScreen.renderer.drawRegion(135 + (xShift << 1), 50 + yShift, 0, 0, 67, 3, this.menuSprites, 33);
        GameScreen.renderer.drawRegion(0, 58 + yShift, 33, 0, 67, 3, this.menuSprites, 33);
        GameScreen.renderer.drawRegion(35 + xShift, 58 + yShift, 0, 0, 67, 3, this.menuSprites, 33);
        GameScreen.renderer.drawRegion(70 + xShift, 68 + (yShift << 1), 0, 0, 67, 3, this.menuSprites, 33);
        GameScreen.renderer.drawRegion(137 + (xShift << 1), 68 + (yShift << 1), 0, 0, 67, 3, this.menuSprites, 33);
        GameScreen.renderer.drawRegion(3 + xShift, 76 + (yShift << 1), 0, 0, 67, 3, this.menuSprites, 33);
        GameScreen.renderer.drawRegion(96 + xShift, 76 + (yShift << 1), 0, 0, 67, 3, this.menuSprites, 33);
        GameScreen.renderer.drawRegion(35 + xShift, 82 + (yShift << 1), 0, 0, 67, 3, this.menuSprites, 33);
        GameScreen.renderer.drawRegion(137 + xShift, 82 + (yShift << 1), 0, 0, 67, 3, this.menuSprites, 33);
        GameScreen.renderer.drawRegion(0, 94 + yShift * 3, 5, 0, 68, 4, this.menuSprites, 34);
        GameScreen.renderer.drawRegion(63 + xShift, 94 + yShift * 3, 0, 0, 68, 4, this.menuSprites, 34);
        GameScreen.renderer.drawRegion(130 + (xShift << 1), 94 + yShift * 3, 0, 0, 68, 4, this.menuSprites, 34);
        this.layoutOffset = this.menuSprites.frameHeight(31);
        Painter.drawSprite(0, screenHeight - this.layoutOffset, this.menuSprites, 31);
    }

    /**
     * Mode 1 draws the highlighted frame 37 and mode 3 the plain frame 39, both from source x 1.
     * Any other mode draws nothing.
     */
    private void drawButton(int x, int y, int mode) {
        if (mode == 1) {
            GameScreen.renderer.drawRegion(x, y, 1, 0, this.menuSprites.frameWidth(37), this.menuSprites.frameHeight(37), this.menuSprites, 37);
            return;
        }
        if (mode == 3) {
            GameScreen.renderer.drawRegion(x, y, 1, 0, this.menuSprites.frameWidth(39), this.menuSprites.frameHeight(39), this.menuSprites, 39);
            return;
        }
    }

    /**
     * A golfer's power, control, spin and accuracy with the bonuses of the chosen club and ball,
     * capped at 275, and their grades: up to 150 is 4, then 3, 2, 1 and 0 a step of 25 each, and
     * above 250 is 5. The power grade raises the fifth value: grade 4 gives -10, 3 nothing, then
     * +10 a grade up to +40 for grade 5, and on the third golfer one step more. The golfer screen
     * draws them and play (GameState.loadCharacter) takes them.
     */
    static void golferStats(int golfer, int primary, int secondary, int[] stats, int[] grades) {
        // golfer 0 and 1 select the first and second stats; any other value reads the third. Five
        // values are copied, so stats must hold at least five.
        System.arraycopy(golfer == 0 ? GameScreen.profile.firstStats : golfer == 1 ? GameScreen.profile.secondStats : GameScreen.profile.thirdStats, 0, stats, 0, 5);
        for (int i = 0; i < 4; i++) {
            // A base of 200 plus bonuses of 20 and 10 gives 230, and a grade of (250 - 230) / 25 =
            // 0; 225 gives 1 and 151 gives 3. The bonus tables are indexed by primary and
            // secondary, which must be valid rows.
            stats[i] = Math.min(275, stats[i] + GameState.primaryBonus[primary][i] + GameState.secondaryBonus[secondary][i]);
            grades[i] = stats[i] > 250 ? 5 : stats[i] <= 150 ? 4 : (250 - stats[i]) / 25;
        }
        // Power grade 2 adds 30 - 20 = 10; on the third golfer that becomes 20.
        stats[4] += (grades[0] == 5 ? 40 : 30 - grades[0] * 10) + (golfer == 2 ? 10 : 0);
    }

    /**
     * Team screen for the golfer chosen by Config.statsTab. It shows a tab header, a four-row
     * table of grades and bars from golferStats, left and right arrows, and two scrolling lists of
     * primary and secondary items. With animate false, the arrow blink stays where it was so the
     * screen can sit under an overlay.
     */
    private void drawTeamSelect(boolean animate) {
        int wideShift;
        if (screenWidth > 176) {
            wideShift = 16;
        } else {
            wideShift = 0;
        }
        int blink;
        // The animated call stores its blink offset in lastBlink. A non-animated call reuses
        // that stored offset, so overlay states 500 and 510 freeze the arrows where they were.
        // lastBlink is -1 until an animated frame has run.
        if (animate) {
            blink = GameScreen.frameCount % 5;
            this.lastBlink = blink;
        } else {
            blink = this.lastBlink;
        }
        this.drawBackgroundTiles(4083475);
        drawTopBar();
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, GameUi.getTextAt(168, 1),
                screenWidth - FontRenderer.getStringWidth(2, GameUi.getTextAt(168, 1)) >> 1, GameUi.getScaledHeight(9), 0);
        int x = screenWidth / 2 - 74;
        // y is scaled from 35, or from 67 on wide screens. rowHeight is the small font's height
        // plus 2 and sets the size of every row below.
        int y = GameUi.getScaledHeight(35 + (wideShift << 1));
        int tab = Config.statsTab;
        int rowHeight = FontRenderer.getFontHeight(4) + 2;

        // tab header
        GameScreen.renderer.fillBox(x + 1, y, x + 96, y + rowHeight + 4, 16201010);
        GameScreen.renderer.drawVLine(x, y + 1, y + rowHeight + 4, 16201010);
        GameScreen.renderer.drawVLine(x + 97, y + 1, y + rowHeight + 4, 16201010);
        GameScreen.renderer.fillBox(x + 10, y + 2, x + 95, y + 2 + rowHeight, 16777215);
        String tabName = "";
        // Tabs 0, 1 and 2 take their names from localized texts 55, 56 and 71; any other tab
        // leaves the name empty.
        switch (tab) {
            case 0:
                tabName = GameUi.getLocalizedText(55);
                break;
            case 1:
                tabName = GameUi.getLocalizedText(56);
                break;
            case 2:
                tabName = GameUi.getLocalizedText(71);
                break;
            default:
                break;
        }
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 4, tabName, x + 17, y + 3, 20);

        // stats table
        int tableTop = rowHeight + 5;
        // Table: four rows of rowHeight with 2-px gaps, split into a label column (up to x + 44),
        // a grade column (46 to 52) and a bar column (54 to 94).
        int tableHeight = rowHeight * 4 + 9;
        GameScreen.renderer.fillBox(x + 1, y + tableTop, x + 96, y + tableTop + 1, 15263970);
        GameScreen.renderer.fillBox(x + 1, y + tableTop + tableHeight + 2, x + 96, y + tableTop + tableHeight + 3, 15263970);
        GameScreen.renderer.fillBox(x, y + tableTop, x + 1, y + tableTop + tableHeight + 2, 15263970);
        GameScreen.renderer.fillBox(x + 96, y + tableTop, x + 97, y + tableTop + tableHeight + 2, 15263970);
        GameScreen.renderer.drawBox(x + 2, y + tableTop + 2, x + 95, y + tableTop + tableHeight + 1, 5724244);
        GameScreen.renderer.drawVLine(x + 45, y + tableTop + 3, y + tableTop + tableHeight, 5724244);
        GameScreen.renderer.drawVLine(x + 53, y + tableTop + 3, y + tableTop + tableHeight, 5724244);
        tableTop += 3;
        int row2 = tableTop + rowHeight + 2;
        int row3 = tableTop + (rowHeight << 1) + 4;
        int row4 = tableTop + rowHeight * 3 + 6;
        GameScreen.renderer.drawHLine(x + 2, y + row2 - 1, x + 95, 5724244);
        GameScreen.renderer.drawHLine(x + 2, y + row3 - 1, x + 95, 5724244);
        GameScreen.renderer.drawHLine(x + 2, y + row4 - 1, x + 95, 5724244);
        // Each label cell gets its own fill colour.
        GameScreen.renderer.fillBox(x + 3, y + tableTop, x + 44, y + tableTop + rowHeight, 16761537);
        GameScreen.renderer.fillBox(x + 3, y + row2, x + 44, y + row2 + rowHeight, 16248720);
        GameScreen.renderer.fillBox(x + 3, y + row3, x + 44, y + row3 + rowHeight, 13365927);
        GameScreen.renderer.fillBox(x + 3, y + row4, x + 44, y + row4 + rowHeight, 12309493);
        tableTop++;
        // Labels wider than 41 px start at x + 3 instead of x + 4.
        int labelX = 4;
        if (FontRenderer.getStringWidth(4, GameUi.getLocalizedTextAt(69, 0).toLowerCase()) > 41) {
            labelX = 3;
        }
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 4, GameUi.getLocalizedTextAt(69, 0).toLowerCase(), x + labelX, y + tableTop + 0, 20);
        if (FontRenderer.getStringWidth(4, GameUi.getLocalizedTextAt(69, 1).toLowerCase()) > 41) {
            labelX = 3;
        } else {
            labelX = 4;
        }
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 4, GameUi.getLocalizedTextAt(69, 1).toLowerCase(), x + labelX, y + tableTop + rowHeight + 2, 20);
        if (FontRenderer.getStringWidth(4, GameUi.getLocalizedTextAt(69, 2).toLowerCase()) > 41) {
            labelX = 3;
        } else {
            labelX = 4;
        }
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 4, GameUi.getLocalizedTextAt(69, 2).toLowerCase(), x + labelX, y + tableTop + (rowHeight << 1) + 4, 20);
        if (FontRenderer.getStringWidth(4, GameUi.getLocalizedTextAt(69, 3).toLowerCase()) > 41) {
            labelX = 3;
        } else {
            labelX = 4;
        }
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 4, GameUi.getLocalizedTextAt(69, 3).toLowerCase(), x + labelX, y + tableTop + rowHeight * 3 + 6, 20);
        tableTop--;
        // bar1 to bar3 are the tops of rows 2 to 4, each one row pitch (rowHeight + 2) apart.
        int bar1 = tableTop + rowHeight + 2;
        int bar2 = tableTop + (rowHeight << 1) + 4;
        int bar3 = tableTop + rowHeight * 3 + 6;
        GameScreen.renderer.fillBox(x + 46, y + tableTop, x + 52, y + tableTop + rowHeight, 16777215);
        GameScreen.renderer.fillBox(x + 46, y + bar1, x + 52, y + bar1 + rowHeight, 16777215);
        GameScreen.renderer.fillBox(x + 46, y + bar2, x + 52, y + bar2 + rowHeight, 16777215);
        GameScreen.renderer.fillBox(x + 46, y + bar3, x + 52, y + bar3 + rowHeight, 16777215);
        // Row 1's bar cell is filled solid and later holds stats[4] as a number. Rows 2 to 4 get
        // an outlined empty bar.
        GameScreen.renderer.fillBox(x + 54, y + tableTop, x + 94, y + tableTop + rowHeight, 5724244);
        GameScreen.renderer.fillBox(x + 55, y + bar1 + 1, x + 93, y + bar1 + rowHeight - 1, 16777215);
        GameScreen.renderer.fillBox(x + 55, y + bar2 + 1, x + 93, y + bar2 + rowHeight - 1, 16777215);
        GameScreen.renderer.fillBox(x + 55, y + bar3 + 1, x + 93, y + bar3 + rowHeight - 1, 16777215);
        GameScreen.renderer.drawBox(x + 54, y + bar1, x + 94, y + bar1 + rowHeight, 11711151);
        GameScreen.renderer.drawBox(x + 54, y + bar2, x + 94, y + bar2 + rowHeight, 11711151);
        GameScreen.renderer.drawBox(x + 54, y + bar3, x + 94, y + bar3 + rowHeight, 11711151);
        bar1++;
        bar2++;
        bar3++;
        // scale ticks on the three bars
        for (int barRow = 0; barRow < 3; barRow++) {
            // Tick marks across the three bars, drawn from both the top and bottom edges: short
            // marks at x + 59, 69, 79 and 89, and longer ones 5 px to the right of each.
            for (int tick = 0; tick < 4; tick++) {
                int rowOffset = barRow * (rowHeight + 2);
                GameScreen.renderer.drawVLine(x + 59 + tick * 10, y + rowOffset + bar1, y + rowOffset + bar1 + 2, 11711151);
                GameScreen.renderer.drawVLine(x + 59 + tick * 10, y + rowOffset + bar1 + rowHeight - 4, y + rowOffset + bar1 + rowHeight - 2, 11711151);
                GameScreen.renderer.drawVLine(x + 64 + tick * 10, y + rowOffset + bar1, y + rowOffset + bar1 + 4, 11711151);
                GameScreen.renderer.drawVLine(x + 64 + tick * 10, y + rowOffset + bar1 + rowHeight - 6, y + rowOffset + bar1 + rowHeight - 2, 11711151);
            }
        }
        int[] barLengths = new int[3];
        int[] grades = new int[4];
        int[] stats = new int[5];
        int iconX;
        int iconLeft;
        int iconRight;
        // Grades 1 to 3 from golferStats drive the three bars. Grade 0 appears only as a sprite in
        // row 1, next to stats[4] as a number.
        golferStats(tab, Config.primaryIndex, Config.secondaryIndex, stats, grades);
        if (tab == 0) {
            Painter.drawSprite(x + 107, y, this.menuSprites, 2);
            iconX = 3;
            iconLeft = 0;
            iconRight = 5;
            // Bar length is 30 for grade 5 and otherwise (5 - grade) * 5: grade 0 gives 25 and
            // grade 2 gives 15.
            for (int i = 0; i < 3; i++) {
                if (grades[i + 1] == 5) {
                    barLengths[i] = 30;
                } else if (grades[i + 1] == 0) {
                    barLengths[i] = 25;
                } else if (grades[i + 1] == 1) {
                    barLengths[i] = 20;
                } else if (grades[i + 1] == 2) {
                    barLengths[i] = 15;
                } else if (grades[i + 1] == 3) {
                    barLengths[i] = 10;
                } else if (grades[i + 1] == 4) {
                    barLengths[i] = 5;
                }
            }
        } else if (tab == 1) {
            // The second golfer's picture is frame 3 once GameState.progressLevel reaches 7, and
            // frame 112 before that. The third golfer uses frame 4 from level 8 and frame 113
            // before.
            if (GameState.progressLevel >= 7) {
                Painter.drawSprite(x + 99, y, this.menuSprites, 3);
            } else {
                Painter.drawSprite(x + 99, y, this.menuSprites, 112);
            }
            iconX = 2;
            iconLeft = 5;
            iconRight = 11;
            for (int i = 0; i < 3; i++) {
                if (grades[i + 1] == 5) {
                    barLengths[i] = 30;
                } else if (grades[i + 1] == 0) {
                    barLengths[i] = 25;
                } else if (grades[i + 1] == 1) {
                    barLengths[i] = 20;
                } else if (grades[i + 1] == 2) {
                    barLengths[i] = 15;
                } else if (grades[i + 1] == 3) {
                    barLengths[i] = 10;
                } else if (grades[i + 1] == 4) {
                    barLengths[i] = 5;
                }
            }
        } else {
            if (GameState.progressLevel >= 8) {
                Painter.drawSprite(x + 109, y, this.menuSprites, 4);
            } else {
                Painter.drawSprite(x + 109, y, this.menuSprites, 113);
            }
            iconX = 2;
            iconLeft = 11;
            iconRight = 17;
            for (int i = 0; i < 3; i++) {
                if (grades[i + 1] == 5) {
                    barLengths[i] = 30;
                } else if (grades[i + 1] == 0) {
                    barLengths[i] = 25;
                } else if (grades[i + 1] == 1) {
                    barLengths[i] = 20;
                } else if (grades[i + 1] == 2) {
                    barLengths[i] = 15;
                } else if (grades[i + 1] == 3) {
                    barLengths[i] = 10;
                } else if (grades[i + 1] == 4) {
                    barLengths[i] = 5;
                }
            }
        }
        // Each bar is a fill with a top line and a line just above its bottom, in matching shades.
        Painter.fillRect(x + 55, y + bar1, barLengths[0], rowHeight - 1, 14200597);
        Painter.fillRect(x + 55, y + bar1, barLengths[0], 1, 15917093);
        Painter.fillRect(x + 55, y + bar1 + rowHeight - 2, barLengths[0], 1, 12616468);
        Painter.fillRect(x + 55, y + bar2, barLengths[1], rowHeight - 1, 1210132);
        Painter.fillRect(x + 55, y + bar2, barLengths[1], 1, 2660392);
        Painter.fillRect(x + 55, y + bar2 + rowHeight - 2, barLengths[1], 1, 1135636);
        Painter.fillRect(x + 55, y + bar3, barLengths[2], rowHeight - 1, 1716198);
        Painter.fillRect(x + 55, y + bar3, barLengths[2], 1, 1341164);
        Painter.fillRect(x + 55, y + bar3 + rowHeight - 2, barLengths[2], 1, 1190764);
        // Grades select 5-px slices of frame 7, so grade 3 draws slice 15..20. gradeY centres the
        // slices within the row.
        int gradeY = rowHeight - this.menuSprites.frameHeight(7) >> 1;
        GameScreen.renderer.drawRegion(x + 47, y + tableTop + gradeY, grades[0] * 5, 0, (grades[0] + 1) * 5, 5, this.menuSprites, 7);
        GameScreen.renderer.drawRegion(x + 47, y + bar1 + gradeY, grades[1] * 5, 0, (grades[1] + 1) * 5, 5, this.menuSprites, 7);
        GameScreen.renderer.drawRegion(x + 47, y + bar2 + gradeY, grades[2] * 5, 0, (grades[2] + 1) * 5, 5, this.menuSprites, 7);
        GameScreen.renderer.drawRegion(x + 47, y + bar3 + gradeY, grades[3] * 5, 0, (grades[3] + 1) * 5, 5, this.menuSprites, 7);
        int iconY = rowHeight - this.menuSprites.frameHeight(8) >> 1;
        // The tab also selects the icon slice of frame 8: 0..5 for tab 0, 5..11 for tab 1, and
        // 11..17 otherwise.
        GameScreen.renderer.drawRegion(x + iconX, y + iconY + 2, iconLeft, 0, iconRight, 7, this.menuSprites, 8);
        GolfScreen.drawNumber(x + 68 - 4, y + tableTop + (rowHeight - 9 >> 1), stats[4], 1, 2);
        int arrowFrame;
        // The arrows animate only while Config.statsFocus is 0. Any other focus shows frame 1
        // without movement.
        if (Config.statsFocus != 0) {
            arrowFrame = 1;
            blink = 0;
        } else {
            arrowFrame = 13;
        }
        GameScreen.renderer.drawRegion(20 - blink, 87, 0, 0, 8, 11, this.menuSprites, arrowFrame);
        GameScreen.renderer.drawRegion(screenWidth - 28 + blink, 87, 8, 0, 16, 11, this.menuSprites, arrowFrame);

        // first item row
        drawTabFrame(0, 121 + wideShift * 3, 31);
        int primaryIndex = Config.primaryIndex;
        int rowY = 121 + wideShift * 3;
        int bounce = GameScreen.frameCount % 4;
        this.drawRowButton(0, rowY, primaryIndex);
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, GameUi.getLocalizedTextAt(25, 0),
                3 + (this.panelWidth - FontRenderer.getStringWidth(2, GameUi.getLocalizedTextAt(25, 0)) >> 1), rowY + 4, 0);
        // List geometry: items start at x 80 (panelWidth + 15) and sit 29 px apart. visibleCount
        // is how many itemSteps fit before the right margin, at most 6. With a 176-px screen and
        // an itemStep of 29, it is (176 - 91 + 2) / 29 = 3.
        int listX = this.panelWidth + 6 + 11 + 2 - 4;
        int stripWidth = this.menuSprites.frameWidth(12);
        int itemStep = stripWidth / 6 + 2;
        int visibleCount = (screenWidth - (listX + 8 + 3) + 2) / itemStep;
        if (visibleCount > 6) {
            visibleCount = 6;
        }
        int slot = 0;
        // keep the selected item inside the visible window
        if (this.listLastSelected != primaryIndex) {
            // Each change of selection moves listScroll by one slot, however far the index jumped.
            // Moving past the last slot shifts the window so the selection is the last item shown;
            // moving below slot 0 makes the window start at the selection. With 3 visible, first
            // item 0 and slot 2, selecting item 3 sets listFirstVisible to 1.
            if (this.listLastSelected < primaryIndex) {
                this.listScroll++;
                if (this.listScroll > visibleCount - 1) {
                    this.listScroll = visibleCount - 1;
                    this.listFirstVisible = primaryIndex + 1 - visibleCount;
                }
            } else {
                this.listScroll--;
                if (this.listScroll < 0) {
                    this.listScroll = 0;
                    this.listFirstVisible = primaryIndex + 1 - 1;
                    if (this.listFirstVisible < 0) {
                        this.listFirstVisible = 0;
                    }
                }
            }
        }
        this.listLastSelected = primaryIndex;
        // Items with state 0 draw frame 25; other items draw their 27-px slice of frame 12.
        for (int index = this.listFirstVisible; index < visibleCount + this.listFirstVisible; index++) {
            if (GameScreen.profile.primaryState[index] == 0) {
                Painter.drawSprite(listX + slot * 29, rowY + 10, this.menuSprites, 25);
            } else {
                GameScreen.renderer.drawRegion(listX + slot * 29, rowY + 10, index * 27, 0, 27 + index * 27, 18, this.menuSprites, 12);
            }
            slot++;
        }
        int cornerFrame;
        int sideFrame;
        // Focus 1 gives this list animated brackets (frame 9) and arrows (frame 13). Otherwise
        // frames 16 and 1 are drawn without movement.
        if (Config.statsFocus != 1) {
            cornerFrame = 16;
            sideFrame = 1;
            bounce = 0;
        } else {
            cornerFrame = 9;
            sideFrame = 13;
        }
        listX -= 4;
        // The brackets frame the selected item at slot (primaryIndex - listFirstVisible) * 29 from
        // the list's left edge, after listX has moved 4 px left.
        GameScreen.renderer.drawRegion(listX + (primaryIndex - this.listFirstVisible) * 29 - bounce, rowY + 1 - bounce, 0, 0, 8, 8, this.menuSprites, cornerFrame);
        GameScreen.renderer.drawRegion(listX + 24 + (primaryIndex - this.listFirstVisible) * 29 + bounce, rowY + 1 - bounce, 8, 0, 16, 8, this.menuSprites, cornerFrame);
        GameScreen.renderer.drawRegion(listX + (primaryIndex - this.listFirstVisible) * 29 - bounce, rowY + 25 + bounce, 16, 0, 24, 8, this.menuSprites, cornerFrame);
        GameScreen.renderer.drawRegion(listX + 24 + (primaryIndex - this.listFirstVisible) * 29 + bounce, rowY + 25 + bounce, 24, 0, 32, 8, this.menuSprites, cornerFrame);
        int sideY = (this.menuSprites.frameHeight(12) - this.menuSprites.frameHeight(sideFrame) >> 1) + 10 - 1;
        listX += 2;
        // A right arrow shows while items remain beyond the window (six items in all), and a left
        // arrow while listFirstVisible is above 0.
        if (this.listFirstVisible < 6 - visibleCount) {
            GameScreen.renderer.drawRegion(listX + itemStep * visibleCount + bounce + 1, rowY + sideY, 8, 0, 16, 11, this.menuSprites, sideFrame);
        }
        if (this.listFirstVisible > 0) {
            GameScreen.renderer.drawRegion(listX - (this.menuSprites.frameWidth(sideFrame) >> 1) - bounce - 1, rowY + sideY, 0, 0, 8, 11, this.menuSprites, sideFrame);
        }

        // second item row
        drawTabFrame(0, 157 + wideShift * 3, 31);
        int secondaryIndex = Config.secondaryIndex;
        rowY = 157 + wideShift * 3;
        bounce = GameScreen.frameCount % 4;
        this.drawRowButton(0, rowY, secondaryIndex);
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, GameUi.getLocalizedTextAt(25, 1),
                3 + (this.panelWidth - FontRenderer.getStringWidth(2, GameUi.getLocalizedTextAt(25, 1)) >> 1), rowY + 4, 0);
        listX = this.panelWidth + 6 + 11 + 2 - 4;
        stripWidth = this.menuSprites.frameWidth(12);
        itemStep = stripWidth / 6 + 2;
        visibleCount = (screenWidth - (listX + 8 + 3) + 2) / itemStep;
        if (visibleCount > 6) {
            visibleCount = 6;
        }
        slot = 0;
        // The second list scrolls by the same rules, using its own three fields.
        if (this.subListLastSelected != secondaryIndex) {
            if (this.subListLastSelected < secondaryIndex) {
                this.subListScroll++;
                if (this.subListScroll > visibleCount - 1) {
                    this.subListScroll = visibleCount - 1;
                    this.subListFirstVisible = secondaryIndex + 1 - visibleCount;
                }
            } else {
                this.subListScroll--;
                if (this.subListScroll < 0) {
                    this.subListScroll = 0;
                    this.subListFirstVisible = secondaryIndex + 1 - 1;
                    if (this.subListFirstVisible < 0) {
                        this.subListFirstVisible = 0;
                    }
                }
            }
        }
        this.subListLastSelected = secondaryIndex;
        for (int index = this.subListFirstVisible; index < visibleCount + this.subListFirstVisible; index++) {
            // State 0 draws frame 26. Other states draw frame 14 plus a slice of frame 15 chosen
            // by index, each with its own small offset.
            if (GameScreen.profile.secondaryState[index] == 0) {
                Painter.drawSprite(listX + 2 + slot * 29, rowY + 7, this.menuSprites, 26);
            } else {
                Painter.drawSprite(listX + 2 + slot * 29, rowY + 7, this.menuSprites, 14);
                switch (index) {
                    case 0:
                        GameScreen.renderer.drawRegion(listX + slot * 29 + 6, rowY + 9, 0, 0, 13, 15, this.menuSprites, 15);
                        break;
                    case 1:
                        GameScreen.renderer.drawRegion(listX + slot * 29 + 8, rowY + 9, 13, 0, 22, 15, this.menuSprites, 15);
                        break;
                    case 2:
                        GameScreen.renderer.drawRegion(listX + slot * 29 + 7, rowY + 10, 22, 0, 34, 15, this.menuSprites, 15);
                        break;
                    case 3:
                        GameScreen.renderer.drawRegion(listX + slot * 29 + 7, rowY + 9, 34, 0, 45, 15, this.menuSprites, 15);
                        break;
                    case 4:
                        GameScreen.renderer.drawRegion(listX + slot * 29 + 6, rowY + 10, 45, 0, 58, 15, this.menuSprites, 15);
                        break;
                    case 5:
                        GameScreen.renderer.drawRegion(listX + slot * 29 + 6, rowY + 9, 58, 0, 71, 15, this.menuSprites, 15);
                        break;
                    default:
                        break;
                }
            }
            slot++;
        }
        // Focus 2 animates this list's brackets and arrows.
        if (Config.statsFocus != 2) {
            cornerFrame = 16;
            sideFrame = 1;
            bounce = 0;
        } else {
            cornerFrame = 9;
            sideFrame = 13;
        }
        listX -= 4;
        GameScreen.renderer.drawRegion(listX + (secondaryIndex - this.subListFirstVisible) * 29 - bounce, rowY + 1 - bounce, 0, 0, 8, 8, this.menuSprites, cornerFrame);
        GameScreen.renderer.drawRegion(listX + 24 + (secondaryIndex - this.subListFirstVisible) * 29 + bounce, rowY + 1 - bounce, 8, 0, 16, 8, this.menuSprites, cornerFrame);
        GameScreen.renderer.drawRegion(listX + (secondaryIndex - this.subListFirstVisible) * 29 - bounce, rowY + 25 + bounce, 16, 0, 24, 8, this.menuSprites, cornerFrame);
        GameScreen.renderer.drawRegion(listX + 24 + (secondaryIndex - this.subListFirstVisible) * 29 + bounce, rowY + 25 + bounce, 24, 0, 32, 8, this.menuSprites, cornerFrame);
        sideY = (this.menuSprites.frameHeight(12) - this.menuSprites.frameHeight(sideFrame) >> 1) + 10 - 1;
        listX += 2;
        if (this.subListFirstVisible < 6 - visibleCount) {
            GameScreen.renderer.drawRegion(listX + itemStep * visibleCount + bounce + 1, rowY + sideY, 8, 0, 16, 11, this.menuSprites, sideFrame);
        }
        if (this.subListFirstVisible > 0) {
            GameScreen.renderer.drawRegion(listX - (this.menuSprites.frameWidth(sideFrame) >> 1) - bounce - 1, rowY + sideY, 0, 0, 8, 11, this.menuSprites, sideFrame);
        }
    }

    /**
     * Bar across the top of the screen: a 2-px strip, a line, a fill 14 px tall (23 on wide
     * screens), a line and another 2-px strip. It covers 20 rows, or 29 on wide screens.
     */
    private static void drawTopBar() {
        int yShift;
        if (screenWidth > 176) {
            yShift = 3;
        } else {
            yShift = 0;
        }

        Painter.fillRect(0, 0, screenWidth, 2, 9681137);
        Painter.fillRect(0, 2, screenWidth, 1, 5665428);
        Painter.fillRect(0, 3, screenWidth, 14 + (yShift * 3), 5474249);
        Painter.fillRect(0, 17 + (yShift * 3), screenWidth, 1, 1190764);
        Painter.fillRect(0, 18 + (yShift * 3), screenWidth, 2, 3889268);
    }

    /**
     * Draws a full-width band 34 px tall at y: two edge lines on each side of a white
     * fill.
     */
    private static void drawTabFrame(final int offset, final int y, final int typeMode) {
        // Width comes straight from GameScreen.screenWidth and x is fixed at 0, so the band spans
        // the whole screen.
        int w = GameScreen.screenWidth;
        int x = 0;

        GameScreen.renderer.drawHLine(x, y, x + w, 16242089);
        GameScreen.renderer.drawHLine(x, y + 1, w + x, 16314545);
        GameScreen.renderer.fillBox(x, y + 2, w + x, y + 31, 16777215);
        GameScreen.renderer.drawHLine(x, y + 31 + 1, w + x, 16314545);
        GameScreen.renderer.drawHLine(x, y + 31 + 2, w + x, 16242089);

    }

    /**
     * Draws a row button at x and y. Items 0 to 5 pick four border colours and the
     * label. Any other item keeps black borders and uses the same label as item 5.
     */
    private void drawRowButton(final int x, final int y, final int item) {
        String buttonLabel;

        int top1 = 0, top2 = 0, bottom1 = 0, bottom2 = 0;

        switch (item) {
            case 0:
                top1 = 4735806;
                top2 = 9407886;
                bottom1 = 13092807;
                bottom2 = 6908011;
                break;
            case 1:
                top1 = 1210132;
                top2 = 6010203;
                bottom1 = 11131304;
                bottom2 = 2660392;
                break;
            case 2:
                top1 = 12616468;
                top2 = 15917093;
                bottom1 = 16184751;
                bottom2 = 14200597;
                break;
            case 3:
                top1 = 10558225;
                top2 = 16740977;
                bottom1 = 16761537;
                bottom2 = 15938098;
                break;
            case 4:
                top1 = 167061;
                top2 = 54503;
                bottom1 = 10810102;
                bottom2 = 30596;
                break;
            case 5:
                top1 = 0;
                top2 = 2631720;
                bottom1 = 5724244;
                bottom2 = 1579032;
                break;
            default:
                break;
        }

        // The button spans x + 1 to x + panelWidth + 2. A filled strip from y + 3 to y + 13 sits
        // above a bordered box from y + 14 to y + 30, which has two-tone bevel lines and
        // single-pixel corner dots.
        GameScreen.renderer.fillBox(x + 1, y + 3, x + panelWidth + 2, y + 13, 0);
        GameScreen.renderer.drawBox(x + 1, y + 14, x + panelWidth + 2, y + 30, top1);
        GameScreen.renderer.fillBox(x + 3, y + 16, x + panelWidth, y + 28, top2);
        GameScreen.renderer.drawHLine(x + 3, y + 15, x + panelWidth, bottom1);
        GameScreen.renderer.drawHLine(x + 3, y + 29, x + panelWidth, bottom2);
        GameScreen.renderer.drawVLine(x + 2, y + 16, y + 28, bottom1);
        GameScreen.renderer.drawVLine(x + panelWidth + 1, y + 16, y + 28, bottom2);
        GameScreen.renderer.drawHLine(x + panelWidth + 1, y + 15, x + panelWidth + 1, top2);
        GameScreen.renderer.drawHLine(x + panelWidth + 1, y + 29, x + panelWidth + 1, top1);
        GameScreen.renderer.drawHLine(x + 2, y + 29, x + 2, top2);

        if (item == 0) {
            buttonLabel = GameUi.getLocalizedText(72);
        } else if (item == 1) {
            buttonLabel = GameUi.getLocalizedText(73);
        } else if (item == 2) {
            buttonLabel = GameUi.getLocalizedText(74);
        } else if (item == 3) {
            buttonLabel = GameUi.getLocalizedText(75);
        } else if (item == 4) {
            buttonLabel = GameUi.getLocalizedText(28);
        } else {
            buttonLabel = GameUi.getLocalizedText(76);
        }
        // The label is centred within panelWidth, 3 px in from x.
        int labelInset = this.panelWidth - FontRenderer.getStringWidth(4, buttonLabel) >> 1;

        // The label is drawn in font 4 at y + 18, inside the bordered box.
        FontRenderer.drawText(GameScreen.surface.getGraphics(), 4, buttonLabel, x + labelInset + 3, y + 18, 0);
    }

    /**
     * Side 0 places the label 3 px from the left edge; any other side aligns it 3 px from the
     * right. A box one pixel larger than the text, with its own edge lines, sits behind it near
     * the bottom of the screen.
     */
    public static void drawSideLabel(final int side, final String text) {
        int textWidth = FontRenderer.getStringWidth(2, text);
        final int fontHeight = FontRenderer.getFontHeight(2);
        // A 40-px text on a 240-px screen starts at x 197. The fill then runs from 195 to 238, and
        // the side edges sit at 194 and 239.
        final int labelX = (side == 0) ? 3 : (screenWidth - textWidth - 3);
        final int labelY = screenHeight - fontHeight - 2;
        GameScreen.renderer.drawHLine(labelX - 2, labelY - 2, labelX + textWidth + 1, 1135636);
        GameScreen.renderer.drawHLine(labelX - 2, labelY + fontHeight + 1, labelX + textWidth + 1, 1135636);
        GameScreen.renderer.drawVLine(labelX - 3, labelY - 1, labelY + fontHeight, 1135636);
        GameScreen.renderer.drawVLine(labelX + textWidth + 2, labelY - 1, labelY + fontHeight, 1135636);
        GameScreen.renderer.fillBox(labelX - 2, labelY - 1, labelX + textWidth + 1, labelY + fontHeight, 6998840);
        // For the language codes el and ru, the text is drawn 2 px lower inside the box.
        if (FontRenderer.languageCodes[FontRenderer.languageIndex].toLowerCase().equals("el") || FontRenderer.languageCodes[FontRenderer.languageIndex].toLowerCase().equals("ru")) {
            FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, text, labelX, labelY + 2, 0);
        } else {
            FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, text, labelX, labelY, 0);
        }
    }

    private void drawSlot(final int x, final int y, final int type) {
        // Centres the slot across the full screen width.
        this.drawSlotBox(x, y, type, false, false);
    }

    /**
     * Draws a 66 x 49 bevelled slot with a picture for types 0 to 4. For types below 4 it adds a
     * caption box underneath with that type's caption. Horizontal placement comes from the half
     * flags and the screen width; y is used as given.
     */
    private void drawSlotBox(final int x, final int y, final int type, final boolean leftHalf, final boolean rightHalf) {
        final int[] colors = {9528642, 7949075, 6035470, 0, 2888975};
        final int[] colors2 = {9528642, 7949075, 6035470, 0, 2888975};
        String text = "";
        // Entries of list 185 are taken in the order 0, 3, 1, 2 for types 0 to 3. Other types get
        // an empty caption.
        if (type == 0) {
            text = GameUi.getTextAt(185, 0);
        } else if (type == 1) {
            text = GameUi.getTextAt(185, 3);
        } else if (type == 2) {
            text = GameUi.getTextAt(185, 1);
        } else if (type == 3) {
            text = GameUi.getTextAt(185, 2);
        }

        int textWidth = FontRenderer.getStringWidth(2, text);
        // captionWidth is the text width plus 4 px of padding on each side.
        int captionWidth = textWidth + 8;
        int insetX = 0;

        // Captions narrower than 57 px are widened to the 65-px slot width. insetX keeps the text
        // centred. For example, a 41-px text gives captionWidth 49, so insetX is 8 and
        // captionWidth becomes 65.
        if (captionWidth < 65) {
            insetX = 65 - captionWidth >> 1;
            captionWidth = 65;
        }

        // h is the caption box's inner height: one font height plus 1.
        int h = FontRenderer.getFontHeight(2) + 1;

        int boxX;

        // The slot is centred in the right half when rightHalf is set, in the left half when
        // leftHalf is set, and on the whole screen otherwise. With screenWidth 240 these give
        // x 147, 27 and 87.
        if (rightHalf) {
            boxX = (GameScreen.screenWidth >> 1) + (((GameScreen.screenWidth >> 1) - 65) >> 1);
        } else if (leftHalf) {
            boxX = ((GameScreen.screenWidth >> 1) - 65) >> 1;
        } else {
            boxX = (GameScreen.screenWidth - 65) >> 1;
        }

        GameScreen.renderer.drawBox(boxX, y, boxX + 65, y + 48, 0);
        GameScreen.renderer.drawBox(boxX + 6, y + 6, boxX + 59, y + 42, 16777215);

        // Five nested one-pixel rings use colors[i] from the outside in. The right edge takes
        // colors[4 - i], so its shading runs the other way; colors2 holds the same five values.
        for (int i = 0; i < 5; ++i) {
            GameScreen.renderer.drawHLine(boxX + 1 + i, y + 1 + i, boxX + 63 - i, colors[i]);
            GameScreen.renderer.drawVLine(boxX + 1 + i, y + 1 + i, y + 46 - i, colors[i]);
            GameScreen.renderer.drawHLine(boxX + 1 + i, y + 47 - i, boxX + 63 - i, colors2[i]);
            GameScreen.renderer.drawVLine(boxX + 64 - i, y + 1 + i, y + 47 - i, colors[4 - i]);
        }

        // Types 0 and 4 share picture frame 19, and types 1 to 3 use frames 117 to 119.
        if (type == 0 || type == 4) {
            Painter.drawSprite(boxX + 7, y + 7, this.menuSprites, 19);
        } else if (type == 1) {
            Painter.drawSprite(boxX + 7, y + 7, this.menuSprites, 117);
        } else if (type == 2) {
            Painter.drawSprite(boxX + 7, y + 7, this.menuSprites, 118);
        } else if (type == 3) {
            Painter.drawSprite(boxX + 7, y + 7, this.menuSprites, 119);
        }

        int textX;

        // The caption box is placed by the same half rules as the slot, but using captionWidth.
        if (rightHalf) {
            textX = (GameScreen.screenWidth >> 1) + (((GameScreen.screenWidth >> 1) - captionWidth) >> 1);
        } else if (leftHalf) {
            textX = ((GameScreen.screenWidth >> 1) - captionWidth) >> 1;
        } else {
            textX = (GameScreen.screenWidth - captionWidth) >> 1;
        }

        String[] lines = null;
        int line1W = -1;
        int line2W = -1;

        // label too wide for the left half: wrap it onto two lines
        if (textX < 0 && leftHalf) {
            // Only a left-half caption that would start left of x 0 wraps. Its box doubles in
            // height, the text is split at half the screen width, and the box narrows to the wider
            // of the two lines plus 8. Two lines are read from wrapText here.
            h = FontRenderer.getFontHeight(2) + 1 << 1;
            lines = GameUi.wrapText(text, GameScreen.screenWidth >> 1, 2);
            line1W = FontRenderer.getStringWidth(2, lines[0]);
            line2W = FontRenderer.getStringWidth(2, lines[1]);

            if (line1W > line2W) {
                captionWidth = line1W + 8;
            } else {
                captionWidth = line2W + 8;
            }

            textX = ((GameScreen.screenWidth >> 1) - captionWidth) >> 1;
        }

        if (type < 4) {
            // Caption box: an outline starting at y + 49, an inner fill, side lines and
            // single-pixel corner dots.
            GameScreen.renderer.drawBox(textX, y + 49, textX + captionWidth, y + 50 + h + 2, 1210132);
            GameScreen.renderer.fillBox(textX + 1, y + 50, textX + captionWidth - 1, y + 50 + h + 1, 11131304);
            GameScreen.renderer.drawVLine(textX + 1, y + 50, y + 50 + h + 1, 6010203);
            GameScreen.renderer.drawVLine(textX + captionWidth - 1, y + 50, y + 50 + h + 1, 6010203);
            GameScreen.renderer.drawVLine(textX + 1, y + 50, y + 50, 2660392);
            GameScreen.renderer.drawVLine(textX + 1, y + 50 + h + 1, y + 50 + h + 1, 2660392);
            GameScreen.renderer.drawVLine(textX + captionWidth - 1, y + 50, y + 50, 2660392);
            GameScreen.renderer.drawVLine(textX + captionWidth - 1, y + 50 + h + 1, y + 50 + h + 1, 2660392);
            GameScreen.renderer.drawVLine(textX + 2, y + 50 + h + 1, y + 50 + h + 1, 6010203);
            GameScreen.renderer.drawVLine(textX + captionWidth - 2, y + 50, y + 50, 6010203);
            GameScreen.renderer.drawVLine(textX + captionWidth - 2, y + 50 + h + 1, y + 50 + h + 1, 6010203);
            GameScreen.renderer.drawVLine(textX + 2, y + 50, y + 50, 6010203);
        }

        // A single-line caption starts 4 px inside the box plus insetX. Wrapped lines are each
        // centred within the left half of the screen.
        if (lines == null) {
            FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, text, textX + 4 + insetX, y + 50 + 3, 0);
        } else {
            final int w = GameScreen.screenWidth >> 1;
            int textRealX = w - line1W >> 1;
            FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, lines[0], textRealX + insetX, y + 50 + 3, 0);
            textRealX = w - line2W >> 1;
            FontRenderer.drawText(GameScreen.surface.getGraphics(), 2, lines[1], textRealX + insetX, y + 50 + 3 + FontRenderer.getFontHeight(2) + 1, 0);
        }
    }

    /**
     * Fills the screen with color, then tiles a pattern in rows 35 px apart, with alternate rows
     * offset by 30 px. Wide screens choose the tile from GameScreen.menuState (menu frames 107 to
     * 111, or an etc frame) on a 60-px grid starting at x -16, y -3. Narrow screens use etc frame
     * 0 in three columns starting at y 10.
     */
    private void drawBackgroundTiles(int color) {
        int rowShift = 0;

        Painter.fillRect(0, 0, GameScreen.screenWidth, GameScreen.screenHeight, color);
        // rowCount uses the height of menu frame 107 even when another frame is drawn. columnCount
        // adds one extra column; for example, a 44-px frame on a 240-px screen gives 240 / 60 + 1
        // = 5 columns.
        int rowCount = screenHeight / menuSprites.frameHeight(107);
        int columnCount = (screenWidth / (menuSprites.frameWidth(107) + 16)) + 1;

        if (screenWidth > 176) {
            for (int yy = 0; yy < rowCount; ++yy) {
                for (int xx = 0; xx < columnCount; ++xx) {
                    if (GameScreen.menuState == 1000) {
                        Painter.drawSprite(-16 + (xx * 60) - rowShift, -3 + (yy * 35), this.menuSprites, 107);
                    } else if (GameScreen.menuState == 700) {
                        Painter.drawSprite(-16 + (xx * 60) - rowShift, -3 + (yy * 35), this.menuSprites, 108);
                    } else if (GameScreen.menuState == 600) {
                        Painter.drawSprite(-16 + (xx * 60) - rowShift, -3 + (yy * 35), this.menuSprites, 109);
                    } else if (GameScreen.menuState == 800) {
                        Painter.drawSprite(-16 + (xx * 60) - rowShift, -3 + (yy * 35), this.menuSprites, 110);
                    } else if (GameScreen.menuState == 1900) {
                        Painter.drawSprite(-16 + (xx * 60) - rowShift, -3 + (yy * 35), this.menuSprites, 111);
                    } else if (GameScreen.menuState == 400 || GameScreen.menuState == 500 || GameScreen.menuState == 510) {
                        Painter.drawSprite(-16 + (xx * 60) - rowShift, -3 + (yy * 35), this.etcSprites, GameState.mainFrame);
                    } else {
                        Painter.drawSprite(-16 + (xx * 60) - rowShift, -3 + (yy * 35), this.etcSprites, 0);
                    }
                }
                // The shift set after a row applies to the next one. Rows 1, 3, 5, 7 and 9 move 30
                // px left, and rows from 10 onward are not shifted.
                if (yy == 0 || yy == 2 || yy == 4 || yy == 6 || yy == 8) {
                    rowShift = 30;
                } else {
                    rowShift = 0;
                }
            }
        } else {
            for (int yy = 0; yy < rowCount; ++yy) {
                for (int xx = 0; xx < 3; ++xx) {
                    Painter.drawSprite((xx * 60) + rowShift, 10 + (yy * 35), this.etcSprites, 0);
                }
                // On narrow screens, rows 1, 3 and 5 move 30 px right instead.
                if (yy == 0 || yy == 2 || yy == 4) {
                    rowShift = 30;
                } else {
                    rowShift = 0;
                }
            }
        }
    }
}
