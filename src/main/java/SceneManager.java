/**
 * The club set: how far each of the 16 clubs carries, in yards (GameState.loadCourse reads them).
 */
public final class SceneManager
{
    /**
     * The carries are 0 until filled; in the tests they fall as the index rises.
     */
    public int[] clubDistances = new int[16];
}
