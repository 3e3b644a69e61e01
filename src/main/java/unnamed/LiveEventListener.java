package unnamed;

/**
 * Events of a live engine for the live screens (none are sent yet).
 */
public interface LiveEventListener {
}
