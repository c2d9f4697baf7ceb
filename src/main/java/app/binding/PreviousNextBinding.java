/*
 * Binds the view_previous_next layout, a LinearLayout with previous and next controls. Each
 * control is made of a LinearLayout and a TextView. inflate builds the tree and passes its root to
 * bind. bind finds the four child views in a fixed order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

/**
 * ViewBinding personalizado que cubre el layout {@code @layout/view_previous_next}.
 */
public final class PreviousNextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout nextLayout;

    @NonNull
    public final LinearLayout previousLayout;

    @NonNull
    public final TextView nextText;

    @NonNull
    public final TextView previousText;

    /**
     * Both pairs of arguments share a type, so order alone keeps them apart: next layout, previous
     * layout, next text, previous text, matching the lookups in bind.
     */
    private PreviousNextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout nextLayout, @NonNull LinearLayout previousLayout, @NonNull TextView nextText, @NonNull TextView previousText) {
        this.rootView = rootView;
        this.nextLayout = nextLayout;
        this.previousLayout = previousLayout;
        this.nextText = nextText;
        this.previousText = previousText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PreviousNextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with false gives the root layout params from the parent without adding
        // it. The add below runs only on request.
        View inflate = layoutInflater.inflate(R.layout.view_previous_next, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static PreviousNextBinding bind(@NonNull View view) {
        // id tracks the current lookup in the order ll_next, ll_previous, tv_next, tv_previous.
        // Only the first missing id is reported.
        int id = R.id.ll_next;
        // Lookups search only the descendants of view. A view that is not a ViewGroup makes this
        // first lookup return null, so the error then names ll_next.
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.ll_next);
        if (linearLayout != null) {
            id = R.id.ll_previous;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, R.id.ll_previous);
            if (linearLayout2 != null) {
                id = R.id.tv_next;
                TextView textView = ViewBindings.findChildViewById(view, R.id.tv_next);
                if (textView != null) {
                    id = R.id.tv_previous;
                    TextView textView2 = ViewBindings.findChildViewById(view, R.id.tv_previous);
                    if (textView2 != null) {
                        // The root must be a LinearLayout. Another type throws ClassCastException
                        // here, after all four lookups pass.
                        return new PreviousNextBinding((LinearLayout) view, linearLayout, linearLayout2, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
