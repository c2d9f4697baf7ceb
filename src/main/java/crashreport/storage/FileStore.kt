/*
 * Supplies the report directory under fileDirPath and one lazily built Moshi instance that crash
 * report files share.
 */
package crashreport.storage

import tv.melsadex.sdk.utils.logger.MelsadexLog
import java.io.File

internal class FileStore(private val fileDirPath: String) {

	internal val moshi by lazy(MoshiFactory)

	private fun ensureDirectory(file: File?): File? {
		// mkdirs runs only when the directory is absent, and a failure gives null.
		return if (file != null && (file.exists() || file.mkdirs())) {
			file
		} else {
			MelsadexLog.w(TAG, "Couldn't create dir")
			null
		}
	}

	internal val reportDir: File?
		get() = ensureDirectory(File(fileDirPath, MELSADEX_REPORT_DIR_NAME))

	companion object {
		private const val TAG = "FileStore"
		private const val MELSADEX_REPORT_DIR_NAME = "melsadex_reports"
	}
}
