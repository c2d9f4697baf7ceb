/*
 * Binds the sixteen views of a form under a FrameLayout root: a MaterialButton, a RadioGroup with
 * three RadioButtons, three Spinners, four TextInputEditTexts and four TextInputLayouts. Only bind
 * is offered, so the caller supplies an already inflated root. bind looks the views up one by one
 * in a fixed order, stops at the first one missing and throws with its resource name; otherwise it
 * passes all sixteen to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvaza.veinte_minutos.R;

public final class ProfileDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton mbGuardar;

  /**
   * rgGenero and its three RadioButtons are separate fields; the buttons are looked up from
   * rootView directly, not through the group.
   */
  @NonNull
  public final RadioGroup rgGenero;

  @NonNull
  public final RadioButton rgGeneroHombre;

  @NonNull
  public final RadioButton rgGeneroMujer;

  @NonNull
  public final RadioButton rgGeneroOtro;

  /**
   * The three Spinners are bound independently; nothing here links them to one another or fills
   * their items.
   */
  @NonNull
  public final Spinner spinnerDay;

  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final Spinner spinnerYear;

  /**
   * The four TextInputEditText fields and the four TextInputLayout fields below come from separate
   * lookups; neither set is reached through the other.
   */
  @NonNull
  public final TextInputEditText tietPerfilDetalleCp;

  @NonNull
  public final TextInputEditText tietPerfilDetalleFirstname;

  @NonNull
  public final TextInputEditText tietPerfilDetalleLastname;

  @NonNull
  public final TextInputEditText tietPerfilDetalleTelefono;

  @NonNull
  public final TextInputLayout tilPerfilDetalleCp;

  @NonNull
  public final TextInputLayout tilPerfilDetalleFirstname;

  @NonNull
  public final TextInputLayout tilPerfilDetalleLastname;

  @NonNull
  public final TextInputLayout tilPerfilDetalleTelefono;

  /**
   * Only bind calls this, with every argument already checked non-null. Several parameters share a
   * type, so an argument order here that bind does not mirror would put views in the wrong fields
   * without any compile error.
   */
  private ProfileDetailBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton mbGuardar,
      @NonNull RadioGroup rgGenero, @NonNull RadioButton rgGeneroHombre,
      @NonNull RadioButton rgGeneroMujer, @NonNull RadioButton rgGeneroOtro,
      @NonNull Spinner spinnerDay, @NonNull Spinner spinnerMonth, @NonNull Spinner spinnerYear,
      @NonNull TextInputEditText tietPerfilDetalleCp,
      @NonNull TextInputEditText tietPerfilDetalleFirstname,
      @NonNull TextInputEditText tietPerfilDetalleLastname,
      @NonNull TextInputEditText tietPerfilDetalleTelefono,
      @NonNull TextInputLayout tilPerfilDetalleCp,
      @NonNull TextInputLayout tilPerfilDetalleFirstname,
      @NonNull TextInputLayout tilPerfilDetalleLastname,
      @NonNull TextInputLayout tilPerfilDetalleTelefono) {
    this.rootView = rootView;
    this.mbGuardar = mbGuardar;
    this.rgGenero = rgGenero;
    this.rgGeneroHombre = rgGeneroHombre;
    this.rgGeneroMujer = rgGeneroMujer;
    this.rgGeneroOtro = rgGeneroOtro;
    this.spinnerDay = spinnerDay;
    this.spinnerMonth = spinnerMonth;
    this.spinnerYear = spinnerYear;
    this.tietPerfilDetalleCp = tietPerfilDetalleCp;
    this.tietPerfilDetalleFirstname = tietPerfilDetalleFirstname;
    this.tietPerfilDetalleLastname = tietPerfilDetalleLastname;
    this.tietPerfilDetalleTelefono = tietPerfilDetalleTelefono;
    this.tilPerfilDetalleCp = tilPerfilDetalleCp;
    this.tilPerfilDetalleFirstname = tilPerfilDetalleFirstname;
    this.tilPerfilDetalleLastname = tilPerfilDetalleLastname;
    this.tilPerfilDetalleTelefono = tilPerfilDetalleTelefono;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a root inflated elsewhere; this binding has no inflate of its own.
   */
  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order; when several views are missing only the first is
      // reported, for example with spinner_day and til_perfil_detalle_cp both absent the message
      // names spinner_day.
      id = R.id.mb_guardar;
      MaterialButton mbGuardar = ViewBindings.findChildViewById(rootView, id);
      if (mbGuardar == null) {
        break missingId;
      }

      id = R.id.rg_genero;
      RadioGroup rgGenero = ViewBindings.findChildViewById(rootView, id);
      if (rgGenero == null) {
        break missingId;
      }

      // The RadioButtons are searched from rootView like every other view, not from rgGenero.
      id = R.id.rg_genero_hombre;
      RadioButton rgGeneroHombre = ViewBindings.findChildViewById(rootView, id);
      if (rgGeneroHombre == null) {
        break missingId;
      }

      id = R.id.rg_genero_mujer;
      RadioButton rgGeneroMujer = ViewBindings.findChildViewById(rootView, id);
      if (rgGeneroMujer == null) {
        break missingId;
      }

      id = R.id.rg_genero_otro;
      RadioButton rgGeneroOtro = ViewBindings.findChildViewById(rootView, id);
      if (rgGeneroOtro == null) {
        break missingId;
      }

      // Spinner lookups come after the rg_genero ones, so a missing spinner is reported only if
      // all four rg_genero views were found.
      id = R.id.spinner_day;
      Spinner spinnerDay = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDay == null) {
        break missingId;
      }

      id = R.id.spinner_month;
      Spinner spinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinner_year;
      Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.tiet_perfil_detalle_cp;
      TextInputEditText tietPerfilDetalleCp = ViewBindings.findChildViewById(rootView, id);
      if (tietPerfilDetalleCp == null) {
        break missingId;
      }

      id = R.id.tiet_perfil_detalle_firstname;
      TextInputEditText tietPerfilDetalleFirstname = ViewBindings.findChildViewById(rootView, id);
      if (tietPerfilDetalleFirstname == null) {
        break missingId;
      }

      id = R.id.tiet_perfil_detalle_lastname;
      TextInputEditText tietPerfilDetalleLastname = ViewBindings.findChildViewById(rootView, id);
      if (tietPerfilDetalleLastname == null) {
        break missingId;
      }

      id = R.id.tiet_perfil_detalle_telefono;
      TextInputEditText tietPerfilDetalleTelefono = ViewBindings.findChildViewById(rootView, id);
      if (tietPerfilDetalleTelefono == null) {
        break missingId;
      }

      // The TextInputLayout lookups come last, so a missing til_ id is reported only when all four
      // tiet_ ids were found.
      id = R.id.til_perfil_detalle_cp;
      TextInputLayout tilPerfilDetalleCp = ViewBindings.findChildViewById(rootView, id);
      if (tilPerfilDetalleCp == null) {
        break missingId;
      }

      id = R.id.til_perfil_detalle_firstname;
      TextInputLayout tilPerfilDetalleFirstname = ViewBindings.findChildViewById(rootView, id);
      if (tilPerfilDetalleFirstname == null) {
        break missingId;
      }

      id = R.id.til_perfil_detalle_lastname;
      TextInputLayout tilPerfilDetalleLastname = ViewBindings.findChildViewById(rootView, id);
      if (tilPerfilDetalleLastname == null) {
        break missingId;
      }

      id = R.id.til_perfil_detalle_telefono;
      TextInputLayout tilPerfilDetalleTelefono = ViewBindings.findChildViewById(rootView, id);
      if (tilPerfilDetalleTelefono == null) {
        break missingId;
      }

      // The cast happens only after all sixteen lookups succeed, so a root that is not a
      // FrameLayout raises ClassCastException only when no view is missing.
      return new ProfileDetailBinding((FrameLayout) rootView, mbGuardar, rgGenero, rgGeneroHombre,
          rgGeneroMujer, rgGeneroOtro, spinnerDay, spinnerMonth, spinnerYear, tietPerfilDetalleCp,
          tietPerfilDetalleFirstname, tietPerfilDetalleLastname, tietPerfilDetalleTelefono,
          tilPerfilDetalleCp, tilPerfilDetalleFirstname, tilPerfilDetalleLastname,
          tilPerfilDetalleTelefono);
    }
    // Reached only through break, with id set to the lookup that failed; getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
