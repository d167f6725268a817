// Stand-in for the data-binding runtime (androidx.databinding, not served on Maven Central):
// the component handed to generated bindings; this app's bindings need no members of it.
package androidx.databinding;

public interface DataBindingComponent {
}
