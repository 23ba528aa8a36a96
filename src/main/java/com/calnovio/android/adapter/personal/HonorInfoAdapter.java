/*
 * Fills a GridView with medal cells, each showing a circular progress image, an optional "wear"
 * background and the medal name. The medal's "have" string selects the icon: the black variant at
 * "0", the normal one at "100", and the bright one for any other value. The same string also sets
 * the progress. Each time getView runs, the circle's size is worked out again from the parent
 * grid's width, padding and column count. Taps on the circle go to the listener set through
 * setOnItemClickListener, which must be set first.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.modle.HonorInfo;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.CircleListProgressView;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class HonorInfoAdapter extends BaseAdapter {
    private List<HonorInfo> mHonorInfoList;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * One third of the display width in pixels, fixed at construction; a 1080 px wide display
     * gives 360.
     */
    private final int mGridWidth;
    private OnItemClickListener listener;
    private ItemClickListener itemClickListener;

    public HonorInfoAdapter(Context mContext, List<HonorInfo> honorInfoList) {
        this.mContext = mContext;
        this.mHonorInfoList = honorInfoList;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        // 获取屏幕宽度
        int width;
        // From API 13 the width is read into a Point through getSize; older devices fall back to
        // the deprecated getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            width = size.x;
        } else {
            width = wm.getDefaultDisplay().getWidth(); // Deprecated
        }
        mGridWidth = width / 3;
    }

    @Override
    public int getCount() {
        return mHonorInfoList.size();
    }

    @Override
    public HonorInfo getItem(int position) {
        return mHonorInfoList.get(position);
    }

    /**
     * The position doubles as the item id, so ids are not stable across list changes.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final HonorInfo honorInfo = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_honor_select, parent, false);
            holder = new ViewHolder();

            // The holder rides on the view's tag so a recycled convertView can get it back.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // These lookups run on every call, so the holder's fields are refreshed even when a
        // recycled view is reused.
        holder.tvContent = (TextView) convertView.findViewById(R.id.tv_honor_contnet);
        holder.mCircleBar = (CircleListProgressView) convertView.findViewById(R.id.circleProgressbar);
        holder.ivWearBg = (NetworkImageView) convertView.findViewById(R.id.iv_wear_bg);

        // The parent must be a GridView; any other parent makes this cast throw
        // ClassCastException.
        GridView view = (GridView) parent;
        final int HORIZONTAL_SPACE = AndroidUtils.dip2px(mContext, 50);
        final int columns = view.getNumColumns();
        // Square side equals the usable width minus gaps, divided by columns. For example, a 1080
        // px grid with 3 columns, no padding and a 150 px gap gives (1080 - 2 × 150) / 3 = 260 px.
        final int items = (view.getWidth() - (columns - 1) * HORIZONTAL_SPACE - view.getPaddingLeft() - view.getPaddingRight()) / columns;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(items, items);
        holder.mCircleBar.setLayoutParams(params);
        // When "have" is null or empty, neither the image nor the progress is set here.
        if (!TextUtils.isEmpty(honorInfo.getHave())) {
            if ("0".equals(honorInfo.getHave())) {
                holder.mCircleBar.setImageWithUrl(PictureUtil.getAvatarUrl(honorInfo.getIcon_big_black()), R.drawable.honor_perfect_false);
            } else if ("100".equals(honorInfo.getHave())) {
                holder.mCircleBar.setImageWithUrl(PictureUtil.getAvatarUrl(honorInfo.getIcon_big()), R.drawable.honor_perfect_false);
            } else {
                holder.mCircleBar.setImageWithUrl(PictureUtil.getAvatarUrl(honorInfo.getIcon_big_bright()), R.drawable.honor_perfect_false);
            }
            holder.mCircleBar.setmCircleLineStrokeWidth(10);
            // "have" must parse as an integer, otherwise NumberFormatException is thrown. "45",
            // for example, shows the bright icon at progress 45.
            holder.mCircleBar.setProgress(Integer.parseInt(honorInfo.getHave()));
        }

        // Only the exact string "1" shows the wear background; getWear must not be null, since
        // equals is called on it.
        if (honorInfo.getWear().equals("1")) {
            holder.ivWearBg.setVisibility(View.VISIBLE);
            holder.ivWearBg.setImageWithUrl(PictureUtil.getAvatarUrl(honorInfo.getWear_img()), R.drawable.wear_bg);
        } else {
            holder.ivWearBg.setVisibility(View.GONE);
        }
        holder.tvContent.setText(honorInfo.getName());
        // The handler captures this call's position and item and is attached again on every
        // getView, so a recycled view reports its current cell.
        holder.mCircleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClickListener(v, position, honorInfo);
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position, HonorInfo info);
    }

    /**
     * Holds one cell's views; it is stored as the convertView tag.
     */
    static class ViewHolder {

        public TextView tvContent;
        public CircleListProgressView mCircleBar;
        public NetworkImageView ivWearBg;

    }
}
