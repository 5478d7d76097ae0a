/*
 * Maps one link between an employee and a location between Gson JSON and a row of the ORMLite
 * EmployeeLocation table.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A location an employee works at, with the employee's role there. Rows are tied to the employee by employeeId (DatabaseHelper queries "EmployeeId").
 */
@DatabaseTable(tableName = "EmployeeLocation")
public class EmployeeLocation {

    /**
     * Set by the database on insert and never read from JSON, so an object just parsed has a null
     * id until it is stored.
     */
    @DatabaseField(generatedId = true)
    private Integer id;

    /**
     * Boxed, so a JSON entry without EmployeeId is kept with a null owner.
     */
    @DatabaseField
    @SerializedName("EmployeeId")
    private Integer employeeId;

    /**
     * A primitive, so a JSON object without LocationId leaves it 0 rather than null.
     */
    @DatabaseField
    @SerializedName("LocationId")
    private int locationId;

    @DatabaseField
    @SerializedName("RoleName")
    private String roleName;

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

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }


}
