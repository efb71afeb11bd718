/*
 * Holds a pick status id and its text; the no-argument constructor leaves both at their defaults.
 */
package com.nortevik.wms.model.pickTicket;

public class Struct_PickStatus {
    public int WMSPickStatusId;
    public String PickStatus;

    public Struct_PickStatus() {

    }

    public Struct_PickStatus(int wmsPickStatusId, String pickStatus) {
        this.WMSPickStatusId = wmsPickStatusId;
        this.PickStatus = pickStatus;
    }
}
