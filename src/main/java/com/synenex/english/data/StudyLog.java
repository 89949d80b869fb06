/*
 * A serializable record of one study action, tying an action string to four shubao ids for course,
 * lesson, node and subnode. Every field is a package-private String read and written through
 * getters and setters.
 */
package com.synenex.english.data;

import java.io.Serializable;

public class StudyLog implements Serializable {
    String shubao_course_id;
    String shubao_lesson_id;
    String shubao_node_id;
    String shubao_subnode_id;
    String action;

    /**
     * Leaves every field null; the setters then fill them.
     */
    public StudyLog() {
    }

    /**
     * Parameters follow field order: the course, lesson, node and subnode ids, then action. All
     * are Strings, so swapped arguments still compile.
     */
    public StudyLog(String shubao_course_id, String shubao_lesson_id, String shubao_node_id, String shubao_subnode_id, String action) {
        this.shubao_course_id = shubao_course_id;
        this.shubao_lesson_id = shubao_lesson_id;
        this.shubao_node_id = shubao_node_id;
        this.shubao_subnode_id = shubao_subnode_id;
        this.action = action;
    }

    public String getShubao_course_id() {
        return shubao_course_id;
    }

    public void setShubao_course_id(String shubao_course_id) {
        this.shubao_course_id = shubao_course_id;
    }

    public String getShubao_lesson_id() {
        return shubao_lesson_id;
    }

    public void setShubao_lesson_id(String shubao_lesson_id) {
        this.shubao_lesson_id = shubao_lesson_id;
    }

    public String getShubao_node_id() {
        return shubao_node_id;
    }

    public void setShubao_node_id(String shubao_node_id) {
        this.shubao_node_id = shubao_node_id;
    }

    public String getShubao_subnode_id() {
        return shubao_subnode_id;
    }

    public void setShubao_subnode_id(String shubao_subnode_id) {
        this.shubao_subnode_id = shubao_subnode_id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
