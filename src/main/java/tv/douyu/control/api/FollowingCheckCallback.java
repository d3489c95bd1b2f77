/*
 * Parses a follow-check response whose "data" is a number. onSuccess gets that Integer when
 * "error" is 0; otherwise onFailure gets the code, a parse message or the request exception's
 * message.
 */
package tv.douyu.control.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.koushikdutta.async.future.FutureCallback;

public class FollowingCheckCallback implements FutureCallback<String>,BaseCallback<Integer>{
	@Override
	public void onCompleted( Exception e, String result) {
		if (e==null){
		try {
			JSONObject jsObj=JSON.parseObject(result);
			if (jsObj.getInteger("error")==0){
			// If "data" is missing, getInteger returns null and onSuccess receives null rather
			// than failing.
			onSuccess(jsObj.getInteger("data"));
			}else{
			onFailure(jsObj.getInteger("error").toString());
			}
		} catch (Throwable e1) {
			// A missing "error" key makes the comparison with 0 throw, so it is reported here with
			// that exception's message.
			onFailure(e1.getMessage());
		}}else{
			onFailure(e.getMessage());
		}
	}
	

	@Override
	public void onFailure(String string){}
	@Override
	public void onSuccess(Integer object) {}
	@Override
	public void onStart() {}
	@Override
	public void onComplete() {}
}
