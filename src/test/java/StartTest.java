/*
 * Checks the first screen after start, the sound question 1470 with its English text and a pixel
 * colour, and that a typed key sequence sets the cheat flag.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest
{
    @BeforeClass
    public static void start()
    {
        Phone.start();
    }

    @Test
    public void opensOnTheFirstQuestionWithTheTexts()
    {
        Phone.frames(2);
        assertEquals(1470, GameScreen.menuState);
        assertEquals("Enable sound?", GameUi.getString(9));
        assertEquals(0x6acb38, Phone.pixel(120, 60));
    }

    @Test
    public void cheatCodeShowsTheMarker()
    {
        // Character codes are sent as key codes.
        Phone.press('#', '6', '4', '*');
        Phone.frames(2);
        assertTrue(GameUi.cheatCodeEntered);
        assertEquals(0, Phone.pixel(1, 1));
    }
}
