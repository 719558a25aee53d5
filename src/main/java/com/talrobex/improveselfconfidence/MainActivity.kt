package com.talrobex.improveselfconfidence

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

class MainActivity : AppCompatActivity() {
    /**
     * Guards both exit-dialog paths, the bottom bar's Exit item and onBackPressed; the dialog is
     * built only while this is false.
     */
    private var exit=false
    /**
     * Lint flags makeText calls that are never shown; every toast in this class calls show() on
     * the next line.
     */
    @SuppressLint("ShowToast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The up affordance sends its taps to onOptionsItemSelected, where the drawer toggle turns
        // them into open or close. The !! throws if the theme gives this activity no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Zero elevation removes the shadow under the action bar.
        supportActionBar!!.elevation = 0f
        // onRestart repeats this call each time the activity comes back from being stopped, such
        // as on returning from a card's screen.
        AdsManager.load(this)
        val bottomMenu = findViewById<BottomNavigationView>(R.id.new_menu)
        // Each branch handles one bottom-bar item; an id that matches no branch falls through and
        // only the true below is returned.
        bottomMenu.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.Rate_talrobex -> {
                    val toast = Toast.makeText(this, "Thanks for Rating.", Toast.LENGTH_SHORT)
                    toast.show()
                    // If no installed app can handle the market URI, ActivityNotFoundException is
                    // caught and dropped, so the user sees only the toast.
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(rateapps)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                R.id.about_talrobex -> {
                    // The About dialog takes its whole body from a layout, and its single neutral
                    // button opens the app's market page.
                    val mBuilder = AlertDialog.Builder(this)
                    mBuilder.setView(R.layout.fertyappstoreactivity_about)
                    mBuilder.setNeutralButton(R.string.alert) { _, _ ->
                        val toast = Toast.makeText(this, "Thanks for Comment", Toast.LENGTH_SHORT)
                        toast.show()
                        // Same handling as the rate action: with no app able to open the URI, the
                        // exception is swallowed after the toast.
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + "com.talrobex.improveselfconfidence")
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                    mBuilder.show()
                }
                R.id.Exit_talrobex -> {
                    if(!exit){
                        // A plain Dialog is used rather than AlertDialog so the layout can supply
                        // its own Exit and Cancel cards.
                        val dialog= Dialog(this@MainActivity)
                        dialog.setContentView(R.layout.appexit)
                        // With cancel disabled, neither back nor a tap outside closes the dialog;
                        // only the two cards below do.
                        dialog.setCancelable(false)
                        // A Dialog built with an activity context has a window, so the !! holds
                        // here.
                        val window:Window=dialog.window!!
                        // A transparent window background lets the layout's own card shape show
                        // without the default dialog frame around it.
                        window.setBackgroundDrawable((ColorDrawable(Color.TRANSPARENT)))
                        dialog.show()
                        // These lookups work only because setContentView above has already
                        // inflated the layout; the ids are used as they stand.
                        val cancelButton = dialog.findViewById<CardView>(R.id.btn_cansel)
                        val exitButton = dialog.findViewById<CardView>(R.id.btn_exit)
                        exitButton.setOnClickListener {
                            // finish() closes this activity, and the dialog, which belongs to it,
                            // goes away with it.
                            finish()
                        }
                        cancelButton.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }
                R.id.Share_talrobex -> {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Ferty App Store")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareapps)
                    startActivity(Intent.createChooser(shareIntent, "Share Via"))
                }
            }
            // Returning true marks the tapped item as selected in the bottom bar for every id,
            // including ones no branch handles.
            true
        }

        dwLayout = findViewById(R.id.newmyDrawerLayout)
        // The toggle links the action bar's home button to the drawer; the two strings describe
        // the open and close actions for accessibility.
        abdToggle = ActionBarDrawerToggle(this@MainActivity, dwLayout, R.string.open, R.string.close)
        dwLayout!!.addDrawerListener(abdToggle!!)
        // syncState makes the home icon match the drawer's current open or closed state.
        abdToggle!!.syncState()
        val navigationView = findViewById<NavigationView>(R.id.newnavigation_menu)
        // The navigation view is also kept in a field so it can be reached outside onCreate.
        nView = navigationView
        navigationView.setNavigationItemSelectedListener { item ->
            val id1 = item.itemId
            // Home closes the drawer and leaves the user on this screen.
            if (id1 == R.id.talrobex_Home) {
                dwLayout!!.closeDrawer(GravityCompat.START)

            } else if (id1 == R.id.talrobex_Update) {
                // Unlike the Share and Send branches, this one does not close the drawer, so it is
                // still open when the user comes back.
                val toast = Toast.makeText(this, "Thanks for checking update!", Toast.LENGTH_LONG)
                toast.show()
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.talrobex.improveselfconfidence")))
                } catch (e: ActivityNotFoundException) {
                }

            } else if (id1 == R.id.talrobex_Policy) {
                // The builder adds no buttons; an AlertDialog is cancelable by default, so back or
                // a tap outside dismisses it.
                val mBuilders = AlertDialog.Builder(this@MainActivity)
                mBuilders.setView(R.layout.fertyappstorepolicy)
                mBuilders.show()
            } else if (id1 == R.id.talrobex_Share) {
                // The market URI itself is sent as the shared text, and the chooser lets the user
                // pick the target app.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Ferty App Store")
                shareIntent.putExtra(Intent.EXTRA_TEXT, "market://details?id=com.talrobex.improveselfconfidence")
                startActivity(Intent.createChooser(shareIntent, "Share Via"))
                dwLayout!!.closeDrawer(GravityCompat.START)
            } else if (id1 == R.id.talrobex_Send) {
                // Differs from the Share branch only in the subject line; both close the drawer
                // after starting the chooser.
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "visit Ferty App Store")
                sendIntent.putExtra(Intent.EXTRA_TEXT, "market://details?id=com.talrobex.improveselfconfidence")
                startActivity(Intent.createChooser(sendIntent, "Share Via"))
                dwLayout!!.closeDrawer(GravityCompat.START)
            }
            true
        }
        mListView = findViewById(R.id.listView)
        // Insertion order fixes each card's list position, which the click table below maps to an
        // activity.
        val objects: MutableList<TalrobexCard> = ArrayList()
        // All twenty cards pass the same image string; the adapter decides how it is turned into a
        // picture.
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Take Care of Your Body"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Practice Self-Compassion"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Moving from Self Doubt to Self Confidence"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Grooming Tips for to Boost Their Confidence"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Dressing Well Can Boost Your Confidence"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Positive Attitude and Self Confidence Brings Success"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "How To Stop Negative Thoughts from Killing Confidence"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Know Yourself"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Act positive Personality"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Be kind and generous"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Know your principles and live them"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "101 Life Principles To Live By Every Day"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Speak Well and Confidently"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Stand tall with self confidence"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Increase Competence"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Set a stand goal and achieve it"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Change a stand habit"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Smile self confidence can be developed"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Exercise can Improve Self Confidence"
            ))
        objects.add(
            TalrobexCard(
                "drawable://2131230862",
                "Empower yourself with knowledge"
            )
        )

        // The adapter inflates the card-view layout for every entry of objects.
        val arrayAdapter = TalrobexCustomListAdapter(this, R.layout.fertyappstoreactivity_cardview, objects)
        mListView.adapter = arrayAdapter
        // Each list position opens its own screen: position 0 opens Talrobex1, up to position
        // 19 opening Talrobex20. The mapping follows the insertion order of objects above, so
        // reordering, adding or removing a card means changing this table to match. A position
        // outside 0..19 matches no branch and does nothing.
        mListView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            when {
                (position == 0) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex1::class.java))
                    // intent here is this activity's own launch intent from getIntent, not the
                    // Intent just passed to startActivity; each branch below makes the same pair
                    // of calls.
                    AdsManager.showNext(this, intent)
                }
                position == 1 -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex2::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 2) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex3::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 3) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex4::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 4) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex5::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 5) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex6::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 6) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex7::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 7) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex8::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 8) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex9::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 9) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex10::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 10) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex11::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 11) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex12::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 12) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex13::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 13) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex14::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 14) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex15::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 15) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex16::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 16) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex17::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 17) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex18::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 18) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex19::class.java))
                    AdsManager.showNext(this, intent)
                }
                (position == 19) -> {
                    val toast = Toast.makeText(this, "Thanks for View", Toast.LENGTH_SHORT)
                    toast.show()
                    startActivity(Intent(this, Talrobex20::class.java))
                    AdsManager.showNext(this, intent)
                }
            }
        }
    }

    /**
     * The toggle claims the home-button tap and opens or closes the drawer; every other item goes
     * to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The !! relies on onCreate having built the toggle, which holds because the menu can only
        // be used after onCreate runs.
        if (abdToggle!!.onOptionsItemSelected(item))
            return true
        return super.onOptionsItemSelected(item)
    }
    /**
     * Back first closes an open drawer; otherwise it shows the exit dialog, and super is never
     * called, so back alone does not finish the activity.
     */
    override fun onBackPressed() {
        if (dwLayout!!.isDrawerOpen(GravityCompat.START)) {
            dwLayout!!.closeDrawer(GravityCompat.START)
        } else {
            if(!exit){
                // Builds the same dialog as the bottom bar's Exit item, with the same
                // non-cancelable, transparent-window setup.
                val dialog= Dialog(this@MainActivity)
                dialog.setContentView(R.layout.appexit)
                val window:Window=dialog.window!!
                window.setBackgroundDrawable((ColorDrawable(Color.TRANSPARENT)))
                dialog.setCancelable(false)
                dialog.show()
                val exitButton = dialog.findViewById<CardView>(R.id.btn_exit)
                val cancelButton = dialog.findViewById<CardView>(R.id.btn_cansel)
                exitButton.setOnClickListener {
                    finish()
                }
                cancelButton.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }
    /**
     * Asks AdsManager to load again each time this screen restarts, such as on returning from a
     * card's activity.
     */
    override fun onRestart() {
        super.onRestart()
        AdsManager.load(this)
    }

    /**
     * Set in onCreate and read with !! in later callbacks, so it is null only before onCreate
     * runs.
     */
    private var dwLayout: DrawerLayout? = null
    /**
     * lateinit because the list is found only in onCreate; reading it earlier throws.
     */
    private lateinit var mListView: ListView
    private var abdToggle: ActionBarDrawerToggle? = null
    private var nView: NavigationView? = null
    /**
     * This and rateapps hold the same URI, and the same text is also written out directly in the
     * comment, update, share and send actions, so a change of package id has to be made in every
     * one of those places.
     */
    private val shareapps = "market://details?id=com.talrobex.improveselfconfidence"
    private val rateapps="market://details?id=com.talrobex.improveselfconfidence"
}
