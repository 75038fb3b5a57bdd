/* Stand-in for androidx.databinding.DataBindingComponent (data binding runtime): the type handed to generated bindings; no binding adapter here needs an instance, so it has no members. */
package androidx.databinding;

public interface DataBindingComponent {
}
