/*
 * Reads a registration response and hands its "data" field to onSuccess as a raw string, without
 * parsing it further. A transport exception, a nonzero "error" code (sent as bare text such as
 * "2") or a parse exception goes to onFailure; onComplete is never called here.
 */
package tv.douyu.control.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.koushikdutta.async.future.FutureCallback;

public class RegisterCallback implements FutureCallback<String>, BaseCallback<String> {
    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onCompleted(final Exception e, final String result) {
        if (e != null) {
            onFailure(e.getMessage());
        } else {
            try {
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("error") != 0) {
                    onFailure(object.getInteger("error").toString());
                } else {
                    onSuccess(object.getString("data"));
                }
            } catch (Exception e1) {
                onFailure(e1.getMessage());
            }
        }
    }

    @Override
    public void onFailure(String s) {

    }

    @Override
    public void onSuccess(String s) {

    }
}
