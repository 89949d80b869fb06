/*
 * Keeps a Hawk-persisted list of show timestamps. sync loads the stored list when memory holds
 * none and drops entries older than a day. show appends the current time and saves the whole list.
 */
package com.synenex.english.util;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class GDTUtil {

    private static final String KEY_GDT_SHOW_TIME="KEY_GDT_SHOW_TIME";
    private static ArrayList<Long>showTimes=new ArrayList<>();

    public static void sync(){
        if(showTimes.size()==0){
            showTimes= Hawk.get(KEY_GDT_SHOW_TIME,new ArrayList<Long>());
        }
        ArrayList<Long>timeToRemove=new ArrayList<>();
        for(Long time:showTimes){
            // 24*60*60*1000 is 86,400,000 ms, which still fits in an int before it is compared
            // with the long difference.
            if(System.currentTimeMillis()-time>24*60*60*1000){
                timeToRemove.add(time);
            }
        }
        showTimes.removeAll(timeToRemove);
    }

    public static void show(){
        showTimes.add(System.currentTimeMillis());
        Hawk.put(KEY_GDT_SHOW_TIME,showTimes);
    }
}
