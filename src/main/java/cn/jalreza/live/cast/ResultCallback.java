/*
 * Receives every task's result, its status string such as http_resp_ok, and the index that
 * identifies which request replied.
 */
package cn.jalreza.live.cast;

public interface ResultCallback {
    void onResult(Object result, String status, int requestIndex);
}
