/*
 * Collects identity-certification material in one of two modes and posts it. The modes are a
 * picked certificate photo, which is uploaded first, or a typed certificate number. The screen
 * needs an IdentifiedModel passed under KEY_DATA and closes at once without it. The two tabs swap
 * which panel is visible, and submit reads that visibility to choose the mode. In photo mode, a
 * tap on the image asks for storage and camera permission, opens a single-photo picker, then
 * uploads the photo and posts the model. On success the screen broadcasts a finish event, resets a
 * per-user preference and closes.
 */
package com.calnovio.android.activity.personal

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.solririx.common.library.util.SharedPreferencesUtil
import com.solririx.common.library.widget.ImageViewerActivity
import com.calnovio.android.R
import com.calnovio.android.base.BaseAppActivity
import com.calnovio.android.event.FinishActivityEvent
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.logic.callback.IIdenCertIdCallback
import com.calnovio.android.logic.callback.IUploadImageCallback
import com.calnovio.android.modle.IdentifiedModel
import com.calnovio.android.modle.UserInfo
import com.calnovio.android.util.AndroidUtils
import com.calnovio.android.util.UploadUtil
import com.calnovio.android.view.NetworkImageView
import com.calnovio.android.view.photoselect.FunctionConfig
import com.calnovio.android.view.photoselect.PhotoModel
import com.calnovio.android.view.photoselect.PhotoSelect

import java.io.File

import org.greenrobot.eventbus.EventBus

import pub.devrel.easypermissions.EasyPermissions

class IdentifiedStepTwoActivity : BaseAppActivity(), View.OnClickListener {

    /**
     * Local path of the picked photo, null until one is chosen. It decides whether tapping the
     * image opens the picker or the viewer, and whether a photo-mode submit goes ahead.
     */
    private var mPhotoPath: String? = null
    /**
     * Non-null once initEventAndData passes its check, which is why later code uses !! on it.
     */
    private var mIdentifiedModel: IdentifiedModel? = null

    private lateinit var mTxtIdentifiedStep1: TextView
    private lateinit var mTxtIdentifiedStep2: TextView

    private lateinit var mRlIdentifiedStepOne: RelativeLayout
    private lateinit var mLlIdentifiedStepTwo: LinearLayout

    private lateinit var mEditIdentifiedNewNum: EditText
    private var mIvChooseImage: NetworkImageView? = null


    companion object {
        /**
         * Extra key under which callers must pass the IdentifiedModel.
         */
        val KEY_DATA = "data"
        /**
         * Request code that onPermissionsGranted matches before reopening the picker.
         */
        private val REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 110
    }

    override fun initEventAndData() {
        setupToolbar("上传认证资料", true)
        // The safe cast yields null when the extra is missing or of another type. The screen then
        // shows a toast and finishes without building its views.
        mIdentifiedModel = intent.getSerializableExtra(KEY_DATA) as? IdentifiedModel
        if (mIdentifiedModel == null) {
            showToast("资料缺失")
            finish()
            return
        }

        initView()
    }

    private fun initView() {
        mIvChooseImage = findViewById<View>(R.id.iv_choose_image) as NetworkImageView
        mTxtIdentifiedStep1 = findViewById(R.id.txt_identified_step_1)
        mTxtIdentifiedStep2 = findViewById(R.id.txt_identified_step_2)
        mRlIdentifiedStepOne = findViewById(R.id.rl_identified_step_one)
        mLlIdentifiedStepTwo = findViewById(R.id.ll_identified_step_two)
        mEditIdentifiedNewNum = findViewById(R.id.edit_identified_new_num)

        mIvChooseImage!!.setOnClickListener(this)
        findViewById<View>(R.id.tv_submit).setOnClickListener(this)
        findViewById<View>(R.id.tv_identified_help).setOnClickListener(this)
        findViewById<View>(R.id.iv_identified_help).setOnClickListener(this)
        findViewById<View>(R.id.iv_identified_help2).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_identified_step_1).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_identified_step_2).setOnClickListener(this)

        // Starts in photo mode, with the image panel shown and the number panel hidden.
        setTabLayout(false)
    }

    override fun getLayout(): Int {
        return R.layout.activity_identified_step_two
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_submit -> submit()
            R.id.tv_identified_help -> showExampleDialog()
            R.id.iv_identified_help2 -> gotoActivity(IdentfiedImgActivity::class.java)
            R.id.ll_identified_step_1 -> setTabLayout(true)
            R.id.ll_identified_step_2 -> setTabLayout(false)
            R.id.iv_choose_image -> {
                // The first tap picks a photo. Once a path is set, taps open that photo in the
                // viewer at index 0 instead.
                if (TextUtils.isEmpty(mPhotoPath)) {
                    requestPermission()
                } else {
                    ImageViewerActivity.startActivity(this, mPhotoPath, 0)
                }
            }
        }

    }

    /**
     * When b is true, the number panel shows, the image panel hides and the step-1 label gets the
     * accent colour. When b is false, the reverse happens. The visible panel is the only record of
     * the mode that submit reads.
     */
    private fun setTabLayout(b: Boolean) {
        if (b) {
            mRlIdentifiedStepOne.visibility = View.GONE
            mLlIdentifiedStepTwo.visibility = View.VISIBLE
            mTxtIdentifiedStep1.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
            mTxtIdentifiedStep2.setTextColor(ContextCompat.getColor(this, R.color.dialog_content))
        } else {
            mRlIdentifiedStepOne.visibility = View.VISIBLE
            mLlIdentifiedStepTwo.visibility = View.GONE
            mTxtIdentifiedStep1.setTextColor(ContextCompat.getColor(this, R.color.dialog_content))
            mTxtIdentifiedStep2.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        }
    }

    private fun submit() {
        // The mode comes from panel visibility, not a stored flag, so a visible number panel means
        // number mode.
        if (mLlIdentifiedStepTwo.visibility == View.VISIBLE) {
            // Clearing the other field means only one kind of material is sent; the photo branch
            // clears the number the same way.
            mIdentifiedModel!!.imagePath = ""
            if (checkEdit()) {
                // checkEdit has already rejected blank input, so the value stored here has at
                // least one character. For example, " A12 " is stored as "A12".
                var bianhao = mEditIdentifiedNewNum.text.toString()
                bianhao = bianhao.trim()
                mIdentifiedModel!!.bianhao = bianhao
                sendIdentifiedInformation()
            }
        } else {
            if (TextUtils.isEmpty(mPhotoPath)) {
                showToast("请选择图片后再提交认证")
                return
            }
            mIdentifiedModel!!.bianhao = ""
            // The upload runs first. Only on success does the returned URL go into the model and
            // the post follow. On failure the error message is shown and nothing is posted.
            UploadUtil.sendImage(mPhotoPath, object : IUploadImageCallback {
                override fun onUploadImageSuccess(picUrl: String, imageid: Int) {
                    mIdentifiedModel!!.imagePath = picUrl
                    sendIdentifiedInformation()
                }

                override fun onUploadImageFailed(errMsg: String) {
                    dismissProgressDialog()
                    showToast(errMsg)
                }
            })
        }
    }

    /**
     * Returns true only when the input holds a non-whitespace character; "   " shows the toast and
     * returns false.
     */
    private fun checkEdit(): Boolean {
        val trim = mEditIdentifiedNewNum.text.toString()
        if (trim.trim().equals("")) {
            showToast("请填写认证证书编号")
            return false
        }
        return true
    }

    /**
     * Shows progress, then posts the model. On failure it shows the message and stays open, so the
     * user can submit again with the same model.
     */
    private fun sendIdentifiedInformation() {
        showProgressDialog()
        AccountManager.newInstance().postIdenCertInfo(mIdentifiedModel, object : IIdenCertIdCallback {
            override fun postIdenCertSuccess(userInfo: UserInfo) {
                dismissProgressDialog()
                showToast("上传认证资料成功，我们将在1-3个工作日内完成审核")
                // Subscribers can act on the CERT_STAT_ACTIVITY tag, for example to close an
                // earlier certification screen.
                EventBus.getDefault().post(FinishActivityEvent(FinishActivityEvent.CERT_STAT_ACTIVITY))
                // The key joins the login uid with "USER_STAT", so uid 42 gives "42USER_STAT".
                SharedPreferencesUtil.putIntByKey(this@IdentifiedStepTwoActivity, "${AccountManager.newInstance().getLoginUid()}USER_STAT", -1)
                finish()
            }

            override fun postIdenCertFail(msg: String) {
                dismissProgressDialog()
                showToast(msg)
            }
        })
    }

    @SuppressLint("InflateParams")
    private fun showExampleDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.layout_popup_identified_dialog, null)

        // Each call builds a fresh adapter, so the two guide pages are inflated again every time
        // the dialog opens.
        val pagerView: ViewPager = dialogView.findViewById(R.id.viewpager) as ViewPager
        pagerView.adapter = IdentifiedPagerAdapter(this)

        // MATCH_PARENT for both sizes, so the popup covers the window; true makes it focusable.
        val pw = PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        pw.isOutsideTouchable = true
        // A transparent background drawable lets outside touches and back dismiss the popup on
        // older Android versions.
        pw.setBackgroundDrawable(ColorDrawable(0))
        // Anchoring to the decor view centres the full-window popup over the whole activity.
        pw.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)

        //跳过按钮
        dialogView.findViewById<View>(R.id.tv_next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                pw.dismiss()
            }
        })
    }


    /**
     * Opens the picker with camera capture and a one-photo limit. Only the first returned photo is
     * kept and previewed. A null or empty result leaves the earlier path and preview as they were.
     */
    private fun clickIcon() {
        val functionConfig = FunctionConfig.Builder()
                .setMaxSelectSize(1)
                .setMultipleSelect(true)
                .setShowCamera(true).build()
        PhotoSelect.getInstance().startSelect(this, object : PhotoSelect.OnFinishSelectListener {
            override fun onFinishSelect(photoList: MutableList<PhotoModel>?) {
                if (photoList != null && photoList.size > 0) {
                    mPhotoPath = photoList[0].photoPath
                    // The preview loads straight from the local file, before any upload.
                    mIvChooseImage?.setImageWithUrl(File(mPhotoPath))
                }
            }
        }, functionConfig)
    }

    /**
     * 动态获取权限
     */
    private fun requestPermission() {
        // Both storage and camera permission are required. The picker opens here only when both
        // are already held; otherwise it opens from onPermissionsGranted after the request.
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            clickIcon()
        } else {
            EasyPermissions.requestPermissions(this, "我们需要获取照片权限，才可以访问您的照片。",
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION, *perms)
        }
    }

    /**
     * Reopens the picker after the permission request made in requestPermission returns with
     * grants.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == REQUEST_STORAGE_WRITE_ACCESS_PERMISSION) {
            clickIcon()
        }
    }

    /**
     * A denial of any request only shows a toast, so mPhotoPath stays unset.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        AndroidUtils.showToast("开启权限后才可以使用照片功能!")

    }
}
