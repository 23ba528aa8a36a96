/*
 * Maps a mixed list of items to row layouts for a group member screen. getViewType picks a view
 * type from the runtime class of each item, and OnCreateViewHolder turns that type into the
 * matching holder. An Integer item becomes the search bar, a String becomes a section title, and
 * each of the three GroupUserListBean kinds gets its own member row holder. The list can mix these
 * kinds in any order, and a row's look depends only on its item's class.
 */
package com.calnovio.android.adapter.discovery.group;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.calnovio.android.adapter.discovery.group.holder.GroupMemberHolder;
import com.calnovio.android.adapter.discovery.group.holder.GroupMemberTeamCommonHolder;
import com.calnovio.android.adapter.discovery.group.holder.GroupMemberTeamHolder;
import com.calnovio.android.adapter.discovery.group.holder.GroupMemberTitleHolder;
import com.calnovio.android.adapter.search.SearchBarViewGroupHolder;
import com.calnovio.android.modle.group.GroupUserListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

public class GroupTeamMemberAdapter extends RecyclerArrayAdapter<Object> {
    public static final int VIEW_TYPE_SEARCH = 0X25;
    public static final int VIEW_TYPE_TITLE = 0X26;
    public static final int VIEW_TYPE_CONTENT = 0X27;
    public static final int VIEW_TYPE_TEAM = 0X28;
    public static final int VIEW_TYPE_TEAM2 = 0X29;
    /**
     * Holders are built with this Activity, so the constructor casts the Context it is given and
     * throws ClassCastException for any Context that is not an Activity.
     */
    private Activity context;

    public GroupTeamMemberAdapter(Context context) {
        super(context);
        this.context = (Activity) context;
    }

    @Override
    public int getViewType(int position) {
        // The checks run in order and the first matching class wins; for an Integer item the
        // adapter does not read its value, only its class.
        if (getItem(position) instanceof Integer) {
            return VIEW_TYPE_SEARCH;
        } else if (getItem(position) instanceof String) {
            return VIEW_TYPE_TITLE;
        } else if (getItem(position) instanceof GroupUserListBean.ManagerBean) {
            return VIEW_TYPE_CONTENT;
        } else if (getItem(position) instanceof GroupUserListBean.ApplyBean) {
            return VIEW_TYPE_TEAM;
        } else if (getItem(position) instanceof GroupUserListBean.CommonBean) {
            return VIEW_TYPE_TEAM2;
        }
        // Any other item class yields 0, which matches none of the VIEW_TYPE constants, so
        // OnCreateViewHolder then reaches its default branch and throws.
        return 0;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_SEARCH:
                return new SearchBarViewGroupHolder(parent, context);
            case VIEW_TYPE_TITLE:
                return new GroupMemberTitleHolder(parent, context);
            case VIEW_TYPE_CONTENT:
                return new GroupMemberHolder(parent, context);
            case VIEW_TYPE_TEAM:
                return new GroupMemberTeamHolder(parent, context);
            case VIEW_TYPE_TEAM2:
                return new GroupMemberTeamCommonHolder(parent, context);
            default:
                throw new InvalidParameterException();
        }
    }
}
