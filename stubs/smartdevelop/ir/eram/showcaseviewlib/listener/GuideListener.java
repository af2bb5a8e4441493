// Stand-in for ShowCaseView (smartdevelop.ir.eram.showcaseviewlib, not served): told when the guide
// closes, with its target view.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    void onDismiss(View view);
}
