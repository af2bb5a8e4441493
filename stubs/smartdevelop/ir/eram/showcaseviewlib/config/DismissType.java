// Stand-in for ShowCaseView (smartdevelop.ir.eram.showcaseviewlib, not served): which touch closes
// the guide.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    outside,
    anywhere,
    targetView
}
