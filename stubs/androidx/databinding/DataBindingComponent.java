/*
 * Stand-in for the AndroidX data binding runtime (not served by any registry): DataBindingComponent,
 * the interface the data binding compiler writes with one getter per class holding instance
 * @BindingAdapter methods. The project has no such adapters, so it declares no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
