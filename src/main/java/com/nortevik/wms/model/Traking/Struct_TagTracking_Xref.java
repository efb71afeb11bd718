/*
 * Links a tracking id and tracking type to a value for Gson; statusId defaults to 1 and
 * TrackingValue to empty.
 */
package com.nortevik.wms.model.Traking;

import com.google.gson.annotations.SerializedName;

public class Struct_TagTracking_Xref {
    @SerializedName("cTagTrackingId")
    public int cTagTrackingID;
    @SerializedName("cTagTrackingTypeId")
    public int cTagTrackingTypeId;
    @SerializedName("TrackingValue")
    public String TrackingValue = "";
    @SerializedName("StatusID")
    public int statusId =1;
}
