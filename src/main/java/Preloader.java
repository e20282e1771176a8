import javax.microedition.lcdui.Font;

/**
 * Fetches the fonts of every font id before the first screen, so that no frame waits for one.
 */
public final class Preloader
{
    public Preloader()
    {
        // Ids 0 to 4 are every font id; a new font id needs this bound raised.
        for(int i = 0; i < 5; i++)
            FontRenderer.font(i);
    }
}
