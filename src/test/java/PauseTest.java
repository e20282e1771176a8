/*
 * Checks the pause menu during play, both from the right soft key and from the MIDlet being
 * paused. start() sets up hole 1 of course 0 in mode 1 and loads the hole and the character, so
 * the play states have something to run.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The pause menu during play, from the right soft key and from hiding the MIDlet.
 */
public class PauseTest
{
    @BeforeClass
    public static void start()
    {
        Phone.start();
        Config.options[1] = 1;
        Config.characterSetting = 0;
        GameState.courseIndex = 0;
        GameState.roundNumber = 1;
        GameState.holeNumber = 1;
        GameScreen.gameLogic.prepareHole();
        GameScreen.gameLogic.loadCharacter();
    }

    @Test
    public void pauseMenuOpensItsScreensAndResumesAsItWas()
    {
        Phone.play(400);
        Phone.press(-3);
        // The aim is recorded after the left press so it can be compared once play resumes from
        // the pause menu.
        int aim = GameState.aimAngle;
        Phone.press(-7);
        assertEquals(2400, GameScreen.playState);
        Phone.press(-2, -5);
        assertEquals(2600, GameScreen.playState);
        Phone.press(-7, -2, -5);
        assertEquals(2700, GameScreen.playState);
        Phone.press(-7, -1, -1, -5);
        assertEquals(400, GameScreen.playState);
        assertEquals(aim, GameState.aimAngle);
    }

    @Test
    public void hidingTheGamePausesItAndQuitLeavesForTheMenus()
    {
        Phone.play(300);
        MIDletBridge.getMIDletAccess(GameJlet.instance).pauseApp();
        assertEquals(2400, GameScreen.playState);
        // pauseApp keeps the interrupted state 300 so it can be restored on resume.
        assertEquals(300, GameState.prevPlayState);
        try
        {
            MIDletBridge.getMIDletAccess(GameJlet.instance).startApp();
        }
        catch(Exception e)
        {
            // startApp declares a checked exception, so it is rethrown as an AssertionError and
            // the test fails with its cause.
            throw new AssertionError(e);
        }
        Phone.press(-1, -5);
        assertEquals(100, GameScreen.menuState);
        // Quitting stores the current mode as the saved round's mode.
        assertEquals(Config.options[1], GameState.savedMode);
    }
}
