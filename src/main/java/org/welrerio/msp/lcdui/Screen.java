/*
 * Subclasses draw in onPaint and override the empty hooks, which the CanvasBridge each instance
 * owns calls; the bridge also supplies size, repainting and full-screen mode.
 */
package org.welrerio.msp.lcdui;

import javax.microedition.lcdui.Canvas;

/**
 * Base class for Screen API.
 *
 */
public abstract class Screen
{
    CanvasBridge canvas;

    protected Screen()
    {
        canvas = new CanvasBridge(this);
        // The bridge constructor ignores its argument; without this, every forwarded event would
        // reach a null screen.
        canvas.screen = this;
    }

    public final int getWidth()
    {
        return canvas.getWidth();
    }

    public final int getHeight()
    {
        return canvas.getHeight();
    }

    abstract protected void onPaint(PaintContext context);
    
    public final void refresh()
    {
        canvas.repaint();
        // Blocks until the queued paint, and so onPaint, has finished.
        canvas.serviceRepaints();
    }
    
    protected boolean onKeyPressed(int eventType, int key)
    {
        return false;
    }

    public final void setFullScreenMode(boolean mode)
    {
        canvas.setFullScreenMode(mode);
    }

    protected void onShow()
    {
    }

    protected void onHide()
    {
    }

    protected void onSizeChanged(int width, int height)
    {
    }

    protected final Canvas getCanvas()
    {
        return canvas;
    }
}
