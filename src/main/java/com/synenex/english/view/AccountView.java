/*
 * Shows the signed-in user's nickname and avatar, or a placeholder image with a login prompt when
 * User.getCurrent() returns null. Construction inflates the layout, binds the two child views and
 * renders once. Callers must call render() again whenever the current user changes, because
 * nothing in this view watches that state.
 */
package com.synenex.english.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;
import com.synenex.english.data.User;
import com.synenex.english.util.ImageDisplayer;
import com.makeramen.roundedimageview.RoundedImageView;

public class AccountView extends RelativeLayout {

    @BindView(R.id.avatar)
    RoundedImageView avatar;

    @BindView(R.id.name)
    TextView name;

    public AccountView(Context context) {
        super(context);
        init();
    }

    public AccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as the root attaches the layout as children. That must happen before
     * ButterKnife.bind can find the avatar and name views, and binding must come before render()
     * or both fields would be null.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_account, this);
        ButterKnife.bind(this);
        render();
    }

    public void render() {
        if (User.getCurrent() == null) {
            avatar.setImageResource(R.drawable.placeholder);
            name.setText("家长登录");
            return;
        }

        Context c = getContext();
        // Only an Activity context can be checked this way; for any other context the image load
        // always goes ahead. Returning early here also leaves the name text unchanged.
        if(c instanceof Activity){
            Activity activity = (Activity)c;
            if (activity.isFinishing()) {
                return;
            }

            // Activity.isDestroyed exists only from API 17, so older devices rely on the
            // isFinishing check alone.
            if(Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
                return;
            }
        }

        User user = User.getCurrent();
        name.setText(user.getNickname());
        ImageDisplayer.displayImage(user.getAvatar_url(), avatar);
    }
}
