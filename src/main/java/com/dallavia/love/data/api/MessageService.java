package com.dallavia.love.data.api;

import com.dallavia.love.data.entity.RecordBean;
import com.dallavia.love.data.entity.SystemMessageBean;
import com.lib.core.data.entity.DataResponse;

import e.c.c_2;
import e.c.e_2;
import e.c.f_2;
import e.c.n;
import e.c.s;
import f.b_2;

/**
 * The four flipped and hiton lists share RecordBean and a page argument; getSystemMessages also
 * takes a type.
 */
public interface MessageService {

    /**
     * 消息未读
     */
    @f_2(a = "love/message")
    b_2<DataResponse<Integer[]>> getMessageCounts();

    /**
     * 消息列表
     */
    @f_2(a = "love/message/flipped/follow")
    b_2<DataResponse<RecordBean>> getFollowFlipped(@s(a = "page") int page);

    @f_2(a = "message/notify")
    b_2<DataResponse<SystemMessageBean>> getSystemMessages(@s(a = "page") int page, @s(a = "type") int type);

    @f_2(a = "love/message/flipped/fans")
    b_2<DataResponse<RecordBean>> getFansFlipped(@s(a = "page") int page);

    @f_2(a = "love/message/hiton/someone")
    b_2<DataResponse<RecordBean>> getHitOnSomeone(@s(a = "page") int page);

    @f_2(a = "love/message/hiton/desire")
    b_2<DataResponse<RecordBean>> getHitOnDesire(@s(a = "page") int page);

    /**
     * This path is under home/ rather than love/, and index is passed as a String.
     */
    @e_2
    @n(a = "home/messageUpdate")
    b_2<DataResponse<Void>> updateMessage(@c_2(a = "index") String index);

    /**
     * ispass is a String, not a boolean.
     */
    @e_2
    @n(a = "love/message/hiton/ons")
    b_2<DataResponse<Void>> replyHitOn(@c_2(a = "orderno") String orderno, @c_2(a = "ispass") String ispass);
}
