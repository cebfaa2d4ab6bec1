/*
 * An empty final subclass that adds nothing to StyleBase.
 */
package unnamed;

public final class DefaultStyle extends StyleBase {}
