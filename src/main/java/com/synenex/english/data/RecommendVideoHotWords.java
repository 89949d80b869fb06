package com.synenex.english.data;

/**
 * Recommended search keywords from the legacy server. Only its type is used: no file reads a member.
 */
public class RecommendVideoHotWords {
}
