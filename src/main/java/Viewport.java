import javax.microedition.lcdui.Graphics;

/**
 * The view of the hole: clear() draws the course under everything else, scrolled up by scrollY
 * and left by scrollX. The ball is at the bottom middle and the green ahead of it, one pixel a
 * yard of GameState.distance.
 */
public final class Viewport
{
    public static int scrollY;
    public static int scrollX;

    public void clear()
    {
        int x = (GameScreen.screenWidth >> 1) - scrollX;
        // distance is in tenths of a yard, so /10 gives yards, one pixel each: 1500 with no scroll
        // puts the pin at y 100.
        int pin = 250 - GameState.distance / 10 - scrollY;
        // The draw order is background, fairway, green, then flag, each covering the one before.
        GameScreen.renderer.clear(0x3c9632);
        GameScreen.renderer.fillBox(x - 30, pin, x + 30, GameScreen.screenHeight, 0x5ab446);
        Graphics g = GameScreen.surface.getGraphics();
        g.setColor(0x78d25a);
        g.fillArc(x - 20, pin - 20, 40, 40, 0, 360);
        GameScreen.renderer.drawVLine(x, pin - 14, pin, 0xffffff);
    }
}
