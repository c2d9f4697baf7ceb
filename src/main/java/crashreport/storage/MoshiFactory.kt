/*
 * Lambda that builds a default Moshi, used as the initializer of FileStore's lazy moshi.
 */
package crashreport.storage

import com.squareup.moshi.Moshi

internal val MoshiFactory = {
	Moshi.Builder().build()
}
