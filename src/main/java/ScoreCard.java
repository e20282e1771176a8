/**
 * The place each row of TournamentData.scores held before the last hole, for the leaderboard's
 * up, level and down marks.
 */
public final class ScoreCard
{
    /**
     * Indexed by row, not by place; each entry holds a place from 1 to 9.
     */
    public int[] totals = new int[9];
}
