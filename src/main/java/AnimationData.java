import java.io.InputStream;

/**
 * The frames of a character's swing: per frame a hold time and, per body part, a sheet frame (-1
 * for none) and a position. The main set is the full swing, the alt set the part swing.
 *
 * A /data/ani/*_ani.dat file is plain text: the frame count, then per frame the hold time
 * followed by "frame x y" for body, arm, leg, head, hand, club and shaft, in that order (22
 * numbers a frame). Body frames are cells of the body strip (sheet frame 0); the others are sheet
 * frames. Positions are screen pixels before Viewport.scrollY is subtracted. '#' starts a comment.
 */
public final class AnimationData
{
    public int[] frameTimes, altFrameTimes;
    public short[] bodyFrame, armFrame, legFrame, headFrame, handFrame, clubFrame, shaftFrame;
    public Point[] bodyPos, armPos, footPos, headPos, handPos, clubPos, shaftPos;
    public short[] altBodyFrame, altArmFrame, altLegFrame, altHeadFrame, altHandFrame, altClubFrame, altShaftFrame;
    public Point[] altBodyPos, altArmPos, altFootPos, altHeadPos, altHandPos, altClubPos, altShaftPos;

    public void loadHitAnimation(String path)
    {
        load(path, false);
    }

    public void loadMidAnimation(String path)
    {
        load(path, true);
    }

    /**
     * v[0] is the frame count, and each frame takes 22 numbers: its hold time, then seven triples
     * of sheet frame, x and y. Two frames therefore need 1 + 44 = 45 numbers.
     */
    private void load(String path, boolean alt)
    {
        int[] v = readNumbers(path);
        int n = v[0];
        int[] times = new int[n];
        short[][] frame = new short[7][n];
        Point[][] pos = new Point[7][n];
        // k walks through v from index 1, so frame i starts at 1 + 22 * i.
        for(int i = 0, k = 1; i < n; i++)
        {
            times[i] = v[k++];
            for(int part = 0; part < 7; part++)
            {
                // A value of -1 survives the cast and still means no sheet frame.
                frame[part][i] = (short)v[k++];
                pos[part][i] = new Point();
                pos[part][i].x = v[k++];
                pos[part][i].y = v[k++];
            }
        }
        // Both sets have the same length; GolfScreen keeps one count for both.
        GolfScreen.animCount = n;
        if(alt)
        {
            altFrameTimes = times;
            altBodyFrame = frame[0]; altArmFrame = frame[1]; altLegFrame = frame[2]; altHeadFrame = frame[3];
            altHandFrame = frame[4]; altClubFrame = frame[5]; altShaftFrame = frame[6];
            altBodyPos = pos[0]; altArmPos = pos[1]; altFootPos = pos[2]; altHeadPos = pos[3];
            altHandPos = pos[4]; altClubPos = pos[5]; altShaftPos = pos[6];
        } else
        {
            frameTimes = times;
            bodyFrame = frame[0]; armFrame = frame[1]; legFrame = frame[2]; headFrame = frame[3];
            handFrame = frame[4]; clubFrame = frame[5]; shaftFrame = frame[6];
            bodyPos = pos[0]; armPos = pos[1]; footPos = pos[2]; headPos = pos[3];
            handPos = pos[4]; clubPos = pos[5]; shaftPos = pos[6];
        }
    }

    /**
     * The whole numbers of a plain text resource, in order. Anything else separates them, and '#'
     * starts a comment that runs to the end of the line.
     */
    static int[] readNumbers(String path)
    {
        // Starts with room for 256 numbers and doubles whenever it is full.
        int[] v = new int[256];
        int n = 0;
        try
        {
            InputStream in = GameJlet.instance.getClass().getResourceAsStream(path);
            // The character that ends a number is not read twice; the next pass checks it. So
            // "12#x" starts a comment right after the 12.
            for(int c = in.read(); c != -1; )
                if(c == '#')
                    while(c != -1 && c != '\n')
                        c = in.read();
                else
                if(c == '-' || c >= '0' && c <= '9')
                {
                    // A '-' with no digit after it still adds a number, 0.
                    int sign = c == '-' ? -1 : 1;
                    int value = 0;
                    if(c == '-')
                        c = in.read();
                    for(; c >= '0' && c <= '9'; c = in.read())
                        value = value * 10 + c - '0';
                    if(n == v.length)
                    {
                        int[] grown = new int[n * 2];
                        System.arraycopy(v, 0, grown, 0, n);
                        v = grown;
                    }
                    v[n++] = sign * value;
                } else
                {
                    c = in.read();
                }
            in.close();
        }
        catch(Exception exception) { }
        // Trimmed to the count read, so length tells the caller how many numbers the file held.
        int[] numbers = new int[n];
        System.arraycopy(v, 0, numbers, 0, n);
        return numbers;
    }
}
