/*
 * Parses a login response into a UserBean, then fills the three sized avatar fields from its
 * avatar field. Unlike the list callbacks, onCompleted never calls onComplete and does not pass
 * "data" through TextUtil.clean.
 */
package tv.douyu.control.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.koushikdutta.async.future.FutureCallback;

import tv.douyu.model.bean.UserBean;

public class LoginCallback implements FutureCallback<String>, BaseCallback<UserBean> {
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
        }else{
            try {
                JSONObject object = JSON.parseObject(result);
                if( object.getInteger("error") != 0 ){
                    // The failure message is only the error code as text, for example "1", with no
                    // prefix.
                    onFailure( object.getInteger( "error" ).toString() );
                } else {
                    UserBean userBean = JSON.parseObject(object.getString("data"), UserBean.class);
                    // the avatar field holds a JSON object with the image sizes
                    JSONObject avatar = JSON.parseObject(userBean.getAvatar());
                    // A size key absent from the avatar object leaves that field null rather than
                    // failing.
                    userBean.setAvatar_big(avatar.getString("big"));
                    userBean.setAvatar_middle(avatar.getString("middle"));
                    userBean.setAvatar_small(avatar.getString("small"));
                    onSuccess(userBean);
                }
            } catch (Exception e1) {
                onFailure(e1.getMessage());
            }
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onSuccess(UserBean userBean) {

    }
}
