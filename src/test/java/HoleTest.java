import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A hole from the tee: overview, club, aim, swing, the shot and the lie it finds. Course 0: hole 1
 * is a par 4 of 330 yards without wind; with the first golfer and the basic gear clubs 0, 4, 6, 11
 * and 12 carry 210, 185, 165, 110 and 90.
 */
public class HoleTest
{
    @BeforeClass
    public static void start()
    {
        // This runs once for the class, so each test starts its own hole with Phone.hole.
        Phone.start();
        Config.options[1] = 2;
        Config.characterSetting = GameState.courseIndex = 0;
        Phone.hole(1);
        GameScreen.gameLogic.loadCharacter();
    }

    /** The gauge stopped at power and accuracy, with the club and aim given; waits for the lie. */
    private static void swing(int club, int aim, int power, int accuracy)
    {
        Phone.swing(club, aim, power, accuracy);
        land();
    }

    /** The flight runs by frame count, so it may run at a faster frame rate. */
    private static void land()
    {
        Phone.until(2200, 2200);
    }

    @Test
    public void overviewArrowsScrollToTheEdgesAndFireGoesOn()
    {
        Phone.hole(1);
        // The scroll is zeroed so that the arrow presses start from the centred view.
        Viewport.scrollX = Viewport.scrollY = 0;
        Phone.play(200);
        assertEquals(2, GameState.arrowHidden);
        // There are more presses than the view can scroll, so it ends at its limits.
        Phone.press(-1, -1, -1, -1, -1, -1, -1, -1, -1, -4, -4, -4, -4, -4);
        // the view stops with the pin 190 pixels down, and 64 to the side
        assertEquals(-140, Viewport.scrollY);
        assertEquals(64, Viewport.scrollX);
        assertEquals(1, GameState.arrowHidden);
        Phone.press(-2);
        assertEquals(2, GameState.arrowHighlight);
        assertEquals(4, GameState.arrowHidden);
        Phone.frames(8);
        assertEquals(0, GameState.arrowHighlight);
        Phone.press(-5);
        assertEquals(300, GameScreen.playState);
        // Leaving the overview centres the view again.
        assertEquals(0, Viewport.scrollX + Viewport.scrollY);
    }

    @Test
    public void clubChoiceStaysAmongTheClubsOffTheGreen()
    {
        Phone.hole(1);
        Phone.play(300);
        Phone.press(-1);
        assertEquals(210, GameState.clubDistance);
        assertEquals(8, GameState.shotCode);
        Phone.press(-2, -2, -2, -2);
        assertEquals(185, GameState.clubDistance);
        assertEquals(9, GameState.shotCode);
        GameState.clubIndex = 11;
        // Two presses from 11 end at 12, so the choice never reaches the putters.
        Phone.press(-2, -2);
        assertEquals(12, GameState.clubIndex);
        assertEquals(90, GameState.clubDistance);
        // 3300 is 330 yards in tenths; choosing a club leaves it alone.
        assertEquals(3300, GameState.distance);
        Phone.press(-5);
        assertEquals(400, GameScreen.playState);
    }

    @Test
    public void aimTurnsLeftAndRightAndFireStartsTheGauge()
    {
        Phone.hole(1);
        Phone.play(400);
        Phone.press(-3, -3, -4);
        assertEquals(271, GameState.aimAngle);
        Phone.press(-5);
        assertEquals(500, GameScreen.playState);
        assertEquals(0, GameState.gaugeState);
    }

    @Test
    public void swingKeepsPowerThenAccuracyWithTheChosenContact()
    {
        Phone.hole(1);
        Phone.play(400);
        Phone.press(-5);
        GameState.shotCount = 1;
        Phone.press(-1, -3, -6);
        // no power shot left; the last arrow is the contact
        assertFalse(GameState.powerShot);
        assertTrue(GameState.spinLeft && !GameState.spinUp);
        GameState.shotCount = 2;
        // With two power shots left, the first press spends one of them.
        Phone.press(-6, -5);
        assertTrue(GameState.powerShot && GameState.shotCount == 1 && GameState.gaugeState == 1);
        assertTrue(GameState.landX > 0 && GameState.landX < 120 && GameState.landX % 6 == 0);
        Phone.press(-5);
        assertTrue(GameScreen.playState >= 600 && GameState.landY < GameState.landX);
        land();
        assertEquals(1, GameState.strokes);
    }

    @Test
    public void sameSwingGivesTheSameShotAndMorePowerCarriesFurther()
    {
        Phone.hole(1);
        swing(4, 270, 60, 0);
        int distance = GameState.distance;
        // At half the power the carry is about half as long: 900 against the 1810 below.
        assertEquals(900, GameState.targetMeter);
        assertEquals(-30, GameScreen.gameLogic.arcPoints[25].y);
        Phone.hole(1);
        swing(4, 270, 60, 0);
        // The flight is the same every time, so the same swing leaves the same distance.
        assertEquals(distance, GameState.distance);
        Phone.hole(1);
        swing(4, 270, 120, 0);
        // 185 yards at 98% from the tee, and twice as high
        assertEquals(1810, GameState.targetMeter);
        // This is the yards left to the pin, in tenths: 3300 - 1810 = 1490.
        assertEquals(1490, GameState.distance);
        assertEquals(-60, GameScreen.gameLogic.arcPoints[25].y);
        assertEquals(2, GameState.lieType);
    }

    @Test
    public void powerShotContactAndWindChangeTheCarry()
    {
        // hole 9: a tail wind of 10 yards; a power shot (110%) hit high turns 3 degrees left
        Phone.hole(9);
        GameState.powerShot = GameState.spinLeft = true;
        swing(4, 270, 120, 0);
        assertEquals(2090, GameState.targetMeter);
        assertEquals(91, GameScreen.gameLogic.arcPoints[100].x);
        // hole 5: a head wind of 5 yards, half of it at half power; driver contact is 105%
        Phone.hole(5);
        GameState.spinUp = true;
        swing(4, 270, 60, 0);
        assertEquals(920, GameState.targetMeter);
    }

    /** The golfer and the gear, as a round starts with them. */
    private static void golfer(int golfer, int ball)
    {
        Config.characterSetting = golfer;
        Config.chosenBall = ball;
        Phone.run(() -> GameScreen.gameLogic.loadCharacter());
    }

    @Test
    public void golferAndGearSetTheCarryAndTheStraightBand()
    {
        // the first golfer: accuracy 200 keeps an iron straight from -7 to 4 only
        Phone.hole(1);
        swing(4, 270, 120, 6);
        assertTrue(GameState.swingRight);
        assertEquals(1810, GameState.targetMeter);
        // the third with ball 4: accuracy 235 widens it to 7; power 230 (+40) drives 260
        golfer(2, 4);
        assertEquals(260, GameScreen.sceneManager.clubDistances[0]);
        Phone.hole(1);
        swing(4, 270, 120, 6);
        assertTrue(GameState.swingCenter);
        assertEquals(2240, GameState.targetMeter);
        // The first golfer and ball 0 are restored, since later tests share this static state.
        golfer(0, 0);
    }

    @Test
    public void shotsFindTheLieOfTheHoleWithoutPenalty()
    {
        Phone.hole(1);
        swing(4, 262, 120, 0);
        assertEquals(5, GameState.lieType);
        Phone.hole(1);
        // a late swing slices 12 degrees right, into the rough
        swing(4, 270, 120, 30);
        assertTrue(GameState.swingRight && GameState.lieType == 3);
        // a power shot drives 225 yards
        Phone.hole(1);
        GameState.powerShot = true;
        swing(0, 275, 120, 0);
        assertEquals(4, GameState.lieType);
        int distance = GameState.distance;
        Phone.press(-5);
        assertEquals(300, GameScreen.playState);
        assertEquals(1, GameState.strokes);
        // No penalty: the stroke count stays 1 and the ball plays from where it lies.
        assertEquals(distance, GameState.distance);
        // from the bunker a wedge carries half its 90 yards
        swing(12, GameState.aimAngle, 120, 0);
        assertEquals(450, GameState.targetMeter);
        // hole 7 is 163 yards: on the green, fire goes to the putt with the shortest putter
        Phone.hole(7);
        swing(6, 270, 120, 0);
        assertEquals(0, GameState.lieType);
        Phone.press(-5);
        assertEquals(1400, GameScreen.playState);
        // Club 15 is the shortest putter.
        assertEquals(15, GameState.clubIndex);
    }

    @Test
    public void waterAndOutOfBoundsCostTwoStrokesFromWhereTheBallWas()
    {
        Phone.hole(1);
        swing(4, 250, 120, 0);
        assertEquals(6, GameState.lieType);
        Phone.press(-5);
        assertEquals(300, GameScreen.playState);
        // One stroke for the shot and two for the penalty; the ball goes back to 330 yards.
        assertEquals(3, GameState.strokes);
        assertEquals(3300, GameState.distance);
        // hole 3 is 151 yards: a drive flies more than 40 yards past the green
        Phone.hole(3);
        swing(0, 270, 120, 0);
        assertEquals(6, GameState.lieType);
        // hole 15 has water from 326 to 341 yards: a power drive, then 110 yards
        Phone.hole(15);
        GameState.powerShot = true;
        swing(0, 270, 120, 0);
        int distance = GameState.distance;
        Phone.press(-5);
        swing(11, GameState.aimAngle, 120, 0);
        assertEquals(1, GameState.lieType);
        Phone.press(-5);
        assertEquals(4, GameState.strokes);
        // The ball goes back to where it lay before the shot into the water.
        assertEquals(distance, GameState.distance);
        assertEquals(2, GameState.lieType);
    }
}
