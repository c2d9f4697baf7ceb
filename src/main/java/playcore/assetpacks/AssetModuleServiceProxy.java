/*
 * Client side of the asset module service. Each request writes its arguments into a parcel from
 * obtainData and passes it to sendTransaction in BinderProxyBase with a fixed transaction code.
 * Nothing is read back here, so results arrive through the callback, which is written into the
 * parcel as a strong binder. AssetModuleServiceStub.asInterface creates instances when
 * queryLocalInterface finds no local implementation.
 */
package playcore.assetpacks;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class AssetModuleServiceProxy extends BinderProxyBase implements AssetModuleService {

  /**
   * The constructor is package-private; asInterface is the shown caller. It passes the raw binder
   * together with the same descriptor string that AssetModuleServiceStub uses.
   */
  AssetModuleServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
  }

  @Override
  public final void requestPackExtraction(
      String packName,
      Bundle bundle,
      Bundle bundle1,
      AssetModuleServiceCallback assetModuleServiceCallback) {
    Parcel parcel = obtainData();
    // Writes must follow the order the receiving side reads them (name, bundles, callback);
    // reordering them corrupts every later field.
    parcel.writeString(packName);
    ParcelUtils.writeTypedObject(parcel, bundle);
    ParcelUtils.writeTypedObject(parcel, bundle1);
    ParcelUtils.writeStrongInterface(parcel, assetModuleServiceCallback);
    // Code 11 selects extraction. The other requests use 9 for download, 5 cancel, 7 update, 10
    // info, 6 delete and 14 states, so changing a code routes the request to a different handler.
    sendTransaction(11, parcel);
  }

  @Override
  public final void requestPackDownload(
      String packName,
      Bundle bundle,
      Bundle bundle1,
      AssetModuleServiceCallback assetModuleServiceCallback) {
    Parcel parcel = obtainData();
    parcel.writeString(packName);
    ParcelUtils.writeTypedObject(parcel, bundle);
    ParcelUtils.writeTypedObject(parcel, bundle1);
    ParcelUtils.writeStrongInterface(parcel, assetModuleServiceCallback);
    sendTransaction(9, parcel);
  }

  @Override
  public final void requestPackCancel(
      String packName, Bundle bundle, AssetModuleServiceCallback assetModuleServiceCallback) {
    Parcel parcel = obtainData();
    parcel.writeString(packName);
    // Cancel and info carry only one bundle, so their parcels are one field shorter than those of
    // download, update, delete and extraction.
    ParcelUtils.writeTypedObject(parcel, bundle);
    ParcelUtils.writeStrongInterface(parcel, assetModuleServiceCallback);
    sendTransaction(5, parcel);
  }

  @Override
  public final void requestPackUpdate(
      String packName,
      Bundle bundle,
      Bundle bundle1,
      AssetModuleServiceCallback assetModuleServiceCallback) {
    Parcel parcel = obtainData();
    parcel.writeString(packName);
    ParcelUtils.writeTypedObject(parcel, bundle);
    ParcelUtils.writeTypedObject(parcel, bundle1);
    ParcelUtils.writeStrongInterface(parcel, assetModuleServiceCallback);
    sendTransaction(7, parcel);
  }

  @Override
  public final void requestPackInfo(
      String packName, Bundle bundle, AssetModuleServiceCallback assetModuleServiceCallback) {
    Parcel parcel = obtainData();
    parcel.writeString(packName);
    ParcelUtils.writeTypedObject(parcel, bundle);
    ParcelUtils.writeStrongInterface(parcel, assetModuleServiceCallback);
    sendTransaction(10, parcel);
  }

  @Override
  public final void requestPackDelete(
      String packName,
      Bundle bundle,
      Bundle bundle1,
      AssetModuleServiceCallback assetModuleServiceCallback) {
    Parcel parcel = obtainData();
    parcel.writeString(packName);
    ParcelUtils.writeTypedObject(parcel, bundle);
    ParcelUtils.writeTypedObject(parcel, bundle1);
    ParcelUtils.writeStrongInterface(parcel, assetModuleServiceCallback);
    sendTransaction(6, parcel);
  }

  @Override
  public final void requestPackStates(
      String packName,
      List<Bundle> list,
      Bundle bundle,
      AssetModuleServiceCallback assetModuleServiceCallback) {
    Parcel parcel = obtainData();
    parcel.writeString(packName);
    // In the states request, the bundle list takes the place of the first bundle and is followed
    // by a single bundle.
    parcel.writeTypedList(list);
    ParcelUtils.writeTypedObject(parcel, bundle);
    ParcelUtils.writeStrongInterface(parcel, assetModuleServiceCallback);
    sendTransaction(14, parcel);
  }
}
