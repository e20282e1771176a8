import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest
{
    @Test
    public void opensOnTheSoundQuestionWithTheTexts() throws Exception
    {
        Phone.start();
        Phone.frames(3);
        Thread.sleep(500);
        Phone.frames(3);
        assertEquals(1470, GameScreen.menuState);
        int f = GameScreen.frameCount; Thread.sleep(1000); System.out.println("frames " + f + " -> " + GameScreen.frameCount);
    }
}
