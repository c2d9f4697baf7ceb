/*
 * Binds the view_explora layout, a LinearLayout holding a list and two text views. inflate builds
 * the tree and passes its root to bind. bind looks up the RecyclerView, the view-all text and the
 * title text in that order, and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

/**
 * ViewBinding personalizado que cubre el layout {@code @layout/view_explora}.
 */
public final class ExploraViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView viewAllText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * viewAll and titleText are both AppCompatTextView, so their order here decides which field
     * each lands in. bind passes the tv_explora_view_all text second.
     */
    private ExploraViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView viewAll, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.viewAllText = viewAll;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExploraViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params from the parent without attaching
        // it. Attachment happens below only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.view_explora, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploraViewBinding bind(@NonNull View view) {
        RecyclerView recyclerView;
        AppCompatTextView viewAll;
        AppCompatTextView titleText;

        // id always names the current lookup, so the message reports the first absent view and
        // later ids are not checked.
        int id = R.id.rv_explora_view;
        recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.tv_explora_view_all;
            viewAll = ViewBindings.findChildViewById(view, id);
            if (viewAll != null) {
                id = R.id.tv_explora_view_title;
                titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    // The root must be a LinearLayout. Any other type throws ClassCastException
                    // here, after all three lookups pass.
                    return new ExploraViewBinding((LinearLayout) view, recyclerView, viewAll, titleText);
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
