import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A tee shot, started as the menus start a hole, played with the phone's keys.
 */
public class PlayTest
{
    @BeforeClass
    public static void start()
    {
        Phone.start();
        Config.characterSetting = 0;
        GameState.courseIndex = 0;
        GameState.roundNumber = 1;
        GameState.holeNumber = 1;
        GameScreen.gameLogic.prepareHole();
        GameScreen.gameLogic.loadCharacter();
        GameScreen.setScreenState(200);
        Phone.screen().setPlayState(200);
        Phone.frames(1);
    }

    @Test
    public void teeShotFliesAndLandsShorterOfThePin()
    {
        int before = GameState.distance;
        Phone.press(-5);
        assertEquals(300, GameScreen.playState);
        Phone.press(-5);
        assertEquals(400, GameScreen.playState);
        Phone.press(-5);
        assertEquals(500, GameScreen.playState);
        Phone.press(-5, -5);
        Phone.await(() -> GameScreen.playState == 2200);
        assertTrue(GameState.distance < before);
    }
}
