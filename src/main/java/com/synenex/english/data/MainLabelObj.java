/*
 * Public position and name pair with no behavior; both start unset.
 */
package com.synenex.english.data;

public class MainLabelObj {
    public int position;
    public String name;
}
