// Stand-in for ShowCaseView (smartdevelop.ir.eram.showcaseviewlib, not served): where the guide's
// text sits.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    auto,
    center
}
