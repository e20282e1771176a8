/**
 * The menus: reads the key GameScreen keeps, acts on it for the menu state and draws the menu
 * screens through ScreenManager. GameScreen paints render() while the screen state is 100.
 */
public final class Config
{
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
    public static int extraMenuSelection;
    public static int firstLevelOption;
    public static int focusedItem;
    public static int frameDelayMs = 50;
    public static int gameType;
    public static int itemCursor;
    public static int mainMenuSelection;
    public static int modeMenuSelection;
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
    }

    public void loadOptions()
    {
    }

    public void render()
    {
        screens.drawScreen();
    }
}
