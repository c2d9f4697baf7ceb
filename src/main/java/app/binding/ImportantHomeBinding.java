/*
 * Maps view_important_home, a headline card, onto a holder of ten typed views: a ConstraintLayout,
 * a FrameLayout, two ImageViews, four LinearLayouts and two TextViews. inflate produces the tree
 * and hands its root to bind. bind resolves the views in a fixed order, stops at the first missing
 * one and throws an exception that names it. Nine of the ten come from child lookups; the
 * remaining one is the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class ImportantHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHeadlineHome;

  @NonNull
  public final FrameLayout flHeadlineIconHome;

  @NonNull
  public final ImageView ivHeadlineHome;

  @NonNull
  public final ImageView ivHeadlineIconHome;

  @NonNull
  public final LinearLayout llHeadlineDescriptionHome;

  @NonNull
  public final LinearLayout llHeadlineHome;

  @NonNull
  public final LinearLayout llHeadlineHomeCard;

  @NonNull
  public final LinearLayout llImportantHomeExclusive;

  @NonNull
  public final TextView tvHeadlineAuthorHome;

  @NonNull
  public final TextView tvHeadlineTitleHome;

  private ImportantHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHeadlineHome, @NonNull FrameLayout flHeadlineIconHome,
      @NonNull ImageView ivHeadlineHome, @NonNull ImageView ivHeadlineIconHome,
      @NonNull LinearLayout llHeadlineDescriptionHome, @NonNull LinearLayout llHeadlineHome,
      @NonNull LinearLayout llHeadlineHomeCard, @NonNull LinearLayout llImportantHomeExclusive,
      @NonNull TextView tvHeadlineAuthorHome, @NonNull TextView tvHeadlineTitleHome) {
    this.rootView = rootView;
    this.clHeadlineHome = clHeadlineHome;
    this.flHeadlineIconHome = flHeadlineIconHome;
    this.ivHeadlineHome = ivHeadlineHome;
    this.ivHeadlineIconHome = ivHeadlineIconHome;
    this.llHeadlineDescriptionHome = llHeadlineDescriptionHome;
    this.llHeadlineHome = llHeadlineHome;
    this.llHeadlineHomeCard = llHeadlineHomeCard;
    this.llImportantHomeExclusive = llImportantHomeExclusive;
    this.tvHeadlineAuthorHome = tvHeadlineAuthorHome;
    this.tvHeadlineTitleHome = tvHeadlineTitleHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportantHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the explicit addView decides, while parent still
    // supplies layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_important_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportantHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // The labeled block is the single exit for every missing view: any break skips the return and
    // falls to the error path below, with id still set to the ID last tried.
    missingId: {
      id = R.id.cl_headline_home;
      ConstraintLayout clHeadlineHome = ViewBindings.findChildViewById(rootView, id);
      if (clHeadlineHome == null) {
        break missingId;
      }

      id = R.id.fl_headline_icon_home;
      FrameLayout flHeadlineIconHome = ViewBindings.findChildViewById(rootView, id);
      if (flHeadlineIconHome == null) {
        break missingId;
      }

      id = R.id.iv_headline_home;
      ImageView ivHeadlineHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadlineHome == null) {
        break missingId;
      }

      id = R.id.iv_headline_icon_home;
      ImageView ivHeadlineIconHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadlineIconHome == null) {
        break missingId;
      }

      id = R.id.ll_headline_description_home;
      LinearLayout llHeadlineDescriptionHome = ViewBindings.findChildViewById(rootView, id);
      if (llHeadlineDescriptionHome == null) {
        break missingId;
      }

      // llHeadlineHome is the root itself. findChildViewById searches only the descendants of
      // rootView, so this view is taken by a cast, not a lookup. id is left unchanged, so a root
      // of the wrong type throws ClassCastException rather than the missing-ID error.
      LinearLayout llHeadlineHome = (LinearLayout) rootView;

      id = R.id.ll_headline_home_card;
      LinearLayout llHeadlineHomeCard = ViewBindings.findChildViewById(rootView, id);
      if (llHeadlineHomeCard == null) {
        break missingId;
      }

      id = R.id.ll_important_home_exclusive;
      LinearLayout llImportantHomeExclusive = ViewBindings.findChildViewById(rootView, id);
      if (llImportantHomeExclusive == null) {
        break missingId;
      }

      id = R.id.tv_headline_author_home;
      TextView tvHeadlineAuthorHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadlineAuthorHome == null) {
        break missingId;
      }

      id = R.id.tv_headline_title_home;
      TextView tvHeadlineTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadlineTitleHome == null) {
        break missingId;
      }

      // rootView and llHeadlineHome arrive as the same object, so getRoot and the field are
      // interchangeable. The argument order must match the constructor exactly, because several
      // neighbouring parameters share a type and a swap still compiles.
      return new ImportantHomeBinding((LinearLayout) rootView, clHeadlineHome, flHeadlineIconHome,
          ivHeadlineHome, ivHeadlineIconHome, llHeadlineDescriptionHome, llHeadlineHome,
          llHeadlineHomeCard, llImportantHomeExclusive, tvHeadlineAuthorHome,
          tvHeadlineTitleHome);
    }
    // Reached only through a break. getResourceName turns id into a package:type/name string, so
    // when only tv_headline_title_home is missing, all eight earlier lookups succeed and the
    // message ends with id/tv_headline_title_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
