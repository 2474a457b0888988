/*
 * An empty model type that declares no fields or methods.
 */
package com.mivelor.skillinvillage.model;

public class GetScheduleLessonPlanResponse {
}
