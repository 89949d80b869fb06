/*
 * Wraps a public list of HomeNode entries, created empty at construction.
 */
package com.synenex.english.data;

import java.util.ArrayList;
import java.util.List;

public class MainNodeData {
    public List<HomeNode> nodes = new ArrayList<HomeNode>();
}
