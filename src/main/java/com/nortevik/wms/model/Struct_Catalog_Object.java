/*
 * Holds one catalog item's item, warehouse, transfer-target and pricing fields. Quantities are
 * compound numbers: the whole part counts cases and the fraction is units divided by packSize. The
 * getters split these into whole cases and leftover units, or truncate them to two decimals.
 */
package com.nortevik.wms.model;

import java.util.ArrayList;

public class Struct_Catalog_Object {

    public int index;

    //General Columns ---------------------------------------------------------
    public int active;

    public int itemId;
    public String code;
    public String name;
    public int packSize;
    public String imageName;
    public int itemGroupId;
    public int parentId;
    public String notes;

    public int minOrderQuantity;

    public int cWarehouseLocationId;
    public int cWarehouseLocationIdTo;

    public int baseItemUMId;
    public int defaultSellItemUMId;

    public int tax1Exempt;
    public int tax2Exempt;

    public int itemBrandId;
    public int onSale;
    public int itemCategoryId;

    public int isOnWarehouse;

    public int activeWarehouseLocationId;

    public int inSpecial;

    public String binLocation;
    public String binLocationTo;

    //-------------------------------------------------------------------------

    public int inventoryLocId;

    public int sortId;

    public String upcCode;
    public String upcCode2;
    public String upcCode3;
    /**
     * Plain flag with no logic in this class.
     */
    public boolean isInKart = false;
    public ArrayList<String> upcCodes = new ArrayList<>();
    public ArrayList<String> vendorIds = new ArrayList<>();
    public ArrayList<CustomField> customFields = new ArrayList<>();
    public String ItemType;
    public String ItemTypeCode;
    public String ItemStorage;

    public double listPrice;

    public String categoryPath;
    public String categoryName;

    //Warehouse Columns
    public int cWarehouseId;
    public String cWarehouseName;

    public float quantity; // whole cases plus units as a fraction of packSize
    public float quantityUnits;
    public float orderQty;
    public double qtyAvailable;
    public double qtyAssigned;

    //To Warehouse
    public float quantityTo;
    public float quantityUnitsTo;

    public int isNew;
    public int hasWeight;
    public double grossWG;
    public double unitWG;
    public double mutablePrice;
    public int hasLot;
    public int hasSerial;
    public int isRandomWeight;
    public double minPrice;
    public double msrp;
    public double priceLock;
    public int allowCredit;
    public int allowSale;
    public int cManualInventoryStatusId;
    public double miscAmount;

    public double inStock;

    /**
     * Get Compound Quantity
     *
     * @return integer number of cases (whole number only, without decimals)
     */
    public int getQuantityCases() {
        // The int cast drops the fraction toward zero, so 7.9 gives 7 and -1.5 gives -1.
        return (int) quantity;
    }

    /**
     * Same split as getQuantityCases, applied to the transfer-target quantity.
     */
    public int getQuantityToCases() {
        return (int) quantityTo;
    }

    /**
     * Get Compound Quantity
     *
     * @return integer number of units (units left over from quantity.  The number is between 0 and packSize)
     */
    public int getQuantityUnits() {
        // For example, quantity 4.5 with packSize 8 gives 0.5 × 8 = 4 units. A packSize of 0
        // always gives 0.
        return Math.round((quantity - (int) quantity) * packSize);        //EX: (12.2830 - 12) * 36 = 10.19
    }

    public int getQuantityToUnits() {
        // Same conversion as getQuantityUnits, applied to quantityTo.
        return Math.round((quantityTo - (int) quantityTo) * packSize);        //EX: (12.2830 - 12) * 36 = 10.19
    }

    public int getOrderQtyCases() {
        // Whole cases of the order quantity, truncated toward zero.
        return (int) orderQty;
    }

    public int getOrderQtyUnits() {
        // Leftover units of the order quantity; for example, 2.25 with packSize 12 gives 3.
        return Math.round((orderQty - (int) orderQty) * packSize);
    }

    /**
     * Get Compound Quantity
     *
     * @return the quantity truncated to two decimals.
     */
    public float getQuantity() {
        // Truncates rather than rounds: 3.456 becomes 345 and then 3.45, and -2.349 becomes -2.34.
        return (float) (int) (quantity * 100) / 100;
    }

    public float getQuantityU() {
        // Returns the raw fraction, not a unit count; 4.5 gives 0.5 whatever packSize is.
        return quantity - (int) quantity;
    }

    public float getDiffQuantityAndOrderQty() {
        // Truncates the difference to two decimals like getQuantity; quantity 5.5 with orderQty
        // 2.25 gives 3.25.
        return (float) (int) ((quantity - orderQty) * 100) / 100;
    }
}
