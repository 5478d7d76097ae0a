/*
 * Shows a one-line text prompt in a dialog fragment and passes the typed text to a callback from
 * the caller. newInstance puts the title, info, preset value, hint and style in the arguments and
 * stores the callback on the instance. onCreate reads the arguments back into fields. onCreateView
 * then shapes the window, styles the views and wires the buttons. The confirm-labelled button
 * sends the current input to onOk and closes, the other button only closes, and a close icon that
 * empties the input is shown while the input has text.
 */
package com.ralderel.dialogs

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ralderel.model.Style
import app.ui.binding.EditTextDialogBinding
import org.parceler.Parcels
import pl.selvario.mylbpro.R
import app.util.FontCache
import app.util.ImageLoader

/**
 * Default callback that ignores its input. onCreate compares onOk against this object by identity
 * to tell whether newInstance supplied a handler, so any other empty lambda would not be detected.
 */
private object NoOpOnConfirmed: (String) -> Unit {
    fun onConfirmed(inputText: String){
        // do nothing on purpose.
    }

    override fun invoke(inputText: String) {
        onConfirmed(inputText)
    }
}


/**
 * Fragment arguments carry the strings and the style. onOk is not in the bundle, so a fragment the
 * system recreates on its own is left with the no-op handler and closes.
 */
class EditTextDialog : DialogFragment(), View.OnClickListener {
    private lateinit var binding: EditTextDialogBinding

    private var style: Style? = null
    private var title = ""
    private var info = ""
    private var value = ""
    private var hint = ""

    private var onOk: (String) -> Unit = NoOpOnConfirmed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // getString with a default returns "" both when the key is missing and when
            // newInstance stored null. So a null info, value or hint ends up empty here, and the
            // isNotEmpty checks in onCreateView skip it.
            info = requireArguments().getString(KEY_EXTRA_INFO, "")
            title = requireArguments().getString(KEY_EXTRA_TITLE, "")
            value = requireArguments().getString(KEY_EXTRA_VALUE, "")
            hint = requireArguments().getString(KEY_EXTRA_HINT, "")
            style = Parcels.unwrap(requireArguments().getParcelable(KEY_EXTRA_STYLE))
        }
        // Confirming would drop the typed text into the no-op handler, so the dialog is closed.
        if (onOk === NoOpOnConfirmed) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The window is shaped before the view is built: no title bar, a transparent background,
        // full width with the height of its content, and centred.
        dialog?.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(R.color.transparent)
            setGravity(Gravity.CENTER)
        }
        binding = EditTextDialogBinding.inflate(inflater)
        binding.style = style
        binding.setDialog(this)

        // Only the colours and fonts below need the style; when it is null they are skipped and
        // the texts and button listeners after this block are still set.
        binding.style?.run {
            ImageLoader.applyEditTextStyle(
                binding.etInput,
                getColorForLayout(bordersAndDividersColor),
                getColorForLayout(backgroundColor)
            )
            FontCache.applyToTextView(paragraphFontName, paragraphFontSize, binding.tvMessage)
            FontCache.applyToTextView(header1FontName, header1FontSize, binding.tvTitle)
            FontCache.applyToEditText(paragraphFontName, paragraphFontSize, binding.etInput)
            binding.ivClose.setColorFilter(
                getColorForLayout(activeElementsColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        // The message view is made visible only when info is non-empty; otherwise it keeps the
        // visibility set in the layout.
        if (info.isNotEmpty()) run {
            binding.tvMessage.visibility = View.VISIBLE
            binding.tvMessage.text = info
        }
        if (hint.isNotEmpty()) run {
            binding.etInput.hint = hint
        }
        if (value.isNotEmpty()) run {
            binding.etInput.setText(value)
        }

        // The watcher is registered after setText above, so the preset value does not trigger it
        // and only later edits show or hide the icon. Each non-empty edit sets the click listener
        // again. Emptying the text fires the watcher with an empty value, which hides the icon.
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) run {
                    binding.ivClose.visibility = View.VISIBLE
                    binding.ivClose.setOnClickListener { v -> clearText(binding, v) }
                } else {
                    binding.ivClose.visibility = View.GONE
                }
            }
        })

        binding.tvTitle.text = title
        // btnNegative gets the confirm label, and btnPositive gets the cancel label and the
        // primary look. onClick below tells them apart by view id, not by label.
        binding.btnNegative.run {
            label.text = getString(R.string.confirm)
            setStyle(this@EditTextDialog.style)
            setOnClickListener(this@EditTextDialog)
        }
        binding.btnPositive.run {
            label.text = getString(R.string.cancel)
            isPrimary = true
            setStyle(this@EditTextDialog.style)
            setOnClickListener(this@EditTextDialog)
        }
        return binding.root
    }

    /**
     * Empties the input, and the watcher then hides the icon. The view argument is not read.
     */
    private fun clearText(binding: EditTextDialogBinding, v: View?) {
        binding.etInput.text.clear()
    }

    /**
     * A null view is treated as id 0. The cancel-labelled button only dismisses. The
     * confirm-labelled button calls onOk with the text before dismissing, so the text is read
     * while the binding is still valid.
     */
    override fun onClick(v: View?) {
        if ((v?.id ?: 0) == (binding.btnPositive.id))
            run {
                dismiss()
            }
        else if ((v?.id ?: 0) == (binding.btnNegative.id)) {
            run {
                this@EditTextDialog.onOk(binding.etInput.text.toString())
                this@EditTextDialog.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val KEY_EXTRA_INFO = "KEY_EXTRA_INFO"
        private const val KEY_EXTRA_TITLE = "KEY_EXTRA_TITLE"
        private const val KEY_EXTRA_VALUE = "KEY_EXTRA_VALUE"
        private const val KEY_EXTRA_HINT = "KEY_EXTRA_HINT"
        private const val KEY_EXTRA_STYLE = "KEY_EXTRA_STYLE"

        private val TAG = EditTextDialog::class.java.simpleName
        fun getTag(): String = TAG

        /**
         * title is required; the other strings may be null and are read back as "" in onCreate.
         * onOk is stored on the instance through setOnOk, not in the bundle.
         */
        fun newInstance(
            style: Style? = null,
            title: String,
            info: String? = null,
            value: String? = null,
            hint: String? = null,
            onOk: (inputText: String) -> Unit
        ): EditTextDialog
        {
            val dialog = EditTextDialog()
            val args = Bundle()
            args.putParcelable(KEY_EXTRA_STYLE, Parcels.wrap(style))
            args.putString(KEY_EXTRA_INFO, info)
            args.putString(KEY_EXTRA_TITLE, title)
            args.putString(KEY_EXTRA_VALUE, value)
            args.putString(KEY_EXTRA_HINT, hint)
            dialog.arguments = args
            dialog.setOnOk( onOk)
            return dialog
        }

        /**
         * This private extension lives in the companion, so only newInstance can set onOk on an
         * instance.
         */
        private fun EditTextDialog.setOnOk(onOk: (inputText: String) -> Unit){
            this.onOk = onOk
        }
    }
}
