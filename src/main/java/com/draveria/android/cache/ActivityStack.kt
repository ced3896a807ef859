/*
 * Keeps an ordered list of live activities, updated by lifecycle callbacks once init registers
 * this singleton with an Application. The last entry is the activity most recently created or
 * resumed.
 */
package com.draveria.android.cache

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.draveria.android.ui.activity.MainActivity

/**
 * The live activities of the app, oldest first; the one resumed last is on top. It learns of
 * them through the lifecycle callbacks that init registers.
 */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()
    private var application: Application? = null

    fun init(application: Application) {
        // Calling init again with the same Application returns early, so the callbacks are not
        // registered twice.
        if (this.application === application) return
        this.application?.unregisterActivityLifecycleCallbacks(this)
        // Unregisters from any earlier Application and clears the list, so activities from it are
        // no longer tracked.
        activities.clear()
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
    }

    fun getTopActivity(): Activity? = activities.lastOrNull()

    fun getMainActivity(): MainActivity? = activities.lastOrNull { it is MainActivity } as MainActivity?

    fun finishAll() {
        // Finishes from a copy, so list changes made by the callbacks cannot disturb the loop.
        activities.toList().forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Removing before adding keeps each activity only once and moves it to the top.
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // Only activities already in the list move up. For example, [A, B] with A resumed becomes
        // [B, A].
        if (activities.remove(activity)) activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = ActivityStack()

        fun getInstance(): ActivityStack = instance
    }
}
