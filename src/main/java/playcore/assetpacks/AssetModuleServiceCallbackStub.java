/*
 * Decodes incoming Binder transactions for the asset module callback and forwards them to the
 * abstract AssetModuleServiceCallback methods that a subclass implements. The descriptor string
 * passed to BinderStubBase names the interface. dispatchTransaction maps each transaction code to
 * one method and reads the parcel's fields in the order the sender wrote them.
 */
package playcore.assetpacks;

import android.os.Bundle;
import android.os.Parcel;

public abstract class AssetModuleServiceCallbackStub extends BinderStubBase implements AssetModuleServiceCallback {

  public AssetModuleServiceCallbackStub() {
    super("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel parcel) {
    Bundle bundle = null;
    switch (code) {
      case 2:
        onStatus(parcel.readInt(), ParcelUtils.readTypedObject(parcel, Bundle.CREATOR));
        return true;
      case 3:
        int status = parcel.readInt();
        bundle = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        onError(status);
        return true;
      case 4:
        int progress = parcel.readInt();
        bundle = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        onProgress(progress);
        return true;
      case 5:
        // Code 5 carries a typed list of bundles rather than a single bundle.
        onPackStates(parcel.createTypedArrayList(Bundle.CREATOR));
        return true;
      case 6:
        Bundle b1 = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        Bundle extra1 = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        onProgressUpdate(b1);
        return true;
      case 7:
        onStatusUpdate(ParcelUtils.readTypedObject(parcel, Bundle.CREATOR));
        return true;
      case 8:
        Bundle b2 = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        Bundle extra2 = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        onExtractionStatus(b2);
        return true;
      case 10:
        Bundle b3 = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        Bundle extra3 = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        onCancelled(b3);
        return true;
      case 11:
        Bundle b4 = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        Bundle extra4 = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        // Among the codes that carry two bundles, only 11, 12 and 13 forward both.
        onDownloadStatus(b4, extra4);
        return true;
      case 12:
        Bundle b5 = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        Bundle extra5 = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        onSessionStates(b5, extra5);
        return true;
      case 13:
        Bundle b6 = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        Bundle extra6 = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        onExtractionStates(b6, extra6);
        return true;
      case 14:
        Bundle b7 = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        b7 = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        // Both bundles of code 14 are read and then dropped, because onCancelComplete takes no
        // arguments.
        onCancelComplete();
        return true;
      case 15:
        bundle = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        onComplete();
        return true;
      // Any other code, including 1 and 9, returns false and runs no callback.
      default:
        return false;
    }
  }
}
