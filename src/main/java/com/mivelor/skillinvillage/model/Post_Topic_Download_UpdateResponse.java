/*
 * Has no fields, so Gson reads any reply into it and keeps no values.
 */
package com.mivelor.skillinvillage.model;

public class Post_Topic_Download_UpdateResponse {
}
