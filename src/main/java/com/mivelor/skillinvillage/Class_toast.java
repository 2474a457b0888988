/*
 * Shows a message as a short Android toast on the given context.
 */
package com.mivelor.skillinvillage;

import android.content.Context;
import android.widget.Toast;

public class Class_toast
{
    public void Toastdisplay(Context con,String msg)
    {
        Toast.makeText(con, msg, Toast.LENGTH_SHORT).show();

    }




}
