/*
 * Custom RelativeLayout that, from each of its three constructors, inflates the module divider
 * layout into itself and binds views with ButterKnife. It holds no state of its own.
 */
package com.synenex.english.view.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.synenex.english.R;

public class ModuleDivider extends RelativeLayout {

    public ModuleDivider(Context context) {
        super(context);
        init();
    }

    public ModuleDivider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ModuleDivider(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors share this method, so the layout is added once as children of this
     * view. Binding must come after inflation, because the lookups search the inflated children.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_module_divider, this);
        ButterKnife.bind(this);
    }

    public void render() {

    }
}
