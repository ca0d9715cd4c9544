/*
 * Builds a dialog whose content is a vertical list of text rows, one for each filter word in the
 * DislikeInfo given at construction. Tapping a row passes that word to the filter-word callback,
 * if one is set, and then dismisses the dialog. The rows are made in onCreate, from the words the
 * DislikeInfo holds when the dialog is first created.
 */
package ad;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;

/**
 * Lists the reasons an ad can be refused for; tapping one reports it and closes the dialog.
 */
public class DislikeDialog extends Dialog {
    private final DislikeInfo dislikeInfo;
    private FilterWordCallback filterWordCallback;
    private PersonalizationCallback personalizationCallback;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Rows follow the order getFilterWords returns, each with 40 by 30 pixel padding; with no
        // words the dialog shows an empty layout.
        for (final FilterWord word : dislikeInfo.getFilterWords()) {
            TextView item = new TextView(getContext());
            item.setText(word.getName());
            item.setPadding(40, 30, 40, 30);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read when the row is tapped, not when it is made, so a callback
                    // set after show still gets the word; with none set the tap only closes the
                    // dialog.
                    if (filterWordCallback != null) {
                        filterWordCallback.onFilterWordSelected(word);
                    }
                    dismiss();
                }
            });
            list.addView(item);
        }
        setContentView(list);
    }

    public void setFilterWordCallback(FilterWordCallback callback) {
        filterWordCallback = callback;
    }

    public void setPersonalizationCallback(PersonalizationCallback callback) {
        personalizationCallback = callback;
    }

    public interface FilterWordCallback {
        void onFilterWordSelected(FilterWord filterWord);
    }

    public interface PersonalizationCallback {
        void onPersonalizationSelected(PersonalizationPrompt personalizationPrompt);
    }
}
