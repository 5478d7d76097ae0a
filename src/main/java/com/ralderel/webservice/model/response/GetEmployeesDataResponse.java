/*
 * Holds a downloaded employee list with display colours, a timestamp and field-visibility flags,
 * deserialized by Gson from the keys named in @SerializedName. Alongside plain getters and
 * setters, getImageList turns the employee list into download requests, one per employee, by
 * pairing each file GUID with a caller-chosen file type. Everything it returns is read from the
 * fields at call time, so a setEmployees call changes the next result.
 */
package com.ralderel.webservice.model.response;

import com.google.gson.annotations.SerializedName;
import com.ralderel.model.DownloadFile;
import com.ralderel.model.Employee;
import com.ralderel.model.IsFieldVisible;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GetEmployeesDataResponse extends BaseResponse {

  @SerializedName("BackgroundColor")
  private String backgroundColor;
  @SerializedName("Timestamp")
  private Long timestamp;
  @SerializedName("FontColor")
  private String fontColor;
  /**
   * Filled from the "Data" key; the wildcard lets setEmployees accept a list of any Employee
   * subtype.
   */
  @SerializedName("Data")
  private List<? extends Employee> employees;
  @SerializedName("IsFieldVisible")
  private List<IsFieldVisible> isFieldVisible;

  /**
   * Sets only the colours, leaving employees, timestamp and visibility null.
   */
  public GetEmployeesDataResponse(String fontColor, String backgroundColor) {
    this.fontColor = fontColor;
    this.backgroundColor = backgroundColor;
  }

  /**
   * No-argument constructor that lets Gson create the object before it fills in the fields.
   */
  public GetEmployeesDataResponse() {
  }

  public final String getBackgroundColor() {
    return this.backgroundColor;
  }

  public final Long getTimestamp() {
    return this.timestamp;
  }

  public final String getFontColor() {
    return this.fontColor;
  }

  /**
   * Unchecked cast that returns the same list object with no copy, so adding to it through this
   * view can put a plain Employee into a list of a narrower subtype.
   */
  public final List<Employee> getEmployees() {
    return (List<Employee>) this.employees;
  }

  /**
   * May return null when the response held no IsFieldVisible key.
   */
  public final List<IsFieldVisible> isFieldVisible() {
    return this.isFieldVisible;
  }

  public final void setFieldVisible(List<IsFieldVisible> isFieldVisible) {
    this.isFieldVisible = isFieldVisible;
  }

  public final void setFontColor(String fontColor) {
    this.fontColor = fontColor;
  }

  public final void setEmployees(List<? extends Employee> employees) {
    this.employees = employees;
  }

  public final void setBackgroundColor(String backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  /**
   * Returns null, not an empty list, when employees is null; an empty employee list gives an empty
   * list instead.
   */
  public final List<DownloadFile> getImageList(Integer downloadFileType) {
    List<? extends Employee> employees = this.employees;
    ArrayList<DownloadFile> arrayList = null;
    if (employees != null) {
      Iterable iterable = employees;
      // Sized to the employee count, because exactly one DownloadFile is added per employee.
      arrayList = new ArrayList<>(employees.size());
      Iterator iterator = iterable.iterator();
      while (iterator.hasNext()) {
        Employee emp = (Employee) iterator.next();

        // Keeps the order and any duplicates; for example, three employees with GUIDs a, b and a
        // and type 2 give [(a,2), (b,2), (a,2)], and a null file GUID is passed through as it is.
        arrayList.add(new DownloadFile(emp.getFileGuid(), downloadFileType));
      }
    }
    return arrayList;
  }
}
