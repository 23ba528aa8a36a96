/*
 * Feeds a RecyclerView for one Social record as a fixed sequence of rows: a head row at position
 * 0, an album row at 1, a join row at 2, then one row per event from position 3, or a single empty
 * row when there are no events. setSocialData stores the record and triggers a full refresh. Until
 * it is called getItemCount returns 0, so the record is not read before it is set. getItemViewType
 * maps each position to a row kind, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder hands that holder the record, an album entry or an event.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.Social;

import java.util.List;

public class SocialDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Row kind codes; only their distinctness matters, since both onCreateViewHolder and
     * onBindViewHolder compare view types against them.
     */
    private static final int TYPE_HEAD_LAYOUT = 18;
    private static final int TYPE_ALBUM_LAYOUT = 19;
    private static final int TYPE_JOIN_LAYOUT = 20;
    private static final int TYPE_ACTIVITY_LAYOUT = 21;
    private static final int TYPE_ACTIVITY_EMPTY = 22;


    /**
     * Null until setSocialData runs; every bound row reads from it.
     */
    private Social mSocialModel;

    public SocialDetailAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD_LAYOUT) {
            return new SocialHeadLayoutViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_social_detail_head_layout, null));
        } else if (viewType == TYPE_JOIN_LAYOUT) {
            return new SocialJoinLayoutHolder(LayoutInflater.from(mContext).inflate(R.layout.item_social_join, null), mContext);
        } else if (viewType == TYPE_ACTIVITY_LAYOUT) {
            return new SocialActivityLayoutHolder(LayoutInflater.from(mContext).inflate(R.layout.item_social_event, null), mContext);
        } else if (viewType == TYPE_ACTIVITY_EMPTY) {
            return new SocialActivityEmptyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_social_event_empty, null), mContext);
        }

        // Reached for TYPE_ALBUM_LAYOUT and for any code not matched above, so the album holder is
        // the fallback.
        return new SocialAlbumLayoutViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_social_detail_album_layout, null), mContext);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // TYPE_ACTIVITY_EMPTY has no case below, so the empty row is shown as inflated, with no
        // data bound.
        switch (getItemViewType(position)) {
            case TYPE_HEAD_LAYOUT:
                ((SocialHeadLayoutViewHolder) holder).initView(mSocialModel);
                break;
            case TYPE_ALBUM_LAYOUT:
                List<Social.SocialAlbum> album = mSocialModel.getPhoto_album();
                // The album row sits at position 1 and reads index position - 1, which is 0, so
                // only the first album entry is shown. A null or empty album makes the holder get
                // null, because 1 <= 0 fails.
                if (album != null && position <= album.size()) {
                    ((SocialAlbumLayoutViewHolder) holder).initView(album.get(position - 1));
                } else {
                    ((SocialAlbumLayoutViewHolder) holder).initView(null);
                }

                break;
            case TYPE_JOIN_LAYOUT:
                ((SocialJoinLayoutHolder) holder).initView(mSocialModel);
                break;
            case TYPE_ACTIVITY_LAYOUT:
                // Events start at position 3, so position 3 binds index 0 and position 7 binds
                // index 4; the count from getItemCount keeps position - 3 inside the list.
                Event event = mSocialModel.getEvent_list().get(position-3);
                // Copies the club's association id onto the event object itself before it is
                // bound.
                event.setAssociation_id(mSocialModel.getAssociation_id());
                ((SocialActivityLayoutHolder) holder).initView(event);
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (mSocialModel == null) {
            return 0;
        } else if (mSocialModel.getPhoto_album() == null || mSocialModel.getPhoto_album().isEmpty()) {
            //如果没有赛事图集
            //如果没有达人认证,头布局 + 空布局
            if (TextUtils.isEmpty(mSocialModel.getCorrelation_uid())) {
                // The head row plus position 1, which getItemViewType reports as the album row, so
                // the album holder is bound with null.
                return 2;
            }
            //有达人认证，如果没有赛事
            if (mSocialModel.getEvent_list() == null || mSocialModel.getEvent_list().size() == 0) {
                // Head, album and join rows plus a single empty row at position 3.
                return 4;
            }
            // For example, 5 events give 8 rows: positions 0 to 2 are fixed and positions 3 to 7
            // are events.
            return mSocialModel.getEvent_list().size() + 3;
        }
        // With a non-empty album the head, album and join rows come first, then one row per
        // event, or a single empty row when there are no events.
        if (mSocialModel.getEvent_list() == null || mSocialModel.getEvent_list().isEmpty()) {
            return 4;
        }
        return mSocialModel.getEvent_list().size() + 3;
    }

    /**
     * 第0个pos是头布局，第1个是图片布局，第2个是加入布局，其后是活动布局，没有活动时为空布局
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD_LAYOUT;
        } else if (position == 1) {
            return TYPE_ALBUM_LAYOUT;
        } else if (position == 2) {
            return TYPE_JOIN_LAYOUT;
        } else if (position >= 3 && mSocialModel.getEvent_list() != null && mSocialModel.getEvent_list().size() > 0) {
            return TYPE_ACTIVITY_LAYOUT;
        } else {
            return TYPE_ACTIVITY_EMPTY;
        }

    }

    public void setSocialData(Social socialModel) {
        mSocialModel = socialModel;
        // Rebinds every row, because a new record can change both the row count and the row kinds.
        this.notifyDataSetChanged();
    }

}
