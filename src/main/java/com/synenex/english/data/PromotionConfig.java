package com.synenex.english.data;

/**
 * A promotion setting from the app configs. Only its type is used: no file reads a member.
 */
public class PromotionConfig {
}
