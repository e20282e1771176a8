/**
 * The player's items and the characters' stats.
 */
public final class Profile
{
    public byte[] primaryState = new byte[6];
    public byte[] secondaryState = new byte[6];
    // The golfers' power, control, spin and accuracy before the items' bonuses, then the value
    // the golfer screen (400) prints beside them, which the power grade raises.
    public int[] firstStats = {175, 195, 180, 200, 210};
    /**
     * These use the same five-entry layout as firstStats: this array is the second golfer's and
     * thirdStats the third's.
     */
    public int[] secondStats = {200, 175, 195, 175, 230};
    public int[] thirdStats = {225, 215, 220, 225, 220};
}
