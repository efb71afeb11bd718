package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.nortevik.wms.model.CustomField;
import com.nortevik.wms.model.InvoiceItemLoad;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_StagingLocation;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Every method works on the shared static DBObject, which must be open before any of them is
 * called. Each transaction is begun and ended inside the same method.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static SQLiteDatabase DBObject;

    /**
     * Replaces the retained rows for orderId with one row per load item. The delete commits in its
     * own transaction before the inserts start, so the two steps do not commit together. Rows are
     * stored under each item's cInvoiceId, not under orderId. orderId only chooses which rows are
     * deleted first.
     */
    public void refreshLoadedItemsRetainedForId(final ArrayList<InvoiceItemLoad> items, final int orderId) {

        dropRetainedItems(orderId);

        // Groups the inserts into one transaction. An empty list commits nothing, which leaves the
        // order with no retained rows.
        DBObject.beginTransaction();

        for (int i=0;i<items.size();i++) {
            InvoiceItemLoad invoiceItem = items.get(i);

            ContentValues cv = new ContentValues();
            cv.put("cOrderItemXrefId", invoiceItem.cInvoiceItemXrefId);
            // Holds the float quantityLoaded. getItemsInvoiceRecovered reads it back as a string
            // and parses it as a float.
            cv.put("quantityXref", invoiceItem.quantityLoaded);
            cv.put("cOrderId",invoiceItem.cInvoiceId);
            // For invoice loads the isPicking column holds the isLoaded flag, and it is read back
            // into isLoaded.
            cv.put("isPicking", invoiceItem.isLoaded);
            // insert returns -1 on failure instead of throwing, so a rejected row is skipped and
            // the rest still commit.
            DBObject.insert("cPickOrderRetain", null, cv);
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Stores a full snapshot of each picked item, so getItemsRecoveredForId can rebuild the items
     * from this table alone. It deletes first and then inserts, in two separate transactions, like
     * the load variant.
     */
    public void refreshPickingItemsRetainedForId(final ArrayList<ObjPickOrderItem> items, final int orderId) {

        dropRetainedItems(orderId);

        DBObject.beginTransaction();

        for (int i=0;i<items.size();i++) {
            ObjPickOrderItem orderItem = items.get(i);

            ContentValues cv = new ContentValues();
            cv.put("cOrderItemXrefId", orderItem.cOrderItemXrefId);
            cv.put("quantityXref",  orderItem.qtySent);

            cv.put("lotNumber", orderItem.lotNumber);
            cv.put("cOrderId",orderItem.cOrderId);

            cv.put("isPicking", orderItem.isPicking);
            cv.put("notes", orderItem.notes);

            cv.put("cItemId", orderItem.cItemId);
            cv.put("itemCode", orderItem.itemCode);
            cv.put("upcCode", orderItem.upcCode);

            cv.put("itemName", orderItem.itemName);
            cv.put("unitsInStock", orderItem.unitsInStock);
            cv.put("location", orderItem.location);

            cv.put("cOrderItemStatusId", orderItem.cOrderItemStatusId);
            // The column ItemTypeCode holds unitTypeCode and is read back at cursor index 13.
            cv.put("ItemTypeCode", orderItem.unitTypeCode);

            DBObject.insert("cPickOrderRetain", null, cv);
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Returns the retained load rows for invoiceId. If nothing matches the list is empty. If an
     * error occurs while reading, the rows read so far are returned.
     */
    public ArrayList<InvoiceItemLoad> getItemsInvoiceRecovered(int invoiceId) {

        ArrayList<InvoiceItemLoad> itemsLoaded = new ArrayList<>();

        final String SQL_CHECK_CACHE = String.format(Locale.getDefault(),
                "SELECT cOrderItemXrefId, quantityXref, isPicking, lotNumber FROM cPickOrderRetain WHERE cOrderId = %d", invoiceId);

        // Nothing is written here, so the transaction is always marked successful in finally.
        DBObject.beginTransaction();
        Cursor c = DBObject.rawQuery(SQL_CHECK_CACHE, null);

        try {
            if (c.moveToFirst()) {
                do {

                    InvoiceItemLoad invoiceItemLoad = new InvoiceItemLoad();

                    invoiceItemLoad.cInvoiceItemXrefId = c.getInt(0);
                    // A NULL quantityXref makes parseFloat throw. The catch below then ends the
                    // loop.
                    invoiceItemLoad.quantityLoaded = Float.parseFloat(c.getString(1));
                    invoiceItemLoad.isLoaded = c.getInt(2);

                    itemsLoaded.add(invoiceItemLoad);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return itemsLoaded;
    }

    /**
     * Cursor indices 0 to 13 follow the SELECT column order. Reorder both together.
     */
    public ArrayList<ObjPickOrderItem> getItemsRecoveredForId(int orderId) {

        ArrayList<ObjPickOrderItem> itemsColLote = new ArrayList<>();

        final String SQL_CHECK_CACHE = String.format(Locale.getDefault(),
                "SELECT cOrderItemXrefId, quantityXref, isPicking, lotNumber, notes," +
                        "  itemCode, itemName, upcCode, cItemId, location, unitsInStock, cOrderId, cOrderItemStatusId, ItemTypeCode " +
                        "FROM cPickOrderRetain WHERE cOrderId = %d", orderId);

        DBObject.beginTransaction();
        Cursor c = DBObject.rawQuery(SQL_CHECK_CACHE, null);

        try {
            if (c.moveToFirst()) {
                do {

                    ObjPickOrderItem orderItem = new ObjPickOrderItem();

                    orderItem.cOrderItemXrefId = c.getInt(0);
                    orderItem.qtySent = c.getDouble(1);
                    orderItem.isPicking = c.getInt(2);
                    orderItem.lotNumber = c.getString(3);
                    orderItem.notes = c.getString(4);

                    orderItem.itemCode = c.getString(5);
                    orderItem.itemName = c.getString(6);
                    orderItem.upcCode = c.getString(7);
                    orderItem.cItemId = c.getInt(8);

                    orderItem.location = c.getString(9);
                    orderItem.unitsInStock = c.getDouble(10);
                    orderItem.cOrderId = c.getInt(11);

                    orderItem.cOrderItemStatusId = c.getInt(12);
                    orderItem.unitTypeCode = c.getString(13);

                    itemsColLote.add(orderItem);
                } while (c.moveToNext());
            }
        } catch (Exception e) {

            Log.d("ContentValues", "Error while trying to get posts from database");

        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }

            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return itemsColLote;
    }

    /**
     * A warehouseId of 0 or less returns every warehouse, and a positive id filters to that one.
     * Columns are read by position from SELECT *, so the first three table columns must be id,
     * code and name.
     */
    public ArrayList<Struct_Warehouse> getWarehouseObjectsForId(final int warehouseId) {
        ArrayList<Struct_Warehouse> warehouseAllObjects = new ArrayList<>();

        String warehouseQRY = "SELECT * FROM cWarehouse ORDER BY name";

        if (warehouseId>0) {
            warehouseQRY = String.format(Locale.getDefault(), "SELECT * FROM cWarehouse WHERE warehouseId = %d ORDER BY name", warehouseId);
        }

        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(warehouseQRY, null);

        try {
            if (cursor.moveToFirst()) {
                do {

                    Struct_Warehouse warehouse = new Struct_Warehouse();

                    warehouse.setWarehouseId(cursor.getInt(0));
                    warehouse.setCode(cursor.getString(1));
                    warehouse.setName(cursor.getString(2));

                    warehouseAllObjects.add(warehouse);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            System.out.println("Error getting warehouses");
        } finally {

            cursor.close();

        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

        return warehouseAllObjects;
    }

    /**
     * Deletes every retained row for orderId. Both refresh methods call it before their inserts.
     */
    public void dropRetainedItems(int orderId) {

        String SQL_DROP_RETAINED = String.format(Locale.getDefault(), "DELETE FROM cPickOrderRetain WHERE cOrderId = %d", orderId);

        DBObject.beginTransaction();

        DBObject.execSQL(SQL_DROP_RETAINED);

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Lists active items only, sorted by name. The left joins keep items that have no location,
     * warehouse, UPC list or stock. In that case quantity is 0 and warehouseName is ''. Location
     * uses the location code first, then the bin location, then 'N/A'. Stock is matched on the
     * item's own location, with a NULL location treated as 0. An item appears once for each
     * matching warehouseitems row.
     */
    public ArrayList<Struct_Catalog_Object> getAllItems() {
        ArrayList<Struct_Catalog_Object> allItems = new ArrayList<>();

        DBObject.beginTransaction();

        String selectItems = "SELECT a.citemid, " +
                "       a.upccode, " +
                "       a.upccode2, " +
                "       a.upccode3, " +
                "       a.name, " +
                "       a.code, " +
                "       a.itemcategoryid, " +
                "       a.categorypath, " +
                "       a.category, " +
                "       a.parentid, " +
                "       a.listprice, " +
                "       a.haslot, " +
                "       a.hasserial, " +
                "       a.packsize, " +
                "       a.imagename, " +
                "       a.msrp, " +
                "       a.unitweight, " +
                "       a.grossweight, " +
                "       a.warehouselocationid, " +
                "       Ifnull(wi.quantity, 0) AS quantity, " +
                "       Ifnull(wl.code, ifnull(wi.binlocation, 'N/A'))    AS location, " +
                "       Ifnull(cwh.name, '')   warehouseName, " +
                "       a1.mUPCCode, " +
                "       a.customField1, " +
                "       a.customField2, " +
                "       a.customField3, " +
                "       a.customField4 " +
                "FROM   (SELECT * " +
                "        FROM   citem a " +
                "        WHERE  a.active = 1 " +
                "        ORDER  BY a.name ASC " +
                "        ) a " +
                "       LEFT OUTER JOIN cwarehouselocation wl " +
                "                    ON wl.warehouselocationid = a.warehouselocationid " +
                "       LEFT OUTER JOIN cwarehouse cwh " +
                "                    ON cwh.warehouseid = wl.warehouseid " +
                "       LEFT OUTER JOIN (SELECT a.citemid, " +
                "                               Group_concat(a.upccode) AS mUPCCode " +
                "                        FROM   (SELECT DISTINCT mu.citemid, " +
                "                                                TRIM(Ifnull(mu.upccode, '')) AS upccode " +
                "                                FROM   citemupc mu " +
                "                                WHERE  mu.active = 1) AS a " +
                "                        GROUP  BY a.citemid) a1 " +
                "                    ON a1.citemid = a.citemid " +
                "       LEFT OUTER JOIN warehouseitems wi " +
                "                    ON a.citemid = wi.citemid " +
                "                       AND Ifnull(a.warehouselocationid, 0) = " +
                "                           wi.cwarehouselocationid ORDER  BY a.name ASC ";

        System.out.println(selectItems);

        Cursor cursor = DBObject.rawQuery(selectItems, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Catalog_Object structCatalogObject = new Struct_Catalog_Object();

                    structCatalogObject.itemId = cursor.getInt(0);
                    structCatalogObject.upcCode = cursor.getString(1);
                    structCatalogObject.upcCode2 = cursor.getString(2);

                    structCatalogObject.upcCode3 = cursor.getString(3);
                    structCatalogObject.name = cursor.getString(4);
                    structCatalogObject.code = cursor.getString(5);

                    // Fields set to constants here are defaults and are not read from the query.
                    structCatalogObject.inStock = 0;
                    structCatalogObject.itemGroupId = cursor.getInt(6);
                    structCatalogObject.categoryPath = cursor.getString(7);
                    structCatalogObject.categoryName = cursor.getString(8);

                    structCatalogObject.parentId = cursor.getInt(9);
                    structCatalogObject.qtyAvailable = 0;
                    structCatalogObject.qtyAssigned = 0;

                    structCatalogObject.listPrice = cursor.getDouble(10);
                    structCatalogObject.hasLot = cursor.getInt(11);
                    structCatalogObject.hasSerial = cursor.getInt(12);

                    structCatalogObject.packSize = cursor.getInt(13);
                    structCatalogObject.quantityUnits = 0;

                    structCatalogObject.cWarehouseLocationIdTo = 0;
                    structCatalogObject.quantityTo = 0;
                    structCatalogObject.quantityUnitsTo = 0;
                    structCatalogObject.activeWarehouseLocationId = 0;
                    structCatalogObject.inventoryLocId = 0;

                    structCatalogObject.imageName = cursor.getString(14);
                    structCatalogObject.msrp = cursor.getDouble(15);
                    structCatalogObject.unitWG = cursor.getDouble(16);
                    structCatalogObject.grossWG = cursor.getDouble(17);

                    structCatalogObject.cWarehouseLocationId = cursor.getInt(18);
                    structCatalogObject.quantity = cursor.getFloat(19);
                    structCatalogObject.binLocation = cursor.getString(20);
                    structCatalogObject.cWarehouseName = cursor.getString(21);

                    // mUPCCode is the comma-joined list of distinct, trimmed UPCs from the item's
                    // active citemupc rows.
                    final String upsValues = cursor.getString(22);
                    // upcCodes is set only when at least one UPC exists. For example "111,222"
                    // becomes ["111", "222"]. Otherwise the field keeps its object default.
                    if (upsValues != null && !upsValues.isEmpty()) {

                        structCatalogObject.upcCodes = new ArrayList<String>(Arrays.asList(upsValues.split(",")));

                    }

                    structCatalogObject.cWarehouseId = 0;
                    structCatalogObject.isOnWarehouse = 0;

                    // There are always four entries. Any of them is null when its column is blank
                    // or does not have the form "label|value".
                    structCatalogObject.customFields = new ArrayList<>();
                    structCatalogObject.customFields.add(storeCustomField(cursor.getString(23)));
                    structCatalogObject.customFields.add(storeCustomField(cursor.getString(24)));
                    structCatalogObject.customFields.add(storeCustomField(cursor.getString(25)));
                    structCatalogObject.customFields.add(storeCustomField(cursor.getString(26)));

                    allItems.add(structCatalogObject);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return allItems;
    }

    /**
     * Returns 1 unless the field has the form "label|value", the label contains "Master Case" and
     * the value parses as an int. For example, "Master Case|12" returns 12. "Master Case|12|x" and
     * "Master Case|abc" both return 1.
     */
    public int getMasterCase(String customField) {
        int result = 1;

        if (customField != null && !customField.isEmpty()) {
            final String[] result_values = customField.split("\\|");
            if (result_values.length == 2) {
                final String labelCustom = result_values[0];
                final String value = result_values[1];

                if (labelCustom.contains("Master Case") && !value.isEmpty()) {
                    try {
                        int masterCase = Integer.parseInt(result_values[1]);
                        result = masterCase;

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

        }

        return result;
    }

    /**
     * Splits "label|value" into a CustomField, so "Color|Red" gives ("Color", "Red"). It returns
     * null for null, empty, or any split that does not give exactly two parts. "Color|" gives one
     * part, because split drops trailing empty strings, so it also returns null.
     */
    public CustomField storeCustomField(final String customField) {

        CustomField fieldResult = null;

        if (customField != null && !customField.isEmpty()) {
            final String[] result_values = customField.split("\\|");
            if (result_values.length == 2) {
                final String labelCustom = result_values[0];
                final String value = result_values[1];

                fieldResult = new CustomField(labelCustom, value);
            }

        }

        return fieldResult;
    }

    /**
     * Returns only active warehouses that have at least one active location, ordered by name.
     */
    public ArrayList<Struct_Warehouse> getAllWarehouse() {
        ArrayList<Struct_Warehouse> allItems = new ArrayList<>();
        DBObject.beginTransaction();

        String queryStringx = "SELECT w.warehouseId, w.code, w.name, w.active " +
                "FROM cWareHouse w " +
                "WHERE w.active = 1 " +
                "AND (SELECT COUNT(*) " +
                "FROM cwarehouselocation " +
                "WHERE active = 1 " +
                "AND warehouseId = w.warehouseId) > 0 " +
                "ORDER BY w.name ";

        Cursor cursor = DBObject.rawQuery(queryStringx, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Warehouse structWarehouse = new Struct_Warehouse();

                    structWarehouse.setWarehouseId(cursor.getInt(0));
                    structWarehouse.setCode(cursor.getString(1));
                    structWarehouse.setName(cursor.getString(2));
                    structWarehouse.setActive(cursor.getInt(3));

                    allItems.add(structWarehouse);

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

        return allItems;
    }

    /**
     * Reads columns 0 to 9 of SELECT * by position, so the table's column order must match the
     * setters.
     */
    public ArrayList<Struct_StagingLocation> getStagingLocations() {
        ArrayList<Struct_StagingLocation> all_struct_loc = new ArrayList<>();

        String queryGetLocations = "SELECT * FROM cStagingLocation ORDER BY name";

        Cursor cursor = DBObject.rawQuery(queryGetLocations, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_StagingLocation loc = new Struct_StagingLocation();
                    loc.setcWarehouseLocationId(cursor.getInt(0));
                    loc.setcWarehouseLocationTypeId(cursor.getInt(1));

                    loc.setcWarehouseStagingTypeId(cursor.getInt(2));
                    loc.setcWarehouseId(cursor.getInt(3));
                    loc.setCode(cursor.getString(4));

                    loc.setName(cursor.getString(5));
                    loc.setDisplayName(cursor.getString(6));
                    loc.setcWarehouseName(cursor.getString(7));
                    loc.setActive(cursor.getInt(8));
                    loc.setStagingTypeName(cursor.getString(9));

                    all_struct_loc.add(loc);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return all_struct_loc;
    }

    /**
     * The first entry is always the company printer logo built from companyCode, even when the
     * query returns nothing or fails. After it come active files whose names end in .jpg, .jpeg or
     * .png. SQLite LIKE ignores ASCII case, so ".PNG" also matches.
     */
    public ArrayList<Struct_cFile> getItemFilesReference(String companyCode) {
        ArrayList<Struct_cFile> listLogos = new ArrayList<>();

        Struct_cFile struct_cFile = new Struct_cFile();
        struct_cFile.setNameFile("printerLogo.jpg");
        struct_cFile.UrlImage = String.format("https://app.wms-vendor.example/SQRL/site/images/logos/%s/printerLogo.jpg", companyCode);
        listLogos.add(struct_cFile);

        String queryAllFiles = "SELECT cItemFileXrefId, " +
                "cFileId, " +
                "cItemId, " +
                "isPrimary, " +
                "nameFile, " +
                "active, " +
                "urlImage " +
                "from cFiles " +
                "where active = 1 AND (nameFile like '%.jpg' OR nameFile like '%.jpeg' OR nameFile like '%.png');";
        Cursor cursor = DBObject.rawQuery(queryAllFiles, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_cFile cFile = new Struct_cFile();
                    cFile.cItemFileXrefId = cursor.getInt(0);
                    cFile.setcFileId(cursor.getInt(1));
                    cFile.setcItemId(cursor.getInt(2));
                    cFile.primary = cursor.getInt(3);

                    cFile.setNameFile(cursor.getString(4));
                    cFile.setActive(cursor.getInt(5));
                    cFile.UrlImage = cursor.getString(6);

                    listLogos.add(cFile);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return listLogos;
    }

    /**
     * Counts every active file, whatever its extension. This can differ from the number of image
     * rows returned by getItemFilesReference.
     */
    public int getFilesCount() {
        int nCount = 0;
        DBObject.beginTransaction();

        Cursor cursor = DBObject.rawQuery("SELECT count(*) from cFiles where active = 1", null);
        if (cursor.moveToFirst()) {
            nCount = cursor.getInt(0);
        }

        cursor.close();

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

        return nCount;
    }

    /**
     * When propToUpdate is 1, it writes upcCode and the item's location id. When it is 2, it looks
     * up binLocation by location code and writes the id it finds. Only these two values build a
     * statement.
     */
    public void updatePropertyForItem(final Struct_Catalog_Object new_cItem, int propToUpdate) {
        DBObject.beginTransaction();

        try {
            String sql_upd_item = "";
            Object[] sql_upd_args = new Object[0];

            if (propToUpdate == 1) {
                sql_upd_item = String.format(Locale.getDefault(),
                        "UPDATE cItem SET upcCode = ?, warehouseLocationId = %d  WHERE cItemId = %d",
                        new_cItem.cWarehouseLocationId, new_cItem.itemId);
                // String.valueOf turns a null upcCode into the text "null", which is then stored
                // as is.
                sql_upd_args = new Object[]{String.valueOf(new_cItem.upcCode)};
            }

            if (propToUpdate == 2) {
                int newWarehouseLocationId = 0;
                final String sql_locations =
                        "SELECT wl.warehouseLocationId FROM cWareHouseLocation wl WHERE wl.code = ? LIMIT 1";

                // A null binLocation is looked up as the code "null".
                final Cursor cursor = DBObject.rawQuery(sql_locations, new String[]{String.valueOf(new_cItem.binLocation)});
                if (cursor.moveToFirst()) {
                    newWarehouseLocationId = cursor.getInt(0);
                    // The caller's item gets the new id only when a location matches. If none
                    // matches, the row is set to 0 but the object keeps its old id.
                    new_cItem.cWarehouseLocationId = newWarehouseLocationId;
                }

                cursor.close();

                sql_upd_item = String.format(Locale.getDefault(),
                        "UPDATE cItem SET warehouseLocationId = '%d'  WHERE cItemId = %d", newWarehouseLocationId, new_cItem.itemId);

            }

            DBObject.execSQL(sql_upd_item, sql_upd_args);
            // This is reached only if execSQL did not throw. Otherwise endTransaction in finally
            // rolls the update back.
            DBObject.setTransactionSuccessful();

        } catch (Exception ex) {
            System.out.println("ERROR  " + ex.getMessage());
        } finally {
            DBObject.endTransaction();
        }
    }

    /**
     * Returns the access value of the first row whose name matches exactly. If no row matches it
     * returns "".
     */
    public String getUserPermissionForModuleName(final String nameModule) {
        String valueAccess = "";
        final String sql_getFirst = "SELECT name, access from cUserSecurity WHERE name = ?";

        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(sql_getFirst, new String[]{String.valueOf(nameModule)});

        if (cursor.moveToFirst()) {
            valueAccess = cursor.getString(1);
        }

        cursor.close();

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

        return valueAccess;
    }
}
