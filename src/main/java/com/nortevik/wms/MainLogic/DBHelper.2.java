package com.nortevik.wms.MainLogic;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's local SQLite store. Everything it creates is plain tables with no foreign keys,
 * triggers or indexes beyond those implied by the PRIMARY KEY and UNIQUE constraints.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper calls this only when the database file is new, inside a transaction. If any
     * statement throws, none of the tables are kept.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // The name column has no declared type, so each value keeps the type it was bound with. It
        // is a non-INTEGER primary key, so SQLite does not reject NULL here unless NOT NULL is
        // added.
        String strCConfig = "CREATE TABLE IF NOT EXISTS cConfig(name UNIQUE PRIMARY KEY, parameter TEXT,syncflag TEXT)";
        // cItemId is UNIQUE but not the primary key, so the table keeps a separate rowid. Rows
        // with a NULL cItemId are all accepted, while a repeated non-null cItemId fails the
        // insert. Because of IF NOT EXISTS, columns added to this string later never reach a
        // device that already has the table.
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

        // sortId is TEXT, so ordering by it compares strings: '10' sorts before '9'.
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

        // AUTOINCREMENT ids are never reused, even after the row with the highest id is deleted.
        // Detail rows in cPhysicalDetail and cReceiveDetail point back through physicalHeaderId,
        // but nothing here enforces that link or cascades deletes.
        String strCPhysicalHeader = "CREATE TABLE IF NOT EXISTS cPhysicalHeader (physicalHeaderId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "cManualInventoryTypeId INTEGER, ProcessStatusId INTEGER, InventoryDate TEXT, cWarehouseId INTEGER, toWarehouseId INTEGER, " +
                "miscInt1 INTEGER, miscInt2 INTEGER, refNumber TEXT, note TEXT," +
                " cContactId INTEGER, statusOrderId INTEGER, inventoryLocalTypeId INTEGER, userId INTEGER, reqId INTEGER," +
                " sentDate TEXT, signatureB64 TEXT, manualInventoryHeadId INTEGER, palletCode TEXT DEFAULT '')";

        String strCPhysicalDetail = "CREATE TABLE IF NOT EXISTS cPhysicalDetail (physicalDetailId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "physicalHeaderId INTEGER, cManualInventoryStatusId INTEGER, cItemId INTEGER, " +
                "cWarehouseId INTEGER, cWarehouseLocationId INTEGER, " +
                "toWarehouseId INTEGER, toWarehouseLocationId INTEGER, miscInt1 INTEGER, miscInt2 INTEGER, userId INTEGER, " +
                "quantity REAL, quantityUnits REAL, miscQty1 REAL, miscQty2 REAL, " +
                "cInvTrackId INTEGER, lotNumber TEXT, expDate TEXT, " +
                "DBDate TEXT, diffQty REAL, diffNotes TEXT, " +
                "diffInventoryStatusId INTEGER, isPicking INTEGER, cManualInventoryItemXrefId INTEGER)";

        // Columns with a DEFAULT get that value instead of NULL when an insert leaves them out.
        // Readers of these columns can therefore expect a non-null value for rows written without
        // them.
        String strCPickOrderRetain = "CREATE TABLE IF NOT EXISTS cPickOrderRetain (cOrderRetainId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "cOrderItemXrefId INTEGER, cOrderId INTEGER, " +
                "quantityXref REAL, lotNumber TEXT, isPicking INTEGER, " +
                "hasSerial INTEGER, hasLot INTEGER, isRandomW INTEGER, notes TEXT," +
                " cItemId INTEGER DEFAULT 0, itemCode TEXT DEFAULT '', upcCode TEXT DEFAULT '', itemName TEXT DEFAULT '', location TEXT DEFAULT ''," +
                " unitsInStock REAL DEFAULT 0.0, cOrderItemStatusId INTEGER DEFAULT 0, ItemTypeCode TEXT DEFAULT '')";


        String strCUserSecurity = "CREATE TABLE IF NOT EXISTS cUserSecurity(cAppAreaId INTEGER PRIMARY KEY, name TEXT, access TEXT)";

        // The receive lines carry their own copies of item code, name and weight, so they are not
        // updated when cItem changes.
        String strCReceiveDetail = "CREATE TABLE IF NOT EXISTS cReceiveDetail (receiveItemXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE," +
                " cPOItemXrefId INTEGER, cPoId INTEGER, cItemId INTEGER, " +
                "cItemGroupId INTEGER, itemGroup TEXT, vendorCode TEXT, itemCode TEXT, " +
                "itemName TEXT, itemLineNumber INTEGER, packSize INTEGER, unitTypeCode TEXT, " +
                "unitPrice REAL, quantity REAL, quantityReceived REAL, unitWeight REAL, " +
                "cWarehouseLocationId INTEGER, itemIndex INTEGER, physicalHeaderId INTEGER," +
                " upcCodes TEXT, image TEXT, noteItem TEXT, isAddInZero INTEGER DEFAULT 0," +
                " detailRandomWeight TEXT DEFAULT '', totalWeight REAL DEFAULT 0.0, reasonDiff TEXT DEFAULT '')";



        String strCVendorRow = "CREATE TABLE IF NOT EXISTS cVendorRow (" +
                "vendorHeaderXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cAccountId INTEGER, accountNumber TEXT, " +
                "company TEXT, contact TEXT, phone TEXT, " +
                "addressLine TEXT, city TEXT,stateCode TEXT, zipCode TEXT, lastPoDate TEXT, email TEXT)";

        String strCTempPic = "CREATE TABLE IF NOT EXISTS cTempPic " +
                "(cPicId INTEGER PRIMARY KEY AUTOINCREMENT, transactionId INTEGER, " +
                "cTypeId INTEGER, cFileName TEXT, syncFlag INTEGER, cItemId INTEGER)";

        // SQLite does not enforce the VARCHAR(60) length. These columns get TEXT affinity and
        // TINYINT gets INTEGER affinity, so longer strings are stored whole.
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

        // No table declares a REFERENCES clause, so the order of these statements does not matter.
        // Each one uses IF NOT EXISTS, so running this again on an existing file leaves the
        // current tables and data untouched.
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
}
