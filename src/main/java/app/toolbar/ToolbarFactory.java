/*
 * Builds a toolbar view for an activity. It inflates the binding with the activity's layout
 * inflater, hands it to a configuring function, and returns the root FrameLayout. The defaults
 * variant settles masked parameters and supplies a ToolbarBinder as that function.
 */
package app.toolbar;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.solroto.base.databinding.BaseToolbarBinding;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ToolbarFactory {
  public static final View createToolbar(Activity activity, Function1<? super BaseToolbarBinding, Unit> configure) {
    StringDecoder.decode("");
    StringDecoder.decode("");
    BaseToolbarBinding springToolbarBinding = BaseToolbarBinding.inflate(activity.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(springToolbarBinding, StringDecoder.decode(""));
    // Configuration runs before the root is fetched, so the caller always gets a view that is
    // already set up.
    configure.invoke(springToolbarBinding);
    FrameLayout frameLayout = springToolbarBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(frameLayout, StringDecoder.decode(""));
    return frameLayout;
  }

  /**
   * Bit 0x2 forces showBack to true and bit 0x4 forces tinted to false; title is always used as
   * passed. For example, mask 6 with showBack false and tinted true yields showBack true and
   * tinted false.
   */
  public static View createToolbarWithDefaults(Activity activity, String title, boolean showBack, boolean tinted, int mask) {
    // mask 中置位的参数改用默认值
    if ((mask & 0x2) != 0)
      showBack = true; 
    if ((mask & 0x4) != 0)
      tinted = false; 
    StringDecoder.decode("");
    StringDecoder.decode("");
    return createToolbar(activity, new ToolbarBinder(title, showBack, tinted, activity));
  }
}
