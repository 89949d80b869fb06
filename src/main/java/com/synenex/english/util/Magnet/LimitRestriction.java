/*
 * Restriction whose check accepts every Magnet by returning true.
 */
package com.synenex.english.util.Magnet;

import com.synenex.english.data.Magnet;

public class LimitRestriction  implements Restriction{

    @Override
    public boolean check(Magnet magnet) {
        return true;
    }
}
