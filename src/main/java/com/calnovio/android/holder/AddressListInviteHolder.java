/*
 * Holds the name, number and action text views of one invite row, each looked up once by id when
 * the holder is created so that binding can reuse them.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;

public class AddressListInviteHolder extends RecyclerView.ViewHolder {
    public TextView tvInviteName;
    public TextView tvInviteNumber;
    public TextView tvInvite;

    public AddressListInviteHolder(View itemView) {
        super(itemView);
        tvInviteName = (TextView) itemView.findViewById(R.id.address_list_name);
        tvInviteNumber = (TextView) itemView.findViewById(R.id.tv_invite_number);
        tvInvite = (TextView) itemView.findViewById(R.id.invite_add_tv);
    }
}
