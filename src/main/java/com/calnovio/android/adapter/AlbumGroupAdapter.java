/*
 * Feeds a grid of group album photos whose behaviour depends on a mode read from SharedPreferences
 * under the login uid plus "GROUP_OID". In mode 2 or 3, cell 0 is an add-photo entry showing the
 * photo count, the remaining cells are shifted by one, and a long press opens a delete
 * confirmation popup. In any other mode, cells map straight to photos and only a tap, which opens
 * the image viewer, is handled. Three parallel lists share one index: photo models for display,
 * paths for the viewer and server photo ids for deletion. A delete runs long click, then
 * checkPhotoPp, then the OK button, then GroupInfoManager.postDeletePhoto with this adapter as
 * callback, then postPhotoIdSuccess, which removes the stored index from all three lists.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.fragment.GroupAlbumFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IAlbumPhotoIdCallback;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.photoselect.PhotoModel;

import java.util.ArrayList;

public class AlbumGroupAdapter extends BaseAdapter implements IAlbumPhotoIdCallback {
    /**
     * Sent with each delete request to name the group the photo belongs to.
     */
    String groupId;
    ArrayList<String> mPhtoId;//圈子所有照片的图片Id
    /**
     * Set by a long click and read later by the popup's OK button, so the request targets the
     * photo that was last long-pressed.
     */
    String deletePotoId;
    int state;
    /**
     * Index into the three lists, already shifted past the add cell, that postPhotoIdSuccess
     * removes after a delete succeeds.
     */
    int photoPosition;
    /**
     * 传进来的PhotoInfo类型的List
     */
    ArrayList<PhotoModel> mMyPhotoInfos;

    /**
     * 原始路径的List
     */
    ArrayList<String> mAddPathList;

    private Context mContext;


    /**
     * Null when no delete popup exists; each dismiss path also sets it back to null.
     */
    private PopupWindow deletepopupWindow;
    /**
     * Re-inflated on every getView call, so checkPhotoPp always shows the content view, with the
     * button listeners, from the most recent call.
     */
    private View deletepopupWindowView;
    private RelativeLayout deleteOk;
    private RelativeLayout deleteCancel;
    private RelativeLayout allLayout;

    /**
     * Caps the total cell count including the one extra cell: with 19, at most 18 photos are shown
     * next to the extra cell.
     */
    private int mMaxSize = 19;

    public AlbumGroupAdapter(Context Context, ArrayList<PhotoModel> photoInfos, ArrayList<String> addPathList, ArrayList<String> photoId, String mGroupId) {
        this.mContext = Context;
        this.mMyPhotoInfos = photoInfos;
        this.mAddPathList = addPathList;
        this.mPhtoId = photoId;
        this.groupId = mGroupId;

        // Null arguments are replaced by empty lists so that size(), get() and remove() can be
        // called without null checks.
        if (mMyPhotoInfos == null) {
            mMyPhotoInfos = new ArrayList<PhotoModel>();
        }
        if (addPathList == null) {
            mAddPathList = new ArrayList<String>();
        }
        if (photoId == null) {
            mPhtoId = new ArrayList<String>();
        }
    }

    /**
     * 设置最大的显示的缩略图数量
     */
    public void setmMaxSize(int maxSize) {
        mMaxSize = maxSize;
    }

    public int getmMaxSize() {
        return mMaxSize;
    }

    public ArrayList<PhotoModel> getmMyPhotoInfos() {
        return mMyPhotoInfos;
    }

    /**
     * The new list is read by getCount and getView the next time the grid refreshes.
     */
    public void setmMyPhotoInfos(ArrayList<PhotoModel> mMyPhotoInfos) {
        this.mMyPhotoInfos = mMyPhotoInfos;
    }

    @Override
    public int getCount() {
        // One cell more than the photo count, capped by mMaxSize: 5 photos give 6 cells, 30 photos
        // give 19.
        return Math.min(mMaxSize, mMyPhotoInfos.size() + 1);
    }

    @Override
    public PhotoModel getItem(int position) {

        // The extra cell at index equal to the photo count has no model and yields null.
        return position < mMyPhotoInfos.size() ? mMyPhotoInfos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated only when there is no recycled view to reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_common_photo_item, null);
        }
        // The popup content is rebuilt here on each call, before any popup is shown, and the
        // listeners below are bound to this new copy.
        deletepopupWindowView = View.inflate(mContext, R.layout.popup_delete_photo, null);

        allLayout = (RelativeLayout) deletepopupWindowView.findViewById(R.id.user_exit_allLayout);
        deleteOk = (RelativeLayout) deletepopupWindowView.findViewById(R.id.user_exit_ok);
        deleteCancel = (RelativeLayout) deletepopupWindowView.findViewById(R.id.user_exit_cancel);

        final NetworkImageView mPhotoImage = (NetworkImageView) convertView.findViewById(R.id.common_photo_image);
        ImageView mRemoveButton = (ImageView) convertView.findViewById(R.id.common_photo_remove_button);
        LinearLayout mAddPhoto = (LinearLayout) convertView.findViewById(R.id.add_photo);
        TextView mAddPhotoNum = (TextView) convertView.findViewById(R.id.photo_num);

        // Clearing the image and both listeners first stops a recycled cell from keeping the
        // previous photo or actions.
        mPhotoImage.setImageDrawable(null);
        mPhotoImage.setOnClickListener(null);
        mPhotoImage.setOnLongClickListener(null);
        // The mode is read again on every cell, defaulting to 1 when the key is absent, so a
        // change in preferences applies at the next refresh.
        int state = SharedPreferencesUtil.getIntByKey(mContext, AccountManager.newInstance().getLoginUid() + "GROUP_OID", 1);
        if (state == 2 || state == 3) {
            // Every call fills the cell for its position.
                if (position == 0) {
                    //第一格为添加照片入口，显示照片数量
                    mRemoveButton.setVisibility(View.GONE);
                    mPhotoImage.setVisibility(View.GONE);
                    mAddPhoto.setVisibility(View.VISIBLE);
                    mAddPhotoNum.setVisibility(View.VISIBLE);
                    // The photo count shown in the add cell excludes the add cell itself.
                    mAddPhotoNum.setText(mMyPhotoInfos.size() + "");

                    // The fragment is told the current photo count each time cell 0 is bound.
                    GroupAlbumFragment.getPhotoNum(mMyPhotoInfos.size());
                } else {

                    mPhotoImage.setVisibility(View.VISIBLE);
                    mAddPhoto.setVisibility(View.GONE);
                    // Cell positions are one ahead of list indices here: position 3 shows the
                    // photo at index 2.
                    mPhotoImage.setImageWithUrl(PictureUtil.getAvatarUrl(mMyPhotoInfos.get(position - 1).getPhotoPath()));
                    mRemoveButton.setVisibility(View.GONE);
                    mAddPhotoNum.setVisibility(View.GONE);
                    // Captured so that both listeners use the list index rather than the cell
                    // position.
                    final int pos = position - 1;
                    mPhotoImage.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Records which photo and index the popup's OK button and the success
                            // callback work on.
                            deletePotoId = mPhtoId.get(pos);
                            photoPosition = pos;
                            checkPhotoPp();
                            return true;
                        }
                    });

                    mPhotoImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The viewer opens on the path list at the same index as the photo
                            // that was tapped.
                            ImageViewerActivity.startActivity(mContext, mAddPathList, pos, R.drawable.default_circle_icon);

                        }
                    });
                }

        } else {
            // With no photos, getCount yields one cell and both its image and add entry are
            // hidden.
            if (mMyPhotoInfos.size() == 0) {
                mAddPhoto.setVisibility(View.GONE);
                mPhotoImage.setVisibility(View.GONE);
            } else if (position != mMyPhotoInfos.size()) {
                mPhotoImage.setVisibility(View.VISIBLE);
                mAddPhoto.setVisibility(View.GONE);

                mPhotoImage.setImageWithUrl(PictureUtil.getAvatarUrl(mMyPhotoInfos.get(position).getPhotoPath()));
                mRemoveButton.setVisibility(View.GONE);

                mPhotoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without the add cell, the cell position is the list index passed to the
                        // viewer.
                        ImageViewerActivity.startActivity(mContext, mAddPathList, position, R.drawable.default_circle_icon);

                    }
                });
            }


        }

        // Sends the delete request for the id stored by the last long click; the list changes wait
        // for the callback.
        deleteOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupInfoManager.newInstance().postDeletePhoto(AccountManager.newInstance().getLoginUid(),
                        deletePotoId, groupId, AlbumGroupAdapter.this);
                deletepopupWindow.dismiss();
                deletepopupWindow = null;
            }
        });

        // A tap on the popup's outer layout closes it without sending a request, the same as the
        // cancel button.
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletepopupWindow.dismiss();
                deletepopupWindow = null;
            }
        });

        deleteCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletepopupWindow.dismiss();
                deletepopupWindow = null;
            }
        });

        return convertView;
    }

    /**
     * Closes any popup still showing, then builds a full-screen focusable popup around the latest
     * inflated content view.
     */
    private void checkPhotoPp() {
        if (deletepopupWindow != null && deletepopupWindow.isShowing()) {
            deletepopupWindow.dismiss();
            deletepopupWindow = null;
        }

        deletepopupWindow = new PopupWindow(deletepopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        deletepopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.common_pp_background_transparent));
        // This transparent colour background replaces the BitmapDrawable set on the line before.
        deletepopupWindow.setBackgroundDrawable(dw);
        // deleteOk lies inside the popup's own content view; the popup is placed at the bottom of
        // the window.
        deletepopupWindow.showAtLocation(deleteOk, Gravity.BOTTOM, 0, 0);
        deletepopupWindow.setFocusable(true);
        deletepopupWindow.update();
    }

    @Override
    public void postPhotoIdSuccess(String msg) {
        AndroidUtils.showToast(mContext, msg);
        // The same index comes out of all three lists so they stay aligned; photoPosition is
        // already a list index, not a cell position.
        mMyPhotoInfos.remove(photoPosition);
        mAddPathList.remove(photoPosition);
        mPhtoId.remove(photoPosition);

        notifyDataSetChanged();
        // When the last photo is gone, the model and path lists are cleared and the grid is
        // refreshed a second time.
        if (mMyPhotoInfos.size() == 0) {
            mMyPhotoInfos.clear();
            mAddPathList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void postPhotoIdFail(String msg) {
        // On failure only the message is shown; no list changes and the popup is already
        // dismissed.
        AndroidUtils.showToast(mContext, msg);
    }
}
