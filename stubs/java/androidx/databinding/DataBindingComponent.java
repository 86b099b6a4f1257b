/*
 * Stand-in for androidx.databinding (data binding runtime, not served by any registry here),
 * written for this app with only the members its code calls.
 * DataBindingComponent: the app declares no instance binding adapters, so the component has no
 * methods; it is only passed through the generated bindings.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
