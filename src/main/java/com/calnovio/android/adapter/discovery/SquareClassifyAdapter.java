/*
 * Lists group entries as cards with a join button. Each bind finds the card's views by id, fills
 * title, member count, description, avatar and official flag, and switches between the join and
 * joined labels using the bean's isAddGroup flag. A join tap that passes the login and identity
 * check sends the request, marks the bean joined and redraws. A failed request shows its message
 * and clears the mark on every bean with that group id. Tapping the card opens the group's detail
 * page.
 */
package com.calnovio.android.adapter.discovery;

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
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class SquareClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SquareTypeListBean> mSquareTypeListBean;
    /**
     * Position of the most recent bind; it is written and read only within onBindViewHolder.
     */
    private int mPos;
    private Context context;

    public SquareClassifyAdapter(Context con, List<SquareTypeListBean> mSquareTypeListBean) {
        context = con;
        this.mSquareTypeListBean = mSquareTypeListBean;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_featur, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough; views are
        // looked up again on every bind rather than cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mPos = position;
        // With an empty list, or a position equal to the size, the card keeps whatever it was
        // inflated or last bound with.
        if (mSquareTypeListBean.isEmpty() || position == mSquareTypeListBean.size()) {
            return;
        }
        final SquareTypeListBean bean = mSquareTypeListBean.get(mPos);
        View view = holder.itemView;
        TextView txtGroupTitle = (TextView) view.findViewById(R.id.txt_group_title);
        TextView txtGroupCity = (TextView) view.findViewById(R.id.txt_group_city);
        TextView txtContent = (TextView) view.findViewById(R.id.txt_content);
        ImageView imgGroupFlag = (ImageView) view.findViewById(R.id.img_group_flag);
        NetworkImageView imgGroupPic = (NetworkImageView) view.findViewById(R.id.img_group_pic);
        TextView txtGroupAdd = (TextView) view.findViewById(R.id.txt_group_add);
        TextView txtGroupAddSuccess = (TextView) view.findViewById(R.id.txt_group_add_success);
        if (bean.isAddGroup){
           txtGroupAdd.setVisibility(View.GONE);
            txtGroupAddSuccess.setVisibility(View.VISIBLE);
        }else{
            txtGroupAdd.setVisibility(View.VISIBLE);
            txtGroupAddSuccess.setVisibility(View.GONE);
        }
        // equals is called on official itself, so official must not be null; only the exact value
        // "1" shows the flag.
        imgGroupFlag.setVisibility(bean.official.equals("1") ? View.VISIBLE : View.GONE);
        txtGroupTitle.setText(bean.name);
        // Appends the unit to the member count, so a count of 120 displays as "120 人".
        txtGroupCity.setText(bean.people_num + " 人");
        txtContent.setText(bean.des);
        imgGroupPic.setImageWithUrl(PictureUtil.getAvatarUrl(bean.avatar));
        //添加群组
        txtGroupAdd.setOnClickListener(v -> {
            if (DialogUtils.checkUserLoginAndIdentify(context)) {
                addGroup(bean.groupteam_id);
                bean.isAddGroup = true;
                notifyDataSetChanged();
            }
        });
        //跳转到圈子介绍页面
        view.findViewById(R.id.rl_group_item)
                .setOnClickListener(v -> GroupDetailActivity.startGroupDetail(context, bean.groupteam_id));
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero items.
        return mSquareTypeListBean != null && mSquareTypeListBean.size() > 0 ?
                mSquareTypeListBean.size() : 0;
    }

    //加入圈子
    private void addGroup(String gourpId) {
        GroupManager.newInstance().joinGroupteam(gourpId, "", new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String data) {
                ToastUtil.showToast("加入成功！");
            }

            @Override
            public void onRequestError(int status, String msg) {
                // Resets every bean whose groupteam_id matches, not only the tapped one;
                // TextUtils.equals also treats two null ids as a match.
                ToastUtil.showToast(msg);
                if (mSquareTypeListBean != null) {
                    for (SquareTypeListBean item : mSquareTypeListBean) {
                        if (TextUtils.equals(item.groupteam_id, gourpId)) {
                            item.isAddGroup = false;
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }
}
