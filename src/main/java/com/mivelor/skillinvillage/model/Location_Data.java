package com.mivelor.skillinvillage.model;

/**
 * An empty model type with no fields, accessors or Gson mappings.
 */
public class Location_Data {
}
