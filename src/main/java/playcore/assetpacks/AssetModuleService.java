/*
 * Declares the requests a client sends to the asset module service: extraction, download, cancel,
 * update, info, delete and state queries. Each request takes a leading string, then one or two
 * bundles (or a bundle list for states), then a callback. None of them returns a value, so results
 * come back through the AssetModuleServiceCallback passed in.
 */
package playcore.assetpacks;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AssetModuleService extends IInterface {
  void requestPackExtraction(String str, Bundle bundle, Bundle bundle2, AssetModuleServiceCallback assetModuleServiceCallback);

  void requestPackDownload(String str, Bundle bundle, Bundle bundle1, AssetModuleServiceCallback assetModuleServiceCallback);

  void requestPackCancel(String str, Bundle bundle, AssetModuleServiceCallback assetModuleServiceCallback);

  void requestPackUpdate(String str, Bundle bundle, Bundle bundle1, AssetModuleServiceCallback assetModuleServiceCallback);

  void requestPackInfo(String str, Bundle bundle, AssetModuleServiceCallback assetModuleServiceCallback);

  void requestPackDelete(String str, Bundle bundle, Bundle bundle1, AssetModuleServiceCallback assetModuleServiceCallback);

  void requestPackStates(String str, List<Bundle> list, Bundle bundle, AssetModuleServiceCallback assetModuleServiceCallback);
}
