package com.synenex.english.data;

/**
 * A patch offered by the server (nuwas). Only its type is used: no file reads a member.
 */
public class Patch {
}
