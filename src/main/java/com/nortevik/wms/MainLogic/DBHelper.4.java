package com.nortevik.wms.MainLogic;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.nortevik.wms.R;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_ItemUpc;
import com.nortevik.wms.model.Struct_Security;
import com.nortevik.wms.model.Struct_StagingLocation;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_WareHouseItems;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cFile;
import com.nortevik.wms.model.Struct_cTruck;

import java.util.ArrayList;

/**
 * Local SQLite store for synced reference data. Each insert method writes one list inside a single
 * transaction and reuses one compiled statement for every row.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * This handle is static, so every DBHelper instance shares it. The methods below use it
     * without a null check, so it must be open before any of them runs.
     */
    private static SQLiteDatabase DBObject;

    /**
     * Rows that throw are caught and skipped, but setTransactionSuccessful is always reached
     * afterwards. The commit therefore keeps every row that did execute, and an empty list commits
     * an empty transaction. beginTransaction opens in exclusive mode, unlike the non-exclusive
     * (immediate) mode the other inserts use.
     */
    public void insertItems(ArrayList<Struct_Item> oItems) {

        DBObject.beginTransaction();

        // The statement lists 47 columns and 47 placeholders. A new column needs both a
        // placeholder and a bind at the matching index, or every later index shifts.
        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cItem(cItemId, itemTypeId, itemCategoryId, itemGroupId, itemBrandId, code, name, category, upcCode, upcCode2, upcCode3,listPrice, msrp, miscAmount, minPrice, inSpecial, inStock, imageName, baseItemUMId, defaultSellItemUMId, unitWeight, grossWeight, isNew, tax1Exempt, tax2Exempt, priceLock, hasLot, hasSerial, hasWeight, minOrderQty, allowSale, allowCredit, notes, sortId, parentId, active, packSize, warehouseLocationId, ItemType, ItemTypeCode, ItemStorage, keepInventory, customField1, customField2, customField3, customField4, cUnitTypeId) VALUES (?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?,?,?,?,?,?)");
        for (int i = 0; i < oItems.size(); i++) {
            // A failing item is logged and skipped; the rest are still inserted
            try {
                Struct_Item oItem = oItems.get(i);
                stmt.bindLong(1, oItem.itemId);
                stmt.bindLong(2, oItem.itemTypeId);
                stmt.bindLong(3, oItem.itemGroupId);
                stmt.bindLong(4, oItem.itemGroupId);
                stmt.bindLong(5, oItem.itemBrandId);
                // SQLiteStatement.bindString throws IllegalArgumentException on null. A null in
                // any string field bound this way therefore drops the whole item through the catch
                // below.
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
                // Booleans are stored as 1 or 0 because SQLite has no boolean type.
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
                // Null custom fields become empty strings so that a missing value is stored
                // instead of throwing and dropping the item.
                stmt.bindString(43, oItem.customField1 == null ? "" : oItem.customField1);
                stmt.bindString(44, oItem.customField2 == null ? "" : oItem.customField2);
                stmt.bindString(45, oItem.customField3 == null ? "" : oItem.customField3);
                stmt.bindString(46, oItem.customField4 == null ? "" : oItem.customField4);
                stmt.bindLong(47, oItem.unitTypeId);


                stmt.execute();
                // Every pass rebinds all 47 indexes. A row that failed partway and skipped this
                // clear leaves nothing that reaches the next row's insert.
                stmt.clearBindings();
            } catch (Exception e) {
                System.out.println("ERROR INSERT Items  " + e);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * beginTransactionNonExclusive opens the transaction in immediate mode.
     */
    public void insertItemsCategory(ArrayList<Struct_Category> oCategory) {

        DBObject.beginTransactionNonExclusive();

        // With INSERT OR REPLACE, a row that clashes on a unique key is deleted and inserted
        // again. Resyncing the same ids overwrites instead of failing, and any table column not
        // listed here falls back to its default.
        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cCategory(cItemGroupId, name, oldname, ParentName, OrgChartPathLabel, active, cParentItemGroupId, sortId) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");

        for (int i = 0; i < oCategory.size(); i++) {
            Struct_Category oItem = oCategory.get(i);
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

        DBObject.beginTransactionNonExclusive();

        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cWareHouse(warehouseId, code, name, active) VALUES (?, ?, ?, ?)");

        Struct_Warehouse oWarehouse;
        for (int i = 0; i < oWarehouseArr.size(); i++) {
            oWarehouse = oWarehouseArr.get(i);
            try {
                // Every bind in the loop below must succeed, or this warehouse is skipped. A null
                // code or name throws in bindString.
                stmt.bindLong(1, (int) oWarehouse.getWarehouseId());
                stmt.bindString(2, (String) oWarehouse.getCode());
                stmt.bindString(3, (String) oWarehouse.getName());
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
        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cTruck(cTruckId, name, barcode, sortId, code) VALUES (?, ?, ?, ?, ?)");

        Struct_cTruck oStructTruck;
        for (int i = 0; i < oTrucksArr.size(); i++) {
            oStructTruck = oTrucksArr.get(i);
            try {
                stmt.bindLong(1, oStructTruck.getcTruckId());
                stmt.bindString(2, (String) oStructTruck.getName());
                stmt.bindString(3, (String) oStructTruck.getBarcode());
                stmt.bindString(4, (String) oStructTruck.getSortId());
                stmt.bindString(5, (String) oStructTruck.getCode());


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

        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cFiles(cItemFileXrefId, cItemId, cFileId, nameFile, urlImage, isPrimary, active) VALUES (?, ?, ?, ?, ?, ?, ?)");

        Struct_cFile oStructFile;
        for (int i = 0; i < oFilesArray.size(); i++) {
            oStructFile = oFilesArray.get(i);
            try {
                stmt.bindLong(1, oStructFile.cItemFileXrefId);
                stmt.bindLong(2, (int) oStructFile.getcItemId());
                stmt.bindLong(3, oStructFile.getcFileId());
                stmt.bindString(4, (String) oStructFile.getNameFile());
                stmt.bindString(5, (String) oStructFile.UrlImage);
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

    /**
     * This follows the same per-row rule as the other inserts: a failing employee is logged and
     * skipped, and the rest are still committed.
     */
    public void insertEmployeesList(ArrayList<Struct_Employee> list){
        DBObject.beginTransactionNonExclusive();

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


    /**
     * This writes 26 columns with 26 placeholders. The bind order below must match the column list
     * exactly.
     */
    public void insertWHItems(ArrayList<Struct_WareHouseItems> list) {

        DBObject.beginTransactionNonExclusive();

        SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO warehouseItems(cItemWarehouseId, cItemId, cWarehouseId, cWarehouseLocationId, warehouseCode, itemCode, itemName, binLocation, quantity, quantityUnits, quantityOnPurchaseOrder, quantityOnSalesOrder, quantityOnBackOrder, averageCost, reorderPointQty, lastPhysicalCountDate, packSize, upcCode, unitWeight, grossWeight, hasLot, hasSerial, isRandomW, hasCatchWeight, hasExpDate, note) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)");

        Struct_WareHouseItems item;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            try {
                stmt.bindLong(1, (int) item.getcItemWarehouseId());
                stmt.bindLong(2, (int) item.getcItemId());
                stmt.bindLong(3, (int) item.getcWarehouseId());
                stmt.bindLong(4, (int) item.getcWarehouseLocationId());
                stmt.bindString(5, (String) item.getWarehouseCode());
                stmt.bindString(6, (String) item.getItemCode());
                stmt.bindString(7, (String) item.getItemName());
                stmt.bindString(8, (String) item.getBinLocation());
                stmt.bindDouble(9, (double) item.getQuantity());
                stmt.bindDouble(10, (double) item.getQuantityUnits());
                stmt.bindDouble(11, (double) item.getQuantityOnPurchaseOrder());
                stmt.bindDouble(12, (double) item.getQuantityOnSalesOrder());
                stmt.bindDouble(13, (double) item.getQuantityOnBackOrder());
                stmt.bindDouble(14, (double) item.getAverageCost());
                stmt.bindDouble(15, (double) item.getReorderPointQty());
                stmt.bindString(16, (String) item.getLastPhysicalCountDate());
                stmt.bindLong(17, (int) item.getPackSize());
                stmt.bindString(18, (String) item.getUpcCode());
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

    /**
     * Unlike the other inserts, the try here wraps the whole loop. The first failing entry stops
     * all remaining ones, while those already executed are still committed.
     */
    public void saveUserSecurity(ArrayList<Struct_Security> security) {
        DBObject.beginTransaction();

        SQLiteStatement statement = DBObject.compileStatement("INSERT OR REPLACE INTO cUserSecurity (cAppAreaId, name, access) values (?,?,?)");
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

    /**
     * Only the exact string "Warehouse Location" selects cWarehouseLocation; any other value,
     * including a different case, writes to cStagingLocation. A null type throws before the
     * transaction begins.
     */
    public void insertWarehouseAndStaginLocations(ArrayList<Struct_StagingLocation> list, String type) {
        String insert;
        if (type.equals("Warehouse Location")) {
            // The two tables name their columns differently but take values in the same order, so
            // one set of binds below serves both.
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

    /**
     * This writes 20 columns of cWarehouseLocation, the same table as the "Warehouse Location"
     * branch above. Because REPLACE rewrites the whole row, whichever method runs last for an id
     * decides every column.
     */
    public void insertWarehouseLocations(ArrayList<Struct_WHLocation> list, String title) {
        DBObject.beginTransactionNonExclusive();
        SQLiteStatement statement = DBObject.compileStatement("INSERT OR REPLACE INTO cWarehouseLocation(warehouseLocationId, warehouseId, warehouseLocationTypeId, warehouseStagingTypeId, active, code, name, displayName, cWarehouseName, stagingTypeName, locationCode, warehouseLocationType, isForSale, isPickable, isReceivable, TransferFrom, TransferTo, MinQty, MaxQty, sortId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        Struct_WHLocation item;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            try {
                statement.bindLong(1, item.warehouseLocationId);
                statement.bindLong(2, item.warehouseId);
                statement.bindLong(3, item.warehouseLocationTypeId);
                statement.bindLong(4, item.warehouseStagingTypeId);
                statement.bindLong(5, item.activeSync);
                statement.bindString(6, item.code);
                statement.bindString(7, item.name);
                statement.bindString(8, item.displayName);
                statement.bindString(9, item.cWarehouseName);
                statement.bindString(10, item.stagingTypeName);
                statement.bindString(11, item.code);
                statement.bindString(12, item.warehouseLocationType);
                statement.bindLong(13, item.isForSale ? 1 : 0);
                statement.bindLong(14, item.isPickable ? 1 : 0);
                statement.bindLong(15, item.isReceivable ? 1 : 0);
                statement.bindLong(16, item.transferFrom ? 1 : 0);
                statement.bindLong(17, item.transferTo ? 1 : 0);
                // The minimum and maximum quantities are stored as doubles, so fractional limits
                // are kept.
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

    /**
     * The first element is a placeholder with id 0 and the localized "all trucks" name. The list
     * is therefore never empty, and real trucks start at index 1, sorted by name.
     */
    public ArrayList<Struct_cTruck> getAllTrucks(Context context) {

        ArrayList<Struct_cTruck> trucks = new ArrayList<>();

        Struct_cTruck allTrucks = new Struct_cTruck();
        allTrucks.setName(context.getString(R.string.allTrucks));
        allTrucks.setcTruckId(0);
        trucks.add(allTrucks);

        // SELECT * is read by position. Indexes 0 to 4 assume the table's column order is
        // cTruckId, name, barcode, sortId, code.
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
            // If reading fails partway, the placeholder and any trucks read so far are still
            // returned.
            Log.d("ContentValues", "Error while trying to get posts from database");

        } finally {
            if (dsResult != null && !dsResult.isClosed())
                dsResult.close();

        }

        return trucks;

    }

    /**
     * The first element is a placeholder with cContactId 0 and the localized "all sales reps"
     * name. Only employees with active = 1 follow it, sorted by name.
     */
    public ArrayList<Struct_Employee> getAllSalesReps(Context context) {

        ArrayList<Struct_Employee> employees = new ArrayList<>();

        Struct_Employee allEmployee = new Struct_Employee();
        allEmployee.name = context.getString(R.string.allSalesReps);
        allEmployee.cContactId = 0;
        employees.add(allEmployee);
        Cursor dsResult = null;

        // The explicit column list means getInt and getString indexes 0 to 3 follow this SELECT,
        // not the table's layout.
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
            // The cursor is closed on both the normal and the error path.
            if (dsResult != null && !dsResult.isClosed())
                dsResult.close();

        }

        return employees;
    }

}
