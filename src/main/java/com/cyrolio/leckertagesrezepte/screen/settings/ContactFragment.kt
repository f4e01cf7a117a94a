/*
 * Shows the contact screen: view binding inflates the layout, an event is sent each time the view
 * is created, and the button hands the displayed address to a mail app. A top-level extension
 * turns a Tuple5 of Options into an Option of a Tuple5.
 */
package com.cyrolio.leckertagesrezepte.screen.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.LeckerApplication
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment
import com.cyrolio.leckertagesrezepte.databinding.FragmentContactBinding
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker
import com.cyrolio.utils.Option
import javax.inject.Inject

/**
 * Shows the contact address; its button opens the user's mail app with that address.
 */
class ContactFragment : TrackedToolbarFragment() {

  private var _binding: FragmentContactBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
   */
  private val binding get() = _binding!!

  @Inject
  lateinit var iolTracker: IOLTracker

  override fun getTitle(): String = getString(R.string.settings_contact)

  override fun injectSelf() {
    // Fills iolTracker, which onViewCreated reads, so this must run first or lateinit access
    // throws.
    LeckerApplication.get(lifecycleActivity).component.injectContactFragment(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this, onOptionsItemSelected would not receive the toolbar's home item.
    setHasOptionsMenu(true)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = FragmentContactBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs on every view creation, so coming back from the back stack sends the event again.
    iolTracker.sendIOLEvent("LE_Kontakt")
    binding.contactSendEmailBtn.setOnClickListener {
      // The address is read from the on-screen text at click time, so the mail app gets exactly
      // what is displayed.
      val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + binding.contactEmail.text))
      try {
        startActivity(intent)
      } catch (e: ActivityNotFoundException) {
        // No mail app installed; the address stays readable on screen.
      }
    }
  }

  override fun onDestroyView() {
    // Cleared so the fragment holds no views after they are destroyed.
    _binding = null
    super.onDestroyView()
  }

  override fun getTrackingName(): String = "Kontakt"

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Home routes to the activity's back handling; the cast fails under any other host.
    return if (item.itemId == android.R.id.home) {
      (lifecycleActivity as MainActivity).onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }
}

/**
 * The nested flatMap calls reach the innermost map only after each of the five Options has
 * supplied a value. The Tuple5 is then built in order.
 */
fun <A : Any, B : Any, C : Any, D : Any, E : Any> Tuple5<Option<A>, Option<B>, Option<C>, Option<D>, Option<E>>.sequence(): Option<Tuple5<A, B, C, D, E>> =
  first.flatMap { a1 ->
    second.flatMap { a2 ->
      third.flatMap { a3 ->
        fourth.flatMap { a4 ->
          fifth.map { Tuple5(a1, a2, a3, a4, it) }
        }
      }
    }
  }
