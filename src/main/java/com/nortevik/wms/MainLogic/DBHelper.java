package com.nortevik.wms.MainLogic;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    private static final String LOG = "DatabaseHelper";
    /**
     * Changing the file name opens a new empty database, and the data in the old file is no longer
     * read.
     */
    private static final String DATABASE_NAME = "NortevikWMS.sqlite3";
    /**
     * Raising this number makes existing installs go through onUpgrade the next time the database
     * is opened. Lowering it makes them go through onDowngrade, which by default throws.
     */
    private static final int DATABASE_VERSION = 54;
    // Table Names
    private static final String CITEMS = "cItem";
    /**
     * Because of IF NOT EXISTS, running these statements again never fails. It also never changes
     * a table that already exists, so a column added to one of these strings reaches old installs
     * only through an ALTER during upgrade.
     */
    private static final String CREATE_TABLE_VENDOR = "CREATE TABLE IF NOT EXISTS cVendor (cAccountId INTEGER UNIQUE PRIMARY KEY, company VARCHAR(60))";
    /**
     * AUTOINCREMENT keeps ids from being reused after rows are deleted, so a deleted
     * vendorHeaderXrefId never comes back.
     */
    private static final String CREATE_TABLE_VENDOR_ROW = "CREATE TABLE IF NOT EXISTS cVendorRow (vendorHeaderXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cAccountId INTEGER, accountNumber TEXT, company TEXT, contact TEXT, phone TEXT, addressLine TEXT, city TEXT,stateCode TEXT, zipCode TEXT, lastPoDate TEXT, email TEXT)";
    /**
     * The column defaults fill rows inserted without these fields, and rows added to an existing
     * table by ALTER TABLE ADD COLUMN, for example itemCode as '' and unitsInStock as 0.0.
     */
    private static final String CREATE_TABLE_PICK_ORDER_RETAIN = "CREATE TABLE IF NOT EXISTS cPickOrderRetain (cOrderRetainId INTEGER PRIMARY KEY AUTOINCREMENT, cOrderItemXrefId INTEGER, cOrderId INTEGER, quantityXref REAL, lotNumber TEXT, isPicking INTEGER, hasSerial INTEGER, hasLot INTEGER, isRandomW INTEGER, notes TEXT, cItemId INTEGER DEFAULT 0, itemCode TEXT DEFAULT '', upcCode TEXT DEFAULT '', itemName TEXT DEFAULT '', location TEXT DEFAULT '', unitsInStock REAL DEFAULT 0.0, cOrderItemStatusId INTEGER DEFAULT 0, ItemTypeCode TEXT DEFAULT '')";

    public static final String CCONFIG = "cConfig";

    //Fields
    private static final String Conf_name = "name";
    private static final String parameter = "parameter";
    private static final String syncflag = "syncflag";
    /**
     * The name column has no declared type, so SQLite stores each value in the form it was given,
     * with no conversion.
     */
    private static final String CREATE_TABLE_CCONFIG = "CREATE TABLE IF NOT EXISTS cConfig(name UNIQUE PRIMARY KEY, parameter TEXT,syncflag TEXT)";

    // Table Create Statements
    private static final String CREATE_TABLE_ITEMS = "CREATE TABLE IF NOT EXISTS cItem(cItemId INTEGER UNIQUE, itemTypeId INTEGER, itemCategoryId TEXT, itemGroupId INTEGER, itemBrandId INTEGER, code TEXT, name TEXT, category TEXT, upcCode TEXT, upcCode2 TEXT, upcCode3 TEXT, listPrice REAL, msrp REAL, miscAmount REAL, minPrice REAL, inSpecial INTEGER, inStock REAL, imageName TEXT, baseItemUMId INTEGER, defaultSellItemUMId INTEGER, unitWeight REAL, grossWeight REAL, isNew INTEGER,tax1Exempt INTEGER, tax2Exempt INTEGER, priceLock INTEGER, hasLot INTEGER, hasSerial INTEGER, hasWeight INTEGER, minOrderQty INTEGER, allowSale INTEGER, allowCredit INTEGER, notes TEXT, sortId INTEGER, parentId INTEGER, active INTEGER, packSize REAL, warehouseLocationId INTEGER, categoryPath TEXT, qtyAsing REAL, totalAsing REAL, quantity REAL, quantityUnits REAL, cWarehouseLocationIdTo INTEGER, quantityTo REAL, quantityUnitsTo REAL, binLocation TEXT,activeWarehouseLocationId INTEGER, cWarehouseId INTEGER, cWarehouseName TEXT, isOnWarehouse INTEGER, ItemType TEXT, ItemTypeCode TEXT, ItemStorage TEXT, customField1 TEXT, customField2 TEXT, customField3 TEXT, customField4 TEXT, keepInventory TINYINT, cUnitTypeId INTEGER)";
    private static final String CREATE_TABLE_ITEM_VENDOR = "CREATE TABLE IF NOT EXISTS cItemVendor (cItemVendorId INTEGER UNIQUE PRIMARY KEY, cItemId INTEGER, cAccountId INTEGER, vendorCode VARCHAR(60), costPrice REAL, minOrderAmt REAL, active TINYINT)";
    private static final String CREATE_TABLE_ITEM_UM = "CREATE TABLE IF NOT EXISTS cItemUM (cItemUMId INTEGER UNIQUE PRIMARY KEY, cUnitTypeId INTEGER, UnitCode VARCHAR(60), UnitType VARCHAR(60), Ratio REAL, Active TINYINT)";
    /**
     * An INTEGER PRIMARY KEY is the rowid itself, so inserting a row with a NULL cItemUPCId
     * assigns the next free number.
     */
    private static final String CREATE_TABLE_ITEM_UPC = "CREATE TABLE IF NOT EXISTS cItemUPC (cItemUPCId INTEGER PRIMARY KEY, cItemUPCTypeId INTEGER, cItemId INTEGER, upcCode TEXT, name TEXT, active INTEGER, cUnitTypeId INTEGER)";
    private static final String CREATE_TABLE_ITEM_UM_XREF = "CREATE TABLE IF NOT EXISTS cItemUMXref (cItemUMXrefId INTEGER UNIQUE PRIMARY KEY, cItemUMId INTEGER, cItemId INTEGER, UPCCode VARCHAR(60), ListPrice REAL, MSRP REAL, MinPrice REAL, GrossWeight REAL, Active TINYINT)";
    private static final String CREATE_TABLE_DELIVERY_ITEM_STATUS = "CREATE TABLE IF NOT EXISTS ldDeliveryItemStatus (cDeliveryItemStatusId INTEGER UNIQUE PRIMARY KEY, DeliveryItemStatus VARCHAR(60))";
    private static final String CREATE_TABLE_CMANUAL_INVENTORY_STATUS = "CREATE TABLE IF NOT EXISTS cManualInventoryStatus (cManualInventoryStatusId INTEGER UNIQUE PRIMARY KEY, cManualInventoryStatus VARCHAR(60))";
    private static final String CREATE_TABLE_WAREHOUSE_ITEMS = "CREATE TABLE IF NOT EXISTS warehouseItems (cItemWarehouseId INTEGER PRIMARY KEY, cWarehouseId INTEGER, cWarehouseLocationId INTEGER, cItemId INTEGER, packSize INTEGER, warehouseCode TEXT, itemCode TEXT, itemName TEXT, imageName TEXT, binLocation TEXT, upcCode TEXT, quantity REAL, quantityUnits REAL, quantityOnPurchaseOrder REAL, quantityOnSalesOrder REAL, quantityOnBackOrder REAL, averageCost REAL, reorderPointQty REAL, unitWeight REAL, grossWeight REAL, lastPhysicalCountDate TEXT, hasLot INTEGER, hasSerial INTEGER, isRandomW INTEGER, hasCatchWeight INTEGER, hasExpDate INTEGER, note TEXT)";
    private static final String CREATE_TABLE_WAREHOUSE = "CREATE TABLE IF NOT EXISTS cWareHouse (warehouseId INTEGER PRIMARY KEY, code TEXT, name TEXT, active INTEGER)";
    private static final String CREATE_TABLE_WAREHOUSE_LOCATION = "CREATE TABLE IF NOT EXISTS cWareHouseLocation (warehouseLocationId INTEGER PRIMARY KEY, warehouseId INTEGER, warehouseLocationTypeId INTEGER, warehouseStagingTypeId INTEGER, active INTEGER, code TEXT, name TEXT, displayName TEXT, cWarehouseName TEXT, stagingTypeName TEXT, locationCode TEXT, warehouseLocationType TEXT, isForSale INTEGER, isPickable INTEGER, isReceivable INTEGER, TransferFrom INTEGER, TransferTo INTEGER, MinQty REAL, MaxQty REAL, sortId INTEGER )";
    private static final String CREATE_TABLE_CATEGORY = "CREATE TABLE IF NOT EXISTS cCategory (cItemGroupId INTEGER PRIMARY KEY, name TEXT, oldName TEXT, parentName TEXT, OrgChartPathLabel TEXT, non_parentPath TEXT, active INTEGER, cParentItemGroupId INTEGER, sortId INTEGER)";
    private static final String CREATE_TABLE_FILES = "CREATE TABLE IF NOT EXISTS cFiles(cItemFileXrefId INTEGER PRIMARY KEY, cfileId INTEGER, cItemId INTEGER, nameFile TEXT, title TEXT, cNoteId INTEGER, cUserId INTEGER, refNumber TEXT, active INTEGER, IsPrimary INTEGER, urlImage TEXT DEFAULT '')";
    private static final String CREATE_TABLE_SECURITY = "CREATE TABLE IF NOT EXISTS cUserSecurity(cAppAreaId INTEGER PRIMARY KEY, name TEXT, access TEXT)";
    private static final String CREATE_TABLE_TRUCKS = "CREATE TABLE IF NOT EXISTS cTruck(cTruckId INTEGER PRIMARY KEY, name TEXT, barcode TEXT, sortId TEXT, code TEXT)";
    private static final String CREATE_TABLE_EMPLOYEES = "CREATE TABLE IF NOT EXISTS cEmployee(cEmployeeId INTEGER PRIMARY KEY, cContactId INTEGER, cDeptId INTEGER, name TEXT, active INTEGER)";
    private static final String CREATE_TABLE_STAGING_LOCATION = "CREATE TABLE IF NOT EXISTS cStagingLocation (cWarehouseLocationId INTEGER PRIMARY KEY, cWarehouseLocationTypeId INTEGER, cWarehouseStagingTypeId INTEGER, cWarehouseId INTEGER, code TEXT, name TEXT, displayName TEXT, cWarehouseName TEXT, active INTEGER, stagingTypeName TEXT)";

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
    private static final String KEY_cWarehouseLocationId = "warehouseLocationId";

    private static DBHelper sInstance;
    public boolean isZeroCategoryAdded = false;
    private static SQLiteDatabase DBObject;
    /**
     * Returns the shared instance, opening the writable database on first use.
     */
    public static synchronized DBHelper getInstance(Context theContext)
    {
        if (sInstance == null)
        {
            // The application context is kept rather than the caller's, so the long-lived
            // singleton never holds on to an Activity.
            sInstance = new DBHelper(theContext.getApplicationContext());
            // Opening the writable database here is what makes SQLiteOpenHelper create the tables
            // or run upgrades, so the first caller pays for that work. The handle is kept in a
            // static field for the life of the process.
            DBObject = sInstance.getWritableDatabase();
        }
        return sInstance;
    }

    /**
     * Calling the constructor directly skips getInstance and produces a second helper on the same
     * file, separate from the shared one.
     */
    public DBHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
