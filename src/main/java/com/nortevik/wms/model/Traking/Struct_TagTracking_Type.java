/*
 * Describes one tracking attribute of a line and its value, as mapped from JSON by Gson.
 * hasTrackingValue and statusTrackingId have no annotation, so they go under their field names
 * with defaults true and 1. The three transient flags stay in memory only.
 */
package com.nortevik.wms.model.Traking;

import com.google.gson.annotations.SerializedName;

public class Struct_TagTracking_Type {
    @SerializedName("Code")
    public String code;
    @SerializedName("cTagTrackingDataTypeId")
    public int cTagTrackingDataTypeId;
    @SerializedName("cTagTrackingTypeId")
    public int cTagTrackingTypeId;
    @SerializedName("Description")
    public String description;
    @SerializedName("Required")
    public boolean required;
    @SerializedName("TrackingValue")
    public String trackingValue;

    @SerializedName("active")
    public boolean active;

    @SerializedName("Scannable")
    public int Scannable;
    /**
     * Read from either "DataType" or "Description1".
     */
    @SerializedName(value = "DataType", alternate = "Description1")
    public String dataType;

    public boolean hasTrackingValue = true;

    public int statusTrackingId = 1;

    public transient boolean searchActive = false;
    public transient boolean isValid = false;
    public transient boolean isEditable = false;
}
