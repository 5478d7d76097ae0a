package com.ralderel.fragments

/**
 * Older-generation fragment base: the same base as app.base.BaseFragment (mainActivity, databaseHelper,
 * currentProgramData, style, showProgressDialog/hideProgressDialog), with the older background contract
 * (getBackgroundGuidFile/getBackgroundLayout) mapped onto the newer one.
 */
abstract class BaseFragment : app.base.BaseFragment() {
	abstract fun getBackgroundGuidFile(): String?
	abstract fun getBackgroundLayout(): Int

	override fun getBackgroundType(): Int = getBackgroundLayout()
	override fun getBackgroundImageGuid(): String? = getBackgroundGuidFile()
	override fun getHeaderGuidFile(): String? = null
	override fun getBackgroundAnimationGuid(): String? = null
}
