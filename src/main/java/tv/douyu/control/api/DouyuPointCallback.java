/*
 * An abstract base in which all five methods have empty bodies, so a subclass overrides only what
 * it needs. Unless onCompleted is overridden, the response is ignored.
 */
package tv.douyu.control.api;

import com.koushikdutta.async.future.FutureCallback;

public abstract class  DouyuPointCallback implements FutureCallback<String>,BaseCallback<Integer>{
	@Override
	public void onCompleted( Exception e, String result) {

	}
	@Override
	public void onStart(){
		
	}
	@Override
	public void onComplete() {
		
	}
	
	@Override
	public void onSuccess(Integer object) {
		
	}
	@Override
	public void onFailure(String errorMassage) {
		
	}

}
