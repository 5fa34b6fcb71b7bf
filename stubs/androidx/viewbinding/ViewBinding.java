// Stand-in for androidx.viewbinding:viewbinding (Google's repository only, not served here): the interface
// that the generated bindings implement and viewbindingpropertydelegate reads.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
