package unnamed;

/** Stand-in for Compose material3's colour scheme keys. */
public enum ColorTokens {
    container, content
}
