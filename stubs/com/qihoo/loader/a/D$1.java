// Stand-in for the Qihoo loader's placeholder activity class com.qihoo.loader.a.D$1, which the
// registry here does not serve. The app only names the class, to keep its interstitial ad off
// the SDK's own screens; no such screen exists here.
package com.qihoo.loader.a;

public class D$1 {
}
