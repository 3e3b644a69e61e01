package unnamed;

/**
 * Progress of a first load posted on the "dataloadingProgress" bus: type 30001 the conversations,
 * 30002 the contacts; done when progress equals total.
 */
public class LoadingProgress {
    private final int type;
    private final int total;
    private final int progress;

    public LoadingProgress(int type, int total, int progress) {
        this.type = type;
        this.total = total;
        this.progress = progress;
    }

    public int getType() {
        return type;
    }

    public int getTotal() {
        return total;
    }

    public int getProgress() {
        return progress;
    }
}
