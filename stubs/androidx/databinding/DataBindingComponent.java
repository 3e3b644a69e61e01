// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not on Maven
// Central): the component interface that generated bindings pass around; the app declares no
// binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
