/*
 * Warehouse bean with an id, code, name and active flag, each behind a getter and a setter.
 */
package com.nortevik.wms.model;

public class Struct_Warehouse {

    // Boxed so that a warehouse that was never set reads as null (see LocationAdapter).
    private Integer warehouseId;
    private String code;
    private String name;
    /**
     * Boxed like warehouseId, so an unset value reads null, and unboxing that null into an int
     * throws NullPointerException.
     */
    private Integer active;

    public Integer getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Integer warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }
}
