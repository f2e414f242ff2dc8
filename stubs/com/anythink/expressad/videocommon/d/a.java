// Stand-in for the AnyThink (TopOn) SDK class com.anythink.expressad.videocommon.d.a, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.expressad.videocommon.d;

/** Load and play events of a reward video template; b() is the load success. */
public interface a {
    void a();

    void a(String message);

    void a(boolean verified, String rewardName, float rewardAmount);

    void b();

    void b(String message);

    void c();

    void d();

    void e();

    void f();

    void g();
}
