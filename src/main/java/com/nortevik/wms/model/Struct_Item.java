/*
 * Maps one item record to and from JSON through Gson. The value in each @SerializedName is the key
 * written, and keys in alternate are also accepted when reading. Fields marked transient are
 * skipped by Gson in both directions and are set only by code. Quantities, weights and prices are
 * doubles apart from unitPrice, which is a float.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

public class Struct_Item {

    @SerializedName("cItemId")
    public int itemId;

    @SerializedName("active")
    public int active;

    @SerializedName("ItemCode")
    public String itemCode;

    @SerializedName("ItemName")
    public String itemName;

    @SerializedName("notes")
    public String itemNote;

    /**
     * Transient, so never read from or written to JSON; they keep "" until code sets them.
     */
    public transient String upcCode2 = "";
    public transient String upcCode3 = "";

    /**
     * Written as "upcCode"; reading also accepts "UPCCode".
     */
    @SerializedName(alternate="UPCCode",value="upcCode")
    public String upcCode;

    /**
     * Written as "unitTypeCode"; reading also accepts "UnitTypeCode".
     */
    @SerializedName(alternate="UnitTypeCode",value="unitTypeCode")
    public String unitTypeCode;

    @SerializedName("parentId")
    public int parentId;

    @SerializedName("Category")
    public String category;

    @SerializedName("minOrderQty")
    public int minOrderQuantity;

    /**
     * These three quantities are not in the JSON; only quantity below is mapped.
     */
    public transient double quantityUnits;
    public transient double quantityTo;
    public transient double quantityUnitsTo;

    @SerializedName("packSize")
    public int packSize;

    @SerializedName("unitPrice")
    public float unitPrice;

    /**
     * Written as "cUnitTypeId"; reading also accepts "cItemUMId".
     */
    @SerializedName(alternate="cItemUMId",value="cUnitTypeId")
    public int unitTypeId;

    @SerializedName("cInvoiceItemXrefId")
    public int cInvoiceItemXrefId;

    @SerializedName("cInvoiceId")
    public int cInvoiceId;

    @SerializedName("quantity")
    public double quantity;

    /**
     * Written as "weight"; reading accepts "Weight" or "TotalWeight" as well. When no such key is
     * present, the initializer's 0 stays, because Gson builds the object through the implicit
     * no-argument constructor.
     */
    @SerializedName(alternate={"Weight", "TotalWeight"},value="weight")
    public double totalWeight = 0;

    @SerializedName("imageName")
    public String imageName;

    @SerializedName("sortId")
    public int sortId;

    /**
     * Transient working state, kept out of JSON.
     */
    public transient boolean checkItem = false;
    public transient int index;

    @SerializedName("cItemGroupId")
    public int itemGroupId;

    @SerializedName("ItemType")
    public String ItemType;

    @SerializedName("ItemTypeCode")
    public String ItemTypeCode;

    @SerializedName("cItemBrandId")
    public int itemBrandId;

    /**
     * Transient, so it stays "" after parsing until code fills it.
     */
    public transient String categoryPath = "";

    @SerializedName("cItemTypeId")
    public int itemTypeId;

    @SerializedName("OldQty")
    public double oldQty;

    @SerializedName("NewQty")
    public double newQty;

    @SerializedName("reasonDiff")
    public String reasonDiff;

    @SerializedName("reasonDiffId")
    public int reasonDiffId;


    @SerializedName("ItemStorage")
    public String itemStorage;

    @SerializedName("cItemStorageId")
    public int itemStorageId;

    @SerializedName("baseItemUMId")
    public int baseItemUMId;

    @SerializedName("inSpecial")
    public boolean inSpecial;

    @SerializedName("defaultSellItemUMId")
    public int defaultSellItemUMId;

    @SerializedName("UnitTypeFormat")
    public String unitTypeFormat;

    @SerializedName("allowCredit")
    public boolean allowCredit;

    @SerializedName("allowSale")
    public boolean allowSale;

    @SerializedName("hasWeight")
    public boolean hasWeight;
    @SerializedName("grossWeight")
    public double grossWG;
    @SerializedName("unitWeight")
    public double unitWG;
    @SerializedName("priceLock")
    public boolean priceLock;
    @SerializedName("hasLot")
    public boolean hasLot;
    @SerializedName("hasSerial")
    public boolean hasSerial;

    @SerializedName("isNew")
    public boolean isNew;
    @SerializedName("cItemStatusId")
    public int cItemStatusId;
    @SerializedName("listPrice")
    public double listPrice;
    @SerializedName("minPrice")
    public double minPrice;
    @SerializedName("msrp")
    public double msrp;

    @SerializedName("tax1Exempt")
    public boolean tax1Exempt;

    @SerializedName("tax2Exempt")
    public boolean tax2Exempt;
    @SerializedName("KeepInventory")
    public boolean keepInventory;
    @SerializedName("miscAmount")
    public double miscAmount;

    @SerializedName("cWarehouseLocationId")
    public int cWarehouseLocationId;

    /**
     * Unlike cWarehouseLocationId above, this target location is transient and never comes from
     * JSON.
     */
    public transient int cWarehouseLocationIdTo;

    @SerializedName("inStock")
    public double inStock;

    @SerializedName("CustomField1")
    public String customField1;

    @SerializedName("CustomField2")
    public String customField2;

    @SerializedName("CustomField3")
    public String customField3;

    @SerializedName("CustomField4")
    public String customField4;

    @SerializedName("ItemStatus")
    public String cItemStatus;
    /**
     * Read and written under the key exactly as spelled here, so correcting the spelling would
     * stop this field from being filled.
     */
    @SerializedName("ItemSatusCode")//typo comming from json value
    public String cItemStatusCode;
}
