/*
 * Counts SoundPool load completions in a shared VirusScanListener counter. Once the count reaches
 * the number of audios in the movie entity, it runs the callback.
 */
package app.svga.audio;

import android.media.SoundPool;

import com.opensource.svgaplayer.proto.MovieEntity;

import kotlin.jvm.functions.Function0;

import holder.VirusScanListener;

public final class AudioLoadListener implements SoundPool.OnLoadCompleteListener {

    public final VirusScanListener listener;
    public final MovieEntity entity;
    public final Function0 callback;

    public AudioLoadListener(VirusScanListener resampler, MovieEntity movieEntity, Function0 function0) {
        this.listener = resampler;
        this.entity = movieEntity;
        this.callback = function0;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Every completion counts, whatever its status, so failed loads also move the count toward
        // the total.
        this.listener.value++;
        if (this.listener.value >= this.entity.audios.size()) {
            this.callback.invoke();
        }
    }
}
