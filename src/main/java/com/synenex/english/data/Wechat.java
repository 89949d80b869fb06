package com.synenex.english.data;

/**
 * A WeChat follower of a user. Only its type is used: no file reads a member.
 */
public class Wechat {
}
