/**
 * The player's items and the characters' stats.
 */
public final class Profile
{
    public byte[] primaryState = new byte[6];
    public byte[] secondaryState = new byte[6];
    public int[] firstStats = new int[5];
    public int[] secondStats = new int[5];
    public int[] thirdStats = new int[5];
}
