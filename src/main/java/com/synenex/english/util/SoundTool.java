/*
 * Plays short bundled sound effects through one static SoundPool. initResource builds the pool and
 * loads four raw resources, recording each resource id against its pool sound id in resourceMap.
 * play looks the id up there, and releaseResource stops and frees the pool. play does nothing
 * before initResource runs or after releaseResource.
 */
package com.synenex.english.util;

import android.media.AudioManager;
import android.media.SoundPool;

import com.synenex.english.AppCxt;
import com.synenex.english.R;

import java.util.HashMap;

public class SoundTool {
    private static HashMap<Integer, Integer> resourceMap   = new HashMap<>();
    private static int currentPlayIngSoundId;
    private static SoundPool instance;

    private SoundTool(){};
    public static void initResource(){
        instance = createSoundPool();
    }

    public static void releaseResource(){
        if(instance != null){
            // currentPlayIngSoundId starts at 0, so this check passes even if nothing has played
            // yet.
            if(currentPlayIngSoundId >= 0){
                instance.stop(currentPlayIngSoundId);
            }
            instance.release();
            instance = null;
        }
    }

    private static SoundPool createSoundPool() {
        SoundPool soundPool = null;
        try {
            // With room for only one stream, a new sound takes the stream from any sound still
            // playing.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            int sound = soundPool.load(AppCxt.getApplication(), R.raw.album_unlock_hint, 1);
            resourceMap.put(R.raw.album_unlock_hint, sound);

            sound = soundPool.load(AppCxt.getApplication(), R.raw.rest, 1);
            resourceMap.put(R.raw.rest, sound);

            sound = soundPool.load(AppCxt.getApplication(), R.raw.sleep, 1);
            resourceMap.put(R.raw.sleep, sound);

            sound = soundPool.load(AppCxt.getApplication(), R.raw.iqiyi_hint, 1);
            resourceMap.put(R.raw.iqiyi_hint, sound);

            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int i, int i1) {

                }
            });
        } catch (Exception e) {
            // Failures are only printed, so the returned pool may be null or only partly loaded.
            e.printStackTrace();
        }
        return soundPool;
    }

    /**
     * Keys are R.raw ids. An id not loaded in createSoundPool is ignored after the pause step.
     */
    public static void play(int resId){
        if(instance == null){
            return;
        }
        //尝试暂停上一个音频
        instance.pause(currentPlayIngSoundId);
        Integer soundId = resourceMap.get(resId);
        if(soundId != null){
            currentPlayIngSoundId = soundId;
            instance.play(soundId, 1, 1, 0, 0, 1);
        }
    }


}
