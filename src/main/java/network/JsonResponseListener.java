/*
 * Implementers parse the body string themselves with the Gson passed in, instead of receiving a
 * model object.
 */
package network;

import com.android.volley.NetworkResponse;
import com.google.gson.Gson;

/** Answer of a queued JSON request: the body with the Gson to read it, or the failed response. */
public interface JsonResponseListener {
    void onSuccess(String response, Gson gson);

    void onError(NetworkResponse error);
}
