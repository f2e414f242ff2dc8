// Stands in for androidx.databinding.DataBindingComponent, which the data binding compiler generates
// into every app that uses data binding (it is not in the databinding-runtime AAR). This build runs
// no data binding compiler; the app declares no @BindingAdapter of its own, so the generated
// interface is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
