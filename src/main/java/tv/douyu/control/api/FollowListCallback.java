/*
 * Parses a follow-list response into RoomBean objects. onComplete always runs first. onSuccess
 * then gets the parsed list when "error" is 0; otherwise onFailure gets the code or an exception
 * message.
 */
package tv.douyu.control.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.koushikdutta.async.future.FutureCallback;

import java.util.List;

import tv.douyu.model.bean.RoomBean;

public class FollowListCallback implements FutureCallback<String>,BaseCallback<List<RoomBean>>{

	@Override
	public void onCompleted( Exception e, String result) {
		// Runs before either outcome, so completion handlers can't see the result.
		onComplete();
		if (e!=null){
			onFailure(e.getMessage());
		}else{
		try {
			JSONObject jsObj=JSON.parseObject(result);
			if (jsObj.getInteger("error")==0){
				// "data" is read back as text and parsed as a JSON array, each element mapped onto
				// RoomBean.
				List<RoomBean> list=JSON.parseArray(jsObj.getString("data"), RoomBean.class);
				onSuccess(list);
			}else{
				onFailure(jsObj.getInteger("error").toString());
			}
		} catch (Exception e1) {
			onFailure(e1.getMessage());
		}}
		
	}
	@Override
	public void onSuccess(List<RoomBean> list) {};
	@Override
	public void onFailure(String errorCode) {};
	@Override
	public void onStart() {}
	@Override
	public void onComplete() {}
}
