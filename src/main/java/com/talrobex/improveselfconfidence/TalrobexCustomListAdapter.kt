package com.talrobex.improveselfconfidence

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

/** Shows each card in the given row layout: its title, and the drawable that its image string names. */
class TalrobexCustomListAdapter(context: Context, private val resource: Int, objects: List<TalrobexCard>) :
    ArrayAdapter<TalrobexCard>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row keeps its old values, so every view in it must be set again here.
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val card = getItem(position)!!
        view.findViewById<TextView>(R.id.card_title).text = card.title
        // removePrefix leaves the string as it is when the prefix is absent; a remainder that is
        // not a decimal int makes toInt throw.
        view.findViewById<ImageView>(R.id.card_image).setImageResource(card.image.removePrefix("drawable://").toInt())
        return view
    }
}
