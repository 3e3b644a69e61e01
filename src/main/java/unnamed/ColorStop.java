package unnamed;

/**
 * One colour of a {@link Gradient} with its angle.
 */
public final class ColorStop {
    public final int color;
    public final int angle;

    public ColorStop(int color, int angle) {
        this.color = color;
        this.angle = angle;
    }
}
