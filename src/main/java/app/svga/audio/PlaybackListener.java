/*
 * Callbacks for playback start, per-frame progress with a percentage, pause and stop.
 */
package app.svga.audio;

public interface PlaybackListener {

    public void onStart();

    public void onProgress(int frame, double percentage);

    public void onPause();

    public void onStop();
}
