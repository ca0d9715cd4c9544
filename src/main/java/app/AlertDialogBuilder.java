/*
 * Builds and shows a modal dialog from an inflated layout with an optional title, an optional
 * message, up to two buttons, and two tappable texts that open the privacy and user-terms screens.
 * The calls must run in order: the constructor reads the default display, build() inflates the
 * views and creates the Dialog, the chained setters fill in text and raise the has* flags, and
 * show() turns those flags into visibility and button backgrounds before displaying. The setters
 * and setCancelable use views and the dialog that build() creates, so they work only after
 * build().
 */
package app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytemex.counter.R;
import com.cytemex.counter.utils.UserClauseActivity;

/**
 * 类 <code>AlertDialogBuilder</code> 用应用程序UI的模式化对话框。
 */
public class AlertDialogBuilder {

    /* 上下文对象 */
    private Context context;

    /* 对话框对象 */
    private Dialog dialog;

    /* 显示信息框对象 */
    private Display display;

    /* 对话框背景布局对象 */
    private LinearLayout bgLayout;

    /* 标题文本对象 */
    private TextView titleText;

    /* 消息文本对象 */
    private TextView messageText;

    /* 两个按钮之间的分隔线 */
    private ImageView lineImage;

    /* 两个按钮的文本对象 [确定] [取消]*/
    private Button positiveButton, negativeButton;

    /* 是否显示标题标志 */
    private boolean hasTitle = false;

    /* 是否显示消息标志 */
    private boolean hasMessage = false;

    /* 是否显示确定按钮控件标志 */
    private boolean hasPositive = false;

    /* 是否显示否定按钮控件标志 */
    private boolean hasNegative = false;

    /**
     * Only the display is captured here; build() later derives the dialog width from it.
     */
    public AlertDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Every optional view starts GONE after build(), and this method only ever makes views
     * VISIBLE, so the flags decide what appears. With neither a title nor a message set, the title
     * is shown with a built-in default text so the dialog is never blank.
     */
    private void refreshViews() {
        if (!hasTitle && !hasMessage) {
            titleText.setText("提示");
            titleText.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleText.setVisibility(View.VISIBLE);
        }
        if (hasMessage) {
            messageText.setVisibility(View.VISIBLE);
        }
        // With no button configured, the positive button gets a default label, the single-button
        // background and a listener that only dismisses, so the dialog can still be closed.
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // With two buttons, the negative one takes the left background and the positive one the
        // right, and the divider line between them is shown.
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
            lineImage.setVisibility(View.VISIBLE);
        }

        // A lone button of either kind uses the single-button background and shows no divider.
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }

        if (!hasPositive && hasNegative){
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    public AlertDialogBuilder build() {
        // The layout is inflated without a parent, so its root is sized explicitly through
        // bgLayout further down.
        View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
        bgLayout = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        titleText = (TextView) view.findViewById(R.id.txt_title);
        // Each optional view is hidden here so that refreshViews() can reveal only what the
        // setters asked for.
        titleText.setVisibility(View.GONE);
        messageText = (TextView) view.findViewById(R.id.txt_msg);
        messageText.setVisibility(View.GONE);
        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        lineImage = (ImageView) view.findViewById(R.id.img_line);
        lineImage.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The background is 85% of the display width, truncated to an int; for example, a display
        // 1080 px wide gives 918 px. The height wraps the content.
        bgLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85),
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView privacyTxt = (TextView) view.findViewById(R.id.txt_privacy);
        privacyTxt.setLinksClickable(true);
        // 隐私条款
        privacyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止重复点击
                if (AppUtils.isRapidClick()) {
                    return;
                }

                // openPolicyPage chooses PolicyActivity or PrivacyActivity from the static flag in
                // AppUtils.
                AppUtils.openPolicyPage(context);
            }
        });

        TextView userTxt = (TextView) view.findViewById(R.id.txt_user);
        userTxt.setLinksClickable(true);
        // 用户条款
        userTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止重复点击
                if (AppUtils.isRapidClick()) {
                    return;
                }

                Intent intent =new Intent(context, UserClauseActivity.class);
                context.startActivity(intent);
            }
        });
        // Returning this lets the setters be chained straight after build().
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * An empty string is replaced by a built-in default text; any other value, null included, goes
     * to setText unchanged.
     */
    public AlertDialogBuilder setMessage(String message) {
        hasMessage = true;
        if ("".equals(message)) {
            messageText.setText("内容");
        } else {
            messageText.setText(message);
        }
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, final View.OnClickListener listener) {
        hasNegative = true;
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }

        // Each call replaces the previous listener, so only the latest one counts. The caller's
        // listener runs first, and then the dialog is dismissed.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, final View.OnClickListener listener) {
        // Raising this flag stops refreshViews() from installing its dismiss-only default on this
        // button.
        hasPositive = true;

        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }

        // As with the negative button, the caller's listener runs first and the dialog is
        // dismissed afterwards.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        hasTitle = true;
        if ("".equals(title)) {
            titleText.setText("标题");
        } else {
            titleText.setText(title);
        }
        return this;
    }

    /**
     * The flags are applied only here, so a setter called after show() changes the text but not
     * the visibility until show() runs again.
     */
    public void show() {
        refreshViews();
        dialog.show();
    }
}
