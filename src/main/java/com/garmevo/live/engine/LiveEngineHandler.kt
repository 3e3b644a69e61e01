package com.garmevo.live.engine

/**
 * The live engine of the live screen on show (set when it starts, cleared when it is destroyed).
 */
object LiveEngineHandler {
    var engine: LiveEngine? = null

    fun isEngineActive(): Boolean {
        return engine?.isEngineActive() ?: false
    }
}
