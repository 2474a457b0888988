/*
 * Has no fields, so Gson reads any reply into it and keeps no values.
 */
package com.mivelor.skillinvillage.util;

public class StudentInfoRest {
}
