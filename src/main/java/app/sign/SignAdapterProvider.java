/*
 * Supplies SignView's adapter as a no-argument Kotlin function. Each invoke builds a new
 * AppAdapter tied to the view and registers DailyBinder, which renders each DailyModel day cell.
 */
package app.sign;

import android.view.View;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.ixnovik.adapter.AppAdapter;
import com.spring.work2.databinding.Work2ItemSignBinding;
import com.spring.work2.ui.widget.SignView;

import app.adapter.AppBinder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds SignView's adapter (lazily, on first use): one binder showing DailyModel cells.
 */
public final class SignAdapterProvider extends Lambda<AppAdapter> implements Function0<AppAdapter> {
    public final SignView signView;

    public SignAdapterProvider(SignView signView) {
        // Arity 0 matches Function0.
        super(0);
        this.signView = signView;
    }

    @Override
    public AppAdapter invoke() {
        AppAdapter adapter = new AppAdapter(signView);
        adapter.addItemBinder(DailyModel.class, new DailyBinder(), null);
        return adapter;
    }

    /** "第N天" with a mark shown once that day is signed. */
    public static final class DailyBinder extends AppBinder<DailyModel, Work2ItemSignBinding> {
        @Override
        public void convert(QuickViewBindingItemBinder.BinderVBHolder<Work2ItemSignBinding> holder, DailyModel data) {
            Work2ItemSignBinding binding = holder.getViewBinding();
            // Day 3 shows as 第3天.
            binding.tvDay.setText("第" + data.day + "天");
            // INVISIBLE rather than GONE keeps the mark's space, so signed and unsigned cells keep
            // the same layout.
            binding.ivSigned.setVisibility(data.signed ? View.VISIBLE : View.INVISIBLE);
            // The selected state follows signed, so drawables keyed on selection style signed
            // cells.
            binding.getRoot().setSelected(data.signed);
        }
    }
}
