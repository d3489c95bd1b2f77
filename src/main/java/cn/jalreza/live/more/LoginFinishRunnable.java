/*
 * Dismisses the login loading dialog; the login callback posts it last, after the runnable for
 * whichever outcome occurred.
 */
package cn.jalreza.live.more;

class LoginFinishRunnable implements Runnable {
	final UserManageLoginResultCallback owner;

	LoginFinishRunnable(UserManageLoginResultCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.loadingDialog
				.dismiss();
	}
}
