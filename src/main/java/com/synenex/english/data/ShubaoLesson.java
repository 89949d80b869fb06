/*
 * Read-only lesson record parsed from JSON; a missing status parses to 0, which counts as still
 * being made.
 */
package com.synenex.english.data;

/**
 * A lesson of a course. Status 1 is open; 3 is locked; any other value is still being made.
 */
public class ShubaoLesson {
    String name;
    int status;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A node of a lesson (shubao_nodes). Only its type is used.
     */
    public static class ShubaoNode {
    }
}
