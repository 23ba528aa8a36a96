/*
 * Subclasses fill their fields from the response body's JSON string.
 */
package com.solririx.common.library.network.protocol;

import org.json.JSONException;

public abstract class BaseResponse {

    public abstract void parseJsonObject(String json) throws JSONException;

}
