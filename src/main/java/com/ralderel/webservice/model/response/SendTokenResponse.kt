package com.ralderel.webservice.model.response

/**
 * Answer to SendToken: only the status (SUCCESS, USER_NOT_FOUND, USER_NOT_IN_LOYALTY_PROGRAM, ...).
 */
class SendTokenResponse : BaseResponse()
