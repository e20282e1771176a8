/*
 * Walks from the mode select through the set-up screens to the first hole, and checks the shop.
 * Each test opens a menu state directly, presets the Config cursor fields it relies on, presses
 * key codes, and asserts on GameScreen.menuState and on the Config or GameState fields the choices
 * write. One shared emulator runs all the tests, so values such as Config.options[1] and the score
 * persist between them.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * From the mode select to the first hole, and the shop, driven with the phone's key codes.
 */
public class SetupTest
{
    @BeforeClass
    public static void start()
    {
        Phone.start();
    }

    @Test
    public void modeSelectOpensEachModesSetUpOrItsSavedRound()
    {
        Phone.menu(200);
        Config.modeMenuSelection = 1;
        // The notices are turned off so that no notice screen comes between a key and the state
        // being checked.
        Config.showFirstNotice = Config.showSecondNotice = false;
        GameState.savedMode = 0;
        Phone.press(-2, -5);
        assertEquals(700, GameScreen.menuState);
        // The selection stays where it was after going back, so each back press followed by one
        // down reaches the next mode.
        Phone.press(-7, -2, -5);
        assertEquals(600, GameScreen.menuState);
        Phone.press(-7, -2, -5);
        assertEquals(800, GameScreen.menuState);
        // With a saved round present, the entry opens 900, and going back from there leads to
        // 1000.
        GameState.savedMode = 1;
        Phone.press(-7, -2, -2, -5);
        assertEquals(900, GameScreen.menuState);
        Phone.press(-7);
        assertEquals(1000, GameScreen.menuState);
    }

    @Test
    public void setUpScreensMoveTheirChoices()
    {
        Phone.menu(600);
        Config.cursorCol = Config.cursorRow = 0;
        // Right then down from the top-left cell picks course 3.
        Phone.press(-4, -2, -5);
        assertEquals(3, GameState.courseIndex);
        Phone.menu(1000);
        Config.focusedItem = 0;
        Config.courseChoice = 0;
        Phone.press(-4, -2, -4);
        assertEquals(1, Config.courseChoice);
        assertEquals(1, Config.holesOption);
        Phone.menu(700);
        Config.options[1] = 2;
        Config.cupChoice = 0;
        Config.score = 600;
        // With a score of 600, two rights and fire leave the state unchanged at 700, so the
        // purchase is refused.
        Phone.press(-4, -4, -5);
        // the third cup costs 800 points: refused
        assertEquals(700, GameScreen.menuState);
        Phone.press(-3, -5);
        assertEquals(400, GameScreen.menuState);
        assertEquals(1, Config.selectedCup);
    }

    @Test
    public void lockedGolferIsRefusedAndTheRoundStartsOnHoleOne()
    {
        Config.options[1] = 1;
        Phone.menu(400);
        GameState.progressLevel = 0;
        Config.statsFocus = Config.statsTab = 0;
        // At progress level 0 the golfer to the right is refused, so the state stays at 400.
        Phone.press(-4, -5);
        assertEquals(400, GameScreen.menuState);
        Phone.press(-3, -5);
        assertEquals(510, GameScreen.menuState);
        Phone.press(-6);
        assertEquals(500, GameScreen.menuState);
        Phone.press(-5);
        assertEquals(300, GameScreen.menuState);
        Phone.await(() -> GameScreen.playState == 200);
        assertEquals(1, GameState.holeNumber);
    }

    @Test
    public void challengeSummaryNamesTheChosenClubs() throws Exception
    {
        int type = Config.gameType;
        Config.gameType = 3;
        Config.chosenClub = 3;
        Phone.menu(500);
        // Both fields are restored once the summary has been built by a whole frame of state 500,
        // so later tests see the old values.
        Config.gameType = type;
        Config.chosenClub = 0;
        java.lang.reflect.Field f = GameUi.class.getDeclaredField("menuItems");
        f.setAccessible(true);
        assertTrue(java.util.Arrays.asList(((String[][])f.get(null))[0]).contains("Clubs: Pro"));
    }

    @Test
    public void shopSellsWhatThePointsCoverAndKeepsIt()
    {
        Phone.menu(800);
        Config.shopTab = 1;
        Config.itemCursor = 0;
        Config.score = 1500;
        GameScreen.profile.primaryState[1] = GameScreen.profile.primaryState[2] = 0;
        Phone.press(-4, -4, -5);
        // item 2 costs more than 1500: notice 99
        assertTrue(Config.showFirstNotice);
        Phone.press(-5, -3, -5);
        assertTrue(Config.showSecondNotice);
        assertEquals(1, GameScreen.profile.primaryState[1]);
        int left = Config.score;
        assertTrue(left < 1500);
        Config.score = 0;
        GameScreen.profile.primaryState[1] = 0;
        // The score and the item are zeroed and then reloaded, which shows that both the purchase
        // and the remaining points were saved.
        GameScreen.uiManager.loadOptions();
        assertEquals(left, Config.score);
        assertEquals(1, GameScreen.profile.primaryState[1]);
    }
}
