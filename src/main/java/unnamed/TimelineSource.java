/*
 * Extends Delayed with a delay to wait after a given failure count and a retry limit; Default
 * always answers a delay of 0 and a limit of -1.
 */
package unnamed;

public interface TimelineSource extends Delayed
{
    long nextDelay(long previousFailureCount);

    long maxRetries();

    class Default extends Delayed.DelayedBase implements TimelineSource
    {

        public Default()
        {
            super(-9223372036854775807L);
        }

        @Override
        public long nextDelay(long previousFailureCount)
        {
            return 0L;
        }

        @Override
        public long maxRetries()
        {
            return -1L;
        }
    }
}
