/*
 * Holds a bit rate nested inside a Format object.
 */
package com.synenex.english.data.video;

import java.io.Serializable;

public class Avinfo implements Serializable{

    public Format format;

    public static class Format {
        public long bit_rate;
    }

}
