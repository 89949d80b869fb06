/*
 * Keeps one shared list of Magnet entries, cached in Hawk and refreshed from MagnetAPI, and hands
 * out one entry per requested position. getMagnet checks freshness, keeps the entries for that
 * position that pass their own filter, then picks one by weight. A stale or missing list makes
 * getMagnet call loadMagnets and return null. loadMagnets reuses the Hawk copy while it is fresh.
 * Otherwise it fetches asynchronously and stores the list, its save time and the server's
 * expiration.
 */
package com.synenex.english.util.Magnet;

import android.text.TextUtils;

import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.ApiResponse;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.MagnetAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.Magnet;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MagnetUtils {

    private static MagnetUtils instance;

    /**
     * Static so the constructor and the network callback share it; each non-empty fetch replaces
     * it wholesale.
     */
    private static List<Magnet> magnets;


    private MagnetUtils() {
        if (magnets == null) {
            loadMagnets();
        }

    }

    public static MagnetUtils getInstance() {
        if (instance == null) {
            instance = new MagnetUtils();
        }
        return instance;

    }

    /**
     * Weighted pick: with weights 1 and 3 the sum is 4, so a draw below 1 returns the first and a
     * draw from 1 up to 4 returns the second. When all weights are zero, or rounding leaves s
     * never above v, the first entry is returned.
     */
    private Magnet random(List<Magnet> magnets) {
        if (magnets == null || magnets.size() == 0) {
            return null;
        }
        float sum = 0;

        for (Magnet magnet : magnets) {
            sum += magnet.getWeight();
        }
        float v = (float) (Math.random() * sum);
        float s = 0;
        for (Magnet magnet : magnets) {
            s += magnet.getWeight();
            if (s > v) {
                return magnet;
            }
        }
        return magnets.get(0);
    }

    public Magnet getMagnet(String position) {
        // The reload runs asynchronously, so this call returns null and a later call sees the
        // refreshed list.
        if (isExpiraed() || magnets == null) {
            loadMagnets();
            return null;
        }

        List<Magnet> filtered = filter(magnets, position);
        if (filtered != null && filtered.size() > 0) {
            return random(filtered);
        }
        return null;
    }


    private List<Magnet> filter(List<Magnet> list, String position) {

        List<Magnet> result = new ArrayList<>();
        for (Magnet magnet : list) {

            if (!magnet.filter()) {
                continue;
            }
            if (position == null || !position.equals(magnet.getPosition())) {
                continue;
            }
            result.add(magnet);
        }

        return result;

    }

    private boolean isExpiraed() {
        // Without a saved time the default 0 makes the cache count as expired; the default
        // expiration, 28,800,000 ms, is eight hours.
        long saveTime = Hawk.get("magnets_save_time", 0L);
        long expiration = Hawk.get("magnets_expiration", 28800000L);
        if (expiration == 0) {
            return true;
        }
        return (System.currentTimeMillis() - saveTime) >= expiration;
    }

    private void loadMagnets() {
        magnets = Hawk.get("magnets");

        if (magnets != null && magnets.size() > 0 && !isExpiraed()) {
            addAdMagnets();
            return;
        }
        RetrofitAdapter.getInstance().create(MagnetAPI.class)
                .magnets().enqueue(new BaseApiListener<Magnet[]>() {
            @Override
            protected void onApiSuccess(Magnet[] magnetArray) {
                // An empty or null reply leaves an empty list and writes no save time, so the next
                // getMagnet still finds it expired and fetches again.
                if (magnetArray != null && magnetArray.length > 0) {
                    magnets = new ArrayList<>();
                    magnets.addAll(Arrays.asList(magnetArray));

                    Hawk.put("magnets", magnets);
                    Hawk.put("magnets_save_time", System.currentTimeMillis());


                } else {
                    magnets = new ArrayList<>();
                }
                addAdMagnets();


            }

            @Override
            public void onResponse(Call<ApiResponse<Magnet[]>> call, Response<ApiResponse<Magnet[]>> response) {
                super.onResponse(call, response);
                try {
                    ApiResponse<?> responseBody = response.body();
                    // The reply gives expiration in seconds, so 3600 becomes 3,600,000 ms. Zero or
                    // negative values keep the stored one, and a null body ends in the catch.
                    long expiration = responseBody.getExpiration() * 1000L;
                    if (expiration > 0) {
                        Hawk.put("magnets_expiration", expiration);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onApiFailure(ApiErrorMessage error) {

            }
        });
    }

    private void addAdMagnets() {
    }

    /**
     * Searches the whole in-memory list by id, ignoring expiry, position and each Magnet's filter;
     * an empty or null id returns null.
     */
    public Magnet findMagnet(String magnetId) {
        if (magnets == null || magnets.size() == 0) {
            return null;
        }
        if (TextUtils.isEmpty(magnetId)) {
            return null;
        }
        for (Magnet magnet : magnets) {
            if (magnetId.equals(magnet.getId())) {
                return magnet;
            }
        }
        return null;
    }
}
