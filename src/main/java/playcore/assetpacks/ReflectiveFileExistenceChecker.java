/*
 * Calls a static method of the receiver's class with the two files, treats the returned string as
 * a path, and reports whether that path exists.
 */
package playcore.assetpacks;

import java.io.File;

final class ReflectiveFileExistenceChecker implements FileExistenceChecker {
    @Override
    public final boolean checkExists(Object receiver, File certFile, File rsaFile) {
        String canonical = ReflectionUtils.invokeStatic(receiver.getClass(), String.class, File.class, certFile, File.class, rsaFile);
        return new File(canonical).exists();
    }
}
