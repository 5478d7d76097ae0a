package com.ralderel.fragments.employeeListFragment

/**
 * The older screens' name for the employee card; the same screen as app.employees.EmployeeCardFragment
 * (its companion has getInstance, the name these callers use).
 */
typealias EmployeeCardFragment = app.employees.EmployeeCardFragment
