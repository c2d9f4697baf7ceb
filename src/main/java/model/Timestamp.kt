package model

/**
 * A trigger's createdAt / updatedAt as the engagement backend sends it.
 */
data class Timestamp(
    val seconds: Int,
    val nanoseconds: Int
)
