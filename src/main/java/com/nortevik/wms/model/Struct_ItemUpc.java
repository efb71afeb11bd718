/*
 * Maps one UPC code entry of an item to and from JSON through Gson, each field under the key given
 * in its annotation.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

public class Struct_ItemUpc {

    @SerializedName("cItemId")
    public int cItemId;

    @SerializedName("name")
    public String name;

    @SerializedName("active")
    public boolean active;

    @SerializedName("upcCode")
    public String upcCode;

    @SerializedName("cItemUPCId")
    public int cItemUPCId;

    @SerializedName("cItemUPCTypeId")
    public int cItemUPCTypeId;

    @SerializedName("cUnitTypeId")
    public int cUnitTypeId;
}
