import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Choosing the full game's link on the demo page leaves the game for it.
 */
public class LeaveTest
{
    @BeforeClass
    public static void start()
    {
        Phone.start();
    }

    @Test
    public void demoLinkOpensTheAddressAndEndsTheGame()
    {
        Phone.menu(1495);
        Phone.press(-6);
        assertEquals("http://localhost/golf/full", FontRenderer.pendingUrl);
        Phone.await(() -> MIDletBridge.getCurrentMIDlet() != GameJlet.instance);
    }
}
