/*
 * Each field is read into an Option that is empty when the input is not valid. The five options
 * travel in a Tuple5, and sequence and fold turn them into either the incomplete toast or a call
 * to send. Sending is an Rx call whose Disposable stays in sendOp until it finishes or the view is
 * destroyed. Meanwhile a progress indicator shows and the send button is disabled.
 */
package com.cyrolio.leckertagesrezepte.screen.settings

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import com.cyrolio.leckertagesrezepte.LeckerApplication
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment
import com.cyrolio.leckertagesrezepte.databinding.FragmentFormularBinding
import com.cyrolio.leckertagesrezepte.network.composer.ContactService
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker
import com.cyrolio.utils.Option
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The contact form: e-mail, name, subject, message and the consent to the processing of the
 * data. Only when all five are valid is the message sent through [ContactService]; the outcome is
 * shown in a toast, and a sent message closes the form.
 */
class FormularFragment : TrackedToolbarFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentFormularBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var iolTracker: IOLTracker

    @Inject
    lateinit var contactService: ContactService

    /**
     * Holds the running send. Disposing it in onDestroyView keeps its callbacks, which use binding
     * and requireContext, from running after the view is gone.
     */
    private var sendOp: Disposable? = null

    override fun getTitle(): String = getString(R.string.settings_contact)

    override fun injectSelf() {
        LeckerApplication.get(lifecycleActivity).component.injectFormularFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the toolbar's home button reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFormularBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iolTracker.sendIOLEvent("LE_Kontakt")
        // The first subject is the prompt and counts as no choice.
        binding.formularSubject.adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_contact_subject,
            resources.getStringArray(R.array.formular_subjects)
        )
        binding.formularSend.setOnClickListener { submit() }
    }

    override fun onDestroyView() {
        sendOp?.let {
            sendOp = null
            it.dispose()
        }
        _binding = null
        super.onDestroyView()
    }

    override fun getTrackingName(): String = TRACKING_NAME

    /**
     * Trims the text and keeps it only when something is left, so a field of only spaces counts as
     * missing.
     */
    private fun textOf(field: android.widget.EditText): Option<String> =
        Option(field.text.toString().trim()).filter { it.isNotEmpty() }

    /**
     * Each field becomes an option that is empty when the field is not valid; the message is sent
     * only if none is empty.
     */
    private fun submit() {
        // The e-mail must also match the platform's address pattern, so text such as "name@" is
        // non-empty but still rejected.
        val email = textOf(binding.formularEmail).filter { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
        val name = textOf(binding.formularName)
        // Position 0 is the prompt, so only positions above 0 count. The chosen entry's text then
        // becomes the subject.
        val subject = Option(binding.formularSubject.selectedItemPosition)
            .filter { it > 0 }
            .map { binding.formularSubject.selectedItem.toString() }
        val message = textOf(binding.formularMessage)
        // An unchecked box becomes an empty Option, and that alone blocks sending.
        val consent = Option(binding.formularPrivacy.isChecked).filter { it }

        // Inline errors are set or cleared on each submit. Subject and consent have no inline
        // error and show up only through the toast.
        binding.formularEmail.error = if (email.isEmpty()) getString(R.string.formular_error_email) else null
        binding.formularName.error = if (name.isEmpty()) getString(R.string.formular_error_required) else null
        binding.formularMessage.error = if (message.isEmpty()) getString(R.string.formular_error_required) else null

        // The consent is destructured as _ because it only gates sending and is not itself sent.
        Tuple5(email, name, subject, message, consent).sequence().fold(
            onEmpty = {
                Toast.makeText(requireContext(), R.string.formular_error_incomplete, Toast.LENGTH_SHORT).show()
            },
            onSome = { (e, n, s, m, _) -> send(e, n, s, m) }
        )
    }

    private fun send(email: String, name: String, subject: String, message: String) {
        // The button is disabled before the request starts, so a second tap cannot start a second
        // send.
        setSending(true)
        // Callbacks are moved to the main thread because they update views and show toasts.
        sendOp = contactService.newMessage()
            .setEmail(email)
            .setName(name)
            .setSubject(subject)
            .setText(message)
            .send()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                sendOp = null
                // The sending state is not reset on success, because popFragments closes the form
                // right after the toast.
                Toast.makeText(requireContext(), R.string.formular_sent, Toast.LENGTH_LONG).show()
                (lifecycleActivity as MainActivity).popFragments()
            }, { t ->
                sendOp = null
                Log.e(TAG, "could not send the contact message", t)
                // On failure the form is enabled again with its input kept, so the user can send
                // again.
                setSending(false)
                Toast.makeText(requireContext(), R.string.formular_not_sent, Toast.LENGTH_LONG).show()
            })
    }

    private fun setSending(sending: Boolean) {
        binding.formularProgress.visibility = if (sending) View.VISIBLE else View.GONE
        binding.formularSend.isEnabled = !sending
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button.
        return if (item.itemId == android.R.id.home) {
            (lifecycleActivity as MainActivity).onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val TAG = "FormularFragment"
        const val TRACKING_NAME = "Kontakt"
    }
}
