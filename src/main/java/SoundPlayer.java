import java.util.Hashtable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays the game's sounds: the SMAF resources of the given names, through MMAPI. A sound the phone
 * cannot load or play is skipped. Sounds play only while the sound option is on.
 */
public final class SoundPlayer
{
    /**
     * Each name is both the resource path and the key in players.
     */
    private static final String[] names = {"goalin.mmf", "sk.mmf", "bunkershot.mmf", "power.mmf", "drive_shot.mmf", "iron_shot.mmf", "spin.mmf", "niceshot.mmf", "putter_shot.mmf", "par.mmf", "birdie.mmf", "resultsound.mmf"};
    private static final Hashtable players = new Hashtable();
    private static Player current;
    private static boolean paused;

    public static void load()
    {
        for(int i = 0; i < names.length; i++)
            try
            {
                Player player = Manager.createPlayer(GameJlet.instance.getClass().getResourceAsStream("/" + names[i]), "application/vnd.smaf");
                // Prefetched at load, so that play() starts without a loading delay.
                player.prefetch();
                players.put(names[i], player);
            }
            catch(Exception exception) { }
    }

    public static void play(String name)
    {
        if(Config.soundOn != 1)
            return;
        try
        {
            // The previous sound is stopped so that only one plays at a time.
            if(current != null)
                current.stop();
            current = (Player)players.get(name);
            // Rewound so that a sound played again starts from its beginning.
            current.setMediaTime(0);
            current.start();
        }
        catch(Exception exception) { }
    }

    /** Stops the sound that plays; resume() starts it again. */
    public static void pause()
    {
        try
        {
            // pauseApp and hideNotify may both pause; the second call keeps what the first saw.
            paused |= current.getState() == Player.STARTED;
            current.stop();
        }
        catch(Exception exception) { }
    }

    public static void resume()
    {
        try
        {
            // Only a sound that pause() found playing is restarted, so a finished one is not
            // replayed.
            if(paused)
                current.start();
        }
        catch(Exception exception) { }
        // Cleared even when start fails, so the next pause() decides afresh.
        paused = false;
    }
}
