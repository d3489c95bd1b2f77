package com.umeng.update;

/**
 * Stand-in for the update agent's result listener. Status 0 means an update, 1 no update, 3 no
 * network; the stand-in agent only ever answers 1.
 */
public interface UmengUpdateListener {
	void onUpdateReturned(int status, UpdateResponse response);
}
