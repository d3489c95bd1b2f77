/*
 * Wraps a code string and a raw list of items. Only the items list can be read back.
 */
package cn.jalreza.live.model;

import java.io.Serializable;
import java.util.List;

public class SlideListEntity implements Serializable {
    private String code;
    private List items;

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
