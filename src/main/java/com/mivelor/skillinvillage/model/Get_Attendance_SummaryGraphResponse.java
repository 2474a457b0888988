package com.mivelor.skillinvillage.model;

public class Get_Attendance_SummaryGraphResponse {
}
