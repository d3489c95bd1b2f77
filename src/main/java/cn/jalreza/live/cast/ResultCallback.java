package cn.jalreza.live.cast;

public interface ResultCallback {
    void onResult(Object result, String error, int requestIndex);
}
