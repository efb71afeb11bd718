/*
 * Bean for a warehouse staging location: ids for the location, its location type, its staging type
 * and its warehouse, plus a code, names, an int active flag and the staging type's name. Every
 * field is private, with one getter and one setter. No constructor sets the fields, so ids and
 * active read 0 and strings read null until they are set.
 */
package com.nortevik.wms.model;

public class Struct_StagingLocation {

    /**
     * The ids are plain ints, so an id that was never set cannot be told apart from id 0.
     */
    private int cWarehouseLocationId;
    private int cWarehouseLocationTypeId;
    private int cWarehouseStagingTypeId;
    private int cWarehouseId;
    private String code;
    private String name;
    /**
     * displayName is stored on its own; no accessor here builds it from code or name.
     */
    private String displayName;
    private String cWarehouseName;
    /**
     * active is an int here, while Struct_Warehouse boxes its active flag, so an unset value reads
     * 0 rather than null.
     */
    private int active;
    private String stagingTypeName;

    public int getcWarehouseLocationId() {
        return cWarehouseLocationId;
    }

    public void setcWarehouseLocationId(int cWarehouseLocationId) {
        this.cWarehouseLocationId = cWarehouseLocationId;
    }

    public int getcWarehouseLocationTypeId() {
        return cWarehouseLocationTypeId;
    }

    public void setcWarehouseLocationTypeId(int cWarehouseLocationTypeId) {
        this.cWarehouseLocationTypeId = cWarehouseLocationTypeId;
    }

    public int getcWarehouseStagingTypeId() {
        return cWarehouseStagingTypeId;
    }

    public void setcWarehouseStagingTypeId(int cWarehouseStagingTypeId) {
        this.cWarehouseStagingTypeId = cWarehouseStagingTypeId;
    }

    public int getcWarehouseId() {
        return cWarehouseId;
    }

    public void setcWarehouseId(int cWarehouseId) {
        this.cWarehouseId = cWarehouseId;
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

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getcWarehouseName() {
        return cWarehouseName;
    }

    public void setcWarehouseName(String cWarehouseName) {
        this.cWarehouseName = cWarehouseName;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getStagingTypeName() {
        return stagingTypeName;
    }

    public void setStagingTypeName(String stagingTypeName) {
        this.stagingTypeName = stagingTypeName;
    }
}
