/*
 * Lists Address entries with name, phone and address text, and has a checking mode in which a mark
 * shows on checked entries and a tap flips an entry's checked flag. The caller switches the mode
 * with setIsChecking; it is read only while binding, so rows show a change of mode after they are
 * bound again.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.Address;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<Address> addressList;
    /**
     * Defaults to false, so rows show no mark and take no clicks until the caller turns checking
     * on.
     */
    private boolean isChecking;

    public AddressAdapter(Context context, List<Address> addressList) {
        this.context = context;
        this.addressList = addressList;
    }


    public boolean isChecking() {
        return isChecking;
    }

    public void setIsChecking(boolean isChecking) {
        this.isChecking = isChecking;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_address, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        ImageView ivChecked = (ImageView) view.findViewById(R.id.address_adapter_check);
        TextView tvName = (TextView) view.findViewById(R.id.address_adapter_name);
        TextView tvAddress = (TextView) view.findViewById(R.id.address_adapter_address);
        TextView tvPhone = (TextView) view.findViewById(R.id.address_adapter_phone);
        final Address data = addressList.get(position);
        tvName.setText(data.getName());
        tvPhone.setText(data.getMobile());
        tvAddress.setText(data.getAddress());

        // Unchecked rows use INVISIBLE rather than GONE, so the mark's space is kept in every row.
        if (isChecking) {
            if (data.isChecked()) {
                ivChecked.setVisibility(View.VISIBLE);
            } else {
                ivChecked.setVisibility(View.INVISIBLE);
            }
            // The click flips the flag on the Address object itself; the mark is drawn from that
            // flag only when the row is bound again.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isChecked()) {
                        data.setIsChecked(false);
                    } else {
                        data.setIsChecked(true);
                    }
                }
            });
        } else {
            ivChecked.setVisibility(View.INVISIBLE);
            // Removing the listener outside checking mode stops a recycled row from keeping a
            // toggle listener from an earlier bind.
            view.setOnClickListener(null);
        }

    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so an id follows the row slot rather than a particular
        // address.
        return position;
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }
}
