/**
 * The field: rows 0 to 7 are the opponents and row 8 is the player. A row holds the name (0 and
 * 1: name id column 0 + column 1 * 3, 0 to 23; the player's column 0 is the golfer), the
 * opponent's level (2), the round against par (3), the place (4, 1 to 9) and the total against
 * par (5). ranking lists the rows from the leader down.
 */
public final class TournamentData
{
    public static int[][] scores = new int[9][6];
    public static Rank[] ranking = new Rank[9];

    static
    {
        for(int i = 0; i < 9; i++)
        {
            ranking[i] = new Rank();
            ranking[i].index = i;
        }
    }

    /** A new field: eight different names, levels 0 to 9 from the skill level and the seat. */
    static void start(int skillLevel)
    {
        int first = MathUtil.randomInt(24);
        for(int i = 0; i < 9; i++)
        {
            // 5 and 24 share no factor, so the nine rows get nine different names; with first 22
            // they are 22, 3, 8, 13 and so on.
            int name = (first + i * 5) % 24;
            // Row 8 computes a name but never stores it, so the player's name columns stay as set.
            if(i < 8)
            {
                scores[i][0] = name % 3;
                scores[i][1] = name / 3;
                // Skill levels 0 to 3 keep this within 0 to 9: skill 3 in seat 5 gives 6 + 2 + 0
                // or 1, so 8 or 9.
                scores[i][2] = skillLevel * 2 + i % 3 + MathUtil.randomInt(2);
            }
            // The player's row is reset too, to par and first place.
            scores[i][3] = scores[i][5] = 0;
            scores[i][4] = 1;
        }
        rank();
    }

    /** A cup's next round: the round column starts again, the totals and places stay. */
    static void nextRound()
    {
        for(int i = 0; i < 9; i++)
            scores[i][3] = 0;
    }

    /**
     * Every opponent plays a hole of the given par: a roll of 0 to 19 plus the level; 27 and up
     * is an eagle, 21 a birdie, 9 a par, 4 a bogey and below that a double bogey. The player
     * played it toPar against par. The places before the hole are kept in ScoreCard.totals.
     */
    static void playHole(int par, int toPar)
    {
        for(int i = 0; i < 8; i++)
        {
            // The roll spans 0 to 28; at level 0 it tops out at 19, so it never reaches a birdie
            // or an eagle.
            int roll = MathUtil.randomInt(20) + scores[i][2];
            int diff = roll >= 27 ? -2 : roll >= 21 ? -1 : roll >= 9 ? 0 : roll >= 4 ? 1 : 2;
            scores[i][3] += diff;
            scores[i][5] += diff;
        }
        scores[8][3] += toPar;
        scores[8][5] += toPar;
        // The old places are saved before rank() overwrites column 4, so the leaderboard can
        // compare old and new.
        for(int i = 0; i < 9; i++)
            GameState.scoreCard.totals[i] = scores[i][4];
        rank();
    }

    /** Orders the rows by total, the player first among equals; equal totals share a place. */
    static void rank()
    {
        for(int i = 0; i < 9; i++)
        {
            // The player is inserted first, and the strict > below never moves a row past an equal
            // one, so the player leads every tie.
            int row = i == 0 ? 8 : i - 1;
            int place = i;
            while(place > 0 && scores[ranking[place - 1].index][5] > scores[row][5])
            {
                ranking[place].index = ranking[place - 1].index;
                place--;
            }
            ranking[place].index = row;
        }
        for(int i = 0; i < 9; i++)
        {
            int place = 1;
            // A row's place is 1 plus the number of rows with a strictly lower total: totals -2,
            // -2 and 0 give places 1, 1 and 3.
            for(int j = 0; j < 9; j++)
                if(scores[j][5] < scores[i][5])
                    place++;
            scores[i][4] = place;
        }
    }
}
