/*
 * Base activity that inflates the subclass layout from setRootLayout() and then sets up the view
 * with id action_bar. The back arrow follows canGoBack(), toolbar taps go to onToolbarClick(), and
 * the title from getToolbarTitle() is reapplied on each resume. Subclasses must supply
 * setRootLayout() and canGoBack().
 */
package com.weltavia;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.synenex.english.R;

public abstract class ToolbarActivity extends BaseActivity {
    protected Toolbar mToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setRootLayout());
        initToolbar();
    }

    @LayoutRes
    public abstract int setRootLayout();

    private void initToolbar() {
        // Any exception, such as a layout without action_bar or no support action bar, silently
        // abandons setup and may leave mToolbar null, which onResume checks.
        try {
            mToolbar = findViewById(R.id.action_bar);
            mToolbar.setContentInsetStartWithNavigation(0);
            mToolbar.setOnClickListener(v -> onToolbarClick());
            getSupportActionBar().setDisplayHomeAsUpEnabled(canGoBack());
        } catch (Exception e) {
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mToolbar != null && !TextUtils.isEmpty(getToolbarTitle())) {
            mToolbar.setTitle(getToolbarTitle());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow navigates back only when canGoBack() allows it; the event still goes
            // on to the superclass.
            if (canGoBack()) {
                onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public abstract boolean canGoBack();

    public String getToolbarTitle() {
        // An empty default makes onResume leave the toolbar title as it is.
        return "";
    }

    public void onToolbarClick() {
    }
}
