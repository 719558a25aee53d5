package com.talrobex.improveselfconfidence

/** One card of the main list: an image string ("drawable://" and a drawable id) and a title. */
class TalrobexCard(val image: String, val title: String)
