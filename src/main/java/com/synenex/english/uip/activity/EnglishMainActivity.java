/*
 * Builds a three-column grid whose first item is a header view, then fetches the lesson list from
 * CourseAPI and hands it to the adapter. The adapter owns the data. The activity only fills it on
 * success and toasts on failure. On every resume it asks for a full redraw so each cell's state is
 * recomputed.
 */
package com.synenex.english.uip.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.CourseAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.ShubaoLesson;
import com.synenex.english.ui.base.UIBaseActivity;
import com.synenex.english.uip.adapter.EnglishMainAdapter;
import com.synenex.english.uip.view.EnglishMainHeaderView;
import com.synenex.english.uip.view.GridDecoration;
import com.synenex.english.util.FlutterUtils;

import java.util.Arrays;

/**
 * Main screen: the header and the lessons of course 4, three to a row.
 */
public class EnglishMainActivity extends UIBaseActivity {

    private RecyclerView mRecyclerView;
    private EnglishMainAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_main);

        mRecyclerView = (RecyclerView) findViewById(R.id.rv_lessons);
        // The layout manager must be set before the adapter, which installs the header's span
        // lookup only on a GridLayoutManager it finds when attached.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Added once here; adding the decoration again would stack its offsets.
        mRecyclerView.addItemDecoration(new GridDecoration());
        mAdapter = new EnglishMainAdapter();
        mAdapter.setHeaderView(new EnglishMainHeaderView(this));
        mRecyclerView.setAdapter(mAdapter);

        // The header's letter tab and the lesson cells open Flutter courses, which need the engine.
        FlutterUtils.init();

        // Sent once per creation of the activity, so a recreated activity fetches the list again.
        RetrofitAdapter.getInstance().create(CourseAPI.class).lessons("4", "1.0.2")
                .enqueue(new BaseApiListener<ShubaoLesson[]>() {
                    @Override
                    protected void onApiSuccess(ShubaoLesson[] lessons) {
                        // A null body leaves the list holding only the header.
                        if (lessons != null) {
                            mAdapter.setDatas(Arrays.asList(lessons));
                        }
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {
                        // On failure the lessons stay empty and nothing retries.
                        showToast(error);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lock marks depend on the product unlock, which a purchase or login may have changed.
        mAdapter.notifyDataSetChanged();
    }
}
