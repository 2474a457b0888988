package com.mivelor.skillinvillage;

import android.os.Environment;

public class CheckForSDCard {

    //Check If SD Card is present or not method
    public boolean isSDCardPresent() {
        // Only MEDIA_MOUNTED (read-write) counts as present; read-only or absent storage returns
        // false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }
}
