/*
 * Drops repeat clicks by clearing a flag that all instances share, queuing its reset on the main
 * looper and then running onDebouncedClick, so any click that arrives before the reset runs is
 * ignored.
 */
package app.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public static boolean clickAllowed = true;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Runnable enableClicks = () -> clickAllowed = true;

    public abstract void onDebouncedClick(View view);

    @Override
    public final void onClick(View view) {
        if (clickAllowed) {
            clickAllowed = false;
            handler.post(enableClicks);
            onDebouncedClick(view);
        }
    }
}
