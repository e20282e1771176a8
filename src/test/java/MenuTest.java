/*
 * Drives the game's menus through the emulated phone and checks the menu state, cursor fields and
 * saved options that each key leads to. Every test first jumps straight to a menu state with
 * Phone.menu and often presets a selection field, so the cursor starts at a known place. It then
 * presses key codes and asserts on GameScreen.menuState and Config. All tests share one emulator,
 * started once in start(), so Config values carry over from one test to the next. GameUi's private
 * fields are read by reflection.
 */
import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The menus, driven with the phone's own key codes: -1 up, -2 down, -3 left, -4 right, -5 fire,
 * -6 left soft key, -7 right soft key.
 */
public class MenuTest
{
    @BeforeClass
    public static void start()
    {
        Phone.start();
    }

    private static int page() throws Exception
    {
        // menuIndex is private, so it is read by reflection, and it is static, so getInt takes
        // null.
        java.lang.reflect.Field f = GameUi.class.getDeclaredField("menuIndex");
        f.setAccessible(true);
        return f.getInt(null);
    }

    @Test
    public void startUpAsksForSoundThenRunsLogoAndIntroToTheMenus()
    {
        Phone.menu(1470);
        // The right soft key answers the sound question: sound ends up off (0) and the logo state
        // 1600 follows.
        Phone.press(-7);
        assertEquals(0, Config.soundOn);
        assertEquals(1600, GameScreen.menuState);
        Phone.press(-5);
        assertEquals(1700, GameScreen.menuState);
        // the intro ends by itself; the demo page comes before the main menu in a demo
        Phone.await(() -> GameScreen.menuState == 1495);
        Phone.press(-7);
        assertEquals(100, GameScreen.menuState);
    }

    @Test
    public void mainMenuOpensTheHighlightedButtonAndAsksBeforeExit()
    {
        Phone.menu(100);
        Config.mainMenuSelection = 1;
        // Up from the first button wraps to the last one, 5. The two downs that follow go from 5
        // to 1 and then to 2, which opens the options at 1200.
        Phone.press(-1);
        assertEquals(5, Config.mainMenuSelection);
        Phone.press(-2, -2, -5);
        assertEquals(1200, GameScreen.menuState);
        Phone.menu(100);
        // The right soft key on the main menu asks before exit (1490), and a second right soft key
        // on that question returns to 100.
        Phone.press(-7);
        assertEquals(1490, GameScreen.menuState);
        Phone.press(-7);
        assertEquals(100, GameScreen.menuState);
    }

    @Test
    public void helpAndTipsTurnTheirPages() throws Exception
    {
        Phone.menu(1300);
        Config.extraMenuSelection = 1;
        Phone.press(-2, -5);
        assertEquals(2200, GameScreen.menuState);
        Phone.press(-7, -1, -5);
        assertEquals(2100, GameScreen.menuState);
        Phone.press(-4, -4);
        // Two right presses step the help page to 2, and a left press steps it back to 1.
        assertEquals(2, page());
        Phone.press(-3);
        assertEquals(1, page());
        Phone.press(-7);
        assertEquals(1300, GameScreen.menuState);
    }

    @Test
    public void optionsChangeAndAreReadBackFromTheRecordStore()
    {
        Phone.menu(1200);
        Config.selectedItem = 0;
        // The sound option is kept first so the check holds whichever way it starts: right flips
        // it between 0 and 1, and soundOn follows.
        int sound = Config.soundOption;
        Phone.press(-4);
        assertEquals(1 - sound, Config.soundOption);
        assertEquals(Config.soundOption, Config.soundOn);
        Phone.press(-2, -4);
        assertEquals(15, Config.speedOption);
        Phone.press(-3, -3);
        assertEquals(0, Config.speedOption);
        // Setting 7 in memory and then reloading shows that the values checked afterwards came
        // from the record store.
        Config.soundOption = 7;
        Config.speedOption = 7;
        GameScreen.uiManager.loadOptions();
        assertEquals(1 - sound, Config.soundOption);
        assertEquals(0, Config.speedOption);
    }

    @Test
    public void resetDataEmptiesTheSavedRecords() throws Exception
    {
        Phone.menu(1200);
        Config.selectedItem = 0;
        Phone.press(-4);
        Phone.press(-2, -2, -5);
        assertEquals(1450, GameScreen.menuState);
        Phone.press(-5);
        assertEquals(1200, GameScreen.menuState);
        // Passing false opens the existing store without creating it. The reset leaves record 1
        // empty but keeps record 5.
        RecordStore rs = RecordStore.openRecordStore("eGolf", false);
        assertEquals(0, rs.getRecordSize(1));
        assertNotNull(rs.getRecord(5));
        rs.closeRecordStore();
        assertEquals(1, Config.soundOption);
    }

    @Test
    public void aboutShowsTheDemoMarkAndVersion() throws Exception
    {
        Phone.menu(100);
        Config.mainMenuSelection = 4;
        Phone.press(-5);
        assertEquals(1460, GameScreen.menuState);
        java.lang.reflect.Field f = GameUi.class.getDeclaredField("menuItems");
        f.setAccessible(true);
        assertEquals("DEMO Version 1.0.0", ((String[][])f.get(null))[0][0]);
        Phone.press(-7);
        assertEquals(100, GameScreen.menuState);
    }

    @Test
    public void statisticsOpenFromTheModeMenu()
    {
        Phone.menu(200);
        Config.modeMenuSelection = 1;
        Phone.press(-1, -5);
        assertEquals(1900, GameScreen.menuState);
        Phone.press(-7);
        assertEquals(200, GameScreen.menuState);
        Phone.press(-7);
        assertEquals(100, GameScreen.menuState);
    }
}
