/*
 * Gives typed access to the nine views of the fragment_select_sign layout, whose root is a
 * FrameLayout. inflate creates the tree and passes it to bind. bind looks up the children one
 * after another, from the question text to the ViewPager2, and calls the private constructor only
 * when all nine are found. Any absent view stops the lookups and raises a NullPointerException
 * that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.talrelio.mobile.android.dorvolin.app.common.widget.error.ErrorView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;
import com.ixvaza.veinte_minutos.R;

public final class SelectSignFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the anonymousText argument, which bind finds under R.id.tv_anonymous.
   */
  @NonNull
  public final AppCompatTextView tvAnonymous;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LoadView loadingView;

  @NonNull
  public final AppCompatTextView questionText;

  @NonNull
  public final ImageView selectorImage;

  /**
   * Typed as AppCompatButton, while signUpButton is a MaterialButton. The generic lookup casts to
   * whatever type the local variable declares, so a view of another type throws ClassCastException
   * at that assignment.
   */
  @NonNull
  public final AppCompatButton signInButton;

  @NonNull
  public final ViewPager2 signPager;

  @NonNull
  public final TabLayout signTabs;

  @NonNull
  public final MaterialButton signUpButton;

  /**
   * Parameters follow the lookup order in bind, not the field order. Reordering them without
   * changing the call in bind would still compile, but could silently swap views of the same type,
   * such as the two AppCompatTextViews.
   */
  private SelectSignFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView questionText, @NonNull ErrorView errorView,
      @NonNull ImageView selectorImage, @NonNull LoadView loadingView,
      @NonNull AppCompatButton signInButton, @NonNull MaterialButton signUpButton,
      @NonNull TabLayout signTabs, @NonNull AppCompatTextView anonymousText,
      @NonNull ViewPager2 signPager) {
    this.rootView = rootView;
    this.tvAnonymous = anonymousText;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.questionText = questionText;
    this.selectorImage = selectorImage;
    this.signInButton = signInButton;
    this.signPager = signPager;
    this.signTabs = signTabs;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding the view separately keeps the inflated root,
    // not the parent, as the argument to bind.
    View root = inflater.inflate(R.layout.fragment_select_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSignFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.atv_select_sign_question;
      AppCompatTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.ev_select_error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView selectorImage = ViewBindings.findChildViewById(rootView, id);
      if (selectorImage == null) {
        break missingId;
      }

      id = R.id.lv_select_loading_view;
      LoadView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mb_select_sign_in;
      AppCompatButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.mb_select_sign_up;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.tl_select_sign;
      TabLayout signTabs = ViewBindings.findChildViewById(rootView, id);
      if (signTabs == null) {
        break missingId;
      }

      id = R.id.tv_anonymous;
      AppCompatTextView anonymousText = ViewBindings.findChildViewById(rootView, id);
      if (anonymousText == null) {
        break missingId;
      }

      id = R.id.vp_select_sign;
      ViewPager2 signPager = ViewBindings.findChildViewById(rootView, id);
      if (signPager == null) {
        break missingId;
      }

      // anonymousText goes in as the ninth argument, which the constructor stores in tvAnonymous.
      // The root cast requires a FrameLayout root.
      return new SelectSignFragmentBinding((FrameLayout) rootView, questionText, errorView,
          selectorImage, loadingView, signInButton, signUpButton, signTabs, anonymousText,
          signPager);
    }
    // For example, with the tab layout absent, id is R.id.tl_select_sign when the block breaks,
    // and the last two views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
