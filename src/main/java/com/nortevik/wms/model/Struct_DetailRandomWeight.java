package com.nortevik.wms.model;

public class Struct_DetailRandomWeight {

    public double Weight;
    public String Label = "";
    public String extraData = "";
    public int isActive = 1;
    public int lineNumber;
    public int cOrderId;

    // Gson uses this constructor, so the defaults above also apply to parsed entries.
    public Struct_DetailRandomWeight() {
    }

    public Struct_DetailRandomWeight(double weight, String label, String extraData, int lineNumber) {
        this.Weight = weight;
        this.Label = label;
        this.extraData = extraData;
        this.lineNumber = lineNumber;
    }
}
