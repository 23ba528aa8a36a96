/*
 * Shows a chat conversation in a RecyclerView, choosing one of ten row layouts per message.
 * getItemViewType classifies each ChatModelWrapper by its system flag, its action type (1 gives
 * the TO types, 2 the FROM types) and its message type. onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder casts it back and passes it to one set...Data method. Each binder
 * fills the avatar, time and content, then routes taps and long presses to the shared
 * OnChatItemClickListener. Voice bubbles are sized from screen-width bounds computed once in the
 * constructor, and setChatTime shows a time label only where it judges the gap to the previous
 * message large enough.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.callback.OnChatItemClickListener;
import com.calnovio.android.holder.ChatFromAudioHolder;
import com.calnovio.android.holder.ChatFromImageHolder;
import com.calnovio.android.holder.ChatFromShareHolder;
import com.calnovio.android.holder.ChatFromTextHolder;
import com.calnovio.android.holder.ChatOtherTypeHolder;
import com.calnovio.android.holder.ChatToAudioHolder;
import com.calnovio.android.holder.ChatToImageHolder;
import com.calnovio.android.holder.ChatToShareHolder;
import com.calnovio.android.holder.ChatToTextHolder;
import com.calnovio.android.holder.SystemMessageHolder;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.util.ChatDateUtil;
import com.calnovio.android.util.PictureUtil;

import java.io.File;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {

    /**
     * FROM rows show the chat partner's avatar (getChatUser) and TO rows show the logged-in user's
     * (getLoginUser). The codes are only compared with each other, never used as indexes.
     */
    public final static int TYPE_FROM_TEXT = 100;
    public final static int TYPE_FROM_IMAGE = 101;
    public final static int TYPE_FROM_AUDIO = 102;
    public final static int TYPE_FROM_SHARE = 103;

    public final static int TYPE_TO_TEXT = 200;
    public final static int TYPE_TO_IMAGE = 201;
    public final static int TYPE_TO_AUDIO = 202;
    public final static int TYPE_TO_SHARE = 203;

    public final static int TYPE_OTHER = 300;
    public final static int TYPE_SYSTEM_MESSAGE = 301;

    /**
     * 语音条目宽度，按屏幕宽度计算
     */
    private int mMinItemWidth;
    /**
     * Upper bound for a voice bubble's width, 62% of the screen width in pixels. The audio binders
     * reach it at a voice duration of 60.
     */
    private int mMaxItemWidth;


    //列表
    private List<ChatModelWrapper> mChatList;
    private Context mContext;
    private OnChatItemClickListener mListener;

    /**
     * The list is kept by reference, not copied. The listener is called without a null check from
     * every click handler, so it must not be null.
     */
    public ChatAdapter(List<ChatModelWrapper> mChatList, Context mContext, OnChatItemClickListener listener) {
        this.mChatList = mChatList;
        this.mContext = mContext;
        this.mListener = listener;

        WindowManager wm = (WindowManager) mContext.getSystemService("window");
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // On a 1080 px wide screen, max is (int) 669.6 = 669 and min is (int) 162.0 = 162.
        mMaxItemWidth = (int) (outMetrics.widthPixels * 0.62f);
        mMinItemWidth = (int) (outMetrics.widthPixels * 0.15f);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder;
        switch (viewType) {
            case TYPE_FROM_TEXT:
                mHolder = new ChatFromTextHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_from_text, parent, false));
                break;
            case TYPE_FROM_IMAGE:
                mHolder = new ChatFromImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_from_image, parent, false));
                break;
            case TYPE_FROM_AUDIO:
                mHolder = new ChatFromAudioHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_from_audio, parent, false));
                break;
            case TYPE_FROM_SHARE:
                mHolder = new ChatFromShareHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_from_share, parent, false));
                break;
            case TYPE_TO_TEXT:
                mHolder = new ChatToTextHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_to_text, parent, false));
                break;
            case TYPE_TO_IMAGE:
                mHolder = new ChatToImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_to_image, parent, false));
                break;
            case TYPE_TO_AUDIO:
                mHolder = new ChatToAudioHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_to_audio, parent, false));
                break;
            case TYPE_TO_SHARE:
                mHolder = new ChatToShareHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_to_share, parent, false));
                break;
            case TYPE_SYSTEM_MESSAGE:
                mHolder = new SystemMessageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_system_message_type, parent, false));
                break;
            // Any view type not listed above lands here, including TYPE_OTHER and the 0 returned
            // by the base getItemViewType, and gets the other-type layout.
            default:
                mHolder = new ChatOtherTypeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_other_type, parent, false));
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Returns early on a null holder or a null or empty list; otherwise the position is taken
        // to be within the list.
        if (holder == null || mChatList == null || mChatList.size() <= 0) return;

        final ChatModelWrapper chatModel = mChatList.get(position);

        // The switch reads getItemViewType again, so each cast matches the holder built for that
        // type. A view type of 0 has no case, so such a row keeps an unfilled other-type layout.
        switch (getItemViewType(position)) {
            case TYPE_FROM_TEXT:
                setFromTextData(position, (ChatFromTextHolder) holder, chatModel);
                break;
            case TYPE_FROM_IMAGE:
                setFromImageData(position, (ChatFromImageHolder) holder, chatModel);
                break;
            case TYPE_FROM_AUDIO:
                setFromAudioData(position, (ChatFromAudioHolder) holder, chatModel);
                break;
            case TYPE_FROM_SHARE:
                setFromShareData(position, (ChatFromShareHolder) holder, chatModel);
                break;
            case TYPE_TO_TEXT:
                setToTextData(position, (ChatToTextHolder) holder, chatModel);
                break;
            case TYPE_TO_IMAGE:
                setToImageData(position, (ChatToImageHolder) holder, chatModel);
                break;
            case TYPE_TO_AUDIO:
                setToAudioData(position, (ChatToAudioHolder) holder, chatModel);
                break;
            case TYPE_TO_SHARE:
                setToShareData(position, (ChatToShareHolder) holder, chatModel);
                break;
            case TYPE_OTHER:
                setOtherData(position, (ChatOtherTypeHolder) holder, chatModel);
                break;
            case TYPE_SYSTEM_MESSAGE:
                setSystemMessageData(position, (SystemMessageHolder) holder, chatModel);
                break;
        }

    }

    /**
     * Outgoing share row: the avatar comes from the logged-in user and the share image is
     * requested at 66x66. A tap on the avatar reports click type 1, a tap on the share block
     * reports type 2, and a long press on the share block reports the message.
     */
    private void setToShareData(int position, ChatToShareHolder holder, final ChatModelWrapper chatModel) {
        holder.ivFromAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getLoginUser().getHeadImg(), 56, 56), R.drawable.default_head_icon);
        // The 1000L keeps the product in long arithmetic, giving the millisecond value that
        // java.util.Date and setChatTime work with.
        setChatTime(position, holder.tvFromTextTime, chatModel.getMessageTimestamp() * 1000L);
        holder.ivShareImage.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getShareImage(), 66, 66), R.drawable.default_head_icon);
        holder.tvShareTitle.setText(chatModel.getShareTitle());

        setonAvatarClick(holder.ivFromAvatar, 1, chatModel);
        setonAvatarClick(holder.layoutShare, 2, chatModel);
        setonLongClick(holder.layoutShare, chatModel);
    }

    /**
     * A null argument is ignored and the current list is kept; any other list replaces it and
     * redraws every row.
     */
    public void setChatList(List<ChatModelWrapper> mChatList) {
        if (mChatList != null) {
            this.mChatList = mChatList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mChatList != null ? mChatList.size() : 0;
    }

    /**
     * For example, an unflagged message with action type 2 and message type 3 maps to
     * TYPE_FROM_AUDIO, and action type 1 with message type 4 maps to TYPE_OTHER. The system flag
     * is checked first and overrides both fields.
     */
    @Override
    public int getItemViewType(int position) {
        if (mChatList != null && mChatList.size() > 0) {
            ChatModelWrapper chatModel = mChatList.get(position);
            if (chatModel.isFromSystem()) {
                //系统消息
                return TYPE_SYSTEM_MESSAGE;
            }
            // An unmatched message type returns TYPE_OTHER for both outgoing and incoming
            // messages.
            if (chatModel.getMessageActionType() == 1/** 1 发给别人的消息 */) {
                switch (chatModel.getMessageType()) {
                    case 1:
                        return TYPE_TO_TEXT;
                    case 2:
                        return TYPE_TO_IMAGE;
                    case 3:
                        return TYPE_TO_AUDIO;
                    case 5:
                        return TYPE_TO_SHARE;
                    default:
                        return TYPE_OTHER;
                }
            }
            if (chatModel.getMessageActionType() == 2) {
                switch (chatModel.getMessageType()) {
                    case 1:
                        return TYPE_FROM_TEXT;
                    case 2:
                        return TYPE_FROM_IMAGE;
                    case 3:
                        return TYPE_FROM_AUDIO;
                    case 5:
                        return TYPE_FROM_SHARE;
                    default:
                        return TYPE_OTHER;
                }
            }
        }
        // Reached for a null or empty list, or for an action type other than 1 or 2.
        // RecyclerView.Adapter's default returns 0, which onCreateViewHolder sends to the
        // other-type layout.
        return super.getItemViewType(position);
    }

    /**
     * From信息
     *
     * @param position
     * @param holder
     * @param chatModel
     */
    private void setFromTextData(int position, ChatFromTextHolder holder, final ChatModelWrapper chatModel) {
        holder.mTvFromTextContent.setText(chatModel.getMessageContent());
        holder.mIvFromAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getChatUser().getHeadImg(), 56, 56), R.drawable.default_head_icon);
        setChatTime(position, holder.mTvFromTextTime, chatModel.getMessageTimestamp() * 1000L);

        setonAvatarClick(holder.mIvFromAvatar, 1, chatModel);
        setonLongClick(holder.mTvFromTextContent, chatModel);
    }

    /**
     * from分享
     * @param position
     * @param holder
     * @param chatModel
     */
    private void setFromShareData(int position, ChatFromShareHolder holder, final ChatModelWrapper chatModel) {
        holder.ivFromAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getChatUser().getHeadImg(), 56, 56), R.drawable.default_head_icon);
        setChatTime(position, holder.tvFromTextTime, chatModel.getMessageTimestamp() * 1000L);
        holder.ivShareImage.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getShareImage(), 66, 66), R.drawable.default_head_icon);
        holder.tvShareTitle.setText(chatModel.getShareTitle());

        setonAvatarClick(holder.ivFromAvatar, 1, chatModel);
        setonAvatarClick(holder.layoutShare, 2, chatModel);
        setonLongClick(holder.layoutShare, chatModel);
    }

    /**
     * 普通文本信息
     *
     * @param position
     * @param holder
     * @param chatModel
     */
    private void setToTextData(int position, ChatToTextHolder holder, final ChatModelWrapper chatModel) {
        holder.mTvToTextContent.setText(chatModel.getMessageContent());
        holder.mIvToAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getLoginUser().getHeadImg(), 56, 56), R.drawable.default_head_icon);
        setChatTime(position, holder.mTvToTextTime, chatModel.getMessageTimestamp() * 1000L);

        setonAvatarClick(holder.mIvToAvatar, 1, chatModel);
        setonLongClick(holder.mTvToTextContent, chatModel);
    }

    /**
     * The first row always shows its time. A later row hides its label when
     * ChatDateUtil.isCloseEnough judges it near the previous message's time, and shows the
     * formatted time otherwise. Both branches set visibility explicitly because rows are recycled.
     */
    private void setChatTime(int position, TextView tvTime, long currentTimeStamps) {
        if (position == 0) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(ChatDateUtil.getTimestampString(new Date(currentTimeStamps)));
            return;
        }

        // The label depends on the previous entry in mChatList. Changing one message's time can
        // change whether the following row shows its label, so that row needs rebinding too.
        long lastTimeStamps = mChatList.get(position - 1).getMessageTimestamp() * 1000L;
        boolean isCloseEnough = ChatDateUtil.isCloseEnough(currentTimeStamps, lastTimeStamps);
        if (isCloseEnough) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(ChatDateUtil.getTimestampString(new Date(currentTimeStamps)));
        }
    }

    /**
     * 其他类型
     *
     * @param holder
     * @param chatModel
     */

    private void setOtherData(int position, ChatOtherTypeHolder holder, final ChatModelWrapper chatModel) {

        // Fallback rows show only the chat partner's avatar and the time, with no content and no
        // click or long-press handlers.
        holder.ivAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getChatUser().getHeadImg(), 56, 56), R.drawable.default_head_icon);
        setChatTime(position, holder.tvOtherTime, chatModel.getMessageTimestamp() * 1000L);
    }

    /**
     * 系统消息
     */
    private void setSystemMessageData(int position, SystemMessageHolder holder, ChatModelWrapper chatModel) {
        setChatTime(position, holder.tvMessageTime, chatModel.getMessageTimestamp() * 1000L);
        holder.tvSystemMessage.setText(chatModel.getMessageContent());
    }

    /**
     * FROM图片
     *
     * @param position
     * @param holder
     * @param chatModel
     */
    private void setFromImageData(int position, ChatFromImageHolder holder, final ChatModelWrapper chatModel) {
        holder.mIvFromAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getChatUser().getHeadImg(), 56, 56), R.drawable.default_head_icon);
        setChatTime(position, holder.mTvFromTextTime, chatModel.getMessageTimestamp() * 1000L);
        // Incoming images load from the content as a URL string; outgoing images load it as a
        // local file path.
        holder.mIvContentImage.setImageWithUrl(chatModel.getMessageContent());

        setonAvatarClick(holder.mIvFromAvatar, 1, chatModel);
        setonAvatarClick(holder.mIvContentImage, 2, chatModel);
        setonLongClick(holder.mIvContentImage, chatModel);

    }

    /**
     * TO图片
     *
     * @param position
     * @param holder
     * @param chatModel
     */
    private void setToImageData(int position, ChatToImageHolder holder, final ChatModelWrapper chatModel) {
        // Outgoing image rows use the logged-in user's avatar. The progress bar's visibility is
        // set on every bind, so a recycled row does not keep it showing.
        holder.mIvToAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getLoginUser().getHeadImg(), 56, 56), R.drawable.default_head_icon);
        setChatTime(position, holder.mTvToTextTime, chatModel.getMessageTimestamp() * 1000L);
        holder.mIvContentImage.setImageWithUrl(new File(chatModel.getMessageContent()));
        // 103 表示正在发送
        holder.mPbSending.setVisibility(chatModel.getMessageState() == 103 ? View.VISIBLE : View.GONE);

        setonAvatarClick(holder.mIvToAvatar, 1, chatModel);
        setonAvatarClick(holder.mIvContentImage, 2, chatModel);
        setonLongClick(holder.mIvContentImage, chatModel);
    }

    /**
     * FROM语音
     *
     * @param position
     * @param holder
     * @param chatModel
     */
    private void setFromAudioData(int position, final ChatFromAudioHolder holder, final ChatModelWrapper chatModel) {
        holder.mIvFromAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getChatUser().getHeadImg(), 56, 56), R.drawable.default_head_icon);
        setChatTime(position, holder.mTvFromTextTime, chatModel.getMessageTimestamp() * 1000L);
        holder.mTvVoiceDuration.setText(chatModel.getVoiceDuration() + "''");

        ViewGroup.LayoutParams layoutParams = holder.layoutAudio.getLayoutParams();
        // Width grows linearly, mMaxItemWidth / 60 per unit of duration. With max 669 and min 162,
        // a duration of 30 gives (int) 334.5 = 334, which is kept. A duration of 10 gives 111,
        // below the minimum, so it becomes 162 + 111 = 273. Durations over 60 exceed
        // mMaxItemWidth, since nothing caps the width.
        int layoutWidth = (int) (mMaxItemWidth / 60.0f * chatModel.getVoiceDuration());
        if (layoutWidth < mMinItemWidth) {
            layoutWidth = mMinItemWidth + layoutWidth;
        }
        layoutParams.width = layoutWidth;

        setonAvatarClick(holder.mIvFromAvatar, 1, chatModel);
        holder.audioContent.setBackgroundResource(R.drawable.icon_record_play_left_signal_3);
        // The listener receives holder.audioContent, the icon just reset to the signal_3
        // background, rather than the tapped layout, with click type 2.
        holder.layoutAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(holder.audioContent, 2, chatModel);
            }
        });
        setonLongClick(holder.layoutAudio, chatModel);
    }

    /**
     * TO语音
     *
     * @param position
     * @param holder
     * @param chatModel
     */
    private void setToAudioData(int position, final ChatToAudioHolder holder, final ChatModelWrapper chatModel) {
        holder.mIvToAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getLoginUser().getHeadImg(), 56, 56), R.drawable.default_head_icon);
        setChatTime(position, holder.mTvToTextTime, chatModel.getMessageTimestamp() * 1000L);
        holder.mTvVoiceDuration.setText(chatModel.getVoiceDuration() + "''");
        // 103 表示正在发送
        holder.pbSending.setVisibility(chatModel.getMessageState() == 103 ? View.VISIBLE : View.GONE);

        ViewGroup.LayoutParams layoutParams = holder.layoutAudio.getLayoutParams();
        // Same width rule as in setFromAudioData; see the worked numbers there.
        int layoutWidth = (int) (mMaxItemWidth / 60.0f * chatModel.getVoiceDuration());
        if (layoutWidth < mMinItemWidth) {
            layoutWidth = mMinItemWidth + layoutWidth;
        }
        layoutParams.width = layoutWidth;

        setonAvatarClick(holder.mIvToAvatar, 1, chatModel);
        holder.audioContent.setBackgroundResource(R.drawable.icon_record_play_right_signal_3);
        holder.layoutAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(holder.audioContent, 2, chatModel);
            }
        });
        setonLongClick(holder.layoutAudio, chatModel);
    }

    /**
     * Used for any tappable view, not only avatars: type 1 marks an avatar, type 2 the message
     * content or share block, and the listener gets the tapped view.
     */
    private void setonAvatarClick(View view, final int clickType, final ChatModelWrapper chatModel) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, clickType, chatModel);
            }
        });
    }

    private void setonLongClick(View view, final ChatModelWrapper chatModel) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mListener.onItemLongClick(chatModel);
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
    }

}
