// Stand-in for the city picker's loader (com.lljjcoder.style.citylist, not served by any
// registry). It reads the city and province lists from the app's assets "city_list.json" and
// "province_list.json" when the app ships them, and keeps their text; without them it keeps none.
package com.lljjcoder.style.citylist.utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class CityListLoader {
    private static final CityListLoader instance = new CityListLoader();

    private String cityData;
    private String proData;

    public static CityListLoader getInstance() {
        return instance;
    }

    public void loadCityData(Context context) {
        cityData = readAsset(context, "city_list.json");
    }

    public void loadProData(Context context) {
        proData = readAsset(context, "province_list.json");
    }

    private static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            Log.i("CityListLoader", "no asset " + name);
            return null;
        }
    }
}
