/**
 * One place of the leaderboard: the row of TournamentData.scores that holds it.
 */
public final class Rank
{
    /**
     * The static start of TournamentData sets place i to row i; rank() rewrites it.
     */
    public int index;
}
