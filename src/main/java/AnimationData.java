/**
 * The frames of a character's swing: per frame a hold time and, per body part, a sheet frame (-1
 * for none) and a position. The main set is the full swing, the alt set the part swing.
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
    }

    public void loadMidAnimation(String path)
    {
    }
}
