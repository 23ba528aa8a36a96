/*
 * Another version of the circle suggestions, built on RecyclerArrayAdapter with a mixed item list.
 * String items appear as tip headings, and CircleTag items appear as flow rows of chips built from
 * getTagList. getViewType picks the type from the item's class and OnCreateViewHolder creates the
 * matching holder. A tip that reads the history heading gets a delete icon when local search
 * history is non-empty. Tapping it opens a confirm dialog, which clears stored history and posts a
 * FinishActivityEvent on EventBus. Tapping a chip passes its text to the listener from
 * setOnItemClickListener.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.callback.OnHolderItemClickListener;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.modle.CircleTag;
import com.calnovio.android.util.CircleTagUtil;
import com.calnovio.android.view.DialogCommon;
import com.calnovio.android.view.flexbox.FlexboxLayout;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

import org.greenrobot.eventbus.EventBus;

/**
 * description：圈子 热门主题适配器(new)
 */
public class HotNewAdapter extends RecyclerArrayAdapter<Object> {
    // item类型，分别对应tip文字，横向流式布局
    private static final int TYPE_TIP = 16, TYPE_FLOW_TOPIC = 17;

    private Context mContext;
    private OnHolderItemClickListener mItemClickListener;

    /**
     * 圈子 热门主题/搜索历史适配器(new)
     *
     * @param context 上下文
     */
    public HotNewAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getViewType(int position) {
        Object item = getItem(position);
        if (item instanceof String) {
            return TYPE_TIP;
        } else if (item instanceof CircleTag) {
            return TYPE_FLOW_TOPIC;
        }
        // Other item classes fall back to the superclass type, which OnCreateViewHolder rejects
        // with InvalidParameterException.
        return super.getViewType(position);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TIP:
                return new HotTipHolder(parent);
            case TYPE_FLOW_TOPIC:
                return new HotFlowTopicHolder(parent);
            default:
                throw new InvalidParameterException();
        }
    }

    /**
     * 清除历史记录（搜索历史时的delete Drawable点击事件）
     */
    private void clearHistoryClick() {
        final DialogCommon.Builder builder = new DialogCommon.Builder(mContext);
        builder.setMessage("您确定删除所有历史记录吗？");
        builder.setTitle("温馨提示");
        // On confirm, the dialog closes, local history is wiped, and EVENT_SEARCH_DELETE is posted
        // so subscribers can react to the deletion.
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            //清除历史搜索数据
            CircleTagUtil.cleanSearchHistory(mContext);
            EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.EVENT_SEARCH_DELETE));
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    private View getTopicView(Context context, final String topic) {
        View view = View.inflate(context, R.layout.item_flow_new_topic, null);
        TextView textView = view.findViewById(R.id.tv_topic);
        // Each chip gets its own drawable instance from mContext.
        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_search_hot_new));
        textView.setText(topic);
        view.setOnClickListener(v -> mItemClickListener.onHolderItemClick(v, topic));
        return view;
    }

    /**
     * 热门/历史tip提示样式
     */
    public class HotTipHolder extends BaseViewHolder<String> {

        TextView textView;

        public HotTipHolder(ViewGroup parent) {
            super(parent, R.layout.item_flow_topic_new_text);
            textView = $(R.id.tv_flow_tip);
        }

        @Override
        public void setData(final String tip) {
            textView.setText(tip);
            // The history count is read once at bind time, and the click handler below uses that
            // captured value until the row is rebound.
            int historySize = CircleTagUtil.getHistoryListFromLocal(mContext).size();
            // Zero means no drawable, so a recycled tip that is not the history heading loses any
            // earlier delete icon.
            int deleteDrawableRes = 0;
            if ("历史搜索".equals(tip) && historySize > 0) {
                deleteDrawableRes = R.drawable.ic_search_delete;
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, deleteDrawableRes, 0);
            textView.setOnClickListener(v -> {
                //搜索历史
                if ("历史搜索".equals(tip) && historySize > 0) {
                    //清除历史搜索记录
                    clearHistoryClick();
                }
            });
        }
    }

    /**
     * 热点话题/搜索历史装配类
     */
    public class HotFlowTopicHolder extends BaseViewHolder<CircleTag> {

        FlexboxLayout flowLayout;

        public HotFlowTopicHolder(ViewGroup parent) {
            super(parent, R.layout.item_flow_layout);
            flowLayout = $(R.id.flow_layout);
        }

        @Override
        public void setData(CircleTag tag) {
            // Cleared first because holders are recycled; otherwise chips from an earlier tag
            // would remain.
            flowLayout.removeAllViews();
            for (String name : tag.getTagList()) {
                flowLayout.addView(getTopicView(mContext, name));
            }
        }
    }

    /**
     * 话题view点击监听
     *
     * @param itemClickListener 话题view点击监听
     */
    public void setOnItemClickListener(OnHolderItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
