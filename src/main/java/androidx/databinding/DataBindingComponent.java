package androidx.databinding;

/**
 * The application's binding component, which the data-binding compiler generates; the program
 * declares no binding adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
