/*
 * Holds two fixed base URLs that API requests can be built from.
 */
package com.mivelor.skillinvillage.Constants;

public class Constants {

   
    public static final String BASE_URL = "https://api-host.example/api/";
    public static final String BASE_URL2 = "http://backend-host.example/api/";

}
