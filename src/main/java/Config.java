import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The menus: reads the key GameScreen keeps, acts on it for the menu state and draws the menu
 * screens through ScreenManager. GameScreen paints render() while the screen state is 100.
 */
public final class Config
{
    /** Main menu buttons 1-4 open these states; button 5 is the portal link. */
    private static final int[] MAIN_STATES = {200, 1200, 1300, 1460};
    /** The entry fee and the prize of each cup, as the cup screen (700) shows them. */
    static final int[] CUP_FEES = {500, 500, 800, 800, 1000, 1000, 2000, 3000};
    /**
     * endRound divides the prize by the place: cup 7 pays 10000 for first, 5000 for second and
     * 3333 for third.
     */
    static final int[] CUP_PRIZES = {2000, 2500, 3000, 3500, 4000, 5000, 7000, 10000};
    /** The course slot each cup is played on, as the cup screen shows it. */
    private static final int[] CUP_COURSES = {0, 1, 0, 2, 1, 3, 2, 3};
    /** The set-up screen of each game mode (options[1] 1 to 3). */
    private static final int[] SETUP_STATES = {0, 1000, 700, 600};
    /** The points of a new player. */
    private static final int START_POINTS = 1000;
    /** The three values options row 1 shows (texts 232, 234 and 236), in turn. */
    private static final int[] SPEED_VALUES = {1, 15, 0};

    private final GameScreen screen;
    private final ScreenManager screens;

    public static int windChoice;
    public static int characterSetting;
    public static int speedOption;
    public static int windOption;
    public static int cursorCol;
    public static int cursorRow;
    public static int cupChoice;
    public static int displayMode;
    public static int extraMenuSelection = 1;
    public static int chosenClub;
    public static int focusedItem;
    public static int frameDelayMs = 50;
    public static int gameType;
    public static int itemCursor;
    public static int mainMenuSelection = 1;
    public static int modeMenuSelection = 1;
    /**
     * Only options[1], the game mode, is used by the menus here.
     */
    public static int[] options = new int[4];
    public static int primaryIndex;
    /**
     * The shop prices of the six clubs. Club 0 costs nothing and a new player owns it.
     */
    public static int[] primaryValues = {0, 1000, 2000, 3000, 5000, 8000};
    public static int chosenGolfer;
    public static int score;
    public static int scoreLock;
    public static int secondaryIndex;
    /**
     * The shop prices of the six balls, also with item 0 owned from the start.
     */
    public static int[] secondaryValues = {0, 500, 1000, 1500, 2500, 4000};
    public static int chosenBall;
    public static int selectedCup;
    public static int selectedItem;
    public static boolean showFirstNotice;
    public static boolean showSecondNotice;
    public static int skipAnim;
    public static int shopTab = 1;
    public static int soundOn;
    public static int courseChoice;
    public static int statsFocus;
    public static int statsTab;
    public static int soundOption;
    public static int holesOption;

    public Config(GameScreen screen)
    {
        this.screen = screen;
        screens = new ScreenManager();
        screens.loadSprites();
        // The stat bonuses of the clubs and the balls (power, control, spin, accuracy), as the
        // shop (800) shows them.
        GameState.primaryBonus = new int[][] {{0, 0, 0, 0}, {-5, 10, 0, 0}, {5, 5, -5, 5}, {0, 5, 15, 0}, {-5, 0, 5, 10}, {10, 5, -10, -5}};
        GameState.secondaryBonus = new int[][] {{0, 0, 5, 0}, {0, 5, 10, 0}, {5, 10, -10, -10}, {-5, 10, 10, -10}, {5, -5, 10, 10}, {5, 10, -5, -10}};
        // GameScreen decides on the language picker (1480) right after this constructor, so the
        // installed languages must be counted now and not only under 1470.
        GameUi.loadLanguages();
    }

    /**
     * Record 1 of "eGolf" holds two ints: soundOption, then speedOption. The record is empty until
     * the first change; getRecord then returns null and the defaults (1 and 1) stay. Record 2
     * holds the progress (see saveProgress); while it is empty the player is new.
     */
    public void loadOptions()
    {
        // The defaults are set before reading, so a missing or empty record leaves them in place.
        soundOption = 1;
        speedOption = 1;
        score = START_POINTS;
        GameState.progressLevel = 0;
        // A new player owns the basic clubs and balls.
        GameScreen.profile.primaryState = new byte[] {1, 0, 0, 0, 0, 0};
        GameScreen.profile.secondaryState = new byte[] {1, 0, 0, 0, 0, 0};
        try
        {
            DataInputStream in = readRecord(1);
            soundOption = in.readInt();
            speedOption = in.readInt();
        }
        catch(Exception exception) { }
        try
        {
            DataInputStream in = readRecord(2);
            score = in.readInt();
            GameState.progressLevel = in.readInt();
            in.readFully(GameScreen.profile.primaryState);
            in.readFully(GameScreen.profile.secondaryState);
        }
        catch(Exception exception) { }
        // The par of each course's 18 holes, which the round set-up (1000) shows.
        int[] par = new int[4];
        // There are 72 holes, 4 courses of 18: hole 20 counts toward course 1. Layout.pars must
        // already hold at least 72 pars.
        for(int i = 0; i < 72; i++)
            par[i / 18] += Layout.pars[i];
        GameState.coursePar0 = par[0];
        GameState.coursePar1 = par[1];
        GameState.coursePar2 = par[2];
        GameState.coursePar3 = par[3];
    }

    /**
     * Record 2 holds the points (int), GameState.progressLevel (int), then the owned state of
     * the six clubs and of the six balls (6 + 6 bytes, 0 = not owned).
     */
    static void saveProgress()
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // This order must match the reads in loadOptions.
            out.writeInt(score);
            out.writeInt(GameState.progressLevel);
            out.write(GameScreen.profile.primaryState);
            out.write(GameScreen.profile.secondaryState);
            writeRecord(2, bytes.toByteArray());
        }
        catch(Exception exception) { }
    }

    private static void saveOptions()
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(soundOption);
            out.writeInt(speedOption);
            writeRecord(1, bytes.toByteArray());
        }
        catch(Exception exception) { }
    }

    private static DataInputStream readRecord(int id) throws Exception
    {
        // The store is not created here. With no store yet, opening it fails and the caller keeps
        // its defaults.
        RecordStore rs = RecordStore.openRecordStore("eGolf", false);
        byte[] b = rs.getRecord(id);
        rs.closeRecordStore();
        return new DataInputStream(new ByteArrayInputStream(b));
    }

    static void writeRecord(int id, byte[] b) throws Exception
    {
        RecordStore rs = RecordStore.openRecordStore("eGolf", true);
        rs.setRecord(id, b, 0, b.length);
        rs.closeRecordStore();
    }

    public void render()
    {
        // The key is cleared once taken, so a press acts on only one frame.
        int key = GameScreen.lastKey;
        GameScreen.clearLastKey();
        // 0 is written by the state setters, -1000 means no key and -10000 comes while the resize
        // message is up; none of them is a press.
        boolean pressed = key != 0 && key != -1000 && key != -10000;
        int state = GameScreen.menuState;
        switch(state)
        {
        case 1480:
            GameUi.handleSoftKey(key);
            if(key == -5)
            {
                GameUi.resetSettings();
                screen.setMenuState(1470);
            }
            break;

        case 1470:
            if(key == -5 || key == -8)
            {
                // soundOn and soundOption change together, and fire means sound on.
                soundOn = soundOption = key == -5 ? 1 : 0;
                screen.setMenuState(1600);
            }
            break;

        case 1600:
            // Logo up to frame 75, then the title-sheet picture until frame 100.
            if(pressed || GameScreen.frameCount > 100)
                screen.setMenuState(1700);
            break;

        case 1700:
            // From frame 42 the intro shows only the menu background.
            if(pressed || GameScreen.frameCount >= 42)
                screen.setMenuState(FontRenderer.demoMode ? 1495 : 100);
            break;

        case 100:
            // The fifth button exists only when the language data gives a portal address.
            mainMenuSelection = step(key, mainMenuSelection, FontRenderer.extraMenu != null ? 5 : 4);
            if(key == -5 && mainMenuSelection == 5)
                openLink(FontRenderer.extraMenu);
            else if(key == -5)
                screen.setMenuState(MAIN_STATES[mainMenuSelection - 1]);
            // Back from the main menu asks whether to exit (1490).
            if(key == -8)
                screen.setMenuState(1490);
            break;

        case 1450:
            // Reset data: the options, progress, statistics and saved game records are emptied
            // and read back as on a first run.
            if(key == -5)
            {
                try
                {
                    // Records 1 to 4 are emptied; record 5, the language, is kept.
                    for(int i = 1; i < 5; i++)
                        writeRecord(i, new byte[0]);
                }
                catch(Exception exception) { }
                // Reading back the empty records resets points, ownership, statistics and the
                // saved round to first-run values.
                loadOptions();
                GameScreen.gameLogic.loadCourse();
            }
            if(key == -5 || key == -8)
                screen.setMenuState(1200);
            break;

        case 1490:
            if(key == -5)
                GameUi.exitGame();
            if(key == -8)
                screen.setMenuState(100);
            break;

        case 200:
            modeMenuSelection = step(key, modeMenuSelection, 5);
            // Buttons 1 to 3 are the game modes; a mode with a saved round first asks about it.
            if(key == -5 && modeMenuSelection < 4)
            {
                // The button number, 1 to 3, becomes the mode in all three fields.
                options[1] = gameType = displayMode = modeMenuSelection;
                // The question about the saved round appears only when it belongs to the mode just
                // chosen.
                screen.setMenuState(GameState.savedMode == options[1] ? 900 : SETUP_STATES[options[1]]);
            }
            if(key == -5 && modeMenuSelection == 4)
                screen.setMenuState(800);
            if(key == -5 && modeMenuSelection == 5)
                screen.setMenuState(1900);
            if(key == -8)
                screen.setMenuState(100);
            break;

        case 900:
            if(key == -5)
            {
                GameScreen.gameLogic.resumeRound();
                GameScreen.setScreenState(200);
            }
            if(key == -8)
                screen.setMenuState(SETUP_STATES[options[1]]);
            break;

        case 600:
            // step works on 1-based values, so the 0-based row is shifted in and back. Two rows by
            // two columns give choices 0 to 3.
            cursorRow = step(key, cursorRow + 1, 2) - 1;
            cursorCol = turn(key, cursorCol, 2);
            if(key == -5)
            {
                GameState.courseIndex = GameState.skillLevel = cursorRow * 2 + cursorCol;
                screen.setMenuState(400);
            }
            if(key == -8)
                screen.setMenuState(200);
            break;

        case 700:
            cupChoice = turn(key, cupChoice, 8);
            // The entry fee is paid when the round starts; a cup the points do not cover stays shut.
            if(key == -5 && score >= CUP_FEES[cupChoice])
            {
                selectedCup = GameState.difficulty = cupChoice;
                // The cups pair up into skill levels: cups 0 and 1 give level 0, cups 6 and 7 give
                // level 3.
                GameState.skillLevel = cupChoice / 2;
                GameState.courseIndex = CUP_COURSES[cupChoice];
                screen.setMenuState(400);
            }
            if(key == -8)
                screen.setMenuState(200);
            break;

        case 1000:
            // Three rows, 0 to 2. Left and right change only the focused row.
            focusedItem = step(key, focusedItem + 1, 3) - 1;
            if(focusedItem == 0)
                courseChoice = turn(key, courseChoice, 4);
            if(focusedItem == 1)
                holesOption = turn(key, holesOption, 3);
            if(focusedItem == 2)
                windChoice = turn(key, windChoice, 4);
            if(key == -5)
            {
                // The wind choice takes effect only when the set-up is confirmed.
                windOption = windChoice;
                GameState.courseIndex = GameState.skillLevel = courseChoice;
                screen.setMenuState(400);
            }
            if(key == -8)
                screen.setMenuState(200);
            break;

        case 400:
            statsFocus = step(key, statsFocus + 1, 3) - 1;
            if(statsFocus == 0)
                statsTab = turn(key, statsTab, 3);
            // The item lists follow the selection one step a frame, so they stop at both ends.
            if(statsFocus == 1)
                primaryIndex = slide(key, primaryIndex);
            if(statsFocus == 2)
                secondaryIndex = slide(key, secondaryIndex);
            if(key == -5)
            {
                // A locked golfer (the second opens at progress 7, the third at 8) or an item
                // not owned is refused: the focus goes to its lock or placeholder.
                if(statsTab > 0 && GameState.progressLevel < statsTab + 6)
                    statsFocus = 0;
                else if(GameScreen.profile.primaryState[primaryIndex] == 0)
                    statsFocus = 1;
                else if(GameScreen.profile.secondaryState[secondaryIndex] == 0)
                    statsFocus = 2;
                else
                {
                    // Row 8 of the field is the player's, and endRound reads the place from it.
                    chosenGolfer = GameState.golfer = TournamentData.scores[8][0] = statsTab;
                    chosenClub = primaryIndex;
                    chosenBall = secondaryIndex;
                    screen.setMenuState(510);
                }
            }
            if(key == -8)
                screen.setMenuState(SETUP_STATES[options[1]]);
            break;

        case 510:
            // Both soft keys keep their own codes here: -6 is Start and -7 Back.
            if(key == -6 || key == -5)
                screen.setMenuState(500);
            if(key == -7)
                screen.setMenuState(400);
            break;

        case 500:
            turnPage(key);
            if(key == -5)
                screen.setMenuState(300);
            if(key == -8)
                screen.setMenuState(400);
            break;

        case 300:
            // The loading screen shows 100% up to frame 50; then the round starts on hole 1.
            if(GameScreen.frameCount > 50)
            {
                if(gameType == 2)
                {
                    // Only the cup mode charges, and the fee is saved at once so quitting the
                    // round does not refund it.
                    score -= CUP_FEES[selectedCup];
                    saveProgress();
                }
                characterSetting = statsTab;
                GameState.roundNumber = 1;
                GameState.holeNumber = 1;
                GameScreen.gameLogic.prepareHole();
                GameScreen.gameLogic.loadCharacter();
                GameScreen.setScreenState(200);
                screen.setPlayState(200);
            }
            break;

        case 800:
            GameState.infoText = score + " " + GameUi.getText(136);
            if(showFirstNotice || showSecondNotice)
            {
                // Any key closes the notice.
                if(pressed)
                    showFirstNotice = showSecondNotice = false;
                break;
            }
            // The items sit in rows of three, so up and down jump three places: item 1 goes to 4,
            // and 4 back to 1.
            if(key == -1 || key == -2)
                itemCursor = (itemCursor + 3) % 6;
            // Left and right run on through both sets: the six clubs, then the six balls.
            int item = turn(key, (shopTab == 1 ? 0 : 6) + itemCursor, 12);
            shopTab = item < 6 ? 1 : 0;
            itemCursor = item % 6;
            byte[] owned = shopTab == 1 ? GameScreen.profile.primaryState : GameScreen.profile.secondaryState;
            int price = (shopTab == 1 ? primaryValues : secondaryValues)[itemCursor];
            if(key == -5 && owned[itemCursor] == 0)
            {
                // Exactly one notice opens: the first when the points fall short, the second after
                // a purchase.
                showFirstNotice = score < price;
                showSecondNotice = !showFirstNotice;
                if(showSecondNotice)
                {
                    score -= price;
                    owned[itemCursor] = 1;
                    saveProgress();
                }
            }
            if(key == -8)
                screen.setMenuState(200);
            break;

        case 1200:
            changeOption(key);
            // Row 2 opens the reset question.
            if(selectedItem == 2 && key == -5)
                screen.setMenuState(1450);
            if(key == -8)
                screen.setMenuState(100);
            break;

        case 1300:
            extraMenuSelection = step(key, extraMenuSelection, 2);
            if(key == -5)
                screen.setMenuState(extraMenuSelection == 1 ? 2100 : 2200);
            if(key == -8)
                screen.setMenuState(100);
            break;

        case 1460:
        case 1495:
        case 1900:
        case 2100:
        case 2200:
            turnPage(key);
            // The demo page offers the link only when the language has one (its left soft key).
            if(state == 1495 && key == -5 && FontRenderer.languageStrings[FontRenderer.languageIndex] != null)
                openLink(FontRenderer.languageStrings[FontRenderer.languageIndex]);
            if(key == -8)
                screen.setMenuState(state == 1900 ? 200 : state >= 2100 ? 1300 : 100);
            break;

        default:
            break;
        }
        screens.drawScreen();
    }

    /**
     * Up (-1) and down (-2) move a 1-based selection through 1..count, wrapping at both ends.
     */
    private static int step(int key, int selection, int count)
    {
        // With a count of 1 the selection always stays at 1.
        if(key == -1)
            selection = selection == 1 ? count : selection - 1;
        if(key == -2)
            selection = selection == count ? 1 : selection + 1;
        return selection;
    }

    /**
     * The option rows of menu 1200, also shown in play state 2600: up and down move the row, left,
     * right or fire change rows 0 and 1 and save them.
     */
    static void changeOption(int key)
    {
        // selectedItem is 0-based, so it is shifted for step and back.
        selectedItem = step(key, selectedItem + 1, ScreenManager.menuItemCount) - 1;
        if(selectedItem < 2 && (key == -3 || key == -4 || key == -5))
        {
            if(selectedItem == 0)
                soundOn = soundOption = soundOption > 0 ? 0 : 1;
            else
                speedOption = SPEED_VALUES[(speedIndex() + (key == -3 ? 2 : 1)) % 3];
            // Every change is saved at once.
            saveOptions();
        }
    }

    /**
     * Left (-3) and right (-4) move a 0-based value through 0..count-1, wrapping at both ends.
     */
    private static int turn(int key, int value, int count)
    {
        // Adding count before subtracting keeps the value from going below 0: with a count of 4,
        // left from 0 gives 3.
        if(key == -3)
            value = (value + count - 1) % count;
        if(key == -4)
            value = (value + 1) % count;
        return value;
    }

    /** Left (-3) and right (-4) turn the pages of the paged text GameUi.setupMenu built. */
    static void turnPage(int key)
    {
        if(key == -3)
            GameUi.prevMenuPage();
        if(key == -4)
            GameUi.nextMenuPage();
    }

    /**
     * Left (-3) and right (-4) move an item index through 0..5, stopping at the ends.
     */
    private static int slide(int key, int index)
    {
        if(key == -3 && index > 0)
            index--;
        if(key == -4 && index < 5)
            index++;
        return index;
    }

    private static int speedIndex()
    {
        // Any value other than 1 or 15 reads as the third entry.
        return speedOption == 1 ? 0 : speedOption == 15 ? 1 : 2;
    }

    /**
     * The game loop opens the address on its next pass and the MIDlet then ends.
     */
    private void openLink(String url)
    {
        FontRenderer.pendingUrl = url;
        screen.pendingReset = true;
    }
}
