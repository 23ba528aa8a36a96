/*
 * Opened from the second step's help icon, this screen shows a fixed layout under a titled toolbar
 * and keeps no state.
 */
package com.calnovio.android.activity.personal

import com.calnovio.android.R
import com.calnovio.android.base.BaseAppActivity

class IdentfiedImgActivity : BaseAppActivity() {

    override fun initEventAndData() {
        setupToolbar("示例证书", true)
    }

    override fun getLayout(): Int {
       return R.layout.activity_identfied_img
    }

}
