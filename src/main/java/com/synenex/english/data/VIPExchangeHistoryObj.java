/*
 * One exchange history entry in public fields; all three values, including the count, are Strings.
 */
package com.synenex.english.data;

public class VIPExchangeHistoryObj {
    public String created_at;
    public String device_id;
    public String month_count;
}
