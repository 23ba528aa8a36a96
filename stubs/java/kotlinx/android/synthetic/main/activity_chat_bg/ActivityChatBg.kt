// Stand-in for the view properties that the kotlin-android-extensions compiler plugin (removed in
// Kotlin 1.8, and no registry serves its generated packages) made from layout activity_chat_bg:
// each property finds its view by the id of the same name.
package kotlinx.android.synthetic.main.activity_chat_bg

import android.app.Activity

import com.calnovio.android.R
import com.jude.easyrecyclerview.EasyRecyclerView

val Activity.chat_recycler_view: EasyRecyclerView
    get() = findViewById(R.id.chat_recycler_view)
