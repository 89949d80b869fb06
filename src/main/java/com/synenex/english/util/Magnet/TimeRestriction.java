/*
 * Restriction documented as a time check; its check accepts every Magnet.
 */
package com.synenex.english.util.Magnet;

import com.synenex.english.data.Magnet;

public class TimeRestriction  implements Restriction{
    /**
     * 时间检测
     */
    @Override
    public boolean check(Magnet magnet) {
        return true;
    }
}
