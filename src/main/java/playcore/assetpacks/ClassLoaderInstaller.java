/*
 * Declares installing a set of files into a class loader, and a boolean-returning step that takes
 * two files and a flag.
 */
package playcore.assetpacks;

import java.io.File;
import java.util.Set;

public interface ClassLoaderInstaller {
  void installFiles(ClassLoader classLoader, Set<File> set);

  boolean replaceDexFile(ClassLoader classLoader, File file, File file2, boolean flag);
}
