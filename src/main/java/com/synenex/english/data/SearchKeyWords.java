package com.synenex.english.data;

/**
 * The search keywords the server suggests. Only its type is used: no file reads a member.
 */
public class SearchKeyWords {
}
