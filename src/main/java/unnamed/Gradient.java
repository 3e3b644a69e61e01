/*
 * Holds a gradient's color list and two color stops, the start color and the end color, each
 * paired with the same angle. Identity is the id alone: equals and hashCode ignore colors and
 * stops, so two gradients with the same id match in hash-based collections.
 */
package unnamed;

public final class Gradient {
    public final int id;

    public final ColorStop[] stops;
    public final int[] colors;

    public Gradient(int id, int[] colors, int startColor, int endColor, int angle) {
        this.id = id;
        this.colors = colors;

        this.stops = new ColorStop[]{new ColorStop(startColor, angle), new ColorStop(endColor, angle)};
    }

    public int getId() {
        return this.id;
    }

    public ColorStop[] getStops() {
        return this.stops;
    }

    public int[] getColors() {
        return this.colors;
    }

    @Override
    public int hashCode() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Gradient)) return false;
        final Gradient other = (Gradient) obj;
        return this.id == other.id;
    }
}
