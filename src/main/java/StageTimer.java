/**
 * Counts frames up to a limit; a stopped timer no longer counts.
 */
public final class StageTimer
{
    /**
     * tick() never checks limit; callers compare count with it themselves.
     */
    public int limit;
    public int count;
    private boolean stopped;

    public void tick()
    {
        if(!stopped)
            count++;
    }

    public void reset()
    {
        count = 0;
        stopped = false;
    }

    public void stop()
    {
        stopped = true;
    }
}
