// Stand-in for the ad SDK's FullAdFactory: holds no full-screen ad (none loads here), so release frees nothing.
package ads;

public final class FullAdFactory {
    public static final FullAdFactory instance = new FullAdFactory();

    private FullAdFactory() {
    }

    public void release() {
        // No full-screen ad was ever loaded: nothing to free.
    }
}
