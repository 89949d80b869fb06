/*
 * Section header view that inflates its layout into itself on construction and binds the
 * header_text TextView. render then fills that TextView with a left-side icon and a caption.
 * render relies on the binding done in init, so it must only be called on a fully constructed
 * view.
 */
package com.synenex.english.view.module;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;
import com.synenex.english.util.Utility;

public class ModuleHeader extends RelativeLayout {

    @BindView(R.id.header_text)
    TextView textView;

    public ModuleHeader(Context context) {
        super(context);
        init();
    }

    public ModuleHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ModuleHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_module_header, this);
        ButterKnife.bind(this);
    }

    /**
     * The icon is sized to a 14dp square, converted to pixels by Utility.dp2px, before it is set.
     * setCompoundDrawables draws a drawable at the bounds already on it rather than measuring it,
     * so dropping setBounds would leave the icon at its current bounds. Those can be zero, and
     * then the icon does not show.
     */
    public void render(int iconId, String headerText) {
        Drawable drawable = getResources().getDrawable(iconId);
        int size = Utility.dp2px(getContext(), 14);
        drawable.setBounds(0, 0, size, size);
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setText(headerText);
    }
}
