/*
 * Holds an error string, a raw data list, and the game name and category ID the list belongs to.
 * Only the list can be read back.
 */
package cn.jalreza.live.model;

import java.io.Serializable;
import java.util.List;

public class LiveListEntity implements Serializable {
    private String error;
    private List data;
    private String gameName;
    private String gameCateId;

    public List getData() {
        return data;
    }

    /**
     * Writes the same field that getData reads, even though the two names differ.
     */
    public void setDataList(List data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameCateId(String gameCateId) {
        this.gameCateId = gameCateId;
    }

    @Override
    public String toString() {
        return "LiveListEntity [error=" + error
                + ", gameName=" + gameName + ", gameCateId="
                + gameCateId + ", data=" + data + "]";
    }

}
