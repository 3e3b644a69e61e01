/* Stand-in for the androidx.databinding runtime (not served here; its generated parts too): only the members the app calls. */
package androidx.databinding;

/** The app's binding-adapter component: the app declares no binding adapters, so it has no members. */
public interface DataBindingComponent {
}
