// Stand-in for the premium (in-app purchase) state: no purchase exists here, so the user is not premium.
package premium;

public final class PremiumState {
    public static boolean isPremium = false;

    private PremiumState() {
    }
}
