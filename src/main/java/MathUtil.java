/*
 * Integer helpers for the game, and a key-to-text table that getString rebuilds from the
 * language's resource whenever FontRenderer.languageIndex differs from the language last loaded.
 * The table and its language are shared static state, and a key absent from the table yields an
 * empty string.
 */
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Random;

/**
 * Integer maths for the game, and the help and tips texts of the current language, read from
 * /str__<code>.txt: one "key=text" a line.
 */
public final class MathUtil
{
    private static final Random random = new Random();
    private static Hashtable strings;
    private static int stringsLanguage = -1;

    public static int absValue(int i)
    {
        return i < 0 ? -i : i;
    }

    /** The cosine of degrees, times 1024. */
    public static int cos(int degrees)
    {
        // The cast truncates toward zero: cos(60) gives 512, and cos(90) gives 0.
        return (int)(Math.cos(Math.toRadians(degrees)) * 1024);
    }

    public static int pow(int base, short exp)
    {
        int result = 1;
        // Any exp of 0 or less returns 1. pow(3, 4) multiplies four times to 81.
        for(int i = 0; i < exp; i++)
            result *= base;
        return result;
    }

    public static byte digitCount(long value)
    {
        byte count = 1;
        // Counts divisions until one digit is left: -1234 becomes 1234, 123, 12, 1, giving 4.
        for(value = value < 0 ? -value : value; value >= 10; value /= 10)
            count++;
        return count;
    }

    /** 0 to n - 1. */
    public static int randomInt(int n)
    {
        // The shift clears the sign bit so the remainder is never negative. n must be positive.
        return (random.nextInt() >>> 1) % n;
    }

    /** How far a club carries against a head wind (negative strength) or with a tail wind. */
    public static int computeDistance(int clubDistance, int windStrength)
    {
        // With a head wind of -5, a 185-yard club carries 180.
        return clubDistance + windStrength;
    }

    public static String getString(String key)
    {
        if(stringsLanguage != FontRenderer.languageIndex)
        {
            strings = new Hashtable();
            stringsLanguage = FontRenderer.languageIndex;
            try
            {
                InputStreamReader in = new InputStreamReader(GameJlet.instance.getClass().getResourceAsStream("/str__" + FontRenderer.languageCodes[stringsLanguage] + ".txt"), "UTF-8");
                StringBuffer line = new StringBuffer();
                // End of stream counts as a line end while text is buffered, so a last line with
                // no newline is still stored.
                for(int c = in.read(); c != -1 || line.length() > 0; c = in.read())
                    if(c == '\n' || c == -1)
                    {
                        String s = line.toString();
                        int eq = s.indexOf('=');
                        // Lines without '=' or with an empty key are skipped. The text keeps any
                        // later '='.
                        if(eq > 0)
                            strings.put(s.substring(0, eq), s.substring(eq + 1));
                        line.setLength(0);
                        if(c == -1)
                            break;
                    } else
                    if(c != '\r')
                        line.append((char)c);
                in.close();
            }
            catch(Exception exception) { }
        }
        String s = (String)strings.get(key);
        return s == null ? "" : s;
    }
}
