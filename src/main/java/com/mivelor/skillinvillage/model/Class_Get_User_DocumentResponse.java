package com.mivelor.skillinvillage.model;

public class Class_Get_User_DocumentResponse {
}
