import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The installed languages, the demo and portal settings read from /lang, and the game's five
 * fonts (ids 0 to 4) on the phone's own fonts.
 */
public final class FontRenderer
{
    public static String[] languageCodes;
    public static int languageCount;
    /** The chosen language; below 0 until one is chosen, then saved in record 5. */
    public static int languageIndex = -1;
    public static boolean demoMode;
    /** Per language: the demo message, and the address of the full game. */
    public static String[] demoMessages;
    public static String[] languageStrings;
    /** The portal address, null when the language data has none. */
    public static String extraMenu;
    public static int platformMode;
    /** The address the game loop opens before the MIDlet ends. */
    public static String pendingUrl;

    /**
     * Indexed by font id 0 to 4: small plain white, small bold white, medium plain black, medium
     * bold black, small bold black. SIZES, STYLES and COLORS must stay the same length.
     */
    private static final int[] SIZES = {Font.SIZE_SMALL, Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_MEDIUM, Font.SIZE_SMALL};
    private static final int[] STYLES = {Font.STYLE_PLAIN, Font.STYLE_BOLD, Font.STYLE_PLAIN, Font.STYLE_BOLD, Font.STYLE_BOLD};
    private static final int[] COLORS = {0xffffff, 0xffffff, 0x000000, 0x000000, 0x000000};

    static Font font(int fontId)
    {
        // The face is always proportional; only the style and size change with the id.
        return Font.getFont(Font.FACE_PROPORTIONAL, STYLES[fontId], SIZES[fontId]);
    }

    public static int getStringWidth(int fontId, String text)
    {
        return font(fontId).stringWidth(text);
    }

    public static int getFontHeight(int fontId)
    {
        return font(fontId).getHeight();
    }

    public static void drawText(Graphics g, int fontId, String text, int x, int y, int anchor)
    {
        g.setFont(font(fontId));
        // The lie screen (play state 2200) is cleared to black: every font is white there.
        g.setColor(GameScreen.playState == 2200 ? 0xffffff : COLORS[fontId]);
        // An anchor of 0 is drawn as top-left.
        g.drawString(text, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
    }

    /**
     * Same as getStringWidth.
     */
    public static int textWidth(int fontId, String text)
    {
        return getStringWidth(fontId, text);
    }

    /**
     * Same as getFontHeight.
     */
    public static int lineHeight(int fontId)
    {
        return getFontHeight(fontId);
    }

    /**
     * Same as drawText.
     */
    public static void drawString(Graphics g, int fontId, String text, int x, int y, int anchor)
    {
        drawText(g, fontId, text, x, y, anchor);
    }

    /**
     * Called once the texts are loaded: the fonts are made ready for the MIDlet class's screens.
     */
    public static void launchClass(Class midletClass)
    {
        new Preloader();
    }
}
