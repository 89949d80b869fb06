/*
 * Turns Retrofit callbacks for RecordResponse-wrapped calls into onApiSuccess and onApiFailure
 * hooks, as BaseApiListener does for ApiResponse. Success needs a 2xx HTTP code and a body status
 * from 200 to 299. An exception thrown by the subclass's onApiSuccess becomes a failure with the
 * generic network-error text. Transport failures only report the error and leave the HTTP cache
 * alone.
 */
package com.synenex.english.api;

import com.synenex.english.AppCxt;
import com.synenex.english.R;
import com.synenex.english.util.JSONUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RecordListener<T> implements Callback<RecordResponse<T>> {

    protected RecordListener() {}

    @Override
    public void onResponse(Call<RecordResponse<T>> call, Response<RecordResponse<T>> response) {

        if (null != response && null != response.body()
                && response.isSuccessful() && response.body().isSuccess()) {
            // Null data still counts as success. In either branch, an exception from the handler
            // becomes onApiFailure with code 0.
            if (response.body().getData() != null) {
                try {
                    onApiSuccess(response.body().getData());
                }catch (Exception e) {
                    e.printStackTrace();
                    ApiErrorMessage msg = new ApiErrorMessage(0,
                            AppCxt.getApplication().getResources()
                                    .getString(R.string.message_network_error));
                    onApiFailure(msg);
                }
            } else {
                try {
                    onApiSuccess(null);
                }catch (Exception e) {
                    e.printStackTrace();
                    ApiErrorMessage msg = new ApiErrorMessage(0,
                            AppCxt.getApplication().getResources()
                                    .getString(R.string.message_network_error));
                    onApiFailure(msg);
                }
            }
        } else  {
            try {
                // The error body is parsed as ApiResponse to read its message. When HTTP succeeded
                // but the body status is outside 2xx, Retrofit supplies no error body, so this
                // throws and the catch reports the generic text.
                ApiResponse res = JSONUtil.toObject(response.errorBody().string(), ApiResponse.class);
                ApiErrorMessage msg = new ApiErrorMessage(null == response ? 0 : response.code(),
                        null == res ? AppCxt.getApplication().getResources()
                                .getString(R.string.message_network_error) : res.message);
                onApiFailure(msg);
            } catch (Exception e) {
                // A second failure inside onApiFailure is only printed.
                try {
                    e.printStackTrace();
                    onApiFailure(new ApiErrorMessage(0, AppCxt.getApplication().getResources()
                            .getString(R.string.message_network_error)));
                }catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onFailure(Call<RecordResponse<T>> call, Throwable t) {
        // Transport failures get code 0 and the generic message.
        t.printStackTrace();
        onApiFailure(new ApiErrorMessage(0,
                AppCxt.getApplication().getResources().getString(R.string.message_network_error)));
    }

    protected abstract void onApiSuccess(T data);

    protected abstract void onApiFailure(ApiErrorMessage res);
}
