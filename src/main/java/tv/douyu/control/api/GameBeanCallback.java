/*
 * Parses a JSON string response into a GameBean list. onCompleted first calls onComplete, then
 * sends a transport exception, a nonzero "error" field or any parse throwable to onFailure, and
 * otherwise parses the "data" array after TextUtil.clean and passes it to onSuccess.
 */
package tv.douyu.control.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.koushikdutta.async.future.FutureCallback;

import java.util.List;

import tv.douyu.misc.util.TextUtil;
import tv.douyu.model.bean.GameBean;

public class GameBeanCallback implements FutureCallback<String>, BaseCallback<List> {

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
                // A missing "error" key gives null, whose unboxing throws and is caught as a
                // failure.
                if (object.getInteger("error") != 0) {
                    onFailure("Error：" + object.getInteger("error"));
                } else {
                    List<GameBean> list = (List<GameBean>) JSON.parseArray(TextUtil.clean(object.getString("data")), GameBean.class);
                    onSuccess(list);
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
    public void onSuccess(List s) {

    }
}
