package androidx.databinding;

/**
 * What a data binding build generates into the app: the component interface the runtime names.
 * No binding adapters are used, so it is empty.
 */
public interface DataBindingComponent {
}
