package com.synenex.english.api;

import com.synenex.english.data.Order;
import com.synenex.english.data.Payment;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 订单相关接口
 *
 * @see Order 订单
 * @see Payment 支付信息
 */
public interface OrderAPI {

    /**
     * 创建订单
     *
     * @return 订单
     * @see Order
     */
    @FormUrlEncoded
    @POST("orders")
    Call<ApiResponse<Order>> createOrder(@Field("product_id") String productId,
                                         @Field("user_id") String user_id, @Field("channel_id") int channelId);

    /**
     * 支付
     *
     * @return 支付所需要的信息
     */
    @FormUrlEncoded
    @POST("orders/{order_id}/checkout")
    Call<ApiResponse<Payment>> checkout(@Path("order_id") int order_id,
                                        @Field("order_id") int orderId, @Field("user_id") String userId,
                                        @Field("client") String client,
                                        @Field("id") String paymentChannelId);


    /**
     * 添加收货地址
     *
     * @return 订单
     */
    @FormUrlEncoded
    @POST("orders/{order_id}/add_address")
    Call<ApiResponse<Order>> addAddress(@Path("order_id") String order_id,
                                        @Field("user_id") String userId, @Field("name") String name,
                                        @Field("phone") String phone, @Field("province") String province,
                                        @Field("city") String city, @Field("district") String district,
                                        @Field("detail") String detail, @Field("post_code")String post_code);

    /**
     * 华为支付
     */
    @FormUrlEncoded
    @POST("orders/{order_id}/sync_huawei")
    Call<ApiResponse<Order>> syncHuaweiPay(@Path("order_id") int orderId,
                                            @Field("order_id") int order_id,
                                            @Field("user_id") String userId,
                                            @Field("huawei_extra_info") String huaweiExtraInfo,
                                           @Field("client") String client);
}
