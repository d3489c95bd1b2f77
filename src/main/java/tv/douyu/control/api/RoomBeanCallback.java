/*
 * Parses a JSON response whose "data" is one object into a RoomBean. onCompleted calls onComplete
 * first, sends a transport exception, a nonzero "error" or any parse throwable to onFailure, and
 * otherwise cleans "data" with TextUtil.clean and passes the bean to onSuccess.
 */
package tv.douyu.control.api;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.koushikdutta.async.future.FutureCallback;

import tv.douyu.misc.util.TextUtil;
import tv.douyu.model.bean.RoomBean;

public class RoomBeanCallback implements FutureCallback<String>, BaseCallback<RoomBean>  {
    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onCompleted(final Exception e, final String result) {
        onComplete();
        if (e != null) {
            onFailure(e.getMessage());
        } else {
            try {
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("error") != 0) {
                    onFailure("Error：" + object.getInteger("error"));
                } else {
                    // The raw response is logged only on this success path, before the room object
                    // is parsed.
                    Log.e("RoomBeanCallback", "roombean:"+result);
                    RoomBean b = JSON.parseObject(TextUtil.clean(object.getString("data")), RoomBean.class);
                    onSuccess(b);
                }
            } catch (Throwable e1) {
                onFailure(e1.getMessage());
            }
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onSuccess(RoomBean s) {

    }
}
