/*
 * Price and weight data for an item in one unit of measure. Each SerializedName ties its field to
 * a fixed JSON key for Gson, so renaming a field doesn't change the key it parses.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

public class Struct_ItemUMXref {

    @SerializedName("cItemUMXrefId")
    public int cItemUMXrefId;
    @SerializedName("cItemUMId")
    public int cItemUMId;
    @SerializedName("cItemId")
    public int cItemId;
    @SerializedName("ListPrice")
    public double listPrice;
    @SerializedName("MSRP")
    public double MSRP;
    @SerializedName("MinPrice")
    public double minPrice;
    @SerializedName("GrossWeight")
    public double grossWeight;
    @SerializedName("Active")
    public boolean active;
}
