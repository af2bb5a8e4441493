/*
 * Contract that executes a Request and returns its NetworkResponse or throws VolleyError.
 */
package com.android.volley;

import v2.NetworkResponse;

public interface Network {

    NetworkResponse performRequest(Request<?> request) throws VolleyError;
}
