/*
 * Sends extraction callback reports to a remote binder. Each method writes its bundles into a
 * parcel from obtainData and hands the parcel to sendTransaction with its own code.
 * AssetPackExtractionServiceStub creates one of these when the callback binder it reads has no
 * local implementation.
 */
package playcore.assetpacks;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AssetPackExtractionServiceCallbackProxy
  extends BinderProxyBase
  implements AssetPackExtractionServiceCallback {

  AssetPackExtractionServiceCallbackProxy(IBinder iBinder) {
    super(
      iBinder,
      "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback"
    );
  }

  @Override
  public final void onStatusUpdate(Bundle bundle) {
    Parcel parcel = obtainData();
    ParcelUtils.writeTypedObject(parcel, bundle);
    sendTransaction(3, parcel);
  }

  @Override
  public final void onProgressUpdate(Bundle bundle) {
    Parcel parcel = obtainData();
    ParcelUtils.writeTypedObject(parcel, bundle);
    sendTransaction(4, parcel);
  }

  @Override
  public final void onDownloadStatus(Bundle bundle, Bundle bundle1) {
    Parcel parcel = obtainData();
    ParcelUtils.writeTypedObject(parcel, bundle);
    ParcelUtils.writeTypedObject(parcel, bundle1);
    // The codes are 2 for download status, 3 for status update and 4 for progress.
    sendTransaction(2, parcel);
  }
}
