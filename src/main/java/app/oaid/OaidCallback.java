/*
 * Receives an OAID string through OnGetOaidListener and passes it to AppUtils.log.
 */
package app.oaid;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import d.u.AppUtils;

public class OaidCallback implements OnGetOaidListener {
    @Override
    public void onGetOaid(String oaid) {
        AppUtils.log("oaid"," "+oaid);
    }
}
