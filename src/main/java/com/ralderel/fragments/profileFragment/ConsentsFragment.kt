/*
 * Shows a list of consent checkboxes and reports what the user ticked. onCreateView inflates the
 * binding, and bindConsents must come after it because it writes into that binding. bindConsents
 * builds one ConsentView per active consent and keeps them in consentViews. getSelectedConsentIds
 * and allRequiredChecked read only those views, so before bindConsents runs they return an empty
 * list and true.
 */
package com.ralderel.fragments.profileFragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ConsentsFragmentBinding2
import com.ralderel.model.Consent
import com.ralderel.model.Style
import pl.selvario.mylbpro.R
import ui.widget.ConsentView

class ConsentsFragment : Fragment() {
    private lateinit var binding: ConsentsFragmentBinding2
    private var style: Style? = null
    private var consents: List<Consent>? = null
    private var selectedIds: List<Int> = emptyList()
    private var enabledFlag: Boolean? = null

    /**
     * Filled in the order of the active consents passed to bindConsents; both query methods walk
     * this list.
     */
    private val consentViews = ArrayList<ConsentView>()

    /**
     * Ids come back in view order, and only for boxes that are currently checked.
     */
    fun getSelectedConsentIds(): List<Int> {
        val ids = ArrayList<Int>()
        for (v in consentViews) {
            if (v.isChecked) ids.add(v.consent.id)
        }
        return ids
    }

    fun bindConsents(
        consents: List<Consent>,
        selectedIds: List<Int>?,
        style: Style?,
        enabled: Boolean?,
    ) {
        this.consents = consents
        this.style = style
        // A null selection becomes empty, so every consent starts unchecked.
        this.selectedIds = selectedIds ?: ArrayList()
        this.enabledFlag = enabled

        binding.setStyle(this.style)
        binding.titleText.text = getString(R.string.obligatory)

        for (consent in consents) {
            // Inactive consents get no view, so they never appear in the selected ids or in the
            // required check.
            if (consent.isActive) {
                val view = ConsentView(
                    requireContext(),
                    consent,
                    style,
                    this.selectedIds.contains(consent.id),
                    true
                )
                consentViews.add(view)
                binding.container.addView(view)
            }
        }

        // The title is restyled and shown only when at least one active consent was added.
        if (consentViews.isNotEmpty()) {
            // Colours the leading marker of the title red.
            val markedTitle = android.text.SpannableString(binding.titleText.text)
            markedTitle.setSpan(
                android.text.style.ForegroundColorSpan(Color.RED),
                0,
                1,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.titleText.text = markedTitle
            binding.titleText.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true when no views exist, for example when every consent was inactive.
     */
    fun allRequiredChecked(): Boolean {
        for (v in consentViews) {
            if (v.consent.isRequired && !v.isChecked) return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before bindConsents; the lateinit binding stays unset until this point.
        binding = ConsentsFragmentBinding2.inflate(inflater)
        binding.setFragment(this)
        return binding.root
    }

    companion object {
        private val TAG = ConsentsFragment::class.java.simpleName
    }
}
