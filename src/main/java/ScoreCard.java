/**
 * Each tournament player's strokes so far, by the row of TournamentData.scores.
 */
public final class ScoreCard
{
    public int[] totals = new int[9];
}
