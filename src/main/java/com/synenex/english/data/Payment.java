/*
 * Holder parsed from the checkout answer; the nested ExtraArgs carries the strings a WeChat pay
 * request is built from, all kept as text.
 */
package com.synenex.english.data;

import com.google.gson.annotations.SerializedName;

/**
 * The checkout answer; extra_args holds the WeChat pay request fields.
 */
public class Payment {
    ExtraArgs extra_args;

    public ExtraArgs getExtra_args() {
        return extra_args;
    }

    public static class ExtraArgs {
        String appid;
        String partnerid;
        String prepayid;
        String noncestr;
        String timestamp;
        /**
         * package is a Java keyword, so the field is named _package and Gson maps the JSON key
         * package onto it.
         */
        @SerializedName("package")
        String _package;
        String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String get_package() {
            return _package;
        }

        public String getSign() {
            return sign;
        }
    }
}
