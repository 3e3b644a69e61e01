package unnamed;

/** Something that waits before it runs again, from a start time. */
public interface Delayed {

    /** Holds the start time; Long.MIN_VALUE + 1 stands for none. */
    class DelayedBase implements Delayed {

        public final long startTime;

        public DelayedBase(long startTime) {
            this.startTime = startTime;
        }
    }
}
