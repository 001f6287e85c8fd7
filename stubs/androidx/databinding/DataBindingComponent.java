// Small working replacement for androidx.databinding (runtime): the component interface; the app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
