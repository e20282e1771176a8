/**
 * The tournament field: rows 0 to 7 are the opponents and row 8 is the player.
 */
public final class TournamentData
{
    public static int[][] scores = new int[9][6];
    public static Rank[] ranking = new Rank[9];
}
