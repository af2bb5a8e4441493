/*
 * Bundles one AdMobKeys and one FacebookKeys set into a single Serializable holder; toString
 * prints a header, then each set's own text, so it throws a NullPointerException if either field
 * is null.
 */
package ads.manager;

import java.io.Serializable;

public class AdKeys implements Serializable {

    public AdMobKeys adMobKeys;
    public FacebookKeys facebookKeys;

    public AdKeys(AdMobKeys adMobKeys, FacebookKeys facebookKeys) {
        this.adMobKeys = adMobKeys;
        this.facebookKeys = facebookKeys;
    }

    public AdMobKeys getAdMobKeys() {
        return adMobKeys;
    }

    public FacebookKeys getFacebookKeys() {
        return facebookKeys;
    }

    @Override
    public String toString() {
        return "KeyAdParameter\n" +
                adMobKeys.toString() +
                facebookKeys.toString() +
                '\n';
    }
}
