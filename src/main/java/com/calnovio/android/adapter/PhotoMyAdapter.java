/*
 * Backs a user's photo album grid. When the album owner is logged in, cell 0 is an add tile
 * showing the photo count and every later cell shows the photo one index lower. A long press opens
 * a full-screen confirmation popup whose OK asks AccountManager to delete that photo's id, with
 * this adapter as the callback. On success the same index is removed from three parallel lists and
 * the grid refreshes. For other users photos sit at their own positions with no add tile. Between
 * the long press and the callback, the pending deletion is held in shared fields, so only one can
 * be pending at a time.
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

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.PhotoMyFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IAlbumPhotoIdCallback;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.photoselect.PhotoModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PhotoMyAdapter extends BaseAdapter implements IAlbumPhotoIdCallback {

    private Context mContext;
    /**
     * Photo models, viewer paths (mAddPathList) and server ids (mPhtoId) are parallel lists read
     * with the same index.
     */
    ArrayList<PhotoModel> mMyPhotoInfos;
    ArrayList<String> mAddPathList;
    ArrayList<String> mPhtoId;
    private String oUserId;
    /**
     * Caps the total cell count, including the extra cell after the photos.
     */
    private int mMaxSize = 19;
    private PopupWindow deletepopupWindow;
    private View deletepopupWindowView;
    private RelativeLayout allLayout;
    private RelativeLayout deleteOk;
    private RelativeLayout deleteCancel;
    /**
     * Set by a long press, then read by the OK button and by postPhotoIdSuccess.
     */
    String deletePotoId;
    int photoPosition;
    private View mAnchorView;

    public PhotoMyAdapter(Context Context, ArrayList<PhotoModel> photoInfos, ArrayList<String> addPathList, ArrayList<String> photoId, String oUserId) {
        super();
        mContext = Context;
        mMyPhotoInfos = photoInfos;
        mAddPathList = addPathList;
        mPhtoId = photoId;
        if (mMyPhotoInfos == null) {
            mMyPhotoInfos = new ArrayList<PhotoModel>();
        }
        // Checks the parameter rather than the field. The effect is the same because the field was
        // just assigned from it.
        if (addPathList == null) {
            mAddPathList = new ArrayList<String>();
        }
        if (photoId == null) {
            mPhtoId = new ArrayList<String>();
        }
        this.oUserId = oUserId;
    }

    public int getmMaxSize() {
        return mMaxSize;
    }

    public void setmMaxSize(int mMaxSize) {
        this.mMaxSize = mMaxSize;
    }

    public ArrayList<PhotoModel> getmMyPhotoInfos() {
        return mMyPhotoInfos;
    }

    public void setmMyPhotoInfos(ArrayList<PhotoModel> mMyPhotoInfos) {
        this.mMyPhotoInfos = mMyPhotoInfos;
    }

    @Override
    public int getCount() {
        // One cell more than the photo count, up to the cap: five photos give 6 cells. Twenty-five
        // photos give 19, so the owner sees only the first 18 photos.
        return Math.min(mMaxSize, mMyPhotoInfos.size() + 1);
    }

    @Override
    public PhotoModel getItem(int position) {
        return position < mMyPhotoInfos.size() ? mMyPhotoInfos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_common_photo_item, null);
        }
        // A new popup view is inflated on every bind and stored in a field. The popup therefore
        // shows whichever view the latest getView call produced, together with the listeners
        // attached below.
        deletepopupWindowView = View.inflate(mContext, R.layout.popup_delete_photo, null);
        allLayout = (RelativeLayout) deletepopupWindowView.findViewById(R.id.user_exit_allLayout);
        deleteOk = (RelativeLayout) deletepopupWindowView.findViewById(R.id.user_exit_ok);
        deleteCancel = (RelativeLayout) deletepopupWindowView.findViewById(R.id.user_exit_cancel);
        NetworkImageView mPhotoImage = (NetworkImageView) convertView.findViewById(R.id.common_photo_image);
        ImageView mRemoveButton = (ImageView) convertView.findViewById(R.id.common_photo_remove_button);
        LinearLayout mAddPhoto = (LinearLayout) convertView.findViewById(R.id.add_photo);
        TextView mAddPhotoNum = (TextView) convertView.findViewById(R.id.photo_num);
        // Clears the image so a recycled cell does not show its old photo while the new URL loads.
        mPhotoImage.setImageDrawable(null);

        if (AccountManager.newInstance().isCurrentLoginUser(oUserId)) {
                if (position == 0) {
                    mRemoveButton.setVisibility(View.GONE);
                    mPhotoImage.setVisibility(View.GONE);

                    mAddPhoto.setVisibility(View.VISIBLE);
                    mAddPhotoNum.setVisibility(View.VISIBLE);
                    // The tile and the static PhotoMyFragment.getPhotoNum call both receive the
                    // full photo count, not the number of cells.
                    mAddPhotoNum.setText(mMyPhotoInfos.size() + "");
                    PhotoMyFragment.getPhotoNum(mMyPhotoInfos.size());
                } else {
                    mPhotoImage.setVisibility(View.VISIBLE);
                    mAddPhoto.setVisibility(View.GONE);

                    // For the owner, cells are shifted by the add tile: cell 3 shows photo index
                    // 2.
                    final int pos = position - 1;
                    mPhotoImage.setImageWithUrl(PictureUtil.getAvatarUrl(mMyPhotoInfos.get(pos).getPhotoPath()));
                    mRemoveButton.setVisibility(View.GONE);
                    mPhotoImage.setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            // Reads the id list at the same index as the model, which relies on
                            // the parallel lists staying aligned.
                            deletePotoId = mPhtoId.get(pos);
                            photoPosition = pos;
                            mAnchorView = v;
                            checkPhotoPp();
                            // Returning true consumes the long press, so the click listener below
                            // does not also fire.
                            return true;
                        }
                    });
                    mPhotoImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ImageViewerActivity.startActivity(mContext, mAddPathList, pos, R.drawable.default_circle_icon);
                        }
                    });
                }
        } else {
                // A visitor viewing an empty album sees neither the add tile nor an image in the
                // single cell.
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
                            ImageViewerActivity.startActivity(mContext, mAddPathList, position, R.drawable.default_circle_icon);
                        }
                    });
                }
        }

        deleteOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Deletes the id captured by the last long press. The result comes back through
                // postPhotoIdSuccess or postPhotoIdFail.
                AccountManager.newInstance().postDeletePhoto(AccountManager.newInstance().getLoginUid(), deletePotoId, PhotoMyAdapter.this);
                // The field is cleared after dismissing, and checkPhotoPp builds a fresh popup for
                // the next long press.
                deletepopupWindow.dismiss();
                deletepopupWindow = null;
            }
        });
        allLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                deletepopupWindow.dismiss();
                deletepopupWindow = null;
            }
        });
        deleteCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                deletepopupWindow.dismiss();
                deletepopupWindow = null;
            }
        });
        return convertView;
    }

    /**
     * Dismisses any popup already showing, then shows a focusable, full-screen, translucent popup
     * from the stored anchor view.
     */
    private void checkPhotoPp() {
        if (deletepopupWindow != null && deletepopupWindow.isShowing()) {
            deletepopupWindow.dismiss();
            deletepopupWindow = null;
        }
        deletepopupWindow = new PopupWindow(deletepopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        deletepopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.common_pp_background_transparent));
        deletepopupWindow.setBackgroundDrawable(dw);
        // The pressed photo only supplies a window token. The full-screen popup is placed with
        // Gravity.BOTTOM.
        deletepopupWindow.showAtLocation(mAnchorView, Gravity.BOTTOM, 0, 0);
        deletepopupWindow.setFocusable(true);
        // A focus change made after the popup is shown only takes effect once update is called.
        deletepopupWindow.update();
    }

    @Override
    public void postPhotoIdSuccess(String msg) {
        AndroidUtils.showToast(mContext, msg);
        EventBus.getDefault().post(new FinishActivityEvent(107));
        mMyPhotoInfos.remove(photoPosition);
        mAddPathList.remove(photoPosition);
        mPhtoId.remove(photoPosition);
        notifyDataSetChanged();
        // When the last photo is gone, the lists are cleared again and the grid refreshes a second
        // time.
        if (mMyPhotoInfos.size() == 0) {
            mMyPhotoInfos.clear();
            mAddPathList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void postPhotoIdFail(String msg) {
        AndroidUtils.showToast(mContext, msg);
    }
}
