/*
 * Shows one bought course in the user's strip with its banner image and name, and sets a click
 * handler that opens the course, follows the router or opens the product page. Both constructors
 * end in initViews, which keeps the context and looks up the title and cover views.
 */
package com.synenex.english.uip.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mzule.activityrouter.router.Routers;
import com.synenex.english.R;
import com.synenex.english.data.BoughtProduct;
import com.synenex.english.util.FlutterUtils;
import com.synenex.english.util.ImageDisplayer;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;

public class UserCourseItemHolder extends RecyclerView.ViewHolder {
	private TextView title;
	private ImageView cover;
	private Context mContext;

	public UserCourseItemHolder(ViewGroup parent) {
		this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_p_user_course_item, parent, false));
		initViews();
	}

	public UserCourseItemHolder(View itemView) {
		super(itemView);
		initViews();
	}

	private void initViews() {
		mContext = itemView.getContext();
		title = itemView.findViewById(R.id.course_title);
		cover = itemView.findViewById(R.id.course_cover);
	}

	/**
	 * Click order: a course router opens the course with the text after its last slash as id. Any
	 * other non-empty router is parsed. An empty router opens the product page by id. The click is
	 * tracked in every case.
	 */
	public void bindData(BoughtProduct product) {
		ImageDisplayer.displayImage(product.getProduct().getBanner_url(), cover);
		title.setText(product.getProduct().getName());
		itemView.setOnClickListener(v -> {
			String router = product.getProduct().getRouter();
			// A router ending in /42 gives the id 42. An empty router gives -1, but the course
			// branch below also requires a non-empty router, so that value never reaches
			// openCourse.
			String courseId = TextUtils.isEmpty(router) ? "-1" : router.substring(router.lastIndexOf('/') + 1);
			if (!TextUtils.isEmpty(router) && router.startsWith("doremi://shubao_course/")) {
				FlutterUtils.openCourse(mContext, courseId, true);
			} else {
				if (!TextUtils.isEmpty(product.getProduct().getRouter())) {
					// The context is cast to Activity, so this holder must be created from a
					// parent whose context is an Activity.
					Utility.parseTargetUrl((Activity) mContext, product.getProduct().getRouter());
				} else {
					Routers.open(mContext, "doremi://product/" + product.getProduct().getId());
				}
			}
			TrackUtil.trackEvent("user_course", "click", product.getProduct().getName(), 1L);
		});
	}
}
