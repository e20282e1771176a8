import static org.junit.Assert.*;

import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Putting, the hole's result, the scorecard, the round's end, the cup's field and the saved round,
 * on course 0 (hole 2 is a par 4, holes 4, 9 and 18 par 5, hole 7 a par 3 of 163 yards).
 */
public class RoundTest
{
    @BeforeClass
    public static void start()
    {
        Phone.start();
        Config.characterSetting = GameState.courseIndex = GameState.skillLevel = 0;
        round(2);
        GameScreen.gameLogic.loadCharacter();
    }

    /** A new round of the mode: 1 free play (holes 1 to 9 here), 2 cup, 3 challenge. */
    private static void round(int mode)
    {
        Config.options[1] = mode;
        Config.holesOption = 1;
        GameState.roundNumber = 1;
        Phone.hole(1);
    }

    /** The tee shot of hole n with a full swing of the club, straight at the aim. */
    private static void teeShot(int n, int club, int aim)
    {
        Phone.hole(n);
        Phone.swing(club, aim, 120, 0);
        Phone.until(2200, 2900);
    }

    /** Hole 7: the tee shot stops 2 yards short, on the green (slopes -1 across, 1 along). */
    private static void onGreen()
    {
        teeShot(7, 6, 270);
        Phone.press(-5);
    }

    /** The ball drops in from off the green with the strokes given. */
    private static void holeOut(int n, int strokes)
    {
        Phone.hole(n);
        GameState.strokes = strokes;
        Phone.play(2900);
        Phone.until(2000, 2000);
    }

    @Test
    public void puttAimAndPutterMoveAndAMissPuttsAgainOnTheSameHole()
    {
        round(2);
        onGreen();
        assertEquals(1400, GameScreen.playState);
        assertEquals(90, GameState.aimOffset);
        Phone.press(-1, -1, -1);
        assertEquals(13, GameState.clubIndex);
        assertEquals(30, GameState.clubDistance);
        Phone.press(-2, -2, -2, -4);
        assertEquals(15, GameState.clubIndex);
        assertEquals(92, GameState.aimOffset);
        GameState.aimOffset = 32;
        Phone.press(-3, -3);
        // aimed 60 to the left the putt cannot drop
        assertEquals(30, GameState.aimOffset);
        Phone.press(-5);
        int gauge = GameState.gaugeValue;
        Phone.frames(2);
        assertTrue(GameState.gaugeValue > gauge);
        Phone.press(-5);
        Phone.until(1400, 2000);
        assertEquals(1400, GameScreen.playState);
        assertEquals(2, GameState.strokes);
        assertTrue(GameState.distance != 20 && GameState.distance < 150);
    }

    @Test
    public void holedPuttDropsInForABirdie()
    {
        round(2);
        onGreen();
        Phone.press(-5);
        // gauge 22 to 51 rolls the 2 yards to at most 3 yards past the cup
        Phone.await(() -> GameState.gaugeValue >= 24);
        Phone.press(-5);
        Phone.await(() -> GameScreen.playState == 1900);
        Phone.await(() -> GameScreen.playState == 2000);
        assertEquals(1, GameState.resultType);
        assertEquals(200, GameState.statValue);
        assertEquals(-1, GameState.scoreToPar);
        assertEquals(2, GameState.holeScores[6]);
        assertEquals(1, GameState.holePutts[6]);
    }

    @Test
    public void teeShotWithinEightTenthsOfThePinDropsIn()
    {
        round(2);
        // hole 3, 151 yards, a wind of 10 to the left
        teeShot(3, 7, 268);
        assertEquals(2900, GameScreen.playState);
        Phone.until(2000, 2000);
        assertEquals(4, GameState.resultType);
        assertEquals(2000, GameState.statValue);
    }

    @Test
    public void resultTypeFollowsTheStrokesAgainstPar()
    {
        round(2);
        // hole, strokes, result type, points
        int[][] cases = {{2, 1, 4, 2000}, {4, 2, 3, 1000}, {4, 3, 2, 500}, {2, 4, 0, 50}, {2, 5, 5, 0}, {2, 7, 6, 0}, {2, 8, 8, 0}};
        for(int[] c : cases)
        {
            holeOut(c[0], c[1]);
            assertEquals("strokes " + c[1] + " on hole " + c[0], c[2], GameState.resultType);
            assertEquals(c[3], GameState.statValue);
        }
        // par and five more give the hole up
        Phone.hole(2);
        GameState.strokes = 9;
        Phone.play(2200);
        Phone.press(-5);
        assertEquals(2000, GameScreen.playState);
        assertEquals(7, GameState.resultType);
        assertEquals(-3 - 3 - 2 + 0 + 1 + 3 + 4 + 5, GameState.scoreToPar);
        assertEquals(3550, GameState.roundPoints);
    }

    @Test
    public void scorecardTurnsItsPageAndFireGoesToTheNextTee()
    {
        round(2);
        holeOut(9, 5);
        Phone.press(-5);
        assertEquals(2300, GameScreen.playState);
        assertEquals(0, GameState.scorePage);
        Phone.press(-2);
        assertEquals(1, GameState.scorePage);
        Phone.press(-1, -5);
        assertEquals(0, GameState.scorePage);
        assertEquals(200, GameScreen.playState);
        assertEquals(10, GameState.holeNumber);
        assertEquals(0, GameState.strokes);
        assertEquals(4010, GameState.distance);
    }

    @Test
    public void roundEndAddsThePointsSavesTheStatisticsAndRaisesTheLevel() throws Exception
    {
        round(3);
        GameState.progressLevel = 2;
        GameState.bestScore = 0;
        GameState.roundScore1 = 80;
        int score = Config.score;
        int total = GameState.pointsTotal;
        // a birdie on the 18th: 200 points, one under par
        holeOut(18, 4);
        Phone.press(-5, -5);
        assertEquals(2500, GameScreen.playState);
        assertEquals(score + 200, Config.score);
        assertEquals(3, GameState.progressLevel);
        RecordStore rs = RecordStore.openRecordStore("eGolf", false);
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(rs.getRecord(3)));
        int[] v = new int[22];
        for(int i = 0; i < 22; i++)
            v[i] = in.readInt();
        assertEquals(0, rs.getRecordSize(4));
        rs.closeRecordStore();
        assertArrayEquals(new int[] {200, total + 200, 4, -1, 4}, new int[] {v[0], v[1], v[2], v[7], v[21]});
        assertEquals(10, GameState.handicap);
        Phone.press(-5);
        assertEquals(100, GameScreen.menuState);
        // nine holes 4 over count as 8 over: past level 4's limit of 6
        round(1);
        GameState.progressLevel = 4;
        GameState.scoreToPar = 4;
        GameState.holeNumber = 10;
        Phone.play(2300);
        Phone.press(-5);
        assertEquals(2500, GameScreen.playState);
        assertEquals(4, GameState.progressLevel);
        assertEquals(1, GameState.handicap);
        assertEquals(4, GameState.bestScore);
    }

    @Test
    public void fieldPlaysByItsLevelsAndThePlaceGivesThePrize()
    {
        round(2);
        Config.selectedCup = 1;
        int[][] s = TournamentData.scores;
        for(int i = 0; i < 8; i++)
        {
            for(int j = 0; j < i; j++)
                assertNotEquals(s[i][0] + s[i][1] * 3, s[j][0] + s[j][1] * 3);
            assertTrue(s[i][2] >= 0 && s[i][2] <= 3);
        }
        // the cup's prize is 2500; at level 9 only winning the cup raises the level
        GameState.progressLevel = 9;
        int[] prizes = {2500 + 500, 2500 / 2 + 50};
        int[][] orders = {{8, 0, 1, 2, 3, 4, 5, 6, 7}, {0, 8, 1, 2, 3, 4, 5, 6, 7}};
        for(int p = 0; p < 2; p++)
        {
            round(2);
            // row 0 makes an eagle every hole, the others a double bogey
            for(int i = 0; i < 8; i++)
                s[i][2] = i == 0 ? 100 : -100;
            // an eagle ties the leader and is placed first among equals, a par is second
            holeOut(4, 3 + 2 * p);
            assertEquals(-2, s[0][5]);
            assertEquals(2, s[7][5]);
            for(int k = 0; k < 9; k++)
                assertEquals(orders[p][k], TournamentData.ranking[k].index);
            assertEquals(1 + p, s[8][4]);
            assertEquals(3, s[1][4]);
            GameState.holeNumber = 19;
            GameState.roundNumber = 4;
            Phone.press(-5, -5);
            assertEquals(prizes[p], GameState.totalScore);
            assertEquals(10, GameState.progressLevel);
        }
    }

    @Test
    public void leftRoundIsSavedAndResumesAtThePutt()
    {
        round(2);
        holeOut(2, 4);
        onGreen();
        int field = TournamentData.scores[3][5];
        GameState.roundNumber = 2;
        Config.windOption = 3;
        Phone.press(-7, -1, -5);
        assertEquals(100, GameScreen.menuState);
        assertEquals(2, GameState.savedMode);
        GameState.holeNumber = GameState.strokes = GameState.distance = 0;
        GameState.holeScores = new int[18];
        TournamentData.scores[3][5] = 99;
        GameState.roundNumber = Config.windOption = 0;
        Phone.menu(900);
        Phone.press(-5);
        assertEquals(1400, GameScreen.playState);
        assertEquals(7, GameState.holeNumber);
        assertEquals(1, GameState.strokes);
        assertEquals(20, GameState.distance);
        assertEquals(4, GameState.holeScores[1]);
        assertEquals(field, TournamentData.scores[3][5]);
        assertEquals(2, GameState.roundNumber);
        assertEquals(3, Config.windOption);
    }

    @Test
    public void cupGoesOnOverItsRoundsWithTheTotalsAndEndsAfterTheFourth()
    {
        round(2);
        int[][] s = TournamentData.scores;
        holeOut(18, 6);
        int total = s[3][5];
        Phone.press(-5, -5);
        assertEquals(200, GameScreen.playState);
        assertEquals(2, GameState.roundNumber);
        assertEquals(1, GameState.holeNumber);
        for(int i = 0; i < 9; i++)
            assertEquals(0, s[i][3]);
        assertEquals(total, s[3][5]);
        assertEquals(1, s[8][5]);
        // a bogey in round 2: the round column 1 over, the total 2 over
        holeOut(1, 5);
        assertArrayEquals(new int[] {1, 2}, new int[] {s[8][3], s[8][5]});
        GameState.roundNumber = 3;
        holeOut(18, 5);
        Phone.press(-5, -5);
        assertEquals(4, GameState.roundNumber);
        holeOut(18, 5);
        Phone.press(-5, -5);
        assertEquals(2500, GameScreen.playState);
    }

    @Test
    public void hazardLiesCostPointsThatTheHoleLoses()
    {
        round(2);
        // out of bounds on hole 1, then holed from the tee in 3 with the penalty: a birdie
        teeShot(1, 4, 250);
        assertEquals(6, GameState.lieType);
        assertEquals(-50, GameState.statValue);
        Phone.press(-5);
        Phone.play(2900);
        Phone.until(2000, 2000);
        assertEquals(200 - 50, GameState.statValue);
        assertEquals(150, GameState.roundPoints);
    }
}
