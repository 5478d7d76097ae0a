// Stand-in for the in-house survey library (not served by any registry): the guest data the host
// hands to the survey (SurveyHost.buildGuestInfo).
package surveyui

class PersonalDetails {
    var firstName: String? = null
    var lastName: String? = null
    var currentLevelName: String? = null
    var fullName: String? = null
    var mail: String? = null
    var phoneNo: String? = null
    var phoneNoCountryCode: String? = null
    var nationality: String? = null
    var address: String? = null
    var region: String? = null
    var country: String? = null
    var birthday: String? = null
    var dayOfBirth: Int? = null
    var monthOfBirth: Int? = null
    var yearOfBirth: Int? = null
    var gender: Int? = null
    var totalGross: Float? = null
    var totalNet: Float? = null
}
