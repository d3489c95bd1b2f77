/*
 * Holds just an error string and a data string. Only error can be read back; data appears only in
 * toString.
 */
package cn.jalreza.live.model;

import java.io.Serializable;

public class RegisterResultEntity implements Serializable {
    private String error;
    private String data;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RegisterEntity [error=" + error + ", data=" + data + "]";
    }

}
