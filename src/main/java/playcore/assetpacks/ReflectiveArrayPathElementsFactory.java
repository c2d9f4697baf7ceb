/*
 * Implements ArrayPathElementsFactory by calling makePathElements reflectively on the given
 * path-list object. It passes the files, the optimized directory and the error list, and returns
 * the resulting Object array.
 */
package playcore.assetpacks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class ReflectiveArrayPathElementsFactory implements ArrayPathElementsFactory {
    @Override
    public final Object[] createPathElements(Object pathList, ArrayList<File> files, File optimizedDir, ArrayList<IOException> errors) {
        return ReflectionUtils.invokeMethod(pathList, "makePathElements", Object[].class, List.class, files, File.class, optimizedDir, List.class, errors);
    }
}
