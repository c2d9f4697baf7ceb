/*
 * Implements PathElementsFactory by calling makePathElements reflectively, passing null where the
 * array variant passes an optimized directory.
 */
package playcore.assetpacks;

import java.io.File;
import java.io.IOException;
import java.util.List;

final class ReflectivePathElementsFactory implements PathElementsFactory {
    @Override
    public final Object[] createPathElements(Object pathList, List<File> files, List<IOException> errors) {
        return ReflectionUtils.invokeMethod(pathList, "makePathElements", Object[].class, List.class, files, File.class, null, List.class, errors);
    }
}
