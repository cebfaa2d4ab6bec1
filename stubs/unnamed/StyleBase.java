package unnamed;

/**
 * Stand-in for the Compose base class that DefaultStyle extends; the project calls none of its members.
 */
public abstract class StyleBase {}
