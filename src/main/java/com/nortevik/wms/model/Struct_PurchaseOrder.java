/*
 * Purchase-order header mapped to and from JSON by Gson through @SerializedName, with its item
 * lines in detail. Fields marked transient (cPoIdLocal, physicalHeaderId, vendor) are skipped by
 * Gson's default settings in both directions, so they carry only local state. Fields with no
 * annotation are matched by their own names.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Struct_PurchaseOrder {
  /**
   * Transient, so Gson never fills it from a response and never sends it.
   */
  public transient int cPoIdLocal;
  @SerializedName("cPoId")
  public int cPoId;

  @SerializedName("cVendorId")
  public int cVendorId;

  @SerializedName("cAccountId")
  public int cAccountId;
  @SerializedName("cWarehouseId")
  public int cWarehouseId;

  @SerializedName("receivedStatus")
  public String receivedStatus;

  @SerializedName("PODate")
  public String poDate;

  @SerializedName("totalAmount")
  public float totalAmount;

  @SerializedName("cImpOrderId")
  public int cImpOrderId;

  @SerializedName("cReceiveId")
  public int cReceiveId;

  /**
   * Gson reads this value from either "cItemQty" or "TotalItems", but always writes it back as
   * "cItemQty".
   */
  @SerializedName(value = "cItemQty", alternate = "TotalItems")
  public int totalItems;
  @SerializedName("TotalQty")
  public double totalQty;

  @SerializedName("cEmployeeId")
  public int cEmployeeId;

  @SerializedName("employeeName")
  public String employeeName = "";

  @SerializedName("TotalWeight")
  public double totalWeight;

  @SerializedName("refNumber")
  public String refNumber;

  @SerializedName("note")
  public String note;

  @SerializedName("orderReqDate")
  public String orderReqDate;

  @SerializedName("expectedDate")
  public String expectedDate;

  @SerializedName("palletCode")
  public String palletCode;

  @SerializedName("signature")
  public String signature;

  @SerializedName("PONumber")
  public String poNumber;


  public transient int physicalHeaderId;

  /**
   * Has no annotation, so Gson uses the key "detail". It starts as an empty list rather than null.
   */
  public ArrayList<Struct_PO_Item> detail = new ArrayList<>();

  /**
   * Created empty so callers can read its fields without a null check; as a transient field it is
   * never filled from JSON.
   */
  public transient Struct_Vendor vendor = new Struct_Vendor();

  /**
   * No-argument constructor; field initialisers still run, so detail, vendor and employeeName are
   * set before Gson fills the rest.
   */
  public Struct_PurchaseOrder() {

  }


  /**
   * Sets only these five fields; everything else keeps its default or initialiser value.
   */
  public Struct_PurchaseOrder(int cPoId, int cAccountId, String receivedStatus, String poDate, float totalAmount) {
    this.cPoId = cPoId;
    this.cAccountId = cAccountId;
    this.receivedStatus = receivedStatus;
    this.poDate = poDate;
    this.totalAmount = totalAmount;
  }
}
