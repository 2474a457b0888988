/*
 * An empty model type with no fields, accessors or Gson mappings.
 */
package com.mivelor.skillinvillage.model;

public class Class_Get_Topic_Review_LoadResponse {
}
