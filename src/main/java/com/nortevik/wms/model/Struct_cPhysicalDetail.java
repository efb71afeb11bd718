/*
 * One line of a physical inventory count or move, linked to its header by physicalHeaderId. It
 * holds source and destination warehouse and location, counted quantities and the difference from
 * expected stock. The helpers split a case quantity with a fraction into whole cases and loose
 * units for a pack size the caller supplies.
 */
package com.nortevik.wms.model;

public class Struct_cPhysicalDetail {

  public int physicalDetailId;
  public int physicalHeaderId;

  public int cItemId;
  public int cWarehouseId;
  public int cWarehouseLocationId;
  public int toWarehouseId;
  public int toWarehouseLocationId;
  public int userId;
  /**
   * Whole cases in the integer part and a partial case in the fraction, as split by getDiffCases
   * and getDiffUnits.
   */
  public float diffQty;
  public float quantity;
  public float quantityUnits;
  public String diffNotes;
  public String lotNumber;
  public double cWarehouseLocationStock;
  public double toWarehouseLocationStock;
  public String expDate;
  public String DBDate;
  public int cManualInventoryItemXrefId;
  public double miscQty1;
  public float miscQty2;
  public int miscInt1;
  public int miscInt2;

  public int diffInventoryStatusId;
  public int cInvTrackId;
  public int isPicking;
  public String binLocation;
  public int cManualInventoryStatusId;

  /**
   * Scales quantityUnits by packSize and rounds to a whole number, returned as a float: 0.5 with
   * packSize 12 gives 6.0.
   */
  public float getQuantityUnits(int packSize) {
    return Math.round(this.quantityUnits * packSize);
  }

  /**
   * Truncates toward zero: 2.75 gives 2, and -2.75 gives -2.
   */
  public int getDiffCases() {
    return (int) diffQty;
  }

  /**
   * Multiplies the fractional part by packSize and rounds: 2.75 with packSize 12 gives 9, and
   * -2.75 gives -9.
   */
  public int getDiffUnits(int packSize) {
    return Math.round((this.diffQty - (int) this.diffQty)  * packSize);
  }

  @Override
  public String toString() {
    // Lists only some fields. lotNumber is quoted but diffNotes is not, so a null lot prints as
    // 'null'.
    return "Struct_cPhysicalDetail{" +
        "physicalDetailId=" + physicalDetailId +
        ", physicalHeaderId=" + physicalHeaderId +
        ", cItemId=" + cItemId +
        ", cWarehouseId=" + cWarehouseId +
        ", cWarehouseLocationId=" + cWarehouseLocationId +
        ", toWarehouseId=" + toWarehouseId +
        ", toWarehouseLocationId=" + toWarehouseLocationId +
        ", userId=" + userId +
        ", quantity=" + quantity +
        ", quantityUnits=" + quantityUnits +
        ", diffQty=" + diffQty +
        ", diffNotes=" + diffNotes +
        ", lotNumber='" + lotNumber + '\'' +
        '}';
  }
}
