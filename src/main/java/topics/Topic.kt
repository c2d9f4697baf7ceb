/*
 * Holds a subscribable topic with value equality over all four properties, including the mutable
 * isSubscribed flag.
 */
package topics

class Topic(
    val id: Int,
    val label: String,
    val topic: String,
    var isSubscribed: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topic) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (topic != other.topic) return false
        return isSubscribed == other.isSubscribed
    }

    /**
     * isSubscribed takes part in the hash, so a Topic stored as a hash key must keep that flag
     * unchanged while it is stored.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + topic.hashCode()
        result = 31 * result + (if (isSubscribed) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Topic(id=$id, label=$label, topic=$topic, suscribed=$isSubscribed)"
    }
}
