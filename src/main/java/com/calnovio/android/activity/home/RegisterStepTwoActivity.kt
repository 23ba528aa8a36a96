/*
 * Runs the second sign-up step, where the user adds an avatar, nickname, sex, birthday and study
 * country to a SignUpCondition received through the intent. Setup wires the views, fills the
 * country tags and attaches click listeners. It then replaces the condition with the intent's copy
 * and prefills the avatar, sex and name from it. Birthday and country pickers write both into
 * mSignUpCondition and into the text views that validation reads. On submit, checkCanSubmit gates
 * sendAvatar, which uploads a newly picked image if needed before register sends the condition
 * and, on success, saves the credentials and moves on to InterestTagActivity.
 */
package com.calnovio.android.activity.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import cn.finalteam.galleryfinal.FunctionConfig
import cn.finalteam.galleryfinal.GalleryFinal
import cn.finalteam.galleryfinal.model.PhotoInfo

import com.bumptech.glide.Glide
import com.solririx.common.library.view.DateWheelPicker
import com.calnovio.android.R
import com.calnovio.android.activity.personal.CountryPickerActivity
import com.calnovio.android.base.BaseAppActivity
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.logic.callback.IRegisterCallback
import com.calnovio.android.logic.callback.IUploadImageCallback
import com.calnovio.android.modle.Country
import com.calnovio.android.modle.UserInfo
import com.calnovio.android.network.account.SignUpCondition
import com.calnovio.android.util.PictureUtil
import com.calnovio.android.util.PreferencesUtil
import com.calnovio.android.util.UploadUtil
import com.calnovio.android.view.NetworkImageView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Describe：跳转到 1.上传头像 2.完善信息
 * 填写用户信息(第二步)
 */
class RegisterStepTwoActivity : BaseAppActivity(), View.OnClickListener {
    /**
     * Shows one of three images: the intent's remote avatar, a freshly picked local file, or a
     * default drawable chosen by sex.
     */
    private lateinit var mIvAvatar: NetworkImageView  // 头像

    private lateinit var mEtUserName: EditText // 昵称ET
    //男女选择
    private lateinit var mCbMan: CheckBox
    /**
     * Paired with mCbMan; chooseSex keeps exactly one of the two checked after any click.
     */
    private lateinit var mCbWoman: CheckBox
    // 出生日期
    private lateinit var mTvBirthday: TextView
    // 国家
    private lateinit var mTvCountry: TextView
    // 流式布局
    private lateinit var mFlowLayout: TagFlowLayout

    // 上次页面带过来的数据
    private var mSignUpCondition = SignUpCondition()
    // 图片路径
    private var mLocalAvatarPath: String = ""

    // 性别  1男 2女
    private val sex: Int get() = if (mCbMan.isChecked) 1 else 2

    /**
     * The order matters because initListener and initData both touch lateinit views that only
     * initView assigns.
     */
    override fun initEventAndData() {
        setupToolbar("注册", true)
        initView()
        initListener()
        initData()
    }

    override fun getLayout(): Int = R.layout.activity_second_register

    private fun initView() {
        mIvAvatar = findViewById(R.id.iv_avatar)
        mEtUserName = findViewById(R.id.et_user_name)
        mCbMan = findViewById(R.id.cb_man)
        mCbWoman = findViewById(R.id.cb_woman)
        mTvBirthday = findViewById(R.id.tv_birthday)
        mTvCountry = findViewById(R.id.tv_country)
        mFlowLayout = findViewById(R.id.id_flowlayout)
        initFlView()
    }

    /**
     * Builds a fixed list of four countries as tappable tags. Tapping one writes the same two
     * fields as the country picker result.
     */
    private fun initFlView() {
        val country = ArrayList<Country>()
        val bean = Country()
        bean.country_id = "2"
        bean.name = "美国"
        country.add(bean)
        val bean2 = Country()
        bean2.country_id = "3"
        bean2.name = "英国"
        country.add(bean2)
        val bean3 = Country()
        bean3.country_id = "7"
        bean3.name = "澳洲"
        country.add(bean3)
        val bean4 = Country()
        bean4.country_id = "19"
        bean4.name = "香港"
        country.add(bean4)
        val adapter = object : TagAdapter<Country>(country) {
            override fun getView(parent: FlowLayout, position: Int, s: Country): View {
                // Inflates with mFlowLayout as parent for layout params but does not attach, since
                // the flow layout adds the returned view itself.
                val mTextView = LayoutInflater.from(this@RegisterStepTwoActivity).inflate(R.layout.item_reg_flow,mFlowLayout,false) as TextView
                mTextView.text = s.name
                return mTextView
            }
        }
        mFlowLayout.adapter = adapter

        // The position indexes the same list given to the adapter. The lambda reads
        // mSignUpCondition at click time, so it writes into the object that initData later loads
        // from the intent.
        mFlowLayout.setOnTagClickListener { view, position, parent ->
            mTvCountry.text = country[position].name
            mSignUpCondition.countryId = country[position].country_id
            true
        }
    }

    private fun initListener() {

        mIvAvatar.setOnClickListener(this)
        mCbMan.setOnClickListener(this)
        mCbWoman.setOnClickListener(this)
        mTvBirthday.setOnClickListener(this)
        mTvCountry.setOnClickListener(this)
        findViewById<View>(R.id.tv_submit).setOnClickListener(this)
    }

    private fun initData() {
        // The cast is to a non-null type, so this throws if the extra is absent; callers should
        // start this screen through startRegisterStepTwoActivity.
        mSignUpCondition = intent.getSerializableExtra(KEY_SINUP_DATA) as SignUpCondition
        if (!TextUtils.isEmpty(mSignUpCondition.avatarUrl)) {
            mIvAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mSignUpCondition.avatarUrl))
            // Mirrors the remote URL into mLocalAvatarPath so that sendAvatar can tell an
            // unchanged avatar from a newly picked file.
            mLocalAvatarPath = mSignUpCondition.avatarUrl
        } else {
            mIvAvatar.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_reg_man))
        }
        // An empty sex defaults to man. Otherwise "1" or "2" picks a box, and any other value sets
        // both to false, which checkCanSubmit then rejects.
        if (TextUtils.isEmpty(mSignUpCondition.sex)) {
            mCbMan.isChecked = true
        } else {
            mCbMan.isChecked = mSignUpCondition.sex == "1"
            mCbWoman.isChecked = mSignUpCondition.sex == "2"
        }
        mEtUserName.setText(mSignUpCondition.name)

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_avatar -> chooseAvatar()
            R.id.cb_man -> chooseSex(true)
            R.id.cb_woman -> chooseSex(false)
            R.id.tv_birthday -> showBirthDayDialog()
            R.id.tv_country -> CountryPickerActivity.startActivity(this, REQUEST_CODE_SELECT_COUNTRY, true)
            // The avatar upload and registration start only after every field passes validation.
            R.id.tv_submit -> {
                if (checkCanSubmit()) {
                    sendAvatar()
                }
            }
        }
    }

    /**
     * 发送头像
     * */
    private fun sendAvatar() {
        // Chooses one of three paths. An unchanged server URL is reused as is, no picture
        // registers with an empty URL, and anything else is uploaded first. For example, intent
        // URL "a.jpg" plus a picked "/sdcard/x.jpg" makes the two values differ, so the upload
        // runs.
        if (!TextUtils.isEmpty(mSignUpCondition.avatarUrl) && mLocalAvatarPath == mSignUpCondition.avatarUrl) {     //  已有头像url
            register(mSignUpCondition.avatarUrl)
        } else if (mLocalAvatarPath.isEmpty()) {        // 未选头像 默认给图
            register("")
        } else {                                        // 选头像
            // On success the dialog stays up into register, which shows it again and dismisses it
            // when the result arrives.
            showProgressDialog()
            UploadUtil.sendImage(mLocalAvatarPath, object : IUploadImageCallback {
                override fun onUploadImageSuccess(picUrl: String, imageid: Int) {
                    register(picUrl)
                }
                override fun onUploadImageFailed(errMsg: String) {
                    dismissProgressDialog()
                    showToast("上传头像，请稍后再试")
                }
            })
        }
    }

    /**
     * 选择头像
     * */
    private fun chooseAvatar() {
        // Allows single images only, with a forced square crop and no camera or rotation.
        val config = FunctionConfig.Builder()
                .setEnableEdit(true)    //编辑
                .setEnableCrop(true)    //裁剪
                .setForceCrop(true)    //强制裁剪
                .setEnableRotate(false)
                .setEnableCamera(false)
                .setCropSquare(true)
                .build()
        GalleryFinal.openGallerySingle(1, config, object : GalleryFinal.OnHanlderResultCallback{
            override fun onHandlerSuccess(requestCode: Int, resultList: List<PhotoInfo>) {
                // The path is stored before the empty check, so an empty result still clears an
                // earlier choice and sendAvatar then registers with an empty URL.
                mLocalAvatarPath = resultList[0].photoPath
                if (TextUtils.isEmpty(mLocalAvatarPath)) return
                Glide.with(this@RegisterStepTwoActivity).load(File(mLocalAvatarPath)).centerCrop().into(mIvAvatar)
            }
            override fun onHandlerFailure( requestCode: Int,  errorMsg: String) { }
        })

    }

    /**
     * 选择性别
     * */
    private fun chooseSex(isManClick: Boolean) {
        // Disabling the box that was just checked stops a second tap from unchecking it. The
        // default avatar follows the sex only while neither the intent sex nor a local image is
        // set.
        if (isManClick) {
            mCbMan.isChecked = true
            mCbWoman.isChecked = false
            mCbMan.isEnabled = false   // 不能点
            mCbWoman.isEnabled = true
            if (TextUtils.isEmpty(mSignUpCondition.sex) && mLocalAvatarPath.isEmpty()) {
                mIvAvatar.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_reg_man))
            }
        } else {
            mCbMan.isChecked = false
            mCbWoman.isChecked = true
            mCbMan.isEnabled = true     // 可以点
            mCbWoman.isEnabled = false
            if (TextUtils.isEmpty(mSignUpCondition.sex) && mLocalAvatarPath.isEmpty()) {
            mIvAvatar.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_reg_woman)) }
        }
    }

    /**
     * 注册主方法
     * */
    private fun register(picURL: String) {

        mSignUpCondition.avatarUrl = picURL
        // Trims every character up to and including space from both ends. Sex is stored as "1" or
        // "2" from the man checkbox state.
        mSignUpCondition.name = mEtUserName.text.toString().trim { it <= ' ' }
        mSignUpCondition.sex = sex.toString()

        showProgressDialog()
        AccountManager.newInstance().register(mSignUpCondition, object : IRegisterCallback{
            override fun registerSuccess(userInfo: UserInfo) {
                dismissProgressDialog()
                // Saves the mobile number and password from the condition for later login. finish
                // removes this step from the back stack.
                PreferencesUtil.savePhoneAndPwd(this@RegisterStepTwoActivity, mSignUpCondition.mobile, mSignUpCondition.password)
                gotoActivity(InterestTagActivity::class.java)
                finish()   // 关闭这个注册页面
            }

            override fun registerFailed(msg: String) {
                dismissProgressDialog()
                showToast("注册失败，请稍后再试")
            }
        })

    }


    /**
     * 检查昵称是否符合要求
     * @return Boolean
     * */
    private fun checkCanSubmit(): Boolean {
        // The nickname must be non-empty after the same trim that register applies.
        if (TextUtils.isEmpty(mEtUserName.text.toString().trim { it <= ' ' })) { showToast("请填写昵称"); return false }
        // The limit is on UTF-8 bytes, not characters. Ten Chinese characters at 3 bytes each make
        // 30 bytes and pass, eleven make 33 and fail, and 30 ASCII letters pass.
        if (mEtUserName.text.toString().trim { it <= ' ' }.toByteArray().size > 30) {
            showToast("你不能超过10个字符"); return false
        }
        // These text views are filled only by the birthday popup, the country tags or the picker
        // result, so an empty one means that choice was never made.
        if ("" == mTvBirthday.text.toString()) { showToast("请选择生日"); return false }
        if ("" == mTvCountry.text.toString()) { showToast("请选择留学国家"); return false }
        if (!mCbMan.isChecked && !mCbWoman.isChecked) { showToast("请选择性别"); return false }
        return true

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // State changes only for a RESULT_OK reply that carries the SELECT_COUNTRY extra; a
        // cancelled picker leaves the earlier country in place.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SELECT_COUNTRY ->
                    if (data != null && data.hasExtra("SELECT_COUNTRY")) {
                        val country = data.getSerializableExtra("SELECT_COUNTRY") as Country
                        mTvCountry.text = country.name
                        mSignUpCondition.countryId = country.country_id
                    }
            }
        }
    }

    private fun showBirthDayDialog() {
        val popupView = LayoutInflater.from(this).inflate(R.layout.layout_popup_birthday_dialog, null)
        // The wheel spans 1960 to the current year and starts at 1990.
        val startYear = 1960
        val endYear = Calendar.getInstance().get(Calendar.YEAR)
        val selectedYear = 1990
        val dateWheelPicker = popupView.findViewById<DateWheelPicker>(R.id.popup_birthday_picker)
        dateWheelPicker.initMinAndMaxYears(startYear, endYear, selectedYear )
        // The window is focusable, and with a transparent background and outside touches enabled,
        // tapping outside dismisses it.
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.animationStyle = R.style.PopupWindowAnimation
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable( ColorDrawable(0))
        popupView.findViewById<View>(R.id.popup_btn_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val pickedDate = dateWheelPicker.pickedDate
                // Stores whole epoch seconds as an Int. For example, a date of 631152000000 ms
                // becomes 631152000.
                mSignUpCondition.birthday = (pickedDate.time / 1000).toInt()
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // The displayed date uses the device's default locale, while the stored value
                // stays numeric.
                mTvBirthday.text = simpleDateFormat.format(pickedDate)
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
            }
        })
        popupView.findViewById<View>(R.id.popup_btn_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
            }
        })
        // Anchors the popup at the bottom of the window's decor view.
        popupWindow.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)

    }


    companion object {
        /**
         * The extra key is shared by startRegisterStepTwoActivity and initData.
         */
        val KEY_SINUP_DATA = "key_sinup_data"
        /**
         * The request code passed to CountryPickerActivity and matched in onActivityResult.
         */
        val REQUEST_CODE_SELECT_COUNTRY = 25
        // 启动这个Activity
        fun startRegisterStepTwoActivity(context: Context, data: SignUpCondition) {
            val intent = Intent(context, RegisterStepTwoActivity::class.java)
            // SignUpCondition travels as a Serializable extra, which initData reads back with
            // getSerializableExtra.
            intent.putExtra(KEY_SINUP_DATA, data)
            context.startActivity(intent)
        }
    }
}
