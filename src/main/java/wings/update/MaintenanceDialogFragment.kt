package wings.update

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import kr.co.braterex.wings.R
import kr.co.braterex.wings.databinding.DialogMaintenanceBinding

/**
 * 서버 점검 알림을 팝업으로 보여줌.
 */
internal class MaintenanceDialogFragment() : DialogFragment() {

  constructor(maintenanceUrl: String) : this() {
    arguments = Bundle().apply { putString("maintenanceUrl", maintenanceUrl) }
  }

  // Kept in the arguments, so a fragment the system recreates still has it.
  private val maintenanceUrl by lazy { requireArguments().getString("maintenanceUrl")!! }

  /**
   * Throws IllegalStateException when the fragment has no activity, because the builder, inflater
   * and finish action all need one.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return activity?.let {
      val builder = AlertDialog.Builder(it, R.style.Theme_MaterialComponents_Light_Dialog_Alert)
      val inflater = requireActivity().layoutInflater
      val binding = DialogMaintenanceBinding.inflate(inflater)
      // The notice page comes from the server URL and is shown inside the dialog's WebView.
      binding.htmlWebView.loadUrl(maintenanceUrl)
      builder.setView(binding.root)
          .setTitle("알림")
          .setPositiveButton("확인") { _, _ ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
              // The only exit closes every activity in the task, so the app cannot be used during
              // maintenance.
              it.finishAffinity()
            } else {
              ActivityCompat.finishAffinity(it)
            }
          }
          .setCancelable(false)

      // Not cancelable, so back and outside taps do not dismiss it; the button is the only way
      // out. The fragment's own cancelable overrides the builder's, so it is cleared too.
      isCancelable = false
      builder.create()
    } ?: throw IllegalStateException("Activity cannot be null")
  }
}
