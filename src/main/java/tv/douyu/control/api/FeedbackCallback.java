/*
 * Turns the raw string response into a callback result. When "error" is 0, onSuccess gets the
 * "data" string. Otherwise onFailure gets the error code as text, the request exception's message,
 * or the parse error's message.
 */
package tv.douyu.control.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.koushikdutta.async.future.FutureCallback;

public class FeedbackCallback implements FutureCallback<String>, BaseCallback<String> {

	@Override
	public void onCompleted(Exception e, String result) {
		// onComplete fires first, before the outcome is known, so code in it can't rely on which
		// branch follows.
		onComplete();
		if (e == null) {
			try {
				JSONObject jsObj = JSON.parseObject(result);
				// 如果请求成功
				if (jsObj.getInteger("error") == 0) {
					onSuccess(jsObj.getString("data"));
				} else {
					onFailure(jsObj.getInteger("error").toString());
				}
			} catch (Throwable e1) {
				onFailure(e1.getMessage());
			}
		} else {
			onFailure(e.getMessage());
		}

	}

	@Override
	public void onSuccess(String message) {
	}

	@Override
	public void onFailure(String string) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete() {
	}

}
