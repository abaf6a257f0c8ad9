/*
 * Plays an alarm sound chosen by a Uri. If the Uri text parses as an int, 123456 starts
 * text-to-speech of the current time, and any other number is played as a raw resource. Any other
 * Uri is opened directly as a media source. Playback uses the alarm stream and loops, and a muted
 * alarm stream is first raised one step. stop shuts down speech and releases the player.
 */
package com.cybemex.android.baseclocktool.ringtone.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.cybemex.android.baseclocktool.util.ApplicationHolder;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public final class RingtonePlayer {

    private final Context context;
    private final AudioManager audioManager;
    private MediaPlayer mediaPlayer;
    private TextToSpeech textToSpeech;
    private Uri uri;

    public RingtonePlayer(Context context, Uri uri) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.uri = uri;
    }

    /**
     * reset then release, and the field is nulled so a later stop skips the player.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;

        }
    }

    public void play() {
        try {
            mediaPlayer = new MediaPlayer();
            if (uri != null) {

                // -1 marks non-numeric text: a content URI throws NumberFormatException and leaves
                // index at -1, so it takes the else branch.
                int index = -1;
                try {
                    index = Integer.parseInt(uri.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (index != -1) {
                    //123456 表示语音播报
                    if (index == 123456) {
                        textToSpeech = new TextToSpeech(ApplicationHolder.getApplication(), new TtsInitListener());
                        return;
                    }
                    // An id that is not a raw resource throws Resources.NotFoundException, which
                    // the catch below does not cover.
                    AssetFileDescriptor afd = context.getResources().openRawResourceFd(index);
                    if (afd == null) {
                        return;
                    }

                    try {
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                                afd.getLength());
                        afd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        releasePlayer();
                        return;
                    }


                } else {
                    mediaPlayer.setDataSource(context, uri);
                }
            } else {
                // A null Uri plays nothing.
                releasePlayer();
                return;
            }


            // Raises a muted alarm stream by one step and shows the volume UI, so the alarm can be
            // heard.
            if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) == 0) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
            }

            // Stream type is set before prepare, which is where it takes effect.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);

            // Loops until stop is called.
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (SecurityException | IOException e) {
            releasePlayer();
        }
    }

    /**
     * Each resource is null-checked, so repeated calls do nothing further.
     */
    public void stop() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        if (mediaPlayer != null) {
            releasePlayer();
        }
    }

    private class TtsInitListener implements TextToSpeech.OnInitListener {

        @Override
        public void onInit(int status) {
            // The engine may answer after stop(); then nothing is spoken.
            if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
                Calendar now = Calendar.getInstance();
                Bundle params = new Bundle();
                // Routes speech to the alarm stream so it follows the alarm volume.
                params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_ALARM);
                textToSpeech.setLanguage(Locale.CHINESE);
                // Hour is 0 to 23 and minutes are not zero-padded: at 7:05 it speaks 现在时间7点5分.
                textToSpeech.speak("现在时间" + now.get(Calendar.HOUR_OF_DAY) + "点" + now.get(Calendar.MINUTE) + "分",
                        TextToSpeech.QUEUE_FLUSH, params, null);
            }
        }
    }

}
