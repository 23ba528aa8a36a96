/*
 * Holds one shared chat session and sends text through either a one-to-one Smack Chat or a
 * MultiUserChat, picked by the stored chat type. Callers first set the type, then call initChat to
 * choose the matching query builder and setChat to pass in the live chat.
 */
package com.calnovio.android.util;

import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;

public class IMManager
{
	private static IMManager instance;
	
	private  Chat personChat;
	
	private int chatType;
	
	private MultiUserChat groupChat;
	
	private IChatUtil mChatUtil; 
	
	/**
	 * Creates the single instance lazily on the first call.
	 */
	public static IMManager getInstance()
	{
		if (instance == null)
		{
			instance = new IMManager();
		}
		
		return instance;
	}
	
	public void setChatType(int type)
	{
		chatType = type;
	}
	
	// 103: group chat, 104: person chat
	public void initChat()
	{
		if(chatType == ChatUtil.SESSION_TYPE_GROUP)
		{
			mChatUtil = new GroupChatUtil();
		}else if(chatType == ChatUtil.SESSION_TYPE_PERSON){
			mChatUtil = new PersonChatUtil();
		}
	}

	public void setChat(Chat chat)
	{
		personChat = chat;
	}
	
	public void setChat(MultiUserChat chat)
	{
		groupChat = chat;
	}
	/**
	 * Answers whether the message went out: false when no chat is set or the send fails.
	 */
	public boolean sendMessage(String content)
	{
		try {
			Message message = new Message();
			message.setBody(content);
			
			if(chatType == ChatUtil.SESSION_TYPE_GROUP)
			{
				if(groupChat != null)
				{
					groupChat.sendMessage(message);
					return true;
				}
			}else if(chatType == ChatUtil.SESSION_TYPE_PERSON){
				// A null person chat throws here and is caught, so the method returns false.
				personChat.sendMessage(message);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public String getQuerySQL()
	{
		// initChat must have run with a group or person type first; otherwise mChatUtil is still
		// null.
		return mChatUtil.buildQuerySQL();
	}
}
