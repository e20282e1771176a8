import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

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
 *
 * On the green the ball is drawn at the bottom of the slope grid and the cup straight ahead; the
 * grid is as deep as the putter's range. aimOffset is 90 for straight, less aims left; a putt of
 * gauge 117 rolls the putter's range. The slope across (course data) breaks the ball one tenth
 * every 16 tenths rolled, the slope along makes the roll 15% longer or shorter a step. A putt
 * drops when it passes the cup at most 2 tenths to the side and at most 30 tenths too long.
 *
 * The round runs from hole 1 to 18, in mode 1 also only the holes set up in 1000
 * (Config.holesOption 1 = out, 1 to 9; 2 = in, 10 to 18). A cup (mode 2) is CUP_ROUNDS such
 * rounds. Record 3 of "eGolf" holds the statistics, record 4 the unfinished round (see saveStats
 * and saveRound).
 */
public final class GameState
{
    private final GameScreen screen;
    private final GolfScreen golfScreen;
    /**
     * Indexed by lie type: the percent of the carry a shot keeps from that lie. The green and
     * water keep 100, fairway 98, rough 80, bunker 50, the fringe (5) 95 and out of bounds 100.
     */
    private static final int[] liePercent = {100, 100, 98, 80, 50, 95, 100};
    /**
     * The numbers per hole in /data/course.txt.
     */
    private static final int HOLE = 14;
    private int[] courseData;
    private int hole;
    private int windCross;
    /**
     * ball is where the ball lies now; prev is where it lay before the last shot, so a penalty can
     * put it back. new is where computeShot sends it, and it takes over when the roll ends.
     */
    private int ballF, ballR, prevF, prevR, prevLie, newF, newR, newLie;
    private int highlightEnd;
    private int rollPhase;
    private boolean holed;
    /**
     * gaugeStep is the putt gauge's step, plus or minus 3.
     */
    private int gaugeStep, putts, rollLength, rollLeft, missLeft, firstHole, lastHole;
    private int playedCourses;
    /** The points of par, birdie, eagle, albatross and hole in one (result types 0 to 4). */
    private static final int[] POINTS = {50, 200, 500, 1000, 2000};
    /** What the lies the lie screen (2200) draws a number for cost in points: 1, 4, 5 and 6. */
    private static final int[] LIE_POINTS = {0, 50, 0, 0, 20, 10, 50};
    /** The hole's points lost to its lies so far (0 or less). */
    private int liePoints;
    /** A cup (mode 2) is played over this many rounds of 18 holes. */
    private static final int CUP_ROUNDS = 4;
    /**
     * The golfer's control and spin as the golfer screen's bars show them, 1 to 6: control sets
     * how far a swing outside the straight band turns, spin how far a side contact curves.
     */
    private int controlBar, spinBar;
    /** A hole is given up (result type 7) when this many strokes over par are played. */
    private static final int PICK_UP = 5;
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
    public static int golfer;
    public static int clubDistance;
    public static int clubIndex;
    public static int clubRange;
    public static int courseIndex;
    public static Point cupPos;
    public static int fairwayCount;
    public static int roughCount;
    public static int bunkerCount;
    public static int waterCount;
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
    public static int roundPoints;
    public static int holeNumber;
    public static int holePar;
    public static int[] holePutts;
    public static int[] holeScores;
    public static String infoText;
    public static boolean spinUp;
    public static boolean spinRight;
    public static boolean spinDown;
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
    public static int windPower;
    public static int powerScale;
    public static boolean powerShot;
    public static int prevPlayState;
    public static int[][] primaryBonus;
    public static int progressLevel;
    public static int holeInOneCount;
    public static int albatrossCount;
    public static int eagleCount;
    public static int birdieCount;
    public static int parCount;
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
    public static int coursePar0;
    public static int coursePar1;
    public static int coursePar2;
    public static int coursePar3;
    public static int statValue;
    public static byte handicap;
    public static int strokes;
    public static int successCount;
    public static Point sunPos;
    public static boolean swingCenter;
    public static boolean swingLeft;
    public static int[] swingMeter;
    public static int swingRate;
    public static boolean swingRight;
    public static int[][] slopeGrid;
    public static boolean spinLeft;
    public static int targetAngle;
    public static int targetMeter;
    public static int totalScore;
    public static boolean useRandomPower;
    public static int roundRating;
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
        // Placeholders until loadCharacter sets the golfer's values.
        swingMeter = new int[] {150, 150, 150};
        // The points are made once; computeShot only rewrites their coordinates.
        for(int i = 0; i < arcPoints.length; i++)
            arcPoints[i] = new Point();
        ballPos = new Point();
        cupPos = new Point();
        sunPos = new Point();
        offsetPos = new Point();
    }

    public void loadCourse()
    {
        courseData = AnimationData.readNumbers("/data/course.txt");
        // The first 16 numbers are club distances: clubs 0 to 12, then putters 13 to 15.
        System.arraycopy(courseData, 0, GameScreen.sceneManager.clubDistances, 0, 16);
        // Four courses need 16 + 72 * 14 = 1024 numbers, giving 72 pars.
        Layout.pars = new int[(courseData.length - 16) / HOLE];
        for(int i = 0; i < Layout.pars.length; i++)
            Layout.pars[i] = courseData[16 + i * HOLE];
        try
        {
            DataInputStream in = readRecord(4);
            // An empty record 4 reads as mode 0, which means no saved round.
            savedMode = in.readInt();
            in = readRecord(3);
            pointsGained = in.readInt();
            pointsTotal = in.readInt();
            roundRating = in.readInt();
            longestDriveTenths = in.readInt();
            distanceTenthYards = in.readInt();
            successCount = in.readInt();
            attemptCount = in.readInt();
            // The best rounds are stored less 72, so an empty record reads as 72.
            roundScore1 = 72 + in.readInt();
            roundScore2 = 72 + in.readInt();
            roundScore3 = 72 + in.readInt();
            roundScore4 = 72 + in.readInt();
            playedCourses = in.readInt();
            holeInOneCount = in.readInt();
            albatrossCount = in.readInt();
            eagleCount = in.readInt();
            birdieCount = in.readInt();
            parCount = in.readInt();
            fairwayCount = in.readInt();
            roughCount = in.readInt();
            bunkerCount = in.readInt();
            waterCount = in.readInt();
            bestScore = in.readInt();
        }
        catch(Exception exception) { }
    }

    /** An empty record reads as zeros. */
    private static DataInputStream readRecord(int id) throws Exception
    {
        // Unlike Config.readRecord this creates the store. 88 bytes are the 22 ints of record 3,
        // so a first run reads zeros.
        RecordStore rs = RecordStore.openRecordStore("eGolf", true);
        byte[] b = rs.getRecord(id);
        rs.closeRecordStore();
        return new DataInputStream(new ByteArrayInputStream(b == null ? new byte[88] : b));
    }

    /**
     * Record 3 holds 22 ints: pointsGained, pointsTotal, roundRating, longestDriveTenths,
     * distanceTenthYards (longest holed putt), successCount, attemptCount, roundScore1 to 4 less 72
     * (the best full round against par), the courses with a full round played (bits 0 to 3),
     * holeInOneCount, albatrossCount, eagleCount, birdieCount, parCount, fairwayCount, roughCount,
     * bunkerCount, waterCount and bestScore.
     */
    private void saveStats()
    {
        // This order must match the reads in loadCourse.
        int[] v = {pointsGained, pointsTotal, roundRating, longestDriveTenths, distanceTenthYards, successCount, attemptCount, roundScore1 - 72, roundScore2 - 72, roundScore3 - 72, roundScore4 - 72, playedCourses, holeInOneCount, albatrossCount, eagleCount, birdieCount, parCount, fairwayCount, roughCount, bunkerCount, waterCount, bestScore};
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            write(out, v);
            Config.writeRecord(3, bytes.toByteArray());
        }
        catch(Exception exception) { }
    }

    /**
     * Prepares the hole holeNumber. Called from the menus (play state 100) or for hole 1 it starts
     * a new round: empty scorecard, three power shots, no saved round, and in round 1 a new field.
     */
    public void prepareHole()
    {
        // Play state 100 means the call comes from the menus.
        if(holeNumber == 1 || GameScreen.playState == 100)
        {
            // Only mode 1 plays half rounds: holesOption 1 gives holes 1 to 9, option 2 gives
            // holes 10 to 18.
            firstHole = Config.options[1] == 1 && Config.holesOption == 2 ? 10 : 1;
            lastHole = Config.options[1] == 1 && Config.holesOption == 1 ? 9 : 18;
            holeNumber = firstHole;
            holeScores = new int[18];
            holePutts = new int[18];
            holeDiffs = new int[18];
            scoreToPar = 0;
            // Three power shots a round; the power bar shows shotCount - 1.
            shotCount = 4;
            golfer = TournamentData.scores[8][0] = Config.characterSetting;
            // A cup's later rounds keep its field, its totals and its points.
            if(roundNumber > 1)
                TournamentData.nextRound();
            else
            {
                roundPoints = 0;
                TournamentData.start(skillLevel);
            }
            // Starting a new round drops any earlier saved one.
            clearRound();
        }
        setHole();
    }

    /** The hole holeNumber with the ball on the tee. */
    private void setHole()
    {
        // Example: course 1, hole 3 starts at 16 + (18 + 2) * 14 = 296.
        hole = 16 + (courseIndex * 18 + holeNumber - 1) * HOLE;
        int[] d = courseData;
        holePar = d[hole];
        holeDistance = d[hole + 1];
        windPower = d[hole + 2];
        // Free play takes the wind chosen in its set-up: none, half the course's, the course's,
        // or any strength.
        if(Config.options[1] == 1)
            windPower = Config.windOption == 0 ? 0 : Config.windOption == 1 ? windPower / 2 : Config.windOption == 2 ? windPower : MathUtil.randomInt(15);
        // The division by 1024 treats MathUtil.cos as scaled to 1024. Direction 0 puts all the
        // power along the line; direction 90 puts it all across, to the right.
        windStrength = windPower * MathUtil.cos(d[hole + 3]) / 1024;
        windCross = windPower * MathUtil.cos(d[hole + 3] - 90) / 1024;
        slopeGrid = new int[8][8];
        for(int i = 0; i < 8; i++)
            for(int j = 0; j < 8; j++)
                slopeGrid[i][j] = 10 + d[hole + 12] * i + d[hole + 13] * j;
        // One row per 16 yards plus two: a 400-yard hole has 27 rows. The values cycle 0 to 3,
        // shifted by the hole number.
        Layout.heights = new int[holeDistance / 16 + 2];
        for(int row = 0; row < Layout.heights.length; row++)
            Layout.heights[row] = (row + holeNumber) % 4;
        ballF = ballR = 0;
        // The ball starts each hole on the tee with the fairway lie.
        lieType = 2;
        strokes = putts = liePoints = 0;
        nextShot();
    }

    /** Loads the sheets of Config.characterSetting and those the play states draw. */
    public void loadCharacter()
    {
        golfScreen.loadResources();
        GolfScreen.iconSprite = new SpriteSheet();
        GolfScreen.iconSprite.load("icon", 48);
        golfScreen.powerMeterSprite.load("wind", 2);
        String name = Config.characterSetting == 0 ? "aya" : Config.characterSetting == 1 ? "kazuma" : "prin";
        SpriteSheet head = new SpriteSheet();
        SpriteSheet arm = new SpriteSheet();
        head.load("character/" + name + "_head", 4);
        arm.load("character/" + name + "_arm", 2);
        // All three golfers' head and arm fields share the chosen golfer's sheets.
        golfScreen.ayaHead = golfScreen.kazumaHead = GolfScreen.prinHead = head;
        golfScreen.ayaArm = golfScreen.kazumaArm = GolfScreen.prinArm = arm;
        GolfScreen.needsNameSprite = true;
        // The golfer's stats with the chosen club and ball: control, spin and accuracy for the
        // swing, and the fifth value, raised by power, is the driver's carry; the other clubs
        // (not the putters) carry in proportion.
        int[] stats = new int[5];
        int[] grades = new int[4];
        ScreenManager.golferStats(Config.characterSetting, Config.chosenClub, Config.chosenBall, stats, grades);
        swingMeter = new int[] {stats[1], stats[2], stats[3]};
        // Grades 0 to 4 give bars 5 down to 1, and grade 5 gives bar 6.
        controlBar = grades[1] == 5 ? 6 : 5 - grades[1];
        spinBar = grades[2] == 5 ? 6 : 5 - grades[2];
        // Scaled from courseData and not from clubDistances, so loading again does not compound.
        // With a driver of 250 and stats[4] of 275, a 150-yard club becomes 165. Putters 13 to 15
        // keep the course values.
        for(int i = 0; i < 13; i++)
            GameScreen.sceneManager.clubDistances[i] = courseData[i] * stats[4] / courseData[0];
    }

    /** The mode (Config.options[1]) of the unfinished round saved in record 4; 0 when none. */
    public static int savedMode;

    /**
     * Saves the unfinished round in record 4, so the mode's question (900) can resume it: 21 ints
     * (the mode, courseIndex, holeNumber, roundNumber, the first and last hole, the golfer,
     * skillLevel, selectedCup, then strokes, putts, the ball forward and right, lieType,
     * shotCount, scoreToPar, roundPoints, the wind option, the club, the ball and liePoints),
     * holeScores, holePutts and holeDiffs (18 each), the field's nine rows of 6 each
     * followed by their ranking index, and scoreCard.totals.
     */
    public void saveRound()
    {
        savedMode = Config.options[1];
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // These 21 values must stay in the order of the v indices in resumeRound.
            write(out, new int[] {savedMode, courseIndex, holeNumber, roundNumber, firstHole, lastHole, Config.characterSetting, skillLevel, Config.selectedCup, strokes, putts, ballF, ballR, lieType, shotCount, scoreToPar, roundPoints, Config.windOption, Config.chosenClub, Config.chosenBall, liePoints});
            write(out, holeScores);
            write(out, holePutts);
            write(out, holeDiffs);
            for(int i = 0; i < 9; i++)
            {
                write(out, TournamentData.scores[i]);
                out.writeInt(TournamentData.ranking[i].index);
            }
            write(out, scoreCard.totals);
            Config.writeRecord(4, bytes.toByteArray());
        }
        catch(Exception exception) { }
    }

    /**
     * Restores the saved round at the start of the shot it was left at: the hole overview on the
     * tee, the putt on the green, the club choice elsewhere, the scorecard after the last hole.
     */
    public void resumeRound()
    {
        try
        {
            DataInputStream in = readRecord(4);
            int[] v = read(in, new int[21]);
            Config.options[1] = v[0];
            courseIndex = v[1];
            roundNumber = v[3];
            firstHole = v[4];
            lastHole = v[5];
            Config.characterSetting = golfer = v[6];
            skillLevel = v[7];
            Config.selectedCup = v[8];
            // A round saved from the scorecard after its last hole has holeNumber = lastHole + 1.
            // It is clamped so setHole reads a real hole, and restored below.
            holeNumber = Math.min(v[2], lastHole);
            Config.windOption = v[17];
            Config.chosenClub = v[18];
            Config.chosenBall = v[19];
            // loadCharacter must come before setHole, because setHole's club choice reads the
            // scaled distances.
            loadCharacter();
            setHole();
            // setHole zeroes the strokes, putts, lie points and ball, so the saved values are put
            // back only after it.
            liePoints = v[20];
            holeNumber = v[2];
            strokes = v[9];
            putts = v[10];
            ballF = v[11];
            ballR = v[12];
            lieType = v[13];
            shotCount = v[14];
            scoreToPar = v[15];
            roundPoints = v[16];
            holeScores = read(in, new int[18]);
            holePutts = read(in, new int[18]);
            holeDiffs = read(in, new int[18]);
            for(int i = 0; i < 9; i++)
            {
                read(in, TournamentData.scores[i]);
                TournamentData.ranking[i].index = in.readInt();
            }
            read(in, scoreCard.totals);
        }
        catch(Exception exception) { }
        // Measures from the restored ball to get the distance, aim and club.
        nextShot();
        GameScreen.setScreenState(200);
        if(holeNumber > lastHole)
            screen.setPlayState(2300);
        else
        if(lieType == 0)
            putt();
        else
            screen.setPlayState(strokes == 0 ? 200 : 300);
    }

    /** Empties record 4: no unfinished round. */
    private static void clearRound()
    {
        savedMode = 0;
        try
        {
            Config.writeRecord(4, new byte[0]);
        }
        catch(Exception exception) { }
    }

    private static void write(DataOutputStream out, int[] v) throws Exception
    {
        for(int i = 0; i < v.length; i++)
            out.writeInt(v[i]);
    }

    private static int[] read(DataInputStream in, int[] v) throws Exception
    {
        for(int i = 0; i < v.length; i++)
            v[i] = in.readInt();
        return v;
    }

    public void render()
    {
        int key = GameScreen.lastKey;
        GameScreen.clearLastKey();
        // The frame count starts over whenever a state is set, so the frame tests below count from
        // entering the state.
        int frame = GameScreen.frameCount;
        // The right soft key opens the pause menu in the states hiding the MIDlet pauses; the key
        // is used up so the menu does not read it too.
        if(key == -8 && pausable(GameScreen.playState))
        {
            menuCursor = 0;
            prevPlayState = GameScreen.playState;
            screen.setPlayState(2400);
            key = 0;
        }
        switch(GameScreen.playState)
        {
        case 200:
            // How far up the overview scrolls to reach the pin: 4000 tenths give 190 - 400 = -210.
            // A short hole gives 0, so it does not scroll.
            int top = Math.min(0, 190 - distance / 10);
            if(key == -5)
            {
                Viewport.scrollX = Viewport.scrollY = arrowHighlight = arrowHidden = 0;
                screen.setPlayState(300);
            } else
            if(key >= -4 && key <= -1)
            {
                // Arrows 1 to 4 are up, down, left and right; the pressed one stays lit for 6
                // frames.
                arrowHighlight = -key;
                highlightEnd = frame + 6;
                Viewport.scrollY = Math.min(0, Math.max(top, Viewport.scrollY + (key == -1 ? -16 : key == -2 ? 16 : 0)));
                Viewport.scrollX = Math.min(64, Math.max(-64, Viewport.scrollX + (key == -3 ? -16 : key == -4 ? 16 : 0)));
            } else
            if(frame > highlightEnd)
            {
                arrowHighlight = 0;
            }
            // Only one arrow is hidden, the first limit reached in this order. On a hole with top
            // 0 the up arrow wins.
            arrowHidden = Viewport.scrollY == top ? 1 : Viewport.scrollY == 0 ? 2 : Viewport.scrollX == -64 ? 3 : Viewport.scrollX == 64 ? 4 : 0;
            break;

        case 300:
            if(key == -1 && clubIndex > 0)
                clubIndex--;
            // Only clubs 0 to 12 can be chosen off the green.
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
                // shotCount starts at 4 and must stay above 1, which allows three power shots.
                shotCount--;
            }
            if(key >= -4 && key <= -1)
            {
                // Only one spin direction is kept; the last arrow pressed wins.
                spinUp = key == -1;
                spinDown = key == -2;
                spinLeft = key == -3;
                spinRight = key == -4;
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
                // The power rises 6 a frame, reaching 120 in 20 frames. The fall runs 114, 108 …
                // 0, -6, -12, and then stops at -16, the clamped value that ends the swing.
                gaugeValue = gaugeState == 0 ? gaugeValue + 6 : Math.max(-16, gaugeValue - 6);
            }
            break;

        case 600:
            // The shot is worked out once, in the single frame this state lasts.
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
                // The old spot is kept before the new one takes over, so a penalty can restore it.
                prevF = ballF;
                prevR = ballR;
                prevLie = lieType;
                ballF = newF;
                ballR = newR;
                lieType = newLie;
                nextShot();
                // This must run after lieType is updated, since it charges the new lie.
                costOfLie();
                // Statistics: the tee shot of a par 4 or 5 (fairway hit, longest drive) and the
                // lie every shot finds.
                if(strokes == 1 && holePar > 3)
                {
                    attemptCount++;
                    successCount += lieType == 2 || lieType == 5 ? 1 : 0;
                    longestDriveTenths = Math.max(longestDriveTenths, GameScreen.yardsToMeters(targetMeter));
                }
                fairwayCount += lieType == 2 || lieType == 5 ? 1 : 0;
                roughCount += lieType == 3 ? 1 : 0;
                bunkerCount += lieType == 4 ? 1 : 0;
                waterCount += lieType == 1 ? 1 : 0;
                // Within 8 tenths of the pin the ball rolls into the cup.
                screen.setPlayState(distance <= 8 ? 2900 : 2200);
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
                // After a penalty the lie is the old one, so the green leads to the putt and
                // anywhere else to the club choice.
                goOn(300);
            }
            break;

        case 1400:
            // The aim runs from 30 to 150 in steps of 2, with 90 straight.
            if(key == -3 && aimOffset > 30)
                aimOffset -= 2;
            if(key == -4 && aimOffset < 150)
                aimOffset += 2;
            // Up takes the longer putter range, down the shorter.
            if(key == -1 && clubIndex > 13)
                clubIndex--;
            if(key == -2 && clubIndex < 15)
                clubIndex++;
            setClub();
            if(key == -5)
            {
                // The step must divide 120, or the gauge would miss 0 and 120 and never turn back.
                // Up and back takes 80 frames.
                gaugeStep = 3;
                screen.setPlayState(1500);
            }
            break;

        case 1500:
            // The gauge runs up to 120 and back to 0 until fire strikes the putt.
            if(key == -5)
            {
                strikePutt();
                screen.setPlayState(1600);
            } else
            {
                gaugeValue += gaugeStep;
                if(gaugeValue == 0 || gaugeValue == 120)
                    gaugeStep = -gaugeStep;
            }
            break;

        case 1600:
            // The ball runs up the grid from frame 9 to 17; near the cup the close-up follows.
            if(frame >= 9)
            {
                // t runs from 0 to 8 over frames 9 to 17.
                int t = Math.min(frame - 9, 8);
                // A holed putt runs to the cup instead of its full roll.
                ballPos.x = 118 - grid(holed ? missLeft : rollLeft) * t / 8;
                ballPos.y = 229 - grid(holed ? distance : rollLength) * t / 8;
            }
            if(frame >= 18)
            {
                sunPos.x = missLeft;
                // The close-up runs only when the roll gets within 56 tenths of the cup and passes
                // within 40 tenths to the side.
                screen.setPlayState(rollLength > distance - 56 && Math.abs(missLeft) <= 40 ? 1700 : 2100);
            }
            break;

        case 1700:
            // The last 6 yards before the cup, a pixel a tenth: the ball comes up 4 a frame and
            // bends with the slope; the cup is 60 up.
            int end = holed ? 60 : Math.min(90, 60 + rollLength - distance);
            offsetPos.y = Math.min(end, frame * 4 + 4);
            // The break grows with the slope across from the cup line: it is zero at the cup (y
            // 60).
            offsetPos.x = courseData[hole + 12] * (offsetPos.y - 60) / 10;
            if(holed && offsetPos.y == end)
            {
                distanceTenthYards = Math.max(distanceTenthYards, distance);
                screen.setPlayState(1900);
            } else
            if(frame * 4 >= end + 40)
            {
                screen.setPlayState(1800);
            }
            break;

        case 1800:
        case 2100:
            if(frame >= (GameScreen.playState == 1800 ? 20 : 14))
                afterMiss();
            break;

        case 1900:
            if(frame >= 20)
                finishHole(false);
            break;

        case 2900:
            if(frame >= 40)
                finishHole(false);
            break;

        case 2000:
            if(key == -5)
            {
                // holeNumber has already moved past the hole played, so playing 9 gives page (10 -
                // 2) / 9 = 0 and playing 10 gives page 1.
                scorePage = (holeNumber - 2) / 9;
                screen.setPlayState(2300);
            }
            break;

        case 2300:
            if(key == -1)
                scorePage = 0;
            if(key == -2)
                scorePage = 1;
            if(key == -5 && holeNumber > lastHole && (Config.options[1] != 2 || roundNumber >= CUP_ROUNDS))
            {
                endRound();
            } else
            if(key == -5)
            {
                // After its last hole a cup goes on to the first hole of its next round.
                if(holeNumber > lastHole)
                {
                    roundNumber++;
                    // Hole 1 makes prepareHole begin a new round, and a roundNumber above 1 keeps
                    // the cup's field.
                    holeNumber = 1;
                }
                prepareHole();
                screen.setPlayState(200);
            }
            break;

        case 2500:
            if(key == -5)
            {
                toMenus();
            }
            break;

        case 2400:
            // The pause menu has five entries and wraps.
            if(key == -1)
                menuCursor = (menuCursor + 4) % 5;
            if(key == -2)
                menuCursor = (menuCursor + 1) % 5;
            // Resume (or back) sets the paused state again: what it needs is kept in the fields
            // above, and only its frame count starts over.
            if(key == -8 || key == -5 && menuCursor == 0)
                screen.setPlayState(prevPlayState);
            else
            if(key == -5 && menuCursor < 4)
                // Options 2600, help 2700, tips 2800.
                screen.setPlayState(2500 + menuCursor * 100);
            else
            if(key == -5)
            {
                // Entry 4 saves the round and returns to the menus.
                saveRound();
                toMenus();
            }
            break;

        case 2600:
            Config.changeOption(key);
            if(key == -8)
                screen.setPlayState(2400);
            break;

        case 2700:
        case 2800:
            Config.turnPage(key);
            if(key == -8)
                screen.setPlayState(2400);
            break;
        }
        if(GameScreen.playState == 200 || GameScreen.playState == 300 || GameScreen.playState == 2300 || GameScreen.playState == 2900)
            golfScreen.viewport.clear();
        golfScreen.drawState();
    }

    /** The play states that the right soft key pauses, those GameScreen.onHide pauses. */
    static boolean pausable(int s)
    {
        return s == 300 || s == 400 || s == 500 || s == 1400 || s == 1500 || s == 2300;
    }

    /** On the green: the putter that reaches, aimed at the cup, the ball at the foot of the grid. */
    private void putt()
    {
        // The putter is chosen by distance: over 200 tenths takes 13, over 100 takes 14, and
        // otherwise 15.
        clubIndex = distance > 200 ? 13 : distance > 100 ? 14 : 15;
        setClub();
        aimOffset = 90;
        gaugeState = gaugeValue = 0;
        Viewport.scrollX = Viewport.scrollY = 0;
        // The foot of the slope grid.
        ballPos.x = 118;
        ballPos.y = 229;
        // Left set, the flag would make GameScreen start the hole over on this entry.
        screen.resultPending = false;
        screen.setPlayState(1400);
    }

    /** Tenths of a yard on the green as pixels of the slope grid, as deep as the putter's range. */
    private int grid(int tenths)
    {
        // The grid is 118, 104 or 74 pixels deep for putters 13, 14 or 15. With putter 13 and a
        // 20-yard range, 100 tenths gives 100 * 118 / 200 = 59 pixels.
        return tenths * (clubIndex == 13 ? 118 : clubIndex == 14 ? 104 : 74) / (clubDistance * 10);
    }

    /** The putt: how far it rolls, how far left it stops and how far left it passes the cup. */
    private void strikePutt()
    {
        int range = clubDistance * 10;
        // The break in tenths per 16 tenths rolled across the full range. Aiming 2 off straight
        // adds 32, which is 2 tenths left over the full range. A slope of 1 over a 160-tenth roll
        // breaks 10 tenths.
        int bend = (90 - aimOffset) * 16 + courseData[hole + 12] * range;
        // With a range of 200, gauge 117 and slope along -1, the roll is 200 * 85 / 100 = 170.
        rollLength = range * gaugeValue / 117 * (100 + 15 * courseData[hole + 13]) / 100;
        rollLeft = rollLength * bend / (16 * range);
        // The same break measured at the cup's distance instead of the roll's.
        missLeft = distance * bend / (16 * range);
        holed = Math.abs(missLeft) <= 2 && rollLength >= distance && rollLength <= distance + 30;
        gaugeState = 1;
        strokes++;
        putts++;
        cupPos.x = 116;
        cupPos.y = 229 - grid(distance);
    }

    /**
     * The missed putt's ball where it stopped: then the next putt, the hole given up, or off the
     * green the lie screen (a penalty there puts the ball back on the green).
     */
    private void afterMiss()
    {
        prevF = ballF;
        prevR = ballR;
        prevLie = lieType;
        int ahead = holeDistance * 10 - ballF;
        // The roll is turned from the green's frame (toward the cup, to the left) into the
        // course's frame (forward, to the right) with the direction ahead / distance and prevR /
        // distance.
        ballF += (rollLength * ahead - rollLeft * prevR) / distance;
        ballR -= (rollLength * prevR + rollLeft * ahead) / distance;
        // A long miss can leave the green, and then the lie screen follows.
        lieType = lieAt(ballF, ballR);
        nextShot();
        costOfLie();
        goOn(2200);
    }

    /** The lie the ball found: statValue is what it costs, and the hole's points lose that. */
    private void costOfLie()
    {
        // The costs are 0 or negative, so liePoints only falls.
        statValue = -LIE_POINTS[lieType];
        liePoints += statValue;
    }

    /** After a shot: the hole is given up at par + PICK_UP, putting follows on the green, else offGreen. */
    private void goOn(int offGreen)
    {
        // The hole is given up at par + PICK_UP strokes: a par 4 at 9.
        if(strokes >= holePar + PICK_UP)
            finishHole(true);
        else
        if(lieType == 0)
            putt();
        else
            screen.setPlayState(offGreen);
    }

    /**
     * The hole's result (types as state 2000 shows them: 0 par, 1 birdie, 2 eagle, 3 albatross,
     * 4 hole in one, 5 bogey, 6 two or three over, 7 given up, 8 four or more over), its points
     * (less what its lies cost), the scorecard, the records and the field. The ball goes to the next tee, so a round saved
     * from the scorecard resumes there.
     */
    private void finishHole(boolean givenUp)
    {
        int h = holeNumber - 1;
        parDiff = strokes - holePar;
        // An ace is tested first, so one on a par 4 counts as type 4. A par 5 in 2 gives 3, a par
        // 4 in 6 gives 6, and a par 4 in 8 gives 8.
        resultType = givenUp ? 7 : strokes == 1 ? 4 : parDiff < -2 ? 3 : parDiff < 0 ? -parDiff : parDiff == 0 ? 0 : parDiff == 1 ? 5 : parDiff < 4 ? 6 : 8;
        // Only types 0 to 4 earn points, but the lie costs count for every result.
        statValue = (resultType < 5 ? POINTS[resultType] : 0) + liePoints;
        roundPoints += statValue;
        holeScores[h] = strokes;
        holePutts[h] = putts;
        holeDiffs[h] = parDiff;
        scoreToPar += parDiff;
        holeInOneCount += resultType == 4 ? 1 : 0;
        albatrossCount += resultType == 3 ? 1 : 0;
        eagleCount += resultType == 2 ? 1 : 0;
        birdieCount += resultType == 1 ? 1 : 0;
        parCount += resultType == 0 ? 1 : 0;
        TournamentData.playHole(holePar, parDiff);
        holeNumber++;
        // The ball is set on the next tee here, so a round saved from the scorecard resumes there.
        strokes = putts = ballF = ballR = 0;
        lieType = 2;
        screen.setPlayState(2000);
    }

    /**
     * The round's end: the points (the holes' points, in the cup mode also the prize: all of it
     * for first place, a half for second, a third for third), the handicap (9 less the score
     * against par over 18 holes), the records, one progress level when the round is at most
     * 14 - 2 * progressLevel over par over 18 holes or wins the cup, and the class (difficulty)
     * that level gives.
     */
    private void endRound()
    {
        int holes = lastHole - firstHole + 1;
        // Scaled to 18 holes: 5 over on 9 holes counts as 10.
        int toPar = scoreToPar * 18 / holes;
        int place = TournamentData.scores[8][4];
        // Example: a cup prize of 3000 pays 1500 for second place.
        totalScore = roundPoints + (Config.options[1] == 2 && place <= 3 ? Config.CUP_PRIZES[Config.selectedCup] / place : 0);
        Config.score += totalScore;
        pointsGained = totalScore;
        pointsTotal += totalScore;
        // At 3 under, the handicap is 12.
        handicap = (byte)(9 - toPar);
        // Under par rates 4, 0 to 4 over rates 3, 5 to 11 over rates 2, 12 to 19 over rates 1, and
        // worse rates 0.
        roundRating = toPar < 0 ? 4 : toPar < 5 ? 3 : toPar < 12 ? 2 : toPar < 20 ? 1 : 0;
        if(holes == 18)
        {
            int total = 0;
            for(int i = 0; i < 18; i++)
                total += holeScores[i];
            if(bestScore == 0 || total < bestScore)
                bestScore = total;
            int[] best = {roundScore1, roundScore2, roundScore3, roundScore4};
            // A course's first full round always sets its best. Each course has one bit in
            // playedCourses.
            if((playedCourses & 1 << courseIndex) == 0 || 72 + scoreToPar < best[courseIndex])
                best[courseIndex] = 72 + scoreToPar;
            playedCourses |= 1 << courseIndex;
            roundScore1 = best[0];
            roundScore2 = best[1];
            roundScore3 = best[2];
            roundScore4 = best[3];
        }
        // The bar tightens each level: level 0 allows 14 over, level 3 allows 8, level 7 allows 0,
        // and level 8 needs 2 under.
        if(toPar <= 14 - 2 * progressLevel || Config.options[1] == 2 && place == 1)
            progressLevel++;
        difficulty = Math.min(progressLevel, 7);
        Config.saveProgress();
        saveStats();
        // Cleared only after the results are saved, so a quit round cannot be resumed after it was
        // scored.
        clearRound();
        screen.setPlayState(2500);
    }

    private void toMenus()
    {
        screen.setPlayState(100);
        GameScreen.setScreenState(100);
        screen.setMenuState(100);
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
        // Squared in double so long holes cannot overflow an int. The distance is truncated to
        // whole tenths.
        distance = (int)Math.sqrt((double)ahead * ahead + (double)ballR * ballR);
        targetAngle = aimAngle = angleTo(-ballR, ahead);
        // The shortest club that still reaches, the driver when none does; putters are for the green.
        clubIndex = 12;
        // clubDistances is in yards and distance in tenths, hence the factor of 10.
        while(clubIndex > 0 && GameScreen.sceneManager.clubDistances[clubIndex] * 10 < distance)
            clubIndex--;
        setClub();
        spinUp = spinDown = spinRight = spinLeft = powerShot = false;
    }

    private static void setClub()
    {
        // Three club groups, 0 to 3, 4 to 10 or 12, and the rest; clubRange adds height to the
        // arc.
        shotCode = clubIndex < 4 ? 8 : clubIndex < 13 ? 9 : 10;
        clubRange = clubIndex < 4 ? 0 : clubIndex < 11 ? 20 : 40;
        clubDistance = powerScale = GameScreen.sceneManager.clubDistances[clubIndex];
    }

    /** The angle (90 to 449, 270 straight ahead, larger to the left) nearest the given direction. */
    private static int angleTo(int right, int forward)
    {
        // Tries every whole degree and keeps the one whose direction has the largest dot product
        // with the target.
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
        // Inside the straight band the gauge draws (GolfScreen, by club group and swingMeter[2]:
        // none below 125) the shot is straight; past it a late press (below 0) hooks, an early one
        // slices, half a degree a gauge step at control bar 3, less with more control.
        int group = clubIndex < 4 ? 0 : clubIndex < 11 ? 1 : 2;
        // Example: club group 1 and swingMeter[2] of 200 give a band of -7 to 4, so landY 10
        // misses by 6.
        int low = swingMeter[2] < 125 ? 0 : -4 - 3 * group;
        int high = swingMeter[2] < 125 ? 0 : swingMeter[2] > 225 ? 4 + 3 * group : 1 + 3 * group;
        int miss = landY > high ? landY - high : landY < low ? landY - low : 0;
        swingCenter = miss == 0;
        swingRight = miss > 0;
        swingLeft = miss < 0;
        // Integer division at each step: club 200 at power 90 gives 150; rough makes it 120 and a
        // power shot 132.
        int yards = clubDistance * landX / 120 * liePercent[lieType] / 100 * (powerShot ? 110 : 100) / 100 * (spinUp ? 105 : spinDown ? 95 : 100) / 100;
        yards = MathUtil.computeDistance(yards, windStrength * landX / 120);
        // At control bar 3 a miss turns by 4/8 of a degree per gauge step. Spin adds or takes away
        // spinBar degrees.
        int angle = aimAngle - miss * (7 - controlBar) / 8 + (spinLeft ? spinBar : spinRight ? -spinBar : 0);
        newF = ballF + yards * 10 * MathUtil.cos(angle - 270) / 1024;
        // The cross wind pushes the ball windCross tenths for every 30 yards of the shot.
        newR = ballR - yards * 10 * MathUtil.cos(angle) / 1024 + windCross * yards / 30;
        newLie = lieAt(newF, newR);
        targetMeter = yards * 10;
        swingRate = targetMeter / 18;
        distanceRem = landX * 100 / 120;
        strokes++;
        // The arc peaks at i = 25, where i * (50 - i) / 625 = 1, so its highest point is exactly
        // height.
        int height = (clubRange + 40) * landX / 120;
        int drift = (aimAngle - angle) * 3 + windCross;
        for(int i = 0; i < arcPoints.length; i++)
        {
            // The side drift builds over the 50 flight points and then stays for the roll.
            arcPoints[i].x = i + (i < 50 ? drift * i / 50 : drift);
            arcPoints[i].y = i < 50 ? -height * i * (50 - i) / 625 : 0;
        }
    }

    /** The lie at f, r (tenths of a yard): green within 15 yards of the pin, then the hole's data. */
    private int lieAt(int f, int r)
    {
        int[] d = courseData;
        int ahead = holeDistance * 10 - f;
        int fromTee = f / 10;
        int side = Math.abs(r / 10);
        // 150 tenths is 15 yards. The squares are taken in long to avoid overflow.
        if((long)ahead * ahead + (long)r * r <= 150 * 150)
            return 0;
        // The order sets precedence: green, out of bounds, water, bunker, fairway, fringe, then
        // rough.
        if(side > d[hole + 6] || fromTee > holeDistance + 40)
            return 6;
        if(fromTee >= d[hole + 10] && fromTee <= d[hole + 11])
            return 1;
        // A bunker spans 12 yards either side of its centre.
        if(fromTee >= d[hole + 7] && fromTee <= d[hole + 8] && Math.abs(r / 10 - d[hole + 9]) <= 12)
            return 4;
        if(side <= d[hole + 5])
            return 2;
        return side <= d[hole + 5] + 6 ? 5 : 3;
    }
}
