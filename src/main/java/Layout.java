/**
 * Per-hole data of the courses: the pars, 18 a course, and the terrain heights of the green.
 */
public final class Layout
{
    public static int[] frameIndex;
    public static int[] heights;
}
