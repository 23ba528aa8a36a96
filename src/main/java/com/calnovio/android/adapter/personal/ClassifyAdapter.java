/*
 * Renders talk tags as TextViews in an AdapterView and highlights the tag at the selected
 * position. Tapping a tag stores its position and passes its tag id, parsed to int, to the
 * registered listener. It then redraws every row so only that tag stays highlighted. Click
 * handlers are attached only while getView runs with a listener already set.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.TalkTag;

import java.util.List;

/**
 * 好声帖标签分类适配器
 */
public class ClassifyAdapter extends BaseAdapter {

    private Context mContext;

    private LayoutInflater mInflater;

    private List<TalkTag> mTagList;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Position of the highlighted tag. It starts at -1, so no tag is highlighted at first, and
     * only a click changes it.
     */
    int indexId=-1;

    public ClassifyAdapter(Context context, List<TalkTag> tagList) {
        mContext = context;
        mTagList = tagList;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public int getCount() {
        return mTagList.size();
    }

    @Override
    public TalkTag getItem(int position) {
        return mTagList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TalkTag talkTag = getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.talk_tag_textview, parent, false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.cbClass = (TextView) convertView.findViewById(R.id.cb_class);
        viewHolder.cbClass.setText(talkTag.getTag_name());

        // Both branches set the background and the text colour. A reused convertView therefore
        // never keeps styling from its earlier position.
        if (indexId==position) {
            viewHolder.cbClass.setBackgroundResource(R.drawable.operation_solid_bg);
            viewHolder.cbClass.setTextColor(mContext.getResources().getColor(R.color.black));
        }else{
            viewHolder.cbClass.setBackgroundResource(R.drawable.operation_bg);
            viewHolder.cbClass.setTextColor(mContext.getResources().getColor(R.color.tabTextSelected));
        }




        // Views built before setOnItemClickLitener is called get no click handler until getView
        // runs for them again.
        if (mOnItemClickLitener != null) {
            viewHolder.cbClass.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is stored before the callback, and notifyDataSetChanged redraws
                    // all rows so the highlight moves. Integer.parseInt turns a tag id such as
                    // "12" into 12 and throws NumberFormatException for text that is not a number.
                    indexId=position;
                    mOnItemClickLitener.onItemClick(v, Integer.parseInt(talkTag.getTag_id()));
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    /**
     * Stored as the convertView's tag so a recycled view can find its holder again.
     */
    static class ViewHolder {
        TextView cbClass;
    }

    /**
     * Item的回调接口
     * 
     */
    public interface OnItemClickLitener {

        /**
         * tagId receives the tapped tag's numeric id.
         */
        void onItemClick(View view, int tagId);
    }

}
