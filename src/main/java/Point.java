/**
 * A position in screen pixels.
 */
public final class Point
{
    /**
     * A new Point is at (0, 0), the top-left corner of the screen.
     */
    public int x;
    public int y;
}
