/*
 * A privilege's key, name and description plus a list of Info entries, each with a granted flag,
 * two time ranges and a channel.
 */
package com.synenex.english.data;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeObj {
    public String key;
    public String name;
    public String desc;
    public List<Info> infos = new ArrayList<>();

    public static class Info{
        public boolean granted;
        public long startTime;
        public long endTime;
        public long grantStartTime;
        public long grantEndTime;
        public String channel;
    }
}
