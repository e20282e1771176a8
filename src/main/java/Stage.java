/**
 * What play keeps per stage: the frames spent in the current one, and the pause screen's images.
 */
public final class Stage
{
    public int timer;
    /**
     * This stays empty until load or loadImages fills it with the pause screen's frames.
     */
    public SpriteSheet imageLoader = new SpriteSheet();
}
