/*
 * Keeps the UserMetadata given at construction; the class body declares no members.
 */
package crashreport

import c7.a_2
import m5.UserMetadata

class SessionMetadataHolder(private val userMetadata: UserMetadata) : a_2 {

}
