package com.mivelor.skillinvillage.model;

/**
 * An empty model type with no fields, getters or JSON keys.
 */
public class Class_getdemo_Response {
}
