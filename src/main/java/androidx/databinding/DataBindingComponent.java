package androidx.databinding;

/**
 * Supplies the instance binding adapters of the app. The app declares none, so the interface has
 * no members.
 */
public interface DataBindingComponent {
}
