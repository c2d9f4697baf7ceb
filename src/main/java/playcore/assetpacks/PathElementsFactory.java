/*
 * Builds path elements for a path-list object from a file list, with a list passed in for
 * IOExceptions.
 */
package playcore.assetpacks;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface PathElementsFactory {
    Object[] createPathElements(Object pathList, List<File> files, List<IOException> errors);
}
