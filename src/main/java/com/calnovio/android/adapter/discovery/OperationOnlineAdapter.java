/*
 * Binds each OperationInfo to a row with its tag name and an EditText, storing every edit in
 * shared preferences under a key joined from the logged-in user's uid and the item's tag id. Each
 * EditText keeps its live TextWatcher under the keyed tag R.id.et_base_data. When a recycled row
 * is rebound, the old watcher is taken off before the new one is added, and the plain view tag
 * stays free for other use.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.OperationInfo;

import java.util.List;

public class OperationOnlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OperationInfo> baseInfoList;
    private Context context;

    public OperationOnlineAdapter(Context context, List<OperationInfo> baseInfo_list) {
        this.context = context;
        this.baseInfoList = baseInfo_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the base editor, so the name and et_base_data views are
        // found the same way.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_operation_base, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (!baseInfoList.isEmpty()) {
            if (position != baseInfoList.size()) {
                final OperationInfo groupInfo = baseInfoList.get(position);
                View itemView = holder.itemView;
                TextView name = (TextView) itemView.findViewById(R.id.operation_base_name);
                final EditText et_data = (EditText) itemView.findViewById(R.id.et_base_data);
                if (!TextUtils.isEmpty(groupInfo.getTag_name())) {
                    name.setText(groupInfo.getTag_name());
                }
                // Without taking off the previous watcher, a recycled row would keep saving text
                // under the key of the item it showed earlier as well as the new one.
                Object oldWatcher = et_data.getTag(R.id.et_base_data);
                if (oldWatcher instanceof TextWatcher) {
                    et_data.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String result = editable.toString();
                        // Writes the whole current text after every change, so the stored entry
                        // follows each keystroke and an emptied field stores an empty string.
                        SharedPreferencesUtil.putStringByKey(context, AccountManager.newInstance().getLoginUid() + groupInfo.getTag_id(), result);
                    }
                };
                et_data.addTextChangedListener(watcher);
                et_data.setTag(R.id.et_base_data, watcher);

            }
        }

    }

    @Override
    public int getItemCount() {
        return baseInfoList.size();
    }


}
