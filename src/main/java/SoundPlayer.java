/**
 * Plays the game's sounds.
 */
public final class SoundPlayer
{
    public static void load()
    {
    }

    public static void play(String name)
    {
    }

    public static void pause()
    {
    }

    public static void resume()
    {
    }
}
