package org.welrerio.msp.lcdui;

import javax.microedition.lcdui.Graphics;

/**
 * The Graphics a screen draws on during one paint. The screen may point it at an off-screen
 * buffer, and every later drawing call through this context then lands there.
 */
public class PaintContext
{
    private Graphics graphics;

    PaintContext(Graphics g)
    {
        graphics = g;
    }

    public final Graphics getGraphics()
    {
        return graphics;
    }

    /**
     * Every later call through this context, clearRect included, draws on g.
     */
    public final void setGraphics(Graphics g)
    {
        graphics = g;
    }

    public final void clearRect(int x, int y, int w, int h)
    {
        // clearRect always paints black and leaves the colour at black for the next call.
        graphics.setColor(0);
        graphics.fillRect(x, y, w, h);
    }

    public final void drawImage(Picture image, int x, int y, int anchor)
    {
        // A Picture with no image passes null here, and Graphics.drawImage throws
        // NullPointerException for it.
        graphics.drawImage(image.image, x, y, anchor);
    }
}
