/*
 * Turns Volley's success and error callbacks into three hooks that subclasses override: onSuccess,
 * onError and onFinish. A response is stored in the public data field before onSuccess runs. Every
 * error path clears data and ends in onFinish, so onFinish runs once per outcome. Network,
 * no-connection and timeout errors reach onError as given, and all other failures arrive as null.
 */
package app.api;

import app.net.request.DefaultResponseListener;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.ralvolin.reader.lib.data.BaseData;

public class ApiResponseListener<T extends BaseData> extends DefaultResponseListener<T> {

    public T data;

    public void onError(VolleyError error) {
    }

    public void onSuccess(T t) {
    }

    public void onFinish() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResponse(T t) {
        // A response whose code equals this fixed string counts as no data: data is cleared and
        // onSuccess is skipped, so only onFinish runs.
        if ("20007".equals(t.code)) {
            data = null;
            onFinish();
        } else {
            data = t;
            onSuccess(data);
            onFinish();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            if (error == null) {
                onError(null);
            } else {
                int status = 0;
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    status = response.statusCode;
                }
                if (error instanceof ParseError) {
                    onError(null);
                } else if (isNetworkError(error)) {
                    onError(error);
                } else if(error instanceof TimeoutError){
                    onError(error);
                }  else {
                    onError(null);
                }
            }
        } catch (Exception e) {
            // An exception thrown by an onError override lands here, which triggers a second
            // onError call with null before the finally block runs.
            e.printStackTrace();
            onError(null);
        } finally {
            data = null;
            onFinish();
        }
    }

    public static boolean isNetworkError(Object error) {
        boolean result = (error instanceof NetworkError) || (error instanceof NoConnectionError);
        return result;
    }


}
