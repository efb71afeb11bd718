/*
 * An item storage type as an id and a name; toString returns the name, so printing the object
 * shows it.
 */
package com.nortevik.wms.model.pickTicket;

public class Struct_Storage {
    public int cItemStorageId;
    public String ItemStorage;

    public Struct_Storage(int cItemStorageId, String itemStorage) {
        this.cItemStorageId = cItemStorageId;
        this.ItemStorage = itemStorage;
    }

    @Override
    public String toString() {
        return ItemStorage;
    }
}
