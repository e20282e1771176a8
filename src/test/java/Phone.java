import java.util.ArrayList;
import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

/**
 * Starts GameJlet in MicroEmulator without a window, as its Headless launcher does, and drives it
 * as a player would: paints frames and presses keys.
 */
final class Phone
{
    static DisplayAccess display;

    static void start()
    {
        if(display != null)
            return;
        Headless headless = new Headless();
        Common emulator;
        try
        {
            java.lang.reflect.Field f = Headless.class.getDeclaredField("emulator");
            f.setAccessible(true);
            emulator = (Common)f.get(headless);
        }
        catch(Exception e)
        {
            throw new IllegalStateException(e);
        }
        emulator.initParams(new ArrayList(Arrays.asList(new String[] {"--rms", "memory", "--usesystemclassloader", "--resizableDevice", "240", "320", "GameJlet"})),
                new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
        emulator.initMIDlet(true);
        display = MIDletBridge.getMIDletAccess(GameJlet.instance).getDisplayAccess();
    }

    /** Paints n frames into a 240x320 picture and returns it. */
    static Image frames(int n)
    {
        Image image = Image.createImage(240, 320);
        for(int i = 0; i < n; i++)
            display.paint(image.getGraphics());
        return image;
    }

    static void press(int key)
    {
        display.keyPressed(key);
    }
}
