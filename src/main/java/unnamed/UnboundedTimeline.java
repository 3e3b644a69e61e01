/*
 * Passes the start time, the last retry time, the timing's rate and size, and the inversed flag to
 * TimedRange. Its computeDelay supplies each next delay, and maxRetries returns -1.
 */
package unnamed;

public final class UnboundedTimeline extends TimedRange implements TimelineSource {

    public UnboundedTimeline(long startTime, long lastRetryTime, Timing timing, boolean inversed) {
        super(startTime, lastRetryTime, timing.rate, timing.size, inversed);
    }

    @Override
    public long nextDelay(long elapsedTime) {
        return computeDelay(elapsedTime);
    }

    @Override
    public long maxRetries() {
        return -1L;
    }

}
