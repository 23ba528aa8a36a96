package com.calnovio.android.activity.personal;

/**
 * The major picker the study-record and certification screens open for a result
 * (KEY_MAJOR_ID, KEY_MAJOR_NAME). It is the major search screen; its views are bound by
 * MajorSearchActivity_ViewBinding.
 */
public class MajorActivity extends MajorSearchActivity {
}
