package com.mivelor.skillinvillage.model;

/**
 * An empty model type, holding no fields, methods or mappings.
 */
public class Class_gethelp_Response {
}
