/*
 * Lists a fixed set of frequently asked questions, pairing each question with the answer at the
 * same index in a second array. Tapping a question shows or hides its answer and swaps the arrow
 * icon to match. The row count is the length of the shorter array, so an unpaired entry is never
 * shown.
 */
package com.synenex.english.ui.phone.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.ui.phone.adapter.viewholder.CommonQuestionViewHolder;
import com.synenex.english.util.Utility;

public class CommonQuestionAdapter extends RecyclerView.Adapter<CommonQuestionViewHolder> {

    /**
     * Entry i here pairs with entry i of mAnswers, so both arrays must stay in the same order.
     */
    private String[] mQuestions = {
            "1.视频打不开怎么办？",
            "2.视频缓存不了怎么办？",
            "3.离线视频无法播放",
            "4.儿歌点点一直闪退怎么办？",
            "5.离线视频如何删除",
            "6.缓存的视频不可以移到sd卡/如何更改缓存路径",
            "7.更新后以前缓存的歌曲都不见了",
            "8.为什么播完就会自动缓存",
    };

    private String[] mAnswers = {
            "此问题同问题三，打不开的视频可能是离线的视频。\n\n请先尝试将离线的视频全删除，然后重新缓存歌曲。\n\n如果做了以上操作后，离线视频仍然播放不了，请将儿歌点点卸载，然后从市场上重装一个儿歌点点。\n\n如果此回答仍然解决不了你的问题，请加我们的儿歌点点父母群：儿歌点点－爱小不点（QQ群号：123456789），我们的开发会很乐意为你解答。",
            "在点点论坛上有家长反应说视频缓存不了，请在主界面连按两次 back， 退出应用后，重新打开app 试试。\n\n如果有遇到此类问题请加我们儿歌点点父母群：儿歌点点－爱小不点（QQ群号：123456789），我们的开发会很乐意为你解答。",
            "离线视频播不了，请先尝试将离线的视频全删除，然后重新缓存歌曲。\n\n如果做了以上操作后，离线视频仍然播放不了，请将儿歌点点卸载，然后从市场上重装一个儿歌点点。\n\n为你带来不便，非常抱歉，我们的开发已经在加班加点的改bug了，谢谢你的支持～\n\n如果此回答仍然解决不了你的问题，请加我们的儿歌点点父母群：儿歌点点－爱小不点（QQ群号：123456789），我们的开发会很乐意为你解答。",
            "遇到此问题，请先将儿歌点点卸载，然后从市场上安装最新的儿歌点点。\n\n如果此回答仍然解决不了你的问题，请加我们的儿歌点点父母群：儿歌点点－爱小不点（QQ群号：123456789），我们的开发会很乐意为你解答。",
            "进入“我的”页面－>点击“我的缓存”－>点击“清理缓存”－>选择要删除的歌曲－>点击删除\n\n如果此回答仍然解决不了你的问题，请加我们的儿歌点点父母群：儿歌点点－爱小不点（QQ群号：123456789），我们的开发会很乐意为你解答。",
            "你好，非常抱歉我们现在还没有做相关的处理，后续版本我们会陆续完善。如果现在手机内存不够，请到“我的缓存”页面进行删除操作。\n\n如果此回答仍然解决不了你的问，请加我们的儿歌点点父母群：儿歌点点－爱小不点（QQ群号：123456789），我们的开发会很乐意为你解答。",
            "你好，这是之前的一个bug，现在最新版本都已修复好，不会再出现此类问题。如果还有此类问题，请前往市场更新最新版本。\n\n给你带来不便，非常抱歉。\n\n如果此回答仍然解决不了你的问题，请加我们的儿歌点点父母群：儿歌点点－爱小不点（QQ群号：123456789），我们的开发会很乐意为你解答。",
            "你好，我们为了避免小朋友重复听曲耗流量，所以做了这样的设置。如果内存不够，可以到“我的缓存”页面进行删除操作。\n\n如果此回答仍然解决不了你的疑惑，请加我们的儿歌点点父母群：儿歌点点－爱小不点（QQ群号：123456789），我们的开发会很乐意为你解答。",
    };

    private Activity mActivity;

    public CommonQuestionAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public CommonQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonQuestionViewHolder(mActivity, parent);
    }

    @Override
    public void onBindViewHolder(final CommonQuestionViewHolder holder, int position) {
        holder.mQuestiontxt.setText(mQuestions[position]);
        holder.mAnswerText.setText(mAnswers[position]);

        //调整分隔线的长度
        if (position == getItemCount() - 1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mDiviverView.getLayoutParams();
            params.leftMargin = Utility.dp2px(mActivity, 0);
            holder.mDiviverView.setLayoutParams(params);
        }

        holder.mQuestionFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle reads isShown(), which is also false when an ancestor view is hidden.
                holder.mAnswerText.setVisibility(holder.mAnswerText.isShown() ? View.GONE : View.VISIBLE);
                // The icon is chosen after the toggle, so an answer just opened gets bottom_arrow
                // and one just closed gets next_page.
                holder.mQuestionImg.setBackgroundResource(holder.mAnswerText.isShown() ? R.drawable.bottom_arrow : R.drawable.next_page);
            }
        });

    }

    @Override
    public int getItemCount() {
        // With 8 questions and 8 answers this returns 8. If one array were longer, its extra
        // entries would be left out rather than read past the end of the other array.
        return Math.min(mQuestions.length, mAnswers.length);
    }
}
