/*
 * Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.ADSize, written from the app's calls, because the SDK is
 * not served.
 */
package com.qq.e.ads.nativ;

public class ADSize {
  private final int width;
  private final int height;

  public ADSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
