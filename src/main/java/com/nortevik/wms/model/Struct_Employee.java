/*
 * Employee record with ids, a department, a name and an int active flag; toString returns the
 * name, which is null when it was never set.
 */
package com.nortevik.wms.model;

public class Struct_Employee {

    public int cEmployeeId;
    public int cContactId;
    public int cDeptId;
    public String name;
    public int active;

    public Struct_Employee() {
    }

    public Struct_Employee(int cEmployeeId, String name) {
        this.cEmployeeId = cEmployeeId;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
