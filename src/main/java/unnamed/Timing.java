package unnamed;

/** How a delay grows: by rate for each size of elapsed time. */
public class Timing {
    public long rate;
    public long size;
}
