package com.mivelor.skillinvillage.model;

public class Get_Account_SummaryResponse {
}
