/*
 * Renders a list of two-option votes; each row shows both options' images and names, a wave fill
 * for each option's share, and a nested list of hot comments. The caller supplies the list through
 * setData before the RecyclerView asks for items, and onBindViewHolder reads the bean's camp
 * string to choose between the unvoted look and the result look. Choosing an option, removing a
 * vote and adding comments are not done here: they are posted as FinishActivityEvent on the
 * default EventBus with the row position. Taps on an already voted option, or on the row header,
 * open VoteDetailActivity.
 */
package com.calnovio.android.adapter.discovery.vote;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.VoteDetailActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.modle.group.VoteListBean;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.PopVoteRemoveMenu;
import com.calnovio.android.view.VoteLinearLayout;
import com.calnovio.android.view.waveview.WaveView3;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Stored by reference as passed; getItemCount dereferences it, so setData must run before the
     * adapter is attached.
     */
    private List<VoteListBean> mGroupBeanList ;

    public VoteAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<VoteListBean> list){
        mGroupBeanList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vote, parent, false);
        // Empty anonymous holder: views are looked up by id on every bind instead of being cached
        // in the holder.
        return new RecyclerView.ViewHolder(itemView) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mGroupBeanList.isEmpty() || position == mGroupBeanList.size()) return;
        TextView txtVoteTitle = (TextView)holder.itemView.findViewById(R.id.txt_vote_title);
        TextView txtVoteTips = (TextView)holder.itemView.findViewById(R.id.txt_vote_tips);
        NetworkImageView imgVote1 = (NetworkImageView)holder.itemView.findViewById(R.id.img_bg_vote);
        WaveView3 waveVote1 = (WaveView3)holder.itemView.findViewById(R.id.wave_view);
        TextView txtPercent1 = (TextView)holder.itemView.findViewById(R.id.txt_vote_percent);
        TextView txtName1 = (TextView)holder.itemView.findViewById(R.id.txt_vote_name);
        VoteLinearLayout voteDes1 = (VoteLinearLayout) holder.itemView.findViewById(R.id.txt_vote_des);
        NetworkImageView imgVote2 = (NetworkImageView)holder.itemView.findViewById(R.id.img_bg_vote2);
        WaveView3 waveVote2 = (WaveView3)holder.itemView.findViewById(R.id.wave_view2);
        TextView txtPercent2 = (TextView)holder.itemView.findViewById(R.id.txt_vote_percent2);
        TextView txtName2 = (TextView)holder.itemView.findViewById(R.id.txt_vote_name2);
        VoteLinearLayout voteDes2 = (VoteLinearLayout) holder.itemView.findViewById(R.id.txt_vote_des2);
        FrameLayout flVote1 = (FrameLayout)holder.itemView.findViewById(R.id.fl_vote1);     // 投票项1的点击区域
        FrameLayout flVote2 = (FrameLayout)holder.itemView.findViewById(R.id.fl_vote2);
        View bg1 = holder.itemView.findViewById(R.id.view_bg);
        View bg2 = holder.itemView.findViewById(R.id.view_bg2);
        ImageView imgDeleteVote = (ImageView)holder.itemView.findViewById(R.id.img_vote_remove);
        EasyRecyclerView recyclerVoteComment = (EasyRecyclerView)holder.itemView.findViewById(R.id.recycler_vote_comment);

        VoteListBean bean = mGroupBeanList.get(position);
        txtVoteTitle.setText(bean.title+" >");
        txtVoteTips.setText(bean.vote_num+"人投票     "+bean.comment_num+"条评论");

        // Each bean must carry at least two vote items; only the first two are shown, as the left
        // and right options.
        VoteListBean.VoteItem item1 = bean.vote_item.get(0);
        VoteListBean.VoteItem item2 = bean.vote_item.get(1);

        imgVote1.setVoteImageWithUrl(PictureUtil.getAvatarUrl(item1.cover));
        txtName1.setText(item1.name);
        imgVote2.setVoteImageWithUrl(PictureUtil.getAvatarUrl(item2.cover));
        txtName2.setText(item2.name);

        // Bounds are set to a square whose side is the drawable's minimum width, because
        // setCompoundDrawables draws nothing without bounds.
        Drawable drawable= mContext.getResources().getDrawable(R.drawable.ic_vote_choose);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
        // The check mark sits beside the option the user picked: camp "1" marks the left percent,
        // "2" the right, and any other value marks neither.
        txtPercent1.setCompoundDrawables("1".equals(bean.camp) ? drawable : null,null,null,null);
        txtPercent2.setCompoundDrawables("2".equals(bean.camp) ? drawable : null,null,null,null);

        if ("0".equals(bean.camp)){             // 未投票
            // Both waves sit at the 0.2 floor while percents, descriptions and backgrounds are
            // hidden, so an unvoted row shows no result.
            waveVote1.setProgress(0.2f, 500);
            txtPercent1.setVisibility(View.GONE);
            voteDes1.setData(null);

            waveVote2.setProgress(0.2f, 500);
            txtPercent2.setVisibility(View.GONE);
            voteDes2.setData(null);

            bg1.setVisibility(View.GONE);
            bg2.setVisibility(View.GONE);
        }else {
            // percent is a string holding a whole-number share, so "65" gives 0.65; shares below
            // 20 are raised to 0.2, so "7" fills like the unvoted level while the text still reads
            // 7%. A non-numeric string makes parseFloat throw.
            float percent = Float.parseFloat(item1.percent)/100 ;
            waveVote1.setProgress(percent >= 0.2f ? percent : 0.2f, 500);
            txtPercent1.setText(item1.percent+"%");
            voteDes1.setData(item1.des);

            float percent2 = Float.parseFloat(item2.percent)/100 ;
            waveVote2.setProgress(percent2 >= 0.2f ? percent2 : 0.2f, 500);
            txtPercent2.setText(item2.percent+"%");
            voteDes2.setData(item2.des);

            txtPercent1.setVisibility(View.VISIBLE);
            txtPercent2.setVisibility(View.VISIBLE);
            bg1.setVisibility(View.VISIBLE);
            bg2.setVisibility(View.VISIBLE);
        }

        // 投票
        flVote1.setOnClickListener(view-> {
            // Once the row has a camp, this area only opens the detail page; otherwise it posts
            // the choice with the first item's id, the row position captured at bind time and side
            // "1", then rebinds and animates both descriptions.
            if (!"0".equals(bean.camp)){
                VoteDetailActivity.startVoteAc(mContext, bean.vote_id,String.valueOf(position));
                return;
            }
            FinishActivityEvent event = new FinishActivityEvent(134);
            event.setAppId(bean.vote_item.get(0).item_id);
            event.setVideoId(String.valueOf(position));
            event.setTypeId("1");
            EventBus.getDefault().post(event);
            voteDes1.setData(item1.des);
            voteDes1.btnScaleSelf();
            voteDes2.setData(item2.des);
            voteDes2.btnScaleSelf();
        });
        // Mirrors the left handler, using the second item's id and side "2".
        flVote2.setOnClickListener(view-> {
            if (!"0".equals(bean.camp)){
                VoteDetailActivity.startVoteAc(mContext, bean.vote_id,String.valueOf(position));
                return;
            }
            FinishActivityEvent event = new FinishActivityEvent(134);
            event.setAppId(bean.vote_item.get(1).item_id);
            event.setVideoId(String.valueOf(position));
            event.setTypeId("2");
            EventBus.getDefault().post(event);
            voteDes1.setData(item1.des);
            voteDes1.btnScaleSelf();
            voteDes2.setData(item2.des);
            voteDes2.btnScaleSelf();
        });

        // 取消投票
        imgDeleteVote.setVisibility("0".equals(bean.camp) ? View.VISIBLE : View.GONE);
        // The button is visible only while camp is "0"; confirming the popup posts VOTE_REMOVE
        // with the row position as its app id.
        imgDeleteVote.setOnClickListener(view->PopVoteRemoveMenu.Companion.showPopupWindow(imgDeleteVote, mContext, () -> {
            FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.VOTE_REMOVE);
            event.setAppId("" + position);
            EventBus.getDefault().post(event);
        }));


        // 进入投票详情
        holder.itemView.findViewById(R.id.ll_vote).setOnClickListener(view-> VoteDetailActivity.startVoteAc(mContext, bean.vote_id,String.valueOf(position)));

        // Footer entry for the nested list: isHaveComment is false when hot_comment is null or
        // empty, and position and vote_id let the footer's actions target this row.
        VoteListBean.VoteAddComment addComment = new VoteListBean.VoteAddComment();
        addComment.isHaveComment = bean.hot_comment != null && bean.hot_comment.size() > 0;
        addComment.position = position;
        addComment.voteId = bean.vote_id;
        initRecyclerView(recyclerVoteComment, bean.hot_comment, addComment);
    }

    /**
     * Builds a new VoteCommentAdapter on every bind and fills it with the hot comments followed by
     * the single footer, so the footer always renders last.
     */
    private void initRecyclerView(EasyRecyclerView easyRecyclerView, List<VoteListBean.HotComment> list, VoteListBean.VoteAddComment addComment) {
        VoteCommentAdapter adapter = new VoteCommentAdapter(mContext);
        easyRecyclerView.setAdapterWithProgress(adapter);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter.clear();
        adapter.addAll(list);
        adapter.add(addComment);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mGroupBeanList.size();
    }
}
