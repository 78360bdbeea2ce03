/*
 * Callback that receives a server reply already parsed into a JSONObject.
 */
package com.talrera.app.service.network;

import org.json.JSONObject;

public interface NetworkResponse {
    void onResponse(JSONObject response);
}
