package com.garmevo.call.util.interval

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * A ticker on the main thread: after [initialDelay] it counts up by one every [period] and hands
 * the count to the subscribers; [stop] ends it and hands the last count to the finish blocks.
 */
class Interval @JvmOverloads constructor(
    val period: Long,
    val timeUnit: TimeUnit,
    val initialDelay: Long = 0
) {
    private val subscribers = ArrayList<Interval.(Long) -> Unit>()
    private val finishers = ArrayList<Interval.(Long) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private var count = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            count++
            subscribers.toList().forEach { it.invoke(this@Interval, count) }
            if (running) handler.postDelayed(this, timeUnit.toMillis(period))
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishers.add(block)
        return this
    }

    /** stops when the owner is destroyed */
    fun life(owner: LifecycleOwner): Interval {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) stop()
        })
        return this
    }

    /** starts counting from 0 again; a running interval is restarted */
    fun start(): Interval {
        handler.removeCallbacks(tick)
        count = 0
        running = true
        handler.postDelayed(tick, timeUnit.toMillis(if (initialDelay > 0) initialDelay else period))
        return this
    }

    fun stop() {
        if (!running) return
        running = false
        handler.removeCallbacks(tick)
        finishers.toList().forEach { it.invoke(this, count) }
    }
}
