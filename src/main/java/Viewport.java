/**
 * The view of the hole: clear() draws the course under everything else, scrolled up by scrollY.
 */
public final class Viewport
{
    public static int scrollY;

    public void clear()
    {
        GameScreen.renderer.clear(0x3c9632);
    }
}
