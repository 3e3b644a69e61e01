package unnamed;

/**
 * Delays within the range from startTime to lastRetryTime: the delay grows by rate for each size
 * of elapsed time and stops at the range's length; inversed, it shrinks from that length instead.
 */
public class TimedRange extends Delayed.DelayedBase {

    public final long lastRetryTime;
    public final long rate;
    public final long size;
    public final boolean inversed;

    public TimedRange(long startTime, long lastRetryTime, long rate, long size, boolean inversed) {
        super(startTime);
        this.lastRetryTime = lastRetryTime;
        this.rate = rate;
        this.size = size;
        this.inversed = inversed;
    }

    public long computeDelay(long elapsedTime) {
        long span = Math.max(0, lastRetryTime - startTime);
        long steps = size <= 0 ? 0 : elapsedTime / size;
        long delay = Math.min(steps * rate, span);
        return inversed ? span - delay : delay;
    }
}
