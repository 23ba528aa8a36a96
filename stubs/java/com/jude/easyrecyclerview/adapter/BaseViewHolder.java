// Stand-in for jude EasyRecyclerView (com.jude:easyrecyclerview), which no registry serves.
// Written from the app's callers.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder for one item of a {@link RecyclerArrayAdapter}: inflates its layout into the list and
 * receives its item through {@link #setData}.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /** Shows the item; called on every bind. */
    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V $(@IdRes int id) {
        return (V) itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** The position of this holder's item in the adapter's data. */
    protected int getDataPosition() {
        return getAdapterPosition();
    }
}
