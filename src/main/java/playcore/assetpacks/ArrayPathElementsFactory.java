/*
 * Interface for building path elements from a list of directories and an optimized directory, with
 * a list passed in for IOExceptions.
 */
package playcore.assetpacks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public interface ArrayPathElementsFactory {
    Object[] createPathElements(Object pathList, ArrayList<File> directories, File optimizedDir, ArrayList<IOException> errors);
}
