/*
 * Lists operation tags as editable rows, each showing a tag name and a text field. Every edit is
 * saved to SharedPreferences under a key made of the logged-in uid followed by the row's tag id,
 * e.g. uid "42" and tag id "7" give "427". Because rows are recycled, the watcher attached to a
 * field is kept in the field's tag and removed on the next bind before a new one is added.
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

public class OperationAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, read on every bind and count, so it must not be null.
     */
    private List<OperationInfo> baseInfoList;
    private Context context;

    public OperationAppAdapter(Context context, List<OperationInfo> baseInfoList){
        this.context = context;
        this.baseInfoList = baseInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_operation_base, parent, false);
        // An anonymous ViewHolder is enough because the views are looked up on each bind.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(baseInfoList.isEmpty()){//如果数据源的长度为0则返回
            return;
        }

        if (position == baseInfoList.size()) {//位置超出数据范围，则什么都不显示
            return;
        }

        final OperationInfo groupInfo = baseInfoList.get(position);
        final View view = holder.itemView;

        TextView operation_base_name = (TextView) view.findViewById(R.id.operation_base_name);
        EditText et_base_data = (EditText) view.findViewById(R.id.et_base_data);

        if (!TextUtils.isEmpty(groupInfo.getTag_name())) {
            operation_base_name.setText(groupInfo.getTag_name());
        }

        // Without removing the previous watcher, a recycled field would keep saving under the
        // earlier row's key as well as the new one.
        Object oldWatcher = et_base_data.getTag(R.id.et_base_data);
        if (oldWatcher instanceof TextWatcher) {
            et_base_data.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saves on every change, so each keystroke overwrites the stored value for this
                // uid and tag.
                SharedPreferencesUtil.putStringByKey(context,AccountManager.newInstance().getLoginUid()+groupInfo.getTag_id(), s.toString());
            }

        };
        et_base_data.addTextChangedListener(watcher);
        // Kept under the field's own id as tag key, ready to be removed on the next bind.
        et_base_data.setTag(R.id.et_base_data, watcher);

    }

    @Override
    public int getItemCount() {
        return baseInfoList.size();
    }
}
