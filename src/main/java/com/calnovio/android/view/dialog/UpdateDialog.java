/*
 * Shows an update prompt whose layout is inflated in the constructor, so setUpdateInfo can be
 * called right after construction to fill in the message and wire up both buttons.
 */
package com.calnovio.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.util.AndroidUtils;

public class UpdateDialog extends Dialog {


    private TextView mUpdateInfoTxtView;

    private TextView mUpdateTxtView;

    private ImageView mCloseUpdateImageView;

    public UpdateDialog(Context context) {
        super(context, R.style.LoadingStyle);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_update_version, null);
        mUpdateInfoTxtView = view.findViewById(R.id.tv_update_message);
        mUpdateTxtView = view.findViewById(R.id.tv_update);
        mCloseUpdateImageView = view.findViewById(R.id.iv_close);
        setContentView(view);
    }


    public void setUpdateInfo(String updateInfo, boolean isForceUpdate, String serverVersion, View.OnClickListener updateListener) {
        mUpdateInfoTxtView.setText(updateInfo);
        // A forced update hides the close icon and leaves only the update action, which the
        // caller's listener handles; this dialog does not dismiss itself on that click.
        mCloseUpdateImageView.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        mCloseUpdateImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing stores a non-empty server version under the "update" preference key
                // before the toast and dismiss; an empty or null version skips the store.
                if (!TextUtils.isEmpty(serverVersion)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(serverVersion);
                    SharedPreferencesUtil.putStringByKey(getContext(), "update", stringBuilder.toString());
                }
                // The toast tells the user that the newest version can be fetched from the
                // check-for-update entry in settings.
                AndroidUtils.showToast("您可以在  设置-->检查更新  中获取最新版本!");
                dismiss();
            }
        });
        mUpdateTxtView.setOnClickListener(updateListener);
    }
}
