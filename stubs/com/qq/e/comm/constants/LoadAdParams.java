/*
 * Stand-in for the GDT ad SDK's com.qq.e.comm.constants.LoadAdParams, written from the app's calls, because
 * the SDK is not served. The app only passes it on.
 */
package com.qq.e.comm.constants;

public class LoadAdParams {
}
