/*
 * Keeps the app's local SQLite database. getInstance builds one helper on the application context
 * and stores its writable handle in the static DBObject, which the query and write methods below
 * all use. onCreate lays down all 24 tables with their current columns for a new file, and
 * onUpgrade walks an older file forward one version block at a time. Sync batches arrive as lists
 * that the insert methods write in one transaction per call, usually with a single compiled INSERT
 * OR REPLACE or an update-then-insert pair. Read methods turn cursor rows into model objects by
 * column position, so each SELECT's column order and the indexes used to read it must change
 * together. Work in progress for counts, receiving, pick orders and temporary pictures sits in
 * local tables, and the save methods write new row ids back onto the objects passed to them.
 */
package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.R;
import com.nortevik.wms.model.AdjustmentDetail;
import com.nortevik.wms.model.AdjustmentHeader;
import com.nortevik.wms.model.CustomField;
import com.nortevik.wms.model.DeliveryItemStatus;
import com.nortevik.wms.model.InvoiceItemLoad;
import com.nortevik.wms.model.ItemProperties;
import com.nortevik.wms.model.ManualInventoryStatus;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Struct_Dropdown;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_ItemUMXref;
import com.nortevik.wms.model.Struct_ItemUpc;
import com.nortevik.wms.model.Struct_ItemVendor;
import com.nortevik.wms.model.Struct_PO_Item;
import com.nortevik.wms.model.Struct_Security;
import com.nortevik.wms.model.Struct_StagingLocation;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_WareHouseItems;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cFile;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.Struct_cTruck;
import com.nortevik.wms.model.pickTicket.Struct_AltUPC;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;
import com.nortevik.wms.utils.DateConvert;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Opens the app's local SQLite store. Everything it creates is plain tables with no foreign keys,
 * triggers or indexes beyond those implied by the PRIMARY KEY and UNIQUE constraints.
 *
 * Local SQLite store for synced reference data. Each insert method writes one list inside a single
 * transaction and reuses one compiled statement for every row.
 *
 * Every method works on the shared static DBObject, which must be open before any of them is
 * called. Each transaction is begun and ended inside the same method.
 *
 * Read helpers over one static SQLiteDatabase shared by every instance. DBObject must already be
 * open before any of these methods runs.
 *
 * Local SQLite access for the physical count screens. Every method goes through the static
 * DBObject, so all instances share one connection, and each method wraps its work in its own
 * transaction.
 *
 * Wraps the local SQLite tables for physical counts, receiving, vendors and warehouse locations.
 * Every method runs its work inside a transaction on the shared handle.
 *
 * Wraps the app's SQLite database. Every method uses one static handle and runs its work inside
 * its own transaction on that handle.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String LOG = "DatabaseHelper";
    /**
     * File name handed to SQLiteOpenHelper, which creates or opens the database under this name in
     * the app's databases directory.
     */
    private static final String DATABASE_NAME = "NortevikWMS.sqlite3";
    /**
     * Schema version handed to SQLiteOpenHelper. When it is higher than the version stored in the
     * file, onUpgrade runs with the stored value as oldVersion; a file with no version gets
     * onCreate instead. The highest onUpgrade block tests 49, so an install moving from 49 to 54
     * only has its stored number rewritten. Setting this below an installed file's version makes
     * SQLiteOpenHelper's default onDowngrade throw when the database is opened.
     */
    private static final int DATABASE_VERSION = 54;
    // Table Names
    private static final String CITEMS = "cItem";
    /**
     * Each CREATE statement uses IF NOT EXISTS, so running it against a file that already has the
     * table does nothing and leaves that table's current columns as they are.
     */
    private static final String CREATE_TABLE_VENDOR = "CREATE TABLE IF NOT EXISTS cVendor (cAccountId INTEGER UNIQUE PRIMARY KEY, company VARCHAR(60))";
    private static final String CREATE_TABLE_VENDOR_ROW = "CREATE TABLE IF NOT EXISTS cVendorRow (vendorHeaderXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cAccountId INTEGER, accountNumber TEXT, company TEXT, contact TEXT, phone TEXT, addressLine TEXT, city TEXT,stateCode TEXT, zipCode TEXT, lastPoDate TEXT, email TEXT)";
    /**
     * cOrderRetainId is AUTOINCREMENT, so ids of deleted rows are not handed out again. The
     * columns from cItemId onward carry defaults, so a row inserted without them, as
     * refreshLoadedItemsRetainedForId does, reads back 0, empty text or 0.0 there.
     */
    private static final String CREATE_TABLE_PICK_ORDER_RETAIN = "CREATE TABLE IF NOT EXISTS cPickOrderRetain (cOrderRetainId INTEGER PRIMARY KEY AUTOINCREMENT, cOrderItemXrefId INTEGER, cOrderId INTEGER, quantityXref REAL, lotNumber TEXT, isPicking INTEGER, hasSerial INTEGER, hasLot INTEGER, isRandomW INTEGER, notes TEXT, cItemId INTEGER DEFAULT 0, itemCode TEXT DEFAULT '', upcCode TEXT DEFAULT '', itemName TEXT DEFAULT '', location TEXT DEFAULT '', unitsInStock REAL DEFAULT 0.0, cOrderItemStatusId INTEGER DEFAULT 0, ItemTypeCode TEXT DEFAULT '')";

    /**
     * Public name of the key-value settings table that insertOrUpdateSpecificConfig writes and
     * getSpecificConfig reads.
     */
    public static final String CCONFIG = "cConfig";

    //Fields
    private static final String Conf_name = "name";
    private static final String parameter = "parameter";
    private static final String syncflag = "syncflag";
    /**
     * name has no declared type, so it keeps the type it is bound with;
     * insertOrUpdateSpecificConfig binds text. Being the primary key, it allows one row per
     * setting name, and INSERT OR REPLACE overwrites that row.
     */
    private static final String CREATE_TABLE_CCONFIG = "CREATE TABLE IF NOT EXISTS cConfig(name UNIQUE PRIMARY KEY, parameter TEXT,syncflag TEXT)";

    // Table Create Statements
    private static final String CREATE_TABLE_ITEMS = "CREATE TABLE IF NOT EXISTS cItem(cItemId INTEGER UNIQUE, itemTypeId INTEGER, itemCategoryId TEXT, itemGroupId INTEGER, itemBrandId INTEGER, code TEXT, name TEXT, category TEXT, upcCode TEXT, upcCode2 TEXT, upcCode3 TEXT, listPrice REAL, msrp REAL, miscAmount REAL, minPrice REAL, inSpecial INTEGER, inStock REAL, imageName TEXT, baseItemUMId INTEGER, defaultSellItemUMId INTEGER, unitWeight REAL, grossWeight REAL, isNew INTEGER,tax1Exempt INTEGER, tax2Exempt INTEGER, priceLock INTEGER, hasLot INTEGER, hasSerial INTEGER, hasWeight INTEGER, minOrderQty INTEGER, allowSale INTEGER, allowCredit INTEGER, notes TEXT, sortId INTEGER, parentId INTEGER, active INTEGER, packSize REAL, warehouseLocationId INTEGER, categoryPath TEXT, qtyAsing REAL, totalAsing REAL, quantity REAL, quantityUnits REAL, cWarehouseLocationIdTo INTEGER, quantityTo REAL, quantityUnitsTo REAL, binLocation TEXT,activeWarehouseLocationId INTEGER, cWarehouseId INTEGER, cWarehouseName TEXT, isOnWarehouse INTEGER, ItemType TEXT, ItemTypeCode TEXT, ItemStorage TEXT, customField1 TEXT, customField2 TEXT, customField3 TEXT, customField4 TEXT, keepInventory TINYINT, cUnitTypeId INTEGER)";
    /**
     * cItemVendorId is the key insertOrReplaceItemVendors updates by; cAccountId is what the item
     * queries collect, comma-joined, into each item's vendor id list.
     */
    private static final String CREATE_TABLE_ITEM_VENDOR = "CREATE TABLE IF NOT EXISTS cItemVendor (cItemVendorId INTEGER UNIQUE PRIMARY KEY, cItemId INTEGER, cAccountId INTEGER, vendorCode VARCHAR(60), costPrice REAL, minOrderAmt REAL, active TINYINT)";
    /**
     * Units of measure keyed by cItemUMId; getItemsForPhysicalInventory reaches them from an item
     * through cItemUMXref and takes UnitCode and UnitType from here.
     */
    private static final String CREATE_TABLE_ITEM_UM = "CREATE TABLE IF NOT EXISTS cItemUM (cItemUMId INTEGER UNIQUE PRIMARY KEY, cUnitTypeId INTEGER, UnitCode VARCHAR(60), UnitType VARCHAR(60), Ratio REAL, Active TINYINT)";
    /**
     * Alternate UPCs per item. The item queries collect the active codes of an item into one
     * comma-joined string and split it again in Java, so a code that itself contains a comma comes
     * back as two entries.
     */
    private static final String CREATE_TABLE_ITEM_UPC = "CREATE TABLE IF NOT EXISTS cItemUPC (cItemUPCId INTEGER PRIMARY KEY, cItemUPCTypeId INTEGER, cItemId INTEGER, upcCode TEXT, name TEXT, active INTEGER, cUnitTypeId INTEGER)";
    /**
     * Links items to units: one item may have several rows here, each pointing at one cItemUM row
     * through cItemUMId.
     */
    private static final String CREATE_TABLE_ITEM_UM_XREF = "CREATE TABLE IF NOT EXISTS cItemUMXref (cItemUMXrefId INTEGER UNIQUE PRIMARY KEY, cItemUMId INTEGER, cItemId INTEGER, UPCCode VARCHAR(60), ListPrice REAL, MSRP REAL, MinPrice REAL, GrossWeight REAL, Active TINYINT)";
    /**
     * Delivery line statuses keyed by the server id; getDeliveryItemStatus leaves out id 1 when it
     * builds its dropdown list.
     */
    private static final String CREATE_TABLE_DELIVERY_ITEM_STATUS = "CREATE TABLE IF NOT EXISTS ldDeliveryItemStatus (cDeliveryItemStatusId INTEGER UNIQUE PRIMARY KEY, DeliveryItemStatus VARCHAR(60))";
    /**
     * Status names for count lines; getAdjustmentDetail joins them to cPhysicalDetail by
     * cManualInventoryStatusId to show the status text.
     */
    private static final String CREATE_TABLE_CMANUAL_INVENTORY_STATUS = "CREATE TABLE IF NOT EXISTS cManualInventoryStatus (cManualInventoryStatusId INTEGER UNIQUE PRIMARY KEY, cManualInventoryStatus VARCHAR(60))";
    /**
     * Stock per item and location, keyed by cItemWarehouseId. The stock queries never use that
     * key; they match rows by cItemId together with cWarehouseLocationId and usually cWarehouseId.
     */
    private static final String CREATE_TABLE_WAREHOUSE_ITEMS = "CREATE TABLE IF NOT EXISTS warehouseItems (cItemWarehouseId INTEGER PRIMARY KEY, cWarehouseId INTEGER, cWarehouseLocationId INTEGER, cItemId INTEGER, packSize INTEGER, warehouseCode TEXT, itemCode TEXT, itemName TEXT, imageName TEXT, binLocation TEXT, upcCode TEXT, quantity REAL, quantityUnits REAL, quantityOnPurchaseOrder REAL, quantityOnSalesOrder REAL, quantityOnBackOrder REAL, averageCost REAL, reorderPointQty REAL, unitWeight REAL, grossWeight REAL, lastPhysicalCountDate TEXT, hasLot INTEGER, hasSerial INTEGER, isRandomW INTEGER, hasCatchWeight INTEGER, hasExpDate INTEGER, note TEXT)";
    /**
     * warehouseId is the INTEGER PRIMARY KEY and therefore the rowid, which is what INSERT OR
     * REPLACE in insertWareHouseObjs replaces by.
     */
    private static final String CREATE_TABLE_WAREHOUSE = "CREATE TABLE IF NOT EXISTS cWareHouse (warehouseId INTEGER PRIMARY KEY, code TEXT, name TEXT, active INTEGER)";
    /**
     * Most location readers keep to rows with active = 1, and getAllWarehouse lists a warehouse
     * only while it has at least one active row here.
     */
    private static final String CREATE_TABLE_WAREHOUSE_LOCATION = "CREATE TABLE IF NOT EXISTS cWareHouseLocation (warehouseLocationId INTEGER PRIMARY KEY, warehouseId INTEGER, warehouseLocationTypeId INTEGER, warehouseStagingTypeId INTEGER, active INTEGER, code TEXT, name TEXT, displayName TEXT, cWarehouseName TEXT, stagingTypeName TEXT, locationCode TEXT, warehouseLocationType TEXT, isForSale INTEGER, isPickable INTEGER, isReceivable INTEGER, TransferFrom INTEGER, TransferTo INTEGER, MinQty REAL, MaxQty REAL, sortId INTEGER )";
    /**
     * non_parentPath is selected by getCategoriesAll, but insertItemsCategory never binds it, so
     * categories written by that method hold NULL there.
     */
    private static final String CREATE_TABLE_CATEGORY = "CREATE TABLE IF NOT EXISTS cCategory (cItemGroupId INTEGER PRIMARY KEY, name TEXT, oldName TEXT, parentName TEXT, OrgChartPathLabel TEXT, non_parentPath TEXT, active INTEGER, cParentItemGroupId INTEGER, sortId INTEGER)";
    /**
     * cItemFileXrefId is the INTEGER PRIMARY KEY, so insertFile, which leaves it out, gets a fresh
     * rowid on every call, while insertFiles replaces rows by the id it is given.
     */
    private static final String CREATE_TABLE_FILES = "CREATE TABLE IF NOT EXISTS cFiles(cItemFileXrefId INTEGER PRIMARY KEY, cfileId INTEGER, cItemId INTEGER, nameFile TEXT, title TEXT, cNoteId INTEGER, cUserId INTEGER, refNumber TEXT, active INTEGER, IsPrimary INTEGER, urlImage TEXT DEFAULT '')";
    /**
     * Access text per application area; getUserPermissionForModuleName looks rows up by name, not
     * by the cAppAreaId key.
     */
    private static final String CREATE_TABLE_SECURITY = "CREATE TABLE IF NOT EXISTS cUserSecurity(cAppAreaId INTEGER PRIMARY KEY, name TEXT, access TEXT)";
    /**
     * getAllTrucks reads this table with SELECT * and fixed indexes 0 to 4, so the column order
     * here is part of that method's contract.
     */
    private static final String CREATE_TABLE_TRUCKS = "CREATE TABLE IF NOT EXISTS cTruck(cTruckId INTEGER PRIMARY KEY, name TEXT, barcode TEXT, sortId TEXT, code TEXT)";
    private static final String CREATE_TABLE_EMPLOYEES = "CREATE TABLE IF NOT EXISTS cEmployee(cEmployeeId INTEGER PRIMARY KEY, cContactId INTEGER, cDeptId INTEGER, name TEXT, active INTEGER)";
    /**
     * getStagingLocations also reads with SELECT * and indexes 0 to 9, so this column order must
     * stay as declared.
     */
    private static final String CREATE_TABLE_STAGING_LOCATION = "CREATE TABLE IF NOT EXISTS cStagingLocation (cWarehouseLocationId INTEGER PRIMARY KEY, cWarehouseLocationTypeId INTEGER, cWarehouseStagingTypeId INTEGER, cWarehouseId INTEGER, code TEXT, name TEXT, displayName TEXT, cWarehouseName TEXT, active INTEGER, stagingTypeName TEXT)";

    /**
     * getSavedItemsReceiveForId reads this table with SELECT * and fixed indexes 0 to 25, so a
     * column placed anywhere but at the end would shift every later read.
     */
    private static final String CREATE_TABLE_RECEIVE_DETAIL = "CREATE TABLE IF NOT EXISTS cReceiveDetail (receiveItemXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cPOItemXrefId INTEGER, cPoId INTEGER, cItemId INTEGER, cItemGroupId INTEGER, itemGroup TEXT, vendorCode TEXT, itemCode TEXT, itemName TEXT, itemLineNumber INTEGER, packSize INTEGER, unitTypeCode TEXT, unitPrice REAL, quantity REAL, quantityReceived REAL, unitWeight REAL, cWarehouseLocationId INTEGER, itemIndex INTEGER, physicalHeaderId INTEGER, upcCodes TEXT, image TEXT, noteItem TEXT, isAddInZero INTEGER DEFAULT 0, detailRandomWeight TEXT DEFAULT '', totalWeight REAL DEFAULT 0.0, reasonDiff TEXT DEFAULT '')";
    // Picture
    private static final String CREATE_TABLE_TEMP_PICTURES = "CREATE TABLE IF NOT EXISTS cTempPic (cPicId INTEGER PRIMARY KEY AUTOINCREMENT, transactionId INTEGER, cTypeId INTEGER, cFileName TEXT, syncFlag INTEGER, cItemId INTEGER)";

    // Products table - column names
    private static final String KEY_cItemId = "cItemId";
    private static final String KEY_itemTypeId = "itemTypeId";
    private static final String KEY_itemCategoryId = "itemCategoryId";
    private static final String KEY_baseItemUMId = "baseItemUMId";
    private static final String KEY_itemGroupId = "itemGroupId";
    private static final String KEY_code = "code";
    private static final String KEY_prodName = "name";
    private static final String KEY_category = "category";
    private static final String KEY_itemBrandId = "itemBrandId";
    private static final String KEY_upcCode = "upcCode";
    private static final String KEY_upcCode2 = "upcCode2";
    private static final String KEY_upcCode3 = "upcCode3";
    private static final String KEY_listPrice = "listPrice";
    private static final String KEY_msrp = "msrp";
    private static final String KEY_miscAmount = "miscAmount";
    private static final String KEY_minPrice = "minPrice";
    private static final String KEY_inSpecial = "inSpecial";
    private static final String KEY_inStock = "inStock";
    private static final String KEY_unitWeight = "unitWeight";
    private static final String KEY_grossWeight = "grossWeight";
    private static final String KEY_isNew = "isNew";
    private static final String KEY_priceLock = "priceLock";
    private static final String KEY_hasLot = "hasLot";
    private static final String KEY_hasSerial = "hasSerial";
    private static final String KEY_hasWeight = "hasWeight";
    private static final String KEY_minOrderQty = "minOrderQty";
    private static final String KEY_allowSalee = "allowSale";
    private static final String KEY_allowCredit = "allowCredit";
    private static final String KEY_sortIdt = "sortId";
    private static final String KEY_parentId = "parentId";
    private static final String KEY_active = "active";
    private static final String KEY_defaultSellItemUMId = "defaultSellItemUMId";
    private static final String KEY_imageName = "imageName";
    private static final String KEY_tax1Exempt = "tax1Exempt";
    private static final String KEY_tax2Exempt = "tax2Exempt";
    private static final String KEY_notes = "notes";
    private static final String KEY_PackSize = "packSize";
    /**
     * Holds the cItem column name warehouseLocationId; there is no column called
     * cWarehouseLocationId in cItem.
     */
    private static final String KEY_cWarehouseLocationId = "warehouseLocationId";

    /**
     * Singleton set by getInstance; setNewInstance clears it so that the next getInstance call
     * builds a new helper.
     */
    private static DBHelper sInstance; //Instancia privada estatica
    public boolean isZeroCategoryAdded = false;
    /**
     * objeto de BD
     * This handle is static, so every DBHelper instance shares it. The methods below use it
     * without a null check, so it must be open before any of them runs.
     * Static, so it is shared by all DBHelper instances. Every method assumes it was opened before
     * being called.
     * All methods share this one static handle and assume it is open.
     * Shared by all DBHelper instances. It must be open before any method below runs, because none
     * of them checks it for null.
     */
    private static SQLiteDatabase DBObject;
    /**
     * Returns the shared instance, opening the writable database on first use.
     */
    public static synchronized DBHelper getInstance(Context theContext)
    {
        // The method is synchronized on the class, so two threads calling at the same time cannot
        // both see null and create two helpers.
        if (sInstance == null)
        {
            // The application context is kept instead of the caller's, so an Activity passed in is
            // not held alive by the static helper.
            sInstance = new DBHelper(theContext.getApplicationContext());
            // getWritableDatabase opens the file and first runs onCreate or onUpgrade when needed,
            // so once this returns the schema matches DATABASE_VERSION or an exception has been
            // thrown.
            DBObject = sInstance.getWritableDatabase();
        }
        return sInstance;
    }

    /**
     * Public, but only getInstance assigns DBObject; a helper built directly here still routes
     * every query through the static handle, which stays null until getInstance has run once.
     */
    public DBHelper(Context context)
    {
        // The null CursorFactory makes queries use SQLite's default cursor class.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper calls this only for a file that has no version yet. Every table is created
     * with all of its current columns, so a fresh install never passes through onUpgrade; a table
     * added here also needs a CREATE TABLE IF NOT EXISTS in a new onUpgrade block, or older
     * installs will lack it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        String strCConfig = "CREATE TABLE IF NOT EXISTS cConfig(name UNIQUE PRIMARY KEY, parameter TEXT,syncflag TEXT)";
        // cItemId is UNIQUE but not the primary key, so rows keep a separate rowid; INSERT OR
        // REPLACE in insertItems still replaces on a repeated cItemId, because REPLACE also
        // resolves UNIQUE conflicts.
        String strCItem = "CREATE TABLE IF NOT EXISTS cItem(cItemId INTEGER UNIQUE, itemTypeId INTEGER, " +
                "itemCategoryId TEXT, itemGroupId INTEGER, itemBrandId INTEGER, code TEXT, name TEXT, " +
                "category TEXT, upcCode TEXT, upcCode2 TEXT, upcCode3 TEXT, listPrice REAL, msrp REAL, miscAmount REAL, " +
                "minPrice REAL, inSpecial INTEGER, inStock REAL, imageName TEXT, baseItemUMId INTEGER, defaultSellItemUMId INTEGER, " +
                "unitWeight REAL, grossWeight REAL, isNew INTEGER," +
                "tax1Exempt INTEGER, tax2Exempt INTEGER, priceLock INTEGER, hasLot INTEGER, hasSerial INTEGER, hasWeight INTEGER, " +
                "minOrderQty INTEGER, allowSale INTEGER, allowCredit INTEGER, notes TEXT, sortId INTEGER, " +
                "parentId INTEGER, active INTEGER, packSize REAL, warehouseLocationId INTEGER, " +
                "categoryPath TEXT, qtyAsing REAL, totalAsing REAL, quantity REAL, quantityUnits REAL, " +
                "cWarehouseLocationIdTo INTEGER, quantityTo REAL, " +
                "quantityUnitsTo REAL, binLocation TEXT,activeWarehouseLocationId INTEGER, " +
                "cWarehouseId INTEGER, cWarehouseName TEXT, " +
                "isOnWarehouse INTEGER, ItemType TEXT, ItemTypeCode TEXT, ItemStorage TEXT, " +
                "customField1 TEXT, customField2 TEXT, customField3 TEXT, customField4 TEXT, keepInventory TINYINT, cUnitTypeId INTEGER)";

        String strCWarehouse = "CREATE TABLE IF NOT EXISTS cWareHouse (warehouseId INTEGER PRIMARY KEY, code TEXT, name TEXT, active INTEGER)";

        String strCWarehouseLocation = "CREATE TABLE IF NOT EXISTS cWareHouseLocation" +
                " (warehouseLocationId INTEGER PRIMARY KEY, warehouseId INTEGER, warehouseLocationTypeId INTEGER," +
                " warehouseStagingTypeId INTEGER, active INTEGER, code TEXT, name TEXT, displayName TEXT," +
                " cWarehouseName TEXT, stagingTypeName TEXT, locationCode TEXT, warehouseLocationType TEXT, isForSale INTEGER," +
                " isPickable INTEGER, isReceivable INTEGER, TransferFrom INTEGER, TransferTo INTEGER, MinQty REAL," +
                " MaxQty REAL, sortId INTEGER )";

        String strCCategory = "CREATE TABLE IF NOT EXISTS cCategory" +
                " (cItemGroupId INTEGER PRIMARY KEY, name TEXT, oldName TEXT, parentName TEXT, " +
                "OrgChartPathLabel TEXT, non_parentPath TEXT, active INTEGER, cParentItemGroupId INTEGER, sortId INTEGER)";

        String strCItemUPC = "CREATE TABLE IF NOT EXISTS cItemUPC (cItemUPCId INTEGER PRIMARY KEY, cItemUPCTypeId INTEGER, " +
                "cItemId INTEGER, upcCode TEXT, name TEXT, active INTEGER, cUnitTypeId INTEGER)";

        String strCTruck = "CREATE TABLE IF NOT EXISTS cTruck(cTruckId INTEGER PRIMARY KEY, name TEXT, barcode TEXT, sortId TEXT, code TEXT)";

        String strCFiles = "CREATE TABLE IF NOT EXISTS cFiles(cItemFileXrefId INTEGER PRIMARY KEY, cfileId INTEGER," +
                " cItemId INTEGER, nameFile TEXT, title TEXT, cNoteId INTEGER," +
                " cUserId INTEGER, refNumber TEXT, active INTEGER, IsPrimary INTEGER, urlImage TEXT DEFAULT '')";


        String strCEmployee = "CREATE TABLE IF NOT EXISTS cEmployee(cEmployeeId INTEGER PRIMARY KEY, cContactId INTEGER," +
                " cDeptId INTEGER, name TEXT, active INTEGER)";

        String strCWarehousesItems = "CREATE TABLE IF NOT EXISTS warehouseItems (cItemWarehouseId INTEGER PRIMARY KEY, cWarehouseId INTEGER, cWarehouseLocationId INTEGER, " +
                "cItemId INTEGER, packSize INTEGER, warehouseCode TEXT, itemCode TEXT, itemName TEXT, " +
                "imageName TEXT, binLocation TEXT, upcCode TEXT, quantity REAL, quantityUnits REAL, " +
                "quantityOnPurchaseOrder REAL, quantityOnSalesOrder REAL, quantityOnBackOrder REAL, " +
                "averageCost REAL, reorderPointQty REAL, unitWeight REAL, grossWeight REAL, " +
                "lastPhysicalCountDate TEXT, hasLot INTEGER, hasSerial INTEGER, isRandomW INTEGER, " +
                "hasCatchWeight INTEGER, hasExpDate INTEGER, note TEXT)";


        String strCStagingLocation = "CREATE TABLE IF NOT EXISTS cStagingLocation (cWarehouseLocationId INTEGER PRIMARY KEY, " +
                "cWarehouseLocationTypeId INTEGER, cWarehouseStagingTypeId INTEGER, cWarehouseId INTEGER," +
                " code TEXT, name TEXT, displayName TEXT, cWarehouseName TEXT, active INTEGER, stagingTypeName TEXT)";

        // physicalHeaderId is AUTOINCREMENT; saveOrUpdatePhysicalHeaderWithHeader writes the new
        // id back onto the header, and detail, receive and vendor rows point back to it through
        // physicalHeaderId or vendorHeaderXrefId.
        String strCPhysicalHeader = "CREATE TABLE IF NOT EXISTS cPhysicalHeader (physicalHeaderId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "cManualInventoryTypeId INTEGER, ProcessStatusId INTEGER, InventoryDate TEXT, cWarehouseId INTEGER, toWarehouseId INTEGER, " +
                "miscInt1 INTEGER, miscInt2 INTEGER, refNumber TEXT, note TEXT," +
                " cContactId INTEGER, statusOrderId INTEGER, inventoryLocalTypeId INTEGER, userId INTEGER, reqId INTEGER," +
                " sentDate TEXT, signatureB64 TEXT, manualInventoryHeadId INTEGER, palletCode TEXT DEFAULT '')";

        // One row per counted or moved item line. Several item queries test whether an item
        // already has a line here for a given physicalHeaderId, and deletePhysicalDetailByHeaderId
        // removes all lines of a header at once.
        String strCPhysicalDetail = "CREATE TABLE IF NOT EXISTS cPhysicalDetail (physicalDetailId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "physicalHeaderId INTEGER, cManualInventoryStatusId INTEGER, cItemId INTEGER, " +
                "cWarehouseId INTEGER, cWarehouseLocationId INTEGER, " +
                "toWarehouseId INTEGER, toWarehouseLocationId INTEGER, miscInt1 INTEGER, miscInt2 INTEGER, userId INTEGER, " +
                "quantity REAL, quantityUnits REAL, miscQty1 REAL, miscQty2 REAL, " +
                "cInvTrackId INTEGER, lotNumber TEXT, expDate TEXT, " +
                "DBDate TEXT, diffQty REAL, diffNotes TEXT, " +
                "diffInventoryStatusId INTEGER, isPicking INTEGER, cManualInventoryItemXrefId INTEGER)";

        // The defaults on the later columns make rows inserted with only the first few values read
        // back as 0, empty text or 0.0 instead of NULL.
        String strCPickOrderRetain = "CREATE TABLE IF NOT EXISTS cPickOrderRetain (cOrderRetainId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "cOrderItemXrefId INTEGER, cOrderId INTEGER, " +
                "quantityXref REAL, lotNumber TEXT, isPicking INTEGER, " +
                "hasSerial INTEGER, hasLot INTEGER, isRandomW INTEGER, notes TEXT," +
                " cItemId INTEGER DEFAULT 0, itemCode TEXT DEFAULT '', upcCode TEXT DEFAULT '', itemName TEXT DEFAULT '', location TEXT DEFAULT ''," +
                " unitsInStock REAL DEFAULT 0.0, cOrderItemStatusId INTEGER DEFAULT 0, ItemTypeCode TEXT DEFAULT '')";


        String strCUserSecurity = "CREATE TABLE IF NOT EXISTS cUserSecurity(cAppAreaId INTEGER PRIMARY KEY, name TEXT, access TEXT)";

        // detailRandomWeight holds the Gson JSON of a Struct_DetailRandomWeight list written by
        // insertOrReplaceItemReceive; totalWeight is only meaningful together with it.
        String strCReceiveDetail = "CREATE TABLE IF NOT EXISTS cReceiveDetail (receiveItemXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE," +
                " cPOItemXrefId INTEGER, cPoId INTEGER, cItemId INTEGER, " +
                "cItemGroupId INTEGER, itemGroup TEXT, vendorCode TEXT, itemCode TEXT, " +
                "itemName TEXT, itemLineNumber INTEGER, packSize INTEGER, unitTypeCode TEXT, " +
                "unitPrice REAL, quantity REAL, quantityReceived REAL, unitWeight REAL, " +
                "cWarehouseLocationId INTEGER, itemIndex INTEGER, physicalHeaderId INTEGER," +
                " upcCodes TEXT, image TEXT, noteItem TEXT, isAddInZero INTEGER DEFAULT 0," +
                " detailRandomWeight TEXT DEFAULT '', totalWeight REAL DEFAULT 0.0, reasonDiff TEXT DEFAULT '')";



        // vendorHeaderXrefId receives the header id from saveOrDeletedVendorWithHeaderId, so each
        // header keeps at most one vendor row even though the column is declared AUTOINCREMENT.
        String strCVendorRow = "CREATE TABLE IF NOT EXISTS cVendorRow (" +
                "vendorHeaderXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cAccountId INTEGER, accountNumber TEXT, " +
                "company TEXT, contact TEXT, phone TEXT, " +
                "addressLine TEXT, city TEXT,stateCode TEXT, zipCode TEXT, lastPoDate TEXT, email TEXT)";

        String strCTempPic = "CREATE TABLE IF NOT EXISTS cTempPic " +
                "(cPicId INTEGER PRIMARY KEY AUTOINCREMENT, transactionId INTEGER, " +
                "cTypeId INTEGER, cFileName TEXT, syncFlag INTEGER, cItemId INTEGER)";

        String cItemUM = "CREATE TABLE IF NOT EXISTS cItemUM (" +
                "cItemUMId INTEGER UNIQUE PRIMARY KEY, cUnitTypeId INTEGER, " +
                "UnitCode VARCHAR(60), UnitType VARCHAR(60), Ratio REAL, Active TINYINT)";

        String cItemUMXref = "CREATE TABLE IF NOT EXISTS cItemUMXref (" +
                "cItemUMXrefId INTEGER UNIQUE PRIMARY KEY, cItemUMId INTEGER, " +
                "cItemId INTEGER, UPCCode VARCHAR(60), ListPrice REAL, MSRP REAL, MinPrice REAL, GrossWeight REAL, Active TINYINT)";

        String cVendor = "CREATE TABLE IF NOT EXISTS cVendor (" +
                "cAccountId INTEGER UNIQUE PRIMARY KEY, company VARCHAR(60))";

        String cItemVendor = "CREATE TABLE IF NOT EXISTS cItemVendor (" +
                "cItemVendorId INTEGER UNIQUE PRIMARY KEY, cItemId INTEGER, cAccountId INTEGER, vendorCode VARCHAR(60), " +
                "costPrice REAL, minOrderAmt REAL, active TINYINT)";

        String sLdDeliveryItemStatus = "CREATE TABLE IF NOT EXISTS ldDeliveryItemStatus (" +
                "cDeliveryItemStatusId INTEGER UNIQUE PRIMARY KEY, DeliveryItemStatus VARCHAR(60))";

        String sCManualInventoryStatus = "CREATE TABLE IF NOT EXISTS cManualInventoryStatus (" +
                "cManualInventoryStatusId INTEGER UNIQUE PRIMARY KEY, cManualInventoryStatus VARCHAR(60))";

        // The statements do not depend on each other, so their order here does not matter.
        db.execSQL(strCConfig);
        db.execSQL(strCItem);
        db.execSQL(strCWarehouse);
        db.execSQL(strCWarehouseLocation);
        db.execSQL(strCCategory);
        db.execSQL(strCItemUPC);
        db.execSQL(strCTruck);
        db.execSQL(strCFiles);
        db.execSQL(strCEmployee);
        db.execSQL(strCWarehousesItems);
        db.execSQL(strCStagingLocation);
        db.execSQL(strCPhysicalHeader);
        db.execSQL(strCPhysicalDetail);
        db.execSQL(strCPickOrderRetain);
        db.execSQL(strCUserSecurity);
        db.execSQL(strCReceiveDetail);
        db.execSQL(strCVendorRow);
        db.execSQL(strCTempPic);
        db.execSQL(cItemUM);
        db.execSQL(cItemUMXref);
        db.execSQL(cVendor);
        db.execSQL(cItemVendor);
        db.execSQL(sLdDeliveryItemStatus);
        db.execSQL(sCManualInventoryStatus);
        System.out.println("TABLES SUCCESSFUL CREATED ");
    }

 /**
  * Each block runs when the stored version is below its number (the cReceiveDetail column blocks
  * also need it to be at least 9, since block 9 creates that table whole), so an upgrade from an older
  * install runs every later block in ascending order. An upgrade from version 40, for example,
  * runs blocks 41, 44, 48 and 49. New steps go in a new block at the end, guarded by the new
  * version.
  */
 @Override
 public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
 {

	 // SQLiteOpenHelper runs this method inside one transaction: if any ALTER or CREATE below
	 // throws, all blocks roll back, the stored version stays at oldVersion and opening the
	 // database fails with that exception.
	 System.out.println("OLD VERSION   " + oldVersion);

	 // ALTER TABLE ADD COLUMN appends the column at the end of the table and fails if the column
	 // already exists, so each block may run at most once for a given install; the oldVersion
	 // guards provide that.
	 if(oldVersion < 2)
	 {
		 db.execSQL("ALTER TABLE cItem ADD COLUMN categoryPath TEXT DEFAULT \'\'");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN qtyAsign REAL DEFAULT 0.0");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN totalAsign REAL DEFAULT 0.0");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN quantity REAL DEFAULT 0.0");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN quantityUnits REAL DEFAULT 0.0");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN cWarehouseLocationIdTo INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN quantityTo REAL DEFAULT 0.0");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN quantityUnitsTo REAL DEFAULT 0.0");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN binLocation TEXT DEFAULT \'\'");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN activeWarehouseLocationId INTEGER DEFAULT 0");

		 db.execSQL("ALTER TABLE cItem ADD COLUMN cWarehouseId INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN cWarehouseName TEXT DEFAULT \'\'");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN isOnWarehouse INTEGER DEFAULT 0");

		 db.execSQL("CREATE TABLE IF NOT EXISTS cFiles(cItemFileXrefId INTEGER PRIMARY KEY, " +
				 "cfileId INTEGER, " +
				 "cItemId INTEGER, " +
				 "nameFile TEXT, " +
				 "title TEXT, " +
				 "cNoteId INTEGER, " +
				 "cUserId INTEGER, " +
				 "refNumber TEXT, " +
				 "active INTEGER, " +
				 "IsPrimary INTEGER, " +
				 "urlImage TEXT DEFAULT '')");

	 }

	 // cUserSecurity is created here for installs older than version 6; IF NOT EXISTS makes the
	 // statement do nothing when the table is already there.
	 if(oldVersion < 6)
	 {
		 db.execSQL("CREATE TABLE IF NOT EXISTS cUserSecurity(cAppAreaId INTEGER PRIMARY KEY, " +
				 "name TEXT, " +
				 "access TEXT)");
	 }

	 // Creates cReceiveDetail and cVendorRow with every column they have today, so an install
	 // below 9 must not get the later cReceiveDetail ALTER statements.
	 if(oldVersion < 9)
	 {
		 db.execSQL("CREATE TABLE IF NOT EXISTS cReceiveDetail " +
				 "(receiveItemXrefId INTEGER PRIMARY KEY " +
				 "AUTOINCREMENT UNIQUE, " +
				 "cPOItemXrefId INTEGER, " +
				 "cPoId INTEGER, " +
				 "cItemId INTEGER, " +
				 "cItemGroupId INTEGER, " +
				 "itemGroup TEXT, " +
				 "vendorCode TEXT, " +
				 "itemCode TEXT, " +
				 "itemName TEXT, " +
				 "itemLineNumber INTEGER, " +
				 "packSize INTEGER, " +
				 "unitTypeCode TEXT, " +
				 "unitPrice REAL, " +
				 "quantity REAL, " +
				 "quantityReceived REAL, " +
				 "unitWeight REAL, " +
				 "cWarehouseLocationId INTEGER, " +
				 "itemIndex INTEGER, " +
				 "physicalHeaderId INTEGER, " +
				 "upcCodes TEXT, " +
				 "image TEXT, noteItem TEXT, isAddInZero INTEGER DEFAULT 0, " +
				 "detailRandomWeight TEXT DEFAULT '', " +
				 "totalWeight REAL DEFAULT 0.0, " +
				 "reasonDiff TEXT DEFAULT '')");

		 db.execSQL("CREATE TABLE IF NOT EXISTS cVendorRow " +
				 "(vendorHeaderXrefId INTEGER PRIMARY KEY " +
				 "AUTOINCREMENT UNIQUE, " +
				 "cAccountId INTEGER, " +
				 "accountNumber TEXT, " +
				 "company TEXT, " +
				 "contact TEXT, " +
				 "phone TEXT, " +
				 "addressLine TEXT, " +
				 "city TEXT," +
				 "stateCode TEXT, " +
				 "zipCode TEXT, " +
				 "lastPoDate TEXT, " +
				 "email TEXT)");
	 }

	 if(oldVersion < 10)
	 {
		 // SQLite matches table names without regard to case, so cWarehouseLocation here and
		 // cWareHouseLocation elsewhere name the same table. Example: an install at version 9 gets
		 // these three columns here; one at 10 or later already has them.
		 db.execSQL("ALTER TABLE cWarehouseLocation ADD COLUMN displayName TEXT DEFAULT \'\'");
		 db.execSQL("ALTER TABLE cWarehouseLocation ADD COLUMN cWarehouseName TEXT DEFAULT \'\'");
		 db.execSQL("ALTER TABLE cWarehouseLocation ADD COLUMN stagingTypeName TEXT DEFAULT \'\'");
	 }

	 if(oldVersion < 14)
	 {
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN notes TEXT DEFAULT ''");
	 }

	 // Example: from version 12 this block runs and adds the three columns; from version 5 it is
	 // skipped, because block 9 created the table with them already.
	 if(oldVersion < 16 && oldVersion >= 9)
	 {
		 db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN noteItem TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN image TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN isAddInZero INTEGER DEFAULT 0");
	 }

	 // These cPickOrderRetain columns get the same defaults as in the CREATE statement, so old
	 // rows and rows inserted without them read the same: 0, empty text or 0.0.
	 if(oldVersion < 24)
	 {
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN cItemId INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN itemCode TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN upcCode TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN itemName TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN location TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN unitsInStock REAL DEFAULT 0.0");
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN cOrderItemStatusId INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN ItemTypeCode TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN ItemType TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN ItemTypeCode TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN ItemStorage TEXT DEFAULT ''");
	 }

	 // Example: from version 20 both weight columns are added here and reasonDiff follows in block
	 // 38; from 26 on, the table already has these two.
	 if(oldVersion < 26 && oldVersion >= 9)
	 {
		 db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN detailRandomWeight TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN totalWeight REAL DEFAULT 0.0");
	 }

	 // cTempPic is created here without cItemId; block 44 below adds that column, so an install
	 // coming from version 27 ends with the same cTempPic columns as a fresh one.
	 if(oldVersion < 28)
	 {
		 db.execSQL("ALTER TABLE cPhysicalHeader ADD COLUMN manualInventoryHeadId INTEGER DEFAULT 0");

		 db.execSQL("CREATE TABLE IF NOT EXISTS cTempPic " +
				 "(cPicId INTEGER PRIMARY KEY " +
				 "AUTOINCREMENT, " +
				 "transactionId INTEGER, " +
				 "cTypeId INTEGER, " +
				 "cFileName TEXT, " +
				 "syncFlag INTEGER)");
	 }

	 // getPhysicalHeaderById and both adjustment header queries select palletCode, so those
	 // selects need this column on installs older than 33.
	 if(oldVersion < 33)
	 {
		 db.execSQL("ALTER TABLE cPhysicalHeader ADD COLUMN palletCode TEXT DEFAULT ''");
	 }

	 // Example: from 30 this adds reasonDiff; from 8, block 9 has already created the table with
	 // that column.
	 if(oldVersion < 38 && oldVersion >= 9)
	 {
		 db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN reasonDiff TEXT DEFAULT ''");
	 }
	 // Adds the location type, flags, limits and sortId that insertWarehouseLocations writes and
	 // the location readers select; the four tables created at the end back the unit, unit-link,
	 // vendor and item-vendor data.
	 if(oldVersion < 41)
	 {
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN locationCode TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN warehouseLocationType TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN isForSale INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN isPickable INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN isReceivable INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN TransferFrom INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN TransferTo INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN MinQty REAL DEFAULT 0");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN MaxQty REAL DEFAULT 0");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN sortId INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cFiles ADD COLUMN cItemFileXrefId INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cFiles ADD COLUMN IsPrimary INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cFiles ADD COLUMN urlImage TEXT DEFAULT ''");

		 db.execSQL("CREATE TABLE IF NOT EXISTS cItemUM (cItemUMId INTEGER UNIQUE PRIMARY KEY, " +
				 "cUnitTypeId INTEGER, " +
				 "UnitCode VARCHAR(60), " +
				 "UnitType VARCHAR(60), " +
				 "Ratio REAL, " +
				 "Active TINYINT" +
				 ")");

		 db.execSQL("CREATE TABLE IF NOT EXISTS cItemUMXref (cItemUMXrefId INTEGER UNIQUE PRIMARY KEY, " +
				 "cItemUMId INTEGER, " +
				 "cItemId INTEGER, " +
				 "UPCCode VARCHAR(60), " +
				 "ListPrice REAL, " +
				 "MSRP REAL, " +
				 "MinPrice REAL, " +
				 "GrossWeight REAL, " +
				 "Active TINYINT" +
				 ")");

		 db.execSQL("CREATE TABLE IF NOT EXISTS cVendor (cAccountId INTEGER UNIQUE PRIMARY KEY, " +
				 "company VARCHAR(60)" +
				 ")");

		 db.execSQL("CREATE TABLE IF NOT EXISTS cItemVendor (cItemVendorId INTEGER UNIQUE PRIMARY KEY, " +
				 "cItemId INTEGER, " +
				 "cAccountId INTEGER, " +
				 "vendorCode VARCHAR(60), " +
				 "costPrice REAL, " +
				 "minOrderAmt REAL, " +
				 "active TINYINT" +
				 ")");
	 }

	 // cItemUpc and cItemUPC are the same table to SQLite. cUnitTypeId gets no default here, so
	 // old rows hold NULL until the next UPC sync replaces them through insertcItemUpcObjects.
	 if(oldVersion < 44)
	 {
		 db.execSQL("ALTER TABLE cItemUpc ADD COLUMN cUnitTypeId INTEGER");
		 db.execSQL("ALTER TABLE cTempPic ADD COLUMN cItemId INTEGER DEFAULT 0");

		 //nuevas columnas de customfields como texto
		 db.execSQL("ALTER TABLE cItem ADD COLUMN customField1 TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN customField2 TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN customField3 TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN customField4 TEXT DEFAULT ''");

		 db.execSQL("ALTER TABLE cItem ADD COLUMN keepInventory TINYINT DEFAULT 0");
	 }

	 // cManualInventoryItemXrefId is what getAdjustmentDetail returns as each line's manual
	 // inventory item xref, 0 for lines saved before this column existed.
	 if(oldVersion < 48)
	 {
		 db.execSQL("ALTER TABLE cPhysicalDetail ADD COLUMN cManualInventoryItemXrefId INTEGER DEFAULT 0");

		 db.execSQL("CREATE TABLE IF NOT EXISTS ldDeliveryItemStatus (cDeliveryItemStatusId INTEGER UNIQUE PRIMARY KEY, " +
				 "DeliveryItemStatus VARCHAR(60)" +
				 ")");

		 db.execSQL("CREATE TABLE IF NOT EXISTS cManualInventoryStatus (cManualInventoryStatusId INTEGER UNIQUE PRIMARY KEY, " +
				 "cManualInventoryStatus VARCHAR(60)" +
				 ")");
	 }

	 // With DATABASE_VERSION at 54, a new block needs a guard above that value, for example
	 // oldVersion < 55, together with raising the constant; a guard between 50 and 54 would never
	 // run on an install already at 54.
	 if(oldVersion < 49)
	 {
		 db.execSQL("ALTER TABLE cItem ADD COLUMN cUnitTypeId INTEGER DEFAULT 0");
	 }

 }

 /**
  * Insert data configurations
  */
 public void insertConfigObjects(ArrayList<Struct_Config> data)
 {
	 // Delegates unchanged to insertOrUpdateConfig.
	 insertOrUpdateConfig(data);
 }

 /**
  * Only the helper reference is cleared: DBObject keeps pointing at the database opened before
  * until the next getInstance call creates a new helper and reassigns it.
  */
 public  void setNewInstance()
 {
	sInstance = null;
 }

 public void insertOrUpdateConfig(ArrayList<Struct_Config> configs)
 {
	 // Android nests each transaction begun by insertOrUpdateSpecificConfig inside this IMMEDIATE
	 // one, so all settings of the list are committed together when this outer transaction ends.
	 DBObject.beginTransactionNonExclusive();

	 // An empty list commits an empty transaction; a null list throws before the loop and leaves
	 // the transaction open.
	 for(int j = 0; j < configs.size(); j++)
	 {
		 try
		 {
			 insertOrUpdateSpecificConfig(configs.get(j));//Inserta una configuracion específica
		 }
		 catch (Exception e)
		 {
			 // A setting that throws is logged and skipped; the settings before and after it are
			 // still committed.
			 System.out.println("ERROR INSERT CONFIG  " + e);
		 }
	 }

	 DBObject.setTransactionSuccessful();
	 DBObject.endTransaction();
 }
 /*
 ********************TEMP FILE*********************************************
  */
 /**
  * Inserta o actualiza la referencia de un archivo temporal
  */
 public void insertOrReplaceFileRef(Struct_FileTemp sFile)
 {
	 // cPicId 0 marks a reference that is not stored yet: it is inserted and the new rowid is
	 // written back onto sFile, so a later call with the same object updates that row instead of
	 // adding a second one.
	 DBObject.beginTransaction();

	 try
	 {
		 ContentValues values = new ContentValues();

		 values.put("transactionId", sFile.transactionId);

		 values.put("cTypeId", sFile.cTypeId);
		 values.put("cFileName", sFile.cFileName);
		 // The cTempPic column is syncFlag; SQLite matches column names without regard to case, so
		 // the key syncflag reaches it.
		 values.put("syncflag", sFile.syncFlag);
		 values.put("cItemId", sFile.itemId);

		 if(sFile.cPicId == 0)
		 {
			 // insert returns -1 when the row cannot be written, and that value is then stored in
			 // cPicId.
			 sFile.cPicId = (int)DBObject.insert("cTempPic", null, values);
		 }
		 else
		 {
			 DBObject.update("cTempPic", values, "cPicId = ?",  new String[] { String.valueOf(sFile.cPicId)});
		 }

	 }
	 catch (Exception e)
	 {
		 System.out.println("ERROR UPDATING FILE  " + e);
	 }

	 // The transaction is marked successful even after a caught exception, so a failed insert or
	 // update simply leaves the table as it was.
	 DBObject.setTransactionSuccessful();
	 DBObject.endTransaction();
 }

 public void updateFileReference(int transactionId, int typeReference, String nameFile, int sync_flag)
 {

 	// Changes the type and sync flag of every cTempPic row with this transactionId and file name.
 	// The three ints are formatted into the SQL, while the file name goes through the ?
 	// placeholder, so quotes in it need no escaping. When no row matches, the table is unchanged.
 	String updateQuery = String.format(Locale.getDefault(),
			"UPDATE cTempPic SET " +
					"cTypeId = %d, " +
					"syncFlag = %d " +
					"WHERE " +
					"transactionId = %d AND cFileName = ?", typeReference, sync_flag, transactionId);

	DBObject.beginTransaction();

	// String.valueOf turns a null name into the text "null", so a null nameFile matches only rows
	// whose file name is literally that text.
	DBObject.execSQL(updateQuery, new Object[] { String.valueOf(nameFile) });

	DBObject.setTransactionSuccessful();
	DBObject.endTransaction();
 }


 public void deleteFileRefForId(String name, int type)
 {

	 // Matches on file name and type only, so every reference with that pair is removed, whatever
	 // its transactionId.
	 String deleteFile = String.format(Locale.getDefault(),"DELETE FROM cTempPic WHERE cFileName = ? and cTypeId = %d", type);

	 DBObject.beginTransaction();

	 DBObject.execSQL(deleteFile, new Object[] { String.valueOf(name) });

	 DBObject.setTransactionSuccessful();
	 DBObject.endTransaction();
 }


 /**
  * Retorna las referencias de archivos temporales de una transaccion y tipo;
  * si sFiles es falso solo las que tienen syncFlag = -1
  */
 public ArrayList<Struct_FileTemp> getFilesReferenceForTrxId(int transactionId, int cTypeId, boolean sFiles)
 {
	 ArrayList<Struct_FileTemp> files = new ArrayList<>();

	 String selectQuery;

	 if(sFiles)
	 {
		 // With sFiles true every reference of the transaction and type is returned; the else
		 // branch adds syncFlag = -1 to the filter.
		 selectQuery = String.format(Locale.getDefault(), "SELECT cPicId, " +
				 "transactionId, " +
				 "cTypeId, " +
				 "cFileName, " +
				 "syncFlag, " +
				 "cItemId FROM cTempPic WHERE transactionId = %d AND cTypeId = %d", transactionId, cTypeId);
	 }
	 else
	 {
		 selectQuery = String.format(Locale.getDefault(), "SELECT cPicId, " +
				 "transactionId, " +
				 "cTypeId, " +
				 "cFileName, " +
				 "syncFlag, " +
				 "cItemId FROM cTempPic WHERE transactionId = %d AND cTypeId = %d AND syncFlag = -1", transactionId, cTypeId);
	 }

	 // Columns are read back by position 0 to 5, in the order of the SELECT list above.
	 Cursor cursor = DBObject.rawQuery(selectQuery, null);

	 try
	 {
		 if(cursor.moveToFirst())
		 {
			 do
			 {
				 Struct_FileTemp fileTemp = new Struct_FileTemp();
				 fileTemp.cPicId = cursor.getInt(0);
				 fileTemp.transactionId = cursor.getInt(1);
				 fileTemp.cTypeId = cursor.getInt(2);
				 fileTemp.cFileName = cursor.getString(3);
				 fileTemp.syncFlag = cursor.getInt(4);
				 fileTemp.itemId = cursor.getInt(5);

				 files.add(fileTemp);

			 } while (cursor.moveToNext());
		 }
	 }
	 catch (Exception e)
	 {
		 // A failure while reading is only logged, and the list built up to that row is returned.
		 Log.d("ContentValues", "Error while trying to get posts from database");
	 }
	 finally
	 {
		 if (cursor != null && !cursor.isClosed()) cursor.close();
	 }
	 return files;
 }

 /**
  * Borra una referencia de un archivo temporal
  * @param idTemp id de la referencia en cTempPic
  */
 public void deleteTempPicById(int idTemp)
 {
	 // Deletes at most one row, since cPicId is the primary key; an unknown id deletes nothing.
	 String deleteQuery = String.format(Locale.getDefault(), "DELETE FROM cTempPic WHERE cPicId = %d", idTemp);
	 DBObject.beginTransaction();
	 DBObject.execSQL(deleteQuery);
	 DBObject.setTransactionSuccessful();
	 DBObject.endTransaction();
 }

 /**
  * borrar el archivo en la tabla de cfiles segun el nombre del archivo y el item
  */
 public void deleteFileByNameFile(String nameFile,int cItemId)
 {
 	// Only rows of this item with this exact name are removed; the same file name attached to
 	// another item stays.
 	String deleteQuery = String.format(Locale.getDefault(),"DELETE FROM cFiles WHERE nameFile = ? AND cItemId = %d", cItemId);
	 DBObject.beginTransaction();
	 DBObject.execSQL(deleteQuery, new Object[] { String.valueOf(nameFile) });
	 DBObject.setTransactionSuccessful();
	 DBObject.endTransaction();
 }

 public void makeDefaultPhotoItem(String nameFile, int itemId)
 {
 	// Points the item's imageName at the given file. cFiles.IsPrimary is not touched, so the
 	// item's main image and the primary flag of its file rows are kept separately.
 	String updateQuery = String.format(Locale.getDefault(),"UPDATE cItem SET imageName = ? WHERE cItemId = %d", itemId);
	 DBObject.beginTransaction();
	 DBObject.execSQL(updateQuery, new Object[] { String.valueOf(nameFile) });
	 DBObject.setTransactionSuccessful();
	 DBObject.endTransaction();
 }

 /**
  * Obtiene el siguiente id local (negativo) para cFiles: el minimo negativo menos uno, o -1
  */
 public int getNextIdcFile()
 {
	 // Example: with cfileId values 12, -1 and -3 the minimum is -3 and the result -4; with only
	 // positive ids the minimum is not below zero and the result stays -1.
	 int nextFileId = -1;

	 String queryMinFileId = "SELECT MIN(cfileId) FROM cFiles";

	 Cursor cursor = DBObject.rawQuery(queryMinFileId, null);

	 try
	 {
		 if(cursor.moveToFirst())
		 {
			 do
			 {
				 // MIN returns a single row, so the loop body runs once; the long is narrowed to
				 // int before the sign test.
				 long minFileId = cursor.getLong(0);

				 int currentValue = (int)minFileId;

				 if(currentValue < 0)
				 {
					 nextFileId = currentValue - 1;
				 }

			 } while (cursor.moveToNext());
		 }

	 }
	 catch (Exception e)
	 {
		 Log.d("ContentValues", "Error while trying to id from database");
	 }
	 finally
	 {
		 if (cursor != null && !cursor.isClosed()) cursor.close();
	 }

	 return nextFileId;
 }

 public int insertFile(int cItemId, String nameFile, int cUserId)
 {
	 // The next negative id is taken before this method's transaction begins, so the id read and
	 // the row written are not in the same transaction.
	 int fileId = getNextIdcFile();

	 DBObject.beginTransactionNonExclusive();

	 // cItemFileXrefId is left out, so SQLite assigns the next rowid and OR REPLACE never meets a
	 // conflict; every call adds a new row with the title equal to the file name, cNoteId 0, an
	 // empty refNumber and active 1.
	 SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cFiles(" +
			 "cfileId, " +
			 "cItemId, " +
			 "nameFile, " +
			 "title, " +
			 "cNoteId, " +
			 "cUserId, " +
			 "refNumber, " +
			 "active) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");

	 try
	 {
		 stmt.bindLong(1, fileId);
		 stmt.bindLong(2, cItemId);
		 stmt.bindString(3, nameFile);
		 stmt.bindString(4, nameFile);
		 stmt.bindLong(5, 0);
		 stmt.bindLong(6, cUserId);
		 stmt.bindString(7, "");
		 stmt.bindLong(8, 1);

		 stmt.execute();
		 stmt.clearBindings();

	 }
	 catch (Exception e)
	 {
		 System.out.println("ERROR INSERT FILES   "  + e);
	 }

	 DBObject.setTransactionSuccessful();
	 DBObject.endTransaction();

	 // The id returned is the negative cfileId computed above, not the rowid of the new row.
	 return fileId;

 }

 public void insertOrUpdateSpecificConfig(Struct_Config config)
 {
	 // Writes one setting. Called alone it commits on its own; called from insertOrUpdateConfig it
	 // joins that outer transaction and commits with it.
	 DBObject.beginTransactionNonExclusive();
	 SQLiteStatement stmt;
	 stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cConfig(name, parameter, syncflag) VALUES (?,?,?)");
	 try
	 {

		 // bindString throws IllegalArgumentException for a null name or value; the catch logs it
		 // and nothing is written for that setting.
		 stmt.bindString(1, config.getName());
		 stmt.bindString(2, config.getValue());
		 // syncflag is stored as 1 for every setting, whatever syncFlag the passed object holds.
		 stmt.bindLong(3, 1L);

		 stmt.execute();
		 stmt.clearBindings();

	 }
	 catch (Exception e)
	 {
		 System.out.println("ERROR INSERT CONFIG  "  + e);
	 }

	 DBObject.setTransactionSuccessful();
	 DBObject.endTransaction();
 }

 public Struct_Config getSpecificConfig(String nameConfig)
 {
 	// Stays null when no row has that name, so callers must check the result before reading
 	// parameter.
 	Struct_Config sConfig = null;

	 String selectQuery = "SELECT name, " +
			 "parameter, " +
			 "syncFlag " +
			 "FROM " +
			 "cConfig " +
			 "WHERE name = ?";

	 // The name is bound as an argument, so quotes in it need no escaping.
	 Cursor cursor = DBObject.rawQuery(selectQuery, new String[] { String.valueOf(nameConfig) });

	 try
	 {
		 if(cursor.moveToFirst())
		 {
			 // name is the primary key, so at most one row matches and this body runs once.
			 do
			 {
				 sConfig = new Struct_Config();
				 sConfig.name = cursor.getString(0);
				 sConfig.parameter = cursor.getString(1);
				 sConfig.syncFlag = cursor.getInt(2);

			 } while (cursor.moveToNext());
		 }

	 }
	 catch (Exception e)
	 {
		 Log.d("ContentValues", "Error while trying to get posts from database");
	 }
	 finally
	 {
		 if (cursor != null && !cursor.isClosed()) cursor.close();
	 }

 	return sConfig;
 }

    public void insertItems(ArrayList<Struct_Item> oItems) {

        // Uses an EXCLUSIVE transaction, unlike most of the other bulk writers, which begin
        // IMMEDIATE ones.
        DBObject.beginTransaction();

        // 47 placeholders bound 1 to 47 in the order of the column list. Columns not listed
        // (categoryPath, quantity, quantityUnits, binLocation, cWarehouseId, cWarehouseName,
        // isOnWarehouse and the other count fields) are reset on every replace, because OR REPLACE
        // deletes the old row before inserting the new one.
        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cItem(cItemId, itemTypeId, itemCategoryId, itemGroupId, itemBrandId, code, name, category, upcCode, upcCode2, upcCode3,listPrice, msrp, miscAmount, minPrice, inSpecial, inStock, imageName, baseItemUMId, defaultSellItemUMId, unitWeight, grossWeight, isNew, tax1Exempt, tax2Exempt, priceLock, hasLot, hasSerial, hasWeight, minOrderQty, allowSale, allowCredit, notes, sortId, parentId, active, packSize, warehouseLocationId, ItemType, ItemTypeCode, ItemStorage, keepInventory, customField1, customField2, customField3, customField4, cUnitTypeId) VALUES (?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?,?,?,?,?,?)");
        for (int i = 0; i < oItems.size(); i++) {
            // A failing item is logged and skipped; the rest are still inserted
            try {
                Struct_Item oItem = oItems.get(i);
                stmt.bindLong(1, oItem.itemId);
                stmt.bindLong(2, oItem.itemTypeId);
                // Both itemCategoryId (index 3) and itemGroupId (index 4) receive
                // oItem.itemGroupId.
                stmt.bindLong(3, oItem.itemGroupId);
                stmt.bindLong(4, oItem.itemGroupId);
                stmt.bindLong(5, oItem.itemBrandId);
                stmt.bindString(6, oItem.itemCode);
                stmt.bindString(7, oItem.itemName);
                stmt.bindString(8, oItem.category);
                stmt.bindString(9, oItem.upcCode);
                stmt.bindString(10, oItem.upcCode2);
                stmt.bindString(11, oItem.upcCode3);
                stmt.bindDouble(12, oItem.listPrice);
                stmt.bindDouble(13, oItem.msrp);
                stmt.bindDouble(14, oItem.miscAmount);
                stmt.bindDouble(15, oItem.minPrice);
                // Booleans are stored as 1 or 0 in INTEGER columns, and the readers compare with
                // 1.
                stmt.bindLong(16, oItem.inSpecial ? 1 : 0);
                stmt.bindDouble(17, oItem.inStock);
                stmt.bindString(18, oItem.imageName);
                stmt.bindLong(19, oItem.baseItemUMId);
                stmt.bindLong(20, oItem.defaultSellItemUMId);
                stmt.bindDouble(21, oItem.unitWG);
                stmt.bindDouble(22, oItem.grossWG);
                stmt.bindLong(23, oItem.isNew ? 1 : 0);
                stmt.bindLong(24, oItem.tax1Exempt ? 1 : 0);
                stmt.bindLong(25, oItem.tax2Exempt ? 1 : 0);
                stmt.bindLong(26, oItem.priceLock ? 1 : 0);
                stmt.bindLong(27, oItem.hasLot ? 1 : 0);
                stmt.bindLong(28, oItem.hasSerial ? 1 : 0);
                stmt.bindLong(29, oItem.hasWeight ? 1 : 0);
                stmt.bindLong(30, oItem.minOrderQuantity);
                stmt.bindLong(31, oItem.allowSale ? 1 : 0);
                stmt.bindLong(32, oItem.allowCredit ? 1 : 0);
                stmt.bindString(33, oItem.itemNote);
                stmt.bindLong(34, oItem.sortId);
                stmt.bindLong(35, oItem.parentId);
                stmt.bindLong(36, oItem.active);
                stmt.bindDouble(37, oItem.packSize);
                stmt.bindLong(38, oItem.cWarehouseLocationId);
                stmt.bindString(39, oItem.ItemType);
                stmt.bindString(40, oItem.ItemTypeCode);
                stmt.bindString(41, oItem.itemStorage);
                stmt.bindLong(42, oItem.keepInventory ? 1 : 0);
                // The four custom fields may be null in the model, so they are bound as empty text
                // instead. Readers split each value at '|' into a label and a value, and empty
                // text becomes a null CustomField there.
                stmt.bindString(43, oItem.customField1 == null ? "" : oItem.customField1);
                stmt.bindString(44, oItem.customField2 == null ? "" : oItem.customField2);
                stmt.bindString(45, oItem.customField3 == null ? "" : oItem.customField3);
                stmt.bindString(46, oItem.customField4 == null ? "" : oItem.customField4);
                stmt.bindLong(47, oItem.unitTypeId);


                stmt.execute();
                // clearBindings resets every placeholder, so no value from this item can be left
                // behind for the next one.
                stmt.clearBindings();
            } catch (Exception e) {
                System.out.println("ERROR INSERT Items  " + e);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertItemsCategory(ArrayList<Struct_Category> oCategory) {

        // Replaces categories by cItemGroupId. oldname and ParentName reach oldName and parentName
        // because SQLite ignores case in column names, and non_parentPath, not being listed, ends
        // up NULL on every replaced row.
        DBObject.beginTransactionNonExclusive();

        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cCategory(cItemGroupId, name, oldname, ParentName, OrgChartPathLabel, active, cParentItemGroupId, sortId) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");

        for (int i = 0; i < oCategory.size(); i++) {
            Struct_Category oItem = oCategory.get(i);
            // A category whose name, path or parent name is null throws in bindString and is
            // logged and skipped.
            try {
                stmt.bindLong(1, oItem.getcItemGroupId());
                stmt.bindString(2, oItem.getNameCategory());
                stmt.bindString(3, oItem.getOldName());
                stmt.bindString(4, oItem.getParentName());
                stmt.bindString(5, oItem.getOrgChartPathLabel());
                stmt.bindLong(6, oItem.getActive());
                stmt.bindLong(7, oItem.getcParentItemGroupId());
                stmt.bindLong(8, oItem.getSortId());

                stmt.execute();
                stmt.clearBindings();
            } catch (Exception e) {
                System.out.println("ERROR INSERT category  " + e);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertcItemUpcObjects(ArrayList<Struct_ItemUpc> oItemUpcList) {

        DBObject.beginTransactionNonExclusive();

        // Replaces UPC rows by cItemUPCId. The boolean active becomes 1 or 0, which is what the
        // mu.active = 1 filters in the item queries look for.
        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cItemUPC(cItemUPCId, cItemUPCTypeId, cItemId, upcCode, name, cUnitTypeId, active) VALUES (?, ?, ?, ?, ?, ?, ?)");

        for (int i = 0; i < oItemUpcList.size(); i++) {
            Struct_ItemUpc oItemUpc = oItemUpcList.get(i);
            try {
                stmt.bindLong(1, oItemUpc.cItemUPCId);
                stmt.bindLong(2, oItemUpc.cItemUPCTypeId);
                stmt.bindLong(3, oItemUpc.cItemId);
                stmt.bindString(4, oItemUpc.upcCode);
                stmt.bindString(5, oItemUpc.name);
                stmt.bindLong(6, oItemUpc.cUnitTypeId);
                stmt.bindLong(7, oItemUpc.active ? 1 : 0);

                stmt.execute();
                stmt.clearBindings();
            } catch (Exception e) {
                System.out.println("ERROR INSERT cItemUpc  " + e);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

    }

    public void insertWareHouseObjs(ArrayList<Struct_Warehouse> oWarehouseArr) {

        // Replaces warehouses by warehouseId. getAllWarehouse later lists a warehouse only while
        // its active value is 1 and it has an active location.
        DBObject.beginTransactionNonExclusive();

        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cWareHouse(warehouseId, code, name, active) VALUES (?, ?, ?, ?)");

        Struct_Warehouse oWarehouse;
        for (int i = 0; i < oWarehouseArr.size(); i++) {
            oWarehouse = oWarehouseArr.get(i);
            try {
                stmt.bindLong(1, (int) oWarehouse.getWarehouseId());
                stmt.bindString(2, oWarehouse.getCode());
                stmt.bindString(3, oWarehouse.getName());
                stmt.bindLong(4, (int) oWarehouse.getActive());


                stmt.execute();
                stmt.clearBindings();
            } catch (Exception e) {
                System.out.println("ERROR INSERT WareHouse  " + e);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

    }

    public void insertTrucks(ArrayList<Struct_cTruck> oTrucksArr) {


        DBObject.beginTransactionNonExclusive();
        // sortId goes into a TEXT column, so any ordering on it would be textual, with "10" before
        // "9"; getAllTrucks orders by name instead.
        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cTruck(cTruckId, name, barcode, sortId, code) VALUES (?, ?, ?, ?, ?)");

        Struct_cTruck oStructTruck;
        for (int i = 0; i < oTrucksArr.size(); i++) {
            oStructTruck = oTrucksArr.get(i);
            try {
                stmt.bindLong(1, oStructTruck.getcTruckId());
                stmt.bindString(2, oStructTruck.getName());
                stmt.bindString(3, oStructTruck.getBarcode());
                stmt.bindString(4, oStructTruck.getSortId());
                stmt.bindString(5, oStructTruck.getCode());


                stmt.execute();
                stmt.clearBindings();
            } catch (Exception e) {
                System.out.println("ERROR INSERT TRUCKS  " + e);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();


    }

    public void insertFiles(ArrayList<Struct_cFile> oFilesArray) {
        DBObject.beginTransactionNonExclusive();

        // Replaces server file rows by cItemFileXrefId. cFileId reaches the cfileId column because
        // column names ignore case, and getItemFilesReference reads isPrimary back into primary.
        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cFiles(cItemFileXrefId, cItemId, cFileId, nameFile, urlImage, isPrimary, active) VALUES (?, ?, ?, ?, ?, ?, ?)");

        Struct_cFile oStructFile;
        for (int i = 0; i < oFilesArray.size(); i++) {
            oStructFile = oFilesArray.get(i);
            try {
                stmt.bindLong(1, oStructFile.cItemFileXrefId);
                stmt.bindLong(2, (int) oStructFile.getcItemId());
                stmt.bindLong(3, oStructFile.getcFileId());
                stmt.bindString(4, oStructFile.getNameFile());
                stmt.bindString(5, oStructFile.UrlImage);
                stmt.bindLong(6, (long) oStructFile.primary);
                stmt.bindLong(7, (long) oStructFile.getActive());


                stmt.execute();
                stmt.clearBindings();
            } catch (Exception e) {
                System.out.println("ERROR INSERT FILES   " + e);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();


    }

    public void insertEmployeesList(ArrayList<Struct_Employee> list){
        DBObject.beginTransactionNonExclusive();

        // Replaces employees by cEmployeeId; getAllSalesReps returns only rows with active = 1,
        // and the adjustment header queries join on cContactId, not on this key.
        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cEmployee(cEmployeeId, cContactId, cDeptId, name, active) VALUES (?,?,?,?,?)");
        Struct_Employee employee;
        for (int i = 0; i < list.size(); i++) {
            employee = list.get(i);
            try {
                stmt.bindLong(1, employee.cEmployeeId);
                stmt.bindLong(2, employee.cContactId);
                stmt.bindLong(3, employee.cDeptId);
                stmt.bindString(4, employee.name);
                stmt.bindLong(5, employee.active);


                stmt.execute();
                stmt.clearBindings();
            }catch (Exception ex){
                System.out.println("ERROR INSERT Warehouse Items  " + ex);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }


    public void insertWHItems(ArrayList<Struct_WareHouseItems> list) {

        DBObject.beginTransactionNonExclusive();

        // Replaces stock rows by cItemWarehouseId with 26 bound columns. imageName is not in the
        // list, so every replaced row holds NULL there.
        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO warehouseItems(cItemWarehouseId, cItemId, cWarehouseId, cWarehouseLocationId, warehouseCode, itemCode, itemName, binLocation, quantity, quantityUnits, quantityOnPurchaseOrder, quantityOnSalesOrder, quantityOnBackOrder, averageCost, reorderPointQty, lastPhysicalCountDate, packSize, upcCode, unitWeight, grossWeight, hasLot, hasSerial, isRandomW, hasCatchWeight, hasExpDate, note) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)");

        Struct_WareHouseItems item;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            try {
                stmt.bindLong(1, (int) item.getcItemWarehouseId());
                stmt.bindLong(2, (int) item.getcItemId());
                stmt.bindLong(3, (int) item.getcWarehouseId());
                stmt.bindLong(4, (int) item.getcWarehouseLocationId());
                stmt.bindString(5, item.getWarehouseCode());
                stmt.bindString(6, item.getItemCode());
                stmt.bindString(7, item.getItemName());
                stmt.bindString(8, item.getBinLocation());
                // Quantities are stored as doubles in REAL columns; the readers keep quantity and
                // quantityUnits as two separate counts.
                stmt.bindDouble(9, (double) item.getQuantity());
                stmt.bindDouble(10, (double) item.getQuantityUnits());
                stmt.bindDouble(11, (double) item.getQuantityOnPurchaseOrder());
                stmt.bindDouble(12, (double) item.getQuantityOnSalesOrder());
                stmt.bindDouble(13, (double) item.getQuantityOnBackOrder());
                stmt.bindDouble(14, (double) item.getAverageCost());
                stmt.bindDouble(15, (double) item.getReorderPointQty());
                stmt.bindString(16, item.getLastPhysicalCountDate());
                stmt.bindLong(17, (int) item.getPackSize());
                stmt.bindString(18, item.getUpcCode());
                stmt.bindDouble(19, (double) item.getUnitWeight());
                stmt.bindDouble(20, (double) item.getGrossWeight());
                stmt.bindLong(21, (long) item.getHasLot());
                stmt.bindLong(22, (long) item.getHasSerial());
                stmt.bindLong(23, (long) item.getIsRandomW());
                stmt.bindLong(24, (long) item.getHasCatchWeight());
                stmt.bindLong(25, (long) item.getHasExpDate());
                stmt.bindString(26, item.getNote());


                stmt.execute();
                stmt.clearBindings();
            } catch (Exception e) {
                System.out.println("ERROR INSERT Warehouse Items  " + e);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

    }

    public void saveUserSecurity(ArrayList<Struct_Security> security) {
        DBObject.beginTransaction();

        SQLiteStatement statement = DBObject.compileStatement("INSERT OR REPLACE INTO cUserSecurity (cAppAreaId, name, access) values (?,?,?)");
        // The try wraps the whole loop, so the first entry that throws ends it; the transaction is
        // still marked successful, and the entries written before that one stay saved.
        try {
            for (Struct_Security item : security) {
                statement.bindLong(1, item.appAreaId);
                statement.bindString(2, item.name);
                statement.bindString(3, item.access);

                statement.execute();
                statement.clearBindings();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertWarehouseAndStaginLocations(ArrayList<Struct_StagingLocation> list, String type) {
        String insert;
        // Only the exact text "Warehouse Location" selects cWarehouseLocation; any other type
        // selects cStagingLocation, and a null type throws before the transaction begins.
        if (type.equals("Warehouse Location")) {
            // Columns of cWarehouseLocation not named here (locationCode, warehouseLocationType,
            // the flags, MinQty, MaxQty and sortId) are reset on each replace, since OR REPLACE
            // rewrites the whole row.
            insert = "INSERT OR REPLACE INTO cWarehouseLocation(warehouseLocationId, warehouseLocationTypeId, warehouseStagingTypeId, warehouseId, code, name, displayName, cWarehouseName, active, stagingTypeName) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        } else {
            insert = "INSERT OR REPLACE INTO cStagingLocation(cWarehouseLocationId, cWarehouseLocationTypeId, cWarehouseStagingTypeId, cWarehouseId, code, name, displayName, cWarehouseName, active, stagingTypeName) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }
        DBObject.beginTransactionNonExclusive();
        SQLiteStatement stmt = DBObject.compileStatement(insert);
        Struct_StagingLocation item;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            try {
                stmt.bindLong(1, item.getcWarehouseLocationId());
                stmt.bindLong(2, item.getcWarehouseLocationTypeId());
                stmt.bindLong(3, item.getcWarehouseStagingTypeId());
                stmt.bindLong(4, item.getcWarehouseId());
                stmt.bindString(5, item.getCode());
                stmt.bindString(6, item.getName());
                stmt.bindString(7, item.getDisplayName());
                stmt.bindString(8, item.getcWarehouseName());
                stmt.bindLong(9, (long) item.getActive());
                stmt.bindString(10, item.getStagingTypeName());
                stmt.execute();
                stmt.clearBindings();
            } catch (Exception e) {
                System.out.println("ERROR  INSERT  Staging   Locations   " + e);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertWarehouseLocations(ArrayList<Struct_WHLocation> list, String title) {
        DBObject.beginTransactionNonExclusive();
        // Writes all 20 location columns, replacing by warehouseLocationId.
        SQLiteStatement statement = DBObject.compileStatement("INSERT OR REPLACE INTO cWarehouseLocation(warehouseLocationId, warehouseId, warehouseLocationTypeId, warehouseStagingTypeId, active, code, name, displayName, cWarehouseName, stagingTypeName, locationCode, warehouseLocationType, isForSale, isPickable, isReceivable, TransferFrom, TransferTo, MinQty, MaxQty, sortId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        Struct_WHLocation item;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            try {
                statement.bindLong(1, item.warehouseLocationId);
                statement.bindLong(2, item.warehouseId);
                statement.bindLong(3, item.warehouseLocationTypeId);
                statement.bindLong(4, item.warehouseStagingTypeId);
                // activeSync, not active, supplies the stored active value.
                statement.bindLong(5, item.activeSync);
                statement.bindString(6, item.code);
                statement.bindString(7, item.name);
                statement.bindString(8, item.displayName);
                statement.bindString(9, item.cWarehouseName);
                statement.bindString(10, item.stagingTypeName);
                // item.code is bound to both code and locationCode, so rows written here hold the
                // same text in both columns.
                statement.bindString(11, item.code);
                statement.bindString(12, item.warehouseLocationType);
                // The five booleans are stored as 1 or 0; getAllWarehouseLocationsObjects turns
                // them back by comparing with 1.
                statement.bindLong(13, item.isForSale ? 1 : 0);
                statement.bindLong(14, item.isPickable ? 1 : 0);
                statement.bindLong(15, item.isReceivable ? 1 : 0);
                statement.bindLong(16, item.transferFrom ? 1 : 0);
                statement.bindLong(17, item.transferTo ? 1 : 0);
                statement.bindDouble(18, item.minQty);
                statement.bindDouble(19, item.maxQty);
                statement.bindLong(20,item.sortId);
                statement.execute();
                statement.clearBindings();
            }catch (Exception e){
                System.out.println("ERROR INSERT Locations " + e);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public ArrayList<Struct_cTruck> getAllTrucks(Context context) {

        ArrayList<Struct_cTruck> trucks = new ArrayList<>();

        // Entry 0 is a synthetic choice with id 0 and the localized allTrucks text, so the list is
        // never empty and real trucks start at index 1.
        Struct_cTruck allTrucks = new Struct_cTruck();
        allTrucks.setName(context.getString(R.string.allTrucks));
        allTrucks.setcTruckId(0);
        trucks.add(allTrucks);

        // Columns are read by position from SELECT *, which follows cTruck's declared order: id,
        // name, barcode, sortId, code.
        Cursor dsResult = DBObject.rawQuery("SELECT * FROM cTruck ORDER BY name", null);

        try {
            if (dsResult.moveToFirst()) {
                do {
                    Struct_cTruck mTruck = new Struct_cTruck();

                    mTruck.setcTruckId(dsResult.getInt(0));
                    mTruck.setName(dsResult.getString(1));
                    mTruck.setBarcode(dsResult.getString(2));
                    mTruck.setSortId(dsResult.getString(3));
                    mTruck.setCode(dsResult.getString(4));

                    trucks.add(mTruck);
                } while (dsResult.moveToNext());
            }


        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get posts from database");

        } finally {
            if (dsResult != null && !dsResult.isClosed())
                dsResult.close();

        }

        return trucks;

    }

    public ArrayList<Struct_Employee> getAllSalesReps(Context context) {

        ArrayList<Struct_Employee> employees = new ArrayList<>();

        // Entry 0 is a synthetic choice with cContactId 0 and the localized allSalesReps text;
        // active employees follow in name order from index 1.
        Struct_Employee allEmployee = new Struct_Employee();
        allEmployee.name = context.getString(R.string.allSalesReps);
        allEmployee.cContactId = 0;
        employees.add(allEmployee);
        Cursor dsResult = null;

        dsResult = DBObject.rawQuery("SELECT cEmployeeId, cContactId, cDeptId, name FROM cEmployee WHERE active = 1 ORDER BY name", null);

        try {

            if (dsResult.moveToFirst()) {
                do {
                    Struct_Employee employee = new Struct_Employee();
                    employee.cEmployeeId = dsResult.getInt(0);
                    employee.cContactId = dsResult.getInt(1);
                    employee.cDeptId = dsResult.getInt(2);
                    employee.name = dsResult.getString(3);
                    employees.add(employee);

                } while (dsResult.moveToNext());
            }

        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (dsResult != null && !dsResult.isClosed())
                dsResult.close();

        }

        return employees;
    }

    public void refreshLoadedItemsRetainedForId(final ArrayList<InvoiceItemLoad> items, final int orderId) {

        // The old rows of orderId are deleted first, in dropRetainedItems' own transaction, and
        // only then are the new ones inserted in a second transaction.
        dropRetainedItems(orderId);

        DBObject.beginTransaction();

        for (int i=0;i<items.size();i++) {
            InvoiceItemLoad invoiceItem = items.get(i);

            // Each row takes its cOrderId from invoiceItem.cInvoiceId, which is the column
            // getItemsInvoiceRecovered filters on; the delete above filters on orderId.
            ContentValues cv = new ContentValues();
            cv.put("cOrderItemXrefId", invoiceItem.cInvoiceItemXrefId);
            cv.put("quantityXref", invoiceItem.quantityLoaded);
            cv.put("cOrderId",invoiceItem.cInvoiceId);
            cv.put("isPicking", invoiceItem.isLoaded);
            // Only four columns are set; lotNumber, notes and the has flags stay NULL, and the
            // columns from cItemId onward take their defaults.
            DBObject.insert("cPickOrderRetain", null, cv);
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void refreshPickingItemsRetainedForId(final ArrayList<ObjPickOrderItem> items, final int orderId) {

        // Replaces the retained lines of the order: dropRetainedItems deletes them in its own
        // transaction, then every line is inserted with enough data for getItemsRecoveredForId to
        // rebuild it from this table alone.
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
            // The ItemTypeCode column holds unitTypeCode, and getItemsRecoveredForId reads it back
            // into unitTypeCode, so both sides must change together.
            cv.put("ItemTypeCode", orderItem.unitTypeCode);

            DBObject.insert("cPickOrderRetain", null, cv);
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public ArrayList<InvoiceItemLoad> getItemsInvoiceRecovered(int invoiceId) {

        ArrayList<InvoiceItemLoad> itemsLoaded = new ArrayList<>();

        // Reads back rows for one invoice id; the inserts keyed them by each item's cInvoiceId.
        final String SQL_CHECK_CACHE = String.format(Locale.getDefault(),
                "SELECT cOrderItemXrefId, quantityXref, isPicking, lotNumber FROM cPickOrderRetain WHERE cOrderId = %d", invoiceId);

        DBObject.beginTransaction();
        Cursor c = DBObject.rawQuery(SQL_CHECK_CACHE, null);

        try {
            if (c.moveToFirst()) {
                do {

                    InvoiceItemLoad invoiceItemLoad = new InvoiceItemLoad();

                    invoiceItemLoad.cInvoiceItemXrefId = c.getInt(0);
                    // quantityXref is fetched as text and parsed, so a stored 2.5 comes back as
                    // 2.5f. A NULL there throws, the catch logs it, and the items read before that
                    // row are returned.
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

    public ArrayList<ObjPickOrderItem> getItemsRecoveredForId(int orderId) {

        ArrayList<ObjPickOrderItem> itemsColLote = new ArrayList<>();

        // Selected column order defines the indexes 0 to 13 read below.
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
                    // qtySent and unitsInStock are read as doubles, the same way the refresh
                    // method stored them.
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

    public ArrayList<Struct_Warehouse> getWarehouseObjectsForId(final int warehouseId) {
        ArrayList<Struct_Warehouse> warehouseAllObjects = new ArrayList<>();

        String warehouseQRY = "SELECT * FROM cWarehouse ORDER BY name";

        if (warehouseId>0) {
            // warehouseId above 0 limits the list to that warehouse, at most one row; 0 or a
            // negative id lists every warehouse by name. active is not read or filtered, so
            // inactive warehouses are included.
            warehouseQRY = String.format(Locale.getDefault(), "SELECT * FROM cWarehouse WHERE warehouseId = %d ORDER BY name", warehouseId);
        }

        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(warehouseQRY, null);

        try {
            if (cursor.moveToFirst()) {
                do {

                    Struct_Warehouse warehouse = new Struct_Warehouse();

                    // SELECT * follows cWareHouse's declared order, so index 0 is warehouseId, 1
                    // code and 2 name.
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

    public void dropRetainedItems(int orderId) {

        // Deletes every retained pick or load row of the order; both refresh methods call this
        // before inserting.
        String SQL_DROP_RETAINED = String.format(Locale.getDefault(), "DELETE FROM cPickOrderRetain WHERE cOrderId = %d", orderId);

        DBObject.beginTransaction();

        DBObject.execSQL(SQL_DROP_RETAINED);

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public ArrayList<Struct_Catalog_Object> getAllItems() {
        ArrayList<Struct_Catalog_Object> allItems = new ArrayList<>();

        // Builds the catalog list of active items, one row per item, with its location code,
        // warehouse name, stock at the item's own location and the comma-joined active alternate
        // UPCs.
        DBObject.beginTransaction();

        // The location text comes from the item's location code when that location exists, then
        // the stock row's bin, then 'N/A'. Example: an item with warehouseLocationId 0 and no
        // stock row shows N/A and quantity 0. Only the outer ORDER BY decides the final order.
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

                    // inStock and the count fields are set to 0 here rather than read; only
                    // quantity, column 19, carries stock.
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

                    // group_concat output such as "111,222" becomes ["111", "222"]; when an item
                    // has no active UPC the column is NULL and upcCodes keeps the model's own
                    // value.
                    final String upsValues = cursor.getString(22);
                    if (upsValues != null && !upsValues.isEmpty()) {

                        structCatalogObject.upcCodes = new ArrayList<String>(Arrays.asList(upsValues.split(",")));

                    }

                    structCatalogObject.cWarehouseId = 0;
                    structCatalogObject.isOnWarehouse = 0;

                    // Always four entries, one per custom column; an empty or malformed field adds
                    // null, so every slot keeps its position for readers indexing by slot.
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
            // Marked successful in finally, so the read transaction ends the same way whether or
            // not a row failed to map.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return allItems;
    }

    public int getMasterCase(String customField) {
        // Reads a pack count from a custom field of the form "label|value". Examples: "Master
        // Case|12" gives 12; "Master Case|abc" fails to parse and gives 1; "Weight|5" and "a|b|c"
        // give 1. String.split drops trailing empty strings, so "Master Case|" splits into one
        // part and also gives 1.
        int result = 1;

        if (customField != null && !customField.isEmpty()) {
            final String[] result_values = customField.split("\\|");
            if (result_values.length == 2) {
                final String labelCustom = result_values[0];
                final String value = result_values[1];

                // contains, not equals, so a label such as "Master Case Qty" qualifies too; the
                // test is case-sensitive, so "master case" does not.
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

    public CustomField storeCustomField(final String customField) {

        // Turns "Color|Red" into CustomField("Color", "Red"). Null, empty text or any number of
        // parts other than two, as in "Color" or "a|b|c", returns null, and callers add that null
        // to their lists as it is.
        CustomField fieldResult = null;

        if (customField != null && !customField.isEmpty()) {
            // split takes a regular expression, where a bare | would match the empty string and
            // split between every character; the escape makes it a literal bar.
            final String[] result_values = customField.split("\\|");
            if (result_values.length == 2) {
                final String labelCustom = result_values[0];
                final String value = result_values[1];

                fieldResult = new CustomField(labelCustom, value);
            }

        }

        return fieldResult;
    }

    public ArrayList<Struct_Warehouse> getAllWarehouse() {
        ArrayList<Struct_Warehouse> allItems = new ArrayList<>();
        DBObject.beginTransaction();

        // Lists only warehouses that are active and have at least one active location. Example:
        // warehouse 3 with location 10 inactive and location 11 active is listed; with both
        // inactive it is not.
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

    public ArrayList<Struct_StagingLocation> getStagingLocations() {
        ArrayList<Struct_StagingLocation> all_struct_loc = new ArrayList<>();

        // Every staging row, active or not, in name order; no transaction is opened for this read.
        String queryGetLocations = "SELECT * FROM cStagingLocation ORDER BY name";

        Cursor cursor = DBObject.rawQuery(queryGetLocations, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_StagingLocation loc = new Struct_StagingLocation();
                    // Indexes follow cStagingLocation's declared column order, 0 to 9.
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

    public ArrayList<Struct_cFile> getItemFilesReference(String companyCode) {
        ArrayList<Struct_cFile> listLogos = new ArrayList<>();

        // Entry 0 is always a printer logo reference whose URL is formatted with companyCode,
        // whatever cFiles holds; active image rows follow it.
        Struct_cFile struct_cFile = new Struct_cFile();
        struct_cFile.setNameFile("printerLogo.jpg");
        struct_cFile.UrlImage = String.format("https://app.wms-vendor.example/SQRL/site/images/logos/%s/printerLogo.jpg", companyCode);
        listLogos.add(struct_cFile);

        // LIKE in SQLite ignores ASCII case, so "A.JPG" is listed as well as "a.jpg"; files of any
        // other extension are left out.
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

    public int getFilesCount() {
        int nCount = 0;
        // Counts active cFiles rows of every extension, so it can exceed the number of image rows
        // getItemFilesReference returns after its logo entry.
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

    public void updatePropertyForItem(final Struct_Catalog_Object new_cItem, int propToUpdate) {
        // Updates one property chosen by propToUpdate: 1 writes upcCode and warehouseLocationId
        // from new_cItem, 2 resolves new_cItem.binLocation to a location id and writes that.
        // setTransactionSuccessful comes after execSQL, so a statement that throws is rolled back
        // when finally ends the transaction.
        DBObject.beginTransaction();

        try {
            String sql_upd_item = "";
            Object[] sql_upd_args = new Object[0];

            if (propToUpdate == 1) {
                sql_upd_item = String.format(Locale.getDefault(),
                        "UPDATE cItem SET upcCode = ?, warehouseLocationId = %d  WHERE cItemId = %d",
                        new_cItem.cWarehouseLocationId, new_cItem.itemId);
                // Only the UPC is bound; the ids are formatted into the statement. Option 2 keeps
                // sql_upd_args as the empty array because its statement has no placeholder.
                sql_upd_args = new Object[]{String.valueOf(new_cItem.upcCode)};
            }

            if (propToUpdate == 2) {
                int newWarehouseLocationId = 0;
                final String sql_locations =
                        "SELECT wl.warehouseLocationId FROM cWareHouseLocation wl WHERE wl.code = ? LIMIT 1";

                // Example: binLocation "A-01" matching location 37 stores 37 both in cItem and in
                // new_cItem.cWarehouseLocationId. An unknown code leaves newWarehouseLocationId at
                // 0, so the item's column is set to 0 while new_cItem keeps its previous id.
                final Cursor cursor = DBObject.rawQuery(sql_locations, new String[]{String.valueOf(new_cItem.binLocation)});
                if (cursor.moveToFirst()) {
                    newWarehouseLocationId = cursor.getInt(0);
                    new_cItem.cWarehouseLocationId = newWarehouseLocationId;
                }

                cursor.close();

                // The id is written inside quotes; the INTEGER affinity of warehouseLocationId
                // stores the text '37' as the integer 37.
                sql_upd_item = String.format(Locale.getDefault(),
                        "UPDATE cItem SET warehouseLocationId = '%d'  WHERE cItemId = %d", newWarehouseLocationId, new_cItem.itemId);

            }

            DBObject.execSQL(sql_upd_item, sql_upd_args);
            DBObject.setTransactionSuccessful();

        } catch (Exception ex) {
            System.out.println("ERROR  " + ex.getMessage());
        } finally {
            DBObject.endTransaction();
        }
    }

    public String getUserPermissionForModuleName(final String nameModule) {
        // Returns the stored access text for the module name, or empty text when no row matches,
        // so a missing row and an empty access value look the same to callers.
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

    public ArrayList<String> getAllWarehouseLocations(){
        ArrayList<String> array_list = new ArrayList<String>();
        DBObject.beginTransaction();
        // Returns the codes of active locations only, in whatever order SQLite yields since there
        // is no ORDER BY.
        Cursor res =  DBObject.rawQuery( "SELECT code, warehouseLocationId, active from " + "cWareHouseLocation" +
                " where active = 1", null );
        try {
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
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return array_list;
    }

    public ArrayList<Struct_WHLocation> getAllWarehouseLocationsObjects(){
        ArrayList<Struct_WHLocation> array_list = new ArrayList<Struct_WHLocation>();
        // Every active location with all 20 columns mapped by the SELECT order.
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

                    temp.warehouseLocationId = res.getInt(0);
                    temp.warehouseId = res.getInt(1);
                    temp.warehouseLocationTypeId = res.getInt(2);
                    temp.warehouseStagingTypeId = res.getInt(3);
                    // active and the flags are stored as 0 or 1 and turned into booleans by
                    // comparing with 1, so any other stored value reads as false.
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

                    // maxQty is column 18 and minQty column 17; the order of the two assignments
                    // does not matter.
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

    public ArrayList<Struct_WHLocation> getAllWarehouseLocationsWithStockByItem(int itemId){
        ArrayList<Struct_WHLocation> array_list = new ArrayList<Struct_WHLocation>();

        // Lists every active location with the quantity of one item stored there, 0 from ifNull
        // where no stock row matches. The join needs location, warehouse and item to agree.
        // Example: item 5 holding 4.0 in location 10 gives 4.0 for location 10 and 0 for every
        // other active location.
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
                    // Column 20 is the joined quantity; it is never NULL because of the ifNull in
                    // the query.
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

    public Struct_WHLocation getWarehouseLocationsWithStockByItemAndLocationId(int itemId, int warehouseLocationId) {
        Struct_WHLocation result = new Struct_WHLocation();

        // Same join as getAllWarehouseLocationsWithStockByItem, narrowed to one location id.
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

        // An inactive or unknown location returns the object created above with none of its fields
        // set from the table, so callers always get a non-null object.
        DBObject.beginTransaction();
        Cursor res =  DBObject.rawQuery( query, null );
        try {
            if (res.moveToFirst()){
                do{


                    // warehouseLocationId is the primary key of the location table, so the loop
                    // body runs once for a single matching stock row.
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

    public ArrayList<Struct_Catalog_Object> getItemsForMoveInventory(Struct_cPhysicalHeader pHeader, Struct_WHLocation fromLocation, Struct_WHLocation toLocation)
    {
        // Items for a transfer between pHeader.cWarehouseId and pHeader.toWarehouseId: active
        // items with keepInventory set that have stock in the source or already have a line in
        // this count, each with source and target location, bin and quantities plus its UPC and
        // vendor id lists.
        ArrayList<Struct_Catalog_Object> array_list = new ArrayList<>();
        // The three %d are filled, in order, with the source warehouse, the target warehouse and
        // the header id. GROUP BY a1.citemid keeps one row per item; when an item sits in several
        // locations SQLite takes the joined columns from one of them, and the inner ORDER BY
        // quantity DESC does not fix which. Example: an item with 0 cases and 0 units in the
        // source appears only if the count has a line for it.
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

        // An EXCLUSIVE transaction is held while the query runs; finally always ends it as
        // successful.
        DBObject.beginTransaction();
        Cursor res =  DBObject.rawQuery( query, null );
        System.out.println(query);
        try {
            if (res.moveToFirst()){
                do{
                    Struct_Catalog_Object temp = new Struct_Catalog_Object();
                    // Indexes 0 to 26 follow a1's column list and 27 onward the outer SELECT, so a
                    // column added to a1 shifts every later index.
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

                    temp.customFields = new ArrayList<>();
                    temp.customFields.add(storeCustomField(res.getString(23)));
                    temp.customFields.add(storeCustomField(res.getString(24)));
                    temp.customFields.add(storeCustomField(res.getString(25)));
                    temp.customFields.add(storeCustomField(res.getString(26)));

                    temp.cWarehouseLocationId = res.getInt(27);
                    temp.cWarehouseLocationIdTo = res.getInt(28);
                    // Quantities are narrowed to float through getFloat; the ifNull in the query
                    // turns missing stock rows into 0.
                    temp.quantity = res.getFloat(29);
                    temp.quantityUnits = res.getFloat(30);
                    temp.binLocation = res.getString(31);
                    temp.quantityTo = res.getFloat(32);
                    temp.quantityUnitsTo = res.getFloat(33);
                    temp.binLocationTo = res.getString(34);
                    temp.isRandomWeight = res.getInt(35);

                    String upcs = res.getString(36);
                    // mvendorid is the comma-joined list of active vendor account ids for the
                    // item, split below into vendorIds.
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

                    // The order fields start at 0 for every returned item.
                    temp.isNew = 0;
                    temp.onSale = 0;
                    temp.orderQty = 0;
                    // Status 7 is set for every item returned here; getItemsForUnloaded sets the
                    // same value and getItemsForPhysicalInventory sets 5.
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

    /*
     * this function has the items of the warehouse
     */

    public ArrayList<Struct_Catalog_Object> getItemsForUnloaded(Struct_cPhysicalHeader cphysical, boolean isLast, boolean aux) {
        // Loads active items with keepInventory set that have stock at their own location in
        // cphysical.cWarehouseId, or a line in the count, together with their summed stock in
        // cphysical.toWarehouseId. isLast and aux decide whether count lines are also written for
        // them.
        ArrayList<Struct_Catalog_Object> arrayCItem = new ArrayList<>();
        ArrayList<Struct_cPhysicalDetail> arrayCPhysicalDetails = new ArrayList<>();

        // B is the stock row at the item's own warehouseLocationId in the source warehouse; C sums
        // all of the item's stock in the target warehouse and keeps its lowest location id.
        // Example: target stock of 3 at location 12 and 2 at location 15 gives
        // cWarehouseLocationIdTo 12 and quantityTo 5.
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

        // The whole read, and the detail save below, run inside this EXCLUSIVE transaction, which
        // finally always ends as successful.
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
                    cItem.cWarehouseId = cursor.getInt(19);
                    cItem.quantity = cursor.getFloat(20);
                    cItem.quantityUnits = cursor.getFloat(21);
                    cItem.cWarehouseLocationIdTo = cursor.getInt(22);
                    cItem.quantityTo = cursor.getFloat(23);
                    cItem.quantityUnitsTo = cursor.getFloat(24);
                    // binLocation is read twice from the same B.binLocation value, at columns 25
                    // and 28, so the second read leaves it unchanged.
                    cItem.binLocation = cursor.getString(25);
                    cItem.activeWarehouseLocationId = cursor.getInt(26);
                    cItem.cWarehouseLocationId = cursor.getInt(27);
                    cItem.binLocation = cursor.getString(28);
                    cItem.cWarehouseName = cursor.getString(29);
                    cItem.isOnWarehouse = cursor.getInt(30);
                    cItem.ItemType = cursor.getString(31);
                    cItem.ItemTypeCode = cursor.getString(32);
                    cItem.ItemStorage = cursor.getString(33);
                    String tmpUPC = cursor.getString(34);
                    if (tmpUPC != null && !tmpUPC.isEmpty()) cItem.upcCodes = new ArrayList<>(Arrays.asList(tmpUPC.split(",")));
                    cItem.isNew = 0;
                    cItem.onSale = 0;
                    cItem.orderQty = 0;
                    // Every returned item gets status 7, and the count lines built below copy it.
                    cItem.cManualInventoryStatusId = 7;

                    // when isLast is set and aux is not, a physical detail is stored for each item
                    if (isLast && !aux) {
                        Struct_cPhysicalDetail cPhysicalDetail = new Struct_cPhysicalDetail();
                        cPhysicalDetail.cItemId = cItem.itemId;
                        cPhysicalDetail.cWarehouseId = cphysical.cWarehouseId;
                        cPhysicalDetail.toWarehouseId = cphysical.toWarehouseId;
                        cPhysicalDetail.physicalHeaderId = cphysical.physicalHeaderId;
                        // The line's case and unit quantities come from getQuantityCases and
                        // getQuantityU on the item just loaded; the difference fields start at 0
                        // and empty text.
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
                        // orderQty takes the source quantity for these items; in every other case
                        // it stays 0.
                        cItem.orderQty = cItem.quantity;
                        arrayCPhysicalDetails.add(cPhysicalDetail);
                    }

                    arrayCItem.add(cItem);

                } while (cursor.moveToNext());

                // Runs once after the loop, and only when the query returned rows. Its transaction
                // nests inside this one, so the new lines commit when this method's transaction
                // ends.
                insertOrUpdateDetails(arrayCPhysicalDetails);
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

        return arrayCItem;
    }

    public void insertOrUpdateDetails(ArrayList<Struct_cPhysicalDetail> arrayCPhysicalDetails) {
        // Saves each detail through saveOrUpdatePhysicalDetailWithDetail inside one IMMEDIATE
        // transaction; those per-detail transactions nest in it, and each inserted detail receives
        // its new id.
        DBObject.beginTransactionNonExclusive();

        for (int i = 0; i < arrayCPhysicalDetails.size(); i++) {
            try {
                saveOrUpdatePhysicalDetailWithDetail(arrayCPhysicalDetails.get(i));
            } catch (Exception e) {
                // A detail that throws is logged and skipped; the others still commit with the
                // outer transaction.
                System.out.println("ERROR INSERT DETAIL  " + e);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public ArrayList<Struct_Category> getCategoriesAll() {
        // Active categories only, sorted by name; the index of each read follows this column list.
        String query = "SELECT cItemGroupId, name, oldName, parentName, OrgChartPathLabel, non_parentPath, active, cParentItemGroupId , sortId FROM cCategory WHERE active = 1 ORDER BY name";

        ArrayList<Struct_Category> arrayStructCategory = new ArrayList<>();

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
        // Removes every line of the count; the header row itself stays until
        // deletePhysicalHeaderById runs.
        String query = String.format(Locale.getDefault(), "DELETE FROM cPhysicalDetail WHERE physicalHeaderId = %d", id);

        DBObject.beginTransaction();
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }


    public void deletePhysicalDetailById(int id) {

        // Removes one line by its primary key; an unknown id deletes nothing.
        String query = String.format(Locale.getDefault(), "DELETE FROM cPhysicalDetail WHERE physicalDetailId = %d", id);

        DBObject.beginTransaction();

        DBObject.execSQL(query);

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void deletePhysicalHeaderById(int id) {

        // Only the header row is deleted; its detail lines, receive lines and vendor row remain
        // until their own delete methods run.
        String query = String.format(Locale.getDefault(), "DELETE FROM cPhysicalHeader WHERE physicalHeaderId = %d", id);

        DBObject.beginTransaction();

        DBObject.execSQL(query);

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }


    public Struct_cPhysicalHeader getPhysicalHeaderById(int id) {

        String query = String.format(Locale.getDefault(), "SELECT physicalHeaderId, cManualInventoryTypeId, ProcessStatusId, InventoryDate, cWarehouseId, toWarehouseId, miscInt1, miscInt2, refNumber, note, cContactId, statusOrderId, inventoryLocalTypeId, userId, reqId, sentDate, signatureB64, manualInventoryHeadId, palletCode FROM  cPhysicalHeader WHERE " +
                " physicalHeaderId = %d", id);

        // Returned as created when the id is unknown, so callers cannot use null to detect a
        // missing header.
        Struct_cPhysicalHeader cPhysicalHeader = new Struct_cPhysicalHeader();

        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                // Dates are returned exactly as stored here, while getAllPhysicalHeader passes
                // them through DateConvert.
                cPhysicalHeader.physicalHeaderId = cursor.getInt(0);
                cPhysicalHeader.cManualInventoryTypeId = cursor.getInt(1);
                cPhysicalHeader.ProcessStatusId = cursor.getInt(2);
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

        // Every header, unsorted and unfiltered; palletCode is not selected, so it is never set on
        // these objects.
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
                    // InventoryDate and sentDate are passed through
                    // DateConvert.gmtFormatStringToString before being stored on the object.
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
        // All lines of one header in table order; the indexes read below follow this SELECT list,
        // 0 to 23.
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

                    // quantity, quantityUnits, miscQty2 and diffQty are read through getFloat,
                    // while miscQty1 is read through getDouble.
                    cPhysicalDetail.quantity = cursor.getFloat(11);
                    cPhysicalDetail.quantityUnits = cursor.getFloat(12);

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

        // Every column except the id is taken from the object, so an update rewrites all 18
        // values, and fields left unset on the object overwrite what the row held.
        ContentValues values;
        values = new ContentValues();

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

        // 0 inserts and stores the new AUTOINCREMENT id on the object, so later saves of the same
        // object update that row; insert's -1 for a failed write would be stored the same way. An
        // update for an id that no longer exists changes nothing and raises no error.
        if (cPhysicalHeader.physicalHeaderId == 0) {
            cPhysicalHeader.physicalHeaderId = (int) DBObject.insert("cPhysicalHeader", null, values);
            System.out.println("HEADER INSERT  " + cPhysicalHeader.physicalHeaderId);
        } else {
            DBObject.update("cPhysicalHeader", values, "physicalHeaderId = ?", new String[]{String.valueOf(cPhysicalHeader.physicalHeaderId)});

        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void saveOrUpdatePhysicalDetailWithDetail(Struct_cPhysicalDetail detail)
    {
        // VALUES
        ContentValues values = new ContentValues();
        // All 23 columns besides the id are taken from the detail, so an update overwrites every
        // stored value with what the object holds.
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
        // 0 inserts and writes the new id back onto the detail; any other id updates that row, and
        // an id that no longer exists is left without effect.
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
        // Saves one received PO line under header.physicalHeaderId, so the header must have been
        // saved first or the line is stored under header id 0.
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
        // upcCodes receives the single item.upcCode text, and getSavedItemsReceiveForId puts it
        // back into upcCode.
        values.put("upcCodes",  item.upcCode);
        values.put("image", item.base64Img);
        values.put("noteItem", item.itemNote);
        values.put("isAddInZero", item.isAddInZero ? 1 : 0);
        values.put("reasonDiff", item.reasonDiff);

        // The weight list is stored as its Gson JSON array. When the list is null both weight
        // columns are left out, so an insert keeps the defaults '' and 0.0 while an update keeps
        // what the row already held.
        if(item.detailRandomWeight != null){
            Gson gson = new Gson();
            String arrayWeight = gson.toJson(item.detailRandomWeight);
            System.out.println("DETAIL: "+arrayWeight);
            values.put("detailRandomWeight", arrayWeight);
            values.put("totalWeight",  item.totalWeight);
        }
        //TRANSACCION
        DBObject.beginTransaction();

        // receiveItemXrefId 0 inserts and writes the new id back onto the item; any other value
        // updates that row.
        if(item.receiveItemXrefId == 0)
            item.receiveItemXrefId = (int) DBObject.insert("cReceiveDetail", null, values);
        else
            DBObject.update("cReceiveDetail", values, "receiveItemXrefId = ?", new String[]{String.valueOf(item.receiveItemXrefId)});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void deleteItemDetailReceive(int id, int idHeader){
        DBObject.beginTransaction();
        // Both ids are required, so an id that belongs to another header deletes nothing.
        String strSQL = String.format(Locale.getDefault(),"DELETE from cReceiveDetail where physicalHeaderId = %d AND receiveItemXrefId = %d", idHeader, id);
        DBObject.execSQL(strSQL);

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void deleteReceiveDetailInProgress (Struct_cPhysicalHeader header){
        DBObject.beginTransaction();
        // Clears every received line of the header; the header row itself is not touched.
        String strSQL = String.format(Locale.getDefault(),"DELETE from cReceiveDetail where physicalHeaderId = %d", header.physicalHeaderId);
        DBObject.execSQL(strSQL);

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public ArrayList<Struct_PO_Item> getSavedItemsReceiveForId(int id){
        ArrayList<Struct_PO_Item> poItems = new ArrayList<>();
        DBObject.beginTransaction();
        // Lines are rebuilt by position from SELECT *, following the CREATE column order. Index
        // 17, itemIndex, is not read, so item.index is not restored; 23 to 25 are the weight JSON,
        // the total weight and the reason text.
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
                    // unitPrice, quantity and unitWeight are fetched as text and parsed, so a NULL
                    // in any of them throws; the catch ends the loop and the lines read so far are
                    // returned.
                    poItem.unitPrice = Float.parseFloat(cursor.getString(12));
                    poItem.quantity = Float.parseFloat(cursor.getString(13));
                    poItem.quantityReceived = cursor.getInt(14);
                    poItem.unitWeight = Float.parseFloat(cursor.getString(15));
                    poItem.cWarehouseLocationId = cursor.getInt(16);
                    poItem.physicalHeaderId = cursor.getInt(18);
                    poItem.upcCode = cursor.getString(19);
                    poItem.base64Img = cursor.getString(20);
                    poItem.itemNote = cursor.getString(21);
                    poItem.isAddInZero = cursor.getInt(22) == 1;
                    String detailR = cursor.getString(23);
                    if(detailR != null && !detailR.isEmpty()){
                        GsonBuilder builder = new GsonBuilder();
                        Gson gsonData = builder.create();
                        // The JSON array written by insertOrReplaceItemReceive is parsed back into
                        // Struct_DetailRandomWeight objects; totalWeight is read only when that
                        // array is present.
                        Struct_DetailRandomWeight[] cObject = gsonData.fromJson(detailR, Struct_DetailRandomWeight[].class);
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

        // flagSave true stores the vendor under vendorHeaderXrefId = idHeader, replacing any
        // earlier vendor of that header; false deletes that header's row. Both paths share the
        // commit at the end.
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
            // lastPODate reaches the lastPoDate column because SQLite ignores case in column
            // names.
            values.put("lastPODate",vendor.lastPODate);
            values.put("email",vendor.email);
            //TRANSACCION
            DBObject.beginTransaction();

            DBObject.insertWithOnConflict("cVendorRow", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }else{
            DBObject.beginTransaction();
            DBObject.delete("cVendorRow","vendorHeaderXrefId = ?", new String[] {String.valueOf(idHeader)} );
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public ArrayList<Struct_WHLocation> getLocationsByWarehouseId(int idWh){
        ArrayList<Struct_WHLocation> locations = new ArrayList<>();
        // Active locations of type 1 in one warehouse, ordered by code; only the first seven
        // fields are filled, so the flags and limits keep the object's own values.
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
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();

        }
        return locations;
    }

    public ArrayList<Integer> getLocationsByContainsItem(int idWH ,int idItem, int idHeader, boolean flagContains){

        ArrayList<Integer> locations = new ArrayList<>();
        String strSQL;

        // flagContains true gives the active locations of the warehouse that hold stock of the
        // item or already have a line for it under idHeader; false gives the remaining active
        // ones. Example: a result of "4,9,12" gives [4, 9, 12]; with no match group_concat yields
        // NULL, ifNull turns it into 0, and the list is [0], never empty.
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

        // The aggregate leaves a single row, so ORDER by code sorts that one row and does not
        // order the ids inside the joined text.
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(strSQL, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    String locationsIdString = cursor.getString(0);
                    // A value that cannot be parsed as an int throws; the catch keeps the ids
                    // added before it.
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

        // Returns the id of the first location with this code, active or not, or -1 when no
        // location has it; the scalar subquery inside ifnull always yields exactly one row.
        int idloc = -1;
        // The code is bound as a parameter instead of being formatted into the query
        String strSQL = "SELECT ifnull (( SELECT WL.warehouseLocationId from cWareHouseLocation WL where WL.code = ? LIMIT 1), -1) as warehouseLocationId";
        DBObject.beginTransaction();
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
        // Active location by id; an inactive or unknown id returns the object created here with no
        // fields set from the table.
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
        // Counts headers whose statusOrderId is 1 or 2; the aggregate always yields one row,
        // holding 0 when none match.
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
        // Counts locations of the warehouse that neither hold the item nor have a line for it
        // under idHeader. There is no active filter, so inactive locations are counted too, unlike
        // in the false branch of getLocationsByContainsItem.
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

    public ArrayList<Struct_Catalog_Object> getItemsForPhysicalInventory(int warehouseId, Struct_WHLocation aWHLocation, int physicalId) {
        // Items for a count in one warehouse: every active item with keepInventory set, with its
        // stock location and quantities there when it has stock, plus unit of measure, UPC and
        // vendor data.
        ArrayList<Struct_Catalog_Object> items = new ArrayList<>();

        String mCondition1 = "";

        // Restrict to the items of the given physical count
        if (physicalId > 0) {
            // physicalId is appended as text, not formatted. If the count has two lines for one
            // item, this subquery returns the item twice and the inner join doubles its rows until
            // GROUP BY merges them.
            mCondition1 = " INNER JOIN (SELECT citemid FROM cPhysicalDetail WHERE physicalHeaderId = " + physicalId + ") pd ON pd.citemid = a1.citemid ";
        }


        // The only %d is warehouseId; mCondition1 holds no format specifiers, so it can be joined
        // into the string before formatting. binlocval prefers the stock row's binLocation and
        // falls back to the location's locationCode.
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

        // The query runs inside an EXCLUSIVE transaction that finally always ends as successful.
        DBObject.beginTransaction();
        System.out.println(qry);
        Cursor cursor = DBObject.rawQuery(qry, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Catalog_Object catalogObject = new Struct_Catalog_Object();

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
                    // Column 27 is the stock row's location id, 0 when the item has no stock row
                    // in this warehouse.
                    catalogObject.cWarehouseLocationId = cursor.getInt(27);

                    catalogObject.quantity = cursor.getFloat(28);
                    catalogObject.quantityUnits = cursor.getFloat(29);
                    // "NA" stands in when neither a bin nor a location code was found for the
                    // item.
                    catalogObject.binLocation = cursor.getString(30) != null ? cursor.getString(30) : "NA";
                    catalogObject.isRandomWeight = cursor.getInt(31);

                    String upcCodes = cursor.getString(32);
                    String vendorIds = cursor.getString(33);

                    if (upcCodes != null && !upcCodes.isEmpty()) {
                        catalogObject.upcCodes = new ArrayList<>(Arrays.asList(upcCodes.split(",")));
                    }

                    if (vendorIds != null && !vendorIds.isEmpty()) {
                        catalogObject.vendorIds = new ArrayList<>(Arrays.asList(vendorIds.split(",")));
                    }

                    // Unit code and unit type of the item's unit of measure override the item's own values
                    String tmpCode = cursor.getString(35);

                    // When an item has several unit links, GROUP BY keeps one of them, and
                    // UnitCode and UnitType come from that one; without a unit link both stay as
                    // read from cItem.
                    if (tmpCode != null) {
                        catalogObject.ItemTypeCode = tmpCode;
                    }

                    tmpCode = cursor.getString(36);
                    if (tmpCode != null) {
                        catalogObject.ItemType = tmpCode;
                    }

                    // aWHLocation fills in location and bin only for items whose stock location id
                    // is 0, that is, items without a stock row in this warehouse.
                    if (aWHLocation != null) {
                        if (catalogObject.cWarehouseLocationId == 0) {

                            catalogObject.cWarehouseLocationId = aWHLocation.warehouseLocationId;
                            catalogObject.binLocation = aWHLocation.code;

                        }
                    }

                    catalogObject.isNew = 0;
                    catalogObject.onSale = 0;
                    catalogObject.orderQty = 0;
                    // Status 5 is set on every item returned here, while the transfer and unload
                    // lists use 7.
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

        // Active alternate UPCs of one item with their unit type, trimmed, with NULL codes turned
        // into empty text. Locale.US keeps the formatted id in ASCII digits whatever the device
        // locale is.
        final String qry = String.format(Locale.US,
                "SELECT TRIM(IFNULL(upcCode, '')), cUnitTypeId FROM cItemUPC WHERE cItemId = %d AND ACTIVE = 1"
                , cItemId);
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(qry, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_AltUPC pa = new Struct_AltUPC();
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
        // The inner join on tt requires a stock row at an active location of the warehouse, so
        // only items stocked there are returned and the ifNull fallbacks to tt never apply. GROUP
        // BY A.cItemId keeps one row per item; for an item in several locations, SQLite takes the
        // non-aggregated columns from one of them.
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
                    // On hand is the sum of the case and unit quantities: 3 and 5 give 8.
                    pickItem.QtyOnHand = cursor.getFloat(20) + cursor.getFloat(21);
                    pickItem.QtyPicked = 0;
                    pickItem.ItemName = cursor.getString(3);
                    pickItem.UPCCode = cursor.getString(4);
                    pickItem.ItemCode = cursor.getString(2);
                    pickItem.cItemId = cursor.getInt(0);
                    pickItem.packSize = cursor.getInt(18);
                    // UnitTypeCode comes from ItemTypeCode at column 27 and ItemStorage from
                    // column 28.
                    pickItem.UnitTypeCode = cursor.getString(27);
                    pickItem.ItemStorage = cursor.getString(28);
                    pickItem.IsPicking = false;
                    pickItem.Qty = 0;
                    pickItem.isRandomW = cursor.getInt(25) == 1;
                    // "NA" when the stock row has no bin text.
                    pickItem.LocationCode = cursor.getString(22) != null ? cursor.getString(22) : "NA";
                    pickItem.NameFile = cursor.getString(13);
                    pickItem.unitWeight = cursor.getFloat(14);
                    pickItem.pickLocation = "";


                    // Example: unit code "CS" with packSize 12 gives "CS [12]".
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
        // Upsert without OR REPLACE: each unit is first updated by cItemUMId and inserted only
        // when no row changed, so an existing row keeps its rowid. One ContentValues is reused;
        // every key is put on each pass, so nothing from the previous unit carries over.
        ContentValues values = new ContentValues();
        String whereArgs[];
        Struct_UM st;
        DBObject.beginTransaction();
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
            // getAsString gives the id's decimal text, for example 14 becomes "14", for the where
            // argument.
            whereArgs[0] = values.getAsString("cItemUMId");
            rows = DBObject.update("cItemUM", values, "cItemUMId = ?", whereArgs);
            if (rows == 0) {
                // The second argument is insert's null-column hack, used only when values is
                // empty, which never happens here.
                DBObject.insert("cItemUM", "cItemUMId", values);
            }
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    //Item UM xref
    public void insertOrReplaceItemUMXrefs(ArrayList<Struct_ItemUMXref> aItemUMXReFs) {
        // Same update-then-insert upsert as insertOrReplaceItemUMs, keyed by cItemUMXrefId;
        // UPCCode is not put, so a new row holds NULL there and an updated row keeps its value.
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
        // Same update-then-insert upsert keyed by cItemVendorId, with every column put on each
        // pass.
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
        // Replaces vendor names by cAccountId; a null company throws in bindString, and that
        // vendor is logged and skipped.
        DBObject.beginTransactionNonExclusive();
        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cVendor(cAccountId, company) VALUES (?, ?)");
        Struct_Vendor vi;
        int len = vendors.size();
        for (int i = 0; i < len; i++) {
            vi = vendors.get(i);

            try {
                stmt.bindLong(1, vi.cAccountId);
                stmt.bindString(2, vi.company);

                stmt.execute();
                stmt.clearBindings();
            } catch (Exception e) {
                System.out.println("ERROR INSERT Vendors " + e);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public ArrayList<Struct_Dropdown> getVendorDropdownList() {

        // Every vendor as a ValueID and Description pair in table order, with no placeholder
        // entry, unlike the truck and sales rep lists.
        ArrayList<Struct_Dropdown> dropdowns = new ArrayList<>();

        DBObject.beginTransaction();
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

    public ArrayList<CustomField> getCustomFields(int itemId) {
        ArrayList<CustomField> customFields = new ArrayList<>();

        // Four entries for a known item, each a parsed label and value or null; an unknown item
        // gives an empty list. cItemId is unique in cItem, so the loop runs at most once.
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

        // The comma-joined active UPCs of one item, split back into a list. These codes are not
        // trimmed, unlike in the other UPC queries, so " 123" keeps its space; an item without
        // active UPCs gets NULL from the left join and the list stays empty.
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

    // Loads custom fields and UPC codes of the active inventory items and copies them onto the matching PO items.
    public void getItemProperties(ArrayList<Struct_PO_Item> poItems, int vendorAccountId) {
        DBObject.beginTransaction();
        // The inner join on cVendor has no item condition, so it only tests that vendorAccountId
        // exists: if it does not, no rows come back and the PO items are left untouched; since
        // cAccountId is the primary key, each item appears at most once.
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
            if (c.moveToFirst()) {
                do {
                    ItemProperties itemProperties = new ItemProperties();

                    ArrayList<CustomField> customFieldList = new ArrayList<>();
                    customFieldList.add(storeCustomField(c.getString(0)));
                    customFieldList.add(storeCustomField(c.getString(1)));
                    customFieldList.add(storeCustomField(c.getString(2)));
                    customFieldList.add(storeCustomField(c.getString(3)));

                    itemProperties.setCItemId(c.getInt(4));
                    itemProperties.setCustomFields(customFieldList);

                    String upcCodes = c.getString(5);
                    // Items without active UPCs do not call setUpcCodes, so the value copied below
                    // is whatever ItemProperties holds by default.
                    if (upcCodes != null && !upcCodes.isEmpty()) {
                        itemProperties.setUpcCodes(new ArrayList<>(Arrays.asList(upcCodes.split(","))));
                    }

                    itemPropertiesList.add(itemProperties);

                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

        // Nested scan over PO items and properties: the first property with the same cItemId wins
        // and break moves on to the next PO item. PO items with no match keep their previous
        // customFields and upcCodes.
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


    public void insertDeliveryItemStatus(ArrayList<DeliveryItemStatus> item) {

        // The outer try and finally always end the transaction; setTransactionSuccessful is
        // reached only when the loop completes, so an error outside the per-row catch rolls back
        // every status of the batch.
        try {
            SQLiteStatement stmt;
            DBObject.beginTransactionNonExclusive();
            String sql = "INSERT OR REPLACE INTO " +
                    "ldDeliveryItemStatus(cDeliveryItemStatusId, DeliveryItemStatus)" +
                    " VALUES (?, ?)";
            stmt = DBObject.compileStatement(sql);

            for (int i = 0; i < item.size(); i++) {
                DeliveryItemStatus dlStatus = item.get(i);
                try {

                    stmt.bindLong(1, dlStatus.getCDeliveryItemStatusId());
                    stmt.bindString(2, dlStatus.getDeliveryStatus());

                    stmt.execute();

                    stmt.clearBindings();

                } catch (Exception d) {
                    // A failing row is logged and skipped, and the other statuses still commit.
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


    public ArrayList<Struct_Dropdown> getDeliveryItemStatus() {

        ArrayList<Struct_Dropdown> delItemStatusList = new ArrayList<Struct_Dropdown>();

        DBObject.beginTransaction();
        // Every status except id 1, sorted by name, converted into dropdown options through
        // castToDropdownOption.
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


    public void insertManualInventoryStatus(ArrayList<ManualInventoryStatus> item) {

        // Same structure as insertDeliveryItemStatus: one IMMEDIATE transaction, a per-row catch,
        // and a commit only when the loop finishes.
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

    public ArrayList<Struct_Dropdown> getManualInventoryStatus() {
        ArrayList<Struct_Dropdown> manualInventoryStatusList = new ArrayList<Struct_Dropdown>();

        DBObject.beginTransaction();
        // All statuses, none excluded, sorted by name and converted into dropdown options.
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


    public Struct_WHLocation getLocationByDefault(int cWarehouseId) {
        Struct_WHLocation whLocation = new Struct_WHLocation();

        // Picks the active location of the warehouse with the lowest warehouseLocationId. The
        // WHERE on w.warehouseId makes the left join act as an inner one, so a warehouse missing
        // from cWarehouse yields no row and the returned object keeps its own values.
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

            if (c.moveToFirst()) {
                do {

                    whLocation.warehouseLocationId = c.getInt(0);
                    whLocation.warehouseId = c.getInt(1);
                    whLocation.warehouseLocationTypeId = c.getInt(2);
                    whLocation.warehouseStagingTypeId = c.getInt(3);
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

    public ArrayList<AdjustmentDetail> getAdjustmentDetail(AdjustmentHeader adjHeader) {
        ArrayList<AdjustmentDetail> items = new ArrayList<>();

        // One row per cPhysicalDetail line of the header, joined to its item, status name, stock
        // row at the same location in the header's warehouse, and UPC and vendor lists. The inner
        // join on cItem drops lines whose item is unknown. The header id fills the first %d and
        // the warehouse id the second.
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

        System.out.println(sql);

        c = DBObject.rawQuery(sql, null);

        try {
            // Ratio is the constant 1 in the query, so every line gets a unit ratio of 1.
            if (c.moveToFirst()) {
                do {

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
                    adjDetail.setUnitTypeRatio(c.getDouble(15));

                    ArrayList<CustomField> customFieldList = new ArrayList<>();

                    // The master case count comes from customField1 alone; getMasterCase returns 1
                    // when that field has no usable value.
                    adjDetail.setMasterCase(getMasterCase(c.getString(18)));

                    customFieldList.add(storeCustomField(c.getString(18)));
                    customFieldList.add(storeCustomField(c.getString(19)));
                    customFieldList.add(storeCustomField(c.getString(20)));
                    customFieldList.add(storeCustomField(c.getString(21)));

                    adjDetail.setCustomFieldsList(customFieldList);

                    adjDetail.setCWarehouseLocationId(c.getInt(22));
                    adjDetail.setCWarehouseLocationQty(c.getInt(23));
                    // The location text prefers the location's code, then the stock row's bin,
                    // then 'NA'.
                    adjDetail.setCWarehouseLocationCode(c.getString(25));
                    adjDetail.setRandomWeight(c.getInt(26));

                    String upcCodes = c.getString(27);
                    String vendorsAccounts = c.getString(28);

                    if (upcCodes != null && !upcCodes.isEmpty()) {
                        adjDetail.setUpcCodeSecondaries(new ArrayList<>(Arrays.asList(upcCodes.split(","))));
                    }

                    if (vendorsAccounts != null && !vendorsAccounts.isEmpty()) {
                        adjDetail.setVendorsAccountList(new ArrayList<>(Arrays.asList(vendorsAccounts.split(","))));
                    }

                    // oldQty is the line's miscQty1 and newQty its quantity, each 0 when NULL.
                    adjDetail.setOldQty(c.getDouble(29));
                    adjDetail.setCManualInventoryStatusId(c.getInt(30));
                    adjDetail.setCManualInventoryStatus(c.getString(31));
                    adjDetail.setCManualInventoryItemXrefId(c.getInt(32));
                    adjDetail.setNewQty(c.getDouble(33));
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
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return items;
    }

    public AdjustmentHeader getAdjustmentHeader(int headerId) {
        AdjustmentHeader adjm = new AdjustmentHeader();

        // Returns the object created above for an unknown id, whereas
        // getAdjustmentHeaderByManualInventoryId returns null. The employee name comes from
        // cEmployee matched by cContactId and the warehouse name from the source warehouse.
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
                // The type id is set first, then passed to AppMgr.getManualInventoryTypeById, and
                // the result is stored on the header.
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

    public AdjustmentHeader getAdjustmentHeaderByManualInventoryId(int manualInventoryId, int inventoryTypeId) {
        AdjustmentHeader adjm = null;

        // Finds the local header tied to a manual inventory id and type; both must match. null
        // means no such header exists, and when several match only the first row read is used.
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
