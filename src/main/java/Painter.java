import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Draws shapes, text and sprite frames on the game's surface. Methods named *Box and the lines
 * take corner coordinates, both ends included; the static fillRect takes a width and a height.
 */
public final class Painter
{
    public int width;
    public int screenHeight;

    /**
     * Each call fetches the surface's Graphics again and sets its colour, so no colour carries
     * over from one call to the next.
     */
    private static Graphics g(int rgb)
    {
        Graphics g = GameScreen.surface.getGraphics();
        g.setColor(rgb);
        return g;
    }

    public void clear(int rgb)
    {
        g(rgb).fillRect(0, 0, width, screenHeight);
    }

    public static void fillRect(int x, int y, int w, int h, int rgb)
    {
        g(rgb).fillRect(x, y, w, h);
    }

    public void fillBox(int x1, int y1, int x2, int y2, int rgb)
    {
        // The +1 makes both corners count: fillBox(0, 0, 9, 9) fills 10 by 10 pixels.
        g(rgb).fillRect(x1, y1, x2 - x1 + 1, y2 - y1 + 1);
    }

    public void drawBox(int x1, int y1, int x2, int y2, int rgb)
    {
        // drawRect already spans w + 1 pixels, so there is no +1: drawBox(0, 0, 9, 9) outlines the
        // same 10 by 10 area that fillBox fills.
        g(rgb).drawRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void drawHLine(int x1, int y, int x2, int rgb)
    {
        g(rgb).drawLine(x1, y, x2, y);
    }

    public void drawVLine(int x, int y1, int y2, int rgb)
    {
        g(rgb).drawLine(x, y1, x, y2);
    }

    public static void drawLine(int x1, int y1, int x2, int y2, int rgb)
    {
        g(rgb).drawLine(x1, y1, x2, y2);
    }

    public void drawString(int x, int y, String text, int rgb)
    {
        g(rgb).drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public void drawTextCentered(int y, String text, int rgb)
    {
        // The text is centred on width >> 1, so width must be set before this is called.
        g(rgb).drawString(text, width >> 1, y, Graphics.TOP | Graphics.HCENTER);
    }

    public static void drawSprite(int x, int y, SpriteSheet sheet, int frame)
    {
        // The frame must be loaded: Graphics.drawImage throws NullPointerException for a null
        // image.
        GameScreen.surface.getGraphics().drawImage(sheet.frames[frame], x, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Draws the part of the frame from (sx1, sy1) up to, not including, (sx2, sy2) at (x, y).
     */
    public void drawRegion(int x, int y, int sx1, int sy1, int sx2, int sy2, SpriteSheet sheet, int frame)
    {
        // The end corner becomes a size: (8, 0) to (24, 16) copies a 16 by 16 region.
        GameScreen.surface.getGraphics().drawRegion(sheet.frames[frame], sx1, sy1, sx2 - sx1, sy2 - sy1, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public void drawSpriteRegion(int x, int y, int sx1, int sy1, int sx2, int sy2, SpriteSheet sheet, int frame)
    {
        drawRegion(x, y, sx1, sy1, sx2, sy2, sheet, frame);
    }
}
