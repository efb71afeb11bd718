import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Stand-in sources of item inquiry, physical inventory, move inventory and cycle counts
 * (ItemInquiryActivity, InventoryActivity, CycleCountListFragment, AdjustmentFragment). Every
 * answer is computed from the tables; posted work changes the stock rows and touches them, so the
 * app's resync of "Warehouse Items" brings them back.
 */
final class InventorySources {

    private InventorySources() {}

    static void register(StubServer s) {
        s.dataSources.put("Update_ItemLocation", c -> updateItemLocation(s, c));
        s.dataSources.put("app_wms_get_inventory_cyclecount", c -> cycleCounts(s, c));
        s.dataSources.put("app_wms_get_inventory_cyclecount_detail", c -> cycleCountLines(s, c));
        s.syncSources.put("Adjustment_Inventory_Sync", c -> adjustment(s, c));
        s.syncSources.put("app_wms_put_inventory_cyclecount_sync", c -> cycleCountSync(s, c));
    }

    /** The item's UPC, and its BIN location unless cWarehouseLocationId is "-1". */
    static JsonElement updateItemLocation(StubServer s, StubServer.Call c) {
        JsonObject item = s.find("items", "cItemId", c.num("cItemId", 0));
        if (item == null) throw new StubServer.Fail(500, "Update_ItemLocation: unknown item " + c.str("cItemId", ""));
        int location = c.num("cWarehouseLocationId", -1);
        if (location != -1 && s.find("locations", "cWarehouseLocationId", location) == null)
            throw new StubServer.Fail(500, "Update_ItemLocation: unknown location " + location);
        item.addProperty("upcCode", c.str("UPCCode", StubServer.s(item, "upcCode")));
        if (location != -1) item.addProperty("cWarehouseLocationId", location);
        StubServer.touch(item);
        return StubServer.array(List.of(StubServer.obj("cItemId", StubServer.i(item, "cItemId"),
                "upcCode", StubServer.s(item, "upcCode"), "cWarehouseLocationId", StubServer.i(item, "cWarehouseLocationId"))));
    }

    /** Open counts assigned to the contact's employee ("0" ids mean any). */
    static JsonElement cycleCounts(StubServer s, StubServer.Call c) {
        JsonObject employee = s.find("employees", "cContactId", c.num("cContactId", 0));
        int employeeId = c.num("cEmployeeId", 0) != 0 ? c.num("cEmployeeId", 0) : StubServer.i(employee, "cEmployeeId", -1);
        int id = c.num("cAdjustmentId", 0);
        return StubServer.array(StubServer.map(StubServer.sorted(s.table("cycleCounts"), "cManualInventoryID").stream()
                .filter(r -> !StubServer.b(r, "Approved", false) && StubServer.i(r, "cEmployeeId") == employeeId)
                .filter(r -> id == 0 || StubServer.i(r, "cManualInventoryID") == id), r -> {
            int count = StubServer.i(r, "cManualInventoryID");
            return StubServer.obj("cManualInventoryID", count, "cEmployeeId", StubServer.i(r, "cEmployeeId"),
                    "Employee", StubServer.s(s.find("employees", "cEmployeeId", StubServer.i(r, "cEmployeeId")), "name"),
                    "cManualInventoryTypeId", StubServer.i(r, "cManualInventoryTypeId", 6), "cWarehouseId", StubServer.i(r, "cWarehouseId"),
                    "WarehouseName", StubServer.s(s.find("warehouses", "warehouseId", StubServer.i(r, "cWarehouseId")), "name"),
                    "cWarehouseMoveFromId", StubServer.i(r, "cWarehouseMoveFromId"), "InventoryDate", StubServer.s(r, "InventoryDate"),
                    "RefNumber", StubServer.s(r, "RefNumber"), "Note", StubServer.s(r, "Note"), "Approved", false,
                    "TotalLines", (int) s.table("cycleCountLines").stream().filter(l -> StubServer.i(l, "cManualInventoryID") == count).count(),
                    "insertDateTime", StubServer.s(r, "insertDateTime"));
        }));
    }

    /** The count's lines; OldQty is the stock now at the line's location. */
    static JsonElement cycleCountLines(StubServer s, StubServer.Call c) {
        int id = c.num("cAdjustmentId", 0);
        return StubServer.array(StubServer.map(StubServer.sorted(s.table("cycleCountLines"), "cManualInventoryItemXrefId").stream()
                .filter(l -> StubServer.i(l, "cManualInventoryID") == id), l -> {
            JsonObject item = s.find("items", "cItemId", StubServer.i(l, "cItemId"));
            JsonObject stock = stock(s, StubServer.i(l, "cItemId"), StubServer.i(l, "cWarehouseLocationId"));
            return StubServer.obj("cManualInventoryItemXrefId", StubServer.i(l, "cManualInventoryItemXrefId"), "cManualInventoryID", id,
                    "cManualInventoryStatusId", StubServer.i(l, "cManualInventoryStatusId", 1),
                    "cWarehouseLocationId", StubServer.i(l, "cWarehouseLocationId"), "cItemId", StubServer.i(l, "cItemId"),
                    "ItemCode", StubServer.s(item, "ItemCode"), "ItemName", StubServer.s(item, "ItemName"),
                    "OldQty", StubServer.d(stock, "quantityOnHand"), "NewQty", StubServer.d(l, "NewQty"), "void", StubServer.b(l, "void", false));
        }));
    }

    /** Physical (type 1): the counted qty becomes the stock at the location; move (type 3) and truck
     *  unload (type 4): the qty leaves the from-location and reaches the to-location (an unload line
     *  of 0 moves nothing). Review (status 2) is only recorded. */
    static JsonElement adjustment(StubServer s, StubServer.Call c) {
        JsonObject h = c.header();
        JsonArray lines = c.detail().isJsonObject() && c.detail().getAsJsonObject().has("cImpItemWarehouseXref")
                ? c.detail().getAsJsonObject().getAsJsonArray("cImpItemWarehouseXref") : new JsonArray();
        int type = StubServer.i(h, "cManualInventoryTypeId"), status = StubServer.i(h, "cProcessStatusId");
        if (type != 1 && type != 3 && type != 4) throw new StubServer.Fail(500, "Adjustment_Inventory_Sync: unknown cManualInventoryTypeId " + type);
        List<JsonObject> heads = s.table("adjustments");
        int headId = heads.stream().mapToInt(r -> StubServer.i(r, "manualInventoryHeadId")).max().orElse(13000) + 1;
        if (status == 1) {
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject();
                int item = StubServer.i(l, "cItemId");
                double qty = StubServer.d(l, "quantity")
                        + StubServer.d(l, "quantityUnits") / Math.max(1, StubServer.i(s.find("items", "cItemId", item), "packSize", 1));
                if (type == 4 && qty == 0) continue;
                JsonObject from = stockOrNew(s, item, StubServer.i(l, "cWarehouseLocationId"));
                if (type == 1) {
                    from.addProperty("quantityOnHand", qty);
                    from.addProperty("lastPhysicalCountDate", StubServer.now());
                } else {
                    JsonObject to = stockOrNew(s, item, StubServer.i(l, "ToWarehouseLocationId"));
                    from.addProperty("quantityOnHand", StubServer.d(from, "quantityOnHand") - qty);
                    to.addProperty("quantityOnHand", StubServer.d(to, "quantityOnHand") + qty);
                    StubServer.touch(to);
                }
                StubServer.touch(from);
            }
        }
        heads.add(StubServer.obj("manualInventoryHeadId", headId, "ImpId", StubServer.i(h, "ImpId"), "cManualInventoryTypeId", type,
                "cProcessStatusId", status, "cContactId", StubServer.i(h, "cContactId"), "refNumber", StubServer.s(h, "refNumber"),
                "note", StubServer.s(h, "note"), "detail", lines, "modified", StubServer.now()));
        return StubServer.array(List.of(StubServer.obj("cImpHeadId", headId, "manualInventoryHeadId", headId)));
    }

    /** Approves a cycle count: each line's new quantity becomes the stock at its location. */
    static JsonElement cycleCountSync(StubServer s, StubServer.Call c) {
        JsonObject h = c.header();
        JsonObject count = s.find("cycleCounts", "cManualInventoryID", StubServer.i(h, "cManualInventoryID"));
        if (count == null || StubServer.b(count, "Approved", false))
            throw new StubServer.Fail(500, "cycle count " + StubServer.i(h, "cManualInventoryID") + " is unknown or already approved");
        JsonArray lines = c.detail().isJsonObject() && c.detail().getAsJsonObject().has("AdjustmentDetail")
                ? c.detail().getAsJsonObject().getAsJsonArray("AdjustmentDetail") : new JsonArray();
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            JsonObject line = s.find("cycleCountLines", "cManualInventoryItemXrefId", StubServer.i(l, "cManualInventoryItemXrefId"));
            if (line != null) {
                line.addProperty("NewQty", StubServer.d(l, "newQuantity"));
                line.addProperty("cManualInventoryStatusId", StubServer.i(l, "cManualInventoryStatusId"));
            }
            JsonObject stock = stockOrNew(s, StubServer.i(l, "cItemId"), StubServer.i(l, "cWarehouseLocationId"));
            stock.addProperty("quantityOnHand", StubServer.d(l, "newQuantity"));
            stock.addProperty("lastPhysicalCountDate", StubServer.now());
            StubServer.touch(stock);
        }
        count.addProperty("Approved", true);
        count.addProperty("RefNumber", StubServer.s(h, "RefNumber", StubServer.s(count, "RefNumber")));
        count.addProperty("Note", StubServer.s(h, "Note"));
        StubServer.touch(count);
        return StubServer.array(List.of(StubServer.obj("cManualInventoryID", StubServer.i(count, "cManualInventoryID"), "Result", "1")));
    }

    static JsonObject stock(StubServer s, int item, int location) {
        return s.table("stock").stream().filter(r -> StubServer.i(r, "cItemId") == item && StubServer.i(r, "cWarehouseLocationId") == location)
                .findFirst().orElse(null);
    }

    /** The stock row of the item at the location, added with 0 on hand when there is none. */
    static JsonObject stockOrNew(StubServer s, int item, int location) {
        JsonObject row = stock(s, item, location);
        if (row != null) return row;
        JsonObject loc = s.find("locations", "cWarehouseLocationId", location);
        if (s.find("items", "cItemId", item) == null || loc == null)
            throw new StubServer.Fail(500, "unknown item " + item + " or location " + location);
        row = StubServer.obj("cItemWarehouseId", s.table("stock").stream().mapToInt(r -> StubServer.i(r, "cItemWarehouseId")).max().orElse(30000) + 1,
                "cItemId", item, "cWarehouseId", StubServer.i(loc, "cWarehouseId"), "cWarehouseLocationId", location,
                "quantityOnHand", 0, "note", "", "modified", StubServer.now());
        s.table("stock").add(row);
        return row;
    }
}
