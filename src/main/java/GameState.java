/**
 * Play: the course, the shot and the round. GameScreen paints render() while the screen state is
 * 200; GolfScreen draws what these fields hold.
 *
 * loadCourse() runs in menu state 1470. To start play the menu side then does, in this order:
 * <pre>
 * Config.characterSetting = character;    // 0 to 2
 * GameState.courseIndex = course;         // 0 to 3
 * GameState.roundNumber = 1;
 * GameState.holeNumber = 1;
 * GameScreen.gameLogic.prepareHole();     // prepares the hole GameState.holeNumber
 * GameScreen.gameLogic.loadCharacter();
 * GameScreen.setScreenState(200);
 * screen.setPlayState(200);
 * </pre>
 * /data/course.txt is plain text, '#' starting a comment: the 16 club distances in yards, then 18
 * holes a course, 14 numbers a hole: par, length (yards), wind power (0 to 14), wind direction
 * (degrees, 0 = behind the player, 90 = blowing to the right), weather (0 to 4), fairway half
 * width, out-of-bounds half width, bunker from, bunker to (yards from the tee), bunker centre
 * (yards right of the centre line), water from, water to (-9 -9 for none), green slope across and
 * along.
 *
 * The ball is kept in tenths of a yard, forward from the tee and right of the line to the pin;
 * distance is the tenths left to the pin. landX and landY are the marks the swing gauge stopped at:
 * the power (0 to 120, 120 is the club's full distance) and the accuracy (0 is straight).
 */
public final class GameState
{
    private final GameScreen screen;
    private final GolfScreen golfScreen;
    private static final int[] liePercent = {100, 100, 98, 80, 50, 95, 100};
    private static final int HOLE = 14;
    private int[] courseData;
    private int hole;
    private int windCross;
    private int ballF, ballR, prevF, prevR, prevLie, newF, newR, newLie;
    private int highlightEnd;
    private int rollPhase;
    // 0 to 50 is the flight, the rest the roll that state 1100 reads on to; the flight states may
    // be painted more than once a frame, and each paint moves the ball on.
    public Point[] arcPoints = new Point[200];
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
        golfScreen.viewport = new Viewport();
        GolfScreen.loadNumberSprite();
        timer.limit = 20;
        swingMeter = new int[] {150, 150, 150};
        for(int i = 0; i < arcPoints.length; i++)
            arcPoints[i] = new Point();
    }

    public void loadCourse()
    {
        courseData = AnimationData.readNumbers("/data/course.txt");
        System.arraycopy(courseData, 0, GameScreen.sceneManager.clubDistances, 0, 16);
        Layout.frameIndex = new int[(courseData.length - 16) / HOLE];
        for(int i = 0; i < Layout.frameIndex.length; i++)
            Layout.frameIndex[i] = courseData[16 + i * HOLE];
    }

    public void prepareHole()
    {
        hole = 16 + (courseIndex * 18 + holeNumber - 1) * HOLE;
        int[] d = courseData;
        holePar = d[hole];
        holeDistance = d[hole + 1];
        power = d[hole + 2];
        windStrength = power * MathUtil.cos(d[hole + 3]) / 1024;
        windCross = power * MathUtil.cos(d[hole + 3] - 90) / 1024;
        weather = d[hole + 4];
        swingSamples = new int[8][8];
        for(int i = 0; i < 8; i++)
            for(int j = 0; j < 8; j++)
                swingSamples[i][j] = 10 + d[hole + 12] * i + d[hole + 13] * j;
        Layout.heights = new int[holeDistance / 16 + 2];
        for(int row = 0; row < Layout.heights.length; row++)
            Layout.heights[row] = (row + holeNumber) % 4;
        // Three power shots a round; the power bar shows shotCount - 1.
        if(holeNumber == 1)
            shotCount = 4;
        ballF = ballR = 0;
        lieType = 2;
        strokes = 0;
        nextShot();
    }

    /** Loads the sheets of Config.characterSetting and those the play states draw. */
    public void loadCharacter()
    {
        golfScreen.loadResources();
        GolfScreen.iconSprite = new SpriteSheet();
        GolfScreen.iconSprite.load("icon", 48);
        golfScreen.powerMeterSprite.load("wind", 2);
    }

    public void render()
    {
        int key = GameScreen.lastKey;
        GameScreen.clearLastKey();
        int frame = GameScreen.frameCount;
        switch(GameScreen.playState)
        {
        case 200:
            int top = Math.min(0, 190 - distance / 10);
            if(key == -5)
            {
                Viewport.scrollX = Viewport.scrollY = arrowHighlight = arrowHidden = 0;
                screen.setPlayState(300);
            } else
            if(key >= -4 && key <= -1)
            {
                arrowHighlight = -key;
                highlightEnd = frame + 6;
                Viewport.scrollY = Math.min(0, Math.max(top, Viewport.scrollY + (key == -1 ? -16 : key == -2 ? 16 : 0)));
                Viewport.scrollX = Math.min(64, Math.max(-64, Viewport.scrollX + (key == -3 ? -16 : key == -4 ? 16 : 0)));
            } else
            if(frame > highlightEnd)
            {
                arrowHighlight = 0;
            }
            arrowHidden = Viewport.scrollY == top ? 1 : Viewport.scrollY == 0 ? 2 : Viewport.scrollX == -64 ? 3 : Viewport.scrollX == 64 ? 4 : 0;
            break;

        case 300:
            if(key == -1 && clubIndex > 0)
                clubIndex--;
            if(key == -2 && clubIndex < 12)
                clubIndex++;
            setClub();
            if(key == -5)
                screen.setPlayState(400);
            break;

        case 400:
            // A larger angle aims further left.
            if(key == -3)
                aimAngle++;
            if(key == -4)
                aimAngle--;
            if(key == -5)
            {
                gaugeState = gaugeValue = 0;
                screen.setPlayState(500);
            }
            break;

        case 500:
            // The left soft key (-6) makes this a power shot while the power is still open.
            if(key == -6 && gaugeState == 0 && !powerShot && shotCount > 1)
            {
                powerShot = true;
                shotCount--;
            }
            if(key >= -4 && key <= -1)
            {
                isDriver = key == -1;
                isWood = key == -2;
                swingUp = key == -3;
                isPutt = key == -4;
            }
            // The gauge rises to 120, then falls back past 0 to -16: the first fire keeps the
            // power, the second the accuracy. A gauge left alone takes 120, then -16.
            if(key == -5 && gaugeState == 0)
            {
                landX = gaugeValue;
                gaugeState = 1;
            } else
            if(key == -5 || gaugeValue == -16)
            {
                landY = gaugeValue;
                screen.setPlayState(600);
            } else
            if(gaugeState == 0 && gaugeValue == 120)
            {
                landX = 120;
                gaugeState = 1;
            } else
            {
                gaugeValue = gaugeState == 0 ? gaugeValue + 6 : Math.max(-16, gaugeValue - 6);
            }
            break;

        case 600:
            computeShot();
            // State 700 takes the part swing for a wedge below 80 power.
            gaugeValue = landX;
            GolfScreen.animFrame = 0;
            GolfScreen.animDelay = 1;
            GolfScreen.arcIndex = GolfScreen.slideOffset = meterValue = 0;
            screen.setPlayState(700);
            break;

        case 700:
            if(GolfScreen.arcIndex >= 50)
                flight(800);
            break;

        case 800:
            if(GolfScreen.arcIndex >= 40)
                flight(900);
            break;

        case 900:
            if(frame >= 8)
                flight(1000);
            break;

        case 1000:
            if(frame >= 10)
            {
                rollPhase = 0;
                flight(1100);
            }
            break;

        case 1100:
            // The three 10-frame phases of the roll read on from arc points 0, 50 and 100.
            if(frame / 10 != rollPhase && frame < 30)
            {
                rollPhase = frame / 10;
                GolfScreen.arcIndex = rollPhase * 50;
            }
            if(frame >= 36)
            {
                prevF = ballF;
                prevR = ballR;
                prevLie = lieType;
                ballF = newF;
                ballR = newR;
                lieType = newLie;
                nextShot();
                screen.setPlayState(2200);
            }
            break;

        case 2200:
            if(key == -5)
            {
                // Water and out of bounds: two penalty strokes, and the ball back where it was.
                if(lieType == 1 || lieType == 6)
                {
                    ballF = prevF;
                    ballR = prevR;
                    lieType = prevLie;
                    strokes += 2;
                    nextShot();
                }
                if(lieType == 0)
                {
                    clubIndex = distance > 200 ? 13 : distance > 100 ? 14 : 15;
                    setClub();
                    screen.setPlayState(1400);
                } else
                {
                    screen.setPlayState(300);
                }
            }
            break;
        }
        if(GameScreen.playState == 200 || GameScreen.playState == 300)
            golfScreen.viewport.clear();
        golfScreen.drawState();
    }

    private void flight(int state)
    {
        GolfScreen.arcIndex = 0;
        screen.setPlayState(state);
    }

    /** Measures from the ball to the pin and picks the club for the next shot. */
    private void nextShot()
    {
        int ahead = holeDistance * 10 - ballF;
        distance = (int)Math.sqrt((double)ahead * ahead + (double)ballR * ballR);
        targetAngle = aimAngle = angleTo(-ballR, ahead);
        // The shortest club that still reaches, the driver when none does; putters are for the green.
        clubIndex = 12;
        while(clubIndex > 0 && GameScreen.sceneManager.clubDistances[clubIndex] * 10 < distance)
            clubIndex--;
        setClub();
        isDriver = isWood = isPutt = swingUp = powerShot = false;
    }

    private static void setClub()
    {
        shotCode = clubIndex < 4 ? 8 : clubIndex < 13 ? 9 : 10;
        clubRange = clubIndex < 4 ? 0 : clubIndex < 11 ? 20 : 40;
        clubDistance = powerScale = GameScreen.sceneManager.clubDistances[clubIndex];
    }

    /** The angle (90 to 449, 270 straight ahead, larger to the left) nearest the given direction. */
    private static int angleTo(int right, int forward)
    {
        int best = 270;
        long bestDot = Long.MIN_VALUE;
        for(int a = 90; a < 450; a++)
        {
            long dot = (long)forward * MathUtil.cos(a - 270) - (long)right * MathUtil.cos(a);
            if(dot > bestDot)
            {
                bestDot = dot;
                best = a;
            }
        }
        return best;
    }

    /**
     * The shot from club, power, accuracy, contact, wind and lie: where it ends (newF, newR,
     * newLie), how far it goes (targetMeter) and the arc the flight states draw.
     */
    private void computeShot()
    {
        // Inside the band the shot is straight; past it a late press (below 0) hooks, an early one
        // slices, half a degree a gauge step.
        int band = clubIndex < 4 ? 4 : clubIndex < 11 ? 6 : 9;
        int miss = landY > band ? landY - band : landY < -band ? landY + band : 0;
        swingCenter = miss == 0;
        swingRight = miss > 0;
        swingLeft = miss < 0;
        int yards = clubDistance * landX / 120 * liePercent[lieType] / 100 * (powerShot ? 110 : 100) / 100 * (isDriver ? 105 : isWood ? 95 : 100) / 100;
        yards = MathUtil.computeDistance(yards, windStrength * landX / 120);
        int angle = aimAngle - miss / 2 + (swingUp ? 3 : isPutt ? -3 : 0);
        newF = ballF + yards * 10 * MathUtil.cos(angle - 270) / 1024;
        newR = ballR - yards * 10 * MathUtil.cos(angle) / 1024 + windCross * yards / 30;
        newLie = lieAt(newF, newR);
        targetMeter = yards * 10;
        swingRate = targetMeter / 18;
        distanceRem = landX * 100 / 120;
        strokes++;
        int height = (clubRange + 40) * landX / 120;
        int drift = (aimAngle - angle) * 3 + windCross;
        for(int i = 0; i < arcPoints.length; i++)
        {
            arcPoints[i].x = i + (i < 50 ? drift * i / 50 : drift);
            arcPoints[i].y = i < 50 ? -height * i * (50 - i) / 625 : 0;
        }
    }

    /** The lie at f, r (tenths of a yard): green within 15 yards of the pin, then the hole's data. */
    private int lieAt(int f, int r)
    {
        int[] d = courseData;
        int ahead = holeDistance * 10 - f;
        int a = f / 10;
        int side = Math.abs(r / 10);
        if((long)ahead * ahead + (long)r * r <= 150 * 150)
            return 0;
        if(side > d[hole + 6] || a > holeDistance + 40)
            return 6;
        if(a >= d[hole + 10] && a <= d[hole + 11])
            return 1;
        if(a >= d[hole + 7] && a <= d[hole + 8] && Math.abs(r / 10 - d[hole + 9]) <= 12)
            return 4;
        if(side <= d[hole + 5])
            return 2;
        return side <= d[hole + 5] + 6 ? 5 : 3;
    }
}
