/*
 * Builds an UpdataBean from the top-level version, update_content and down_url fields of a JSON
 * response and passes it to onSuccess. Unlike the other callbacks there is no "error" check and no
 * "data" wrapper.
 */
package tv.douyu.control.api;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.koushikdutta.async.future.FutureCallback;

import tv.douyu.model.bean.UpdataBean;

public class UpdataInfoCallback implements FutureCallback<String>, BaseCallback<UpdataBean> {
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
                JSONObject jsonObject = JSON.parseObject(result);
                // Missing keys give null values, so the bean is still built and delivered.
                String version = jsonObject.getString("version");
                String update_content = jsonObject.getString("update_content");
                String down_url = jsonObject.getString("down_url");
                // The constructor takes the URL first, then the content, then the version.
                UpdataBean updataBean = new UpdataBean(down_url, update_content, version);
                Log.e("1111", "!"+ down_url);
                onSuccess(updataBean);
            } catch (Exception e1) {
                onFailure(e1.getMessage());
            }
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onSuccess(UpdataBean s) {

    }
}
