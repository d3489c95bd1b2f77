/*
 * Runs MoreFragment.refreshUserInfo; UserChangeHandler posts it to the UI thread.
 */
package cn.jalreza.live.main;

class RefreshUserTask implements Runnable {

    final UserChangeHandler listener;

    RefreshUserTask(UserChangeHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.refreshUserInfo();
    }
}
