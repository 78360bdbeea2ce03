/*
 * Callback that receives a server reply as a raw, unparsed string.
 */
package com.talrera.app.service.network;

public interface ServiceResponse {
    void requestResponse(String response);
}
