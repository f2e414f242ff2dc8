/*
 * One callback that receives a string together with an integer position and size.
 */
package app.svga.audio;

public interface DrawCallback {

    void onDraw(String content, int x, int y, int width, int height);
}
