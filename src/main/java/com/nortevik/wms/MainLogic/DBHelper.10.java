package com.nortevik.wms.MainLogic;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.nortevik.wms.model.AdjustmentDetail;
import com.nortevik.wms.model.AdjustmentHeader;
import com.nortevik.wms.model.CustomField;
import com.nortevik.wms.model.DeliveryItemStatus;
import com.nortevik.wms.model.ItemProperties;
import com.nortevik.wms.model.ManualInventoryStatus;
import com.nortevik.wms.model.Struct_Dropdown;
import com.nortevik.wms.model.Struct_PO_Item;
import com.nortevik.wms.model.Struct_WHLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Wraps the app's SQLite database. Every method uses one static handle and runs its work inside
 * its own transaction on that handle.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Shared by all DBHelper instances. It must be open before any method below runs, because none
     * of them checks it for null.
     */
    private static SQLiteDatabase DBObject;

    // Loads custom fields and UPC codes of the active inventory items and copies them onto the matching PO items.
    public void getItemProperties(ArrayList<Struct_PO_Item> poItems, int vendorAccountId) {
        DBObject.beginTransaction();
        // The cVendor join has no item column in its condition, so it only gates the result. With
        // no cVendor row for vendorAccountId the query returns nothing and no PO item is updated.
        // Column order is ci's five columns (customfield1-4, citemid) followed by mupccode, and
        // the index reads below depend on it.
        String sql = String.format(Locale.getDefault(),
                "SELECT ci.*, " +
                        "       a1.mupccode " +
                        "FROM   (SELECT customfield1, customfield2, customfield3, customfield4, citemid " +
                        "        FROM   citem WHERE  active = 1 AND keepInventory = 1) AS ci " +
                        "       INNER JOIN cVendor cv ON (cv.cAccountId = %d) " +
                        "       LEFT OUTER JOIN (SELECT a.citemid, " +
                        "                               Group_concat(a.upccode) AS mUPCCode " +
                        "                        FROM   (SELECT DISTINCT mu.citemid, " +
                        "                                                Trim(Ifnull(mu.upccode, ' ')) AS " +
                        "                                                upccode " +
                        "                                FROM   citemupc mu " +
                        "                                WHERE  mu.active = 1) AS a " +
                        "                        GROUP  BY a.citemid) a1 " +
                        "                    ON a1.citemid = ci.citemid ", vendorAccountId);

        System.out.println(sql);

        Cursor c = DBObject.rawQuery(sql, null);
        ArrayList<ItemProperties> itemPropertiesList = new ArrayList<>();

        try {
            // An empty result leaves itemPropertiesList empty, so the loop at the end changes
            // nothing.
            if (c.moveToFirst()) {
                do {
                    ItemProperties itemProperties = new ItemProperties();

                    ArrayList<CustomField> customFieldList = new ArrayList<>();
                    // Indexes 0-3 are customfield1-4 in order, so the list position matches the
                    // field number.
                    customFieldList.add(storeCustomField(c.getString(0)));
                    customFieldList.add(storeCustomField(c.getString(1)));
                    customFieldList.add(storeCustomField(c.getString(2)));
                    customFieldList.add(storeCustomField(c.getString(3)));

                    itemProperties.setCItemId(c.getInt(4));
                    itemProperties.setCustomFields(customFieldList);

                    // mupccode is a comma-joined list of distinct trimmed active UPCs. For
                    // example, codes 123 and 456 give "123,456", which splits into ["123", "456"].
                    // It is null when the item has no active UPC row, and then setUpcCodes is
                    // skipped.
                    String upcCodes = c.getString(5);
                    if (upcCodes != null && !upcCodes.isEmpty()) {
                        itemProperties.setUpcCodes(new ArrayList<>(Arrays.asList(upcCodes.split(","))));
                    }

                    itemPropertiesList.add(itemProperties);

                } while (c.moveToNext());
            }
        } catch (Exception e) {
            // A failure while reading is only printed. The rows read before it are still applied
            // to the PO items below.
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        // Marked successful even after a read failure. The transaction only wraps a read, so
        // nothing is written or rolled back.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

        // The first ItemProperties with a matching cItemId wins. PO items with no match keep their
        // previous customFields and upcCodes.
        for (Struct_PO_Item poItem : poItems) {
            for (ItemProperties itemProperties : itemPropertiesList) {
                if (poItem.cItemId == itemProperties.getCItemId()) {
                    poItem.customFields = itemProperties.getCustomFields();
                    poItem.upcCodes = itemProperties.getUpcCodes();
                    break;
                }
            }
        }
    }


    /**
     * Upserts delivery item statuses by id. A row that fails is logged and skipped, and the
     * remaining rows still commit together.
     */
    public void insertDeliveryItemStatus(ArrayList<DeliveryItemStatus> item) {

        try {
            SQLiteStatement stmt;
            // One transaction for the whole batch, so all rows commit at once instead of one
            // commit per insert.
            DBObject.beginTransactionNonExclusive();
            String sql = "INSERT OR REPLACE INTO " +
                    "ldDeliveryItemStatus(cDeliveryItemStatusId, DeliveryItemStatus)" +
                    " VALUES (?, ?)";
            stmt = DBObject.compileStatement(sql);

            for (int i = 0; i < item.size(); i++) {
                DeliveryItemStatus dlStatus = item.get(i);
                try {

                    stmt.bindLong(1, dlStatus.getCDeliveryItemStatusId());
                    // bindString throws on a null value, so a status with a null name falls into
                    // the per-row catch and is skipped.
                    stmt.bindString(2, dlStatus.getDeliveryStatus());

                    stmt.execute();

                    // Clears the values so the compiled statement can be reused for the next row.
                    stmt.clearBindings();

                } catch (Exception d) {
                    Log.d("ContentValues", "ERROR INSERT DELIVERY ITEM STATUS. ERROR: " + d);
                }
            }

            DBObject.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path. It commits only if setTransactionSuccessful was reached,
            // otherwise it rolls back the whole batch.
            DBObject.endTransaction();
        }

    }


    /**
     * Returns the delivery item statuses as dropdown options sorted by name, excluding id 1. The
     * list is empty when the table has no other rows.
     */
    public ArrayList<Struct_Dropdown> getDeliveryItemStatus() {

        ArrayList<Struct_Dropdown> delItemStatusList = new ArrayList<Struct_Dropdown>();

        DBObject.beginTransaction();
        String sql = "SELECT ds.cDeliveryItemStatusId, " +
                "ds.DeliveryItemStatus " +
                "FROM ldDeliveryItemStatus ds " +
                "WHERE ds.cDeliveryItemStatusId != 1 " +
                "ORDER BY ds.DeliveryItemStatus ASC;";

        Cursor c = DBObject.rawQuery(sql, null);

        if (c.moveToFirst()) {
            do {
                DeliveryItemStatus dlItemStatus = new DeliveryItemStatus();

                dlItemStatus.setCDeliveryItemStatusId(c.getInt(0));
                dlItemStatus.setDeliveryStatus(c.getString(1));

                delItemStatusList.add(dlItemStatus.castToDropdownOption());

            } while (c.moveToNext());
        }
        c.close();

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

        return delItemStatusList;
    }


    /**
     * Upserts manual inventory statuses by id, with the same per-row skip and single commit as
     * insertDeliveryItemStatus.
     */
    public void insertManualInventoryStatus(ArrayList<ManualInventoryStatus> item) {

        try {

            SQLiteStatement stmt;
            DBObject.beginTransactionNonExclusive();
            String sql = "INSERT OR REPLACE INTO " +
                    "cManualInventoryStatus(cManualInventoryStatusId, cManualInventoryStatus)" +
                    " VALUES (?, ?)";
            stmt = DBObject.compileStatement(sql);

            for (int i = 0; i < item.size(); i++) {
                ManualInventoryStatus manualInvStatus = item.get(i);
                try {

                    stmt.bindLong(1, manualInvStatus.getCManualInventoryStatusId());
                    // A null status name makes bindString throw, and that row is skipped.
                    stmt.bindString(2, manualInvStatus.getCManualInventoryStatus());

                    stmt.execute();

                    stmt.clearBindings();

                } catch (Exception d) {
                    Log.d("ContentValues", "ERROR INSERT DELIVERY ITEM STATUS. ERROR: " + d);
                }
            }

            DBObject.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            DBObject.endTransaction();

        }

    }

    /**
     * Returns every manual inventory status as a dropdown option, sorted by name. The list is
     * empty when the table has none.
     */
    public ArrayList<Struct_Dropdown> getManualInventoryStatus() {
        ArrayList<Struct_Dropdown> manualInventoryStatusList = new ArrayList<Struct_Dropdown>();

        DBObject.beginTransaction();
        String sql = "SELECT ds.cManualInventoryStatusId, " +
                "ds.cManualInventoryStatus " +
                "FROM cManualInventoryStatus ds " +
                "ORDER BY ds.cManualInventoryStatus ASC;";

        Cursor c = DBObject.rawQuery(sql, null);

        if (c.moveToFirst()) {
            do {

                ManualInventoryStatus dlItemStatus = new ManualInventoryStatus();

                dlItemStatus.setCManualInventoryStatusId(c.getInt(0));
                dlItemStatus.setCManualInventoryStatus(c.getString(1));

                manualInventoryStatusList.add(dlItemStatus.castToDropdownOption());

            } while (c.moveToNext());
        }
        c.close();

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
        return manualInventoryStatusList;
    }


    /**
     * Returns the active location with the lowest id in the given warehouse. The result is never
     * null: when no location matches, the fresh Struct_WHLocation comes back with its default
     * field values.
     */
    public Struct_WHLocation getLocationByDefault(int cWarehouseId) {
        Struct_WHLocation whLocation = new Struct_WHLocation();

        String sql = String.format(Locale.getDefault(),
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
                        "       wl.sortid " +
                        "FROM   cwarehouselocation wl " +
                        "LEFT OUTER JOIN cWarehouse w ON (wl.warehouseId = w.warehouseId) " +
                        "WHERE wl.active = 1 AND w.warehouseId = %d " +
                        "ORDER BY wl.warehouseLocationId " +
                        "LIMIT 1", cWarehouseId);

        DBObject.beginTransaction();

        Cursor c = DBObject.rawQuery(sql, null);
        try {

            // LIMIT 1 in the query means this loop body runs at most once.
            if (c.moveToFirst()) {
                do {

                    whLocation.warehouseLocationId = c.getInt(0);
                    whLocation.warehouseId = c.getInt(1);
                    whLocation.warehouseLocationTypeId = c.getInt(2);
                    whLocation.warehouseStagingTypeId = c.getInt(3);
                    // The flag columns are integers, and only a stored 1 reads as true.
                    whLocation.active = c.getInt(4) == 1;
                    whLocation.code = c.getString(5);
                    whLocation.name = c.getString(6);
                    whLocation.displayName = c.getString(7);
                    whLocation.cWarehouseName = c.getString(8);
                    whLocation.stagingTypeName = c.getString(9);
                    whLocation.code = c.getString(10);
                    whLocation.warehouseLocationType = c.getString(11);
                    whLocation.isForSale = c.getInt(12) == 1;
                    whLocation.isPickable = c.getInt(13) == 1;
                    whLocation.isReceivable = c.getInt(14) == 1;
                    whLocation.transferFrom = c.getInt(15) == 1;
                    whLocation.transferTo = c.getInt(16) == 1;
                    whLocation.minQty = c.getDouble(17);
                    whLocation.maxQty = c.getDouble(18);
                    whLocation.sortId = c.getInt(19);

                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return whLocation;
    }

    /**
     * Builds one AdjustmentDetail per cPhysicalDetail row of the header, sorted by bin location.
     * Every column is read by index, so the SELECT order must stay in step with the getters below.
     */
    public ArrayList<AdjustmentDetail> getAdjustmentDetail(AdjustmentHeader adjHeader) {
        ArrayList<AdjustmentDetail> items = new ArrayList<>();

        // Placeholders in order: the header id, then the warehouse id. The INNER JOIN on cItem
        // drops detail rows whose item is not in cItem. Warehouse stock is matched on both item
        // and location and is limited to active locations of the header's warehouse. When no stock
        // row matches, the location id and quantity become 0 and the bin becomes 'NA'.
        String sql = String.format(Locale.getDefault(),
                "SELECT         a.citemid, " +
                        "       a.itemcategoryid, " +
                        "       a.code, " +
                        "       a.NAME, " +
                        "       IfNull(a.upccode, ''), " +
                        "       Ifnull(a.categorypath, 'NA'), " +
                        "       Ifnull(a.category, 'NA'), " +
                        "       a.parentid, " +
                        "       a.imagename, " +
                        "       a.unitweight, " +
                        "       a.grossweight, " +
                        "       a.packsize, " +
                        "       IfNUll(a.cUnitTypeId, 0), " +
                        "       IfNUll(a.itemtype, 'NA'), " +
                        "       IfNUll(a.itemtypecode, 'NA'), " +
                        "       1 AS Ratio, " +
                        "       a.itemstorage, " +
                        "       a.active, " +
                        "       a.customField1, " +
                        "       a.customField2, " +
                        "       a.customField3, " +
                        "       a.customField4, " +
                        "       Ifnull(wi.cwarehouselocationid, 0) AS cWarehouseLocationId, " +
                        "       Ifnull(wi.quantity, 0)             AS quantity1, " +
                        "       Ifnull(wi.quantityunits, 0)        AS quantityunits1, " +
                        "       IfNull(Ifnull(wi.locationCode, wi.binlocation), 'NA')  AS binlocval, " +
                        "       wi.israndomw, " +
                        "       au.mupccode, " +
                        "       b1.mvendorid, " +
                        "       IfNull(pd.miscQty1, 0) AS oldQty, " +
                        "       IfNull(pd.cManualInventoryStatusId, 0), " +
                        "       IfNull(mis.cManualInventoryStatus, 'NA'), " +
                        "       IfNull(pd.cManualInventoryItemXrefId, 0), " +
                        "       IfNull(pd.quantity, 0), " +
                        "       IfNull(pd.physicalDetailId, 0), " +
                        "       IfNull(pd.isPicking, 0) " +
                        "       FROM (SELECT * FROM cPhysicalDetail WHERE physicalHeaderId = %d) pd " +
                        "       INNER JOIN cItem A ON (pd.citemid = a.citemid) " +
                        "       LEFT OUTER JOIN cManualInventoryStatus mis ON (pd.cManualInventoryStatusId = mis.cManualInventoryStatusId) " +
                        "       LEFT OUTER JOIN (SELECT whi.*, whl.locationCode AS locationCode " +
                        "                        FROM   warehouseitems whi " +
                        "                        LEFT OUTER JOIN cwarehouselocation whl ON whi.cWarehouseLocationId = whl.warehouseLocationId " +
                        "                        WHERE  whi.cwarehouseid = %d AND whl.active = 1 " +
                        "                        ORDER  BY whi.quantity DESC) AS wi ON (wi.citemid = pd.citemid AND wi.cWarehouseLocationId = pd.cWarehouseLocationId) " +
                        "       LEFT OUTER JOIN (SELECT a.citemid, " +
                        "                               Group_concat(a.upccode) AS mupccode " +
                        "                        FROM   (SELECT DISTINCT mu.citemid, " +
                        "                                                TRIM(Ifnull(mu.upccode, '')) AS upccode " +
                        "                                FROM   citemupc mu " +
                        "                                WHERE  mu.active = 1) AS a " +
                        "                        GROUP  BY a.citemid) au " +
                        "                    ON au.citemid = a.citemid " +
                        "       LEFT OUTER JOIN (SELECT b.citemid, " +
                        "                               Group_concat(b.caccountid) AS mvendorid " +
                        "                        FROM   (SELECT DISTINCT civ.citemid, " +
                        "                                                civ.caccountid " +
                        "                                FROM   citemvendor civ " +
                        "                                WHERE  civ.active = 1) AS b " +
                        "                        GROUP  BY b.citemid) b1 " +
                        "                    ON b1.citemid = a.citemid " +
                        " ORDER BY binlocval ", adjHeader.getHeaderId(), adjHeader.getWarehouseId());

        DBObject.beginTransaction();
        Cursor c = null;

        // Prints the full SQL with the header and warehouse ids already substituted.
        System.out.println(sql);

        c = DBObject.rawQuery(sql, null);

        try {
            if (c.moveToFirst()) {
                do {

                    // Columns 7, 9, 10, 16, 17 and 24 are selected but not read here. Removing
                    // them from the SELECT would shift every index after them.
                    AdjustmentDetail adjDetail = new AdjustmentDetail();

                    adjDetail.setItemId(c.getInt(0));
                    adjDetail.setItemGroupId(c.getInt(1));
                    adjDetail.setItemCode(c.getString(2));
                    adjDetail.setItemName(c.getString(3));
                    adjDetail.setUpcCode(c.getString(4));
                    adjDetail.setItemGroupPath(c.getString(5));
                    adjDetail.setItemGroup(c.getString(6));
                    adjDetail.setImageName(c.getString(8));
                    adjDetail.setPackSize(c.getInt(11));
                    adjDetail.setUnitTypeId(c.getInt(12));
                    adjDetail.setUnitType(c.getString(13));
                    adjDetail.setUnitTypeCode(c.getString(14));
                    // Always 1, because Ratio is a constant in the query.
                    adjDetail.setUnitTypeRatio(c.getDouble(15));

                    ArrayList<CustomField> customFieldList = new ArrayList<>();

                    // The master case is derived from customField1 (column 18), which is also
                    // stored below as the first custom field.
                    adjDetail.setMasterCase(getMasterCase(c.getString(18)));

                    customFieldList.add(storeCustomField(c.getString(18)));
                    customFieldList.add(storeCustomField(c.getString(19)));
                    customFieldList.add(storeCustomField(c.getString(20)));
                    customFieldList.add(storeCustomField(c.getString(21)));

                    adjDetail.setCustomFieldsList(customFieldList);

                    adjDetail.setCWarehouseLocationId(c.getInt(22));
                    // Read as an integer, so a stored location quantity of 2.5 comes back as 2.
                    adjDetail.setCWarehouseLocationQty(c.getInt(23));
                    adjDetail.setCWarehouseLocationCode(c.getString(25));
                    adjDetail.setRandomWeight(c.getInt(26));

                    String upcCodes = c.getString(27);
                    // mvendorid is the comma-joined distinct active vendor account ids. For
                    // example, accounts 12 and 40 give "12,40", which splits into ["12", "40"]. It
                    // is null when the item has no active vendor, and then the list setter is
                    // skipped.
                    String vendorsAccounts = c.getString(28);

                    if (upcCodes != null && !upcCodes.isEmpty()) {
                        adjDetail.setUpcCodeSecondaries(new ArrayList<>(Arrays.asList(upcCodes.split(","))));
                    }

                    if (vendorsAccounts != null && !vendorsAccounts.isEmpty()) {
                        adjDetail.setVendorsAccountList(new ArrayList<>(Arrays.asList(vendorsAccounts.split(","))));
                    }

                    // Old quantity comes from miscQty1 and new quantity from pd.quantity. Both
                    // read as 0 when null.
                    adjDetail.setOldQty(c.getDouble(29));
                    adjDetail.setCManualInventoryStatusId(c.getInt(30));
                    adjDetail.setCManualInventoryStatus(c.getString(31));
                    adjDetail.setCManualInventoryItemXrefId(c.getInt(32));
                    adjDetail.setNewQty(c.getDouble(33));
                    // Taken from the argument rather than the row; the query only returns rows
                    // with this header id.
                    adjDetail.setHeaderId(adjHeader.getHeaderId());
                    adjDetail.setDetailId(c.getInt(34));
                    adjDetail.setPicking(c.getInt(35));

                    items.add(adjDetail);

                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            // Marked successful even after a read failure. The transaction only wraps a read.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return items;
    }

    /**
     * Never returns null. When no cPhysicalHeader has this id, the returned header keeps its
     * default field values. Columns 5-7, 10, 12, 14, 15, 18 and 21 are selected but not read, and
     * removing them would shift the indexes below.
     */
    public AdjustmentHeader getAdjustmentHeader(int headerId) {
        AdjustmentHeader adjm = new AdjustmentHeader();

        String sql = String.format(Locale.getDefault(),
                "SELECT ph.physicalHeaderId, " +
                        "ph.cManualInventoryTypeId, " +
                        "ph.ProcessStatusId, " +
                        "ph.InventoryDate, " +
                        "ph.cWarehouseId, " +
                        "ph.toWarehouseId, " +
                        "ph.miscInt1, " +
                        "ph.miscInt2, " +
                        "ph.refNumber, " +
                        "ph.note, " +
                        "ph.cContactId, " +
                        "ph.statusOrderId, " +
                        "ph.inventoryLocalTypeId, " +
                        "ph.userId, " +
                        "ph.reqId, " +
                        "ph.sentDate, " +
                        "ph.signatureB64, " +
                        "ph.manualInventoryHeadId, " +
                        "ph.palletCode, " +
                        "ifNull(e.name, '') AS employeeName, " +
                        "ifNull(fw.name, '') AS fromWarehouseName, " +
                        "ifNull(tw.name, '') AS toWarehouseName " +
                        "FROM cPhysicalHeader ph " +
                        "LEFT OUTER JOIN cEmployee e ON (ph.cContactId = e.cContactId) " +
                        "LEFT OUTER JOIN cWarehouse fw ON (ph.cWarehouseId = fw.warehouseId) " +
                        "LEFT OUTER JOIN cWarehouse tw ON (ph.toWarehouseId = fw.warehouseId) " +
                        "WHERE ph.physicalHeaderId = %d", headerId);

        DBObject.beginTransaction();

        Cursor c = null;

        c = DBObject.rawQuery(sql, null);

        try {

            // Only the first row is read.
            if (c.moveToFirst()) {
                adjm.setHeaderId(c.getInt(0));
                adjm.setManualInventoryTypeId(c.getInt(1));
                adjm.setProcessStatusId(c.getInt(2));
                adjm.setInventoryDate(c.getString(3));
                adjm.setWarehouseId(c.getInt(4));
                adjm.setRefNumber(c.getString(8));
                adjm.setNote(c.getString(9));
                adjm.setLocalProcessStatusId(c.getInt(11));
                adjm.setEmployeeId(c.getInt(13));
                adjm.setSignature(c.getString(16));
                adjm.setManualInventoryId(c.getInt(17));
                adjm.setEmployee(c.getString(19));
                adjm.setWarehouseName(c.getString(20));
                // Resolved from the type id set just above, so this line must stay after
                // setManualInventoryTypeId.
                adjm.setManualInventoryType(AppMgr.getManualInventoryTypeById(adjm.getManualInventoryTypeId()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (c != null && !c.isClosed()) {
                c.close();
            }

            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return adjm;
    }

    /**
     * Returns null when no header matches both the manual inventory id and the type id, so callers
     * must check. If several headers match, only the first row is used.
     */
    public AdjustmentHeader getAdjustmentHeaderByManualInventoryId(int manualInventoryId, int inventoryTypeId) {
        AdjustmentHeader adjm = null;

        String sql = String.format(Locale.getDefault(),
                "SELECT ph.physicalHeaderId, " +
                        "ph.cManualInventoryTypeId, " +
                        "ph.ProcessStatusId, " +
                        "ph.InventoryDate, " +
                        "ph.cWarehouseId, " +
                        "ph.toWarehouseId, " +
                        "ph.miscInt1, " +
                        "ph.miscInt2, " +
                        "ph.refNumber, " +
                        "ph.note, " +
                        "ph.cContactId, " +
                        "ph.statusOrderId, " +
                        "ph.inventoryLocalTypeId, " +
                        "ph.userId, " +
                        "ph.reqId, " +
                        "ph.sentDate, " +
                        "ph.signatureB64, " +
                        "ph.manualInventoryHeadId, " +
                        "ph.palletCode, " +
                        "ifNull(e.name, '') AS employeeName, " +
                        "ifNull(fw.name, '') AS fromWarehouseName, " +
                        "ifNull(tw.name, '') AS toWarehouseName " +
                        "FROM cPhysicalHeader ph " +
                        "LEFT OUTER JOIN cEmployee e ON (ph.cContactId = e.cContactId) " +
                        "LEFT OUTER JOIN cWarehouse fw ON (ph.cWarehouseId = fw.warehouseId) " +
                        "LEFT OUTER JOIN cWarehouse tw ON (ph.toWarehouseId = fw.warehouseId) " +
                        "WHERE ph.manualInventoryHeadId = %d AND ph.cManualInventoryTypeId = %d", manualInventoryId, inventoryTypeId);

        DBObject.beginTransaction();
        Cursor c = null;

        c = DBObject.rawQuery(sql, null);

        try {

            // The header is created only when a row exists, which is what makes the null return
            // possible.
            if (c.moveToFirst()) {
                adjm = new AdjustmentHeader();
                adjm.setHeaderId(c.getInt(0));
                adjm.setManualInventoryTypeId(c.getInt(1));
                adjm.setProcessStatusId(c.getInt(2));
                adjm.setInventoryDate(c.getString(3));
                adjm.setWarehouseId(c.getInt(4));
                adjm.setRefNumber(c.getString(8));
                adjm.setNote(c.getString(9));
                adjm.setLocalProcessStatusId(c.getInt(11));
                adjm.setEmployeeId(c.getInt(13));
                adjm.setSignature(c.getString(16));
                adjm.setManualInventoryId(c.getInt(17));
                adjm.setEmployee(c.getString(19));
                adjm.setWarehouseName(c.getString(20));
                // Must stay after setManualInventoryTypeId, because it looks the type up from that
                // id.
                adjm.setManualInventoryType(AppMgr.getManualInventoryTypeById(adjm.getManualInventoryTypeId()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (c != null && !c.isClosed()) {
                c.close();
            }

            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return adjm;
    }

}
