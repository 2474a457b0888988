package com.mivelor.skillinvillage.model;

public class Get_Admin_Admission_SummaryResponse {
}
