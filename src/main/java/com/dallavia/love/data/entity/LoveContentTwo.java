/*
 * Holds one display row: avatar, nickname, a detail line, content text and a match degree, all set
 * together by the constructor.
 */
package com.dallavia.love.data.entity;

public class LoveContentTwo {

    public String avatar;
    public String nickname;
    public String detail; // 年龄，工作，地址
    public String content;
    /**
     * The match degree is an int here, unlike the string matching_rate in Love.
     */
    public int matchedDegree;

    public LoveContentTwo(String avatar, String nickname, String detail, String content, int matchedDegree) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.detail = detail;
        this.content = content;
        this.matchedDegree = matchedDegree;
    }
}
