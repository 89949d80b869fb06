/*
 * Holds one row of the recent-series table and, through its Gson names, the same series as JSON.
 * pkId is the local row key and stays null until the row is inserted, while id is a separate int
 * column stored alongside it. The int fields map to NOT NULL columns and the strings to nullable
 * ones.
 */
package com.weltavia.data.db;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A series the user has opened a book of. Its JSON has the names of {@link com.weltavia.data.vo.Series},
 * so it can be handed on as one.
 */
@Entity
public class RecentlySeriesEntity {
    /**
     * Long rather than long so an unsaved entity can have no key; the DAO then leaves the column
     * unbound and SQLite picks the next number.
     */
    @Id(autoincrement = true)
    private Long pkId;
    private int id;
    @SerializedName("book_count")
    private int bookCount;
    private String description;
    private int order;
    private int price;
    private int status;
    private String title;
    @SerializedName("total_book_count")
    private int totalBookCount;
    @SerializedName("cover_image_url")
    private String coverImageUrl;
    @SerializedName("sub_title")
    private String subTitle;

    /**
     * The argument order matches the column order 0 to 10 that RecentlySeriesEntityDao.readEntity
     * reads, so a new column has to go in the same place in both.
     */
    public RecentlySeriesEntity(Long pkId, int id, int bookCount, String description, int order, int price, int status, String title, int totalBookCount, String coverImageUrl, String subTitle) {
        this.pkId = pkId;
        this.id = id;
        this.bookCount = bookCount;
        this.description = description;
        this.order = order;
        this.price = price;
        this.status = status;
        this.title = title;
        this.totalBookCount = totalBookCount;
        this.coverImageUrl = coverImageUrl;
        this.subTitle = subTitle;
    }

    /**
     * The no-argument constructor lets Gson build an instance before filling in the fields.
     */
    public RecentlySeriesEntity() {
    }

    public Long getPkId() {
        return this.pkId;
    }

    public void setPkId(Long pkId) {
        // The DAO sets this to the new row id after an insert.
        this.pkId = pkId;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBookCount() {
        return this.bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPrice() {
        return this.price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalBookCount() {
        return this.totalBookCount;
    }

    public void setTotalBookCount(int totalBookCount) {
        this.totalBookCount = totalBookCount;
    }

    public String getCoverImageUrl() {
        return this.coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
