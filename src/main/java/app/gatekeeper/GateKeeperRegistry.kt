/*
 * Keeps gatekeeper flags per app id in nested concurrent maps. Setting swaps in a newly built map
 * for that app in one put. Getting copies the current values into a fresh list, or returns null
 * for an unknown app id.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

internal class GateKeeperRegistry {

    private val gatesByAppId: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> =
        ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val gateKeepers = gatesByAppId[appId]
        if (gateKeepers != null) {
            val gateKeeperList: MutableList<GateKeeper> =
                ArrayList<GateKeeper>(gateKeepers.size)
            for ((_, value) in gateKeepers.entries) {
                gateKeeperList.add(value)
            }
            return gateKeeperList
        }
        return null
    }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeeperMap: ConcurrentHashMap<String, GateKeeper> =
            ConcurrentHashMap<String, GateKeeper>()
        for (gate in gateKeeperList) {
            // When names repeat, the later entry in the list replaces the earlier one.
            gateKeeperMap[gate.name] = gate
        }
        gatesByAppId[appId] = gateKeeperMap
    }
}
