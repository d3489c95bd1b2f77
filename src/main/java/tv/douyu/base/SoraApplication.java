/*
 * Keeps the running Application in a static field and offers two helpers: a device identifier
 * built from telephony and settings values, and a check for any connected network. onCreate stores
 * the instance before it calls the onInitialize and onPostCreate hooks. Subclass code in those
 * hooks can therefore already use getInstance.
 */
package tv.douyu.base;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class SoraApplication extends Application {

	private static SoraApplication mSoraApplication = null;

	/**
	 * Returns null until onCreate has run.
	 */
	public static SoraApplication getInstance() {
		return mSoraApplication;
	}

	protected Context getContext() {
		return this;
	}

	public String getDeviceID() {
		final TelephonyManager tm =
				(TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
		// Prefixing "" turns a null result into the text "null", so the hashCode calls below never
		// fault on a missing value.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId =
				"" + Settings.Secure.getString(
						getContentResolver(),
						Settings.Secure.ANDROID_ID);
		// The high 64 bits come from the sign-extended ANDROID_ID hash. The low 64 bits hold the
		// device id hash in the upper half and the SIM serial hash in the lower half. The
		// 0xffffffffL mask stops a negative serial hash from filling the upper half with ones: a
		// hash of -1 becomes 0x00000000FFFFFFFF rather than all ones.
		UUID deviceUuid =
				new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32)
						| (tmSerial.hashCode() & 0xffffffffL));
		String deviceId = deviceUuid.toString();
		return deviceId;

	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivity =
				(ConnectivityManager) getContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			return false;
		} else {
			// Returns true as soon as any network reports CONNECTED; it returns false when there
			// are none or the service is unavailable.
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mSoraApplication = this;
		this.onInitialize();
		this.onPostCreate();
	}

	protected void onInitialize() {

	}

	protected void onPostCreate() {

	}

}
