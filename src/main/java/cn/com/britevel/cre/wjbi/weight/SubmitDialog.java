package cn.com.britevel.cre.wjbi.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * 确认对话框: a message with an OK and a cancel button. OK runs the OnOkClick callback.
 */
public class SubmitDialog {

    /** OK回调 */
    public interface OnOkClick {
        void onOkClick();
    }

    private final Context context;
    private final String message;
    private final String okText;
    private final String cancelText;
    private OnOkClick onOkClick;
    private AlertDialog dialog;

    public SubmitDialog(Context context, String message, String okText, String cancelText) {
        this.context = context;
        this.message = message;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    public void setOnOkClick(OnOkClick onOkClick) {
        this.onOkClick = onOkClick;
    }

    /**
     * OK runs the callback and closes the dialog; cancel (button or BACK) just closes it.
     */
    public void showSubmitDialog() {
        show(true);
    }

    /**
     * Not closable by BACK or a touch outside: OK runs the callback and the dialog stays, cancel
     * closes it (the update offer).
     */
    public void showSubmitDialog_nocancle() {
        show(false);
    }

    /** Closes the dialog if it is showing. */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void show(final boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(okText, null)
                .setNegativeButton(cancelText, null)
                .setCancelable(cancelable);
        dialog = builder.create();
        dialog.show();
        // Set after show, so that OK does not close the dialog unless this says so.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dialog.dismiss();
                }
                if (onOkClick != null) {
                    onOkClick.onOkClick();
                }
            }
        });
    }
}
