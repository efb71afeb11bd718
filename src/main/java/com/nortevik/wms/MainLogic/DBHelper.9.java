package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import com.nortevik.wms.model.CustomField;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Dropdown;
import com.nortevik.wms.model.Struct_ItemUMXref;
import com.nortevik.wms.model.Struct_ItemVendor;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.pickTicket.Struct_AltUPC;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class DBHelper extends SQLiteOpenHelper {

    private static SQLiteDatabase DBObject;

    public ArrayList<Struct_Catalog_Object> getItemsForPhysicalInventory(int warehouseId, Struct_WHLocation aWHLocation, int physicalId) {
        ArrayList<Struct_Catalog_Object> items = new ArrayList<>();

        String mCondition1 = "";

        // Restrict to the items of the given physical count
        if (physicalId > 0) {
            // physicalId is an int, so it cannot change the shape of the query. Zero or negative
            // lists every inventoried item. The join text must sit right after the a1 alias and
            // before the outer joins.
            mCondition1 = " INNER JOIN (SELECT citemid FROM cPhysicalDetail WHERE physicalHeaderId = " + physicalId + ") pd ON pd.citemid = a1.citemid ";
        }


        // Only active items with keepInventory = 1 are listed. GROUP BY a1.citemid collapses the
        // rows from several locations or unit-of-measure links into one row per item, so its
        // location, quantity and unit values come from one of those rows. Rows sort by binlocval,
        // and SQLite sorts null bins first.
        final String qry = String.format(Locale.getDefault(), "SELECT a1.*, " +

                "       Ifnull(wi.cwarehouselocationid, 0) AS cWarehouseLocationId, " +
                "       Ifnull(wi.quantity, 0)             AS quantity1, " +
                "       Ifnull(wi.quantityunits, 0)        AS quantityunits1, " +
                "       Ifnull(wi.binlocation, wi.locationCode)    AS binlocval, " +
                "       wi.israndomw, " +
                "       au.mupccode, " +
                "       b1.mvendorid, " +
                "       cu.cItemUMId, " +
                "       cu.UnitCode, " +
                "       cu.UnitType " +
                "FROM   (SELECT a.citemid, " +
                "                a.itemcategoryid, " +
                "                a.code, " +
                "                a.NAME, " +
                "                a.upccode, " +
                "                a.upccode2, " +
                "                a.upccode3, " +
                "                a.categorypath, " +
                "                a.category, " +
                "                a.listprice, " +
                "                a.msrp, " +
                "                a.instock, " +
                "                a.parentid, " +
                "                a.imagename, " +
                "                a.unitweight, " +
                "                a.grossweight, " +
                "                a.haslot, " +
                "                a.hasserial, " +
                "                a.packsize, " +
                "                a.itemtype, " +
                "                a.itemtypecode, " +
                "                a.itemstorage, " +
                "                a.active, " +
                "                a.customField1, " +
                "                a.customField2, " +
                "                a.customField3, " +
                "                a.customField4 " +
                "         FROM   citem A " +
                "         WHERE  a.active = 1 AND a.keepInventory = 1) AS a1 " + mCondition1 +
                "       LEFT OUTER JOIN (SELECT whi.*, whl.locationCode AS locationCode " +
                "                         FROM   warehouseitems whi " +
                "                         LEFT OUTER JOIN cwarehouselocation whl ON whi.cWarehouseLocationId = whl.warehouseLocationId " +
                "                         WHERE  whi.cwarehouseid = %d AND whl.active = 1 " +
                "                         ORDER  BY whi.quantity DESC) wi " +
                "                     ON wi.citemid = a1.citemid " +
                "        LEFT OUTER JOIN cItemUMXref cux ON (a1.cItemId = cux.cItemId) " +
                "        LEFT OUTER JOIN cItemUM cu ON (cux.cItemUMId = cu.cItemUMId) " +
                "        LEFT OUTER JOIN (SELECT a.citemid, " +
                "                                Group_concat(a.upccode) AS mupccode " +
                "                         FROM   (SELECT DISTINCT mu.citemid, " +
                "                                                 TRIM(Ifnull(mu.upccode, '')) AS upccode " +
                "                                 FROM   citemupc mu " +
                "                                 WHERE  mu.active = 1) AS a " +
                "                         GROUP  BY a.citemid) au " +
                "                     ON au.citemid = a1.citemid " +
                "        LEFT OUTER JOIN (SELECT b.citemid, " +
                "                                Group_concat(b.caccountid) AS mvendorid " +
                "                         FROM   (SELECT DISTINCT civ.citemid, " +
                "                                                 civ.caccountid " +
                "                                 FROM   citemvendor civ " +
                "                                 WHERE  civ.active = 1) AS b " +
                "                         GROUP  BY b.citemid) b1 " +
                "                     ON b1.citemid = a1.citemid " +
                "GROUP  BY a1.citemid " +
                "ORDER  BY binlocval ", warehouseId);

        // The transaction is marked successful in finally even after an exception, and the
        // exception is only printed. Callers therefore get whatever rows were read before the
        // failure.
        DBObject.beginTransaction();
        System.out.println(qry);
        Cursor cursor = DBObject.rawQuery(qry, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Catalog_Object catalogObject = new Struct_Catalog_Object();

                    // Indexes follow the select list. The 27 columns of a1 take 0 to 26, then
                    // location id 27, quantity 28, units 29, bin 30, random weight 31, UPC list
                    // 32, vendor list 33, cItemUMId 34, UnitCode 35 and UnitType 36. Adding a
                    // column to a1 shifts every later index.
                    catalogObject.itemId = cursor.getInt(0);
                    catalogObject.itemCategoryId = cursor.getInt(1);
                    catalogObject.code = cursor.getString(2);
                    catalogObject.name = cursor.getString(3);
                    catalogObject.upcCode = cursor.getString(4);
                    catalogObject.upcCode2 = cursor.getString(5);
                    catalogObject.upcCode3 = cursor.getString(6);
                    catalogObject.categoryPath = cursor.getString(7);
                    catalogObject.categoryName = cursor.getString(8);
                    catalogObject.listPrice = cursor.getDouble(9);
                    catalogObject.msrp = cursor.getDouble(10);
                    catalogObject.inStock = cursor.getInt(11);
                    catalogObject.parentId = cursor.getInt(12);
                    catalogObject.imageName = cursor.getString(13);

                    catalogObject.unitWG = cursor.getDouble(14);
                    catalogObject.grossWG = cursor.getDouble(15);

                    catalogObject.hasLot = cursor.getInt(16);
                    catalogObject.hasSerial = cursor.getInt(17);

                    catalogObject.packSize = cursor.getInt(18);

                    catalogObject.ItemType = cursor.getString(19);
                    catalogObject.ItemTypeCode = cursor.getString(20);
                    catalogObject.ItemStorage = cursor.getString(21);
                    catalogObject.active = cursor.getInt(22);

                    catalogObject.customFields = new ArrayList<>();
                    catalogObject.customFields.add(storeCustomField(cursor.getString(23)));
                    catalogObject.customFields.add(storeCustomField(cursor.getString(24)));
                    catalogObject.customFields.add(storeCustomField(cursor.getString(25)));
                    catalogObject.customFields.add(storeCustomField(cursor.getString(26)));
                    catalogObject.cWarehouseLocationId = cursor.getInt(27);

                    catalogObject.quantity = cursor.getFloat(28);
                    catalogObject.quantityUnits = cursor.getFloat(29);
                    // The bin falls back from the warehouse-item bin to the location code, and
                    // then to "NA".
                    catalogObject.binLocation = cursor.getString(30) != null ? cursor.getString(30) : "NA";
                    catalogObject.isRandomWeight = cursor.getInt(31);

                    String upcCodes = cursor.getString(32);
                    String vendorIds = cursor.getString(33);

                    // Group_concat joins with commas. split drops trailing empty strings but keeps
                    // empty ones between commas. Items with no active UPC or vendor rows keep
                    // their default lists.
                    if (upcCodes != null && !upcCodes.isEmpty()) {
                        catalogObject.upcCodes = new ArrayList<>(Arrays.asList(upcCodes.split(",")));
                    }

                    if (vendorIds != null && !vendorIds.isEmpty()) {
                        catalogObject.vendorIds = new ArrayList<>(Arrays.asList(vendorIds.split(",")));
                    }

                    // Unit code and unit type of the item's unit of measure override the item's own values
                    String tmpCode = cursor.getString(35);

                    if (tmpCode != null) {
                        catalogObject.ItemTypeCode = tmpCode;
                    }

                    tmpCode = cursor.getString(36);
                    if (tmpCode != null) {
                        catalogObject.ItemType = tmpCode;
                    }

                    // An item with no warehouse row here (location id 0) is placed in the given
                    // location, and its bin becomes that location's code instead of "NA".
                    if (aWHLocation != null) {
                        if (catalogObject.cWarehouseLocationId == 0) {

                            catalogObject.cWarehouseLocationId = aWHLocation.warehouseLocationId;
                            catalogObject.binLocation = aWHLocation.code;

                        }
                    }

                    catalogObject.isNew = 0;
                    catalogObject.onSale = 0;
                    catalogObject.orderQty = 0;
                    catalogObject.cManualInventoryStatusId = 5;


                    items.add(catalogObject);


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

        return items;
    }

    public ArrayList<Struct_AltUPC> getAllUPCTypesForItem(int cItemId) {
        ArrayList<Struct_AltUPC> upcTypes = new ArrayList<>();

        // Locale.US keeps the id in ASCII digits, which the SQL text needs.
        final String qry = String.format(Locale.US,
                "SELECT TRIM(IFNULL(upcCode, '')), cUnitTypeId FROM cItemUPC WHERE cItemId = %d AND ACTIVE = 1"
                , cItemId);
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(qry, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_AltUPC pa = new Struct_AltUPC();
                    // Never null, because the query applies TRIM(IFNULL(..., '')).
                    pa.upcCode = cursor.getString(0);
                    pa.cUnitTypeId = cursor.getInt(1);
                    upcTypes.add(pa);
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

        return upcTypes;
    }

    public ArrayList<Struct_PickItem> getItemsForAddPickTicket(int cWarehouseId) {
        ArrayList<Struct_PickItem> items = new ArrayList<>();
        // Column order fixes the indexes read below: quantity1 is 20, quantityUnits1 21, binLocVal
        // 22, isRandomW 25, ItemTypeCode 27 and ItemStorage 28. The inner join on active locations
        // of this warehouse keeps only items with a warehouseItems row at such a location. GROUP
        // BY gives one row per item, with location and quantities taken from one of its rows.
        final String qry = String.format(Locale.getDefault(),
                "SELECT A.cItemId, A.itemCategoryId, A.code, A.name, A.upcCode, A.upcCode2, A.upcCode3, A.categoryPath, a.category, " +
                        "A.listPrice, A.msrp, A.inStock, A.parentId, A.imageName, A.unitWeight, A.grossWeight, " +
                        "A.hasLot, A.hasSerial, A.packSize, B.cWarehouseId, Ifnull(B.quantity, 0) AS quantity1, Ifnull(B.quantityunits, 0) AS quantityUnits1, " +
                        "ifNull(B.binlocation, tt.code) AS binLocVal, ifNull(B.cwarehouselocationid, tt.warehouseLocationId) AS cwarehouselocationid, " +
                        "(CASE WHEN B.cwarehouselocationid IS NULL THEN 0 ELSE 1 END) AS isOnWarehouse, B.isRandomW, A.ItemType, A.ItemTypeCode, A.ItemStorage " +
                        "FROM cItem A " +
                        "LEFT OUTER JOIN warehouseItems B " +
                        "ON (A.citemid = B.citemid) " +
                        "INNER JOIN (SELECT warehouseId,warehouseLocationId, code FROM cWareHouseLocation WHERE active = 1 AND warehouseId = %d) AS tt ON (B.cWarehouseLocationId = tt.warehouseLocationId) " +
                        "WHERE A.active = 1 GROUP BY A.cItemId", cWarehouseId);

        System.out.println(qry);
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(qry, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_PickItem pickItem = new Struct_PickItem();
                    // On-hand is quantity plus quantity units, each 0 when null, so 3 and 2 give
                    // 5.
                    pickItem.QtyOnHand = cursor.getFloat(20) + cursor.getFloat(21);
                    pickItem.QtyPicked = 0;
                    pickItem.ItemName = cursor.getString(3);
                    pickItem.UPCCode = cursor.getString(4);
                    pickItem.ItemCode = cursor.getString(2);
                    pickItem.cItemId = cursor.getInt(0);
                    pickItem.packSize = cursor.getInt(18);
                    // The unit code comes from the item's own ItemTypeCode column, not from a
                    // unit-of-measure row.
                    pickItem.UnitTypeCode = cursor.getString(27);
                    pickItem.ItemStorage = cursor.getString(28);
                    pickItem.IsPicking = false;
                    pickItem.Qty = 0;
                    pickItem.isRandomW = cursor.getInt(25) == 1;
                    pickItem.LocationCode = cursor.getString(22) != null ? cursor.getString(22) : "NA";
                    pickItem.NameFile = cursor.getString(13);
                    pickItem.unitWeight = cursor.getFloat(14);
                    pickItem.pickLocation = "";


                    // A code "CS" with pack size 12 gives "CS [12]". A null code prints as "null
                    // [12]".
                    pickItem.unitTypeFormat = String.format(Locale.getDefault(), "%s [%d]", pickItem.UnitTypeCode, pickItem.packSize);

                    items.add(pickItem);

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

        return items;
    }

    //Item UMs
    public void insertOrReplaceItemUMs(ArrayList<Struct_UM> aUMs) {
        ContentValues values = new ContentValues();
        String whereArgs[];
        Struct_UM st;
        DBObject.beginTransaction();
        // values is reused for every element. Every key is put on each pass, so a column added
        // later must also be put each time, or it carries the previous element's value.
        int rows, len = aUMs.size();
        for (int i = 0; i < len; i++) {
            st = aUMs.get(i);
            values.put("cItemUMId", st.cItemUMId);
            values.put("Active", st.active);
            values.put("cUnitTypeId", st.cUnitTypeId);
            values.put("Ratio", st.ratio);
            values.put("UnitType", st.unitType);
            values.put("UnitCode", st.code);
            whereArgs = new String[1];
            whereArgs[0] = values.getAsString("cItemUMId");
            // Update first and insert only when no row matched. An existing row then keeps its
            // rowid and any columns not listed here. An empty list commits an empty transaction.
            rows = DBObject.update("cItemUM", values, "cItemUMId = ?", whereArgs);
            if (rows == 0) {
                DBObject.insert("cItemUM", "cItemUMId", values);
            }
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    //Item UM xref
    public void insertOrReplaceItemUMXrefs(ArrayList<Struct_ItemUMXref> aItemUMXReFs) {
        ContentValues values = new ContentValues();
        String whereArgs[];
        Struct_ItemUMXref sx;
        DBObject.beginTransaction();
        int rows, len = aItemUMXReFs.size();
        for (int i = 0; i < len; i++) {
            sx = aItemUMXReFs.get(i);
            values.put("cItemUMXrefId", sx.cItemUMXrefId);
            values.put("cItemUMId", sx.cItemUMId);
            values.put("cItemId", sx.cItemId);
            values.put("ListPrice", sx.listPrice);
            values.put("MSRP", sx.MSRP);
            values.put("MinPrice", sx.minPrice);
            values.put("GrossWeight", sx.grossWeight);
            values.put("Active", sx.active);
            whereArgs = new String[1];
            whereArgs[0] = values.getAsString("cItemUMXrefId");
            // Same update-then-insert rule, keyed on cItemUMXrefId.
            rows = DBObject.update("cItemUMXref", values, "cItemUMXrefId = ?", whereArgs);
            if (rows == 0) {
                DBObject.insert("cItemUMXref", "cItemUMXrefId", values);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    //Item vendors
    public void insertOrReplaceItemVendors(ArrayList<Struct_ItemVendor> aItemVendors) {
        ContentValues values = new ContentValues();
        String whereArgs[];
        Struct_ItemVendor sv;
        DBObject.beginTransaction();
        int rows, len = aItemVendors.size();
        for (int i = 0; i < len; i++) {
            sv = aItemVendors.get(i);
            values.put("cItemVendorId", sv.cItemVendorId);
            values.put("cItemId", sv.cItemId);
            values.put("cAccountId", sv.cAccountId);
            values.put("vendorCode", sv.vendorCode);
            values.put("costPrice", sv.costPrice);
            values.put("minOrderAmt", sv.minOrderAmt);
            values.put("active", sv.active);
            whereArgs = new String[1];
            whereArgs[0] = values.getAsString("cItemVendorId");
            // Same update-then-insert rule, keyed on cItemVendorId.
            rows = DBObject.update("cItemVendor", values, "cItemVendorId = ?", whereArgs);
            if (rows == 0) {
                DBObject.insert("cItemVendor", "cItemVendorId", values);
            }
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    //Vendors
    public void insertVendors(ArrayList<Struct_Vendor> vendors) {
        DBObject.beginTransactionNonExclusive();
        // INSERT OR REPLACE deletes a conflicting row and inserts a fresh one, so columns not
        // bound here go back to their defaults.
        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cVendor(cAccountId, company) VALUES (?, ?)");
        Struct_Vendor vi;
        int len = vendors.size();
        for (int i = 0; i < len; i++) {
            vi = vendors.get(i);

            try {
                stmt.bindLong(1, vi.cAccountId);
                // bindString throws on null, so a vendor with a null company is skipped by the
                // catch while the other vendors are still committed.
                stmt.bindString(2, vi.company);

                stmt.execute();
                // Bindings are cleared only after a successful execute. Both parameters are bound
                // again on the next pass in any case.
                stmt.clearBindings();
            } catch (Exception e) {
                System.out.println("ERROR INSERT Vendors " + e);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public ArrayList<Struct_Dropdown> getVendorDropdownList() {

        ArrayList<Struct_Dropdown> dropdowns = new ArrayList<>();

        DBObject.beginTransaction();
        // There is no ORDER BY, so the list comes back in whatever order SQLite returns.
        Cursor cursor = DBObject.rawQuery("SELECT cAccountId, company from cVendor", null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Dropdown dropdown = new Struct_Dropdown();
                    dropdown.ValueID = cursor.getInt(0);
                    dropdown.Description = cursor.getString(1);
                    dropdowns.add(dropdown);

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
        return dropdowns;
    }

    /**
     * Adds four entries per matching row, one per custom field column in order 1 to 4. An unknown
     * id gives an empty list.
     */
    public ArrayList<CustomField> getCustomFields(int itemId) {
        ArrayList<CustomField> customFields = new ArrayList<>();

        final String qry = String.format(Locale.getDefault(),
                "SELECT ci.customField1, ci.customField2, ci.customField3, ci.customField4 FROM cItem ci WHERE cItemId = %d", itemId);
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(qry, null);
        try {
            if (cursor.moveToFirst()) {
                do {

                    customFields.add(storeCustomField(cursor.getString(0)));
                    customFields.add(storeCustomField(cursor.getString(1)));
                    customFields.add(storeCustomField(cursor.getString(2)));
                    customFields.add(storeCustomField(cursor.getString(3)));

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

        return customFields;
    }

    public ArrayList<String> getUPCAlt(int itemId) {
        ArrayList<String> upcCodes = new ArrayList<>();

        // The outer select from cItem yields one row when the item exists. With no active UPC
        // rows, mUPCCode is null and the list stays empty. Unlike the inventory query, codes are
        // not trimmed here.
        final String qry = String.format(Locale.getDefault(),
                "SELECT a1.mUPCCode FROM   (SELECT cItemId FROM cItem WHERE cItemId = %d) a " +
                        "       LEFT OUTER JOIN (SELECT a.citemid, " +
                        "                                Group_concat(a.upccode) AS mUPCCode " +
                        "                         FROM   (SELECT DISTINCT mu.citemid, " +
                        "                                                 Ifnull(mu.upccode, '') AS " +
                        "                                                 upccode " +
                        "                                 FROM   citemupc mu " +
                        "                                 WHERE  mu.active = 1 AND mu.citemid = %d) AS a " +
                        "                         GROUP  BY a.citemid) a1 " +
                        "                     ON a1.citemid = a.citemid ", itemId, itemId);
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(qry, null);
        try {
            if (cursor.moveToFirst()) {
                do {

                    String upcAlt = cursor.getString(0);

                    if (upcAlt != null && !upcAlt.isEmpty()) {

                        // Each row replaces the list, so only the last row's codes are returned.
                        upcCodes = new ArrayList<>(Arrays.asList(upcAlt.split(",")));

                    }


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

        return upcCodes;
    }

}
