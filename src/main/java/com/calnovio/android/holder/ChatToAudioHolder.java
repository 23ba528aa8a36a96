/*
 * Caches the views of one sent voice-message row: time label, own avatar, duration text, the audio
 * container and content view, a sending progress bar and a system-tips text, each found once by
 * id.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class ChatToAudioHolder extends RecyclerView.ViewHolder {
    public TextView mTvToTextTime;
    public NetworkImageView mIvToAvatar;
    public TextView mTvSysTips;
    public LinearLayout layoutAudio;
    public View audioContent;
    public ProgressBar pbSending;
    public TextView mTvVoiceDuration;
    public ChatToAudioHolder(View itemView) {
        super(itemView);
        mTvToTextTime = (TextView) itemView.findViewById(R.id.tv_chat_time);
        mIvToAvatar = (NetworkImageView) itemView.findViewById(R.id.iv_text_msg_send_avatar);
        mTvVoiceDuration = (TextView) itemView.findViewById(R.id.tv_voice_duration);
        // layout_audio must be a LinearLayout here, unlike the RelativeLayout cast in
        // ChatFromAudioHolder, or this cast throws ClassCastException.
        layoutAudio = (LinearLayout) itemView.findViewById(R.id.layout_audio);
        audioContent = itemView.findViewById(R.id.iv_audio);
        pbSending = (ProgressBar) itemView.findViewById(R.id.pb_sending);
        mTvSysTips = (TextView) itemView.findViewById(R.id.txt_sys_tips);
    }
}
