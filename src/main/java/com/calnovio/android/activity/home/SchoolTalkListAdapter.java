/*
 * Renders talk posts in a RecyclerView using one of two layouts, chosen for each item from the
 * size of its album. getItemViewType picks the multi-image layout when a post has more than two
 * album images, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder
 * casts the holder to that same type and calls its initView with the post. The list is held by
 * reference, so changes made by the owner show up once it notifies the adapter.
 */
package com.calnovio.android.activity.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.holder.NewSchoolHolder;
import com.calnovio.android.holder.NewSchoolWithMultiImageHolder;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.NewTalkModel;

import java.util.List;

/**
 * 校友谈适配器
 */
public class SchoolTalkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<NewTalkModel> talkList;
    /**
     * The two values only need to differ, because they decide both which layout is inflated and
     * the cast in onBindViewHolder.
     */
    public static final int VIEW_TYPE_TALK = 23;
    public static final int VIEW_TYPE_TALK_WITH_MULTI_IMAGE = 24;//加图片

    public SchoolTalkListAdapter(Context context, List<NewTalkModel> list_list) {
        this.context = context;
        this.talkList = list_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TALK) {
            // Inflated against the parent without attaching, so the item root's layout_
            // attributes are applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_school, parent, false);
            return new NewSchoolHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_school_with_multi_image, parent, false);
            return new NewSchoolWithMultiImageHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast below relies on getItemViewType returning the same type that was used when this
        // holder was created.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_TALK:
                if (talkList == null || talkList.size() <= 0) {
                    return;
                }
                setTalkView((NewSchoolHolder) holder, talkList.get(position));
                break;
            case VIEW_TYPE_TALK_WITH_MULTI_IMAGE:
                if (talkList == null || talkList.size() <= 0) {
                    return;
                }
                setTalkView((NewSchoolWithMultiImageHolder) holder, talkList.get(position));
                break;
            default:
                break;
        }

    }

    private void setTalkView(final NewSchoolHolder holder, final NewTalkModel talk) {
        holder.initView(talk, true);
    }

    private void setTalkView(final NewSchoolWithMultiImageHolder holder, final NewTalkModel talk) {
        holder.initView(talk, true);
    }


    @Override
    public int getItemCount() {
        // talkList must not be null here.
        return talkList.size();
    }


    @Override
    public int getItemViewType(int position) {
        NewTalkModel itemData = talkList.get(position);
        List<Album> images = itemData.getAlbum();
        int viewType;
        // For example, 3 images give VIEW_TYPE_TALK_WITH_MULTI_IMAGE, while 0, 1 or 2 images, or a
        // null album, give VIEW_TYPE_TALK.
        if (images != null && images.size() > 2) {
            viewType = VIEW_TYPE_TALK_WITH_MULTI_IMAGE;
        } else {
            viewType = VIEW_TYPE_TALK;
        }
        return viewType;
    }


}
