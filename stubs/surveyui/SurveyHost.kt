// Stand-in for the in-house survey library (not served by any registry): what the screen hosting a
// survey provides to survey.SurveyController (style, guest data, toolbar, loader and the save call).
package surveyui

import android.net.Uri

interface SurveyHost {
    fun onSurveyLoaded()
    /** data: the answers as a JSON save request; files: attachment name -> local Uri. */
    fun saveSurvey(data: String, files: HashMap<String, Uri>, isDraft: Boolean?)
    fun showSurveyMessage()
    fun setToolbarTitle(title: String?)
    fun resetTitle()
    fun getHeaderGuidFile(): String?
    fun getBackgroundImageGuid(): String
    fun getBackgroundAnimationGuid(): String?
    fun getBackgroundType(): Int
    fun buildGuestInfo(): PersonalDetails
    fun createStyleConfig(): UiTheme
    fun showLoader()
}
