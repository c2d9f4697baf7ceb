/*
 * Binds the view_ixtadex_header layout, a RelativeLayout with a back image and a title. inflate
 * builds the tree and calls bind. bind finds the image first and the title second, and builds the
 * binding only if both exist. Otherwise getErrorMessage turns the first missing id into the
 * message of a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

/**
 * ViewBinding personalizado que cubre el layout {@code @layout/view_ixtadex_header}.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView titleText;

    private HeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headerBack, @NonNull TextView headerTitle) {
        this.rootView = rootView;
        this.backImage = headerBack;
        this.titleText = headerTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. false keeps the inflater from attaching the
        // root, so the addView below does that, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.view_ixtadex_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        ImageView headerBack;
        TextView headerTitle;

        // viewId is updated before each lookup, so if iv_header_back is absent the error names it
        // even when tv_header_title is absent too.
        int viewId = R.id.iv_header_back;
        headerBack = ViewBindings.findChildViewById(rootView, viewId);
        if (headerBack != null) {
            viewId = R.id.tv_header_title;
            headerTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (headerTitle != null) {
                // The root must be a RelativeLayout, or this cast throws ClassCastException after
                // both lookups pass.
                return new HeaderBinding((RelativeLayout) rootView, headerBack, headerTitle);
            }
        }

        throw new NullPointerException(getErrorMessage(rootView, viewId));
    }

    @NonNull
    private static String getErrorMessage(@NonNull View rootView, int viewId) {
        // getResourceName gives the id's full name, which says more in the message than the bare
        // integer.
        String missingId = rootView.getResources().getResourceName(viewId);
        return ("Missing required view with ID: ".concat(missingId));
    }
}
