/*
 * Gives typed access to a data-sheet view made of one image and five text views under a
 * FrameLayout root. inflate builds the tree and delegates to bind. bind checks the six ids in a
 * fixed order and throws on the first one not found, so a layout missing several views reports
 * only the earliest in that order. Callers fill the views; beyond these references nothing here
 * holds data or state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class DataSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDataSheet;

  @NonNull
  public final TextView tvDataSheetCountry;

  @NonNull
  public final TextView tvDataSheetDirector;

  @NonNull
  public final TextView tvDataSheetGenere;

  @NonNull
  public final TextView tvDataSheetSinopsis;

  @NonNull
  public final TextView tvDataSheetTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private DataSheetBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDataSheet,
      @NonNull TextView tvDataSheetCountry, @NonNull TextView tvDataSheetDirector,
      @NonNull TextView tvDataSheetGenere, @NonNull TextView tvDataSheetSinopsis,
      @NonNull TextView tvDataSheetTitle) {
    this.rootView = rootView;
    this.ivDataSheet = ivDataSheet;
    this.tvDataSheetCountry = tvDataSheetCountry;
    this.tvDataSheetDirector = tvDataSheetDirector;
    this.tvDataSheetGenere = tvDataSheetGenere;
    this.tvDataSheetSinopsis = tvDataSheetSinopsis;
    this.tvDataSheetTitle = tvDataSheetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. Attaching is done separately below, so the
    // same path serves both values of attachToParent.
    View root = inflater.inflate(R.layout.view_data_sheet, parent, false);
    // With attachToParent true, a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records id first, so after a break the exception can name the lookup that failed.
    // For example, a missing director text breaks after the country lookup succeeded, and the
    // message ends with id/tv_data_sheet_director.
    missingId: {
      id = R.id.iv_data_sheet;
      ImageView ivDataSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivDataSheet == null) {
        break missingId;
      }

      id = R.id.tv_data_sheet_country;
      TextView tvDataSheetCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSheetCountry == null) {
        break missingId;
      }

      id = R.id.tv_data_sheet_director;
      TextView tvDataSheetDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSheetDirector == null) {
        break missingId;
      }

      id = R.id.tv_data_sheet_genere;
      TextView tvDataSheetGenere = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSheetGenere == null) {
        break missingId;
      }

      id = R.id.tv_data_sheet_sinopsis;
      TextView tvDataSheetSinopsis = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSheetSinopsis == null) {
        break missingId;
      }

      id = R.id.tv_data_sheet_title;
      TextView tvDataSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSheetTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type shows up as
      // ClassCastException only when every child exists.
      return new DataSheetBinding((FrameLayout) rootView, ivDataSheet, tvDataSheetCountry,
          tvDataSheetDirector, tvDataSheetGenere, tvDataSheetSinopsis, tvDataSheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
