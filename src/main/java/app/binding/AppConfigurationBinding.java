/*
 * Wraps the view tree of the app configuration screen. inflate builds the tree from
 * fragment_app_configuration and hands its root to bind. bind looks up four child views by id in a
 * fixed order and stores them, with the root, in final public fields. If any view is absent, bind
 * throws a NullPointerException, so a returned binding has every field set. The constructor is
 * private, so inflate and bind are the only ways to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.mobile.android.dorvolin.app.common.widget.profile.PerfilNavigationView;
import com.ixvaza.veinte_minutos.R;

/**
 * ViewBinding del layout {@code @layout/fragment_app_configuration}.
 */
public final class AppConfigurationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PerfilNavigationView themeView;

    @NonNull
    public final TextView configurationBack;

    @NonNull
    public final LinearLayout profileConfigurationMain;

    @NonNull
    public final PerfilNavigationView selectTextSizeView;

    /**
     * Arguments come in lookup order, not field order. The first PerfilNavigationView becomes
     * selectTextSizeView and the second becomes themeView, so swapping them at the call site would
     * switch the two fields without any error.
     */
    private AppConfigurationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
            @NonNull LinearLayout linearLayout, @NonNull PerfilNavigationView perfilNavigationView, @NonNull PerfilNavigationView perfilNavigationView2) {
        this.rootView = rootView;
        this.configurationBack = textView;
        this.profileConfigurationMain = linearLayout;
        this.selectTextSizeView = perfilNavigationView;
        this.themeView = perfilNavigationView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppConfigurationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with false lets the inflater build the root's layout params from the
        // parent without adding the root to it. Adding happens just below, and only on request.
        View inflate = layoutInflater.inflate(R.layout.fragment_app_configuration, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null because it receives the inflated view.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AppConfigurationBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so the exception names the first missing view.
        // Ids after it are not checked.
        int id = R.id.configuration_back;
        // findChildViewById searches the descendants of view, not view itself, and returns null
        // when view is not a ViewGroup. A view of another class under this id makes the assignment
        // throw ClassCastException.
        TextView textView = ViewBindings.findChildViewById(view, R.id.configuration_back);
        if (textView != null) {
            id = R.id.ll_profile_configuration_main;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.ll_profile_configuration_main);
            if (linearLayout != null) {
                id = R.id.profile_configuration_main_select_text_size;
                PerfilNavigationView perfilNavigationView = ViewBindings.findChildViewById(view, R.id.profile_configuration_main_select_text_size);
                if (perfilNavigationView != null) {
                    id = R.id.profile_configuration_main_theme;
                    PerfilNavigationView perfilNavigationView2 = ViewBindings.findChildViewById(view, R.id.profile_configuration_main_theme);
                    if (perfilNavigationView2 != null) {
                        // The cast requires the bound root to be a ConstraintLayout. Any other
                        // root type throws ClassCastException here, and only after all four
                        // lookups have passed.
                        return new AppConfigurationBinding((ConstraintLayout) view, textView, linearLayout, perfilNavigationView, perfilNavigationView2);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. The message carries the full
        // resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
