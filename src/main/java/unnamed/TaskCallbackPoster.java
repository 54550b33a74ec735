package unnamed;

/**
 * One of the app's merged callback classes; kind tells which one.
 */
public final class TaskCallbackPoster {
    public final byte kind;

    public TaskCallbackPoster(byte kind) {
        this.kind = kind;
    }
}
