/*
 * Feeds a RecyclerView chat screen from a list of ChatModelWrapper items, choosing a row layout
 * for each message from its direction (sent or received), its message type and, for shared
 * content, an app id. getItemViewType maps each item to a view-type code, onCreateViewHolder
 * inflates the layout and holder for that code, and onBindViewHolder recomputes the code and
 * dispatches to one private binder that fills avatars, text, images, audio width and sending
 * progress. Each binder calls setChatTime, which reads the previous item in the same list to
 * decide whether a time label is shown. Clicks and long clicks on rows all go to the one
 * OnChatItemClickListener given at construction. The list reference is held as given and is
 * replaced through setChatList, which also triggers a full refresh.
 */
package com.calnovio.android.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.solririx.common.library.util.StringUtil;
import com.calnovio.android.R;
import com.calnovio.android.callback.OnChatItemClickListener;
import com.calnovio.android.holder.ChatFromAudioHolder;
import com.calnovio.android.holder.ChatFromImageHolder;
import com.calnovio.android.holder.ChatFromTextHolder;
import com.calnovio.android.holder.ChatOtherTypeHolder;
import com.calnovio.android.holder.ChatToAudioHolder;
import com.calnovio.android.holder.ChatToImageHolder;
import com.calnovio.android.holder.ChatToShareCircleHolder;
import com.calnovio.android.holder.ChatToShareEventHolder;
import com.calnovio.android.holder.ChatToShareTalkHolder;
import com.calnovio.android.holder.ChatToShareUserHolder;
import com.calnovio.android.holder.ChatToTextHolder;
import com.calnovio.android.holder.SystemMessageHolder;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.util.ChatDateUtil;
import com.calnovio.android.util.ChatUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * @描述: 消息聊天界面适配器
 */

public class ChatAdapter extends RecyclerView.Adapter {
    /**
     * Received view types are 1xx, sent are 2xx, and other kinds are 3xx. All view types must stay
     * distinct, and none may be 0, which getItemViewType falls back to for unknown action
     * types.
     */
    public static final int TYPE_FROM_TEXT = 100;
    public static final int TYPE_FROM_IMAGE = 101;
    public static final int TYPE_FROM_AUDIO = 102;
    public static final int TYPE_TO_TEXT = 200;
    public static final int TYPE_TO_IMAGE = 201;
    public static final int TYPE_TO_AUDIO = 202;
    public static final int TYPE_OTHER = 300;
    public static final int TYPE_SYSTEM_MESSAGE = 301;

    //Association type
    private static final int TYPE_FROM_SHARE_CIRCLE = 501;
    private static final int TYPE_FROM_SHARE_EVENT = 502;
    private static final int TYPE_FROM_SHARE_USER = 503;
    private static final int TYPE_FROM_SHARE_PROJECT = 504;
    private static final int TYPE_FROM_SHARE_TALK = 505;
    private static final int TYPE_FROM_SHARE_SCHOOL = 506;
    private static final int TYPE_FROM_SHARE_SOCIAL = 507;
    private static final int TYPE_FROM_SHARE_GROUP_TALK = 508;

    // TYPE_FROM=5XX TYPE_TO=4XX
    private static final int TYPE_TO_SHARE_CIRCLE = 401;
    private static final int TYPE_TO_SHARE_EVENT = 402;
    private static final int TYPE_TO_SHARE_USER = 403;
    private static final int TYPE_TO_SHARE_PROJECT = 404;
    private static final int TYPE_TO_SHARE_TALK = 405;
    private static final int TYPE_TO_SHARE_SCHOOL = 406;
    private static final int TYPE_TO_SHARE_SOCIAL = 407;
    private static final int TYPE_TO_SHARE_GROUP_TALK = 408;

    /**
     * Audio bubble width bounds in pixels, fixed once in the constructor from the screen width and
     * used only by the two audio binders.
     */
    private int mMaxItemWidth;
    private int mMinItemWidth;
    /**
     * Held as passed in, not copied, so rows and setChatTime's look at the previous item always
     * read the caller's current list.
     */
    private List<ChatModelWrapper> mChatList;
    private Context mContext;
    /**
     * Only used to build the preference key that picks the time label background in setChatTime.
     */
    private String mTalkUserId;
    /**
     * Receives every click and long click wired by the binders; it is used without a null check,
     * so a null listener fails on the first tap.
     */
    private OnChatItemClickListener mListener;
    /**
     * Every constructor argument is stored as given; only the two width bounds are computed here.
     */
    public ChatAdapter(List<ChatModelWrapper> list, Context mContext, String mTalkUserId, OnChatItemClickListener mListener) {
        this.mChatList = list;
        this.mContext = mContext;
        this.mListener = mListener;
        this.mTalkUserId = mTalkUserId;
        // Uses the default display's full pixel width, not the RecyclerView's width, so the bounds
        // do not follow the parent's padding or a split-screen window.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // For a 1080-pixel-wide screen: max = (int) 669.6 = 669 and min = (int) 183.6 = 183.
        mMaxItemWidth = (int) (outMetrics.widthPixels * 0.62F);
        mMinItemWidth = (int) (outMetrics.widthPixels * 0.17F);
    }

    /**
     * The layout must match the holder class that onBindViewHolder casts to for the same code; a
     * mismatch there raises ClassCastException during binding.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_FROM_TEXT://对方发来的 文本消息
                viewHolder = new ChatFromTextHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_from_text, parent, false));
                break;
            case TYPE_FROM_IMAGE:
                viewHolder = new ChatFromImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_from_image, parent, false));
                break;
            case TYPE_FROM_AUDIO:
                viewHolder = new ChatFromAudioHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_from_audio, parent, false));
                break;
            case TYPE_TO_TEXT://自己发送的 文本消息
                viewHolder = new ChatToTextHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_to_text, parent, false));
                break;
            case TYPE_TO_IMAGE:
                viewHolder = new ChatToImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_to_image, parent, false));
                break;
            case TYPE_TO_AUDIO:
                viewHolder = new ChatToAudioHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_to_audio, parent, false));
                break;
            // Sent and received circle shares share one holder class and differ only in layout, so
            // the same binder fills both.
            case TYPE_TO_SHARE_CIRCLE:
                viewHolder = new ChatToShareCircleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_to_share_circle, parent, false));
                break;
            case TYPE_FROM_SHARE_CIRCLE:
                viewHolder = new ChatToShareCircleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_from_share_circle, parent, false));
                break;
            case TYPE_TO_SHARE_EVENT:
                viewHolder = new ChatToShareEventHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_to_share_event, parent, false));
                break;
            case TYPE_FROM_SHARE_EVENT:
                viewHolder = new ChatToShareEventHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_from_share_event, parent, false));
                break;
            case TYPE_FROM_SHARE_USER:
                viewHolder = new ChatToShareUserHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_from_share_user, parent, false));
                break;
            case TYPE_TO_SHARE_USER:
                viewHolder = new ChatToShareUserHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_to_share_user, parent, false));
                break;
            case TYPE_FROM_SHARE_TALK:
                viewHolder = new ChatToShareTalkHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_from_share_talk, parent, false));
                break;
            case TYPE_TO_SHARE_TALK:
                viewHolder = new ChatToShareTalkHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_to_share_talk, parent, false));
                break;
            // Project shares reuse the circle holder and layouts; setTypeToShareCircle tells them
            // apart only by the label it writes.
            case TYPE_FROM_SHARE_PROJECT:
                viewHolder = new ChatToShareCircleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_from_share_circle, parent, false));
                break;
            case TYPE_TO_SHARE_PROJECT:
                viewHolder = new ChatToShareCircleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_to_share_circle, parent, false));
                break;
            // School and social shares reuse the event holder and layouts; the binder's int
            // argument picks the label.
            case TYPE_FROM_SHARE_SCHOOL:
                viewHolder = new ChatToShareEventHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_from_share_event, parent, false));
                break;
            case TYPE_TO_SHARE_SCHOOL:
                viewHolder = new ChatToShareEventHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_to_share_event, parent, false));
                break;
            case TYPE_FROM_SHARE_SOCIAL:
                viewHolder = new ChatToShareEventHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_from_share_event, parent, false));
                break;
            case TYPE_TO_SHARE_SOCIAL:
                viewHolder = new ChatToShareEventHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_to_share_event, parent, false));
                break;
            case TYPE_FROM_SHARE_GROUP_TALK:
                viewHolder = new ChatToShareTalkHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_from_share_talk, parent, false));
                break;
            case TYPE_TO_SHARE_GROUP_TALK:
                viewHolder = new ChatToShareTalkHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_to_share_talk, parent, false));
                break;
            case TYPE_SYSTEM_MESSAGE:
                viewHolder = new SystemMessageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_system_message_type, parent, false));
                break;
            // Also reached for code 0, which getItemViewType returns for an action type that is
            // neither sent nor received, so those rows get the other-type layout.
            case TYPE_OTHER:
            default:
                viewHolder = new ChatOtherTypeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_other_type, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * A null list is ignored and the old list stays; otherwise the whole list is redrawn with
     * notifyDataSetChanged, with no per-item animation.
     */
    public void setChatList(List<ChatModelWrapper> mChatList) {
        if (mChatList != null) {
            this.mChatList = mChatList;
            notifyDataSetChanged();
        }
    }

    /**
     * A null list counts as empty so the RecyclerView shows no rows.
     */
    @Override
    public int getItemCount() {
        return mChatList != null ? mChatList.size() : 0;
    }

    /**
     * Checks run in order: system messages first, whatever their direction or type; then action
     * type; then message type; and for shares, the app id.
     */
    @Override
    public int getItemViewType(int position) {
        // getItemCount returns 0 for an empty or null list, so this guard only matters if the
        // method is called directly with an invalid position.
        if (mChatList != null && mChatList.size() > 0) {
            ChatModelWrapper chatModel = mChatList.get(position);
            // System messages are never split into sent or received, so any action type on them is
            // ignored.
            if(chatModel.isFromSystem()){
                return TYPE_SYSTEM_MESSAGE;
            }
            if (chatModel.getMessageActionType() == ChatUtil.TYPE_ACTION_TO) {//发出
                switch (chatModel.getMessageType()) {
                    case ChatUtil.MESSAGE_TYPE_TEXT:
                        return TYPE_TO_TEXT;
                    case ChatUtil.MESSAGE_TYPE_IMAGE:
                        return TYPE_TO_IMAGE;
                    case ChatUtil.MESSAGE_TYPE_AUDIO:
                        return TYPE_TO_AUDIO;
                    case ChatUtil.MESSAGE_TYPE_SHARE:
                        // App ids 1, 2, 3, 4, 7, 8 and 9 each map to their own share code, and 13
                        // and 14 both map to the group-talk code; ids such as 5 break out to
                        // TYPE_OTHER.
                        switch (chatModel.getAppId()) {
                            case 1:
                                return TYPE_TO_SHARE_USER;
                            case 2:
                                return TYPE_TO_SHARE_CIRCLE;
                            case 3:
                                return TYPE_TO_SHARE_EVENT;
                            case 4:
                                return TYPE_TO_SHARE_TALK;
                            case 7:
                                return TYPE_TO_SHARE_PROJECT;
                            case 8:
                                return TYPE_TO_SHARE_SCHOOL;
                            case 9:
                                return TYPE_TO_SHARE_SOCIAL;
                            case 13:
                            case 14:
                                return TYPE_TO_SHARE_GROUP_TALK;
                            default:
                                break;
                        }
                        break;
                }
                return TYPE_OTHER;
            } else if (chatModel.getMessageActionType() == ChatUtil.TYPE_ACTION_FROM) {//收到
                switch (chatModel.getMessageType()) {
                    case ChatUtil.MESSAGE_TYPE_TEXT:
                        return TYPE_FROM_TEXT;
                    case ChatUtil.MESSAGE_TYPE_IMAGE:
                        return TYPE_FROM_IMAGE;
                    case ChatUtil.MESSAGE_TYPE_AUDIO:
                        return TYPE_FROM_AUDIO;
                    case ChatUtil.MESSAGE_TYPE_SHARE:
                        switch (chatModel.getAppId()) {
                            case 1:
                                return TYPE_FROM_SHARE_USER;
                            case 2:
                                return TYPE_FROM_SHARE_CIRCLE;
                            case 3:
                                return TYPE_FROM_SHARE_EVENT;
                            case 4:
                                return TYPE_FROM_SHARE_TALK;
                            case 7:
                                return TYPE_FROM_SHARE_PROJECT;
                            case 8:
                                return TYPE_FROM_SHARE_SCHOOL;
                            case 9:
                                return TYPE_FROM_SHARE_SOCIAL;
                            case 13:
                            case 14:
                                return TYPE_FROM_SHARE_GROUP_TALK;
                            default:
                                break;
                        }
                        break;
                }
                // Sent and received messages with an unknown message type or app id get
                // TYPE_OTHER. Any other action type breaks out to the super call below, which
                // returns 0. onCreateViewHolder turns 0 into a ChatOtherTypeHolder through its
                // default branch.
                return TYPE_OTHER;
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Binding depends on the holder class created for the same code; code 0 matches no case here,
     * so such a row keeps whatever its other-type holder already shows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A null holder or empty list binds nothing rather than throwing.
        if (holder != null && mChatList != null && mChatList.size() > 0) {
            ChatModelWrapper chatModel = mChatList.get(position);
            // Computed again instead of reading holder.getItemViewType(), so the cast below
            // assumes the item at this position has not changed kind since the holder was created.
            int viewType = getItemViewType(position);

            switch (viewType) {
                case TYPE_FROM_TEXT:
                    setFromTextData(position, (ChatFromTextHolder) holder, chatModel);
                    break;
                case TYPE_TO_TEXT:
                    setToTextData(position, (ChatToTextHolder) holder, chatModel);
                    break;
                case TYPE_TO_IMAGE:
                    setToImageData(position, (ChatToImageHolder) holder, chatModel);
                    break;
                case TYPE_FROM_IMAGE:
                    setFromImageData(position, (ChatFromImageHolder) holder, chatModel);
                    break;
                case TYPE_TO_AUDIO:
                    setToAudioData(position, (ChatToAudioHolder) holder, chatModel);
                    break;
                case TYPE_FROM_AUDIO:
                    setFromAudioData(position, (ChatFromAudioHolder) holder, chatModel);
                    break;
                case TYPE_OTHER:
                    setOtherData(position, (ChatOtherTypeHolder) holder, chatModel);
                    break;
                case TYPE_SYSTEM_MESSAGE:
                    setSystemMessageData(position, (SystemMessageHolder) holder, chatModel);
                    break;
                // The two booleans are isHaigui and isTo: circle shares get the first label,
                // project shares pass false, and isTo picks whose avatar is shown.
                case TYPE_TO_SHARE_CIRCLE:// true,true
                    setTypeToShareCircle(position, (ChatToShareCircleHolder) holder, chatModel,true,true);
                    break;
                case TYPE_TO_SHARE_EVENT:
                    // The int picks the event binder's label: 1 event, 2 school, 3 social; talk
                    // shares use 1 for plain talk and 2 for group talk the same way.
                    setTypeToShareEvent(position, (ChatToShareEventHolder) holder, chatModel,1,true);
                    break;
                case TYPE_FROM_SHARE_CIRCLE:// true, false
                    setTypeToShareCircle(position, (ChatToShareCircleHolder) holder, chatModel,true,false);
                    break;
                case TYPE_FROM_SHARE_EVENT:
                    setTypeToShareEvent(position, (ChatToShareEventHolder) holder, chatModel,1,false);
                    break;
                case TYPE_TO_SHARE_TALK:
                    setTypeToShareTalk(position, (ChatToShareTalkHolder) holder, chatModel,1,true);
                    break;
                case TYPE_TO_SHARE_PROJECT:
                    setTypeToShareCircle(position, (ChatToShareCircleHolder) holder, chatModel,false,true);
                    break;
                case TYPE_TO_SHARE_SCHOOL:
                    setTypeToShareEvent(position, (ChatToShareEventHolder) holder, chatModel, 2,true);
                    break;
                case TYPE_TO_SHARE_SOCIAL:
                    setTypeToShareEvent(position, (ChatToShareEventHolder) holder, chatModel, 3,true);
                    break;
                case TYPE_FROM_SHARE_TALK:
                    setTypeToShareTalk(position, (ChatToShareTalkHolder) holder, chatModel,1,false);
                    break;
                case TYPE_FROM_SHARE_PROJECT:
                    setTypeToShareCircle(position, (ChatToShareCircleHolder) holder, chatModel, false,false);
                    break;
                case TYPE_FROM_SHARE_SCHOOL:
                    setTypeToShareEvent(position, (ChatToShareEventHolder) holder, chatModel,2,false);
                    break;
                case TYPE_FROM_SHARE_SOCIAL:
                    setTypeToShareEvent(position, (ChatToShareEventHolder) holder, chatModel,3,false);
                    break;
                case TYPE_TO_SHARE_GROUP_TALK:
                    setTypeToShareTalk(position, (ChatToShareTalkHolder) holder, chatModel,2,true);
                    break;
                case TYPE_TO_SHARE_USER:
                    setTypeToShareUser(position, (ChatToShareUserHolder) holder, chatModel,true);
                    break;
                case TYPE_FROM_SHARE_USER:
                    setTypeToShareUser(position, (ChatToShareUserHolder) holder, chatModel,false);
                    break;
                case TYPE_FROM_SHARE_GROUP_TALK:
                    setTypeToShareTalk(position, (ChatToShareTalkHolder) holder, chatModel,2,false);
                    break;
            }
        }
    }

    /**
     * 关联项目
     */
    private void setTypeToShareCircle(int position, ChatToShareCircleHolder holder, ChatModelWrapper chatModel,boolean isHaigui,boolean isTo) {
        // Shows the sender's avatar (the logged-in user when sent, the chat partner when
        // received), the time, an optional image and a text line, and sets a label chosen by
        // isHaigui, then wires avatar click as index 1 and share-card click as index 2.
        String headImg = (isTo ? chatModel.getLoginUser():chatModel.getChatUser()).getHeadImg();
        holder.ivFromAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, headImg, 56, 56), R.drawable.default_head_icon);
        long timestamp = chatModel.getMessageTimestamp() * 1000L;
        setChatTime(position, holder.tvFromTextTime, timestamp);
        String shareImage = chatModel.getShareImage();
        // The single-argument getAvatarUrl is used for the share image; the view is hidden when
        // the raw image string is empty, whatever URL was set.
        holder.ivShareImage.setImageWithUrl(PictureUtil.getAvatarUrl(chatModel.getShareImage()));
        holder.ivShareImage.setVisibility(StringUtil.empty(shareImage) ? View.GONE : View.VISIBLE);
        // Prefers the share content and falls back to the share title only when the content is
        // empty, so the title is hidden whenever content exists.
        String str = StringUtil.empty(chatModel.getShareContent()) ? chatModel.getShareTitle() : chatModel.getShareContent();
        holder.tvShareTitle.setText(str);
        // Both labels are fixed strings; isHaigui is true only for the circle share codes in
        // onBindViewHolder.
        String type = isHaigui ? "海归圈分享" : "项目分享";
        holder.tvShareType.setText(type);
        setonAvatarClick(holder.ivFromAvatar, 1, chatModel);
        setonAvatarClick(holder.layoutShare, 2, chatModel);
        setonLongClick(holder.layoutShare, chatModel);
    }
    /**
     * 关联活动
     */
    private void setTypeToShareEvent(int position, ChatToShareEventHolder holder, ChatModelWrapper chatModel,int type,boolean isTo) {
        // Same avatar, time, image and click wiring as the circle binder, but shows the share
        // title only and picks its label from type.
        String headImg = (isTo ? chatModel.getLoginUser():chatModel.getChatUser()).getHeadImg();
        holder.ivFromAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, headImg, 56, 56), R.drawable.default_head_icon);
        long timestamp = chatModel.getMessageTimestamp() * 1000L;
        setChatTime(position, holder.tvFromTextTime, timestamp);
        String shareImage = chatModel.getShareImage();
        holder.ivShareImage.setImageWithUrl(PictureUtil.getAvatarUrl(chatModel.getShareImage()));
        holder.ivShareImage.setVisibility(StringUtil.empty(shareImage) ? View.GONE : View.VISIBLE);
        holder.tvShareTitle.setText(chatModel.getShareTitle());
        // Only 1, 2 and 3 set a label; any other value leaves the text a recycled holder already
        // had.
        if(type == 1){
            holder.tvChatType.setText("活动分享");
        }else if(type == 2){
            holder.tvChatType.setText("校友分享");
        }else if(type == 3){
            holder.tvChatType.setText("组织分享");
        }
        setonAvatarClick(holder.ivFromAvatar, 1, chatModel);
        setonAvatarClick(holder.layoutShare, 2, chatModel);
        setonLongClick(holder.layoutShare, chatModel);
    }

    /**
     * 关联号主
     */
    private void setTypeToShareUser(int position, ChatToShareUserHolder holder, ChatModelWrapper chatModel,boolean isTo) {
        // Shows a shared user's card: name from the share title, then age, certification, country
        // and sex icons parsed from the share content.
        String headImg = (isTo ? chatModel.getLoginUser():chatModel.getChatUser()).getHeadImg();
        holder.ivFromAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, headImg, 56, 56), R.drawable.default_head_icon);
        long timestamp = chatModel.getMessageTimestamp() * 1000L;
        setChatTime(position, holder.tvFromTextTime, timestamp);
        holder.ivShareImage.setImageWithUrl(PictureUtil.getAvatarUrl(chatModel.getShareImage()));
        holder.ivShareImage.setVisibility(StringUtil.empty(chatModel.getShareImage()) ? View.GONE : View.VISIBLE);
        String name = chatModel.getShareTitle();//姓名
        holder.tvShareTitle.setText(name);
        // When the share content is empty, the age view is not touched here; certification,
        // country and sex are cleared first so a recycled row shows none of them.
        holder.ivUserCertification.setVisibility(View.GONE);
        holder.ivUserCountry.setImageResource(0);
        holder.tvShareAge.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if(!StringUtil.empty(chatModel.getShareContent())){
            //年龄[hg_tag]是否认证("1"为是)[hg_tag]国籍缩写[hg_tag]性别("1"为男)
            String[] str = chatModel.getShareContent().split("\\[hg_tag]");
            // split drops trailing empty strings, so "90[hg_tag][hg_tag]" yields one element and
            // the three length checks below skip the remaining fields.
            holder.tvShareAge.setVisibility(StringUtil.empty(str[0]) ? View.GONE : View.VISIBLE);
            holder.tvShareAge.setText(str[0]+"后");

            // With content "90[hg_tag]1[hg_tag]xx[hg_tag]0": age text becomes 90 plus the suffix,
            // certification shows because str[1] is "1", the country drawable is looked up by the
            // name country_xx, and the female icon is used because str[3] is not "1".
            if(str.length > 1){//认证
                holder.ivUserCertification.setVisibility("1".equals(str[1]) ? View.VISIBLE : View.GONE);
            }
            if(str.length > 2){//国籍
                // The drawable is found by name at run time, so each country code sent in the
                // content needs a matching country_ drawable; otherwise the lookup result,
                // whatever it is, goes straight to setImageResource.
                int country = ViewIdUtils.getDrawableResourceByName(mContext, "country_" + str[2]);
                holder.ivUserCountry.setImageResource(country);
            }
            if(str.length > 3){//性别
                // Any value other than "1", including an empty string, shows the female icon.
                int sex = "1".equals(str[3]) ? R.drawable.event_man_icon2 : R.drawable.event_women_icon2;
                holder.tvShareAge.setCompoundDrawablesWithIntrinsicBounds(sex, 0, 0, 0);
            }
        }
        setonAvatarClick(holder.ivFromAvatar, 1, chatModel);
        setonAvatarClick(holder.layoutShare, 2, chatModel);
        setonLongClick(holder.layoutShare, chatModel);
    }

    /**
     * 关联话题
     */
    private void setTypeToShareTalk(int position, ChatToShareTalkHolder holder, ChatModelWrapper chatModel,int type,boolean isTo) {
        // Fills a talk-share card; type picks between two labels, and isTo picks whose avatar is
        // shown as in the other share binders.
        String headImg = (isTo ? chatModel.getLoginUser():chatModel.getChatUser()).getHeadImg();
        holder.ivFromAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, headImg, 56, 56), R.drawable.default_head_icon);
        long timestamp = chatModel.getMessageTimestamp() * 1000L;
        setChatTime(position, holder.tvFromTextTime, timestamp);
        holder.ivShareImage.setImageWithUrl(PictureUtil.getAvatarUrl(chatModel.getShareImage()));
        holder.ivShareImage.setVisibility(StringUtil.empty(chatModel.getShareImage()) ? View.GONE : View.VISIBLE);
        String title = chatModel.getShareTitle();
        // The two text views are filled crosswise by name: tvShareTitle gets the share content and
        // tvShareTalkTitle gets the share title.
        holder.tvShareTitle.setText(chatModel.getShareContent());
        holder.tvShareTalkTitle.setText(title);
        // Only 1 and 2 set a label; any other value keeps the old text of a recycled holder.
        if(type == 1){
            holder.tvChatType.setText("海谈分享");
        }else if(type == 2){
            holder.tvChatType.setText("小组话题分享");
        }
        setonAvatarClick(holder.ivFromAvatar, 1, chatModel);
        setonAvatarClick(holder.layoutShare, 2, chatModel);
        setonLongClick(holder.layoutShare, chatModel);
    }

    /**
     * Received text: the partner's avatar, the message text, a time label, and avatar click as
     * index 1; long press on the text bubble goes to onItemLongClick.
     */
    private void setFromTextData(int position, ChatFromTextHolder holder, ChatModelWrapper chatModel) {
        holder.mTvFromTextContent.setText(chatModel.getMessageContent());
        holder.mIvFromAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getChatUser().getHeadImg(), 56, 56), R.drawable.default_head_icon);
        // Message timestamps are in seconds; multiplying by 1000L in long arithmetic gives
        // milliseconds for Date and ChatDateUtil without int overflow.
        long timestamp = chatModel.getMessageTimestamp() * 1000L;
        setChatTime(position, holder.mTvFromTextTime, timestamp);
        setonAvatarClick(holder.mIvFromAvatar, 1, chatModel);
        setonLongClick(holder.mTvFromTextContent, chatModel);
    }

    /**
     * Mirror of setFromTextData for sent text, showing the logged-in user's avatar instead of the
     * partner's.
     */
    private void setToTextData(int position, ChatToTextHolder holder, ChatModelWrapper chatModel) {
        holder.mTvToTextContent.setText(chatModel.getMessageContent());
        holder.mIvToAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,  chatModel.getLoginUser().getHeadImg(),  56, 56), R.drawable.default_head_icon);
        long timestamp = chatModel.getMessageTimestamp() * 1000L;
        setChatTime(position, holder.mTvToTextTime, timestamp);
        setonAvatarClick(holder.mIvToAvatar, 1, chatModel);
        setonLongClick(holder.mTvToTextContent, chatModel);
    }

    /**
     * Shows a time label on the first row and on any row whose time is not close enough to the
     * previous row's, as judged by ChatDateUtil.isCloseEnough; other rows hide it.
     */
    private void setChatTime(int position, TextView view, long timestamp) {
        // The preference is read from storage on every bind; any non-empty value for this
        // conversation switches the label to the second background shape.
        String background = SharedPreferencesUtil.getStringByKey(mContext,"chat_bg2"+mTalkUserId,"");
        if(!StringUtil.empty(background)){
            view.setBackgroundResource(R.drawable.shape_chat_date2);
        }else{
            view.setBackgroundResource(R.drawable.shape_chat_date);
        }
        //第0个直接显示时间Top
        if (position == 0) {
            // The first row has no predecessor, so its time is always shown.
            view.setVisibility(View.VISIBLE);
            view.setText(ChatDateUtil.getTimestampString(new Date(timestamp)));
        }else{
            // Compares with the previous item whatever its kind, so a system message or share
            // still suppresses the next row's time when close enough.
            long lastTime = mChatList.get(position - 1).getMessageTimestamp() * 1000L;
            // Both arguments are in milliseconds, converted the same way as the current row.
            if(ChatDateUtil.isCloseEnough(timestamp, lastTime)){
                view.setVisibility(View.GONE);
            }else{
                view.setVisibility(View.VISIBLE);
                view.setText(ChatDateUtil.getTimestampString(new Date(timestamp)));
            }
        }
    }

    /**
     * Rows of unknown kind show only the partner's avatar and a time label, with no click handlers
     * set here.
     */
    private void setOtherData(int position, ChatOtherTypeHolder holder, ChatModelWrapper chatModel) {
        holder.ivAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getChatUser().getHeadImg(), 56, 56),R.drawable.default_head_icon);
        long timestamp = chatModel.getMessageTimestamp() * 1000L;
        setChatTime(position, holder.tvOtherTime, timestamp);
    }

    /**
     * System messages show only the time and the text, with no avatar or click handlers.
     */
    private void setSystemMessageData(int position, SystemMessageHolder holder, ChatModelWrapper chatModel) {
        long timestamp = chatModel.getMessageTimestamp() * 1000L;
        setChatTime(position, holder.tvMessageTime, timestamp);
        holder.tvSystemMessage.setText(chatModel.getMessageContent());
    }

    /**
     * Received image: content is treated as a remote image address and the image click reports
     * index 2.
     */
    private void setFromImageData(int position, ChatFromImageHolder holder, ChatModelWrapper chatModel) {
        holder.mIvFromAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getChatUser().getHeadImg(), 56, 56), R.drawable.default_head_icon);
        long timestamp = chatModel.getMessageTimestamp() * 1000L;
        setChatTime(position, holder.mTvFromTextTime, timestamp);
        // The message content holds the image address, passed as is, with no size arguments.
        holder.mIvContentImage.setImageWithUrl(chatModel.getMessageContent());
        setonAvatarClick(holder.mIvFromAvatar, 1, chatModel);
        setonAvatarClick(holder.mIvContentImage, 2, chatModel);
        setonLongClick(holder.mIvContentImage,chatModel);
    }

    /**
     * Sent image: unlike the received case, the content is read as a local file path, and a
     * progress bar reflects the sending state.
     */
    private void setToImageData(int position, ChatToImageHolder holder, ChatModelWrapper chatModel) {
        holder.mIvToAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getLoginUser().getHeadImg(), 56, 56), R.drawable.default_head_icon);
        long timestamp = chatModel.getMessageTimestamp() * 1000L;
        setChatTime(position, holder.mTvToTextTime, timestamp);
        // Loads from a File built from the content string, so a sent message whose content holds a
        // remote address will not resolve as a file.
        holder.mIvContentImage.setImageWithUrl(new File(chatModel.getMessageContent()));
        // 103: message still sending
        holder.mPbSending.setVisibility(chatModel.getMessageState() == ChatUtil.STATE_SENDING ? View.VISIBLE : View.GONE);
        setonAvatarClick(holder.mIvToAvatar, 1, chatModel);
        setonAvatarClick(holder.mIvContentImage, 2, chatModel);
        setonLongClick(holder.mIvContentImage,chatModel);
    }

    /**
     * Received voice: duration text, a bubble width scaled to duration, a fixed speaker icon, and
     * a tap that reports the icon view.
     */
    private void setFromAudioData(int position, final ChatFromAudioHolder holder, final ChatModelWrapper chatModel) {
        holder.mIvFromAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getChatUser().getHeadImg(), 56, 56), R.drawable.default_head_icon);
        long timestamp = chatModel.getMessageTimestamp() * 1000L;
        setChatTime(position, holder.mTvFromTextTime, timestamp);
        // The duration is shown with two single quotes as a seconds mark.
        holder.mTvVoiceDuration.setText(chatModel.getVoiceDuration() + "''");
        ViewGroup.LayoutParams layoutParams = holder.layoutAudio.getLayoutParams();
       // Width grows linearly so a 60-second clip reaches mMaxItemWidth; with max 669 and min 183,
       // 30 s gives (int) 334.5 = 334.
       int size =(int) (mMaxItemWidth / 60.0F * chatModel.getVoiceDuration());
        // Short clips get the minimum added rather than replacing the width: 10 s gives 111, below
        // 183, so the width becomes 183 + 111 = 294, and 0 s gives 183.
        if (size < mMinItemWidth) {
            size = mMinItemWidth + size;
        }
        // The LayoutParams object is changed in place without setLayoutParams or requestLayout, so
        // the new width takes effect on the next layout pass.
        layoutParams.width = size;
        setonAvatarClick(holder.mIvFromAvatar, 1, chatModel);
        // Resets the icon to its resting frame on each bind so a recycled row does not keep
        // another clip's playing state.
        holder.audioContent.setBackgroundResource(R.drawable.icon_record_play_left_signal_3);
        // Reports the audioContent icon, not the tapped layout, with index 2, so the listener gets
        // the view whose background shows the playing state.
        holder.layoutAudio.setOnClickListener(view -> mListener.onItemClick(holder.audioContent, 2, chatModel));
        setonLongClick(holder.layoutAudio,chatModel);
    }

    /**
     * Mirror of setFromAudioData for sent voice, with the logged-in user's avatar, a right-facing
     * icon and a sending progress bar.
     */
    private void setToAudioData(int position, final ChatToAudioHolder holder, final ChatModelWrapper chatModel) {
        holder.mIvToAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatModel.getLoginUser().getHeadImg(), 56, 56), R.drawable.default_head_icon);
        long timestamp = chatModel.getMessageTimestamp() * 1000L;
        setChatTime(position, holder.mTvToTextTime, timestamp);
        holder.mTvVoiceDuration.setText(chatModel.getVoiceDuration() + "''");
        // 103: message still sending
        holder.pbSending.setVisibility(chatModel.getMessageState() == ChatUtil.STATE_SENDING ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams layoutParams = holder.layoutAudio.getLayoutParams();
        // Same width rule as the received case: 60 seconds reaches the maximum and anything under
        // the minimum has the minimum added.
        int size = (int) (mMaxItemWidth / 60.0F * chatModel.getVoiceDuration());
        if (size < mMinItemWidth) {
            size = mMinItemWidth + size;
        }
        layoutParams.width = size;
        setonAvatarClick(holder.mIvToAvatar, 1, chatModel);
        holder.audioContent.setBackgroundResource(R.drawable.icon_record_play_right_signal_3);
        // Same click behaviour as the received audio lambda, written as an anonymous class.
        holder.layoutAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(holder.audioContent, 2, chatModel);
            }
        });
        setonLongClick(holder.layoutAudio,chatModel);
    }

    /**
     * Index tells the listener what was tapped: 1 for an avatar, 2 for message content or a share
     * card; each bind replaces the previous listener on the recycled view.
     */
    private void setonAvatarClick(View view, final int index, final ChatModelWrapper chatModel) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, index, chatModel);
            }
        });
    }

    /**
     * All long presses report only the message model, not the view or position.
     */
    private void setonLongClick(View view, final ChatModelWrapper chatModel){
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mListener.onItemLongClick(chatModel);
                // Returning true consumes the long press, so no click also fires when the finger
                // lifts.
                return true;
            }
        });
    }
}
