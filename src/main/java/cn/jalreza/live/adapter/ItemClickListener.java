/*
 * Reports a click as an index into the adapter's flat item list.
 */
package cn.jalreza.live.adapter;

public interface ItemClickListener {
    void onItemClick(int position);
}
