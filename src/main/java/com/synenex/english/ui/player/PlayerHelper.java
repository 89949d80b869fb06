/*
 * Derives a proxy-cache throttling config for a video from its byte size and duration, according
 * to the speed-limit test group that TestUtil returns. calc_bitrate sends a HEAD request, reads
 * Content-Length and computes a bitrate. It hands a ProxyCache.Config to the callback only when
 * the group names a progress or speed rule; in all other cases, and on every failure, the callback
 * is never called.
 */
package com.synenex.english.ui.player;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCache;
import com.synenex.english.util.OkHttpUtils;
import com.synenex.english.util.TestUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PlayerHelper {

    /**
     * Durations below 10 make no request at all.
     */
    public static void calc_bitrate(String url, float duration, CreateProxyConfigCallback callback) {
        if (duration < 10)
            return;

        OkHttpUtils.getInstance().head(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long s5_tmp = 0;
                try {
                    String s5_transfer = response.header("Transfer-Encoding");
                    String s5_length = response.header("Content-Length");

                    // Chunked or length-less responses leave the size at 0, which the 1 MiB check
                    // below rejects.
                    if ("chunked".equals(s5_transfer) || TextUtils.isEmpty(s5_length)) {

                    } else {
                        s5_tmp = Long.parseLong(s5_length);
                    }
                } catch (Exception e) {
                    return;
                }

                //mb
                int block=1024*1024;
                if (s5_tmp < block)
                    return;

                try {
                    long length = s5_tmp;

                    if (duration > 0 && length > 0) {
                        String l_order = TestUtil.getInstance().getGroup(TestUtil.KEY_SPEED_LIMIT);
                        if (l_order == null)
                            return;

                        ProxyCache.Config config = new ProxyCache.Config();
                        // Bytes divided by duration, times 8: for example, 10000000 bytes over
                        // duration 100 give 800000.
                        config.bitrate = (long) (length / duration * 8);

                        // The group has the form "name:value". For "progress:5" with the bitrate
                        // above, min_buff_size is 100000 * 5 = 500000 bytes, that is five duration
                        // units of data. A group with no number after the colon throws, and the
                        // catch below swallows it.
                        if (l_order.contains("progress")) {
                            String[] items = l_order.split(":");

                            config.limit = 101;
                            long x = Integer.parseInt(items[1]);
                            config.min_buff_size = (config.bitrate / 8) * x;
                            callback.onConfigReady(config);
                        } else if (l_order.contains("speed")) {
                            String[] items = l_order.split(":");

                            config.limit = 102;
                            config.speed_percent = Float.parseFloat(items[1]);

                            callback.onConfigReady(config);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
    public interface CreateProxyConfigCallback {
        public void onConfigReady(ProxyCache.Config config);
    }

}
