/*
 * Holds the four text views of one address-list row, found once by id in the constructor so an
 * adapter can set their text on each bind without searching the view tree again.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;

public class AddressListHolder extends RecyclerView.ViewHolder {
    public TextView tvFollowNumber;
    public TextView tvFollowUserName;
    public TextView tvFollowListName;
    public TextView tvFollow;

    public AddressListHolder(View itemView) {
        super(itemView);
        tvFollowNumber = (TextView) itemView.findViewById(R.id.tv_follow_number);
        tvFollowUserName = (TextView) itemView.findViewById(R.id.invite_user_name);
        tvFollowListName = (TextView) itemView.findViewById(R.id.address_list_name);
        tvFollow = (TextView) itemView.findViewById(R.id.invite_add_tv);
    }
}
