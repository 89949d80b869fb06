/*
 * Plain holder for one ad response: placement and creative IDs, a return code, size and type,
 * image and click addresses, tracking URL lists and display texts. There is no constructor or
 * validation. Every field starts at null or 0 and changes only through its setter.
 */
package com.synenex.english.data;

import java.util.List;

public class Madhouse {

    private String adspaceid;                                                            // 广告位ID

	private String bid;                                                           	 // 竞价Id
	private String cid;                                                                  // 创意Id
	/**
	 * An int, so a return code that was never set reads as 0, the same as a received 0.
	 */
	private int returncode;                                                                   // 错误代码

    private int adwidth;                                                                 // 广告宽度
    private int adheight;                                                                // 广告高度
    private int adtype;                                                                  // 创意类型

    private String imgurl;                                                               // 创意地址
	private String clickurl;															 // 广告点击地址
    /**
     * Both lists are stored and returned by reference, so changes a caller makes to a list passed
     * in or read back show up in this object.
     */
    private List<String> imgtracking;
    private List<String> thclkurl;

    /**
     * Title and body text for display; like every field here, null if never set.
     */
    private String displaytitle;
    private String displaytext;

    /**
     * Setters and getters come in one pair per field and copy values as given, with no trimming or
     * range checks.
     */
    public void setAdspaceid(String adspaceid) {
        this.adspaceid = adspaceid;
    }

    public String getAdspaceid() {
        return adspaceid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getBid() {
        return bid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setAdwidth(int adwidth) {
        this.adwidth = adwidth;
    }

    public int getAdwidth() {
        return adwidth;
    }

    public void setAdheight(int adheight) {
        this.adheight = adheight;
    }

    public int getAdheight() {
        return adheight;
    }

    public void setAdtype(int adtype) {
        this.adtype = adtype;
    }

    public int getAdtype() {
        return adtype;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setClickurl(String clickurl) {
        this.clickurl = clickurl;
    }

    public String getClickurl() {
        return clickurl;
    }

    public void setImgtracking(List<String> imgtracking) {
        this.imgtracking = imgtracking;
    }

    public List<String> getImgtracking() {
        return imgtracking;
    }

    public void setThclkurl(List<String> thclkurl) {
        this.thclkurl = thclkurl;
    }

    public List<String> getThclkurl() {
        return thclkurl;
    }

    public void setDisplaytitle(String displaytitle) {
        this.displaytitle = displaytitle;
    }

    public String getDisplaytitle() {
        return displaytitle;
    }

    public void setDisplaytext(String displaytext) {
        this.displaytext = displaytext;
    }

    public String getDisplaytext() {
        return displaytext;
    }
}
