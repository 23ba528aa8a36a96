/*
 * Runs the first screen of phone-number registration: the user picks a country prefix, enters a
 * mobile number, requests an SMS code, then types the code and a password, and AccountManager
 * checks the code before a SignUpCondition goes to RegisterStepTwoActivity. initEventAndData sets
 * up views, then click handling, then the values from the starting intent, and onClick sends each
 * tapped view to its handler. mCountryCode is shared by both AccountManager calls and by the
 * step-two handoff. It changes only in initData and when the country picker returns. A one-second
 * Timer drives the resend countdown and is cancelled in onDestroy. A WeChat branch logs in known
 * users and sends new ones to SelectBandActivity.
 */
package com.calnovio.android.activity.home

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.calnovio.android.R
import com.calnovio.android.activity.MainActivity
import com.calnovio.android.activity.WebViewActivity
import com.calnovio.android.activity.personal.CountryPickerActivity
import com.calnovio.android.base.BaseAppActivity
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.logic.callback.IAuthCodeCallback
import com.calnovio.android.logic.callback.IThirdLoginCallback
import com.calnovio.android.modle.Country
import com.calnovio.android.modle.UserInfo
import com.calnovio.android.network.NetConstant
import com.calnovio.android.network.account.SignUpCondition
import com.calnovio.android.util.AndroidUtils
import com.calnovio.android.util.ext.TextViewExt

import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/***
 *  注册第一步
 */
class RegisterStepOneActivity : BaseAppActivity(), View.OnClickListener {

    //国家代码
    private lateinit var mTvCountryCode: TextView

    //手机号码
    private lateinit var mEditPhone: EditText
    //验证码
    private var mEtConfirmCode: EditText? = null
    //获取验证码按钮
    internal var mTvGetConfirm: TextView? = null
    //密码
    private var mEtPassword: EditText? = null
    //展示/隐藏密码
    private var mIvShowPassword: ImageView? = null


    //当前选中的国家代码  默认 中国大陆 86
    private var mCountryCode: String= "86"
    //验证码计时（60秒 后可重发）
    internal var mCountDownTime = 60
    //验证码倒计时定时器
    private var mTimer: Timer? = null

    override fun getLayout(): Int = R.layout.activity_first_register

    /**
     * The order matters: initListener and initData use the views that initView looks up, so
     * initView must run first.
     */
    override fun initEventAndData() {
        initView()
        initListener()
        initData()
    }

    /**
     * 初始化视图
     */
    private fun initView() {

        //全透状态栏
        setTranslucentStatus(true)
        mTvCountryCode = findViewById(R.id.txt_country_content)
        mEditPhone = findViewById(R.id.edit_reg_phone)
        mEtConfirmCode = findViewById(R.id.et_confirm_code)
        mTvGetConfirm = findViewById(R.id.tv_get_confirm)
        mEtPassword = findViewById(R.id.et_password)
        mIvShowPassword = findViewById(R.id.iv_show)

        //协议按钮点击事件
        val listner1 = {
            WebViewActivity.jumpActivity(this@RegisterStepOneActivity, "《用户协议》",WebViewActivity.URL_SHARE_PROTOCOL,2)

        }
        val listner2 = {
            WebViewActivity.jumpActivity(this@RegisterStepOneActivity,  "《隐私政策》",WebViewActivity.URL_SHARE_RRIVACY,2)
        }
        val str="《用户协议》 《隐私政策》"
        // with(TextViewExt) brings the privacy extension into scope; the two lambdas open the user
        // agreement page and the privacy policy page in WebViewActivity.
        with(TextViewExt) { findViewById<TextView>(R.id.tv_protocol).privacy(str , listner1, listner2) }


    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        mTvCountryCode.setOnClickListener(this)
        mTvGetConfirm!!.setOnClickListener(this)
        findViewById<View>(R.id.tv_next).setOnClickListener(this)
        mIvShowPassword!!.setOnClickListener(this)
        findViewById<View>(R.id.img_back).setOnClickListener(this)
        //微信登录
        findViewById<View>(R.id.ll_wechat_login).setOnClickListener(this)

    }

    /**
     * 初始化数据
     */
    private fun initData() {
        //获取上一个页面传递过来的手机号码
        mEditPhone.setText(intent.getStringExtra(INTENT_MOBILE))

        // The screen expects the starting intent to carry the country prefix under INTENT_COUNTRY;
        // it replaces the default "86" and is shown through the register_mobile_code format.
        val countryCode = intent.getStringExtra(INTENT_COUNTRY)
        mCountryCode = countryCode
        mTvCountryCode.text = String.format(
            Locale.getDefault(),
            getString(R.string.register_mobile_code),
            mCountryCode
        )
    }

    /**
     * 点击事件
     * @param v View
     */
    override fun onClick(v: View) {
        // Every view given this listener in initListener has a branch here, so a tap on any other
        // view does nothing.
        when (v.id) {
            R.id.img_back -> finish()

            // REQUEST_CODE lets onActivityResult pick out the country picker's reply.
            R.id.txt_country_content -> CountryPickerActivity.startActivity(this, REQUEST_CODE, false)

            //获取验证码
            R.id.tv_get_confirm ->getConfirmCode()

            // 展示/隐藏密码
            R.id.iv_show -> showPassword()

            //下一步
            R.id.tv_next -> nextStep()

            //微信登录
            R.id.ll_wechat_login -> weChatLogin()

        }
    }

    /**
     * 展示/隐藏密码
     */
    private fun showPassword() {
        //获取当前密码文字显示方式（圆点/文字）
        if (mEtPassword!!.transformationMethod is HideReturnsTransformationMethod) {
            // The text is visible now, so it is masked again and the icon changes to match. If the
            // transformation is neither of the two types, neither branch runs and nothing changes.
            mIvShowPassword!!.setImageResource(R.drawable.icon_password_show)
            mEtPassword!!.transformationMethod = PasswordTransformationMethod.getInstance()

        } else if (mEtPassword!!.transformationMethod is PasswordTransformationMethod) {
            mIvShowPassword!!.setImageResource(R.drawable.icon_password)
            mEtPassword!!.transformationMethod = HideReturnsTransformationMethod.getInstance()

        }

    }

    /**
     * 下一步
     */
    private fun nextStep() {

        // Nothing is sent to the server until all three fields pass checkCanNext.
        if(!checkCanNext()) return
        //显示加载框
        showProgressDialog()
        //去掉手机号码前后空格
        val mobile = mEditPhone.text.toString().trim { it <= ' ' }
        //去掉验证码前后空格
        val authCode = mEtConfirmCode!!.text.toString().trim { it <= ' ' }
        // Only the two check callbacks are used here; the request callbacks are left empty because
        // this call only verifies the code. The progress dialog is closed on both success and
        // failure.
        AccountManager.newInstance().checkAuthCode(mobile,authCode, mCountryCode,object:
            IAuthCodeCallback{
            override fun onCheckAuthCodeSuccess() {
                dismissProgressDialog()
                //校验成功跳转第二步注册

                gotoRegisterStepTwoAc()
            }

            override fun onRequestAuthCodeSuccess() {

            }
            override fun onCheckAuthCodeFailed(errMsg: String) {
                dismissProgressDialog()
                showToast(errMsg)
            }

            override fun onRequestAuthCodeFailed(errMsg: String) {

            }
        })



    }

    /**
     * 判断是否可以跳转到下一步
     * @return Boolean
     */
    private fun checkCanNext(): Boolean {
        //去掉手机号码前后空格
        val mobile = mEditPhone.text.toString().trim { it <= ' ' }

        // Each field is trimmed of leading and trailing characters up to and including space
        // before it is tested, so an input of only spaces counts as empty.
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码")
            return false
        }

        //去掉验证码前后空格
        val authCode = mEtConfirmCode!!.text.toString().trim { it <= ' ' }

        if (TextUtils.isEmpty(authCode)) {
            showToast("请输入验证码")
            return false
        }


        //去掉密码前后空格
        val password = mEtPassword!!.text.toString().trim { it <= ' ' }
        //判断密码长度是否不少于6位
        if (password.length < 6) {
            // The password is tested by length alone: after trimming, "abc12" (5 characters) is
            // rejected and "abc123" passes.
            showToast("密码必须同时包含数字与字母,且不少于6位")
            return false
        }



        return true

    }

    /**
     * 获取验证码
     */
    private fun getConfirmCode() {
        //去掉手机号码前后空格
        val mobile = mEditPhone.text.toString().trim { it <= ' ' }

        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码")
            return
        }

        // The countdown starts only after the server reports that the code was sent, so a failed
        // request leaves the button enabled and shows the server's message.
        AccountManager.newInstance().requestAuthCode(mobile,mCountryCode,object:IAuthCodeCallback{
            override fun onCheckAuthCodeSuccess() {

            }

            override fun onCheckAuthCodeFailed(errMsg: String) {

            }

            override fun onRequestAuthCodeSuccess() {
                dismissProgressDialog()
                countDownGetConfirmCode()
                showToast("验证码发送成功,请注意查收!")
            }

            override fun onRequestAuthCodeFailed(errMsg: String) {
                dismissProgressDialog()
                showToast(errMsg)
            }


        })











    }

    /**
     * 验证码倒计时
     */
    private fun countDownGetConfirmCode() {
        // Disabling the button means taps do nothing while the countdown runs, so no second Timer
        // starts on top of the first.
        mTvGetConfirm!!.isEnabled = false
        val timer = Timer()
        mTimer = timer
        // With delay 0 and period 1000 the first tick runs at once, taking 60 to 59; the 60th
        // tick, about 59 seconds later, reaches 0. It then cancels the timer, restores the label
        // and resets the counter to 60 for the next request.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on a background thread, so the counter and the view updates are
                // moved to the UI thread.
                runOnUiThread {
                    mCountDownTime--
                    if (mCountDownTime == 0) {
                        timer.cancel()
                        mTvGetConfirm!!.isEnabled = true
                        mTvGetConfirm!!.text = "获取验证码"
                        mTvGetConfirm!!.setTextColor(resources.getColor(R.color.tabTextSelected))
                        mCountDownTime = 60
                    } else {
                        mTvGetConfirm!!.text = String.format(
                            Locale.getDefault(),
                            getString(R.string.str_code_format_retry2),
                            mCountDownTime
                        )
                        mTvGetConfirm!!.setTextColor(resources.getColor(R.color.tabTextNormal))
                    }
                }

            }
        }, 0, 1000)
    }


    /**
     * 微信登录
     */
    private fun weChatLogin() {
        //检查用户是否安装微信
        if (!AndroidUtils.hasAppInstalled("com.tencent.mm", this)) {
            // WeChat login is attempted only if the package "com.tencent.mm" is installed.
            showToast("请先安装微信")
            return
        }

        showProgressDialog()

        //微信登录
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        platform.SSOSetting(false)
        platform.platformActionListener = object : PlatformActionListener {
            // Only the user-info action is handled; other completed actions leave the progress
            // dialog open.
            override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {

                //获取用户信息完成
                if (action == Platform.ACTION_USER_INFOR) {
                    val db = platform.db
                    db.userId
                    // The unionid saved by the platform is what identifies the WeChat account to
                    // AccountManager.thirdLogin; the two other arguments are passed as empty
                    // strings.
                    val unionid = db.get("unionid")
                    AccountManager.newInstance().thirdLogin(unionid,"","",object:IThirdLoginCallback{
                        override fun thirdLoginSuccess(userInfo: UserInfo) {
                            dismissProgressDialog()
                            goToNextActivity()
                        }

                        override fun thirdLoginFailed(code: Int, msg: String) {
                            // When the failure code equals NetConstant.CODE_999, the avatar,
                            // nickname, sex and unionid from the WeChat profile map are put into a
                            // SignUpCondition and passed to SelectBandActivity; any other code
                            // just shows the message.
                            if (code == NetConstant.CODE_999) {
                                val condition = SignUpCondition().apply {
                                    avatarUrl = hashMap["headimgurl"] as String
                                    name = hashMap["nickname"] as String
                                    sex = hashMap["sex"].toString()
                                    unionId = unionid
                                }
                                SelectBandActivity.startSelectBandActivity(
                                        this@RegisterStepOneActivity, condition
                                )
                            } else {
                                showToast(msg)
                            }

                        }
                    })

                }
            }

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                dismissProgressDialog()
            }

            override fun onCancel(platform: Platform, i: Int) {
                dismissProgressDialog()
            }
        }
        // showUser starts the WeChat authorization and profile fetch; the outcome arrives in the
        // listener set above.
        platform.showUser(null)
    }


    internal fun goToNextActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the existing task, so MainActivity becomes its
        // root and Back does not lead back to registration.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }


    /**
     * 跳转注册第二步页面
     */
    fun gotoRegisterStepTwoAc(){
        // Mobile, password and verification code are trimmed the same way as in checkCanNext, so
        // step two gets exactly the values that were checked. The code text is stored in
        // inviteCode.
        val condtion= SignUpCondition()
        //去掉手机号码前后空格
        condtion.mobile = mEditPhone.text.toString().trim { it <= ' ' }
        condtion.mZone=mCountryCode
        condtion.password=mEtPassword!!.text.toString().trim { it <= ' ' }
        condtion.inviteCode=mEtConfirmCode!!.text.toString().trim { it <= ' ' }

        //跳转下一页面
        RegisterStepTwoActivity.startRegisterStepTwoActivity(this,condtion)


    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The prefix changes only when the picker returns RESULT_OK for REQUEST_CODE with a
        // "SELECT_COUNTRY" extra; a cancelled pick keeps the current code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE && data != null) {
                if (data.hasExtra("SELECT_COUNTRY")) {
                    val country =
                        data.getSerializableExtra("SELECT_COUNTRY") as Country
                    // A Country's mobile_prefix becomes mCountryCode, which the next code request
                    // and the step-two handoff then use.
                    mCountryCode = country.mobile_prefix

                    mTvCountryCode.text =
                            String.format(
                                    Locale.getDefault(),
                                    getString(R.string.register_mobile_code),
                                    mCountryCode
                            )
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks, so they no longer touch this activity's views after it
        // is destroyed.
        mTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Keys and the request code used by callers and by onActivityResult; INTENT_MOBILE and
     * INTENT_COUNTRY name the extras that initData reads.
     */
    companion object {

        val REQUEST_CODE = 22
        var INTENT_MOBILE = "intent_mobile"
        var INTENT_COUNTRY = "intent_country"
    }
}
