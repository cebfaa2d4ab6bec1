package unnamed;

/** Stand-in for Compose's TextStyle: a size in sp and a weight. */
public final class TextLook {
    final float sizeSp;
    final boolean bold;

    TextLook(float sizeSp, boolean bold) {
        this.sizeSp = sizeSp;
        this.bold = bold;
    }
}
