/*
 * Enumerates app actions by a numeric code, so an error can report which action failed; fromCode
 * maps a code back to its constant.
 */
package app.error.model

enum class AppAction(val code: Long) {
    UNKNOWN(-1),
    NONE(0),
    GET_CREDENTIALS(1),
    SIGN_IN(2),
    SIGN_OUT(3),
    SIGN_FACEBOOK(4),
    SIGN_GOOGLE(5),
    SIGN_IN_NO_VERIFICATION(6),
    SIGN_UP(7),
    SIGN_UP_NO_VERIFICATION(8),
    SEND_PASSWORD_MAIL(9),
    SEND_VERIFICATION_MAIL(10),
    SIGN_UP_COMPLETE_REGISTRATION(11),
    SIGN_UP_LINKING(12),
    GET_NOTICIAS(13),
    GET_VIDEOS(14),
    GET_TEMAS(15),
    GET_NOTICIAS_CUSTOM(16),
    GET_USER(17),
    SET_USER(18),
    GET_CATEGORY_LIST(19),
    GET_ARTICLE_DETAILS(20),
    GET_IXTADEX_TAG(21),
    GET_IXTADEX_SECTION(22),
    GET_TOPICS(23),
    GET_LIVE(24),
    GET_LASTMINUTE(25),
    UPDATE_LIVE_LASTMINUTE(26),
    VERIFY_EMAIL(27),
    GET_DEEP_LINK(28),
    /**
     * Shares code 28 with GET_DEEP_LINK, so fromCode(28) returns GET_DEEP_LINK, the earlier
     * constant, and never GET_COVER.
     */
    GET_COVER(GET_DEEP_LINK.code),
    UPDATE_PASSWORD(29),
    GET_GUARDADO(30),
    ANONYMOUS_LOGIN(31),
    GET_EXPLORA(32);

    /**
     * Renders only the numeric code, not the constant name, e.g. "13" for GET_NOTICIAS.
     */
    override fun toString(): String {
        return java.lang.Long.toString(code)
    }

    companion object {
        /**
         * Scans the constants in declaration order and stops at the first match; an unmatched code
         * such as 99 yields UNKNOWN.
         */
        fun fromCode(code: Long): AppAction {
            var result = UNKNOWN
            val i = AppAction.values().iterator()
            while (i.hasNext() && result == UNKNOWN) {
                val element = i.next()
                if (element.code == code) result = element
            }
            return result
        }
    }

}
