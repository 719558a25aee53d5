package com.talrobex.improveselfconfidence

import android.widget.ListView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Starts MainActivity as Android would, under Robolectric, and prints its title and card titles. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Nothing is asserted: this fails only if setup throws or the activity has no action bar.
        println(activity.supportActionBar!!.title)
        val adapter = activity.findViewById<ListView>(R.id.listView).adapter
        for (i in 0 until adapter.count) println((adapter.getItem(i) as TalrobexCard).title)
    }
}
