/*
 * Holds one series' fields; Gson's SerializedName maps snake_case JSON keys onto the camelCase
 * properties.
 */
package com.weltavia.data.vo

import com.google.gson.annotations.SerializedName

/**
 * Only pkId is required, so Series(5) yields zero counts and empty strings; unannotated pkId binds
 * to the JSON key pkId.
 */
data class Series(var pkId: Int,
                  var id: Int = 0,
                  @SerializedName("book_count") var bookCount: Int = 0,
                  var description: String = "",
                  var order: Int = 0,
                  var price: Int = 0,
                  var status: Int = 0,
                  var title: String = "",
                  @SerializedName("total_book_count") var totalBookCount: Int = 0,
                  @SerializedName("cover_image_url") var coverImageUrl: String = "",
                  @SerializedName("sub_title") var subTitle: String = "")
