/*
 * Gives no-op bodies for Volley's success and error callbacks plus an onStart hook, so subclasses
 * override only what they need.
 */
package app.net.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DefaultResponseListener<T> implements Response.Listener<T>, Response.ErrorListener {

    public void onStart() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(T response) {
    }
}
