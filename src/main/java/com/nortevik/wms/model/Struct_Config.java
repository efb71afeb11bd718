/*
 * Holds one named configuration parameter and its syncFlag. The value is stored in parameter, and
 * getValue and setValue read and write that same field, so callers using the accessors and callers
 * using the field see the same data.
 */
package com.nortevik.wms.model;

public class Struct_Config {

    public String name;
    public String parameter;
    public int syncFlag;

    public Struct_Config() {
    }

    /**
     * With this constructor, syncFlag stays 0.
     */
    public Struct_Config(String name, String parameter) {
        this.name = name;
        this.parameter = parameter;
    }

    public Struct_Config(String name, String parameter, int syncFlag) {
        this.name = name;
        this.parameter = parameter;
        this.syncFlag = syncFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return parameter;
    }

    public void setValue(String value) {
        this.parameter = value;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }
}
