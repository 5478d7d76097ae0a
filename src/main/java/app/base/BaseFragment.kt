/*
 * Base class for fragments hosted in MainActivity that sets up shared program data and draws the
 * screen background. onCreate reads the background mode and title from the fragment arguments,
 * takes the host activity and the database helper, and loads the sync data and its style.
 * onViewCreated, which runs after onCreate, then draws the background from the guid and type that
 * subclasses supply. It either hands the background to the activity or loads it into the
 * fragment's own ivBackground. The progress dialog helpers tint the shared ProgressDialog with the
 * style's top bar colour.
 */
package app.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.database.DatabaseHelper
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.GetSyncDataResponse
import me.yokeyword.fragmentation.SupportFragment
import pl.selvario.mylbpro.R
import app.util.ViewHelper
import ui.widget.ProgressDialog

abstract class BaseFragment : SupportFragment() {
	/**
	 * The getter is renamed on the JVM so the explicit getMainActivity() below does not clash with
	 * the property's generated getter.
	 */
	@get:JvmName("mainActivityRef")
	lateinit var mainActivity: MainActivity

	/** The host [MainActivity] (set in onCreate); the accessor the callers use. */
	fun getMainActivity(): MainActivity = mainActivity
	lateinit var databaseHelper: DatabaseHelper
	lateinit var currentProgramData: GetSyncDataResponse
	/**
	 * Holds BACKGROUND_TYPE_ACTIVITY or BACKGROUND_TYPE_FRAGMENT and is replaced from the
	 * arguments in onCreate.
	 */
	private var activeBackgroundType = 1
	abstract fun getBackgroundType(): Int
	abstract fun getBackgroundImageGuid(): String?
	abstract fun getHeaderGuidFile(): String?
	abstract fun getBackgroundAnimationGuid(): String?
	@get:JvmName("styleRef")
	lateinit var style: Style

	/** The program style (set in onCreate); the accessor the callers use. */
	fun getStyle(): Style = style
	var fragmentTitle: String? = ""

	private fun setBackground(guid: String, backgroundType: Int) {
		// In activity mode the guid and type are passed on to the host, so the early return is
		// needed because mainActivity is assigned only when the host is a MainActivity.
		if (activeBackgroundType == BACKGROUND_TYPE_ACTIVITY) {
			if (activity !is MainActivity) {
				return
			}

			mainActivity!!.setActivityBackground(guid, backgroundType)
		} else if (activeBackgroundType == BACKGROUND_TYPE_FRAGMENT) {
			setFragmentBackground()
		}
	}

	private fun setFragmentBackground() {
		// Layouts without an ivBackground view get no fragment background.
		val ivBackground = requireView().findViewById<ImageView>(R.id.ivBackground) ?: return

		// shift the background up by the action bar height
		val tv = TypedValue()
		if (requireActivity().theme.resolveAttribute(R.attr.actionBarSize, tv, true)) {
			val actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)

			// Only RelativeLayout and ConstraintLayout params get the shift, and any other params
			// type keeps its margins. For example, a 56dp action bar at density 3 gives 168px and
			// a top margin of -168.
			val params = ivBackground.layoutParams

			if (params is RelativeLayout.LayoutParams) {
				params.setMargins(0, actionBarHeight * -1, 0, 0)

			} else if (params is ConstraintLayout.LayoutParams) {
				params.setMargins(0, actionBarHeight * -1, 0, 0)
			}
		}

		// Depends on currentProgramData, which onCreate sets only under a MainActivity host.
		ViewHelper.loadBackgroundImage(context, getBackgroundImageGuid(), 0, currentProgramData.style, ivBackground)
	}

	fun hideProgressDialog() {
		ProgressDialog.dismiss()
	}

	@SuppressLint("RestrictedApi")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// requireArguments() throws if the fragment was created without arguments, so every
		// subclass must be given a Bundle. A missing background type falls back to activity mode.
		activeBackgroundType = requireArguments().getInt(
			KEY_EXTRA_BACKGROUND_TYPE, BACKGROUND_TYPE_ACTIVITY
		)
		fragmentTitle = requireArguments().getString(
			KEY_EXTRA_FRAGMENT_TITLE, ""
		)

		if (activity is MainActivity) {
			mainActivity = activity as MainActivity
		}

		databaseHelper = App.getDatabaseHelper()

		if (activity is MainActivity) {
			// On first creation the data comes from the activity. After recreation it is read back
			// from the database instead.
			currentProgramData = if (savedInstanceState == null) {
				mainActivity!!.getSyncResponse()
			} else {
				databaseHelper!!.readSyncData()
			}
			// style is set only here, so showProgressDialog needs a MainActivity host.
			style = currentProgramData.style
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	@SuppressLint("RestrictedApi")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A null image guid is passed on as an empty string.
		setBackground(getBackgroundImageGuid() ?: "", getBackgroundType())
	}

	fun showProgressDialog(cancellable: Boolean = false) {
		ProgressDialog.show(requireActivity(), style.getColorForLayout(style.topBarColor), cancellable)
	}

	companion object {
		private val TAG: String = BaseFragment::class.java.simpleName
		private const val KEY_CURRENT_PROGRAM_DATA = "KEY_CURRENT_PROGRAM_DATA"

		/**
		 * The background type and title keys are read in onCreate.
		 */
		const val KEY_EXTRA_BACKGROUND_TYPE = "KEY_EXTRA_BACKGROUND_TYPE"
		const val KEY_EXTRA_FRAGMENT_TITLE = "KEY_EXTRA_FRAGMENT_TITLE"
		const val KEY_EXTRA_FRAGMENT_MESSAGE = "KEY_EXTRA_FRAGMENT_MESSAGE"

		/**
		 * These are the values for KEY_EXTRA_BACKGROUND_TYPE.
		 */
		const val BACKGROUND_TYPE_ACTIVITY = 1
		const val BACKGROUND_TYPE_FRAGMENT = 2

		const val BACKGROUND_IMAGE = 1
		const val BACKGROUND_ANIMATION = 2
	}
}
