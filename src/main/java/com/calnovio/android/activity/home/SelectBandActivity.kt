/*
 * Binds a phone number to a third-party sign-up. The user picks a country prefix, requests an SMS
 * code and enters it, and the code is checked before a third-party login that uses the union id
 * passed in through startSelectBandActivity. When the login succeeds, the task is cleared and
 * MainActivity opens. When it fails with NetConstant.CODE_999, the phone, zone and code are copied
 * into the SignUpCondition and registration goes on in RegisterStepTwoActivity. mCountryCode is
 * shared by every request and is replaced by the country picker result, while a Timer drives the
 * resend countdown on the UI thread.
 */
package com.calnovio.android.activity.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.calnovio.android.R
import com.calnovio.android.activity.MainActivity
import com.calnovio.android.activity.personal.CountryPickerActivity
import com.calnovio.android.base.BaseAppActivity
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.logic.callback.IAuthCodeCallback
import com.calnovio.android.logic.callback.IThirdLoginCallback
import com.calnovio.android.modle.Country
import com.calnovio.android.modle.UserInfo
import com.calnovio.android.network.NetConstant
import com.calnovio.android.network.account.SignUpCondition
import com.calnovio.android.util.PreferencesUtil
import com.calnovio.android.util.TextUtil

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class SelectBandActivity : BaseAppActivity(), View.OnClickListener{

    private lateinit var mTxtCountryContent: TextView
    private lateinit var mEditPhone: EditText
    /**
     * Prefix used until the picker returns a country; it is sent with the code request, the code
     * check and the login.
     */
    private var mCountryCode = "86"
    /**
     * Seconds left before a new code can be requested; it counts down from 60 and is set back to
     * 60 when it reaches zero.
     */
    internal var mCountDownTime = 60
    /**
     * Held in a field so onDestroy can stop a countdown that is still running.
     */
    private var mTimer: Timer? = null

    private lateinit var mEtConfirmCode: EditText
    internal lateinit var mTvGetConfirm: TextView

    override fun getLayout(): Int {
        return R.layout.activity_selectband
    }

    override fun initEventAndData() {
        // Must come before initListener, because the listeners are attached to fields assigned in
        // initView.
        initView()
        initListener()
    }
    private fun initView() {
        setTranslucentStatus(true)
        mTxtCountryContent = findViewById(R.id.txt_country_content)
        mEditPhone = findViewById(R.id.edit_reg_phone)
        mEtConfirmCode = findViewById(R.id.et_confirm_code)
        mTvGetConfirm = findViewById(R.id.tv_get_confirm)
        TextUtil.setProtocolStyle(findViewById<View>(R.id.tv_protocol) as TextView)
    }

    private fun initListener() {
        findViewById<View>(R.id.img_back).setOnClickListener(this)
        mTxtCountryContent.setOnClickListener(this)
        mTvGetConfirm.setOnClickListener(this)
        findViewById<View>(R.id.tv_next).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> finish()
            // The picker is started with RegisterStepOneActivity.REQUEST_CODE, which is the value
            // onActivityResult checks, not this class's own REQUEST_CODE.
            R.id.txt_country_content -> CountryPickerActivity.startActivity(
                this,
                RegisterStepOneActivity.REQUEST_CODE,
                false
            )
            R.id.tv_get_confirm -> getConfirmCode()
            R.id.tv_next -> nextStep()
        }
    }

    /**
     * 获取验证码
     */
    private fun getConfirmCode() {
        // Removes every character up to and including space at both ends, so control characters
        // are stripped as well.
        val phoneNumber = this.mEditPhone.text.toString().trim({ it <= ' ' })
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("请输入手机号")
            return
        }
        // Only the request callbacks act here: on success the resend button locks and the
        // countdown starts.
        AccountManager.newInstance().requestAuthCode(phoneNumber, this.mCountryCode, object : IAuthCodeCallback {
            override fun onRequestAuthCodeSuccess() {
                dismissProgressDialog()
                countDownGetConfirmCode()
                showToast("验证码发送成功,请注意查收!")
            }

            override fun onRequestAuthCodeFailed(errMsg: String) {
                dismissProgressDialog()
                showToast(errMsg)
            }

            override fun onCheckAuthCodeSuccess() {}

            override fun onCheckAuthCodeFailed(errMsg: String) {

            }
        })
    }

    /**
     * 倒计时获取验证码
     */
    private fun countDownGetConfirmCode() {
        // Disabled first, so further taps cannot start another timer while the countdown runs.
        mTvGetConfirm.setEnabled(false)
        val timer = Timer()
        mTimer = timer
        // Delay 0 and period 1000 ms give the first tick at once. From 60 the first run shows 59,
        // and the 60th run, about 59 seconds later, reaches 0 and re-enables the button.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, so the counter and the view changes
                // are posted to the UI thread.
                runOnUiThread {
                    mCountDownTime--

                    if (mCountDownTime == 0) {
                        // Stops further ticks; mTimer still points to this timer, and cancelling
                        // it again in onDestroy has no effect.
                        timer.cancel()
                        mTvGetConfirm.setEnabled(true)
                        mTvGetConfirm.text = "获取验证码"
                        mTvGetConfirm.setTextColor(resources.getColor(com.calnovio.android.R.color.tabTextSelected))
                        mCountDownTime = 60
                    } else {
                        mTvGetConfirm.text =
                            String.format(Locale.getDefault(), getString(R.string.str_code_format_retry2), mCountDownTime)
                        mTvGetConfirm.setTextColor(resources.getColor(R.color.tabTextNormal))
                    }
                }
            }
        }, 0, 1000)
    }

    private fun nextStep() {
        if (!checkCanNext()) {
            return
        }

        // The dialog stays visible until one of the check callbacks dismisses it.
        showProgressDialog()
        val phoneNumber = mEditPhone.text.toString().trim({ it <= ' ' })
        val confirmCode = mEtConfirmCode.text.toString().trim({ it <= ' ' })
        // Only the check callbacks act here; success goes on to the third-party login.
        AccountManager.newInstance().checkAuthCode(phoneNumber, confirmCode, mCountryCode, object : IAuthCodeCallback {
            override fun onRequestAuthCodeSuccess() {

            }

            override fun onRequestAuthCodeFailed(errMsg: String) {

            }

            override fun onCheckAuthCodeSuccess() {
                dismissProgressDialog()
                gotoRegisterStepTwoAc()
            }

            override fun onCheckAuthCodeFailed(errMsg: String) {
                dismissProgressDialog()
                showToast(errMsg)
            }
        })
    }

    /**
     * 是否可以进行第二步
     */
    private fun checkCanNext(): Boolean {
        // Only emptiness is checked; the format of the phone number or code is not validated here.
        val phoneNumber = mEditPhone.text.toString().trim({ it <= ' ' })
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("请输入手机号码")
            return false
        }
        val confirmCode = mEtConfirmCode.text.toString().trim({ it <= ' ' })
        if (TextUtils.isEmpty(confirmCode)) {
            showToast("请输入验证码")
            return false
        }
        return true
    }
    fun gotoRegisterStepTwoAc() {
        // Requires the SignUpCondition stored by startSelectBandActivity; if the extra is absent,
        // this cast throws.
        val signUpCondition = this.intent.getSerializableExtra(KEY_BING_DATA) as SignUpCondition
        val phoneNumber = this.mEditPhone.text.toString().trim({ it <= ' ' })
        AccountManager.newInstance().thirdLogin(signUpCondition.unionId, phoneNumber, mCountryCode, object : IThirdLoginCallback {
            override fun thirdLoginSuccess(userInfo:UserInfo) {
                dismissProgressDialog()
                val intent = Intent(this@SelectBandActivity, MainActivity::class.java)
                // These flags clear the back stack, so MainActivity becomes the only activity and
                // Back does not return to the binding screens.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                this@SelectBandActivity.startActivity(intent)
                // Stores a marker under a key built from the returned uid, after MainActivity has
                // been started.
                PreferencesUtil.putStringByKey(this@SelectBandActivity,"bind_wx_unid"+userInfo.uid ,"11")
                finish()
            }

            override fun thirdLoginFailed(code:Int ,msg: String) {//999
                // Only this code leads to registration; any other code shows the server message
                // and the user stays on this screen.
                if(code == NetConstant.CODE_999)
                {
                    signUpCondition.setMobile(mEditPhone.text.toString().trim({ it <= ' ' }));
                    signUpCondition.setmZone(mCountryCode);
                    // The entered confirmation code is stored as the invite code.
                    signUpCondition.setInviteCode(mEtConfirmCode.text.toString().trim({ it <= ' ' }));
                    RegisterStepTwoActivity.startRegisterStepTwoActivity(this@SelectBandActivity, signUpCondition);

                }else
                    showToast(msg)
            }
        });
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All four conditions must hold; a cancelled or empty picker result leaves the current
        // prefix unchanged.
        if (resultCode == Activity.RESULT_OK &&
            requestCode == RegisterStepOneActivity.REQUEST_CODE && data != null &&
            data.hasExtra("SELECT_COUNTRY")
        ) {
            val country = data
                .getSerializableExtra("SELECT_COUNTRY") as Country
            // If the picked country has prefix 44, later requests send 44, and the label shows it
            // through the register_mobile_code format.
            this.mCountryCode = country.getMobile_prefix()
            mTxtCountryContent.text = String.format(
                Locale.getDefault(),
                getString(R.string.register_mobile_code),
                this.mCountryCode
            )
        }
    }

    override fun onDestroy() {
        // Stops a running countdown so its task no longer posts updates to a destroyed activity.
        mTimer?.cancel()
        mTimer = null
        super.onDestroy()
    }

    companion object {
        val REQUEST_CODE = 22
        val KEY_BING_DATA = "key_bing_data"

        /**
         * Stores the SignUpCondition under KEY_BING_DATA, which gotoRegisterStepTwoAc reads back
         * after the code check.
         */
        fun startSelectBandActivity(context: Context, signUpCondition: SignUpCondition) {
            val intent = Intent(context, SelectBandActivity().javaClass)
            intent.putExtra(KEY_BING_DATA, signUpCondition)
            context.startActivity(intent)
        }
    }
}
