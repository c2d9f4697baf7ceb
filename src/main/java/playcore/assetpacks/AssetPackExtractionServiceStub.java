/*
 * Service-side dispatcher for the extraction interface. dispatchTransaction reads a request's
 * fields in wire order and turns the callback binder into an AssetPackExtractionServiceCallback.
 * It then calls extractPack or registerCallback, which a subclass implements.
 */
package playcore.assetpacks;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AssetPackExtractionServiceStub extends BinderStubBase implements AssetPackExtractionService {

  public AssetPackExtractionServiceStub() {
    super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
  }

  @Override
  protected final boolean dispatchTransaction(int i, Parcel parcel) {
    // The callback stays null when the parcel carries a null binder, so both handlers must accept
    // a null callback.
    AssetPackExtractionServiceCallback callback = null;

    switch (i) {
      case 2:
        Bundle bundle1 = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        // The bundle comes before the binder in the parcel; reading them in the other order would
        // misread it.
        IBinder iBinder = parcel.readStrongBinder();
        if (iBinder != null) {
          IInterface localInterface = iBinder.queryLocalInterface(
            "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback"
          );
          // A callback in the same process is used directly; otherwise calls go through a proxy
          // that sends them back over the binder.
          if (localInterface instanceof AssetPackExtractionServiceCallback) {
            callback = (AssetPackExtractionServiceCallback) localInterface;
          } else {
            callback = new AssetPackExtractionServiceCallbackProxy(iBinder);
          }
        }
        extractPack(bundle1, callback);
        break;
      case 3:
        Bundle bundle2 = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
        IBinder iBinder2 = parcel.readStrongBinder();
        if (iBinder2 != null) {
          IInterface localInterface2 = iBinder2.queryLocalInterface(
            "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback"
          );
          if (localInterface2 instanceof AssetPackExtractionServiceCallback) {
            callback = (AssetPackExtractionServiceCallback) localInterface2;
          } else {
            callback = new AssetPackExtractionServiceCallbackProxy(iBinder2);
          }
        }
        registerCallback(callback);
        break;
      default:
        // Codes other than 2 and 3 return false; both handled codes break out to the final return
        // true.
        return false;
    }

    return true;
  }
}
