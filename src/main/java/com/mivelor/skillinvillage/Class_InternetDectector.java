/*
 * Adds no behaviour: the constructor only passes the context up, so every check comes from
 * ConnectionDetector.
 */
package com.mivelor.skillinvillage;

import android.content.Context;

/**
 * The connectivity check the screens call by this name; ConnectionDetector does the work.
 */
public class Class_InternetDectector extends ConnectionDetector {

    public Class_InternetDectector(Context context) {
        super(context);
    }
}
