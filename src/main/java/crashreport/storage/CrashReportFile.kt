/*
 * Stores one crash report as a file named crashName in the directory that FileStore supplies, and
 * reads it back as JSON text. The File is built on first use and cached, so every later write,
 * read, create or delete targets the same path. Failures are logged and turned into false or null
 * instead of being thrown.
 */
package crashreport.storage

import adapters.DelegatingJsonAdapter
import tv.melsadex.sdk.utils.logger.MelsadexLog
import tv.melsadex.sdk.utils.reporter.core.data.crash.MelsadexCrashReport
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.OutputStreamWriter

internal class CrashReportFile(
	private val crashName: String,
	private val fileStore: FileStore
) {

	internal val file: File
		get() {
			// Copying the property into a local lets the null check smart-cast it.
			val cacheFile = cacheFile
			if (cacheFile != null) {
				return cacheFile
			}
			// If reportDir is null, File treats crashName as a path on its own.
			val newFile = File(fileStore.reportDir, crashName)
			this.cacheFile = newFile
			return newFile
		}

	private var cacheFile: File? = null

	companion object {
		private const val TAG = "CrashReportFile"
	}

	internal fun write(melsadexCrashReport: MelsadexCrashReport) {
		try {
			val crashData = MelsadexCrashReport.e.a(melsadexCrashReport)
			val outputStream = OutputStreamWriter(FileOutputStream(file))
			outputStream.write(crashData)
			outputStream.close()
		} catch (ex: IOException) {
			MelsadexLog.e(TAG, "Error writing file: $crashName", ex)
		}
	}

	internal fun createFile(): Boolean {
		return try {
			// Returns false when the file already exists.
			file.createNewFile()
		} catch (ex: IOException) {
			MelsadexLog.e(TAG, "Error creating file: $crashName", ex)
			false
		}
	}

	internal fun read(): String? {
		return try {
			val jsonString = FileReader(file).use { it.readText() }
			val moshi = fileStore.moshi
			// Parse and re-serialize to make sure the stored report is valid JSON
			val objectToCheck = DelegatingJsonAdapter(moshi.adapter(Any::class.java)).fromJson(jsonString)!!

			// A parse failure, or a JSON null that makes the !! throw, ends in the catch and
			// returns null.
			val validatedJsonString: String =
				moshi.adapter(Any::class.java).toJson(objectToCheck)
			validatedJsonString
		} catch (exception: Exception) {
			MelsadexLog.e(
				TAG,
				"Could not read crash report properly",
				exception
			)
			null
		}
	}

	internal fun delete(): Boolean {
		return file.delete()
	}
}
