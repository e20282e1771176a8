/**
 * The MIDlet the phone starts: it creates the one GameScreen and shows it.
 */
public final class GameJlet extends org.welrerio.msp.lcdui.Jlet
{
    public static GameJlet instance;
    public boolean urlPending;
    private GameScreen screen;

    public GameJlet()
    {
        instance = this;
    }

    protected void startApp()
    {
        // startApp runs again after every pauseApp, so the screen is built only the first time;
        // later starts resume it.
        if(screen == null)
        {
            screen = new GameScreen();
            org.welrerio.msp.lcdui.DisplayManager.create(this).setScreen(screen);
        } else
        {
            screen.onShow();
        }
    }

    protected void pauseApp()
    {
        // Hiding hands over to the screen, which pauses what it needs.
        screen.onHide();
    }

    protected void destroyApp(boolean unconditional)
    {
    }
}
