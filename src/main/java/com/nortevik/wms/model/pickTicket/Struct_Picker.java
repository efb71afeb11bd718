/*
 * A picker choice as an id and a description; toString returns the description, so printing the
 * object shows that text.
 */
package com.nortevik.wms.model.pickTicket;

public class Struct_Picker {
    public int ValueID;
    public String Description;

    public Struct_Picker(int valueID, String description) {
        this.ValueID = valueID;
        this.Description = description;
    }

    @Override
    public String toString() {
        return Description;
    }
}
