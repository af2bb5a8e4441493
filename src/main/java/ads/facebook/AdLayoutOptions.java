/*
 * Empty options holder that native ad filling passes along; it carries no state.
 */
package ads.facebook;

public class AdLayoutOptions {
}
