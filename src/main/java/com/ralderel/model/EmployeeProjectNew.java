/*
 * Maps one link between an employee and a project between Gson JSON and a row of the ORMLite
 * EmployeeProjectNew table.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A project an employee belongs to, with the employee's role in it. Rows are tied to the employee by employeeId (DatabaseHelper queries "EmployeeId").
 */
@DatabaseTable(tableName = "EmployeeProjectNew")
public class EmployeeProjectNew {

    /**
     * Assigned by the database on insert and not read from JSON, so it is null on an object that
     * has only been parsed.
     */
    @DatabaseField(generatedId = true)
    private Integer id;

    /**
     * Boxed, so an entry whose JSON lacks EmployeeId is kept with null here.
     */
    @DatabaseField
    @SerializedName("EmployeeId")
    private Integer employeeId;

    /**
     * Primitive, so a missing ProjectId reads as 0.
     */
    @DatabaseField
    @SerializedName("ProjectId")
    private int projectId;

    /**
     * Read from either "Role" or "EmployeeRole" in JSON; Gson writes it back as "Role".
     */
    @DatabaseField
    @SerializedName(value = "Role", alternate = {"EmployeeRole"})
    private String role;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }


}
