/*
 * Holds one named boolean flag; GateKeeperCache stores these by name for each app id.
 */
package app.gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
