/*
 * Lifecycle for a request callback: a start, then a success carrying the parsed value or a failure
 * carrying a message, and a completion.
 */
package tv.douyu.control.api;

public interface BaseCallback<T> {
	public void onStart();
	public void onSuccess(T object);
	public void onFailure(String errorMassage);
	public void onComplete();

}
