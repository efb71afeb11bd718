package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.utils.DateConvert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Local SQLite access for the physical count screens. Every method goes through the static
 * DBObject, so all instances share one connection, and each method wraps its work in its own
 * transaction.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Static, so it is shared by all DBHelper instances. Every method assumes it was opened before
     * being called.
     */
    private static SQLiteDatabase DBObject;

    /*
     * this function has the items of the warehouse
     */

    public ArrayList<Struct_Catalog_Object> getItemsForUnloaded(Struct_cPhysicalHeader cphysical, boolean isLast, boolean aux) {
        // Returns every listed item whether or not details are written. Details are built only
        // when isLast is true and aux is false.
        ArrayList<Struct_Catalog_Object> arrayCItem = new ArrayList<>();
        ArrayList<Struct_cPhysicalDetail> arrayCPhysicalDetails = new ArrayList<>();

        // The three %d values are, in order, the source warehouse (B), the destination warehouse
        // (C) and the header id (the detail subquery). B matches only the item's own
        // warehouseLocationId in the source. C folds all of an item's rows in the destination into
        // one: the lowest location id plus summed quantities, for example rows of 2 and 3 give
        // quantityTo 5. An item passes if it has positive stock in B or already has a detail under
        // this header, so items already counted stay listed after their stock reaches zero.
        String query = String.format(Locale.getDefault(), "SELECT " +
                "  A.cItemId, " +
                "  A.itemCategoryId, " +
                "  A.code, " +
                "  A.name, " +
                "  A.upcCode, " +
                "  A.upcCode2, " +
                "  A.upcCode3, " +
                "  A.categoryPath, " +
                "  A.category, " +
                "  A.listPrice, " +
                "  A.msrp, " +
                "  A.inStock, " +
                "  A.parentId, " +
                "  A.imageName, " +
                "  A.unitWeight, " +
                "  A.grossWeight, " +
                "  A.hasLot, " +
                "  A.hasSerial, " +
                "  A.packSize, " +
                "  B.cWarehouseId, " +
                "  B.quantity AS quantity1, " +
                "  B.quantityUnits AS quantityUnits1, " +
                "  ifNull(C.cWarehouseLocationIdTo, 0) AS cWarehouseLocationIdTo1, " +
                "  ifNull(C.quantityTo, 0) AS quantityTo1, " +
                "  ifNull(C.quantityUnitsTo, 0) AS quantityUnitsTo1, " +
                "  B.binLocation, " +
                "  B.cWarehouseLocationId AS activeWarehouseLocationId, " +
                "  B.cWarehouseLocationId, " +
                "  B.binLocation AS binLocVal, " +
                "  '' AS cWarehouseName, " +
                "  0 as isOnWarehouse, " +
                "  A.ItemType, " +
                "  A.ItemTypeCode, " +
                "  A.ItemStorage, " +
                "  a1.mUPCCode " +
                "  FROM cItem A " +
                "  LEFT OUTER JOIN warehouseItems B ON A.cItemId = B.cItemId " +
                "  and A.warehouseLocationId = B.cWarehouseLocationId " +
                "  AND B.cWarehouseId = %d " +
                "  LEFT OUTER JOIN (SELECT cItemId, min(cWarehouseLocationId) as cWarehouseLocationIdTo, " +
                "      sum(quantity) as quantityTo, " +
                "      sum(quantityUnits) as quantityUnitsTo " +
                "    FROM warehouseItems " +
                "    WHERE cWarehouseId = %d " +
                "    GROUP BY cItemId) AS C ON A.cItemId = C.cItemId " +
                "   LEFT OUTER JOIN (SELECT a.citemid, " +
                "   Group_concat(a.upccode) AS mUPCCode " +
                "   FROM   (SELECT DISTINCT mu.citemid, TRIM(Ifnull(mu.upccode, '')) AS upccode FROM   citemupc mu WHERE  mu.active = 1) AS a " +
                "   GROUP  BY a.citemid) a1 ON a1.citemid = a.citemid WHERE A.active = 1 AND A.keepInventory = 1 AND (B.quantity > 0 OR B.quantityUnits > 0 " +
                "    OR a.cItemId IN (SELECT cItemId FROM cPhysicalDetail WHERE physicalHeaderId = %d " +
                "        AND cItemId = A.cItemId " +
                "      GROUP BY cItemId))", cphysical.cWarehouseId, cphysical.toWarehouseId, cphysical.physicalHeaderId);

        // Opened before the cursor so that details written by insertOrUpdateDetails join this
        // transaction. Android nests them, and they commit only at the outer endTransaction.
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(query, null);

        try {
            if (cursor.moveToFirst()) {

                do {
                    Struct_Catalog_Object cItem = new Struct_Catalog_Object();
                    cItem.itemId = cursor.getInt(0);
                    cItem.itemCategoryId = cursor.getInt(1);
                    cItem.code = cursor.getString(2);
                    cItem.name = cursor.getString(3);
                    cItem.upcCode = cursor.getString(4);
                    cItem.upcCode2 = cursor.getString(5);
                    cItem.upcCode3 = cursor.getString(6);
                    cItem.categoryPath = cursor.getString(7);
                    cItem.categoryName = cursor.getString(8);
                    cItem.listPrice = cursor.getDouble(9);
                    cItem.msrp = cursor.getDouble(10);
                    cItem.inStock = cursor.getInt(11);
                    cItem.parentId = cursor.getInt(12);
                    cItem.imageName = cursor.getString(13);
                    cItem.unitWG = cursor.getDouble(14);
                    cItem.grossWG = cursor.getDouble(15);
                    cItem.hasLot = cursor.getInt(16);
                    cItem.hasSerial = cursor.getInt(17);
                    cItem.packSize = cursor.getInt(18);
                    // For items listed only because of an existing detail, the B columns are NULL.
                    cItem.cWarehouseId = cursor.getInt(19);
                    cItem.quantity = cursor.getFloat(20);
                    cItem.quantityUnits = cursor.getFloat(21);
                    // Columns 22 to 24 are wrapped in ifNull, so an item with no stock in the
                    // destination reads as location 0 with zero quantities.
                    cItem.cWarehouseLocationIdTo = cursor.getInt(22);
                    cItem.quantityTo = cursor.getFloat(23);
                    cItem.quantityUnitsTo = cursor.getFloat(24);
                    cItem.binLocation = cursor.getString(25);
                    cItem.activeWarehouseLocationId = cursor.getInt(26);
                    cItem.cWarehouseLocationId = cursor.getInt(27);
                    // Columns 25 and 28 both come from B.binLocation, so this assignment leaves
                    // the same value.
                    cItem.binLocation = cursor.getString(28);
                    cItem.cWarehouseName = cursor.getString(29);
                    cItem.isOnWarehouse = cursor.getInt(30);
                    cItem.ItemType = cursor.getString(31);
                    cItem.ItemTypeCode = cursor.getString(32);
                    cItem.ItemStorage = cursor.getString(33);
                    // Group_concat joins the item's distinct trimmed active UPCs with commas, for
                    // example "111,222" splits into ["111", "222"]. When the value is null or
                    // empty, upcCodes keeps whatever the object already held.
                    String tmpUPC = cursor.getString(34);
                    if (tmpUPC != null && !tmpUPC.isEmpty()) cItem.upcCodes = new ArrayList<>(Arrays.asList(tmpUPC.split(",")));
                    cItem.isNew = 0;
                    cItem.onSale = 0;
                    cItem.orderQty = 0;
                    // Every item starts with status 7. The detail built below copies it.
                    cItem.cManualInventoryStatusId = 7;

                    // when isLast is set and aux is not, a physical detail is stored for each item
                    if (isLast && !aux) {
                        Struct_cPhysicalDetail cPhysicalDetail = new Struct_cPhysicalDetail();
                        cPhysicalDetail.cItemId = cItem.itemId;
                        cPhysicalDetail.cWarehouseId = cphysical.cWarehouseId;
                        cPhysicalDetail.toWarehouseId = cphysical.toWarehouseId;
                        cPhysicalDetail.physicalHeaderId = cphysical.physicalHeaderId;
                        // The detail's quantities come from the item's getters rather than
                        // directly from the raw cursor columns.
                        cPhysicalDetail.quantity = cItem.getQuantityCases();
                        cPhysicalDetail.quantityUnits = cItem.getQuantityU();
                        cPhysicalDetail.userId = cphysical.userId;
                        cPhysicalDetail.cWarehouseLocationId = cItem.cWarehouseLocationId;
                        cPhysicalDetail.toWarehouseLocationId = cItem.cWarehouseLocationIdTo;
                        cPhysicalDetail.binLocation = cItem.binLocation;
                        cPhysicalDetail.cManualInventoryStatusId = cItem.cManualInventoryStatusId;
                        cPhysicalDetail.diffNotes = "";
                        cPhysicalDetail.diffInventoryStatusId = 0;
                        cPhysicalDetail.diffQty = 0;
                        // orderQty is set to the source quantity only when a detail is built.
                        // Otherwise it stays 0.
                        cItem.orderQty = cItem.quantity;
                        arrayCPhysicalDetails.add(cPhysicalDetail);
                    }

                    arrayCItem.add(cItem);

                } while (cursor.moveToNext());

                // Reached only when the query returned rows. With isLast false or aux true, the
                // list is empty and nothing is written.
                insertOrUpdateDetails(arrayCPhysicalDetails);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            // Marked successful even after a caught exception, so details already saved before the
            // failure still commit.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return arrayCItem;
    }

    public void insertOrUpdateDetails(ArrayList<Struct_cPhysicalDetail> arrayCPhysicalDetails) {
        // Each row is tried on its own. A failing row is printed and skipped while the rest are
        // still saved and committed. An empty list commits nothing.
        DBObject.beginTransactionNonExclusive();

        for (int i = 0; i < arrayCPhysicalDetails.size(); i++) {
            try {
                saveOrUpdatePhysicalDetailWithDetail(arrayCPhysicalDetails.get(i));
            } catch (Exception e) {
                System.out.println("ERROR INSERT DETAIL  " + e);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public ArrayList<Struct_Category> getCategoriesAll() {
        // Only active categories, ordered by name. The column order matches the getters below.
        String query = "SELECT cItemGroupId, name, oldName, parentName, OrgChartPathLabel, non_parentPath, active, cParentItemGroupId , sortId FROM cCategory WHERE active = 1 ORDER BY name";

        ArrayList<Struct_Category> arrayStructCategory = new ArrayList<>();

        // A transaction around a read only. It is always marked successful.
        DBObject.beginTransaction();

        Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Category structCategory = new Struct_Category();
                    structCategory.setcItemGroupId(cursor.getInt(0));
                    structCategory.setNameCategory(cursor.getString(1));
                    structCategory.setOldName(cursor.getString(2));
                    structCategory.setParentName(cursor.getString(3));
                    structCategory.setOrgChartPathLabel(cursor.getString(4));
                    structCategory.setNon_Parenth(cursor.getString(5));
                    structCategory.setActive(cursor.getInt(6));
                    structCategory.setcParentItemGroupId(cursor.getInt(7));
                    structCategory.setSortId(cursor.getInt(8));
                    arrayStructCategory.add(structCategory);//y aqui agregas al array
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();

        }
        return arrayStructCategory;
    }


    /**
     * PhysicalCount
     */

    public void deletePhysicalDetailByHeaderId(int id) {
        // Removes every detail of one header. The header row itself is left in place.
        String query = String.format(Locale.getDefault(), "DELETE FROM cPhysicalDetail WHERE physicalHeaderId = %d", id);

        DBObject.beginTransaction();
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }


    public void deletePhysicalDetailById(int id) {

        String query = String.format(Locale.getDefault(), "DELETE FROM cPhysicalDetail WHERE physicalDetailId = %d", id);

        DBObject.beginTransaction();

        DBObject.execSQL(query);

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void deletePhysicalHeaderById(int id) {

        // Removes only the header row. Its details stay until deletePhysicalDetailByHeaderId is
        // called.
        String query = String.format(Locale.getDefault(), "DELETE FROM cPhysicalHeader WHERE physicalHeaderId = %d", id);

        DBObject.beginTransaction();

        DBObject.execSQL(query);

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }


    public Struct_cPhysicalHeader getPhysicalHeaderById(int id) {

        String query = String.format(Locale.getDefault(), "SELECT physicalHeaderId, cManualInventoryTypeId, ProcessStatusId, InventoryDate, cWarehouseId, toWarehouseId, miscInt1, miscInt2, refNumber, note, cContactId, statusOrderId, inventoryLocalTypeId, userId, reqId, sentDate, signatureB64, manualInventoryHeadId, palletCode FROM  cPhysicalHeader WHERE " +
                " physicalHeaderId = %d", id);

        // Never null. When no row matches, the caller gets this new object with its fields
        // untouched.
        Struct_cPhysicalHeader cPhysicalHeader = new Struct_cPhysicalHeader();

        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                cPhysicalHeader.physicalHeaderId = cursor.getInt(0);
                cPhysicalHeader.cManualInventoryTypeId = cursor.getInt(1);
                cPhysicalHeader.ProcessStatusId = cursor.getInt(2);
                // Dates are returned as stored. getAllPhysicalHeader converts them with
                // DateConvert instead.
                cPhysicalHeader.inventoryDate = cursor.getString(3);
                cPhysicalHeader.cWarehouseId = cursor.getInt(4);
                cPhysicalHeader.toWarehouseId = cursor.getInt(5);
                cPhysicalHeader.miscInt1 = cursor.getInt(6);
                cPhysicalHeader.miscInt2 = cursor.getInt(7);
                cPhysicalHeader.refNumber = cursor.getString(8);
                cPhysicalHeader.note = cursor.getString(9);
                cPhysicalHeader.cContactId = cursor.getInt(10);
                cPhysicalHeader.statusOrderId = cursor.getInt(11);
                cPhysicalHeader.inventoryLocalTypeId = cursor.getInt(12);
                cPhysicalHeader.userId = cursor.getInt(13);
                cPhysicalHeader.reqId = cursor.getInt(14);
                cPhysicalHeader.sentDate = cursor.getString(15);
                cPhysicalHeader.signatureB64 = cursor.getString(16);
                cPhysicalHeader.manualInventoryHeadId = cursor.getInt(17);
                cPhysicalHeader.palletCode = cursor.getString(18);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return cPhysicalHeader;
    }

    public ArrayList<Struct_cPhysicalHeader> getAllPhysicalHeader() {

        // palletCode is not selected here, so headers from this list keep the default palletCode.
        String query = "SELECT physicalHeaderId, cManualInventoryTypeId, ProcessStatusId, InventoryDate, cWarehouseId, toWarehouseId, miscInt1, miscInt2, refNumber, note, cContactId, statusOrderId, inventoryLocalTypeId, userId, reqId, sentDate, signatureB64, manualInventoryHeadId FROM  cPhysicalHeader";

        ArrayList<Struct_cPhysicalHeader> arrayPhysicalHeader = new ArrayList<>();

        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {

                    Struct_cPhysicalHeader cPhysicalHeader = new Struct_cPhysicalHeader();
                    cPhysicalHeader.physicalHeaderId = cursor.getInt(0);
                    cPhysicalHeader.cManualInventoryTypeId = cursor.getInt(1);
                    cPhysicalHeader.ProcessStatusId = cursor.getInt(2);
                    // Both dates pass through DateConvert.gmtFormatStringToString.
                    // getPhysicalHeaderById returns them raw.
                    cPhysicalHeader.inventoryDate = DateConvert.gmtFormatStringToString(cursor.getString(3));
                    cPhysicalHeader.cWarehouseId = cursor.getInt(4);
                    cPhysicalHeader.toWarehouseId = cursor.getInt(5);
                    cPhysicalHeader.miscInt1 = cursor.getInt(6);
                    cPhysicalHeader.miscInt2 = cursor.getInt(7);
                    cPhysicalHeader.refNumber = cursor.getString(8);
                    cPhysicalHeader.note = cursor.getString(9);
                    cPhysicalHeader.cContactId = cursor.getInt(10);
                    cPhysicalHeader.statusOrderId = cursor.getInt(11);
                    cPhysicalHeader.inventoryLocalTypeId = cursor.getInt(12);
                    cPhysicalHeader.userId = cursor.getInt(13);
                    cPhysicalHeader.reqId = cursor.getInt(14);
                    cPhysicalHeader.sentDate = DateConvert.gmtFormatStringToString(cursor.getString(15));
                    cPhysicalHeader.signatureB64 = cursor.getString(16);
                    cPhysicalHeader.manualInventoryHeadId = cursor.getInt(17);
                    arrayPhysicalHeader.add(cPhysicalHeader);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();

        }
        return arrayPhysicalHeader;
    }


    public ArrayList<Struct_cPhysicalDetail> getPhysicalDetailByHeaderId(int id) {
        // The column order here must match the cursor indexes read below. Adding a column in the
        // middle shifts every later index.
        String query = String.format(Locale.getDefault(), "SELECT physicalDetailId, physicalHeaderId, cManualInventoryStatusId, cItemId, cWarehouseId, cWarehouseLocationId, toWarehouseId, toWarehouseLocationId, miscInt1, miscInt2, userId, quantity, quantityUnits, miscQty1, miscQty2, cInvTrackId, lotNumber, expDate, DBDate, diffQty, diffNotes, diffInventoryStatusId, isPicking, cManualInventoryItemXrefId FROM cPhysicalDetail WHERE physicalHeaderId = %d", id);

        ArrayList<Struct_cPhysicalDetail> arrayCPhysicalDetails = new ArrayList<>();

        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(query, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_cPhysicalDetail cPhysicalDetail = new Struct_cPhysicalDetail();

                    cPhysicalDetail.physicalDetailId = cursor.getInt(0);
                    cPhysicalDetail.physicalHeaderId = cursor.getInt(1);
                    cPhysicalDetail.cManualInventoryStatusId = cursor.getInt(2);
                    cPhysicalDetail.cItemId = cursor.getInt(3);
                    cPhysicalDetail.cWarehouseId = cursor.getInt(4);
                    cPhysicalDetail.cWarehouseLocationId = cursor.getInt(5);
                    cPhysicalDetail.toWarehouseId = cursor.getInt(6);
                    cPhysicalDetail.toWarehouseLocationId = cursor.getInt(7);
                    cPhysicalDetail.miscInt1 = cursor.getInt(8);
                    cPhysicalDetail.miscInt2 = cursor.getInt(9);
                    cPhysicalDetail.userId = cursor.getInt(10);

                    cPhysicalDetail.quantity = cursor.getFloat(11);
                    cPhysicalDetail.quantityUnits = cursor.getFloat(12);

                    // miscQty1 is read as a double while the other quantities are read as floats.
                    cPhysicalDetail.miscQty1 = cursor.getDouble(13);
                    cPhysicalDetail.miscQty2 = cursor.getFloat(14);

                    cPhysicalDetail.cInvTrackId = cursor.getInt(15);
                    cPhysicalDetail.lotNumber = cursor.getString(16);
                    cPhysicalDetail.expDate = cursor.getString(17);
                    cPhysicalDetail.DBDate = cursor.getString(18);

                    cPhysicalDetail.diffQty = cursor.getFloat(19);
                    cPhysicalDetail.diffNotes = cursor.getString(20);
                    cPhysicalDetail.diffInventoryStatusId = cursor.getInt(21);
                    cPhysicalDetail.isPicking = cursor.getInt(22);

                    cPhysicalDetail.cManualInventoryItemXrefId = cursor.getInt(23);

                    arrayCPhysicalDetails.add(cPhysicalDetail);
                } while (cursor.moveToNext());

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();

        }

        return arrayCPhysicalDetails;
    }


    public void saveOrUpdatePhysicalHeaderWithHeader(Struct_cPhysicalHeader cPhysicalHeader) {

        ContentValues values;
        values = new ContentValues();

        // physicalHeaderId is not put into values, so an update never changes the key and an
        // insert takes the id SQLite returns.
        values.put("cManualInventoryTypeId", cPhysicalHeader.cManualInventoryTypeId);
        values.put("ProcessStatusId", cPhysicalHeader.ProcessStatusId);
        values.put("InventoryDate", cPhysicalHeader.inventoryDate);
        values.put("cWarehouseId", cPhysicalHeader.cWarehouseId);
        values.put("toWarehouseId", cPhysicalHeader.toWarehouseId);
        values.put("refNumber", cPhysicalHeader.refNumber);
        values.put("note", cPhysicalHeader.note);
        values.put("cContactId", cPhysicalHeader.cContactId);
        values.put("statusOrderId", cPhysicalHeader.statusOrderId);
        values.put("inventoryLocalTypeId", cPhysicalHeader.inventoryLocalTypeId);
        values.put("miscInt1", cPhysicalHeader.miscInt1);
        values.put("miscInt2", cPhysicalHeader.miscInt2);
        values.put("userId", cPhysicalHeader.userId);
        values.put("reqId", cPhysicalHeader.reqId);
        values.put("sentDate", cPhysicalHeader.sentDate);
        values.put("signatureB64", cPhysicalHeader.signatureB64);
        values.put("manualInventoryHeadId", cPhysicalHeader.manualInventoryHeadId);
        values.put("palletCode", cPhysicalHeader.palletCode);

        DBObject.beginTransaction();

        // An id of 0 means the header is not stored yet.
        if (cPhysicalHeader.physicalHeaderId == 0) {
            // The new row id is written back into the caller's object, so later detail rows can
            // use it. A failed insert returns -1 and leaves -1 here.
            cPhysicalHeader.physicalHeaderId = (int) DBObject.insert("cPhysicalHeader", null, values);
            System.out.println("HEADER INSERT  " + cPhysicalHeader.physicalHeaderId);
        } else {
            // If no row has this id, nothing is changed and no row is inserted.
            DBObject.update("cPhysicalHeader", values, "physicalHeaderId = ?", new String[]{String.valueOf(cPhysicalHeader.physicalHeaderId)});

        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }


}
