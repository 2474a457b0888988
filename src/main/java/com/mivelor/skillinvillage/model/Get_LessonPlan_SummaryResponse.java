package com.mivelor.skillinvillage.model;

public class Get_LessonPlan_SummaryResponse {
}
