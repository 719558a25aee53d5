// Stand-in for the ad service, which is not rebuilt here: it loads and shows no ad and starts nothing.
package com.talrobex.improveselfconfidence

import android.app.Activity
import android.content.Intent

object AdsManager {
    fun load(activity: Activity) {}

    fun showNext(activity: Activity, intent: Intent) {}
}
