/*
 * Holds one book's fields; Gson's SerializedName maps snake_case JSON keys onto the camelCase
 * properties.
 */
package com.weltavia.data.vo

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so Kotlin callers must pass all eight.
 */
data class Book(var id: Int,
                var order: Int,
                @SerializedName("page_count") var pageCount: Int,
                var price: Int,
                @SerializedName("series_id") var seriesId: Int,
                var title: String,
                @SerializedName("prize_score") var prizeScore: Int,
                @SerializedName("cover_image_url")var coverImageUrl: String)
