/*
 * An empty model type with no fields, mappings or methods.
 */
package com.mivelor.skillinvillage.model;

public class Class_GetScheduleReason_response {
}
