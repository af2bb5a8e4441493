// Stand-in for the premium (in-app purchase) manager: no purchase exists here, so it answers unpaid.
package premium;

public final class PremiumManager {
    private PremiumManager() {
    }

    public static boolean isPremium() {
        return PremiumState.isPremium;
    }
}
