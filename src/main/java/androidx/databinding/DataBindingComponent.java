package androidx.databinding;

/**
 * The component that the data-binding compiler generates; this app has no binding adapters that
 * need an instance, so it declares none.
 */
public interface DataBindingComponent {
}
