/*
 * Shows a group's photo album as a grid fed by three index-aligned lists: photo models, viewer
 * paths and server photo ids. Users whose stored group role is 2 or 3 see an add tile at position
 * 0, followed by the photos, and can long-click a photo to open a delete popup. Everyone else sees
 * the photos only, and each opens the full-screen viewer on click. Confirming the popup posts the
 * delete with this adapter as the callback. On success the same position is removed from all three
 * lists before the grid refreshes.
 */
package com.calnovio.android.adapter.discovery;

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
import com.calnovio.android.fragment.discovery.GroupAlbumFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IAlbumPhotoIdCallback;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.photoselect.PhotoModel;

import java.util.ArrayList;

public class AlbumGroupAdapter extends BaseAdapter implements IAlbumPhotoIdCallback {

    private Context mContext;

    /**
     * Upper bound on the row count returned by getCount, with the add tile counted as a row.
     */
    private int mMaxSize = 19;

    /**
     * Views of the delete popup. They are replaced on every getView call, so the popup opened by
     * checkPhotoPp always uses the ones from the latest call.
     */
    private RelativeLayout allLayout;
    private RelativeLayout deleteOk;               //删除按钮
    private RelativeLayout deleteCancel;           //退出按钮

    private PopupWindow deletepopupWindow;
    private View deletepopupWindowView;

    /**
     * Must stay index-aligned with mAddPathList and mPhtoId, because a successful delete removes
     * the same index from all three.
     */
    ArrayList<PhotoModel> mMyPhotoInfos;

    ArrayList<String> mAddPathList;
    ArrayList<String> mPhtoId;

    int state;
    String groupId;
    /**
     * Set by a long-click just before the popup opens, and read when the delete is confirmed and
     * again when it succeeds. A second long-click before the server answers overwrites them.
     */
    String deletePotoId;
    int photoPosition;

    /**
     * The lists passed in are kept as references, not copied, so removals after a delete also
     * change the caller's lists. A null list is replaced by an empty one.
     */
    public AlbumGroupAdapter(Context context, ArrayList<PhotoModel> myPhotoInfos, ArrayList<String> AddPathList, ArrayList<String> PhtoId,String group) {
        mContext = context;
        mMyPhotoInfos = myPhotoInfos;
        mAddPathList = AddPathList;
        mPhtoId=PhtoId;
        groupId=group;
        if (mMyPhotoInfos == null)
            mMyPhotoInfos = new ArrayList<PhotoModel>();
        if (mAddPathList == null)
            mAddPathList = new ArrayList<String>();
        if (mPhtoId == null)
            mPhtoId = new ArrayList<String>();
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

    /**
     * Must not receive null, because getCount and getView call size() on this list without a
     * check.
     */
    public void setmMyPhotoInfos(ArrayList<PhotoModel> mMyPhotoInfos) {
        this.mMyPhotoInfos = mMyPhotoInfos;
    }

    @Override
    public int getCount() {
        // Gives one row per photo plus one, capped at mMaxSize: 5 photos give 6 rows and 25 photos
        // give 19. In manager mode row 0 is the add tile, so with the default cap at most 18
        // photos are reachable.
        return Math.min(mMaxSize, mMyPhotoInfos.size() + 1);
    }

    @Override
    public PhotoModel getItem(int i) {

        PhotoModel myPhotoInfo = null;
        // Indexes the photo list directly, without the minus-one offset that getView applies in
        // manager mode. Positions past the end return null.
        if (i < mMyPhotoInfos.size())
            myPhotoInfo = mMyPhotoInfos.get(i);
        return myPhotoInfo;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.view_common_photo_item, null);
        }
        // Each call re-inflates the popup layout and overwrites the shared fields, so the
        // listeners bound at the end of this method belong to the newest popup view.
        deletepopupWindowView = View.inflate(mContext, R.layout.popup_delete_photo, null);
        allLayout = (RelativeLayout) deletepopupWindowView.findViewById(R.id.user_exit_allLayout);
        deleteOk = (RelativeLayout) deletepopupWindowView.findViewById(R.id.user_exit_ok);
        deleteCancel = (RelativeLayout) deletepopupWindowView.findViewById(R.id.user_exit_cancel);

        final NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.common_photo_image);
        ImageView removeButton = (ImageView) view.findViewById(R.id.common_photo_remove_button);
        LinearLayout addPhotoLayout=(LinearLayout)view.findViewById(R.id.add_photo);
        final TextView photoNum =(TextView)view.findViewById(R.id.photo_num);
        // A recycled row may still carry an image and listeners from another position, so these
        // are cleared before the branches below set them again.
        imageView.setImageDrawable(null);
        imageView.setOnClickListener(null);
        imageView.setOnLongClickListener(null);
        // In manager mode row i shows photo i - 1, because row 0 is the add tile; for row 3, pos
        // is 2.
        final int pos = i - 1;
        // Reads the role from shared preferences under the logged-in uid followed by "GROUP_OID",
        // defaulting to 1 when unset.
        int flag=SharedPreferencesUtil.getIntByKey(mContext, AccountManager.newInstance().getLoginUid() + "GROUP_OID", 1);
        if (flag==2||flag==3) {// roles 2 and 3 get the add tile and long-click delete

            //每次都重新绑定，复用的视图也要刷新
            {
                if (i == 0) {
                    removeButton.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    addPhotoLayout.setVisibility(View.VISIBLE);
                    photoNum.setVisibility(View.VISIBLE);
                    // The add tile shows the current photo count, and the same count is pushed to
                    // GroupAlbumFragment each time row 0 is bound.
                    photoNum.setText(""+mMyPhotoInfos.size());
                    GroupAlbumFragment.setPhotoNum(mMyPhotoInfos.size());
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    addPhotoLayout.setVisibility(View.GONE);
                    imageView.setImageWithUrl(PictureUtil.getAvatarUrl(mMyPhotoInfos.get(pos).getPhotoPath()));
                    removeButton.setVisibility(View.GONE);
                    photoNum.setVisibility(View.GONE);

                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Records which photo the popup will delete; the confirm button and
                            // postPhotoIdSuccess both read these values later.
                            deletePotoId = mPhtoId.get(pos);
                            photoPosition=pos;
                            checkPhotoPp();
                            return true;
                        }
                    });


                    //点击进行进入查看大图模式
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The viewer receives the full path list and pos as an index into it.
                            // That index matches the tapped photo only while mAddPathList stays
                            // aligned with mMyPhotoInfos.
                            ImageViewerActivity.startActivity(mContext, mAddPathList, pos, R.drawable.icon_event_loading);
                        }
                    });
                }

            }
        }else {
            {
                // With no photos, getCount returns 1, and that single row shows neither an image
                // nor the add tile.
                if (mMyPhotoInfos.size() == 0) {
                    addPhotoLayout.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                } else if (i != mMyPhotoInfos.size()) {
                    imageView.setVisibility(View.VISIBLE);
                    addPhotoLayout.setVisibility(View.GONE);
                    imageView.setImageWithUrl(PictureUtil.getAvatarUrl(mMyPhotoInfos.get(i).getPhotoPath()));
                    removeButton.setVisibility(View.GONE);
                    //点击进行进入查看大图模式
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageViewerActivity.startActivity(mContext, mAddPathList, i, R.drawable.icon_event_loading);
                        }
                    });
                }
            }
        }

        deleteOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the photo id saved by the last long-click. The result arrives in
                // postPhotoIdSuccess or postPhotoIdFail.
                GroupInfoManager.newInstance().postDeletePhoto(AccountManager.newInstance().getLoginUid(),deletePotoId,groupId,AlbumGroupAdapter.this);
                // The field is nulled after dismissing, so checkPhotoPp creates a fresh popup the
                // next time.
                deletepopupWindow.dismiss();
                deletepopupWindow = null;
            }
        });
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletepopupWindow.dismiss();
                deletepopupWindow = null;
            }
        });
        deleteCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletepopupWindow.dismiss();
                deletepopupWindow = null;
            }
        });
        return view;
    }

    /**
     * Dismisses any popup still showing, then opens a focusable popup covering the whole window,
     * built on the most recently inflated popup view.
     */
    private void checkPhotoPp() {
        if (deletepopupWindow != null && deletepopupWindow.isShowing()) {
            deletepopupWindow.dismiss();
            deletepopupWindow = null;
        }

        deletepopupWindow = new PopupWindow(deletepopupWindowView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        deletepopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.common_pp_background_transparent));
        // This translucent colour replaces the BitmapDrawable set on the line before.
        deletepopupWindow.setBackgroundDrawable(dw);
        deletepopupWindow.showAtLocation(deleteOk, Gravity.BOTTOM, 0, 0);
        deletepopupWindow.setFocusable(true);
        deletepopupWindow.update();
    }

    @Override
    public void postPhotoIdSuccess(String message) {
        AndroidUtils.showToast(message);
        // Removes the index saved by the long-click from all three lists together. This keeps them
        // aligned for the viewer and for later deletes.
        mMyPhotoInfos.remove(photoPosition);
        mAddPathList.remove(photoPosition);
        mPhtoId.remove(photoPosition);
        notifyDataSetChanged();
        if (mMyPhotoInfos.size()==0){
            mMyPhotoInfos.clear();
            mAddPathList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void postPhotoIdFail(String message) {
        // On failure the lists are left unchanged and only the message is shown.
        AndroidUtils.showToast(message);
    }
}
