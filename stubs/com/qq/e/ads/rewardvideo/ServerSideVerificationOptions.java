/*
 * Stand-in for the GDT ad SDK's com.qq.e.ads.rewardvideo.ServerSideVerificationOptions, written from the
 * app's calls, because the SDK is not served. The app only passes it on.
 */
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
}
