/*
 * Service-side base class for the asset module interface; it also converts a raw binder into an
 * AssetModuleService.
 */
package playcore.assetpacks;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AssetModuleServiceStub extends BinderStubBase implements AssetModuleService {

  protected AssetModuleServiceStub() {
    super("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
  }

  /**
   * Returns null for a null binder. If queryLocalInterface finds an AssetModuleService for this
   * descriptor, that local object is returned; otherwise a new proxy is returned.
   */
  public static AssetModuleService asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface localInterface =
        iBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    if (localInterface instanceof AssetModuleService) {
      return (AssetModuleService) localInterface;
    } else {
      return new AssetModuleServiceProxy(iBinder);
    }
  }
}
