/*
 * Public-field record of a user name, avatar, creation time and message type.
 */
package com.dallavia.love.data.entity;

public class WrodPublishEntry {

	public String user_name;
	public String created_at;
	public String 	user_avatar;
	public int 	msgType;

}
