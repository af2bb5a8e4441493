package androidx.databinding;

/**
 * The component interface that the data binding plugin generates for the app. No binding adapter
 * here is an instance method, so it declares no getters.
 */
public interface DataBindingComponent {
}
