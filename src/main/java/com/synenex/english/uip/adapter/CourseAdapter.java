/*
 * Renders a mixed list of course items held in the base adapter's mData, where each item's runtime
 * class decides its row type. getAttackItemViewType maps the item class to one of four type codes,
 * createVHolder maps that code to a holder, and showItemView checks the holder class and casts the
 * item to the matching data class before binding. The two mappings have to stay in step, since a
 * holder paired with the wrong item class fails at the cast.
 */
package com.synenex.english.uip.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.data.CourseBannerData;
import com.synenex.english.data.MainLabelObj;
import com.synenex.english.data.Product;
import com.synenex.english.data.UserCourseData;
import com.synenex.english.uip.adapter.viewholder.CourseBannerHolder;
import com.synenex.english.uip.adapter.viewholder.MainLabelHolder;
import com.synenex.english.uip.adapter.viewholder.ProductHolder;
import com.synenex.english.uip.adapter.viewholder.UserCourseHolder;
import com.weltavia.widgets.recyclerview.TitanAdapter;

public class CourseAdapter<T> extends TitanAdapter<T> {

    private static final String TAG = "MainAdapter";

    public static final int ITEM_TYPE_UNKNOWN = 999;

    public static final int ITEM_TYPE_USER_PRODUCT = 1;
    public static final int ITEM_TYPE_BANNER = 2;
    public static final int ITEM_TYPE_LABEL = 3;
    public static final int ITEM_TYPE_PRODUCT = 4;

    private Activity mActivity;

    public CourseAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createVHolder(ViewGroup parent, int itemViewType) {
        // Any type code not listed here yields a null holder.
        switch (itemViewType) {
            case ITEM_TYPE_BANNER:
                return new CourseBannerHolder(parent);
            case ITEM_TYPE_LABEL:
                return new MainLabelHolder(parent);
            case ITEM_TYPE_PRODUCT:
                return new ProductHolder(parent);
            case ITEM_TYPE_USER_PRODUCT:
                return new UserCourseHolder(parent);
            default:
                return null;
        }
    }

    @Override
    protected void showItemView(RecyclerView.ViewHolder viewHolder, int realPosition) {
        // realPosition indexes mData directly; a Product item gets ITEM_TYPE_PRODUCT, then a
        // ProductHolder, and this branch calls renderProduct with the same position.
        final T t = mData.get(realPosition);
        if (viewHolder instanceof CourseBannerHolder) {
            CourseBannerData data = (CourseBannerData) t;
            ((CourseBannerHolder) viewHolder).bindData(data);
        } else if (viewHolder instanceof ProductHolder) {
            final Product product = (Product) t;
            ((ProductHolder) viewHolder).renderProduct(realPosition, product);
        } else if (viewHolder instanceof MainLabelHolder) {
            MainLabelObj obj = (MainLabelObj) t;
            ((MainLabelHolder) viewHolder).bindData(obj);
        } else if (viewHolder instanceof UserCourseHolder) {
            UserCourseData data = (UserCourseData) t;
            ((UserCourseHolder) viewHolder).bindData(data);
        }
    }

    @Override
    public int getAdapterItemCount() {
        return super.getAdapterItemCount();
    }

    @Override
    public long getAdapterItemId(int position) {
        return position;
    }

    @Override
    protected int getAttackItemViewType(int position) {
        // With null or empty data, or an item of none of the four classes, the choice falls back
        // to the base adapter.
        if (mData != null && !mData.isEmpty()) {
            final T t = mData.get(position);
            if (t instanceof CourseBannerData) {
                return ITEM_TYPE_BANNER;
            } else if (t instanceof UserCourseData) {
                return ITEM_TYPE_USER_PRODUCT;
            } else if (t instanceof Product) {
                return ITEM_TYPE_PRODUCT;
            } else if (t instanceof MainLabelObj) {
                return ITEM_TYPE_LABEL;
            }
        }
        return super.getAttackItemViewType(position);
    }
}
