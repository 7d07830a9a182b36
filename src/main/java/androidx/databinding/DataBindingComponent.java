package androidx.databinding;

/**
 * The application's data-binding component, in the form the data-binding compiler generates it: the bound layouts use
 * only static binding adapters, so it names no adapter instances.
 */
public interface DataBindingComponent {
}
