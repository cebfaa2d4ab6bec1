package unnamed;

/**
 * Stand-in for the one-shot step that a lifecycle observer lets go on once the lifecycle starts:
 * proceed() runs its action the first time only.
 */
public final class Connector {
    private Runnable action;

    public Connector(Runnable action) {
        this.action = action;
    }

    public void proceed() {
        Runnable pending = action;
        action = null;
        if (pending != null) {
            pending.run();
        }
    }
}
