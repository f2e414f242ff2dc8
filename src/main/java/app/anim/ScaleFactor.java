/*
 * Horizontal and vertical scale, both 1 by default, printed as for example 1.0x2.0.
 */
package app.anim;

public class ScaleFactor {

  public float scaleX = 1f;
  public float scaleY = 1f;

  public ScaleFactor(){

  }

  public ScaleFactor(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  @Override public String toString() {
    return this.scaleX + "x" + this.scaleY;
  }
}
