/*
 * Has no fields, so Gson serializes any instance as an empty JSON object.
 */
package com.mivelor.skillinvillage.util;

public class Post_studData_Request {
}
