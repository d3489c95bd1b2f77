package cn.jalreza.live.adapter;

/**
 * Gets a chosen source's position and the id from its record's field 0.
 */
public interface SourceSelectListener {
    void onSourceSelected(int position, int sourceId);
}
