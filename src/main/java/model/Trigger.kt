/*
 * Describes one trigger record as an immutable value: its scheduling and restore flags, priority,
 * targeted segments, frequency, and the Property set that configures each displayed element.
 */
package model

data class Trigger(
    val active: Boolean,
    val code: Int,
    val createdAt: Timestamp,
    val dateProgram: String,
    val dateRestore: String,
    val deletedBy: String,
    val description: String,
    val groupId: String,
    val id: String,
    val isProgram: Boolean,
    val isRestore: Boolean,
    val message: String,
    val name: String,
    val priority: Int,
    val property: Property,
    val saveProgram: Boolean,
    val saveRestore: Boolean,
    val segments: List<String>,
    val siteId: String,
    val templateId: String,
    val type: Int,
    val updatedAt: Timestamp,
    val updatedBy: String,
    val frequency: Int,
    val hideContent: Boolean
)
