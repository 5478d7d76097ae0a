package com.ralderel.webservice.model.response

/**
 * Answer to RegisterGuestProfile: only the status (1 = registered, a token was sent).
 */
class RegisterGuestProfileResponse : BaseResponse()
