/*
 * Shows a list that mixes two kinds of item: String entries and talk entries of type
 * SchoolDetail.SchoolContentList. getViewType picks the row kind from the item's runtime type, and
 * OnCreateViewHolder builds the matching holder. A String item becomes a placeholder with a
 * create-talk button, and the String itself is forwarded as the type id to the post screen. Every
 * other item is bound as a talk row that opens the talk detail when tapped.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.GroupPostImageTextActivity;
import com.calnovio.android.activity.discovery.group.GroupTalkDetailActivity;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SchoolDetailTalkAdapter extends RecyclerArrayAdapter<Object> {

    /**
     * View type for String items, which render as the create-talk placeholder.
     */
    private static final int TYPE_EMPTY = 0;
    /**
     * View type for every non-String item; its holder casts the item to SchoolContentList.
     */
    private static final int TYPE_DATA = 1;

    public SchoolDetailTalkAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new SchoolDetailTalkEmptyHolder(parent);
        } else {
            return new SchoolDetailTalkHolder(parent);
        }
    }

    @Override
    public int getViewType(int position) {
        // The check is on the runtime class only, so any String, even an empty one, produces the
        // placeholder row.
        if (getItem(position) instanceof String) {
            return TYPE_EMPTY;
        } else {
            return TYPE_DATA;
        }
    }

    private class SchoolDetailTalkEmptyHolder extends BaseViewHolder<String> {

        private Button mBtnCreateTalk;

        SchoolDetailTalkEmptyHolder(ViewGroup parent) {
            super(parent, R.layout.view_nomore_talk);
            mBtnCreateTalk = $(R.id.btn_school_add_talk);
        }

        @Override
        public void setData(String typeId) {
            // The listener is replaced on each bind, so a recycled holder always launches with the
            // typeId of its current item.
            mBtnCreateTalk.setOnClickListener(v ->{
                Intent intent = new Intent(getContext(), GroupPostImageTextActivity.class);
                // The post screen receives the placeholder's String under the extra key "mTypeId".
                intent.putExtra("mTypeId", typeId);
                getContext().startActivity(intent);
            });
        }
    }

    class SchoolDetailTalkHolder extends BaseViewHolder<SchoolDetail.SchoolContentList> {

        private TextView mSearchResultTitle;
        private NetworkImageView mImgSearchResultPic;
        private TextView mTxtGroupName;
        private TextView mTxtGroupContentNum;
        private NetworkImageView mImgSearchTalkPic;
        private TextView mTxtGroupTalkDate;
        private RelativeLayout mRlSquareSearchBody;

        public SchoolDetailTalkHolder(ViewGroup parent) {
            super(parent, R.layout.item_group_detail_talk);
            mImgSearchResultPic = $(R.id.img_square_result_pic);
            mImgSearchTalkPic = $(R.id.img_result_talk_pic);
            mSearchResultTitle = $(R.id.txt_result_talk_content);
            mTxtGroupContentNum = $(R.id.txt_group_content_num);
            mTxtGroupName = $(R.id.txt_group_name);
            mTxtGroupTalkDate = $(R.id.txt_result_talk_date);
            mRlSquareSearchBody = $(R.id.rl_square_result_body);
        }

        @Override
        public void setData(SchoolDetail.SchoolContentList data) {
            mSearchResultTitle.setText(data.getTitle());
            // getAlbum() is dereferenced directly, so the model must supply a non-null list. Only
            // the first album entry is shown, requested as a 45x45 image.
            if (data.getAlbum().size() >0){
                mImgSearchResultPic.setImageWithUrl(PictureUtil.getAvatarUrl(getContext(),
                        data.getAlbum().get(0).getFilepath(), 45, 45));
                mImgSearchResultPic.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the thumbnail's space, so rows with and without
                // a picture keep the same layout.
                mImgSearchResultPic.setVisibility(View.INVISIBLE);
            }
            // The click target is the body layout, not the whole item, and it opens the detail for
            // this item's content id.
            mRlSquareSearchBody.setOnClickListener(view -> GroupTalkDetailActivity.startGroupTalkDetail(getContext(),
                    data.getContent_id(), false));
            // The author avatar is requested at 25x25, and getUser_info() must be non-null.
            mImgSearchTalkPic.setImageWithUrl(PictureUtil.getAvatarUrl(getContext(), data.getUser_info().getAvatar(),
                    25, 25));
            mTxtGroupName.setText(data.getUser_info().getUname());
            mTxtGroupContentNum.setText(data.getBrowse_count());
            // The raw utime value is turned into display text by TimeUtils.format.
            mTxtGroupTalkDate.setText(TimeUtils.format(data.getUtime()));
        }
    }
}
