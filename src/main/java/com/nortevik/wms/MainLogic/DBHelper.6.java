package com.nortevik.wms.MainLogic;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_cPhysicalHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Read helpers over one static SQLiteDatabase shared by every instance. DBObject must already be
 * open before any of these methods runs.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static SQLiteDatabase DBObject;

    /**
     * Returns only the code column of active locations. The other two selected columns are not
     * read.
     */
    public ArrayList<String> getAllWarehouseLocations(){
        ArrayList<String> array_list = new ArrayList<String>();
        DBObject.beginTransaction();
        Cursor res =  DBObject.rawQuery( "SELECT code, warehouseLocationId, active from " + "cWareHouseLocation" +
                " where active = 1", null );
        try {
            // An empty result leaves the list empty; moveToFirst is false and the loop never runs.
            if (res.moveToFirst()){
                do{
                    array_list.add(res.getString(0));
                } while (res.moveToNext());
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (res != null && !res.isClosed()) {
                res.close();
            }
            // The transaction is marked successful inside finally, so it always ends as committed,
            // even after a read error. Such errors are only printed: the caller gets the rows read
            // so far and no exception.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return array_list;
    }

    public ArrayList<Struct_WHLocation> getAllWarehouseLocationsObjects(){
        ArrayList<Struct_WHLocation> array_list = new ArrayList<Struct_WHLocation>();
        DBObject.beginTransaction();
        Cursor res =  DBObject.rawQuery( "SELECT warehouseLocationId, " +
                "warehouseId, " +
                "warehouseLocationTypeId, " +
                "warehouseStagingTypeId, " +
                "active, " +
                "code, " +
                "name, " +
                "displayName," +
                "cWarehouseName, " +
                "stagingTypeName, " +
                "locationCode, " +
                "warehouseLocationType, " +
                "isForSale, " +
                "isPickable, " +
                "isReceivable, " +
                "TransferFrom, " +
                "TransferTo, " +
                "MinQty, " +
                "MaxQty, " +
                "sortId " +
                "FROM " + "cWareHouseLocation" +
                " where active = " + 1 , null );
        try {
            if (res.moveToFirst()){
                do{
                    Struct_WHLocation temp = new Struct_WHLocation();

                    // Indexes follow the SELECT column order exactly; inserting a column there
                    // shifts every index after it.
                    temp.warehouseLocationId = res.getInt(0);
                    temp.warehouseId = res.getInt(1);
                    temp.warehouseLocationTypeId = res.getInt(2);
                    temp.warehouseStagingTypeId = res.getInt(3);
                    // Only a stored value of exactly 1 reads as true; any other value reads as
                    // false. The same holds for the flags below.
                    temp.active = res.getInt(4) == 1;
                    temp.code = res.getString(5);
                    temp.name = res.getString(6);

                    temp.displayName = res.getString(7);
                    temp.cWarehouseName = res.getString(8);
                    temp.stagingTypeName = res.getString(9);
                    temp.code = res.getString(10);
                    temp.warehouseLocationType = res.getString(11);
                    temp.isForSale = res.getInt(12) == 1;
                    temp.isPickable = res.getInt(13) == 1;
                    temp.isReceivable = res.getInt(14) == 1;
                    temp.transferFrom = res.getInt(15) == 1;
                    temp.transferTo = res.getInt(16) == 1;

                    // MinQty is column 17 and MaxQty is column 18 in the SELECT. The two reads can
                    // come in any order as long as each index matches its field.
                    temp.maxQty = res.getDouble(18);
                    temp.minQty = res.getDouble(17);
                    temp.sortId = res.getInt(19);

                    array_list.add(temp);
                } while (res.moveToNext());
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (res != null && !res.isClosed()) {
                res.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return array_list;
    }

    /**
     * Like getAllWarehouseLocationsObjects, plus column 20 with the item's quantity at each active
     * location.
     */
    public ArrayList<Struct_WHLocation> getAllWarehouseLocationsWithStockByItem(int itemId){
        ArrayList<Struct_WHLocation> array_list = new ArrayList<Struct_WHLocation>();

        String query = String.format(Locale.getDefault(),
        "SELECT " +
        "       wl.warehouselocationid, " +
        "       wl.warehouseid, " +
        "       wl.warehouselocationtypeid, " +
        "       wl.warehousestagingtypeid, " +
        "       wl.active, " +
        "       wl.code, " +
        "       wl.NAME, " +
        "       wl.displayname, " +
        "       wl.cwarehousename, " +
        "       wl.stagingtypename, " +
        "       wl.locationcode, " +
        "       wl.warehouselocationtype, " +
        "       wl.isforsale, " +
        "       wl.ispickable, " +
        "       wl.isreceivable, " +
        "       wl.transferfrom, " +
        "       wl.transferto, " +
        "       wl.minqty, " +
        "       wl.maxqty, " +
        "       wl.sortid, " +
        "       ifNull(wi.quantity, 0) AS quantity " +
        "FROM   cwarehouselocation wl " +
        "LEFT OUTER JOIN warehouseItems wi ON (wl.warehouseLocationId = wi.cWarehouseLocationId AND wl.warehouseId = wi.cWarehouseId AND wi.cItemId = %d) " +
        "WHERE wl.active = 1", itemId);

        // The item id sits in the ON clause rather than WHERE, so every active location is
        // returned, and a location with no stock row for the item gets quantity 0. A location with
        // several matching stock rows for the item comes back once per row.
        DBObject.beginTransaction();
        Cursor res =  DBObject.rawQuery( query, null );
        try {
            if (res.moveToFirst()){
                do{
                    Struct_WHLocation temp = new Struct_WHLocation();

                    temp.warehouseLocationId = res.getInt(0);
                    temp.warehouseId = res.getInt(1);
                    temp.warehouseLocationTypeId = res.getInt(2);
                    temp.warehouseStagingTypeId = res.getInt(3);
                    temp.active = res.getInt(4) == 1;
                    temp.code = res.getString(5);
                    temp.name = res.getString(6);

                    temp.displayName = res.getString(7);
                    temp.cWarehouseName = res.getString(8);
                    temp.stagingTypeName = res.getString(9);
                    temp.code = res.getString(10);
                    temp.warehouseLocationType = res.getString(11);
                    temp.isForSale = res.getInt(12) == 1;
                    temp.isPickable = res.getInt(13) == 1;
                    temp.isReceivable = res.getInt(14) == 1;
                    temp.transferFrom = res.getInt(15) == 1;
                    temp.transferTo = res.getInt(16) == 1;

                    temp.maxQty = res.getDouble(18);
                    temp.minQty = res.getDouble(17);
                    temp.sortId = res.getInt(19);
                    // Column 20 is ifNull(wi.quantity, 0), so it reads 0 rather than null when the
                    // location holds none of the item.
                    temp.quantity = res.getDouble(20);

                    array_list.add(temp);
                } while (res.moveToNext());
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (res != null && !res.isClosed()) {
                res.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return array_list;
    }

    /**
     * Returns a new, empty Struct_WHLocation when no active location matches, never null. If
     * several rows match, each overwrites the fields, so the last row read wins.
     */
    public Struct_WHLocation getWarehouseLocationsWithStockByItemAndLocationId(int itemId, int warehouseLocationId) {
        Struct_WHLocation result = new Struct_WHLocation();

        String query = String.format(Locale.getDefault(),
                "SELECT " +
                        "       wl.warehouselocationid, " +
                        "       wl.warehouseid, " +
                        "       wl.warehouselocationtypeid, " +
                        "       wl.warehousestagingtypeid, " +
                        "       wl.active, " +
                        "       wl.code, " +
                        "       wl.NAME, " +
                        "       wl.displayname, " +
                        "       wl.cwarehousename, " +
                        "       wl.stagingtypename, " +
                        "       wl.locationcode, " +
                        "       wl.warehouselocationtype, " +
                        "       wl.isforsale, " +
                        "       wl.ispickable, " +
                        "       wl.isreceivable, " +
                        "       wl.transferfrom, " +
                        "       wl.transferto, " +
                        "       wl.minqty, " +
                        "       wl.maxqty, " +
                        "       wl.sortid, " +
                        "       ifNull(wi.quantity, 0) AS quantity " +
                        "FROM   cwarehouselocation wl " +
                        "LEFT OUTER JOIN warehouseItems wi ON (wl.warehouseLocationId = wi.cWarehouseLocationId AND wl.warehouseId = wi.cWarehouseId AND wi.cItemId = %d) " +
                        "WHERE wl.active = 1 AND wl.warehouseLocationId = %d", itemId, warehouseLocationId);

        System.out.println(query);

        DBObject.beginTransaction();
        Cursor res =  DBObject.rawQuery( query, null );
        try {
            if (res.moveToFirst()){
                do{


                    result.warehouseLocationId = res.getInt(0);
                    result.warehouseId = res.getInt(1);
                    result.warehouseLocationTypeId = res.getInt(2);
                    result.warehouseStagingTypeId = res.getInt(3);
                    result.active = res.getInt(4) == 1;
                    result.code = res.getString(5);
                    result.name = res.getString(6);

                    result.displayName = res.getString(7);
                    result.cWarehouseName = res.getString(8);
                    result.stagingTypeName = res.getString(9);
                    result.code = res.getString(10);
                    result.warehouseLocationType = res.getString(11);
                    result.isForSale = res.getInt(12) == 1;
                    result.isPickable = res.getInt(13) == 1;
                    result.isReceivable = res.getInt(14) == 1;
                    result.transferFrom = res.getInt(15) == 1;
                    result.transferTo = res.getInt(16) == 1;

                    result.maxQty = res.getDouble(18);
                    result.minQty = res.getDouble(17);
                    result.sortId = res.getInt(19);
                    result.quantity = res.getDouble(20);

                } while (res.moveToNext());
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (res != null && !res.isClosed()) {
                res.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return result;
    }

    /**
     * fromLocation and toLocation may be null. Then items without a stock row keep location 0 and
     * an empty bin for that side.
     */
    public ArrayList<Struct_Catalog_Object> getItemsForMoveInventory(Struct_cPhysicalHeader pHeader, Struct_WHLocation fromLocation, Struct_WHLocation toLocation)
    {
        ArrayList<Struct_Catalog_Object> array_list = new ArrayList<>();
        // Lists active inventory items that either have stock in an active location of the source
        // warehouse or already appear in the given physical header's details. GROUP BY a1.citemid
        // collapses the stock joins to one row per item, so the location, quantity and bin columns
        // come from one of that item's joined stock rows.
        String query = String.format(Locale.getDefault(),
        "       SELECT a1.*, " +
        "       Ifnull(wi.cWarehouseLocationId, 0)          AS warehouseLocationId, " +
        "       Ifnull(wiTo.cWarehouseLocationId, 0)        AS warehouseLocationIdTo, " +
        "       Ifnull(wi.quantity, 0)            AS quantity1, " +
        "       Ifnull(wi.quantityunits, 0)       AS quantityunits1, " +
        "       Ifnull(wi.binlocation, '')        AS binlocval, " +
        "       Ifnull(wiTo.quantity, 0)          AS quantity1To, " +
        "       Ifnull(wiTo.quantityunits, 0)     AS quantityunits1To, " +
        "       Ifnull(wiTo.binlocation, '') AS binlocvalTo, " +
        "       wi.israndomw, " +
        "       au.mupccode, " +
        "       b1.mvendorid " +
        "FROM   (SELECT a.citemid, " +
        "                a.itemcategoryid, " +
        "                a.code, " +
        "                a.name, " +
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
        "                 a.customField1, " +
        "                a.customField2, " +
        "                a.customField3, " +
        "                a.customField4 " +
        "         FROM   citem A " +
        "         WHERE  a.active = 1 AND a.keepInventory = 1) AS a1 " +
        "        LEFT OUTER JOIN (SELECT whi.* FROM warehouseItems whi " +
        "                         LEFT OUTER JOIN cwarehouselocation whl ON (whi.cWarehouseLocationId = whl.warehouseLocationId) " +
        "                         WHERE  whi.cwarehouseid = %d AND whl.active = 1 " +
        "                         ORDER  BY whi.quantity DESC) wi ON wi.citemid = a1.citemid " +
        "        LEFT OUTER JOIN (SELECT whi.* FROM   warehouseitems whi " +
        "                         LEFT OUTER JOIN cwarehouselocation whl ON (whi.cWarehouseLocationId = whl.warehouseLocationId) " +
        "                         WHERE  whi.cwarehouseid = %d AND whl.active = 1 " +
        "                         ORDER  BY whi.quantity DESC) wiTo " +
        "                     ON wiTo.citemid = a1.citemid " +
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
        " WHERE a1.active = 1 AND (quantity1 > 0 OR quantityunits1 > 0 " +
        "    OR a1.cItemId IN (SELECT cItemId FROM cPhysicalDetail WHERE physicalHeaderId = %d " +
        "        AND cItemId = a1.cItemId " +
        "      GROUP BY cItemId)) " +
        "GROUP  BY a1.citemid " +
        "ORDER  BY binlocval",
                pHeader.cWarehouseId, pHeader.toWarehouseId, pHeader.physicalHeaderId);

        // Column indexes below depend on the SELECT order. a1.* supplies columns 0 to 26 in the
        // inner SELECT's order, then the aliased columns follow from 27 to 37. Adding a column to
        // the inner SELECT shifts every index after it.
        DBObject.beginTransaction();
        Cursor res =  DBObject.rawQuery( query, null );
        System.out.println(query);
        try {
            if (res.moveToFirst()){
                do{
                    Struct_Catalog_Object temp = new Struct_Catalog_Object();
                    temp.itemId = res.getInt(0);
                    temp.itemCategoryId = res.getInt(1);
                    temp.code = res.getString(2);
                    temp.name = res.getString(3);
                    temp.upcCode = res.getString(4);
                    temp.upcCode2 = res.getString(5);
                    temp.upcCode3 = res.getString(6);
                    temp.categoryPath = res.getString(7);
                    temp.categoryName = res.getString(8);
                    temp.listPrice = res.getDouble(9);
                    temp.msrp = res.getDouble(10);
                    temp.inStock = res.getInt(11);
                    temp.parentId = res.getInt(12);
                    temp.imageName = res.getString(13);
                    temp.unitWG = res.getDouble(14);
                    temp.grossWG = res.getDouble(15);
                    temp.hasLot = res.getInt(16);
                    temp.hasSerial = res.getInt(17);
                    temp.packSize = res.getInt(18);
                    temp.ItemType = res.getString(19);
                    temp.ItemTypeCode = res.getString(20);
                    temp.ItemStorage = res.getString(21);
                    temp.active = res.getInt(22);

                    // The four custom fields are always added in column order 23 to 26, so the
                    // list always has four entries.
                    temp.customFields = new ArrayList<>();
                    temp.customFields.add(storeCustomField(res.getString(23)));
                    temp.customFields.add(storeCustomField(res.getString(24)));
                    temp.customFields.add(storeCustomField(res.getString(25)));
                    temp.customFields.add(storeCustomField(res.getString(26)));

                    // Ifnull turns a missing stock row into location 0. The fallback below relies
                    // on 0 meaning "no row".
                    temp.cWarehouseLocationId = res.getInt(27);
                    temp.cWarehouseLocationIdTo = res.getInt(28);
                    temp.quantity = res.getFloat(29);
                    temp.quantityUnits = res.getFloat(30);
                    temp.binLocation = res.getString(31);
                    temp.quantityTo = res.getFloat(32);
                    temp.quantityUnitsTo = res.getFloat(33);
                    temp.binLocationTo = res.getString(34);
                    temp.isRandomWeight = res.getInt(35);

                    // Group_concat joins values with commas, so splitting on "," gives back one
                    // entry per distinct active UPC or vendor id. A null or empty result leaves
                    // upcCodes and vendorIds as the struct already had them.
                    String upcs = res.getString(36);
                    String vids = res.getString(37);

                    if (upcs != null && !upcs.isEmpty()) {
                        String[] array_upcs = upcs.split(",");
                        temp.upcCodes = new ArrayList<String>(Arrays.asList(array_upcs));
                    }

                    if (vids != null && !vids.isEmpty()) {
                        String[] array_vendors = vids.split(",");
                        temp.vendorIds = new ArrayList<String>(Arrays.asList(array_vendors));
                    }

                    // Items without a stock row fall back to the given from/to locations
                    if(fromLocation != null && temp.cWarehouseLocationId == 0)
                    {
                        temp.cWarehouseLocationId = fromLocation.warehouseLocationId;
                        temp.binLocation = fromLocation.code;
                    }

                    if(toLocation != null && temp.cWarehouseLocationIdTo == 0)
                    {
                        temp.cWarehouseLocationIdTo = toLocation.warehouseLocationId;
                        temp.binLocationTo = toLocation.code;
                    }

                    // Every returned item starts with no order quantity and the same fixed status
                    // id, whatever its stock.
                    temp.isNew = 0;
                    temp.onSale = 0;
                    temp.orderQty = 0;
                    temp.cManualInventoryStatusId = 7;

                    array_list.add(temp);
                } while (res.moveToNext());
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (res != null && !res.isClosed()) {
                res.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return array_list;
    }

}
