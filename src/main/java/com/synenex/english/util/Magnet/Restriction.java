/*
 * Contract for a yes-or-no test that a Magnet must pass.
 */
package com.synenex.english.util.Magnet;

import com.synenex.english.data.Magnet;

public interface Restriction {

    boolean check(Magnet magnet);

}
