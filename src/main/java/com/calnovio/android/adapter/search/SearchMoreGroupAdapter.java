/*
 * Binds group search results through an EasyRecyclerView RecyclerArrayAdapter, whose own data list
 * holds the GroupTypeListBean items. Each row is a SearchMoreGroupHolder built on
 * item_square_result_group. It shows the group's avatar, name, description and member count, and a
 * tap opens the group detail screen for that group's id.
 */
package com.calnovio.android.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupDetailActivity;
import com.calnovio.android.modle.group.GroupTypeListBean;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SearchMoreGroupAdapter extends RecyclerArrayAdapter<GroupTypeListBean> {

    /**
     * Kept so row clicks can launch GroupDetailActivity.
     */
    private Context mContext;

    public SearchMoreGroupAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchMoreGroupHolder(parent);
    }

    public class SearchMoreGroupHolder extends BaseViewHolder<GroupTypeListBean> {
        private NetworkImageView mImgSearchResultPic;
        private TextView mSearchResultTitle;
        private TextView mSearchResultDescription;
        private TextView mSearchResultNum;
        private RelativeLayout mRlSquareSearch;
        private RelativeLayout mRlSquareSearchBody;

        public SearchMoreGroupHolder(ViewGroup parent) {
            // $(id) is the BaseViewHolder helper that finds a view by id inside itemView.
            super(parent, R.layout.item_square_result_group);

            mImgSearchResultPic = $(R.id.img_square_result_pic);
            mSearchResultTitle = $(R.id.txt_square_title);
            mSearchResultDescription = $(R.id.txt_square_description);
            mSearchResultNum = $(R.id.txt_square_result_num);
            mRlSquareSearch = $(R.id.rl_square_result_group);
            mRlSquareSearchBody = $(R.id.rl_square_result_body);

        }

        @Override
        public void setData(final GroupTypeListBean data) {

            // The layout holds two sections. Every bind hides rl_square_result_group and shows
            // rl_square_result_body, so a recycled view always ends in the same state.
            mRlSquareSearch.setVisibility(View.GONE);
            mRlSquareSearchBody.setVisibility(View.VISIBLE);
            mSearchResultTitle.setText(data.name);
            mSearchResultDescription.setText(data.des);
            mImgSearchResultPic.setImageWithUrl(PictureUtil.getAvatarUrl(data.avatar), R.drawable.default_head_icon);
            // The member count is the number followed by " 人", so people_num 12 gives "12 人".
            mSearchResultNum.setText(data.people_num + " 人");

            // The lambda captures this bind's data, so a recycled row opens the group it currently
            // shows.
            itemView.setOnClickListener(view -> GroupDetailActivity.startGroupDetail(mContext, data.groupteam_id));

        }
    }
}
