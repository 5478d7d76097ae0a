/*
 * Holds the employee notice list of a GetEmployeesNotice reply on top of BaseResponse's fields;
 * the getter and setter share that one list.
 */
package com.ralderel.webservice.model.response;

import com.google.gson.annotations.SerializedName;
import com.ralderel.model.EmployeeNotice;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of GetEmployeesNotice. A response without the list keeps an empty one.
 */
public class GetEmployeesNoticeResponse extends BaseResponse {

    /**
     * The empty default stays when the key is missing; a JSON null or setEmployeeNoticeList(null)
     * leaves null instead.
     */
    @SerializedName("EmployeeNoticeList")
    private List<EmployeeNotice> employeeNoticeList = new ArrayList<>();

    public List<EmployeeNotice> getEmployeeNoticeList() {
        return employeeNoticeList;
    }

    public void setEmployeeNoticeList(List<EmployeeNotice> employeeNoticeList) {
        this.employeeNoticeList = employeeNoticeList;
    }
}
