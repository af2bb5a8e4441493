// Stand-in for the ad SDK's AdCloseCallback: told when an ad flow is over, and of opens and paid events.
package listeners;

public interface AdCloseCallback {
    void onComplete();

    default void onOpened() {
    }

    default void onPaidEvent(long valueMicros, String currencyCode) {
    }
}
