/*
 * Lists groups the user can join under one title row. Position 0 is the title and position n shows
 * userInfoList.get(n - 1), so getItemCount is the list size plus one. The join button calls
 * addGroup, marks the bean as joined at once and redraws; if the request fails, the callback
 * clears that mark and redraws again. The joined state is therefore held on the list's beans, not
 * in the views.
 */
package com.calnovio.android.adapter.discovery.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupDetailActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.group.SquareTypeListBean;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class GroupReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Set by setData; getItemCount reads its size, so the list must be set before layout.
     */
    private List<SquareTypeListBean> userInfoList;
    /**
     * Reassigned on every bind, so they point at the buttons of the last bound row.
     */
    private TextView mTxtGroupAdd, mTxtGroupAddSuccess;
    /**
     * Index of the last bound item, which is its position minus the title row.
     */
    private int mPos;

    public GroupReviewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_review, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips all binding when the list is empty.
        if (!userInfoList.isEmpty() && (position != userInfoList.size() + 1)) {
            View v = holder.itemView;
            if (position > 0) {
                // Subtracts the title row, so for example position 3 reads userInfoList.get(2).
                mPos = position - 1;
                final SquareTypeListBean groups = userInfoList.get(mPos);

                TextView groupTitle = (TextView) v.findViewById(R.id.txt_group_title);
                TextView groupCity = (TextView) v.findViewById(R.id.txt_group_city);
                TextView content = (TextView) v.findViewById(R.id.txt_content);
                ImageView flag = (ImageView) v.findViewById(R.id.img_group_flag);
                NetworkImageView pic = (NetworkImageView) v.findViewById(R.id.img_group_pic);
                mTxtGroupAdd = (TextView) v.findViewById(R.id.txt_group_add);
                mTxtGroupAddSuccess = (TextView) v.findViewById(R.id.txt_group_add_success);

                flag.setVisibility(groups.official.equals("1") ? View.VISIBLE : View.GONE);
                groupTitle.setText(groups.name);
                // The member count, with the 人 suffix, goes into the view named for the city.
                groupCity.setText(groups.people_num + " 人");
                content.setText(groups.des);
                pic.setImageWithUrl(PictureUtil.getAvatarUrl(groups.avatar));
                // isAddGroup picks which of the two labels shows: the join button or the success
                // text.
                if (groups.isAddGroup) {
                    mTxtGroupAdd.setVisibility(View.GONE);
                    mTxtGroupAddSuccess.setVisibility(View.VISIBLE);
                } else {
                    mTxtGroupAdd.setVisibility(View.VISIBLE);
                    mTxtGroupAddSuccess.setVisibility(View.GONE);
                }

                mTxtGroupAdd.setOnClickListener(v1 -> {
                    addGroup(groups.groupteam_id);
                    // The bean is marked as joined before the request answers, so the row switches
                    // to the success label straight away.
                    groups.isAddGroup = true;
                    notifyDataSetChanged();
                });

                // Tapping anywhere on the item block opens that group's detail by its team id.
                v.findViewById(R.id.rl_group_item).setOnClickListener(v12 -> GroupDetailActivity.startGroupDetail(context, groups.groupteam_id));

            }
            // The title row shows only the title; item rows hide the title and show the group
            // block.
            v.findViewById(R.id.txt_title).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            v.findViewById(R.id.rl_group_item).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return userInfoList.size() + 1;
    }

    /**
     * 添加小组
     */
    private void addGroup(String teamId) {

        // The outcome is reported as a toast, either a fixed success message or the error
        // text from the callback. On error the joined state of the matching rows is reverted.
        GroupManager.newInstance().joinGroupteam(teamId, "", new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String msg) {
                // Success only shows a fixed toast, because the click had already marked the bean
                // as joined.
                ToastUtil.showToast("加入成功！");
            }

            @Override
            public void onRequestError(int code, String error) {
                ToastUtil.showToast(error);
                // Compares ids with TextUtils.equals and then redraws all rows, so the join button
                // shows again for each matching bean.
                for (SquareTypeListBean bean : userInfoList) {
                    if (TextUtils.equals(teamId, bean.groupteam_id)) {
                        bean.isAddGroup = false;
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setData(List<SquareTypeListBean> eventList) {
        // Stores only the reference, without calling notify.
        this.userInfoList = eventList;
    }
}
