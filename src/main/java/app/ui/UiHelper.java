/*
 * Gathers UI chores for an Android app: progress dialogs, press feedback on views, permission
 * prompts and requests, store, share and browser intents, bitmap scaling and rotation, and a
 * connectivity check. Dialog work is wrapped in a BaseAdListener and sent through postAction to
 * one handler, which calls onClosed on each in the order posted, so a dismiss posted after a show
 * runs after it. The loading and download dialogs are held in two fields that the show methods
 * fill only while empty and the dismiss methods clear. getInstance lazily builds a shared
 * instance, and runAsync starts background work through the same queue via JobExecutor.
 */
package app.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.callback.ActionListener;
import app.callback.AdResultListener;
import app.callback.AdTaskListener;
import app.callback.BaseAdListener;
import app.callback.GestureListener;
import app.callback.TouchListener;
import app.dialog.DialogHelper;
import app.resources.StringRes;
import premium.PremiumState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UiHelper {

    /**
     * Loading dialog in use. Only showLoadingWithCancel and showLoadingMessage fill it, and only
     * while it is null; dismissLoading sets it back to null, so a second show before a dismiss
     * changes nothing.
     */
    public ProgressDialog loadingDialog;
    /**
     * Horizontal progress dialog in use. The two showDownloadProgress methods fill it only while
     * it is null, updateDownloadProgress moves its bar, and dismissDownloadProgress clears it.
     */
    public ProgressDialog downloadDialog;
    /**
     * Shared instance, built on the first getInstance call.
     */
    public static UiHelper instance;
    /**
     * Built without an explicit Looper, so it runs on the Looper of the thread that constructs
     * this UiHelper, and construction fails on a thread without one. Each message from postAction
     * carries a BaseAdListener in obj, which is cast and run by calling onClosed.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            BaseAdListener baseAdListener = (BaseAdListener) message.obj;
            baseAdListener.onClosed();
            return true;
        }
    });

    /**
     * Static accessors for the dialog fields. The posted listeners below pass UiHelper.this to
     * reach them, and each setter returns the dialog it stored.
     */
    public static ProgressDialog getLoadingDialog(UiHelper uiHelper) {
        return uiHelper.loadingDialog;
    }

    public static ProgressDialog setLoadingDialog(UiHelper uiHelper, ProgressDialog dialog) {
        uiHelper.loadingDialog = dialog;
        return dialog;
    }

    public static ProgressDialog getDownloadDialog(UiHelper uiHelper) {
        return uiHelper.downloadDialog;
    }

    public static ProgressDialog setDownloadDialog(UiHelper uiHelper, ProgressDialog dialog) {
        uiHelper.downloadDialog = dialog;
        return dialog;
    }

    /**
     * Formats milliseconds as hours, minutes and seconds in two-digit fields, with hours wrapping
     * at 24. For 3,723,000 ms: 3,723,000 / 3,600,000 gives 1 hour, 62 minutes % 60 gives 2, and
     * 3,723 seconds % 60 gives 3, so the result is 01:02:03. Digits follow the default locale.
     */
    public static String formatDuration(long l) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", (int) ((l / DateUtils.HOUR_IN_MILLIS) % 24L), (int) ((l / 60000L) % 60L), (int) (l / 1000L) % 60);
    }

    /**
     * Creates the shared instance lazily. The first caller's thread decides which Looper the
     * handler uses.
     */
    public static UiHelper getInstance() {
        if (instance == null) {
            instance = new UiHelper();
        }
        return instance;
    }


    public static void openUrl(Context context, String str) {
        if ((!str.startsWith("http://")) && !(str.startsWith("https://"))) {
            str = "http://" + str;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dims the view to 0.7 alpha while pressed and restores 1.0 on cancel, on release, or on the
     * first move after the press. The optional touchListener only gets the release.
     */
    public void applyAlphaFeedback(final View view, final TouchListener touchListener) {

        setTouchListener(view, new GestureListener() {
            // performed is set by a press and cleared by the next move. cancelled is set by cancel
            // or release, which have already restored alpha, so a move after them skips setAlpha.
            // Clearing both in onMove means only the first move after a press acts.
            public boolean performed = false;
            public boolean cancelled = false;

            @Override
            public void onMove(View view, MotionEvent motionEvent) {
                if ((!cancelled) && performed) {
                    applyAlpha(1f);
                }
                performed = false;
                cancelled = false;
            }

            @Override
            public void onDown(View view, MotionEvent motionEvent) {
                performed = true;
                applyAlpha(0.7f);
            }

            @Override
            public void onCancel(View view, MotionEvent motionEvent) {
                cancelled = true;
                applyAlpha(1f);
            }

            @Override
            public void onUp(View view, MotionEvent motionEvent) {
                cancelled = true;
                applyAlpha(1f);
                if (touchListener != null) {
                    touchListener.onTouch(view, motionEvent);
                }
            }

            public final void applyAlpha(float alpha) {
                view.setAlpha(alpha);
            }
        });
    }

    /**
     * Same routing as applyAlphaFeedback, but it shrinks the view to 90% instead of dimming it.
     * A move always restores full size.
     */
    public void applyScaleFeedback(final View view, final TouchListener touchListener) {

        setTouchListener(view, new GestureListener() {
            @Override
            public void onMove(View view, MotionEvent motionEvent) {
                applyScale(1f);
            }

            @Override
            public void onDown(View view, MotionEvent motionEvent) {
                applyScale(0.90f);
            }

            @Override
            public void onCancel(View view, MotionEvent motionEvent) {
                applyScale(1f);
            }

            @Override
            public void onUp(View view, MotionEvent motionEvent) {
                applyScale(1f);
                // Full size is restored before touchListener runs, so the listener sees the view
                // unscaled.
                if (touchListener != null) {
                    touchListener.onTouch(view, motionEvent);
                }
            }

            // Scaling happens about the view's pivot, which by default is its centre.
            public final void applyScale(float scale) {
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
    }

    /**
     * Like applyScaleFeedback, but a move leaves the scale alone. Only cancel and release bring the
     * view back to full size.
     */
    public void applyScaleFeedbackQuiet(final View view, final TouchListener touchListener) {

        setTouchListener(view, new GestureListener() {
            // A move does nothing here, so a press held while sliding stays at 90% until cancel or
            // release. Sliding out of the press-time bounds still cancels through
            // setTouchListener.
            @Override
            public void onMove(View view, MotionEvent motionEvent) {
            }

            @Override
            public void onDown(View view, MotionEvent motionEvent) {
                applyScale(0.90f);
            }

            @Override
            public void onCancel(View view, MotionEvent motionEvent) {
                applyScale(1f);
            }

            @Override
            public void onUp(View view, MotionEvent motionEvent) {
                applyScale(1f);
                if (touchListener != null) {
                    touchListener.onTouch(view, motionEvent);
                }
            }

            public final void applyScale(float scale) {
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
    }

    /**
     * Routes raw touches to the callback: ACTION_DOWN calls onDown, ACTION_UP calls onUp,
     * ACTION_CANCEL calls onCancel, and every other in-bounds action calls onMove.
     */
    public void setTouchListener(View view, final GestureListener callback) {
        view.setOnTouchListener(new View.OnTouchListener() {

            // Bounds of the view at press time; moving outside them cancels the press.
            public Rect rect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With no callback, the listener declines every event and leaves it to the view's
                // own handling.
                if (callback == null) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Snapshot of the bounds in the parent's coordinates, taken at each press.
                    // Later events are tested against it even if the view has moved since.
                    rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    callback.onDown(v, event);
                } else {
                    // getX and getY are relative to the view, so adding left and top puts the
                    // touch in the same parent coordinates as rect. For a view spanning 100..200
                    // across, a touch at x 120 maps to 220 and cancels. Before any ACTION_DOWN,
                    // rect is null and only ACTION_CANCEL cancels. Each further event outside the
                    // bounds calls onCancel again, and returning false leaves the event to the
                    // view.
                    if (event.getAction() == MotionEvent.ACTION_CANCEL
                            || rect != null && !rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                        callback.onCancel(v, event);
                        return false;
                    }
                    int action = event.getAction();
                    // getAction keeps the pointer index bits, so secondary-pointer actions never
                    // equal ACTION_UP and go to onMove.
                    if (action == MotionEvent.ACTION_UP) {
                        callback.onUp(v, event);
                    } else {
                        callback.onMove(v, event);
                    }
                }
                // Consuming the event keeps the rest of the gesture coming here. It also skips the
                // view's own onTouchEvent, so click listeners on the view do not fire for these
                // touches, and callers see the release only through onUp.
                return true;
            }
        });
    }

    /**
     * Same as showPermissionDeniedDialog with a cancelable dialog.
     */
    public void showPermissionDenied(Activity activity, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        showPermissionDeniedDialog(activity, true, listener, listener2);
    }

    public void showPermissionDeniedDialog(Activity activity, boolean cancelable, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {

        // Shows message_permission_denied with retry and cancel labels. listener follows the
        // labels and listener2 comes last; showPermissionRationaleDialog passes its re-request as
        // listener and its dismiss as listener2.
        DialogHelper.showDialogWithCancel(activity, StringRes.message_permission_denied, cancelable, activity.getString(StringRes.text_button_retry), activity.getString(StringRes.text_button_cancel), listener, listener2);
    }


    public void showPermissionRationale(Context context, String permission, int requestCode, boolean isFinishActivity) {
        showPermissionRationaleDialog(context, true, permission, requestCode, isFinishActivity);
    }

    /**
     * context must be an Activity, since it is cast in the dialog call and in both handlers. The
     * first handler requests the same permission again with the caller's requestCode. The second
     * dismisses and, when isFinishActivity is set, finishes the activity.
     */
    public void showPermissionRationaleDialog(final Context context, boolean cancelable, final String permission, final int requestCode, final boolean isFinishActivity) {

        showPermissionDeniedDialog((Activity) context, cancelable, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermission((Activity) context, permission, requestCode);
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isFinishActivity) {
                    ((Activity) context).finish();
                }
            }
        });

    }

    public void openMarket(Activity activity, String packageName) {
        // Returns without opening anything when CommonUtils.isBlank accepts the name.
        if (CommonUtils.isBlank(packageName)) {
            return;
        }
        // Tries the store app's market scheme first. If starting it throws, as when no app handles
        // that scheme, the web page opens through openUrl, which keeps the https prefix as given.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            openUrl(activity, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public void shareText(final Context context, String textShare) {
        // Sends plain text straight to ACTION_SEND without a chooser. Any failure to start is
        // ignored and leaves no trace.
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, textShare);
            sendIntent.setType("text/plain");
            context.startActivity(sendIntent);
        } catch (Exception ignored) {
        }
    }

    public void showLoading(final Activity activity) {
        showLoadingWithCancel(activity, null);
    }

    public void showLoadingWithCancel(final Activity activity, final ActionListener actionListener) {
        // isFinishing is checked here when posting, not again when the queued message builds the
        // dialog.
        if (activity != null && !activity.isFinishing()) {
            postAction(new BaseAdListener() {

                @Override
                public void onClosed() {
                    // If a loading dialog is already held, nothing changes, not even the message
                    // or the Back listener.
                    if (getLoadingDialog(UiHelper.this) == null) {
                        setLoadingDialog(UiHelper.this, new ProgressDialog(activity) {

                            @Override
                            public void onBackPressed() {
                                // The dialog is not cancelable, so the base call leaves it open
                                // and Back only notifies actionListener.
                                super.onBackPressed();
                                if (actionListener != null) {
                                    actionListener.onAction();
                                }
                            }
                        });
                        getLoadingDialog(UiHelper.this).setMessage(activity.getString(StringRes.message_loading));
                        getLoadingDialog(UiHelper.this).setCancelable(false);
                        getLoadingDialog(UiHelper.this).show();
                    }
                }
            });
        }
    }

    public void showDownloadProgress(final Activity activity) {
        if (activity != null) {
            postAction(new BaseAdListener() {

                @Override
                public void onClosed() {
                    // Unlike showLoadingWithCancel, this checks isFinishing when the message runs,
                    // not when it is posted.
                    if (getDownloadDialog(UiHelper.this) == null && !activity.isFinishing()) {
                        // Assigns the field directly, with the same effect as setDownloadDialog.
                        UiHelper.this.downloadDialog = new ProgressDialog(activity);
                        getDownloadDialog(UiHelper.this).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        getDownloadDialog(UiHelper.this).setMessage(activity.getString(StringRes.message_download));
                        getDownloadDialog(UiHelper.this).setCancelable(false);
                        getDownloadDialog(UiHelper.this).show();
                    }
                }
            });
        }
    }

    /**
     * Same as showDownloadProgress but with the caller's message. Nothing changes if a download
     * dialog is already held.
     */
    public void showDownloadProgressWithMessage(final Activity activity, final String message) {
        if (activity != null) {
            postAction(new BaseAdListener() {

                @Override
                public void onClosed() {
                    if (getDownloadDialog(UiHelper.this) == null && !activity.isFinishing()) {
                        setDownloadDialog(UiHelper.this, new ProgressDialog(activity));
                        getDownloadDialog(UiHelper.this).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        getDownloadDialog(UiHelper.this).setMessage(message);
                        getDownloadDialog(UiHelper.this).setCancelable(false);
                        getDownloadDialog(UiHelper.this).show();
                    }
                }
            });
        }
    }

    public void showLoadingMessage(final Activity activity, final String message) {
        postAction(new BaseAdListener() {

            @Override
            public void onClosed() {
                // Every check runs when the message is handled. This dialog has no Back hook, and
                // since it is not cancelable, Back leaves it open.
                if (getLoadingDialog(UiHelper.this) == null && activity != null && !activity.isFinishing()) {
                    setLoadingDialog(UiHelper.this, new ProgressDialog(activity));
                    getLoadingDialog(UiHelper.this).setMessage(message);
                    getLoadingDialog(UiHelper.this).setCancelable(false);
                    getLoadingDialog(UiHelper.this).show();
                }
            }
        });
    }

    public void showRememberPermissionDialog(final Activity activity, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        // Shows message_permission_denied_remember with settings and cancel labels through
        // DialogHelper.showDialog, which takes no cancelable flag.
        DialogHelper.showDialog(activity, StringRes.message_permission_denied_remember, activity.getString(StringRes.text_button_setting), activity.getString(StringRes.text_button_cancel), listener, listener2);
    }

    public void showRememberPermissionDialogDetailed(final Activity activity, boolean cancelable, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        // Shows the same dialog through showDialogWithCancel, so the caller chooses whether it can
        // be cancelled.
        DialogHelper.showDialogWithCancel(activity, StringRes.message_permission_denied_remember, cancelable, activity.getString(StringRes.text_button_setting), activity.getString(StringRes.text_button_cancel), listener, listener2);
    }

    public void updateDownloadProgress(final int progress) {
        postAction(new BaseAdListener() {

            @Override
            public void onClosed() {
                // Posted like the show call, so an update sent after showDownloadProgress runs
                // after the dialog exists. Updates that arrive with no showing dialog are dropped.
                // Each update makes the bar determinate, and progress is in the dialog's own
                // units, since this class never sets a maximum.
                if (getDownloadDialog(UiHelper.this) != null && getDownloadDialog(UiHelper.this).isShowing()) {

                    getDownloadDialog(UiHelper.this).setIndeterminate(false);
                    getDownloadDialog(UiHelper.this).setProgress(progress);
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean addDeniedPermission(Activity activity, List<String> list, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            list.add(permission);
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        return true;
    }

    public void runAsync(AdResultListener adResultListener) {
        runAsyncWithCallback(adResultListener, null);
    }

    public void runAsyncWithCallback(final AdResultListener adResultListener, AdTaskListener adTaskListener) {

        // The JobExecutor is queued like dialog work, so the task starts only once the handler
        // reaches it, after anything posted earlier.
        postAction(new JobExecutor(this, adResultListener, adTaskListener));
    }



    /**
     * Both ends are included. For min 3 and max 5, diff is 3 and random * 3 lies in [0, 3);
     * truncation gives 0, 1 or 2, so the result is 3, 4 or 5.
     */
    public int randomInt(int min, int max) {
        double random = Math.random();
        double diff = (max - min) + 1;
        Double.isNaN(diff);
        return min + ((int) (random * diff));
    }


    /**
     * Height comes before width in the parameters. Each scale factor is target over source for its
     * axis, so a 200 by 100 bitmap with newWidth 100 and newHeight 100 gets 0.5 across and 1.0
     * down. A null bitmap is returned as is, and filtering is on.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / ((float) width), ((float) newHeight) / ((float) height));
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this needs a thread that has one.
     * delay is in milliseconds, and baseAdListener is not checked for null.
     */
    public void runDelayed(final BaseAdListener baseAdListener, int delay) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                baseAdListener.onClosed();
            }
        }, delay);
    }

    public void postAction(BaseAdListener baseAdListener) {
        // Message what is 0 and obj is the listener. sendMessage puts it at the back of the queue,
        // which gives all posted work its first-in, first-out order.
        Message message = this.handler.obtainMessage(0, baseAdListener);
        this.handler.sendMessage(message);
    }

    /**
     * Ads are requested only for a user who has not bought premium and is online.
     */
    public boolean canShowAds(Context context) {
        return !PremiumState.isPremium && isNetworkAvailable(context);
    }

    /**
     * The rate prompt leads to the store page or a feedback mail, so it is offered only online.
     */
    public boolean canShowRate(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Returns true only when some network reported with type name WIFI or MOBILE, compared without
     * case, is connected; other types count as offline. Any exception, such as a missing service,
     * is printed to standard error and yields false.
     */
    public boolean isNetworkAvailable(Context context) {
        boolean connectedWIFI = false;
        boolean connectedMOBILE = false;
        try {
            NetworkInfo[] infoAvailableNetworks = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
            for (NetworkInfo info : infoAvailableNetworks) {
                if (info.getTypeName().equalsIgnoreCase("WIFI") && info.isConnected()) {
                    connectedWIFI = true;
                }
                if (info.getTypeName().equalsIgnoreCase("MOBILE") && info.isConnected()) {
                    connectedMOBILE = true;
                }
            }
            return connectedWIFI || connectedMOBILE;
        } catch (Exception e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * Posted so it runs after any pending show, in the same queue order. The field is cleared
     * whenever a dialog is held, even if it is no longer showing or dismiss throws
     * IllegalArgumentException.
     */
    public void dismissLoading() {
        this.postAction(new BaseAdListener() {

            @Override
            public void onClosed() {
                if (getLoadingDialog(UiHelper.this) != null) {
                    try {
                        if (getLoadingDialog(UiHelper.this).isShowing()) {
                            getLoadingDialog(UiHelper.this).dismiss();
                        }
                    } catch (IllegalArgumentException exception) {
                        exception.printStackTrace();
                    }
                    // Clearing the field lets the next show call build a fresh dialog.
                    setLoadingDialog(UiHelper.this, null);
                }
            }
        });
    }

    /**
     * Mirrors dismissLoading for the download dialog. It is queued after pending updates, and the
     * field is cleared whenever a dialog is held, even if dismiss throws IllegalArgumentException.
     */
    public void dismissDownloadProgress() {
        this.postAction(new BaseAdListener() {

            @Override
            public void onClosed() {
                if (getDownloadDialog(UiHelper.this) != null) {
                    try {
                        if (getDownloadDialog(UiHelper.this).isShowing()) {
                            getDownloadDialog(UiHelper.this).dismiss();
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    setDownloadDialog(UiHelper.this, null);
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasPermission(Activity activity, String permission) {
        // Below API 23 permissions are granted at install time, so it reports true without asking
        // the system.
        if (CommonUtils.getSdkVersion() < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermission(Context context,final int requestCode, String permission) {
        // context must be an Activity. A false result means a request was sent, and the answer
        // reaches the activity's onRequestPermissionsResult under requestCode.
        Activity activity = (Activity) context;
        if (hasPermission(activity, permission)) {
            return true;
        } else {
            requestPermission(activity, permission, requestCode);
            return false;
        }
    }

    public void openDeveloperPage(Context context, String dev_name) {
        try {
            // dev_name is appended as is, without URL encoding. A failure to start is printed.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + dev_name)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showRateDialog(final Context context, final boolean finishActivity) {
        // Shows the remember-permission dialog. The first handler opens this app's settings page
        // via CommonUtils.openAppSettings, and the second dismisses and, if finishActivity is set,
        // finishes the activity. context must be an Activity.
        showRememberPermissionDialog((Activity) context, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CommonUtils.openAppSettings(context, context.getPackageName());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishActivity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * Requests every permission that is denied, under request code 10001. Each denied permission
     * is added to list2 once, inside addDeniedPermission.
     * Returns false when a request was sent. On API levels below 23, it always returns true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean requestPermissions(Activity activity, List<String> list) {
        if (CommonUtils.getSdkVersion() >= Build.VERSION_CODES.M) {
            ArrayList<String> list2 = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++) {
                boolean readAccepted = addDeniedPermission(activity, list2, list.get(i));
                // addDeniedPermission has already added every denied entry, so when readAccepted
                // is false the entry is found here and this add does not run. A permission listed
                // twice in list is still added twice.
                if (!readAccepted && !list2.contains(list.get(i))) {
                    list2.add(list.get(i));
                }
            }
            if (list2.size() > 0) {
                // Results come back to the activity under request code 10001.
                ActivityCompat.requestPermissions(activity, list2.toArray(new String[list2.size()]), 10001);
                return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermission(Activity activity, String permission, int requestCode) {
        // Below API 23 nothing is requested.
        if (CommonUtils.getSdkVersion() >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public Bitmap rotateBitmap(Bitmap bitmap, float rotation) {
        // rotation is in degrees about the origin, and createBitmap sizes the result to the
        // rotated bounds, so a 100 by 50 bitmap turned 90 degrees comes back 50 by 100. A null
        // bitmap gives null.
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return null;
    }

    public Handler createHandler(final BaseAdListener action) {
        // Runs action once, through a message sent right away to the calling thread's Looper. The
        // handler is returned so its pending message 0 can be removed before it runs.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (action != null) {
                    action.onClosed();
                }
                return true;
            }
        });
        handler.sendEmptyMessage(0);
        return handler;
    }


    public Handler createDelayedHandler(final BaseAdListener action, long delay) {
        // Same as createHandler, but after delay milliseconds. Removing message 0 from the
        // returned handler before then keeps action from running.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (action != null) {
                    action.onClosed();
                }
                return true;
            }
        });
        handler.sendEmptyMessageDelayed(0, delay);
        return handler;
    }

}
