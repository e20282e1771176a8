/**
 * Per-hole data of the courses: the pars, 18 a course, and the terrain heights of the hole being
 * played, one a 16-yard row, the last row at the tee.
 */
public final class Layout
{
    /**
     * Both arrays stay null until a caller assigns them; this class never allocates them.
     */
    public static int[] pars;
    public static int[] heights;
}
