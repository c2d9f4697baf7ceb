/*
 * Plain user profile record; only profilePhoto is mutable, and the birth date is kept as separate
 * day, month and year integers.
 */
package app.auth2

data class User(
        val uid: String,
        val email: String,
        val username: String,
        var profilePhoto: String,
        val birthDay: Int,
        val birthMonth: Int,
        val birthYear: Int,
        val zip: String,
        val gender: String,
        val firstName: String,
        val lastName: String,
        val phones: String
) {}
