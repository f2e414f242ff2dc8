/*
 * Configures an inflated toolbar binding: it sets the title text, shows or hides the back image,
 * can tint that image white, and attaches a click dispatcher built from the captured activity. An
 * instance is built once with these settings and then invoked with the freshly inflated binding,
 * as ToolbarFactory does.
 */
package app.toolbar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.solroto.base.databinding.BaseToolbarBinding;

import kotlin.jvm.internal.Intrinsics;

import app.dialog2.ClickDispatcher;

import app.util.StringDecoder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * 按标题、返回键显示与着色配置工具栏。
 */
public final class ToolbarBinder extends Lambda implements Function1 {
  public final String title;

  public final boolean showBack;

  public final boolean tinted;

  public final Activity activity;

  public ToolbarBinder(String title, boolean showBack, boolean tinted, Activity activity) {
    // An arity of 1 matches the single binding argument that invoke receives.
    super(1);
    this.title = title;
    this.showBack = showBack;
    this.tinted = tinted;
    this.activity = activity;
  }

  @Override
  public Object invoke(Object param) {
    BaseToolbarBinding binding = (BaseToolbarBinding)param;
    Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
    binding.title.setText(this.title);
    Intrinsics.checkNotNullExpressionValue(binding.back, StringDecoder.decode(""));
    binding.back.setVisibility(this.showBack ? View.VISIBLE : View.GONE);
    if (this.tinted) {
      // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
      binding.back.setColorFilter(-1);
    }
    ImageView back = binding.back;
    Activity activity = this.activity;
    // The click listener is attached whatever showBack is, including when the back view is GONE.
    back.setOnClickListener(new ClickDispatcher(activity));
    // Unit.INSTANCE is returned because the function's declared result type is Unit.
    return Unit.INSTANCE;
  }
}
