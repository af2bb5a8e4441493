/*
 * Fixes the creation order that subclasses follow and offers shared progress and notice dialogs.
 * onCreate runs the subclass hooks in a set sequence around layout binding. One ProgressDialog is
 * created lazily and reused across showProgress and dismissProgress.
 */
package app.media;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.RequiresApi;

import butterknife.ButterKnife;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.ads.base.AppActivity;

import app.ui.CommonUtils;

public abstract class BaseActivity extends AppActivity {


  public ProgressDialog progressDialog;

  @LayoutRes
  public abstract int getLayoutId();

  public abstract void initViews();

  public void initData() {
  }

  public abstract void bindListeners();

  @RequiresApi
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before setContentView, so subclass work here happens before any view exists.
    onPreCreate();
    setContentView(getLayoutId());
    // Binding must follow setContentView, since the bound views only exist once the layout is
    // inflated. Listeners are then attached before initViews and initData run.
    ButterKnife.bind(this);
    bindListeners();
    initViews();
    initData();

  }

  public void onPreCreate() {
  }

  public void dismissProgress() {
    if (isFinishing()) return;
    if (progressDialog != null && progressDialog.isShowing()) {
      // isDestroyed exists only from API 17, so on older devices only isFinishing guards the
      // dismiss.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
        return;
      }
      progressDialog.dismiss();
    }
  }

  public void showNetworkUnavailable() {
    showNotifyDialog(getString(R.string.message_network_not_available));
  }

  public void showNotifyDialog(String message) {
    final Dialog notifyDialog = new Dialog(this);
    notifyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    notifyDialog.setContentView(R.layout.v3_dialog_notify);

    TextView tvMessage = (TextView) notifyDialog.findViewById(R.id.tvMessage);
    Button btnClose = (Button) notifyDialog.findViewById(R.id.btnClose);

    tvMessage.setText(message);
    btnClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        notifyDialog.dismiss();
      }
    });
    notifyDialog.show();
  }

  public void showProgress() {
    showProgressWithMessage(null);
  }

  public void showProgressWithMessage(String msg) {
    if (progressDialog == null) {
      // The transparent style is used only above API 17, strictly greater, so API 17 itself gets
      // the default look.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
        progressDialog = new ProgressDialog(this, R.style.DialogStyleTransparent);
      } else {
        progressDialog = new ProgressDialog(this);
      }
      progressDialog.setCancelable(false);
      progressDialog.setCanceledOnTouchOutside(false);
    }
    if (!progressDialog.isShowing()) {
      if (!isFinishing()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
          return;
        }
        // A blank or null message is shown as an empty string. Since the dialog is reused, each
        // show replaces the previous message.
        progressDialog.setMessage(CommonUtils.isBlank(msg) ? "" : msg);
        progressDialog.show();
      }
    }
  }


}
