/*
 * Caches the views of one received voice-message row: time label, sender avatar, duration text,
 * the audio container and the audio content view, each looked up once by id.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class ChatFromAudioHolder extends RecyclerView.ViewHolder{
    public TextView mTvFromTextTime;
    public NetworkImageView mIvFromAvatar;
    public RelativeLayout layoutAudio;
    public View audioContent;
    public TextView mTvVoiceDuration;
    public ChatFromAudioHolder(View itemView) {
        super(itemView);
        mTvFromTextTime = (TextView) itemView.findViewById(R.id.tv_chat_time);
        mIvFromAvatar = (NetworkImageView) itemView.findViewById(R.id.iv_chat_avatar);
        mTvVoiceDuration = (TextView) itemView.findViewById(R.id.tv_voice_duration);
        // The cast needs layout_audio to be a RelativeLayout in this row's layout;
        // ChatToAudioHolder casts the same id to LinearLayout, so the two rows must use different
        // layouts.
        layoutAudio = (RelativeLayout) itemView.findViewById(R.id.layout_audio);
        audioContent = itemView.findViewById(R.id.iv_audio);
    }
}
