/*
 * Parses a JSON string response into a list of SearchBean. onCompleted calls onComplete, then
 * sends a transport exception to onFailure; otherwise it logs the raw response and parses it,
 * routing a nonzero "error" or any throwable to onFailure and the cleaned "data" array to
 * onSuccess.
 */
package tv.douyu.control.api;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.koushikdutta.async.future.FutureCallback;

import java.util.List;

import tv.douyu.misc.util.TextUtil;
import tv.douyu.model.bean.SearchBean;

public class SearchBeanCallback implements FutureCallback<String>, BaseCallback<List> {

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
                // Logging sits inside the try, so it runs for every response that arrived without
                // a transport error, including error responses.
                Log.e("111", "11" + result);
                JSONObject object = JSON.parseObject(result);
                if (object.getInteger("error") != 0) {
                    onFailure("Error：" + object.getInteger("error"));
                } else {
                    List<SearchBean> list = (List<SearchBean>) JSON.parseArray(TextUtil.clean(object.getString("data")), SearchBean.class);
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
