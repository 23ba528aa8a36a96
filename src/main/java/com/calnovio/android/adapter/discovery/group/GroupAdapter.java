/*
 * Builds the group discovery list as one RecyclerView with five row types: a head row, an optional
 * featured strip, the user's own groups, recently used groups and a footer that leads to the
 * square. getItemCount and getItemViewType both work out the row layout from the current
 * GroupBean. onBindViewHolder turns an adapter position back into a list index by subtracting the
 * rows that come before each section. A section with an empty list takes no rows, not even a title
 * row, so these three methods must keep the same arithmetic. setData swaps the bean and redraws
 * every row.
 */
package com.calnovio.android.adapter.discovery.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.SquareActivity;
import com.calnovio.android.activity.discovery.group.GroupDetailActivity;
import com.calnovio.android.adapter.discovery.GroupFootViewHolder;
import com.calnovio.android.adapter.discovery.group.holder.GroupFeaturedHolder;
import com.calnovio.android.adapter.discovery.group.holder.GroupHeadHolder;
import com.calnovio.android.adapter.discovery.group.holder.GroupMineHolder;
import com.calnovio.android.adapter.discovery.group.holder.GroupOftenHolder;
import com.calnovio.android.holder.HorizontalScrollViewAdapter;
import com.calnovio.android.modle.group.GroupBean;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UMengEventUtil;

import java.util.List;

/**
 * 小组列表adapter
 */
public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Data for every section; it stays null until setData is called, and until then only the head
     * and footer rows exist.
     */
    private GroupBean mGroupBean;
    /**
     * Row view types. getItemViewType returns only these five values, so the switch in
     * onCreateViewHolder always creates a holder.
     */
    public static final int VIEW_TYPE_HEAD = 37;
    public static final int VIEW_TYPE_FEATURED = 38;
    public static final int VIEW_TYPE_MINE = 39;
    public static final int VIEW_TYPE_OFTEN = 40;
    public static final int VIEW_TYPE_EMPTY = 41;

    public GroupAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the whole bean and reports that every row changed, because a change in one
     * section's size shifts the position of each later row.
     */
    public void setData(GroupBean group) {
        mGroupBean = group;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder rv = null;
        switch (viewType) {
            case VIEW_TYPE_HEAD:
                rv = new GroupHeadHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_head, parent, false));
                break;
            case VIEW_TYPE_FEATURED:
                rv = new GroupFeaturedHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_featured, parent, false));
                break;
            case VIEW_TYPE_MINE:
                rv = new GroupMineHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_mine, parent, false));
                break;
            case VIEW_TYPE_OFTEN:
                rv = new GroupOftenHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_often, parent, false));
                break;
            case VIEW_TYPE_EMPTY:
                rv = new GroupFootViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_foot, parent, false));
                break;
        }
        return rv;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position against the current bean, and each case
        // casts the holder to the class that onCreateViewHolder made for that type.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEAD:
                setBannerView((GroupHeadHolder) holder);
                break;
            case VIEW_TYPE_FEATURED:
                setCategoryView((GroupFeaturedHolder) holder, mGroupBean.selective);
                break;

            case VIEW_TYPE_MINE:
                // Row layout is 0 head, 1 featured, 2 the "my groups" title, then one row per
                // group. Skipping the head and featured rows maps the title to 0 and, for example,
                // position 3 to 1, which setTalkView reads as my_groupteam.get(0). Without the
                // featured row everything sits one row higher.
                setTalkView((GroupMineHolder) holder, position - 1 - featuredRowCount());
                break;

            case VIEW_TYPE_OFTEN:
                // Often rows start after the head row, the optional featured row and, when the
                // user has groups, the own-group title row plus one row per group. Example with a
                // featured row, two own groups and three history entries: the offset is 2 + 2 + 1
                // = 5, so position 5 becomes 0 (the title) and positions 6 to 8 become 1 to 3,
                // read as history.get(0) to get(2). With no own groups the offset is 0 + 1 + 1 =
                // 2.
                int pos = position - (mGroupBean.my_groupteam.size() > 0 ? (mGroupBean.my_groupteam.size() + 2 + featuredRowCount()) : mGroupBean.my_groupteam.size() + 1 + featuredRowCount());
                setTalkView((GroupOftenHolder) holder, pos);
                break;

            case VIEW_TYPE_EMPTY:
                ((GroupFootViewHolder) holder).mTxtGroupSquare.setOnClickListener(v -> {
                    UMengEventUtil.onEvent(mContext, UMengEventUtil.UMengEvent.check_gtGC_hg);
                    JumpUtils.gotoActivity(mContext, SquareActivity.class);
                });
                break;
        }
    }

    /**
     * One when there is a featured row (selective is non-null and non-empty), otherwise zero;
     * every later section shifts by this amount.
     */
    private int featuredRowCount() {
        return mGroupBean.selective != null && mGroupBean.selective.size() > 0 ? 1 : 0;
    }

    private void setBannerView(GroupHeadHolder holder) {
        // The tips text shows only when this boolean preference is true; a missing key reads as
        // false and hides it.
        boolean isGroupGuide = SharedPreferencesUtil.getBoolByKey(mContext, "has_group_guide_num", false);
        holder.mTxtGroupTips.setVisibility(isGroupGuide ? View.VISIBLE : View.GONE);
    }

    private void setCategoryView(GroupFeaturedHolder holder, final List<GroupBean.SelectiveBean> selectiveBeen) {
        // A new strip adapter is built on each bind over the given list. A click uses the clicked
        // index to pick from that same list, opens that group's detail and then logs the event.
        HorizontalScrollViewAdapter mAdapter = new HorizontalScrollViewAdapter(selectiveBeen, mContext);
        holder.mHorizontalScrollview.setAdapter(mAdapter);
        holder.mHorizontalScrollview.setOnItemClickListener((parent, view, position, id) -> {
            GroupDetailActivity.startGroupDetail(mContext, selectiveBeen.get(position).groupteam_id);
            UMengEventUtil.onEvent(mContext, UMengEventUtil.UMengEvent.check_gtNum_hg);
        });
    }

    /**
     * 设置我的小组
     */
    private void setTalkView(GroupMineHolder holder, int position) {
        // Index 0 is the section title row; each index from 1 up maps to my_groupteam.get(index -
        // 1).
        if (position > 0) {
            final GroupBean.GroupTeamBean group = mGroupBean.my_groupteam.get(position - 1);
            holder.imageView.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, group.avatar, 45, 45));
            holder.mTxtGroupTitle.setText(group.name);
            // Status "0" greys the title and shows the status label, and the click listener below
            // returns without opening the detail for such a group.
            holder.mTxtGroupTitle.setTextColor("0".equals(group.status) ? mContext.getResources().getColor(R.color.dialog_content) : mContext.getResources().getColor(R.color.color_group_white));
            holder.mImageFlag.setVisibility("1".equals(group.official) ? View.VISIBLE : View.GONE);
            holder.mTxtGroupCity.setVisibility(group.city_name.length() > 0 ? View.VISIBLE : View.GONE);
            // The city name is wrapped in full-width parentheses, and the city view is hidden when
            // the name is empty.
            holder.mTxtGroupCity.setText("（" + group.city_name + "）");
            holder.mTxtGroupUpdate.setVisibility("1".equals(group.update_num) ? View.VISIBLE : View.GONE);
            holder.mTxtGroupStatus.setVisibility("0".equals(group.status) ? View.VISIBLE : View.GONE);
            holder.mRlGroupDetail.setOnClickListener(v -> {
                if ("0".equals(group.status)) {
                    return;
                }
                GroupDetailActivity.startGroupDetail(mContext, group.groupteam_id);
            });
        }
        // The title row hides the detail block, the last group row (index equal to the list size)
        // hides its divider, and the title text shows only on the title row of a non-empty list.
        holder.mRlGroupDetail.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.mViewLine.setVisibility(position == mGroupBean.my_groupteam.size() ? View.GONE : View.VISIBLE);
        holder.mTxtTitle.setVisibility(position == 0 && mGroupBean.my_groupteam.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置最近常用的小组
     */
    private void setTalkView(GroupOftenHolder holder, int position) {
        // Uses the same scheme as the own-group rows but reads history: 0 is the title row and
        // index i shows history.get(i - 1). These rows open the detail without any status check.
        if (position > 0) {
            final GroupBean.SelectiveBean group = mGroupBean.history.get(position - 1);
            holder.mTxtGroupTitle.setText(group.name);
            holder.imageView.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, group.avatar, 45, 45));
            holder.mTxtGroupCity.setText("（" + group.city_name + "）");
            holder.mTxtGroupCity.setVisibility(group.city_name.length() > 0 ? View.VISIBLE : View.GONE);
            holder.mImgGroupFlag.setVisibility("1".equals(group.official) ? View.VISIBLE : View.GONE);
            holder.mRlGroupDetail.setOnClickListener(v -> GroupDetailActivity.startGroupDetail(mContext, group.groupteam_id));
        }
        holder.mRlGroupDetail.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.mViewLine.setVisibility(position == mGroupBean.history.size() ? View.GONE : View.VISIBLE);
        holder.mTxtTitle.setVisibility(position == 0 && mGroupBean.history.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemViewType(int position) {

        // Checks run in row order, so each section's upper bound adds up everything before it.
        // With a featured row, two own groups and three history entries: 0 is the head, 1 is
        // featured, 2 to 4 are own groups (bound 2 + 1 + 1), 5 to 8 are often rows (bound 2 + 2 +
        // 1 + 3), and 9 falls through to the footer.
        if (position == 0) {
            return VIEW_TYPE_HEAD;
        } else if (mGroupBean == null) {
            // Without data, every row after the head is the footer.
            return VIEW_TYPE_EMPTY;
        } else if (mGroupBean.selective != null && mGroupBean.selective.size() > 0 && position == 1) {
            return VIEW_TYPE_FEATURED;
        } else if (mGroupBean.my_groupteam != null && mGroupBean.my_groupteam.size() > 0 && (position <= mGroupBean.my_groupteam.size() + 1 + featuredRowCount())) {
            return VIEW_TYPE_MINE;
        } else if (mGroupBean.history != null && mGroupBean.history.size() > 0 && mGroupBean.my_groupteam.size() > 0 && (position <= mGroupBean.my_groupteam.size() + 2 + featuredRowCount() + mGroupBean.history.size())) {
            return VIEW_TYPE_OFTEN;
        } else if (mGroupBean.history != null && mGroupBean.history.size() > 0 && mGroupBean.my_groupteam.size() <= 0 && (position <= mGroupBean.my_groupteam.size() + 1 + featuredRowCount() + mGroupBean.history.size())) {
            return VIEW_TYPE_OFTEN;
        } else {
            return VIEW_TYPE_EMPTY;
        }

    }


    @Override
    public int getItemCount() {
        // Only the head row and the footer row.
        if (mGroupBean == null)
            return 2;

        // The base of two counts the head and the footer. Each non-empty list adds one title row
        // plus one row per item, and the featured strip adds a single row. The example above gives
        // 2 + 1 + 3 + 4 = 10 rows.
        int groupDetailsNum = 2;
        if (mGroupBean.selective != null && mGroupBean.selective.size() > 0) {//是否有精品专区
            groupDetailsNum += 1;
        }

        if (mGroupBean.my_groupteam != null && mGroupBean.my_groupteam.size() > 0) {//是否有我的小组
            groupDetailsNum += mGroupBean.my_groupteam.size() + 1;
        }

        if (mGroupBean.history != null && mGroupBean.history.size() > 0) {//是否有最近常用
            groupDetailsNum += mGroupBean.history.size() + 1;
        }

        return groupDetailsNum;
    }


}
