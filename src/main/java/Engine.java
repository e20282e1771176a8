/**
 * Stops what the game runs before the MIDlet hands the phone to another application.
 */
public final class Engine
{
    public static void shutdown()
    {
        // Only the sound is paused here; the game state stays as it is.
        SoundPlayer.pause();
    }
}
