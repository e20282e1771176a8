package org.welrerio.msp.lcdui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * MIDP Canvas that forwards its paint, key and visibility
 * events to the owning Screen.
 */
final class CanvasBridge
    extends Canvas
{

    Screen screen;
    private PaintContext graphicsContext;
    
    /**
     * The screen field is left null here; Screen assigns it right after construction, so events
     * must not arrive before that.
     */
    CanvasBridge(Screen screen)
    {
    }
    

    protected final void paint(Graphics g)
    {
        // A new wrapper is made on every paint because the Graphics object is only valid during
        // this call.
        graphicsContext = new PaintContext(g);
        screen.onPaint(graphicsContext);
    }
    
    /**
     * The key code is passed through unchanged, and the handler's return value is ignored.
     */
    protected final void keyPressed(int key)
    {
        // event type 1: key pressed
        screen.onKeyPressed(1, key);
    }

    protected final void showNotify()
    {
        screen.onShow();
    }

    protected final void hideNotify()
    {
        screen.onHide();
    }
    
    protected final void sizeChanged(int w, int h)
    {
        screen.onSizeChanged(w, h);
    }

}
