/*
 * Opens GameLivesActivity for the game category tapped in GameFragment's list, passing the id and
 * name of dataList[position] as extras.
 */
package cn.jalreza.live.main;

import android.content.Intent;

import cn.jalreza.live.adapter.GameClickListener;
import cn.jalreza.live.model.BasicInfoEntity;
import cn.jalreza.live.more.GameLivesActivity;

class GameCategoryClickListener implements GameClickListener {

    final GameFragment fragment;

    GameCategoryClickListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGameClick(int position) {
        // Taps within 2000 ms of the last accepted one, tracked in fragment.lastClickTime, are
        // ignored. For example, a tap 1500 ms after the previous one opens nothing.
        if (System.currentTimeMillis() - this.fragment.lastClickTime > 2000) {
            this.fragment.lastClickTime = System.currentTimeMillis();
            Intent intent = new Intent(this.fragment.getActivity(), GameLivesActivity.class);
            intent.putExtra("game_cate_id", ((BasicInfoEntity) this.fragment.dataList.get(position)).id);
            intent.putExtra("game_name_str", ((BasicInfoEntity) this.fragment.dataList.get(position)).name);
            this.fragment.startActivity(intent);
        }
    }
}
