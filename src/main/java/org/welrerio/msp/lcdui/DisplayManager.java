/*
 * Wraps the Display obtained for a Jlet, showing a Screen through its canvas and queueing work on
 * the event thread.
 */
package org.welrerio.msp.lcdui;

import javax.microedition.lcdui.Display;

public final class DisplayManager
{
    private Display display;

    private DisplayManager(Display disp)
    {
        display = disp;
    }
    
    public static DisplayManager create(Jlet jlet)
    {
        return new DisplayManager(Display.getDisplay(jlet));
    }

    public final void setScreen(Screen screen)
    {
        display.setCurrent(screen.canvas);
    }

    public final void invokeLater(Runnable run)
    {
        display.callSerially(run);
        try
        {
            // Pauses the caller 50 ms after queueing; interruption is ignored.
            Thread.sleep(50);
        }
        catch(Exception e)
        {
        }
    }
}
