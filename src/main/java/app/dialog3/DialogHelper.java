/*
 * Static helpers that create an AlertDialog builder on the given activity, configure it and show
 * the resulting dialog at once. The no-network variant uses a fixed message resource and one
 * button label with no listener, while showConfirmDialog takes a message id, two labels and a
 * listener for each.
 */
package app.dialog3;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.core.StringIds;

public class DialogHelper {

    public static void showNoNetworkDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.d(true);
        builder.g(StringIds.lib_sticker_message_not_connect_network);
        builder.k(StringIds.text_button_yes, null);
        AlertDialog alertDialog = builder.a();
        alertDialog.show();
    }

    /**
     * yesButton is paired with okListener and noButton with noListener in the builder calls.
     */
    public static void showConfirmDialog(Activity activity, int messageResourceId, String yesButton, String noButton,
                                     DialogInterface.OnClickListener okListener,
                                     DialogInterface.OnClickListener noListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.d(true);
        builder.g(messageResourceId);
        builder.l(yesButton, okListener);
        builder.i(noButton, noListener);

        AlertDialog alertDialog = builder.a();
        alertDialog.show();
    }
}
