/*
 * Reports whether the device has any network connection, using the Context given at construction
 * to reach the system connectivity service. isConnectingToInternet checks every listed network
 * first, then Wi-Fi, then mobile, and returns true at the first connected one.
 */
package com.mivelor.skillinvillage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

    private Context _context;

    public ConnectionDetector(Context context){
        this._context = context;
    }

    public boolean isConnectingToInternet(){
        boolean HaveConnectedMobile = false;

        ConnectivityManager conMan = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service every check is skipped and the method returns false.
        if (conMan != null)
        {
            NetworkInfo[] netInfo = conMan.getAllNetworkInfo();
            if (netInfo != null)
            {
                for (int i = 0; i < netInfo.length; i++)
                {
                    // A connected network of any type counts, so the Wi-Fi and mobile checks below
                    // run only when none is reported connected.
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }

            NetworkInfo mWifi = conMan
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWifi != null && mWifi.isConnected())
            {
                return true;
            }

            NetworkInfo mMobile = conMan
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mMobile != null && mMobile.isConnected())
            {
                HaveConnectedMobile = true;
            }
        }
        return HaveConnectedMobile;
    }
}
