package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogHelper {
    public DialogHelper() {
    }

    /**
     * Cancelable form: back press or an outside tap can dismiss the dialog without either button
     * listener running.
     */
    public static void showDialog(Activity activity, int stringResId, String posTitle, String negTitle, DialogInterface.OnClickListener posButtonClick, DialogInterface.OnClickListener negButtonClick) {
        showDialogWithCancel(activity, stringResId, true, posTitle, negTitle, posButtonClick, negButtonClick);
    }

    /**
     * isCanceled is passed straight to the builder and decides whether the dialog can be dismissed
     * without a button.
     */
    public static void showDialogWithCancel(Activity activity, int stringResId, boolean isCanceled, String posTitle, String negTitle, DialogInterface.OnClickListener posButtonClick, DialogInterface.OnClickListener negButtonClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.d(isCanceled);
        builder.g(stringResId);
        builder.l(posTitle, posButtonClick);
        builder.i(negTitle, negButtonClick);
        builder.a().show();
    }
}
