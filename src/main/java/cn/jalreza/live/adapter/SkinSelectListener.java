package cn.jalreza.live.adapter;

/**
 * Gets a chosen skin's position and the id from its record's field 0.
 */
public interface SkinSelectListener {
    void onSkinSelected(int position, int skinId);
}
