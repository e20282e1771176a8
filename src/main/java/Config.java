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
    /** The three values options row 1 shows (texts 232, 234 and 236), in turn. */
    private static final int[] CLUB_VALUES = {1, 15, 0};

    private final GameScreen screen;
    private final ScreenManager screens;

    public static int ballType;
    public static int characterSetting;
    public static int clubSetting;
    public static int courseOption;
    public static int cursorCol;
    public static int cursorRow;
    public static int difficulty;
    public static int displayMode;
    public static int extraMenuSelection = 1;
    public static int firstLevelOption;
    public static int focusedItem;
    public static int frameDelayMs = 50;
    public static int gameType;
    public static int itemCursor;
    public static int mainMenuSelection = 1;
    public static int modeMenuSelection = 1;
    public static int[] options = new int[4];
    public static int primaryIndex;
    public static int[] primaryValues = new int[6];
    public static int ruleOption;
    public static int score;
    public static int scoreLock;
    public static int secondaryIndex;
    public static int[] secondaryValues = new int[6];
    public static int secondLevelOption;
    public static int selectedCup;
    public static int selectedItem;
    public static boolean showFirstNotice;
    public static boolean showSecondNotice;
    public static int skipAnim;
    public static int soundEnabled;
    public static int soundOn;
    public static int speedLevel;
    public static int statsFocus;
    public static int statsTab;
    public static int strokes;
    public static int windIndex;

    public Config(GameScreen screen)
    {
        this.screen = screen;
        screens = new ScreenManager();
        screens.loadSprites();
        // GameScreen decides on the language picker (1480) right after this constructor, so the
        // installed languages must be counted now and not only under 1470.
        GameUi.loadLanguages();
    }

    /**
     * Record 1 of "eGolf" holds two ints: strokes, then clubSetting. The record is empty until
     * the first change; getRecord then returns null and the defaults (1 and 1) stay.
     */
    public void loadOptions()
    {
        strokes = 1;
        clubSetting = 1;
        try
        {
            RecordStore rs = RecordStore.openRecordStore("eGolf", false);
            byte[] b = rs.getRecord(1);
            rs.closeRecordStore();
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
            strokes = in.readInt();
            clubSetting = in.readInt();
        }
        catch(Exception exception) { }
    }

    private static void saveOptions()
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(strokes);
            out.writeInt(clubSetting);
            byte[] b = bytes.toByteArray();
            RecordStore rs = RecordStore.openRecordStore("eGolf", true);
            rs.setRecord(1, b, 0, b.length);
            rs.closeRecordStore();
        }
        catch(Exception exception) { }
    }

    public void render()
    {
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
                soundOn = strokes = key == -5 ? 1 : 0;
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
            mainMenuSelection = step(key, mainMenuSelection, FontRenderer.extraMenu != null ? 5 : 4);
            if(key == -5 && mainMenuSelection == 5)
                openLink(FontRenderer.extraMenu);
            else if(key == -5)
                screen.setMenuState(MAIN_STATES[mainMenuSelection - 1]);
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
                    RecordStore rs = RecordStore.openRecordStore("eGolf", true);
                    for(int i = 1; i < 5; i++)
                        rs.setRecord(i, new byte[0], 0, 0);
                    rs.closeRecordStore();
                }
                catch(Exception exception) { }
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
            if(key == -5 && modeMenuSelection == 5)
                screen.setMenuState(1900);
            if(key == -8)
                screen.setMenuState(100);
            break;

        case 1200:
            selectedItem = step(key, selectedItem + 1, ScreenManager.menuItemCount) - 1;
            if(selectedItem == 2 && key == -5)
                screen.setMenuState(1450);
            if(selectedItem < 2 && (key == -3 || key == -4 || key == -5))
            {
                if(selectedItem == 0)
                    soundOn = strokes = strokes > 0 ? 0 : 1;
                else
                    clubSetting = CLUB_VALUES[(clubIndex() + (key == -3 ? 2 : 1)) % 3];
                saveOptions();
            }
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
            if(key == -3)
                GameUi.prevMenuPage();
            if(key == -4)
                GameUi.nextMenuPage();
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
        if(key == -1)
            selection = selection == 1 ? count : selection - 1;
        if(key == -2)
            selection = selection == count ? 1 : selection + 1;
        return selection;
    }

    private static int clubIndex()
    {
        return clubSetting == 1 ? 0 : clubSetting == 15 ? 1 : 2;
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
