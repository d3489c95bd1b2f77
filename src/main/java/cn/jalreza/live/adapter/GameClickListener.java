package cn.jalreza.live.adapter;

/**
 * Receives the list position of a tapped game row from GameItemClickListener.
 */
public interface GameClickListener {
    void onGameClick(int position);
}
