/*
 * Wraps a form view in an AlertDialog whose 确定 button is rewired once the dialog is shown. The
 * Confirm callback then decides whether the dialog closes; 取消 keeps its normal behaviour and
 * closes it.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.cytemex.counter.R;

/**
 * 输入对话框：点击“确定”时检查输入，输入非法时对话框保持打开。
 */
class InputDialog {
    interface Confirm {
        /** @return true 输入有效、已保存，对话框关闭 */
        boolean onConfirm();
    }

    static AlertDialog create(Context context, String title, View form, final Confirm confirm) {
        final AlertDialog dlg = new AlertDialog.Builder(context)
                .setTitle(title).setIcon(R.drawable.tubiao).setView(form)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        //重写对话框点击行为
        dlg.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The button exists only after show, so its listener is replaced here. Otherwise
                // the positive button set on the builder with a null listener would close the
                // dialog on every tap.
                dlg.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A false result leaves the dialog open; the callback shows its own
                        // message and the user can correct the input and retry.
                        if (confirm.onConfirm()) {
                            dlg.dismiss();
                        }
                    }
                });
            }
        });
        return dlg;
    }
}
