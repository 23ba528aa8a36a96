/*
 * Collects a written reason and optional photos and submits a report for ouid. mSelectPhotoList is
 * shared by the grid adapter, the picker callback, the preview result and reportSend. While it
 * holds fewer than nine items, it ends with a path-less placeholder tile whose photo id is
 * 2130837582L, and every place that counts or sends photos skips that id. Tapping the tile opens
 * the picker, and tapping a photo opens a preview whose returned list replaces the selection.
 * reportSend reports at once when there are no photos, or uploads them first and passes the upload
 * result on; the IReportCallBack methods close the screen or show the error.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.adapter.PhotoSelectReportAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.IReportCallBack;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DefaultSendImageListHandle;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.MyGridView;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;
import com.calnovio.android.view.photoselect.PreviewWithDeleteActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReportReasonActivity extends BaseAppActivity implements IReportCallBack{
    private PhotoSelectReportAdapter mAdapter;
    /**
     * Single tile instance, created on first need and re-added afterwards, so contains and remove
     * look for the one object that was added.
     */
    private PhotoModel mDefaultPhotoModel;
    /**
     * These fields are package-visible rather than private because the binder class assigns them
     * directly; ButterKnife.bind in onCreate fills them.
     */
    @Bind(R.id.et_report) EditText etReport;
    @Bind(R.id.post_report_grid) MyGridView postReportGrid;
    @Bind(R.id.tv_photo_nes) TextView tvPhotoNes;
    @Bind(R.id.tv_photo_num) TextView tvPhotoNum;

    /**
     * ouid, reasonId and reportType are taken from the intent in onCreate and passed to every
     * report call; reportString is refilled from the text box on each send.
     */
    private String ouid;
    private String reasonId;
    private String reportType;
    private String reportString;

    public static final String UID = "uid";
    public static final String OUID = "ouid";
    public static final String ReasonID = "reason";
    public static final String REPORTTYPE = "reportType";

    public static void startActivity(Context context,String uid , String ouid,String reportType, String reason) {
        Intent intent = new Intent(context, ReportReasonActivity.class);
        intent.putExtra(UID, uid);
        intent.putExtra(OUID, ouid);
        intent.putExtra(ReasonID, reason);
        intent.putExtra(REPORTTYPE, reportType);
        context.startActivity(intent);
    }

    /**
     * Created with the activity, so the list exists before createFistPhotoModel runs in onCreate;
     * the adapter is built on this list.
     */
    private List<PhotoModel> mSelectPhotoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_reason);
        ButterKnife.bind(this);
        setupToolbar("举报",true);

        ouid = getIntent().getStringExtra(OUID);
        reasonId = getIntent().getStringExtra(ReasonID);
        reportType = getIntent().getStringExtra(REPORTTYPE);

        // Adds the tile before the adapter is built, so the grid first shows only the tile.
        createFistPhotoModel();

        mAdapter = new PhotoSelectReportAdapter(this, mSelectPhotoList);
        postReportGrid.setAdapter(mAdapter);
        postReportGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhotoModel photomodel = (PhotoModel) parent.getAdapter().getItem(position);
                // the "add photo" tile opens the picker, any other item opens the preview
                if (photomodel.getPhotoId() == 2130837582L) {
                    PhotoSelect.getInstance().startSelect(ReportReasonActivity.this, new PhotoSelect.OnFinishSelectListener() {
                        @Override
                        public void onFinishSelect(List<PhotoModel> selectedPhotoList) {
                            // A null or empty selection leaves the list and the grid as they were.
                            if (selectedPhotoList != null && selectedPhotoList.size() > 0) {
                                // Drops the trailing tile so the new photos go before it;
                                // createFistPhotoModel then puts it back at the end unless the
                                // list has reached nine items.
                                removeSelectModel();
                                mSelectPhotoList.addAll(selectedPhotoList);
                                createFistPhotoModel();
                                mAdapter.notifyDataSetChanged();
                                ArrayList<String> photoPathNum = new ArrayList<String>();
                                if (mSelectPhotoList != null && mSelectPhotoList.size() > 0) {
                                    for (PhotoModel photo : mSelectPhotoList) {
                                        if (photo.getPhotoId() != 2130837582L) {
                                            photoPathNum.add(photo.getPhotoPath());
                                        }
                                    }
                                }
                                // The count skips the tile by id, e.g. three photos plus the tile
                                // shows 3.
                                numPhoto(photoPathNum.size());
                            }
                        }
                    }, createFunctionConfig());
                } else {
                    // The tile is taken out so the preview receives only photos; onActivityResult
                    // adds it back for an OK result and for any other result.
                    if (mSelectPhotoList.contains(mDefaultPhotoModel)) {
                        mSelectPhotoList.remove(mDefaultPhotoModel);
                    }
                    Intent intent = new Intent(ReportReasonActivity.this, PreviewWithDeleteActivity.class);
                    // The cast holds because the field was created as an ArrayList, which putExtra
                    // accepts as a Serializable.
                    intent.putExtra("list", (ArrayList<PhotoModel>) mSelectPhotoList);
                    startActivityForResult(intent, 0x389);
                }
            }
        });
    }

    @OnClick(R.id.btn_send)
    public void reportSend() {
        reportString = etReport.getText().toString();
        List<String> photoPathList = new ArrayList<>();
        if (mSelectPhotoList != null && mSelectPhotoList.size() > 0) {
            for (PhotoModel photo : mSelectPhotoList) {
                if (photo.getPhotoId() != 2130837582L) {
                    photoPathList.add(photo.getPhotoPath());
                }
            }
        }
        // An empty reason stops the send even when photos are chosen, so photos alone are never
        // reported.
        if (!TextUtils.isEmpty(reportString)) {
            if (photoPathList.size() == 0) {

                    // Without photos, the report goes out at once with an empty string as the
                    // photo data and no progress dialog.
                    CommonManager.newInstance().report(AccountManager.newInstance().getLoginUid(), reportType, ouid, reasonId, reportString, "", this);

            } else {
                // On the upload path this screen dismisses the dialog when the upload or the report fails.
                showProgressDialog();
                // Only real photo paths are uploaded, never the tile. The report is then sent from
                // afterProcessData with the upload's result string as its data.
                UploadUtil.sendImageList(photoPathList, new DefaultSendImageListHandle() {
                    @Override
                    public void afterProcessData(String data) {
                    CommonManager.newInstance().report(AccountManager.newInstance().getLoginUid(),reportType,ouid,reasonId,reportString,data,ReportReasonActivity.this);
                    }

                    @Override
                    public void onUploadError(String errMsg) {
                        dismissProgressDialog();
                        showToast(ReportReasonActivity.this, errMsg);
                    }

                });
            }
        } else {
            showToast(this, "举报原因不能为空");
        }
    }

    /**
     * Appends the tile unless the list holds exactly nine items, e.g. 8 photos get the tile for 9
     * items and 9 photos get none; a tile already present is not added twice.
     */
    private void createFistPhotoModel() {
        if (mSelectPhotoList != null && mSelectPhotoList.size() != 9) {
            if (mDefaultPhotoModel == null) {
                mDefaultPhotoModel = new PhotoModel(2130837582L);
                mSelectPhotoList.add(mDefaultPhotoModel);
            } else {
                if (!mSelectPhotoList.contains(mDefaultPhotoModel)) {
                    mSelectPhotoList.add(mDefaultPhotoModel);
                }
            }
        }
    }

    private void removeSelectModel() {
        // The last item counts as the tile when it has no path. At nine photos the last item has a
        // path, so nothing is removed.
        if (mSelectPhotoList != null && mSelectPhotoList.size() > 0) {
            PhotoModel photoModel = mSelectPhotoList.get(mSelectPhotoList.size() - 1);
            if (TextUtils.isEmpty(photoModel.getPhotoPath())) {
                mSelectPhotoList.remove(photoModel);
            }
        }
    }

    /**
     * The picker limit is 10 minus the current size, which includes the tile, so the picker can
     * bring the total to nine: with 3 photos plus the tile the size is 4, and 6 more may be
     * picked.
     */
    private FunctionConfig createFunctionConfig() {
        int maxSize = 10;
        if (mSelectPhotoList != null) {
            maxSize = 10 - mSelectPhotoList.size();
        }
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        return builder.setMaxSelectSize(maxSize)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from request 0x389 replaces the selection, which is how
        // deletions made in the preview take effect.
        if (resultCode == RESULT_OK && requestCode == 0x389 && data != null) {
            List<PhotoModel> photoList = (List<PhotoModel>) data.getSerializableExtra("list");
            mSelectPhotoList.clear();
            mSelectPhotoList.addAll(photoList);
            createFistPhotoModel();
            mAdapter.notifyDataSetChanged();
            ArrayList<String> photoPathNum = new ArrayList<String>();
            if (mSelectPhotoList != null && mSelectPhotoList.size() > 0) {
                for (PhotoModel photo : mSelectPhotoList) {
                    if (photo.getPhotoId() != 2130837582L) {
                        photoPathNum.add(photo.getPhotoPath());
                    }
                }
            }
            numPhoto(photoPathNum.size());

        } else if (requestCode == 0x389) {
            createFistPhotoModel();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReportSuccess() {
        finish();
        AndroidUtils.showToast(this,"举报成功");
    }

    /**
     * Dismisses the progress dialog and shows the given message; the screen stays open, so the
     * user can send again.
     */
    @Override
    public void onReportFailed(String errMsg) {
        dismissProgressDialog();
        AndroidUtils.showToast(this, errMsg);
    }


    /**
     * Shows the count followed by a fixed suffix, formatted with the default locale.
     */
    private void numPhoto(int num) {
        tvPhotoNum.setText(String.format(Locale.getDefault(), "%d张", num));
    }
}
