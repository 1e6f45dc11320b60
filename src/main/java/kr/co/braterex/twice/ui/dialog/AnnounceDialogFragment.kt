/*
 * Builds an announcement dialog from a PopupData kept in the fragment arguments. onCreateDialog
 * picks a text or image layout by contentsType and wires its buttons. onResume then sizes the
 * dialog window and root view from dimension resources. The shared binding field is set in
 * onCreateDialog and read in onResume, so the sizing depends on the dialog having been created
 * first. The hide buttons write a visibility value through TwicePreferences before dismissing.
 */
package kr.co.braterex.twice.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.DialogAnnounceImageBinding
import kr.co.braterex.twice.databinding.DialogAnnounceTextBinding
import kr.co.braterex.twice.net.data.wownet.SummarySubData
import kr.co.braterex.twice.ui.PopupData
import kr.co.braterex.twice.util.currentTimestamp
import kr.co.braterex.twice.util.TwicePreferences

/**
 * Shows one announcement popup as text or image, with an optional "don't show again" action whose
 * period follows data.closeOption. The popup data is kept in the arguments, so it is restored if
 * the system recreates the fragment.
 */
@AndroidEntryPoint
class AnnounceDialogFragment() : Hilt_AnnounceDialogFragment() {

    /**
     * Stores the data under "popupData". The no-arg constructor stays so the framework can
     * recreate the fragment, and the data is then read back from the restored arguments.
     */
    constructor(data: PopupData) : this() {
        arguments = Bundle().apply { putParcelable("popupData", data) }
    }

    /**
     * Resolved lazily on first use, after arguments exist. The !! throws if the arguments hold no
     * "popupData" entry.
     */
    private val data by lazy { requireArguments().getParcelable<PopupData>("popupData")!! }

    /**
     * Typed as ViewDataBinding so either layout's binding fits. onResume reads binding.root, so it
     * relies on onCreateDialog having assigned it.
     */
    private lateinit var binding: ViewDataBinding

    /**
     * The when covers TEXT and IMAGE, and each branch assigns binding and sets the builder's view
     * before create() is called.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When activity is null the let block is skipped and the IllegalStateException at the end
        // is thrown instead.
        activity?.let { activity ->
            val builder = AlertDialog.Builder(activity, R.style.Theme_MaterialComponents_Light_Dialog_Alert)
            val inflater = requireActivity().layoutInflater

            when(data.contentsType) {
                SummarySubData.PopupData.Type.TEXT -> {
                    binding = DialogAnnounceTextBinding.inflate(inflater).apply {
                        title.text = data.popupName

                        // API 24 added the flags parameter to fromHtml. Older versions fall back
                        // to the single-argument form.
                        if (Build.VERSION.SDK_INT >= 24) {
                            content.text = Html.fromHtml(data.contents, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            content.text = Html.fromHtml(data.contents)
                        }
                        // Lets long content scroll inside the TextView, whose height is fixed by
                        // the dimensions applied in onResume.
                        content.movementMethod = ScrollingMovementMethod()

                        // closeOption sets both the button label and what is saved. "ALWAYS" saves
                        // -1, while "DAILY" and "WEEKLY" save a future timestamp. Any other value,
                        // null included, hides the button and its divider, leaving only the close
                        // button.
                        when(data.closeOption) {
                            "ALWAYS" -> "다시보지않기".also { visibleButton.text = it }.run {
                                visibleButton.setOnClickListener {
                                    // Saves -1 here instead of an expiry time.
                                    TwicePreferences.saveAnnounceVisibility(
                                        it.context, data.id, -1
                                    )
                                    dismiss()
                                }
                            }
                            "DAILY" -> "하루동안 보지않기".also { visibleButton.text = it }.run {
                                visibleButton.setOnClickListener {
                                    // The expiry is currentTimestamp() plus 86,400,000, one day in
                                    // milliseconds. For example, a timestamp of 1,000,000 yields
                                    // 87,400,000.
                                    TwicePreferences.saveAnnounceVisibility(
                                        it.context, data.id, currentTimestamp() + 86400 * 1000
                                    )
                                    dismiss()
                                }
                            }
                            "WEEKLY" -> "일주일간 보지않기".also { visibleButton.text = it }.run {
                                visibleButton.setOnClickListener {
                                    // Adds 604,800,000, seven days in milliseconds. The Int
                                    // product stays below Int.MAX_VALUE, so it cannot overflow
                                    // before being added to the timestamp.
                                    TwicePreferences.saveAnnounceVisibility(
                                        it.context, data.id, currentTimestamp() + 86400 * 7 * 1000
                                    )
                                    dismiss()
                                }
                            }
                            else -> {
                                visibleButton.visibility = View.GONE
                                buttonDivider.visibility = View.GONE
                            }
                        }
                        // Closing this way saves nothing, so the popup can appear again.
                        closeButton.setOnClickListener {
                            dismiss()
                        }
                    }
                    // The AlertDialog is built non-cancelable, so back presses and outside taps do
                    // not close it and only the buttons dismiss it.
                    builder.setView(binding.root).setCancelable(false)
                }
                SummarySubData.PopupData.Type.IMAGE -> {
                    binding = DialogAnnounceImageBinding.inflate(inflater).apply {
                        // Passing the fragment ties the Glide request to its lifecycle, so the
                        // load stops when the fragment goes away.
                        Glide.with(this@AnnounceDialogFragment)
                            .load(data.imageUrl)
                            .into(content)
                        // The image opens targetUrl with ACTION_VIEW only when the URL is not
                        // blank. Otherwise the image gets no click action.
                        if (data.targetUrl.isNotBlank()) {
                            content.setOnClickListener {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.targetUrl))
                                requireActivity().startActivity(intent)
                            }
                        }

                        // Same closeOption handling as the text layout, so a change to one branch
                        // should be copied to the other.
                        when(data.closeOption) {
                            "ALWAYS" -> "다시보지않기".also { visibleButton.text = it }.run {
                                visibleButton.setOnClickListener {
                                    TwicePreferences.saveAnnounceVisibility(
                                        it.context, data.id, -1
                                    )
                                    dismiss()
                                }
                            }
                            "DAILY" -> "하루동안 보지않기".also { visibleButton.text = it }.run {
                                visibleButton.setOnClickListener {
                                    TwicePreferences.saveAnnounceVisibility(
                                        it.context, data.id, currentTimestamp() + 86400 * 1000
                                    )
                                    dismiss()
                                }
                            }
                            "WEEKLY" -> "일주일간 보지않기".also { visibleButton.text = it }.run {
                                visibleButton.setOnClickListener {
                                    TwicePreferences.saveAnnounceVisibility(
                                        it.context, data.id, currentTimestamp() + 86400 * 7 * 1000
                                    )
                                    dismiss()
                                }
                            }
                            else -> {
                                visibleButton.visibility = View.GONE
                                buttonDivider.visibility = View.GONE
                            }
                        }
                        closeButton.setOnClickListener {
                            dismiss()
                        }
                    }
                    builder.setView(binding.root).setCancelable(false)
                }
            }

            return builder.create()
        }
        throw IllegalStateException("Activity cannot be null")
    }

    /**
     * Sizing is done here rather than in onCreateDialog because the dialog window exists by this
     * point. It is reapplied on every resume.
     */
    override fun onResume() {
        super.onResume()
        when(data.contentsType) {
            SummarySubData.PopupData.Type.TEXT -> {
                val width = resources.getDimensionPixelSize(R.dimen.twice_dialog_announce_text_width)
                val height = resources.getDimensionPixelSize(R.dimen.twice_dialog_announce_text_height)
                val widthWindow = resources.getDimensionPixelSize(R.dimen.twice_dialog_announce_text_width_window)
                val heightWindow = resources.getDimensionPixelSize(R.dimen.twice_dialog_announce_text_height_window)
                // The window uses the *_window dimensions, while the root view gets its own width
                // and height, so content and window can differ in size.
                dialog?.window?.setLayout(widthWindow, heightWindow)
                // Assigning the changed layoutParams back to the property makes the view request a
                // new layout with the new size.
                binding.root.layoutParams = binding.root.layoutParams.apply {
                    this.height = height
                    this.width = width
                }
            }
            SummarySubData.PopupData.Type.IMAGE -> {
                val width = resources.getDimensionPixelSize(R.dimen.twice_dialog_announce_image_width)
                val height = resources.getDimensionPixelSize(R.dimen.twice_dialog_announce_image_height)
                val widthWindow = resources.getDimensionPixelSize(R.dimen.twice_dialog_announce_image_width_window)
                val heightWindow = resources.getDimensionPixelSize(R.dimen.twice_dialog_announce_image_height_window)
                dialog?.window?.setLayout(widthWindow, heightWindow)
                binding.root.layoutParams = binding.root.layoutParams.apply {
                    this.height = height
                    this.width = width
                }
            }
        }
    }
}
