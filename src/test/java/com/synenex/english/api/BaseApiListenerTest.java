/*
 * Feeds BaseApiListener two refused answers and checks what reaches onApiFailure. An HTTP error
 * gives its status and the message from the error body's JSON. A 200 whose envelope says success
 * false gives 200 and the envelope's message. In both cases onApiSuccess must not run.
 */
package com.synenex.english.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.synenex.english.util.JSONUtil;


import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/** A refused call hands the server's message and the HTTP code to onApiFailure. */
@RunWith(RobolectricTestRunner.class)
// A plain Application: the envelope rule reads only the response it is given.
@Config(application = Application.class)
public class BaseApiListenerTest {

    /**
     * Records what each callback receives; data stays null unless onApiSuccess runs.
     */
    static class Listener extends BaseApiListener<String[]> {
        String[] data;
        ApiErrorMessage error;

        @Override
        protected void onApiSuccess(String[] data) {
            this.data = data;
        }

        @Override
        protected void onApiFailure(ApiErrorMessage error) {
            this.error = error;
        }
    }

    @Test
    public void refusedCallReportsTheServersMessageAndCode() {
        Listener listener = new Listener();
        // The call argument is null; Response.error builds a 404 whose body holds the failure
        // envelope.
        listener.onResponse(null, Response.<ApiResponse<String[]>>error(404, ResponseBody.create(
                MediaType.get("application/json"), "{\"success\":false,\"message\":\"user 9 not found\"}")));

        assertEquals(404, listener.error.getCode());
        assertEquals("user 9 not found", listener.error.getMessage());
        assertNull(listener.data);
    }

    @Test
    public void answeredCallWithoutSuccessReportsTheServersMessage() {
        Listener listener = new Listener();
        // A successful HTTP answer whose parsed ApiResponse has success false.
        listener.onResponse(null, Response.success(JSONUtil.toObject(
                "{\"success\":false,\"message\":\"order 5 is already paid\"}", ApiResponse.class)));

        assertEquals(200, listener.error.getCode());
        assertEquals("order 5 is already paid", listener.error.getMessage());
        assertNull(listener.data);
    }
}
