/*
 * Passes the given context and message to a newly created Class_toast on every call to toast.
 */
package com.mivelor.skillinvillage;

import android.content.Context;

public class Class_Facade {

    private Class_toast toast_obj;

    public void toast(Context applicationContecxt, String message)
    {
        toast_obj = new Class_toast();
        toast_obj.Toastdisplay(applicationContecxt,message);

    }
}
