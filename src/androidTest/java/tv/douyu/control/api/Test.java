/*
 * Launches LoginActivity and, instead of asserting real outcomes, logs how LiveBean equality and
 * hashing treat two beans that share an id but differ in name.
 */
package tv.douyu.control.api;

import android.test.ActivityInstrumentationTestCase2;
import android.util.Log;

import java.util.HashSet;

import tv.douyu.model.bean.LiveBean;
import tv.douyu.view.activity.LoginActivity;

public class Test extends ActivityInstrumentationTestCase2 {
    public LoginActivity activity = null;

    public Test() {
        super(LoginActivity.class);
        
    }

    @Override
    protected void setUp() throws Exception {
        // getActivity starts the activity if needed, so the runnable can be posted to its UI
        // thread.
        activity = (LoginActivity) getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("!!!!!!!!!!!!!!!!1");
            }
        });
        super.setUp();
    }

    public void test() {
        System.out.println("!!!!!!!!!!!!!!!!2");
        assertEquals(5, 5);

        LiveBean newsBeanA = new LiveBean();
        newsBeanA.setId("40588");
        newsBeanA.setName("jj");
        LiveBean newsBeanB = new LiveBean();
        newsBeanB.setId("40588");
        newsBeanB.setName("xx");
        HashSet hashSet = new HashSet();
        boolean a = hashSet.add(newsBeanA);
        // b is false only if LiveBean's equals and hashCode treat the two beans as the same; the
        // logs below show which case occurred.
        boolean b = hashSet.add(newsBeanB);
        Log.e("111", "eq:" + newsBeanA.equals(newsBeanB));
        Log.e("111", "code:" + newsBeanA.hashCode() + ":" + newsBeanB.hashCode());
        Log.e("111", "s:" + hashSet + "-->" + a + "-->" + b);

        // Splitting "290MB" on "M" gives "290" and "B", so this logs 290.
        Log.e("111", "290MB".split("M")[0]);

    }
}
