/*
 * Callback that login code invokes once an attempt finishes, success or not.
 */
package cn.jalreza.live.cast;

public interface LoginListener {
	public void onFinished();
}
