package androidx.databinding;

/**
 * The app declares no BindingAdapters, so the component has no getters. The runtime only passes
 * it around, typed as this interface.
 */
public interface DataBindingComponent {
}
