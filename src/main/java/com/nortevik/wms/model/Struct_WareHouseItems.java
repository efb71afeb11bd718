/*
 * Stock record for one item in a warehouse location, with all fields private behind getters and
 * setters. Every field is a boxed Integer, Double or String with no initialiser. After the
 * no-argument constructor each getter therefore returns null until it is set, and unboxing such a
 * result throws. The full constructor copies each argument into the field of the same name.
 */
package com.nortevik.wms.model;

public class Struct_WareHouseItems {

    /**
     * Leaves every field null; callers must set what they later read.
     */
    public Struct_WareHouseItems() {
    }

    /**
     * Arguments are matched by position, and many share a type. Swapping two Doubles such as
     * quantity and quantityUnits, or two Integer flags, still compiles and silently stores the
     * values in the wrong fields.
     */
    public Struct_WareHouseItems(Integer cItemWarehouseId, Integer cWarehouseId, Integer cWarehouseLocationId, Integer cItemId, Integer packSize, String warehouseCode, String itemCode, String itemName, String imageName, String binLocation, String upcCode, Double quantity, Double quantityUnits, Double quantityOnPurchaseOrder, Double quantityOnSalesOrder, Double quantityOnBackOrder, Double averageCost, Double reorderPointQty, Double unitWeight, Double grossWeight, String lastPhysicalCountDate, Integer hasLot, Integer hasSerial, Integer isRandomW, Integer hasCatchWeight, Integer hasExpDate, String note) {
        this.cItemWarehouseId = cItemWarehouseId;
        this.cWarehouseId = cWarehouseId;
        this.cWarehouseLocationId = cWarehouseLocationId;
        this.cItemId = cItemId;
        this.packSize = packSize;
        this.warehouseCode = warehouseCode;
        this.itemCode = itemCode;
        this.itemName = itemName;
        this.imageName = imageName;
        this.binLocation = binLocation;
        this.upcCode = upcCode;
        this.quantity = quantity;
        this.quantityUnits = quantityUnits;
        this.quantityOnPurchaseOrder = quantityOnPurchaseOrder;
        this.quantityOnSalesOrder = quantityOnSalesOrder;
        this.quantityOnBackOrder = quantityOnBackOrder;
        this.averageCost = averageCost;
        this.reorderPointQty = reorderPointQty;
        this.unitWeight = unitWeight;
        this.grossWeight = grossWeight;
        this.lastPhysicalCountDate = lastPhysicalCountDate;
        this.hasLot = hasLot;
        this.hasSerial = hasSerial;
        this.isRandomW = isRandomW;
        this.hasCatchWeight = hasCatchWeight;
        this.hasExpDate = hasExpDate;
        this.note = note;
    }

    /**
     * Java does not require fields to be declared before use, so these two sitting apart from the
     * rest has no effect.
     */
    private Integer cItemWarehouseId;
    private Integer cItemId;

    /**
     * Setters store the given reference as is, with no validation; null is accepted everywhere.
     */
    public void setcItemWarehouseId(Integer cItemWarehouseId) {
        this.cItemWarehouseId = cItemWarehouseId;
    }

    public Integer getcItemWarehouseId() {
        return cItemWarehouseId;
    }

    public void setcWarehouseId(Integer cWarehouseId) {
        this.cWarehouseId = cWarehouseId;
    }

    public Integer getcWarehouseId() {
        return cWarehouseId;
    }

    public void setcWarehouseLocationId(Integer cWarehouseLocationId) {
        this.cWarehouseLocationId = cWarehouseLocationId;
    }

    public Integer getcWarehouseLocationId() {
        return cWarehouseLocationId;
    }

    public void setcItemId(Integer cItemId) {
        this.cItemId = cItemId;
    }

    public Integer getcItemId() {
        return cItemId;
    }

    public void setPackSize(Integer packSize) {
        this.packSize = packSize;
    }

    public Integer getPackSize() {
        return packSize;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setBinLocation(String binLocation) {
        this.binLocation = binLocation;
    }

    public String getBinLocation() {
        return binLocation;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public String getUpcCode() {
        return upcCode;
    }

    /**
     * quantity and quantityUnits are stored separately; nothing here converts one into the other
     * or keeps them consistent.
     */
    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantityUnits(Double quantityUnits) {
        this.quantityUnits = quantityUnits;
    }

    public Double getQuantityUnits() {
        return quantityUnits;
    }

    /**
     * The purchase-order, sales-order and back-order quantities are independent values; no
     * availability figure is derived from them here.
     */
    public void setQuantityOnPurchaseOrder(Double quantityOnPurchaseOrder) {
        this.quantityOnPurchaseOrder = quantityOnPurchaseOrder;
    }

    public Double getQuantityOnPurchaseOrder() {
        return quantityOnPurchaseOrder;
    }

    public void setQuantityOnSalesOrder(Double quantityOnSalesOrder) {
        this.quantityOnSalesOrder = quantityOnSalesOrder;
    }

    public Double getQuantityOnSalesOrder() {
        return quantityOnSalesOrder;
    }

    public void setQuantityOnBackOrder(Double quantityOnBackOrder) {
        this.quantityOnBackOrder = quantityOnBackOrder;
    }

    public Double getQuantityOnBackOrder() {
        return quantityOnBackOrder;
    }

    /**
     * averageCost and reorderPointQty are stored as given, with no range check, so negative values
     * pass through.
     */
    public void setAverageCost(Double averageCost) {
        this.averageCost = averageCost;
    }

    public Double getAverageCost() {
        return averageCost;
    }

    public void setReorderPointQty(Double reorderPointQty) {
        this.reorderPointQty = reorderPointQty;
    }

    public Double getReorderPointQty() {
        return reorderPointQty;
    }

    public void setUnitWeight(Double unitWeight) {
        this.unitWeight = unitWeight;
    }

    public Double getUnitWeight() {
        return unitWeight;
    }

    /**
     * grossWeight is not computed from unitWeight or quantity; each holds whatever was set.
     */
    public void setGrossWeight(Double grossWeight) {
        this.grossWeight = grossWeight;
    }

    public Double getGrossWeight() {
        return grossWeight;
    }

    /**
     * The date stays a String and is never parsed, so its format is whatever the caller supplies.
     */
    public void setLastPhysicalCountDate(String lastPhysicalCountDate) {
        this.lastPhysicalCountDate = lastPhysicalCountDate;
    }

    public String getLastPhysicalCountDate() {
        return lastPhysicalCountDate;
    }

    /**
     * hasLot, hasSerial, isRandomW, hasCatchWeight and hasExpDate are Integer rather than boolean;
     * no allowed values are enforced, and an unset flag is null, not 0.
     */
    public void setHasLot(Integer hasLot) {
        this.hasLot = hasLot;
    }

    public Integer getHasLot() {
        return hasLot;
    }

    public void setHasSerial(Integer hasSerial) {
        this.hasSerial = hasSerial;
    }

    public Integer getHasSerial() {
        return hasSerial;
    }

    public void setIsRandomW(Integer isRandomW) {
        this.isRandomW = isRandomW;
    }

    public Integer getIsRandomW() {
        return isRandomW;
    }

    public void setHasCatchWeight(Integer hasCatchWeight) {
        this.hasCatchWeight = hasCatchWeight;
    }

    public Integer getHasCatchWeight() {
        return hasCatchWeight;
    }

    public void setHasExpDate(Integer hasExpDate) {
        this.hasExpDate = hasExpDate;
    }

    public Integer getHasExpDate() {
        return hasExpDate;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    /**
     * These fields hold the state behind the accessors above. None has a default, so each starts
     * null.
     */
    private Integer cWarehouseId;
    private Integer cWarehouseLocationId;
    private Integer packSize;
    private String warehouseCode;
    private String itemCode;
    private String itemName;
    private String imageName;
    private String binLocation;
    private String upcCode;
    private Double quantity;
    private Double quantityUnits;
    private Double quantityOnPurchaseOrder;
    private Double quantityOnSalesOrder;
    private Double quantityOnBackOrder;
    private Double averageCost;
    private Double reorderPointQty;
    private Double unitWeight;
    private Double grossWeight;
    private String lastPhysicalCountDate;
    private Integer hasLot;
    private Integer hasSerial;
    private Integer isRandomW;
    private Integer hasCatchWeight;
    private Integer hasExpDate;
    private String note;


}
