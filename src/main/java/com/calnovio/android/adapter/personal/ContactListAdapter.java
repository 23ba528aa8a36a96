/*
 * Lists contacts as name:phone rows grouped under sticky letter headers. A row's header id is the
 * first character of its pinyin. The sticky-headers library draws a new header wherever that id
 * changes, so the list should be ordered by pinyin. setCitys swaps in a new list and refreshes,
 * and getCityByPosition reads a row back.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.ContactBean;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class ContactListAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {
    private Context mContext;
    private ArrayList<ContactBean> mContactList;


    public ContactListAdapter(Context context, ArrayList<ContactBean> contactList) {
        this.mContext = context;
        this.mContactList = contactList;
    }

    public void setCitys(ArrayList<ContactBean> contacts) {
        this.mContactList = contacts;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, which is why an empty anonymous subclass is used.
        // The text view is found again by id on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate
                (R.layout.view_city_list_item,
                        parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tv_city_name = (TextView) holder.itemView.findViewById(R.id.tv_city_name);
        tv_city_name.setText(mContactList.get(position).getDesplayName()+":"+mContactList.get(position).getPhoneNum());
    }

    @Override
    public long getHeaderId(int position) {
        // The char widens to its code, so a pinyin starting with B gives id 66. The pinyin must be
        // non-empty.
        return mContactList.get(position).getPinyin().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                .view_city_list_header_item, parent, false)) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The root of the header layout is itself the TextView.
        TextView textIndex = (TextView) holder.itemView;
        textIndex.setText(String.valueOf(mContactList.get(position).getPinyin().charAt(0)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mContactList == null ? 0 : mContactList.size();
    }

    public ContactBean getCityByPosition(int position) {
        // Returns null past the end of the list or when there is no list.
        if (mContactList != null && position < mContactList.size())
            return mContactList.get(position);
        else
            return null;
    }
}
