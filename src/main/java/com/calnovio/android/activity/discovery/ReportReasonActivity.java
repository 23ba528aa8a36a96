/*
 * Second step of reporting: the user edits a reason text prefilled with the chosen reason title,
 * attaches photos and sends. mSelectPhotoList feeds the grid adapter and holds the chosen photos
 * plus, while there are fewer than nine entries, one shared add placeholder kept at the end and
 * recognised by its drawable id. Tapping the placeholder opens the photo picker; tapping a photo
 * opens a preview whose result replaces the list. On send, any photos are uploaded first, and the
 * returned attachments string goes with the text to CommonManager.report, whose callback closes
 * the screen or shows the error.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.PhotoSelectReportAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.IReportCallBack;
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

public class ReportReasonActivity extends BaseAppActivity implements IReportCallBack {

    EditText etReport;
    MyGridView postReportGrid;
    TextView tvPhotoNum;
    TextView tvPhotoNes;

    private String ouid;
    private String reasonId;
    private String reportType;
    private String reportString;

    public static final String UID = "uid";
    public static final String OUID = "ouid";
    /**
     * Extra keys. The reason title under REPORT_STR must be present, because its length is read to
     * place the cursor.
     */
    public static final String REPORTTYPE = "reportType";
    public static final String ReasonID = "reason";
    public static final String REPORT_STR = "report_str";

    public static void startActivity(Context context, String uid, String ouid, String reportType, String reason,
                                     String report_str) {
        Intent intent = new Intent(context, ReportReasonActivity.class);
        intent.putExtra(UID, uid);
        intent.putExtra(OUID, ouid);
        intent.putExtra(ReasonID, reason);
        intent.putExtra(REPORTTYPE, reportType);
        intent.putExtra(REPORT_STR, report_str);
        context.startActivity(intent);
    }

    PhotoSelectReportAdapter mAdapter;

    /**
     * Single add-placeholder instance, created once and then removed or re-added as the same
     * object, so the list never holds two.
     */
    private PhotoModel mDefaultPhotoModel;
    /**
     * 已选的图片集合
     */
    List<PhotoModel> mSelectPhotoList = new ArrayList<>();

    @Override
    protected void initEventAndData() {
        setupToolbar("举报", true);
        ouid = getIntent().getStringExtra(OUID);
        reasonId = getIntent().getStringExtra(ReasonID);
        reportType = getIntent().getStringExtra(REPORTTYPE);
        String report_str = getIntent().getStringExtra(REPORT_STR);
        etReport.setText(report_str);
        // Puts the cursor after the prefilled title so that typing continues it.
        etReport.setSelection(report_str.length());

        createFistPhotoModel();
        mAdapter = new PhotoSelectReportAdapter(this, mSelectPhotoList);
        postReportGrid.setAdapter(mAdapter);
        postReportGrid.setOnItemClickListener((parent, view, position, id) -> {
            PhotoModel photoModel = (PhotoModel) parent.getAdapter().getItem(position);
            // The placeholder is told apart from photos by its drawable id; any other id means a
            // real photo.
            if (photoModel.getPhotoId() == R.drawable.edit_couponcode_add) {
                PhotoSelect.getInstance().startSelect(this, new PhotoSelect.OnFinishSelectListener() {
                            @Override
                            public void onFinishSelect(List<PhotoModel> selectList) {
                                // A cancelled or empty pick leaves the list as it was.
                                if (selectList != null && selectList.size() > 0) {
                                    // A trailing entry with an empty path is dropped first and the
                                    // placeholder is re-added after the new photos, so it stays
                                    // last; for example, 2 photos plus 3 picked give 5 photos,
                                    // then the placeholder.
                                    removeSelectModel();
                                    mSelectPhotoList.addAll(selectList);
                                    createFistPhotoModel();
                                    mAdapter.notifyDataSetChanged();
                                    List<String> photos = new ArrayList<>();
                                    if (mSelectPhotoList != null && mSelectPhotoList.size() > 0) {
                                        for (PhotoModel model : mSelectPhotoList) {
                                            if (model.getPhotoId() != R.drawable.edit_couponcode_add) {
                                                photos.add(model.getPhotoPath());
                                            }
                                        }
                                    }
                                    // The count label excludes the placeholder.
                                    numPhoto(photos.size());

                                }
                            }
                        },
                        createFunctionConfig());
            } else {
                // The placeholder is removed so the preview receives only real photos. It is
                // re-added when the preview returns.
                if (mSelectPhotoList.contains(mDefaultPhotoModel)) {
                    mSelectPhotoList.remove(mDefaultPhotoModel);
                }
                Intent intent = new Intent(this, PreviewWithDeleteActivity.class);
                // The list is passed as a Serializable ArrayList, and 0x389 lets onActivityResult
                // recognise the preview's result.
                intent.putExtra("list", (ArrayList<PhotoModel>) mSelectPhotoList);
                startActivityForResult(intent, 0x389);
            }
        });
    }

    public void reportSend() {
        reportString = etReport.getText().toString();
        List<String> photos = new ArrayList<>();
        if (mSelectPhotoList != null && mSelectPhotoList.size() > 0) {
            for (PhotoModel model : mSelectPhotoList) {
                if (model.getPhotoId() != R.drawable.edit_couponcode_add) {
                    photos.add(model.getPhotoPath());
                }
            }
        }
        if (!TextUtils.isEmpty(reportString)) {
            // Without photos, the report goes straight out with an empty attachments string and no
            // progress dialog.
            if (photos.size() == 0) {
                CommonManager.newInstance().report(AccountManager.newInstance().getLoginUid(),
                        reportType, ouid, reasonId, reportString, "", this);
            } else {
                showProgressDialog();
                // The progress dialog stays up through the upload and the report call. It is
                // dismissed in onReportSuccess, in onReportFailed or on upload error.
                UploadUtil.sendImageList(photos, new DefaultSendImageListHandle() {
                    @Override
                    public void afterProcessData(String attachments) {
                        CommonManager.newInstance().report(AccountManager.newInstance().getLoginUid
                                        (), reportType, ouid, reasonId,
                                reportString, attachments, ReportReasonActivity.this);
                    }

                    @Override
                    public void onUploadError(String errorMessage) {
                        dismissProgressDialog();
                        showToast(errorMessage);
                    }
                });
            }

        } else {
            showToast("举报原因不能为空");
        }
    }

    final void createFistPhotoModel() {
        // With nine entries no placeholder is added, which caps the grid at nine photos; 8 photos
        // give 8 entries plus the placeholder.
        if (mSelectPhotoList != null && mSelectPhotoList.size() != 9) {
            if (mDefaultPhotoModel == null) {
                mDefaultPhotoModel = new PhotoModel(R.drawable.edit_couponcode_add);
                mSelectPhotoList.add(mDefaultPhotoModel);
            } else {
                if (!mSelectPhotoList.contains(mDefaultPhotoModel)) {
                    mSelectPhotoList.add(mDefaultPhotoModel);
                }
            }
        }
    }

    final void removeSelectModel() {
        if (mSelectPhotoList != null && mSelectPhotoList.size() > 0) {
            PhotoModel lastModel = mSelectPhotoList.get(mSelectPhotoList.size() - 1);
            // Only the last entry is checked, and it is removed only when its path is empty, which
            // is where the placeholder sits.
            if (TextUtils.isEmpty(lastModel.getPhotoPath())) {
                mSelectPhotoList.remove(lastModel);
            }
        }
    }

    private FunctionConfig createFunctionConfig() {
        // The limit is 10 minus the current list size, which still includes the placeholder when
        // the picker opens; 3 photos plus the placeholder give 10 - 4 = 6 more, for a total of 9.
        int selectMaxSize = 10;
        if (mSelectPhotoList != null) {
            selectMaxSize = selectMaxSize - mSelectPhotoList.size();
        }
        return new FunctionConfig.Builder().setMaxSelectSize
                (selectMaxSize).setMultipleSelect(true).setShowCamera(true).build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results only restore the placeholder.
        if (resultCode != RESULT_OK) {
            if (requestCode == 0x389) {
                createFistPhotoModel();
                mAdapter.notifyDataSetChanged();
            }
            return;
        }
        switch (requestCode) {
            case 0x389:
                if (data != null) {
                    List<PhotoModel> photoModels = (List<PhotoModel>) data.getSerializableExtra
                            ("list");
                    // The preview's returned list replaces the current one, so deletions made
                    // there take effect; the placeholder is then re-added and the count refreshed.
                    mSelectPhotoList.clear();
                    mSelectPhotoList.addAll(photoModels);
                    createFistPhotoModel();
                    mAdapter.notifyDataSetChanged();
                    List<String> photos = new ArrayList<>();
                    if (mSelectPhotoList != null && mSelectPhotoList.size() > 0) {
                        for (PhotoModel model : mSelectPhotoList) {
                            if (model.getPhotoId() != R.drawable.edit_couponcode_add) {
                                photos.add(model.getPhotoPath());
                            }
                        }
                    }
                    numPhoto(photos.size());
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_report_reason;
    }

    @Override
    public void onReportSuccess() {
        dismissProgressDialog();
        // Closes the screen and confirms the report with a toast.
        finish();
        showToast("举报成功");
    }

    @Override
    public void onReportFailed(String error) {
        dismissProgressDialog();
        showToast(error);
    }

    final void numPhoto(int num) {
        // Shows the count followed by the 张 suffix, so 3 becomes 3张, formatted with the default
        // locale.
        tvPhotoNum.setText(String.format(Locale.getDefault(), "%d张", num));
    }
}
