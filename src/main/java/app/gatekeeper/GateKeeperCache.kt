/*
 * Caches gatekeepers per app id in concurrent maps: each put replaces that app's whole set, and
 * each get returns a new list copy, or null for an unknown app id.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {
    private val cache = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        return cache[appId]?.let { ArrayList<GateKeeper>(it.size).apply { addAll(it.values) } }
    }

    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeepersByName = ConcurrentHashMap<String, GateKeeper>()
        // Entries are keyed by name, so with duplicate names the later one wins and a later get
        // returns fewer items.
        gateKeeperList.forEach { gateKeepersByName[it.name] = it }
        cache[appId] = gateKeepersByName
    }
}
