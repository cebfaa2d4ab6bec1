package unnamed;

/**
 * Stand-in for Compose foundation's scroll Orientation.
 */
public enum ScrollOrientation {
    Vertical,
    Horizontal
}
