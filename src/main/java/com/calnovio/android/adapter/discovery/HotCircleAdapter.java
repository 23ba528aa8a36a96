/*
 * Shows circle topic suggestions as a RecyclerView that alternates tip-text rows with flow-layout
 * rows of clickable tag chips. The history list alone sets the shape. Without history there are 2
 * rows (a tip, then hot tags). With history there are 4 rows (a tip, history chips, a tip, hot
 * tags). getItemViewType and onBindViewHolder both derive their case from that row count. A tap on
 * a chip passes the chip's text to the listener from setOnItemClickListener, which must be set
 * before any chip is tapped. setCircleHotTag chooses the wording of the first tip.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.callback.OnHolderItemClickListener;
import com.calnovio.android.modle.CircleTag;
import com.calnovio.android.view.flexbox.FlexboxLayout;

import java.util.List;

/**
 * description：圈子 热门主题/搜索历史适配器
 */
public class HotCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // item类型，分别对应tip文字，横向流式布局
    private static final int TYPE_TIP = 16, TYPE_FLOW_TOPIC = 17;

    /**
     * Each element appears as a chip showing its getTag_name value.
     */
    private List<CircleTag> mHotDataList;  // 圈子所有热门话题数据
    private List<String> mHistoryDataList;  // 圈子搜索历史数据
    private OnHolderItemClickListener mItemClickListener;
    /**
     * Only read when history exists, since the 2-row layout always shows the hot-tags label.
     */
    private boolean mIsCircleHotTag;  // 为true时第一个tip显示最近使用，否则显示搜索历史

    /**
     * 圈子 热门主题/搜索历史适配器
     *
     * @param hotDataList     圈子所有热门话题数据
     * @param historyDataList 圈子搜索历史数据
     */
    public HotCircleAdapter(List<CircleTag> hotDataList, List<String> historyDataList) {
        mHotDataList = hotDataList;
        mHistoryDataList = historyDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TIP) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; child
            // views are looked up again on every bind instead of being cached.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_topic_text, null)) {
            };
        } else {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_layout, null)) {
            };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Tip rows are position 0, plus position 2 when history exists.
        if (getItemViewType(position) == TYPE_TIP) {
            TextView textView = holder.itemView.findViewById(R.id.tv_flow_tip);
            //无历史时共2项，有历史时共4项
            int tipSize = getItemCount();
            //无历史时只展示热门标签；有历史时第一个tip为最近使用或搜索历史，第二个tip为热门标签
            String tipHot = "热门标签";
            String tip1 = mIsCircleHotTag ? "最近使用" : "搜索历史";
            String tip2 = "热门标签";
            // A count of 2 means there is no history, so the single tip at position 0 shows the
            // hot-tags label. With 4 rows, position 0 gets tip1 and position 2 gets tip2.
            if (tipSize == 2) {
                textView.setText(tipHot);
                return;
            }
            String tip = position == 0 ? tip1 : tip2;
            textView.setText(tip);
        } else {
            //有历史时位置1展示搜索历史，其余流布局展示热门标签
            FlexboxLayout flexboxLayout = ((FlexboxLayout) holder.itemView.findViewById(R.id.flow_layout));
            // With history, position 1 holds the history strings and position 3 holds the hot
            // tags. Without history, position 1 holds the hot tags.
            if (getItemCount() == 4) {
                if (position == 1) {
                    // Holders are recycled, so old chips are removed first; otherwise a rebind
                    // would append a second set.
                    flexboxLayout.removeAllViews();
                    for (int i = 0; i < mHistoryDataList.size(); i++) {
                        flexboxLayout.addView(getTopicView(holder.itemView.getContext(), mHistoryDataList.get(i)));
                    }
                } else {
                    flexboxLayout.removeAllViews();
                    for (int i = 0; i < mHotDataList.size(); i++) {
                        flexboxLayout.addView(getTopicView(holder.itemView.getContext(), mHotDataList.get(i).getTag_name()));
                    }
                }
            } else {
                flexboxLayout.removeAllViews();
                for (int i = 0; i < mHotDataList.size(); i++) {
                    flexboxLayout.addView(getTopicView(holder.itemView.getContext(), mHotDataList.get(i).getTag_name()));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: history ["a"] gives tip, flow, tip, flow; a null or empty history gives tip,
        // flow.
        if (position == 0) {
            return TYPE_TIP;
        } else if (mHistoryDataList != null && !mHistoryDataList.isEmpty()) {
            if (position == 2) {
                return TYPE_TIP;
            }
        }
        return TYPE_FLOW_TOPIC;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list are treated the same, as no history.
        if (mHistoryDataList == null || mHistoryDataList.isEmpty()) {
            return 2;
        }
        return 4;
    }

    /**
     * 创建话题view
     *
     * @param context 上下文
     * @param topic   话题
     */
    private View getTopicView(Context context, final String topic) {
        // A fresh chip view is inflated on every bind; chips are not reused.
        View view = View.inflate(context, R.layout.item_flow_topic, null);
        TextView textView = view.findViewById(R.id.tv_topic);
        textView.setText(topic);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // topic is captured per chip, so each click reports its own text.
                mItemClickListener.onHolderItemClick(view, topic);
            }
        });
        return view;
    }

    /**
     * 话题view点击监听
     *
     * @param itemClickListener 话题view点击监听
     */
    public void setOnItemClickListener(OnHolderItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * 设置第一个tip是否显示为最近使用
     *
     * @param circleHotTag 为true时显示最近使用
     */
    public void setCircleHotTag(boolean circleHotTag) {
        mIsCircleHotTag = circleHotTag;
    }
}
