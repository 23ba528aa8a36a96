/*
 * Runs the sign-in entry screen, which starts either a phone-number check or a WeChat login.
 * initView fills the number field and the country prefix from the values saved by the last
 * successful check. A check then goes through AccountManager, and goToNextActivity routes on the
 * returned status to login, registration or the main screen. The WeChat path sends the profile's
 * unionid to thirdLogin and, on CODE_999, hands the profile to SelectBandActivity. mCountryCode is
 * shared state: it is set at start and by picker results, and read by the check request and by the
 * next screens.
 */
package com.calnovio.android.activity.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import cn.jpush.android.api.JPushInterface
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.PlatformDb
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.baidu.mobstat.StatService
import com.solririx.common.library.util.SharedPreferencesUtil
import com.calnovio.android.R
import com.calnovio.android.activity.MainActivity
import com.calnovio.android.activity.WebViewActivity
import com.calnovio.android.activity.personal.CountryPickerActivity
import com.calnovio.android.activity.personal.FeedbackActivity
import com.calnovio.android.base.BaseAppActivity
import com.calnovio.android.callback.IBaseRequestCallback
import com.calnovio.android.event.FinishActivityEvent
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.logic.callback.ILogoutCallback
import com.calnovio.android.logic.callback.IThirdLoginCallback
import com.calnovio.android.modle.Country
import com.calnovio.android.modle.UserInfo
import com.calnovio.android.network.NetConstant
import com.calnovio.android.network.account.SignUpCondition
import com.calnovio.android.util.AndroidUtils
import com.calnovio.android.util.DialogUtils
import com.calnovio.android.util.PreferencesUtil
import com.calnovio.android.util.ext.TextViewExt
import com.microquation.linkedme.android.LinkedME
import com.mob.MobSDK
import com.mob.OperationCallback
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure

import java.util.Locale

import org.greenrobot.eventbus.EventBus

class LoginAndRegisterActivity : BaseAppActivity(), View.OnClickListener {

    private lateinit var mEditMobile: EditText
    /**
     * Nullable; when the layout has no privacy_cb, both login paths skip the agreement check and
     * proceed.
     */
    private var mPrivacyCb: CheckBox? = null
    private lateinit var mTvMobileCode: TextView

    companion object {
        /**
         * Passed as the request code to CountryPickerActivity and matched again in
         * onActivityResult, so both uses must see the same value.
         */
        var REQUEST_CODE = 22
    }

    //用户选择的国家手机前缀
    private var mCountryCode = "86"
    /**
     * Not restored from preferences, so it stays empty unless a country is picked while this
     * instance is alive; only LoginActivity receives it.
     */
    private var mCountryName = ""

    override fun initEventAndData() {
        setTranslucentStatus(true)
        initView()
        // With the "conflict" extra the saved credentials are cleared and an error dialog is
        // shown; the logout finishes asynchronously, so the dialog appears before its callbacks
        // run.
        val conflict = intent.getBooleanExtra("conflict", false)
        if (conflict) {
            exitApp()
            DialogUtils.showErrorDialog(this)
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_login_and_register
    }

    private fun initView() {
        mPrivacyCb = findViewById(R.id.privacy_cb)
        findViewById<View>(R.id.btn_phone_login).setOnClickListener(this)
        findViewById<View>(R.id.ll_wechat_login).setOnClickListener(this)
        findViewById<View>(R.id.txt_feed).setOnClickListener(this)
        with(TextViewExt) {
            // The two lambdas are given in the same order as the two titles in the text: user
            // agreement first, privacy policy second.
            findViewById<TextView>(R.id.txt_user_dialog_content).privacy("《用户协议》 《隐私政策》", {
                WebViewActivity.jumpActivity(this@LoginAndRegisterActivity, "《用户协议》", WebViewActivity.URL_SHARE_PROTOCOL, 2)
            }, {
                WebViewActivity.jumpActivity(this@LoginAndRegisterActivity, "《隐私政策》", WebViewActivity.URL_SHARE_RRIVACY, 2)
            })
        }
        mTvMobileCode = findViewById(R.id.txt_country_content)
        mTvMobileCode.setOnClickListener(this)
        mEditMobile = findViewById<EditText>(R.id.edit_phone).apply {
            // Prefilled with the number saved in checkMobile's success callback, or left blank if
            // none has been saved.
            val username = SharedPreferencesUtil.getStringByKey(this@LoginAndRegisterActivity, "SHARE_LOGIN_USERNAME", "")
            setText(username)
        }

        // Read through PreferencesUtil, while the username uses SharedPreferencesUtil; checkMobile
        // writes each key through the same utility it is read with here. The default "86" matches
        // the field's initial value.
        val countryCode: String = PreferencesUtil.getStringByKey(this@LoginAndRegisterActivity, "SHARE_LOGIN_COUNTRY_CODE", "86")
       mCountryCode=countryCode
        mTvMobileCode.text=(String.format(Locale.getDefault(), getString(R.string.register_mobile_code),countryCode))
    }


    /**
     * Sets two clickable spans at the fixed character ranges 0–6 and 8–14, so the builder must
     * hold at least 14 characters or setSpan throws.
     */
    private fun setTextConfig(spannableString: SpannableStringBuilder, listener1: () -> Unit = {}, listener2: () -> Unit = {}) {
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#fdd270")
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                listener1.invoke()
            }
        }, 0, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#fdd270")
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                listener2.invoke()
            }
        }, 8, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    /**
     * Only the access token and saved password are cleared; the saved username and country code
     * stay, so the form remains prefilled.
     */
    private fun exitApp() {
        AccountManager.newInstance().logout(object : ILogoutCallback {
            override fun onLogoutSuccess() {
                SharedPreferencesUtil.putStringByKey(this@LoginAndRegisterActivity, "access_token", "")
                SharedPreferencesUtil.putStringByKey(this@LoginAndRegisterActivity, "SHARE_LOGIN_PASSWORD", "")
                // Push is stopped only if it is still running, so a repeated logout makes no
                // redundant stop call.
                if (!JPushInterface.isPushStopped(applicationContext)) {
                    JPushInterface.stopPush(applicationContext)
                }
                // Sent only after the token and saved password are cleared. A failed logout also
                // clears both but posts nothing.
                EventBus.getDefault().post(FinishActivityEvent(FinishActivityEvent.EXIT_SETTING_ACTIVITY))
            }

            override fun onLogoutFailed(errMsg: String) {
                SharedPreferencesUtil.putStringByKey(this@LoginAndRegisterActivity, "access_token", "")
                SharedPreferencesUtil.putStringByKey(this@LoginAndRegisterActivity, "SHARE_LOGIN_PASSWORD", "")
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_phone_login -> checkMobile()
            R.id.ll_wechat_login -> weChatLogin()
            // The chosen country comes back through onActivityResult under REQUEST_CODE.
            R.id.txt_country_content -> CountryPickerActivity.startActivity(this@LoginAndRegisterActivity, REQUEST_CODE, false)
            R.id.txt_feed -> gotoActivity(FeedbackActivity::class.java)
        }
    }

   /**
    * The agreement is checked first, then the number; nothing is sent or saved unless both pass.
    */
   private fun checkMobile() {
        if (mPrivacyCb != null && !mPrivacyCb!!.isChecked) {
            showToast("请同意《用户协议》及《隐私政策》")
            return
        }
        val mobile: String = mEditMobile.text.toString().trim()
        // The value is trimmed first, so input made only of spaces, such as "   ", counts as
        // empty.
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号")
            return
        }
        // Both callbacks dismiss this dialog before doing anything else.
        showProgressDialog()
        AccountManager.newInstance().signCheckMobile(mobile, mCountryCode, object : IBaseRequestCallback<String?> {
            override fun onRequestSuccess(t: String?) {
                dismissProgressDialog()
                // The number and prefix are persisted only after the server accepts the check;
                // this is what initView restores on the next launch.
                SharedPreferencesUtil.putStringByKey(this@LoginAndRegisterActivity, "SHARE_LOGIN_USERNAME", mobile)
                PreferencesUtil.putStringByKey(this@LoginAndRegisterActivity, "SHARE_LOGIN_COUNTRY_CODE", mCountryCode)
                // Consent is handed to the analytics and crash SDKs only at this point, after the
                // user ticked the agreement and the check succeeded.
                submitPrivacyGrantResult()
                PreferencesUtil.setPrivacy(this@LoginAndRegisterActivity, true)
                goToNextActivity(t)
            }

            override fun onRequestError(errCode: Int, errMsg: String?) {
                dismissProgressDialog()
                showToast(errMsg)
            }
        })
    }

   /**
    * Routes on the server status: "1" opens LoginActivity with number, prefix and country name;
    * "2" opens RegisterStepOneActivity without the name; "3" opens MainActivity. Any other value,
    * including null, leaves the user on this screen.
    */
   fun goToNextActivity(t: String?) {
        when (t) {
            "1" -> {
                val intent = Intent(this@LoginAndRegisterActivity, LoginActivity::class.java)
                intent.putExtra(LoginActivity.INTENT_MOBILE, mEditMobile.text.toString())
                intent.putExtra(LoginActivity.INTENT_COUNTRY, mCountryCode)
                intent.putExtra(LoginActivity.INTENT_COUNTRY_NAME, mCountryName)
                startActivity(intent)
            }
            "2" -> {
                val intent = Intent(this@LoginAndRegisterActivity, RegisterStepOneActivity::class.java)
                intent.putExtra(RegisterStepOneActivity.INTENT_MOBILE, mEditMobile.text.toString())
                intent.putExtra(RegisterStepOneActivity.INTENT_COUNTRY, mCountryCode)
                startActivity(intent)
            }
            "3" -> {
                val mainIntent = Intent(this@LoginAndRegisterActivity, MainActivity::class.java)
                // NEW_TASK combined with CLEAR_TASK makes MainActivity the root of a fresh task,
                // clearing this screen and anything above it.
                mainIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(mainIntent)
                this@LoginAndRegisterActivity.finish()
            }
        }
    }


    /**
     * Called from both successful login paths. It marks consent with Baidu statistics, initialises
     * Umeng and Bugly, enables LinkedME, and reports the grant to MobSDK. The empty callbacks mean
     * the MobSDK outcome is ignored.
     */
    fun submitPrivacyGrantResult() {
        StatService.setAuthorizedState(applicationContext, true)
        UMConfigure.init(applicationContext, "YOUR_UMENG_APP_KEY", "DEV", UMConfigure.DEVICE_TYPE_PHONE, "")
        LinkedME.getInstance().setPrivacyStatus(true)
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        MobSDK.submitPolicyGrantResult(true, object : OperationCallback<Void>() {
            override fun onComplete(p0: Void?) {
            }

            override fun onFailure(p0: Throwable) {
            }
        })
    }

    //微信登录

    private fun weChatLogin() {
        if (mPrivacyCb != null && !mPrivacyCb!!.isChecked) {
            showToast("请同意《用户协议》及《隐私政策》")
            return
        }
        // Checks for the WeChat package before opening the progress dialog, so a missing client
        // never leaves the dialog open.
        if (!AndroidUtils.hasAppInstalled("com.tencent.mm", this@LoginAndRegisterActivity)) {
            showToast("请先安装微信")
            return
        }
        showProgressDialog()
        val weChat: Platform = ShareSDK.getPlatform(Wechat.NAME)
        weChat.SSOSetting(false)
        weChat.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(weChat: Platform, i: Int, hashMap: HashMap<String, Any>) {
                // Only the user-info action is handled; the listener receives the result that
                // showUser triggers.
                if (i == Platform.ACTION_USER_INFOR) {
                    val db: PlatformDb = weChat.db
                    db.userId
                    // unionid is read from the platform's stored data and may be null; it is
                    // passed unchanged to thirdLogin and to the sign-up condition.
                    val unionId: String? = db["unionid"]
                    AccountManager.newInstance().thirdLogin(unionId, "", "", object : IThirdLoginCallback {
                        override fun thirdLoginSuccess(userInfo: UserInfo) {
                            PreferencesUtil.setPrivacy(this@LoginAndRegisterActivity, true)
                            submitPrivacyGrantResult()
                            dismissProgressDialog()
                            // Status "3" reuses the main-screen route, clearing the task.
                            goToNextActivity("3")
                        }

                        override fun thirdLoginFailed(code: Int, msg: String) {
                            dismissProgressDialog()
                            // CODE_999 leads to sign-up with the WeChat profile. sex is converted
                            // with toString, so a numeric 1 becomes "1". The headimgurl and
                            // nickname casts throw if those entries are missing or not strings.
                            if (code == NetConstant.CODE_999) {
                                val signUpCondition = SignUpCondition()
                                signUpCondition.avatarUrl = hashMap["headimgurl"] as String
                                signUpCondition.name = hashMap["nickname"] as String
                                signUpCondition.sex = hashMap["sex"].toString()
                                signUpCondition.unionId = unionId
                                SelectBandActivity.startSelectBandActivity(this@LoginAndRegisterActivity, signUpCondition)
                            } else {
                                showToast(msg)
                            }
                        }
                    })
                }
            }

            override fun onError(weChat: Platform, i: Int, throwable: Throwable) {
                dismissProgressDialog()
            }

            override fun onCancel(weChat: Platform, i: Int) {
                dismissProgressDialog()
            }
        })
        // The listener must be set first, because this call starts the user-info request whose
        // results arrive through it.
        weChat.showUser(null)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Updates only for an OK result carrying the matching request code and a non-null intent;
        // cancelling the picker keeps the current prefix.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            if (data.hasExtra("SELECT_COUNTRY")) {
                val country = data.getSerializableExtra("SELECT_COUNTRY") as Country
                // Kept only in memory here; it is persisted only after a later successful
                // checkMobile.
                mCountryCode = country.mobile_prefix
                mCountryName = country.name
                mTvMobileCode.text =
                        (String.format(Locale.getDefault(), getString(R.string.register_mobile_code), mCountryCode))
            }
        }
    }
}
