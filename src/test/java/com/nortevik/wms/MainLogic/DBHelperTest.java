/*
 * Robolectric tests for the DBHelper SQLite layer. Each test starts from a helper rebuilt in
 * setUp, which is also assigned to AppMgr.MainDBHelper so that AppMgr calls in the tests use the
 * same helper. The tests check the tables a new database gets, that config rows are replaced by
 * name while the stored sync flag is kept, how synced item and UPC JSON reads back as catalog
 * objects, and that onUpgrade from version 47 brings back a column and a table that were dropped
 * by hand.
 */
package com.nortevik.wms.MainLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Config;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    /**
     * The helper under test, fetched again before every test.
     */
    private DBHelper db;

    @Before
    public void setUp() {
        // setNewInstance runs on a throwaway helper before getInstance is read, so each test works
        // with the instance left in place by that reset and not with one from an earlier test.
        new DBHelper(RuntimeEnvironment.getApplication()).setNewInstance();
        db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        AppMgr.MainDBHelper = db;
    }

    private static Set<String> names(SQLiteDatabase sqlite, String sql) {
        Set<String> names = new HashSet<>();
        try (Cursor c = sqlite.rawQuery(sql, null)) {
            while (c.moveToNext()) names.add(c.getString(c.getColumnIndexOrThrow("name")));
        }
        return names;
    }

    @Test
    public void freshDatabaseHasTheSchema() {
        // Only rows of type 'table' are counted, so indexes and views do not satisfy the check.
        // Each missing table is named in its own failure message.
        Set<String> tables = names(db.getWritableDatabase(), "SELECT name FROM sqlite_master WHERE type = 'table'");
        for (String table : new String[]{"cConfig", "cItem", "cItemUPC", "cCategory", "cWareHouse", "cWareHouseLocation",
                "warehouseItems", "cFiles", "cUserSecurity", "cTruck", "cEmployee", "cPhysicalHeader", "cPhysicalDetail",
                "cReceiveDetail", "cPickOrderRetain", "cTempPic", "ldDeliveryItemStatus", "cManualInventoryStatus"}) {
            assertTrue(table, tables.contains(table));
        }
    }

    @Test
    public void configIsReplacedByName() {
        // A name with no row reads back as null, not as an empty config.
        assertNull(db.getSpecificConfig("WarehouseId"));
        db.insertOrUpdateSpecificConfig(new Struct_Config("WarehouseId", "3", 1));
        ArrayList<Struct_Config> later = new ArrayList<>();
        later.add(new Struct_Config("WarehouseId", "4", 0));
        // Replacing by name: the value goes from "3" to "4", but syncFlag stays 1 even though the
        // new object carries 0.
        db.insertConfigObjects(later);
        assertEquals("4", db.getSpecificConfig("WarehouseId").getValue());
        assertEquals(1, db.getSpecificConfig("WarehouseId").syncFlag);
    }

    @Test
    public void syncedItemsReadBackAsTheCatalog() throws Exception {
        // Of these three rows, only item 7 (active 1 and a non-null name) is expected back from
        // getAllItems. Item 8 is inactive and item 9 has a null ItemName.
        AppMgr.insertData(new JSONArray("[{cItemId:7, active:1, ItemCode:'A-7', ItemName:'Apples', notes:'', UPCCode:'0007',"
                + " Category:'Fruit', ItemType:'I', ItemTypeCode:'I', imageName:'a7.jpg', ItemStorage:'Dry', packSize:12,"
                + " CustomField1:'Master Case|12'},"
                + " {cItemId:8, active:0, ItemCode:'B-8', ItemName:'Beans', notes:'', UPCCode:'0008', Category:'Veg',"
                + " ItemType:'I', ItemTypeCode:'I', imageName:'', ItemStorage:'Dry'},"
                + " {cItemId:9, active:1, ItemCode:'C-9', ItemName:null, notes:'', UPCCode:'0009', Category:'Veg',"
                + " ItemType:'I', ItemTypeCode:'I', imageName:'', ItemStorage:'Dry'}]"), "Items");
        // The UPC code is stored with surrounding spaces and reads back trimmed as "[1007]".
        AppMgr.insertData(new JSONArray("[{cItemUPCId:1, cItemUPCTypeId:2, cItemId:7, upcCode:' 1007 ', name:'case', cUnitTypeId:1, active:true}]"), "MultiUPC");

        List<Struct_Catalog_Object> items = db.getAllItems();
        assertEquals(1, items.size());
        Struct_Catalog_Object apples = items.get(0);
        assertEquals("A-7", apples.code);
        assertEquals(12, apples.packSize);
        assertEquals("N/A", apples.binLocation);
        assertEquals("[1007]", apples.upcCodes.toString());
        assertEquals("Master Case", apples.customFields.get(0).getLabel());
        // getMasterCase on "Master Case|12" yields the number after the bar, 12.
        assertEquals(12, db.getMasterCase("Master Case|12"));
    }

    @Test
    public void upgradeFromVersion48AddsTheLaterColumns() {
        SQLiteDatabase sqlite = db.getWritableDatabase();
        // The row is inserted before the column is dropped, so after the upgrade this existing row
        // must read 0 in the re-added cUnitTypeId.
        sqlite.execSQL("INSERT INTO cItem(cItemId, name) VALUES (5, 'Old')");
        sqlite.execSQL("ALTER TABLE cItem DROP COLUMN cUnitTypeId");
        sqlite.execSQL("ALTER TABLE cPhysicalDetail DROP COLUMN cManualInventoryItemXrefId");
        sqlite.execSQL("DROP TABLE ldDeliveryItemStatus");

        // Called directly on the open connection, with 47 as the old version, so that every step
        // after it runs over the hand-altered schema.
        db.onUpgrade(sqlite, 47, 54);

        assertTrue(names(sqlite, "PRAGMA table_info(cPhysicalDetail)").contains("cManualInventoryItemXrefId"));
        assertTrue(names(sqlite, "SELECT name FROM sqlite_master WHERE type = 'table'").contains("ldDeliveryItemStatus"));
        try (Cursor c = sqlite.rawQuery("SELECT cUnitTypeId FROM cItem WHERE cItemId = 5", null)) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
    }
}
