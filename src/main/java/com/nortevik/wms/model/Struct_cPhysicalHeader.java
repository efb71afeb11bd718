/*
 * Header of a physical inventory or transfer document, referenced by its detail lines through
 * physicalHeaderId. Holds the warehouses, contact, user, dates, status ids and a base64 signature
 * as public fields.
 */
package com.nortevik.wms.model;

public class Struct_cPhysicalHeader {

  public int physicalHeaderId;

  public int inventoryLocalTypeId;
  public int cWarehouseId;
  public int toWarehouseId;
  public int cContactId;
  public int manualInventoryHeadId;
  public int cManualInventoryTypeId;
  public int userId;
  public String inventoryDate;
  public String refNumber;
  public String note;
  public String sentDate;
  public String signatureB64;
  public int ProcessStatusId;
  public int statusOrderId;
  //This field is to save the pallet code
  public String palletCode;
  public int miscInt1;
  public int miscInt2;
  /**
   * Starts at 0 explicitly; every other numeric field defaults to 0 and every String to null.
   */
  public int reqId = 0;


  @Override
  public String toString() {
    // Prints only some fields, and includes the whole signatureB64 string, so the output can be
    // very long.
    return "Struct_cPhysicalHeader{" +
        "physicalHeaderId=" + physicalHeaderId +
        ", cWarehouseId=" + cWarehouseId +
        ", toWarehouseId=" + toWarehouseId +
        ", cContactId=" + cContactId +
        ", userId=" + userId +
        ", inventoryDate='" + inventoryDate + '\'' +
        ", refNumber='" + refNumber + '\'' +
        ", note='" + note + '\'' +
        ", sentDate='" + sentDate + '\'' +
        ", signatureB64='" + signatureB64 + '\'' +
        '}';
  }
}
