// Stand-in for androidx.viewbinding:viewbinding (the registry here refuses it): the interface that
// every binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
