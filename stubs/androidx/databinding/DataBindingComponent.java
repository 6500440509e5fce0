// Stand-in for the data binding runtime (androidx.databinding), which no registry serves.
package androidx.databinding;

/** Handed to every binding; this project defines no binding adapters, so it has no members. */
public interface DataBindingComponent {
}
