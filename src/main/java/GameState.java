/**
 * Play: the course, the shot and the round. GameScreen paints render() while the screen state is
 * 200; GolfScreen draws what these fields hold.
 */
public final class GameState
{
    private final GameScreen screen;
    private final GolfScreen golfScreen;
    public Point[] arcPoints = new Point[51];
    public Stage stage = new Stage();
    public static StageTimer timer = new StageTimer();
    public static ScoreCard scoreCard = new ScoreCard();

    public static int aimAngle;
    public static int aimOffset;
    public static boolean aimVisible;
    public static int arrowHidden;
    public static int arrowHighlight;
    public static int attemptCount;
    public static int ballOffsetX;
    public static int ballOffsetY;
    public static Point ballPos;
    public static int bestScore;
    public static int caddyType;
    public static int clubDistance;
    public static int clubIndex;
    public static int clubRange;
    public static int courseIndex;
    public static Point cupPos;
    public static int detailCount1;
    public static int detailCount2;
    public static int detailCount3;
    public static int detailCount4;
    public static int difficulty;
    public static int distance;
    public static int distanceLeft;
    public static int distanceRem;
    public static int distanceTenthYards;
    public static int fxX;
    public static int fxY;
    public static int gaugeState;
    public static int gaugeValue;
    public static int[] holeDiffs;
    public static int holeDistance;
    public static int holeIndex;
    public static int holeLength;
    public static int holeNumber;
    public static int holePar;
    public static int[] holePars;
    public static int[] holeScores;
    public static String infoText;
    public static boolean isDriver;
    public static boolean isPutt;
    public static boolean isWood;
    public static int landX;
    public static int landY;
    public static int lieType;
    public static int longestDriveTenths;
    public static int mainFrame;
    public static int menuCursor;
    public static int meterValue;
    public static int modeFlag;
    public static boolean needsLanding;
    public static Point offsetPos;
    public static int parDiff;
    public static int pointsGained;
    public static int pointsTotal;
    public static int power;
    public static int powerScale;
    public static boolean powerShot;
    public static int prevPlayState;
    public static int[][] primaryBonus;
    public static int progressLevel;
    public static int resultCount1;
    public static int resultCount2;
    public static int resultCount3;
    public static int resultCount4;
    public static int resultCount5;
    public static int resultType;
    public static int roundNumber;
    public static int roundScore1;
    public static int roundScore2;
    public static int roundScore3;
    public static int roundScore4;
    public static int sceneIndex;
    public static int sceneNumber;
    public static int scorePage;
    public static int scoreToPar;
    public static int[][] secondaryBonus;
    public static int shotCode;
    public static int shotCount;
    public static boolean shotReady;
    public static int skillLevel;
    public static int speedIcon0;
    public static int speedIcon1;
    public static int speedIcon2;
    public static int speedIcon3;
    public static int statValue;
    public static byte strokeCount;
    public static int strokes;
    public static int successCount;
    public static Point sunPos;
    public static boolean swingCenter;
    public static boolean swingLeft;
    public static int[] swingMeter;
    public static int swingRate;
    public static boolean swingRight;
    public static int[][] swingSamples;
    public static boolean swingUp;
    public static int targetAngle;
    public static int targetMeter;
    public static int totalScore;
    public static boolean useRandomPower;
    public static int weather;
    public static int windStrength;
    public static int x;
    public static int y;
    public static int z;

    public GameState(GameScreen screen)
    {
        this.screen = screen;
        golfScreen = new GolfScreen(this);
        for(int i = 0; i < arcPoints.length; i++)
            arcPoints[i] = new Point();
    }

    public void loadCourse()
    {
    }

    public void prepareHole()
    {
    }

    public void render()
    {
        golfScreen.drawState();
    }
}
