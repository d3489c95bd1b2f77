/*
 * Wraps an error string and a list of BasicInfoEntity items. Only the list can be read back, while
 * error appears only in toString.
 */
package cn.jalreza.live.model;

import java.io.Serializable;
import java.util.List;

public class GameEntity implements Serializable {
    private String error;
    private List<BasicInfoEntity> gameItemEntitys;

    public List<BasicInfoEntity> getGameItemEntitys() {
        return gameItemEntitys;
    }


    public void setError(String error) {
        this.error = error;
    }

    public void setGameItemEntitys(List gameItemEntitys) {
        this.gameItemEntitys = gameItemEntitys;
    }

    @Override
    public String toString() {
        return "GameEntity [error=" + error + ", gameItemEntitys=" + gameItemEntitys + "]";
    }

}
