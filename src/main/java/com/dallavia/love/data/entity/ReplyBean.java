/*
 * Holds one reply, with sender and receiver names, ids and avatars, the reply text, its creation
 * time and c_type.
 */
package com.dallavia.love.data.entity;

public class ReplyBean {

    public String id;
    public String c_type;
    public String receiver;
    public String receiver_avatar;
    public String sender;
    public String sender_avatar;
    public String reply_content;
    public String created_at;
    public String receiver_id;
    public String sender_id;
}
