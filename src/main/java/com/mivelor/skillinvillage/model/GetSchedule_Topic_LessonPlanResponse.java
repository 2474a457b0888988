/*
 * An empty model type with no fields, accessors or JSON mappings.
 */
package com.mivelor.skillinvillage.model;

public class GetSchedule_Topic_LessonPlanResponse {
}
