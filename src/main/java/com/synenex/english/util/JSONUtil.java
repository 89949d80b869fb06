/*
 * Wraps one shared Gson, held by a lazy holder singleton, and offers static helpers to write
 * objects as JSON and to parse JSON from strings, streams, files, bytes or other objects. Fields
 * marked @Ignore are skipped only when writing; parsing still fills them. The two string parsers
 * return null on empty input or on any error. The stream, file and byte parsers let Gson's
 * exceptions reach the caller. formatJson pretty-prints JSON to logcat.
 */
package com.synenex.english.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

    private Gson mGson;

    /**
     * The holder class is initialized on the first getInstance call. JVM class initialization
     * makes that creation thread-safe without locks.
     */
    private static class LazyHolder{
        private static JSONUtil INSTANCE=new JSONUtil();
    }

    public static JSONUtil getInstance(){
        return LazyHolder.INSTANCE;
    }

    private JSONUtil(){
        mGson= new GsonBuilder()

                .addSerializationExclusionStrategy(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return f.getAnnotation(Ignore.class) != null;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })

                .create();
    }

    public Gson getGson(){
        return mGson;
    }


    public static String toJSON(Object obj){
        // A null object gives null rather than Gson's "null" text.
        if(obj==null)
            return null;
        return getInstance().getGson().toJson(obj);
    }


    public static <T> T toObject(String json,Class<T> clazz){
        if(TextUtils.isEmpty(json))
            return null;
        try{
            return getInstance().getGson().fromJson(json,clazz);
        }catch (Throwable e){
            return null;
        }
    }


    public static <T> T toObject(String json,Type type){
        if(TextUtils.isEmpty(json))
            return null;
        try{
            return getInstance().getGson().fromJson(json,type);
        }catch (Throwable e){
            return null;
        }
    }

    public static <T> T toObject(InputStream inputStream,Type type){
        if(inputStream ==null)
            return null;
        // The reader is not closed here, so the caller still owns and must close the stream.
        return getInstance().getGson().fromJson(new InputStreamReader(inputStream),type);
    }

    public static <T> T toObject(InputStream inputStream,Class<T> clazz){
        if(inputStream ==null)
            return null;
        return getInstance().getGson().fromJson(new InputStreamReader(inputStream),clazz);
    }

    public static <T> T toObject(Object obj,Class<T> clazz){
        if(obj==null)
            return null;
        // The conversion is a write-then-read round trip. Fields marked @Ignore are dropped on the
        // way and keep their defaults in the result.
        return toObject(toJSON(obj), clazz);
    }

    public static <T> T toObject(File file, Class<T> clazz) throws FileNotFoundException {
        if(file==null)
            return null;
        // A missing file throws FileNotFoundException before parsing starts. Once the file is
        // open, the finally block closes the reader even if parsing throws.
        FileReader reader = new FileReader(file);
        try {
            return getInstance().getGson().fromJson(reader,clazz);
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static <T> T toObject(byte[] bytes, Class<T> clazz) {
        if(bytes==null)
            return null;
        // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
        return getInstance().getGson().fromJson(new String(bytes),clazz);
    }

    private static int JSON_INDENT = 4;
    public void formatJson(String tag,String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            Log.e(tag, "Empty/Null json content");
            return;
        }
        try {
            // Text that starts with anything other than { or [, including leading whitespace, logs
            // nothing.
            if (jsonStr.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // The replace undoes org.json's escaping of slashes, so URLs in the log read
                // normally.
                Log.d(tag, jsonObject.toString(JSON_INDENT).replace("\\/","/"));
            } else if (jsonStr.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(jsonStr);
                Log.d(tag, jsonArray.toString(JSON_INDENT).replace("\\/","/"));
            }
        } catch (JSONException e) {
            Log.e(tag,e.getMessage() + "\n" + jsonStr);
        }
    }
}
