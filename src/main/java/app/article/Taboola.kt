package app.article

/**
 * Every field is a non-null String, so each value must be supplied.
 */
data class Taboola(
    val tb_ios_publisher: String,
    val tb_android_publisher: String,
    val tb_mode: String,
    val tb_placement: String,
    val tb_page_type: String,
    val tb_target_type: String,
    val tb_url: String
)
