/*
 * Decides from a path-list object and two files whether a file exists.
 */
package playcore.assetpacks;

import java.io.File;

public interface FileExistenceChecker {
    boolean checkExists(Object pathList, File file1, File file2);
}
