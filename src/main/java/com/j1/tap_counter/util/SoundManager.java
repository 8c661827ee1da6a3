/*
 * Plays a short click sound from one lazily created shared SoundPool. initSound must run before
 * any sound can play: it builds a one-stream pool, loads the click resource and records its sample
 * id in soundID. playSound plays by index into that list and does nothing until the load-complete
 * callback has set isSoundLoaded.
 */
package com.j1.tap_counter.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.j1.tap_counter.R;

import java.util.ArrayList;

public class SoundManager {

    private static SoundManager soundManager = null;
    boolean isInit = false;
    boolean isSoundLoaded = false;

    private SoundPool soundPool;
    private int soundId;

    public ArrayList<Integer> soundID;

    public static SoundManager getInstance() {
        if (soundManager == null) {
            soundManager = new SoundManager();
            // The list is created together with the instance, so initSound can always add to it.
            soundManager.soundID = new ArrayList<>();
        }
        return soundManager;
    }

    public void initSound(Context context) {

        // Guard against a second init, so the pool is built and the sound loaded once.
        if (isInit == true) {
            // A second call leaves the existing pool and sample untouched.
            return;
        }
        isInit = true;

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPool = new SoundPool.Builder()
        .setMaxStreams(1)
        .setAudioAttributes(audioAttributes)
        .build();

        // The returned sample id can't be played yet; loading finishes asynchronously and is
        // reported through the listener below.
        soundId = soundPool.load(context, R.raw.button_click_sound, 1);
        soundID.add(soundId);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                isSoundLoaded = true;
            }
        });
    }

    public void playSound(int id, float leftVolume, float rightVolume, int priority, int loop, float rate) {

        if (isSoundLoaded == true) {
            // id is an index into soundID, not a SoundPool sample id; after initSound the only
            // entry is index 0, and any other index throws IndexOutOfBoundsException.
            int playId = soundID.get(id);
            soundPool.play(playId, leftVolume, rightVolume, priority, loop, rate);
        }
    }
}
