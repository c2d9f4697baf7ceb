package app.gatekeeper

/**
 * Named boolean flag, where data class equality compares both name and value.
 */
internal data class GateKeeper(val name: String, val value: Boolean)
