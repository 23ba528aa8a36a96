/*
 * Builds a WHERE clause with three placeholders, bound in order to the login user id, the session
 * type and the group id.
 */
package com.calnovio.android.util;

public class GroupChatUtil implements IChatUtil
{

	@Override
	public String buildQuerySQL()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("login_user_id").append(" = ? and ");
		sb.append("session_type").append(" = ? and ");
		sb.append("group_id").append(" = ?");
		
		return sb.toString();
	}

}
