/*
 * Popup holding a single confirm image that copies a number, given at construction, to the system
 * clipboard. Tapping the image closes the popup first, then puts the number on the clipboard as
 * plain text and shows a short success toast.
 */
package com.calnovio.android.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.calnovio.android.R;
import com.calnovio.android.util.AndroidUtils;

public class PopCopyOkMenu extends PopupWindow implements View.OnClickListener{

    private ImageView copyOk;
    private Context mContext;
    private String copyNumber;
    private ClipboardManager mClipboard = null;

    public PopCopyOkMenu(Context context, String number) {
        mContext = context;
        copyNumber = number;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popup_copy_ok, null);
        setContentView(view);

        copyOk = (ImageView) view.findViewById(R.id.copy_ok);
        copyOk.setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimTop);

        // Fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.copy_ok:
                // The clipboard service is looked up on each tap from the context stored at
                // construction, and the copied text is always the number fixed then.
                mClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("simple text", copyNumber);
                mClipboard.setPrimaryClip(clipData);

                AndroidUtils.showToast("拷贝成功");
                break;
            default:
                break;
        }
    }
}
