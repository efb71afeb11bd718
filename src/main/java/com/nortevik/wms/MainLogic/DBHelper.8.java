package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Struct_PO_Item;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Wraps the local SQLite tables for physical counts, receiving, vendors and warehouse locations.
 * Every method runs its work inside a transaction on the shared handle.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * All methods share this one static handle and assume it is open.
     */
    private static SQLiteDatabase DBObject;

    public void saveOrUpdatePhysicalDetailWithDetail(Struct_cPhysicalDetail detail)
    {
        // VALUES
        ContentValues values = new ContentValues();
        values.put("physicalHeaderId", detail.physicalHeaderId);
        values.put("cManualInventoryStatusId", detail.cManualInventoryStatusId);
        values.put("cItemId", detail.cItemId);
        values.put("cWarehouseId", detail.cWarehouseId);
        values.put("cWarehouseLocationId", detail.cWarehouseLocationId);
        values.put("toWarehouseId", detail.toWarehouseId);
        values.put("toWarehouseLocationId", detail.toWarehouseLocationId);
        values.put("miscInt1", detail.miscInt1);
        values.put("miscInt2", detail.miscInt2);
        values.put("userId",detail.userId);
        values.put("quantity", detail.quantity);
        values.put("quantityUnits", detail.quantityUnits);
        values.put("miscQty1", detail.miscQty1);
        values.put("miscQty2", detail.miscQty2);
        values.put("cInvTrackId", detail.cInvTrackId);
        values.put("lotNumber", detail.lotNumber);
        values.put("expDate", detail.expDate);
        values.put("DBDate", detail.DBDate);
        values.put("diffQty", detail.diffQty);
        values.put("diffNotes", detail.diffNotes);
        values.put("diffInventoryStatusId", detail.diffInventoryStatusId);
        values.put("isPicking", detail.isPicking);
        values.put("cManualInventoryItemXrefId", detail.cManualInventoryItemXrefId);

        //TRANSACCION
        DBObject.beginTransaction();
        // An id of 0 means the row is not stored yet. The new row id is written back so later
        // calls update it. The row id is narrowed from long to int, and -1 from a failed insert is
        // stored as is.
        if (detail.physicalDetailId == 0)
            detail.physicalDetailId = (int) DBObject.insert("cPhysicalDetail", null, values);
        else
            DBObject.update("cPhysicalDetail", values, "physicalDetailId = ?", new String[] {String.valueOf(detail.physicalDetailId)});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertOrReplaceItemReceive(Struct_PO_Item item, Struct_cPhysicalHeader header)
    {
        // VALUES
        ContentValues values = new ContentValues();
        values.put("cPOItemXrefId", item.cPOItemXrefId);
        values.put("cPoId",item.cPoId);
        values.put("cItemId", item.cItemId);
        values.put("cItemGroupId", item.cItemGroupId);
        values.put("itemGroup", item.groupName);
        values.put("vendorCode", item.vendorCode);
        values.put("itemCode", item.code);
        values.put("itemName",  item.itemName);
        values.put("itemLineNumber", item.itemLineNumber);
        values.put("packSize",  item.packSize);
        values.put("unitTypeCode",  item.unitTypeCode);
        values.put("unitPrice",  item.unitPrice);
        values.put("quantity",  item.quantity);
        values.put("quantityReceived", item.quantityReceived);
        values.put("unitWeight",  item.unitWeight);
        values.put("cWarehouseLocationId",  item.cWarehouseLocationId);
        values.put("itemIndex",  item.index);
        values.put("physicalHeaderId", header.physicalHeaderId);
        values.put("upcCodes",  item.upcCode);
        values.put("image", item.base64Img);
        values.put("noteItem", item.itemNote);
        // The boolean is stored as 1 or 0 and read back with == 1.
        values.put("isAddInZero", item.isAddInZero ? 1 : 0);
        values.put("reasonDiff", item.reasonDiff);

        // When detailRandomWeight is null these two columns are not put, so an update leaves their
        // stored values unchanged and an insert gives them the table defaults.
        if(item.detailRandomWeight != null){
            Gson gson = new Gson();
            String arrayWeight = gson.toJson(item.detailRandomWeight);
            System.out.println("DETAIL: "+arrayWeight);
            values.put("detailRandomWeight", arrayWeight);
            values.put("totalWeight",  item.totalWeight);
        }
        //TRANSACCION
        DBObject.beginTransaction();

        // Same rule as cPhysicalDetail: an id of 0 inserts and keeps the new row id, and any other
        // value updates that row.
        if(item.receiveItemXrefId == 0)
            item.receiveItemXrefId = (int) DBObject.insert("cReceiveDetail", null, values);
        else
            DBObject.update("cReceiveDetail", values, "receiveItemXrefId = ?", new String[]{String.valueOf(item.receiveItemXrefId)});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void deleteItemDetailReceive(int id, int idHeader){
        DBObject.beginTransaction();
        // Both ids must match, so a row belonging to another header is left alone.
        String strSQL = String.format(Locale.getDefault(),"DELETE from cReceiveDetail where physicalHeaderId = %d AND receiveItemXrefId = %d", idHeader, id);
        DBObject.execSQL(strSQL);

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void deleteReceiveDetailInProgress (Struct_cPhysicalHeader header){
        DBObject.beginTransaction();
        // Removes every receive row under this header, whatever its item.
        String strSQL = String.format(Locale.getDefault(),"DELETE from cReceiveDetail where physicalHeaderId = %d", header.physicalHeaderId);
        DBObject.execSQL(strSQL);

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public ArrayList<Struct_PO_Item> getSavedItemsReceiveForId(int id){
        ArrayList<Struct_PO_Item> poItems = new ArrayList<>();
        DBObject.beginTransaction();
        String strSQL = String.format(Locale.getDefault(),"SELECT * from cReceiveDetail where physicalHeaderId = %d",id);
        Cursor cursor = DBObject.rawQuery(strSQL, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_PO_Item poItem = new Struct_PO_Item();
                    poItem.receiveItemXrefId = cursor.getInt(0);
                    poItem.cPOItemXrefId = cursor.getInt(1);
                    poItem.cPoId = cursor.getInt(2);
                    poItem.cItemId = cursor.getInt(3);
                    poItem.cItemGroupId = cursor.getInt(4);
                    poItem.groupName = cursor.getString(5);
                    poItem.vendorCode = cursor.getString(6);
                    poItem.code = cursor.getString(7);
                    poItem.itemName = cursor.getString(8);
                    poItem.itemLineNumber = cursor.getInt(9);
                    poItem.packSize = cursor.getInt(10);
                    poItem.unitTypeCode = cursor.getString(11);
                    poItem.unitPrice = Float.parseFloat(cursor.getString(12));
                    poItem.quantity = Float.parseFloat(cursor.getString(13));
                    poItem.quantityReceived = cursor.getInt(14);
                    poItem.unitWeight = Float.parseFloat(cursor.getString(15));
                    poItem.cWarehouseLocationId = cursor.getInt(16);
                    // Columns are read by position from SELECT *, so every index here depends on
                    // the column order of the cReceiveDetail table. Index 17 is skipped, so
                    // itemIndex is not restored into the item.
                    poItem.physicalHeaderId = cursor.getInt(18);
                    poItem.upcCode = cursor.getString(19);
                    poItem.base64Img = cursor.getString(20);
                    poItem.itemNote = cursor.getString(21);
                    poItem.isAddInZero = cursor.getInt(22) == 1;
                    String detailR = cursor.getString(23);
                    // Weights and totalWeight are restored only when the stored JSON is non-empty,
                    // matching the write side that stores both together. A stored "[]" gives an
                    // empty list.
                    if(detailR != null && !detailR.isEmpty()){
                        GsonBuilder builder = new GsonBuilder();
                        Gson gsonData = builder.create();
                        Struct_DetailRandomWeight[] cObject = gsonData.fromJson(detailR, Struct_DetailRandomWeight[].class);
                        // Wrapped in ArrayList because Arrays.asList returns a fixed-size list.
                        poItem.detailRandomWeight = new ArrayList<>(Arrays.asList(cObject));
                        poItem.totalWeight = cursor.getDouble(24);
                    }
                    poItem.reasonDiff = cursor.getString(25);
                    poItems.add(poItem);
                }while(cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            cursor.close();
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
        return poItems;
    }

    public void saveOrDeletedVendorWithHeaderId(Struct_Vendor vendor, int idHeader, boolean flagSave){

        if (flagSave){
            ContentValues values = new ContentValues();
            values.put("vendorHeaderXrefId",idHeader);
            values.put("cAccountId",vendor.cAccountId);
            values.put("accountNumber",vendor.accountNumber);
            values.put("company",vendor.company);
            values.put("contact",vendor.contact);
            values.put("phone",vendor.Phone);
            values.put("addressLine",vendor.addressLine);
            values.put("city",vendor.city);
            values.put("stateCode",vendor.stateCode);
            values.put("zipCode",vendor.zipCode);
            values.put("lastPODate",vendor.lastPODate);
            values.put("email",vendor.email);
            //TRANSACCION
            DBObject.beginTransaction();

            // An existing row that clashes on a unique or primary key is replaced instead of
            // making the insert fail.
            DBObject.insertWithOnConflict("cVendorRow", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }else{
            DBObject.beginTransaction();
            // Removes every vendor row linked to this header.
            DBObject.delete("cVendorRow","vendorHeaderXrefId = ?", new String[] {String.valueOf(idHeader)} );
        }

        // Each branch opens its own transaction, and this shared commit closes whichever one was
        // started.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public ArrayList<Struct_WHLocation> getLocationsByWarehouseId(int idWh){
        ArrayList<Struct_WHLocation> locations = new ArrayList<>();
        // Only active locations with warehouseLocationTypeId 1 are listed, ordered by code.
        String strSQL = String.format(Locale.getDefault(),"SELECT warehouseLocationId, " +
                "warehouseId ," +
                "warehouseLocationTypeId ," +
                "warehouseStagingTypeId ," +
                "active ," +
                "code ," +
                "name " +
                "FROM cWareHouseLocation WHERE warehouseLocationTypeId = 1 AND active = 1 AND warehouseId = %d ORDER BY code;",idWh);
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(strSQL, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_WHLocation location = new Struct_WHLocation();
                    location.setWarehouseLocationId(cursor.getInt(0));
                    location.setWarehouseId(cursor.getInt(1));
                    location.warehouseLocationTypeId = cursor.getInt(2);
                    location.warehouseStagingTypeId = cursor.getInt(3);
                    location.active = cursor.getInt(4) == 1;
                    location.setCode(cursor.getString(5));
                    location.setName(cursor.getString(6));

                    locations.add(location);
                }while(cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            // The commit runs in finally, so the read transaction is also closed when reading a
            // row throws.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();

        }
        return locations;
    }

    public ArrayList<Integer> getLocationsByContainsItem(int idWH ,int idItem, int idHeader, boolean flagContains){

        ArrayList<Integer> locations = new ArrayList<>();
        String strSQL;

        // With flagContains, the result holds active locations that hold the item in
        // warehouseItems or are already used for it in this header's cPhysicalDetail. Without it,
        // the result holds those that are in neither.
        if (flagContains)
            strSQL = String.format(Locale.getDefault(), "SELECT ifNull(Group_concat(warehouseLocationId),0) AS locationsId " +
                "FROM cWareHouseLocation WHERE active = 1 AND warehouseId = %d " +
                "AND (warehouseLocationId IN (SELECT cWarehouseLocationId FROM warehouseItems where cItemId = %d AND cWarehouseId = %d) " +
                "OR warehouseLocationId IN (SELECT cWarehouseLocationId FROM cPhysicalDetail where cItemId = %d AND physicalHeaderId = %d)) " +
                "ORDER by code ", idWH,idItem,idWH,idItem,idHeader);
        else
            strSQL = String.format(Locale.getDefault(), "SELECT ifNull(Group_concat(warehouseLocationId),0) AS locationsId " +
                "FROM cWareHouseLocation WHERE active = 1 AND warehouseId = %d " +
                "AND warehouseLocationId NOT IN (SELECT cWarehouseLocationId FROM warehouseItems where cItemId = %d AND cWarehouseId = %d) " +
                "AND warehouseLocationId NOT IN (SELECT cWarehouseLocationId FROM cPhysicalDetail where cItemId = %d AND physicalHeaderId = %d) " +
                "ORDER by code;", idWH, idItem, idWH, idItem, idHeader);

        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(strSQL, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    String locationsIdString = cursor.getString(0);
                    String locationsId[] = locationsIdString.split(",");

                    for (String id : locationsId)
                        locations.add(Integer.parseInt(id));

                }while(cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();

        }
        return locations;
    }

    public int getWarehouseLocByCode(String code){

        // Stays -1 also when the query throws.
        int idloc = -1;
        // The code is bound as a parameter instead of being formatted into the query
        String strSQL = "SELECT ifnull (( SELECT WL.warehouseLocationId from cWareHouseLocation WL where WL.code = ? LIMIT 1), -1) as warehouseLocationId";
        DBObject.beginTransaction();
        // String.valueOf turns a null code into the text "null", so a null code is looked up as
        // that literal.
        Cursor cursor = DBObject.rawQuery(strSQL, new String[]{String.valueOf(code)});
        try {
            if (cursor.moveToFirst()) {
                do{
                    idloc = cursor.getInt(0);
                }while(cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();

            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return idloc;
    }

    public Struct_WHLocation getLocationById(int idLoc){
        // The result is never null. When no active location has this id, the caller gets an object
        // with default field values.
        Struct_WHLocation location = new Struct_WHLocation();
        String strSQL = String.format(Locale.getDefault(),"SELECT warehouseLocationId, " +
                "warehouseId ," +
                "warehouseLocationTypeId ," +
                "warehouseStagingTypeId ," +
                "active ," +
                "code ," +
                "name " +
                "FROM cWareHouseLocation WHERE active = 1 AND warehouseLocationId = %d",idLoc);
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(strSQL, null);

        try {
            if (cursor.moveToFirst()) {
                location.setWarehouseLocationId(cursor.getInt(0));
                location.setWarehouseId(cursor.getInt(1));
                location.warehouseLocationTypeId = cursor.getInt(2);
                location.warehouseStagingTypeId = cursor.getInt(3);
                location.active = cursor.getInt(4) == 1;
                location.setCode(cursor.getString(5));
                location.setName(cursor.getString(6));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return location;
    }

    public int getCountTransactionsPending(){
        int countTransactions = 0;
        DBObject.beginTransaction();
        // Only headers with statusOrderId 1 or 2 are counted.
        String strSQL = "SELECT COUNT(*) as countTransactions FROM cPhysicalHeader WHERE statusOrderId in (1,2)";
        Cursor cursor = DBObject.rawQuery(strSQL, null);

        try {
            if (cursor.moveToFirst()){
                do{
                    countTransactions = cursor.getInt(0);
                }while(cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();

        }
        return countTransactions;
    }

    public int getCountLocationByWarehouseItem(int idWH ,int idItem, int idHeader){
        int count = 0;
        // Unlike getLocationsByContainsItem without flagContains, this count has no active filter,
        // so inactive locations are counted too.
        String strSQL = String.format(Locale.getDefault(), "SELECT COUNT(*) FROM cWareHouseLocation " +
                "WHERE warehouseId = %d " +
                "AND warehouseLocationId NOT IN (SELECT cWarehouseLocationId FROM warehouseItems where cItemId = %d AND cWarehouseId = %d) " +
                "AND warehouseLocationId NOT IN (SELECT cWarehouseLocationId FROM cPhysicalDetail where cItemId = %d AND physicalHeaderId = %d) " +
                "ORDER by code;", idWH, idItem, idWH, idItem, idHeader);
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(strSQL, null);

        try {
            if (cursor.moveToFirst()) {
                do{
                    count = cursor.getInt(0);
                }while(cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();

        }
        return count;
    }
}
