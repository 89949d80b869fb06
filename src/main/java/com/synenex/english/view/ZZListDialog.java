/*
 * Shows a titled, dimmed dialog listing the labels. Tapping row n closes it and passes n and
 * values.get(n) to the listener, so labels and values are parallel lists, and values must hold at
 * least as many entries as labels.
 */
package com.synenex.english.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.synenex.english.R;

import java.util.List;

/**
 * A titled list of choices. A tap closes the dialog and hands the listener the row and the
 * value at the same index.
 */
public class ZZListDialog extends Dialog {

    public interface DialogOnItemClickLister {
        void onClick(int position, String value);
    }

    public ZZListDialog(Context context, String title, List<String> labels, final List<String> values,
                        final DialogOnItemClickLister listener) {
        super(context, R.style.ZZDialogDimEnabled);
        // The window feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_list);

        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ListView list = (ListView) findViewById(R.id.dialog_list);
        list.setAdapter(new ArrayAdapter<>(context, R.layout.item_dialog_list, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (listener != null) {
                // With a null listener, a tap only closes the dialog.
                listener.onClick(position, values.get(position));
            }
        });
    }
}
