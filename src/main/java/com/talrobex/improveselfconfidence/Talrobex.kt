/*
 * Defines twenty topic screens that differ only in which string resource they show. Each subclass
 * passes one id to TalrobexTopic, whose onCreate inflates the shared topic layout and fills its
 * text view with that string.
 */
package com.talrobex.improveselfconfidence

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A topic screen: its title is the activity's label in the manifest, its text the given string. */
open class TalrobexTopic(private val text: Int) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.talrobex_topic)
        // setText with an Int looks the value up as a string resource, so text must be a valid
        // string id or this call throws.
        findViewById<TextView>(R.id.topic_text).setText(text)
    }
}

/**
 * Subclasses take no arguments because the platform creates activities by class name. The ids map
 * one to one: topic1 goes to Talrobex1, and so on through topic20 and Talrobex20.
 */
class Talrobex1 : TalrobexTopic(R.string.topic1)
class Talrobex2 : TalrobexTopic(R.string.topic2)
class Talrobex3 : TalrobexTopic(R.string.topic3)
class Talrobex4 : TalrobexTopic(R.string.topic4)
class Talrobex5 : TalrobexTopic(R.string.topic5)
class Talrobex6 : TalrobexTopic(R.string.topic6)
class Talrobex7 : TalrobexTopic(R.string.topic7)
class Talrobex8 : TalrobexTopic(R.string.topic8)
class Talrobex9 : TalrobexTopic(R.string.topic9)
class Talrobex10 : TalrobexTopic(R.string.topic10)
class Talrobex11 : TalrobexTopic(R.string.topic11)
class Talrobex12 : TalrobexTopic(R.string.topic12)
class Talrobex13 : TalrobexTopic(R.string.topic13)
class Talrobex14 : TalrobexTopic(R.string.topic14)
class Talrobex15 : TalrobexTopic(R.string.topic15)
class Talrobex16 : TalrobexTopic(R.string.topic16)
class Talrobex17 : TalrobexTopic(R.string.topic17)
class Talrobex18 : TalrobexTopic(R.string.topic18)
class Talrobex19 : TalrobexTopic(R.string.topic19)
class Talrobex20 : TalrobexTopic(R.string.topic20)
