package com.synenex.english.data;

/**
 * A course of lessons (shubao_courses). Only its type is used: no file reads a member.
 */
public class ShubaoCourse {
}
