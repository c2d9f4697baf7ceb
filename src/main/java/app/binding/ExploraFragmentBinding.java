/*
 * Binds the explore screen's layout. inflate builds the tree from fragment_explora, adds it to the
 * parent if asked, and passes the root to bind. bind looks up eight child views one after another,
 * each inside the previous null check. Only when all are found does it build the binding, with the
 * root cast to FrameLayout. The binding exposes the empty, error and loading views, two
 * ExploraView sections, the carousel and the title row as final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolin.melrono.sdk.widgets.MelronoCarouselWidget;
import com.talrelio.mobile.android.dorvolin.app.common.widget.empty.EmptyView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.error.ErrorView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.explora.ExploraView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;
import com.ixvaza.veinte_minutos.R;

/**
 * ViewBinding personalizado que cubre el layout {@code @layout/fragment_explora}.
 *
 * Contiene referencias a los componentes del carrusel "Para Ti".
 */
public final class ExploraFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. The lookups in bind search only its descendants, never this view
     * itself.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EmptyView evExploraEmptyView;

    @NonNull
    public final ErrorView evExploraErrorView;

    @NonNull
    public final ExploraView exploraTopicsView;

    @NonNull
    public final ExploraView exploraVideosView;

    /**
     * Found under fl_parati. The view there must be a MelronoCarouselWidget, although bind stores
     * it in paratiRecycler.
     */
    @NonNull
    public final MelronoCarouselWidget flParati;

    @NonNull
    public final LinearLayout llParaTiTitle;

    @NonNull
    public final LoadView lvExploraLoadingView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameters follow the lookup order in bind. The two ExploraView arguments share a type, so
     * exv_temas must come before exv_videos or the two fields swap without any error.
     */
    private ExploraFragmentBinding(@NonNull FrameLayout rootView,
                                 @NonNull EmptyView emptyView,
                                 @NonNull ErrorView errorView,
                                 @NonNull ExploraView exploraTopicsView,
                                 @NonNull ExploraView exploraVideosView,
                                 @NonNull MelronoCarouselWidget carousel,
                                 @NonNull LinearLayout titleLayout,
                                 @NonNull LoadView loadView,
                                 @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.evExploraEmptyView = emptyView;
        this.evExploraErrorView = errorView;
        this.exploraTopicsView = exploraTopicsView;
        this.exploraVideosView = exploraVideosView;
        this.flParati = carousel;
        this.llParaTiTitle = titleLayout;
        this.lvExploraLoadingView = loadView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExploraFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent is passed so the inflater can create fitting layout params for the root,
        // while false keeps the root detached until the check below.
        View root = inflater.inflate(R.layout.fragment_explora, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploraFragmentBinding bind(@NonNull View view) {
        EmptyView emptyView;
        ErrorView errorView;
        ExploraView exploraTopicsView;
        ExploraView exploraVideosView;
        MelronoCarouselWidget paratiRecycler;
        LinearLayout paratiTitle;
        LoadView loadView;
        AppCompatTextView paratiTitleText;

        // id is reassigned before each lookup, so after any null it names the missing view, and
        // the later ids are never looked up. For example, if exv_videos is absent, the message
        // names exv_videos even when tv_para_ti_title is also absent.
        int id = R.id.ev_explora_empty_view;
        emptyView = ViewBindings.findChildViewById(view, id);
        if (emptyView != null) {
            id = R.id.ev_explora_error_view;
            errorView = ViewBindings.findChildViewById(view, id);
            if (errorView != null) {
                id = R.id.exv_temas;
                exploraTopicsView = ViewBindings.findChildViewById(view, id);
                if (exploraTopicsView != null) {
                    id = R.id.exv_videos;
                    exploraVideosView = ViewBindings.findChildViewById(view, id);
                    if (exploraVideosView != null) {
                        id = R.id.fl_parati;
                        // findChildViewById is generic, so the class of the view under fl_parati
                        // is checked only by this assignment. A view that is not a
                        // MelronoCarouselWidget throws ClassCastException instead of the
                        // missing-view exception.
                        paratiRecycler = ViewBindings.findChildViewById(view, id);
                        if (paratiRecycler != null) {
                            id = R.id.ll_para_ti_title;
                            paratiTitle = ViewBindings.findChildViewById(view, id);
                            if (paratiTitle != null) {
                                id = R.id.lv_explora_loading_view;
                                loadView = ViewBindings.findChildViewById(view, id);
                                if (loadView != null) {
                                    id = R.id.tv_para_ti_title;
                                    paratiTitleText = ViewBindings.findChildViewById(view, id);
                                    if (paratiTitleText != null) {
                                        // The cast to FrameLayout happens only after all eight
                                        // lookups succeed, so a root of another type fails here
                                        // with ClassCastException.
                                        return new ExploraFragmentBinding((FrameLayout) view,
                                                emptyView, errorView,
                                                exploraTopicsView, exploraVideosView,
                                                paratiRecycler, paratiTitle,
                                                loadView, paratiTitleText);
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full package:type/name form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
