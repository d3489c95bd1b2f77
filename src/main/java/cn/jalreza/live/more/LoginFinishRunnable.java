package cn.jalreza.live.more;

class LoginFinishRunnable implements Runnable {
	final UserManageResultCallback owner;

	LoginFinishRunnable(UserManageResultCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.loadingDialog
				.dismiss();
	}
}
