/*
 * Declares Retrofit endpoints for VIP invitations: reading invite and VIP info, redeeming, listing
 * redemption history, accepting an invitation code and submitting a privilege status.
 */
package com.synenex.english.api;

import com.synenex.english.data.VIPExchangeHistoryObj;
import com.synenex.english.data.privilege.InvitationObj;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PrivilegeAPI {

    /**
     * 获取邀请信息
     */
    @GET("vips/invite")
    Call<ApiResponse<InvitationObj>> invite();

    /**
     * Although it redeems, this is a GET that returns the same InvitationObj as invite.
     */
    @GET("vips/redeem")
    Call<ApiResponse<InvitationObj>> exchangeVip();

    /**
     * The only endpoint here whose data is a List rather than a single object or Void.
     */
    @GET("vips/redeemed")
    Call<ApiResponse<List<VIPExchangeHistoryObj>>> exchangedHistory();

    /**
     * 获取VIP信息
     */
    @GET("vips/restore")
    Call<ApiResponse<InvitationObj>> getVipInfo();

    /**
     * 接受别人邀请
     */
    @FormUrlEncoded
    @POST("vips/activate")
    Call<ApiResponse<Void>> acceptInvitation(@Field("invitation_code") String code);

    /**
     * 提交特权领取状态
     */
    @FormUrlEncoded
    @POST("vips")
    Call<ApiResponse<Void>> submitPrivilegeReceiveInfo(@Field("status") int privilege_num);
}
