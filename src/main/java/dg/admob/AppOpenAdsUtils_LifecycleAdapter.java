/*
 * Routes process lifecycle events to AppOpenAdsUtils, passing only ON_START on to its onStart
 * method.
 */
package dg.admob;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter that dispatches ON_START to AppOpenAdsUtils.onStart().
 */
public class AppOpenAdsUtils_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenAdsUtils utils;

    public AppOpenAdsUtils_LifecycleAdapter(AppOpenAdsUtils receiver) {
        utils = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for ON_ANY are ignored, since the target has no handler for every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger present, onStart runs only if the logger approves it, which keeps it
            // from running twice for one event.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                utils.onStart();
            }
        }
    }
}
