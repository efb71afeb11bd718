/*
 * Warehouse location with Gson-mapped attributes plus local fields for display and stock. quantity
 * holds whole cases in its integer part and a partial case in its fraction. getQuantityCases and
 * getQuantityUnits split it using a pack size supplied by the caller.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

public class Struct_WHLocation {

  @SerializedName("cWarehouseLocationId")
  public int warehouseLocationId;
  @SerializedName("active")
  public boolean active;
  @SerializedName("cWarehouseId")
  public int warehouseId;
  @SerializedName("LocationCode")
  public String code;
  @SerializedName("cWarehouseLocationTypeId")
  public int warehouseLocationTypeId;
  @SerializedName("WarehouseLocationType")
  public String warehouseLocationType;
  /**
   * Unannotated fields such as name, quantity, displayName, stagingTypeName and activeSync are
   * matched by their own names if Gson sees them.
   */
  public String name = "";
  @SerializedName("MaxQty")
  public double maxQty;
  public double quantity;
  @SerializedName("MinQty")
  public double minQty;
  public int warehouseStagingTypeId;

  public String displayName = "";
  public String stagingTypeName = "";
  @SerializedName("isForSale")
  public boolean isForSale;
  @SerializedName("TransferFrom")
  public boolean transferFrom;
  @SerializedName("TransferTo")
  public boolean transferTo;
  @SerializedName("WarehouseName")
  public String cWarehouseName;

  public int activeSync;

  @SerializedName("isPickable")
  public boolean isPickable;

  @SerializedName("isReceivable")
  public boolean isReceivable;

  @SerializedName("sortId")
  public int sortId;


  /**
   * The boxed Integer is unboxed into an int field, so passing null throws a NullPointerException.
   */
  public void setWarehouseLocationId(Integer warehouseLocationId) {
    this.warehouseLocationId = warehouseLocationId;
  }

  public Integer getWarehouseLocationId() {
    return warehouseLocationId;
  }

  /**
   * Same unboxing as the location-id setter: null throws.
   */
  public void setWarehouseId(Integer warehouseId) {
    this.warehouseId = warehouseId;
  }

  public Integer getWarehouseId() {
    return warehouseId;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  /**
   * Casting truncates toward zero: 3.25 gives 3, and -1.5 gives -1.
   */
  public int getQuantityCases() {
    return (int) quantity;
  }

  /**
   * Multiplies the fractional part by packSize and rounds. For quantity 3.25 and packSize 12, 0.25
   * × 12 gives 3 units; a negative quantity gives negative units.
   */
  public int getQuantityUnits(int packSize) {
    return (int) Math.round((quantity - (int) quantity) * packSize);
  }

}
