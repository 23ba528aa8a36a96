// Stand-in for the view properties that the kotlin-android-extensions compiler plugin (removed in
// Kotlin 1.8, and no registry serves its generated packages) made from layout activiry_chat_setting:
// each property finds its view by the id of the same name.
package kotlinx.android.synthetic.main.activiry_chat_setting

import android.app.Activity
import android.widget.CompoundButton
import android.widget.TextView

import com.calnovio.android.R
import com.calnovio.android.view.NetworkImageView

val Activity.sw_chat_setting_topping: CompoundButton
    get() = findViewById(R.id.sw_chat_setting_topping)

val Activity.txt_chat_user_name: TextView
    get() = findViewById(R.id.txt_chat_user_name)

val Activity.img_chat_user_pic: NetworkImageView
    get() = findViewById(R.id.img_chat_user_pic)

val Activity.txt_chat_attention: TextView
    get() = findViewById(R.id.txt_chat_attention)

val Activity.txt_chat_block: TextView
    get() = findViewById(R.id.txt_chat_block)
