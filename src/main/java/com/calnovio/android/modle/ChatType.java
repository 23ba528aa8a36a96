package com.calnovio.android.modle;

/**
 * Reordering or inserting constants changes the ordinal() of every constant after that point.
 */
public enum ChatType {
    HG_TEXT, //文本
    HG_IMAGE,//图片
    HG_AUDIO,//语音
    HG_VIDEO,//视频
    HG_LOCATION,//地址
    OTHER
}
