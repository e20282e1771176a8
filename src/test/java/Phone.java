import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.microemu.DisplayAccess;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Starts GameJlet in MicroEmulator without a window, as its Headless launcher does; the game's own
 * loop then paints the frames. Tests press keys and wait for what the player would see.
 */
final class Phone
{
    interface Condition
    {
        boolean holds();
    }

    private static EmulatorContext context;
    static DisplayAccess display;

    /** Starts the phone and passes the first start's language picker (1480) in English. */
    static void start()
    {
        launch();
        if(GameScreen.menuState != 1480)
            return;
        while(FontRenderer.languageIndex != 0)
            press(-1);
        press(-5);
        await(() -> GameScreen.menuState == 1470);
    }

    /** Starts the phone; a first start shows the language picker. */
    static void launch()
    {
        if(display != null)
            return;
        Headless headless = new Headless();
        context = (EmulatorContext)field(headless, "context");
        Common emulator = (Common)field(headless, "emulator");
        emulator.initParams(new ArrayList(Arrays.asList(new String[] {"--rms", "memory", "--usesystemclassloader", "--propertiesjad", "target/golf.jad", "--resizableDevice", "240", "320", "GameJlet"})),
                new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
        emulator.initMIDlet(true);
        display = MIDletBridge.getMIDletAccess(GameJlet.instance).getDisplayAccess();
        await(() -> GameScreen.surface != null);
        // the first pass of the loop runs on a thread of its own, the later ones on the event thread
        frames(2);
    }

    /** Runs r on the phone's event thread, between two passes of the game loop, and waits for it. */
    static void run(Runnable r)
    {
        final boolean[] done = {false};
        display.getDisplay().callSerially(() -> {
            r.run();
            done[0] = true;
        });
        await(() -> done[0]);
    }

    static Object field(Object o, String name)
    {
        try
        {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        }
        catch(Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** The game screen the MIDlet shows. */
    static GameScreen screen()
    {
        return (GameScreen)field(display.getCurrent(), "screen");
    }

    /** Waits up to 10 s for the condition; fails the test if it never holds. */
    static void await(Condition c)
    {
        for(long end = System.currentTimeMillis() + 10000; !c.holds(); )
        {
            if(System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            try
            {
                Thread.sleep(20);
            }
            catch(InterruptedException e) { }
        }
    }

    /** Presses each key and waits for a whole frame of the game loop after the key has reached it. */
    static void press(int... keys)
    {
        for(int i = 0; i < keys.length; i++)
        {
            display.keyPressed(keys[i]);
            run(() -> {});
            frames(1);
        }
    }

    /** Waits for n more frames of the game loop. */
    static void frames(int n)
    {
        final int[] seen = {GameScreen.frameCount, 0};
        await(() -> {
            if(GameScreen.frameCount != seen[0])
            {
                seen[0] = GameScreen.frameCount;
                seen[1]++;
            }
            return seen[1] >= n;
        });
    }

    /** Opens the menu state between two passes of the game loop and waits until it has shown a whole frame of it. */
    static void menu(int menuState)
    {
        run(() -> screen().setMenuState(menuState));
        frames(1);
    }

    /** Sets the play state on the play screen, as menu() does. */
    static void play(int playState)
    {
        run(() -> {
            GameScreen.setScreenState(200);
            screen().setPlayState(playState);
        });
        frames(1);
    }

    /** The ball on the tee of hole n (hole 1 starts a new round), at the usual frame rate. */
    static void hole(int n)
    {
        Config.frameDelayMs = 50;
        play(2000);
        run(() -> {
            GameState.holeNumber = n;
            GameScreen.gameLogic.prepareHole();
        });
    }

    /** The gauge stopped at power and accuracy, with the club and aim given: the shot starts. */
    static void swing(int club, int aim, int power, int accuracy)
    {
        play(300);
        run(() -> GameState.clubIndex = club);
        // a whole frame of state 300 takes the club
        frames(1);
        GameState.aimAngle = aim;
        GameState.landX = power;
        GameState.landY = accuracy;
        play(600);
    }

    /** Runs the frame-counted states up to one of the given ones at a faster frame rate. */
    static void until(int a, int b)
    {
        Config.frameDelayMs = 5;
        await(() -> GameScreen.playState == a || GameScreen.playState == b);
        Config.frameDelayMs = 50;
    }

    /** The colour of a pixel on the phone's screen. */
    static int pixel(int x, int y)
    {
        J2SEMutableImage image = (J2SEMutableImage)field(context.getDisplayComponent(), "displayImage");
        return ((BufferedImage)image.getImage()).getRGB(x, y) & 0xffffff;
    }
}
