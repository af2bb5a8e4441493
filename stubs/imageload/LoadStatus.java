// Stand-in for Universal Image Loader's FailReason (renamed imageload.LoadStatus).
package imageload;

public class LoadStatus {
    public final Throwable cause;

    public LoadStatus(Throwable cause) { this.cause = cause; }

    public Throwable getCause() { return cause; }
}
