/*
 * Adds no fields or behaviour, so it deserializes exactly as BaseResponse does.
 */
package com.ralderel.webservice.model.response;

public final class ClaimVoucherItemResponse extends BaseResponse {

    public ClaimVoucherItemResponse() {
    }
}
