/*
 * Signs a user in, either by phone number and password or through WeChat, and on success opens
 * MainActivity as a fresh task. The init methods bind views, attach one shared click listener, and
 * then prefill the form from launch extras or saved preferences. All clicks go through one
 * id-based dispatcher. In the WeChat path, ShareSDK fetches the profile and its unionid is passed
 * to AccountManager.thirdLogin. A CODE_999 failure sends the profile on to SelectBandActivity for
 * sign-up.
 */
package com.calnovio.android.activity.home

import android.content.Intent
import android.os.Bundle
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

import com.solririx.common.library.util.SharedPreferencesUtil
import com.calnovio.android.R
import com.calnovio.android.activity.MainActivity
import com.calnovio.android.activity.personal.CheckCodeActivity
import com.calnovio.android.activity.personal.FeedbackActivity
import com.calnovio.android.base.BaseAppActivity
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.logic.callback.ILoginCallback
import com.calnovio.android.logic.callback.IThirdLoginCallback
import com.calnovio.android.modle.UserInfo
import com.calnovio.android.network.NetConstant
import com.calnovio.android.network.account.SignUpCondition
import com.calnovio.android.util.PreferencesUtil

import java.util.HashMap
import java.util.Locale

class LoginActivity : BaseAppActivity(), View.OnClickListener {

    private lateinit var mTxtCountryContent: TextView
    private lateinit var mTxtRegPhone: TextView
    private lateinit var mEtPassword: EditText
    private lateinit var mIvShowPassword: ImageView

    /**
     * Used when the activity has no extras. It is replaced by the INTENT_COUNTRY extra and is sent
     * with both the password login and the forgot-password bundle.
     */
    private var mCountryCode: String = "86"

    /**
     * Extra keys read by initData; only INTENT_MOBILE and INTENT_COUNTRY are read here.
     */
    companion object {
        var INTENT_MOBILE = "intent_mobile"
        var INTENT_COUNTRY = "intent_country"
        var INTENT_COUNTRY_NAME = "intent_country_name"
    }

    /**
     * The order matters, because initListener and initData read the lateinit fields that initView
     * sets. Calling either one first would throw UninitializedPropertyAccessException.
     */
    override fun initEventAndData() {
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        this@LoginActivity.setTranslucentStatus(true)

        mTxtCountryContent = findViewById(R.id.txt_country_content)
        mTxtRegPhone = findViewById(R.id.txt_reg_phone)
        mEtPassword = findViewById(R.id.et_password)
        mIvShowPassword = findViewById(R.id.iv_show)
    }

    private fun initListener() {
        this.findViewById<View>(R.id.img_back).setOnClickListener(this)
        this.findViewById<View>(R.id.tv_next).setOnClickListener(this)
        this.findViewById<View>(R.id.iv_wechat_login).setOnClickListener(this)
        this.findViewById<View>(R.id.txt_feed).setOnClickListener(this)
        this.findViewById<View>(R.id.tv_forget_password).setOnClickListener(this)
        mIvShowPassword.setOnClickListener(this)
    }

    /**
     * Any extras at all choose the first branch, even when these keys are absent. In that case the
     * password field stays empty and the saved preferences are ignored.
     */
    private fun initData() {
        if (intent.extras != null) {
            mTxtRegPhone.text = intent.getStringExtra(INTENT_MOBILE)
            mCountryCode = intent.getStringExtra(INTENT_COUNTRY)
            // The country code is put into the register_mobile_code template; for example, the
            // extra "1" replaces "86" in the label.
            mTxtCountryContent.text = String.format(Locale.getDefault(),
                    getString(R.string.register_mobile_code), mCountryCode)
        } else {
            val phone = SharedPreferencesUtil.getStringByKey(this, "SHARE_LOGIN_USERNAME", "")
            // An empty saved phone leaves the text from the layout unchanged, but the saved
            // password is always written, even when it is empty.
            if (!TextUtils.isEmpty(phone)) {
                mTxtRegPhone.text = phone
            }

            val password = SharedPreferencesUtil.getStringByKey(this, "SHARE_LOGIN_PASSWORD", "")
            mEtPassword.setText(password)
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_login
    }

    /**
     * Receives clicks from all six views registered in initListener. Ids that are not handled fall
     * through and do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> finish()
            R.id.iv_show -> showPassword()
            // Sends the trimmed phone and the current country code under the keys SIGN_UP_MOBILE
            // and SIGN_UP_ZONE.
            R.id.tv_forget_password -> {
                val phone = mTxtRegPhone.text.toString().trim()
                val bundle = Bundle()
                bundle.putString("SIGN_UP_MOBILE", phone)
                bundle.putString("SIGN_UP_ZONE", mCountryCode)
                gotoActivity(CheckCodeActivity::class.java, bundle)
            }
            R.id.txt_feed -> gotoActivity(FeedbackActivity::class.java)
            R.id.tv_next -> {
                // do login
                doLogin()
            }
            R.id.iv_wechat_login -> {
                weChatLogin()
            }
        }
    }

    /**
     * Validation runs before the progress dialog opens, so empty input never shows it. Each login
     * callback dismisses the dialog. Both values are trimmed, so a password of " abc " is sent as
     * "abc".
     */
    private fun doLogin() {
        if (!canLogin()) {
            return
        }

        showProgressDialog()
        val phone = mTxtRegPhone.text.toString().trim()
        val password = mEtPassword.text.toString().trim()

        AccountManager.newInstance().login(phone, password, mCountryCode, object : ILoginCallback {
            override fun onLoginSuccess(userInfo: UserInfo) {
                dismissProgressDialog()
                // save the phone (the password is not kept) if login success
                PreferencesUtil.savePhoneAndPwd(this@LoginActivity,
                        mTxtRegPhone.text.toString().trim(), mEtPassword.text.toString().trim())
                this@LoginActivity.goToNextActivity()
            }

            override fun onLoginFailed(errMsg: String) {
                dismissProgressDialog()
                this@LoginActivity.showToast(errMsg)
            }
        })
    }

    /**
     * The phone is checked before the password, so when both are empty only the phone toast
     * appears. Input made only of spaces counts as empty because of trim.
     */
    private fun canLogin(): Boolean {
        val phone = mTxtRegPhone.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码")
            return false
        }
        val password = mEtPassword.text.toString().trim()
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码")
            return false
        }
        return true
    }

    internal fun goToNextActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes this screen and any screens below it, so
        // pressing back in MainActivity does not return to the login screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)

        this.finish()
    }

    /**
     * The dialog opens before the WeChat request. onError and onCancel close it, and in onComplete
     * it is closed only inside the thirdLogin callbacks.
     */
    private fun weChatLogin() {
        showProgressDialog()
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        wechat.SSOSetting(false)
        wechat.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {
                // user info action
                if (action == Platform.ACTION_USER_INFOR) {
                    val db = platform.db
                    db.userId
                    // The WeChat unionid is the only identity passed to thirdLogin; the two other
                    // arguments are empty strings.
                    val unionId = db.get("unionid")

                    // try to login
                    AccountManager.newInstance().thirdLogin(unionId, "", "", object : IThirdLoginCallback {
                        override fun thirdLoginSuccess(userInfo: UserInfo) {
                            this@LoginActivity.dismissProgressDialog()
                            this@LoginActivity.goToNextActivity()
                        }

                        override fun thirdLoginFailed(code: Int, msg: String) {
                            this@LoginActivity.dismissProgressDialog()
                            // CODE_999 leads to sign-up instead of an error toast. The profile map
                            // fills SignUpCondition, and sex goes through toString, so a numeric 1
                            // becomes "1".
                            if (code == NetConstant.CODE_999) {
                                val signUpCondition = SignUpCondition()
                                signUpCondition.avatarUrl = hashMap["headimgurl"] as String
                                signUpCondition.name = hashMap["nickname"] as String
                                signUpCondition.sex = hashMap["sex"].toString()
                                signUpCondition.unionId = unionId

                                // go to select band activity
                                SelectBandActivity.startSelectBandActivity(this@LoginActivity, signUpCondition)
                            } else {
                                this@LoginActivity.showToast(msg)
                            }
                        }
                    })

                }
            }

            // Errors and cancels only close the dialog and show no message.
            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                this@LoginActivity.dismissProgressDialog()
            }

            override fun onCancel(platform: Platform, action: Int) {
                this@LoginActivity.dismissProgressDialog()
            }
        })
        // Starts the user-info request. Its results arrive through the listener set above, which
        // is why that listener must be attached first.
        wechat.showUser(null)
    }

    /**
     * Switches between plain and masked text and sets the icon to match. If the field has neither
     * transformation, a click changes nothing.
     */
    private fun showPassword() {
        if (mEtPassword.transformationMethod is HideReturnsTransformationMethod) {
            mIvShowPassword.setImageResource(R.drawable.icon_password_show)
            mEtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        } else if (mEtPassword.transformationMethod is PasswordTransformationMethod) {
            mIvShowPassword.setImageResource(R.drawable.icon_password)
            mEtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
    }
}
