/*
 * Holds one message, with sender and receiver names, ids and avatars, its content, creation time,
 * c_type and a list of ReplyBean replies.
 */
package com.dallavia.love.data.entity;

import java.util.List;

public class MessageBean {

    public String id;
    public String c_type;
    public String user_id;
    public String receiver;
    public String sender;
    public String sender_avatar;
    public String receiver_avatar;
    public String content;
    public String created_at;
    public String receiver_id;
    public String sender_id;
    public List<ReplyBean> reply;
}
