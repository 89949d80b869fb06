package com.synenex.english.api;

import com.synenex.english.data.Product;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 商品相关接口
 *
 * @see Product 商品
 */
public interface ProductAPI {

    /**
     * 获取商品列表
     *
     * @return 商品列表
     * @see Product
     */
    @GET("products")
    Call<ApiResponse<Product[]>> getProducts(@Query("version") String version);

    /**
     * 获取指定商品
     *
     * @return 商品
     * @see Product
     */
    @GET("products/{product_id}")
    Call<ApiResponse<Product>> getProductById(@Path("product_id") String productId);
}
