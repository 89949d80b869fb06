/*
 * Displays the common-questions screen as a vertically scrolling list supplied by
 * CommonQuestionAdapter, with a titled top bar whose left button goes back. onCreate inflates the
 * layout, then initView finds the RecyclerView and attaches the adapter, then initData adds the
 * layout manager and the top-bar setup. The list cannot lay out until that second step has run.
 */
package com.synenex.english.ui.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.ui.base.UIBaseActivity;
import com.synenex.english.ui.phone.adapter.CommonQuestionAdapter;
import com.synenex.english.ui.phone.adapter.WrapContentLinearLayoutManager;

public class CommonQuestionActivity extends UIBaseActivity {

    private RecyclerView mRecyViewContent;

    private CommonQuestionAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CommonQuestionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_question);
        initView();
        initData();
    }


    private void initView() {
        mRecyViewContent = (RecyclerView) findViewById(R.id.rv_commmon_question_content);

        mAdapter = new CommonQuestionAdapter(mActivity);
        mRecyViewContent.setAdapter(mAdapter);
    }

    private void initData() {
        // Declares that adapter changes never resize the RecyclerView itself, so it can skip a
        // full relayout when items change.
        mRecyViewContent.setHasFixedSize(true);
        mRecyViewContent.setLayoutManager(new WrapContentLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        setActivityTitle(R.string.common_question);
        setTopbarLeftAction(R.drawable.return_backgroud, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
