/*
 * A two-option picker for playback quality, backed by the shared quality preference. On creation
 * it highlights the stored choice; tapping an option highlights it, clears the other, saves the
 * new value, posts a QualityEvent on the default EventBus and hides the whole selector. The
 * highlight colour follows the selected theme: pony for "KEY_PONY", main_color for any other
 * theme.
 */
package com.synenex.english.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.event.QualityEvent;

import de.greenrobot.event.EventBus;

public class QualitySelectorView extends RelativeLayout {
    @BindView(R.id.uhd)
    TextView uhd;

    @BindView(R.id.hd)
    TextView hd;

    public QualitySelectorView(Context context) {
        super(context);
        init();
    }

    public QualitySelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QualitySelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_quality_selector, this);
        ButterKnife.bind(this);
        final QualitySelectorView selector = this;
        // Only the exact value "hd" marks hd as chosen; any other stored value, including none,
        // highlights uhd.
        if ("hd".equals(Preferences.getPreferences(AppCxt.getApplication()).getQuality())) {
            uhd.setBackgroundColor(getResources().getColor(R.color.transparent));
            if ("KEY_PONY".equals(Preferences.getPreferences(AppCxt.getApplication()).getSelectedTheme())) {
                hd.setBackgroundColor(getResources().getColor(R.color.pony));
            } else {
                hd.setBackgroundColor(getResources().getColor(R.color.main_color));
            }
        } else {
            if ("KEY_PONY".equals(Preferences.getPreferences(AppCxt.getApplication()).getSelectedTheme())) {
                uhd.setBackgroundColor(getResources().getColor(R.color.pony));
            } else {
                uhd.setBackgroundColor(getResources().getColor(R.color.main_color));
            }
            hd.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        // The preference is written before the event is posted, so a subscriber reading getQuality
        // sees the new value. The theme is read again on each tap rather than cached, so a theme
        // changed after creation still sets the colour.
        hd.setOnClickListener(v -> {
            uhd.setBackgroundColor(selector.getResources().getColor(R.color.transparent));
            if ("KEY_PONY".equals(Preferences.getPreferences(AppCxt.getApplication()).getSelectedTheme())) {
                hd.setBackgroundColor(selector.getResources().getColor(R.color.pony));
            } else {
                hd.setBackgroundColor(selector.getResources().getColor(R.color.main_color));
            }
            Preferences.getPreferences(AppCxt.getApplication()).setQuality("hd");
            EventBus.getDefault().post(new QualityEvent());
            // The selector hides itself after any choice; showing it again takes a setVisibility
            // call from outside, and the new highlight is already in place.
            selector.setVisibility(View.GONE);
        });
        // Mirror of the hd handler, storing "uhd" and highlighting uhd instead.
        uhd.setOnClickListener(v -> {
            hd.setBackgroundColor(selector.getResources().getColor(R.color.transparent));
            if ("KEY_PONY".equals(Preferences.getPreferences(AppCxt.getApplication()).getSelectedTheme())) {
                uhd.setBackgroundColor(selector.getResources().getColor(R.color.pony));
            } else {
                uhd.setBackgroundColor(selector.getResources().getColor(R.color.main_color));
            }
            Preferences.getPreferences(AppCxt.getApplication()).setQuality("uhd");
            EventBus.getDefault().post(new QualityEvent());
            selector.setVisibility(View.GONE);
        });
    }
}
