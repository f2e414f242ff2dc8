package app.util2;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import o0O000O.OooOO0O_2;
import o0O000O.OooO0OO_2;

import o0O000Oo.OooO00o_2;

import reactive.OooO0o_2;

import app.lifecycle3.o000O00O_2;

import o0O00o0O.o0000_2;

/**
 * 变换器：绑定 Activity 的 DESTROY 生命周期
 */
public class ActivityLifecycleTransformer implements OooOO0O_2<Object, Object> {
    
    public final RxAppCompatActivity activity;
    
    public ActivityLifecycleTransformer(RxAppCompatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public OooO0o_2 OooO0O0(OooO0OO_2 upstream) {
        return upstream
                .OooO0o(o0000_2.OooO0O0)
                .OooO0OO(OooO00o_2.OooO00o())
                .OooO0O0(activity.bindUntilEvent(o000O00O_2.DESTROY));
    }
}
