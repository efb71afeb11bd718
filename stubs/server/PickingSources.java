// Picking for the stand-in WMS server (StubServer): the warehouse orders to pick or to review, their
// lines and the picked result, and the invoices of the older load-truck mode, computed from the
// "orders", "orderLines", "invoices", "invoiceLines", "items", "stock" and "customers" rows of the seed.
// An order without "cOrderStatusId" is open (1); a picked order waits for review (15), a reviewed one is
// finished (4).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

final class PickingSources {
    private PickingSources() {
    }

    static void register(StubServer s) {
        s.dataSources.put("get_Warehouse_Orders", c -> StubServer.array(StubServer.map(
                StubServer.sorted(s.table("orders"), "cOrderId").stream()
                        .filter(o -> StubServer.i(o, "cOrderStatusId", 1) == c.num("cStatusId", 1) && !lines(s, o).isEmpty()), o -> {
                    JsonObject cust = s.find("customers", "cAccountId", StubServer.i(o, "cAccountId"));
                    List<JsonObject> lines = lines(s, o);
                    return StubServer.obj("cOrderId", StubServer.i(o, "cOrderId"), "cAccountId", StubServer.i(o, "cAccountId"),
                            "accountName", StubServer.s(cust, "Company"), "shipToAddress", StubServer.s(cust, "shipToAddress"),
                            "numberOfItems", lines.size(), "totalQty", (int) lines.stream().mapToDouble(l -> StubServer.d(l, "quantity")).sum(),
                            "WarehouseId", StubServer.i(o, "cWarehouseId"),
                            "Warehouse", StubServer.s(s.find("warehouses", "warehouseId", StubServer.i(o, "cWarehouseId")), "name"));
                })));
        s.dataSources.put("get_Warehouse_Orders_Items", c -> {
            JsonObject o = s.find("orders", "cOrderId", c.num("OrderIds", 0));
            if (o == null) throw new StubServer.Fail(500, "Unknown order " + c.str("OrderIds", ""));
            List<JsonObject> lines = lines(s, o);
            return StubServer.array(StubServer.map(lines, l -> {
                JsonObject item = s.find("items", "cItemId", StubServer.i(l, "cItemId"));
                JsonArray inStock = new JsonArray();
                for (JsonObject w : s.table("warehouses")) {
                    double qty = stock(s, StubServer.i(l, "cItemId"), StubServer.i(w, "warehouseId"));
                    if (qty != 0) inStock.add(StubServer.obj("cWarehouseId", StubServer.i(w, "warehouseId"), "Warehouse", StubServer.s(w, "name"), "quantity", qty));
                }
                return StubServer.obj("OrderById", lines.indexOf(l) + 1, "cOrderItemXrefId", StubServer.i(l, "cOrderItemXrefId"),
                        "cOrderItemStatusId", StubServer.i(l, "cOrderItemStatusId", 1), "cOrderId", StubServer.i(o, "cOrderId"),
                        "cItemId", StubServer.i(l, "cItemId"), "itemCode", StubServer.s(item, "ItemCode"), "upcCode", StubServer.s(item, "upcCode"),
                        "itemName", StubServer.s(item, "ItemName"), "grossWeight", StubServer.d(item, "grossWeight"),
                        "quantity", StubServer.d(l, "quantity"), "unitsInStock", stock(s, StubServer.i(l, "cItemId"), StubServer.i(o, "cWarehouseId")),
                        "packSize", StubServer.i(item, "packSize", 1), "cStatusId", StubServer.i(o, "cOrderStatusId", 1), "SyncFlag", 0,
                        "imgItem", s.table("files").stream().anyMatch(f -> StubServer.i(f, "cItemId") == StubServer.i(l, "cItemId")) ? 1 : 0,
                        "unitTypeCode", StubServer.s(s.find("units", "cItemUMId", StubServer.i(item, "cItemUMId")), "Code"),
                        "location", StubServer.s(s.find("locations", "cWarehouseLocationId", StubServer.i(item, "cWarehouseLocationId")), "LocationCode", "N/A"),
                        "hasLot", StubServer.b(item, "hasLot", false), "hasSerial", StubServer.b(item, "hasSerial", false),
                        "isRandomW", StubServer.b(item, "isRandomW", false), "WarehouseInStock", inStock.toString());
            }));
        });
        // header: cOrderId and the order's new cOrderStatusId; detail.PickItem: the lines picked, a line
        // without cOrderItemXrefId is an item added to the order
        s.syncSources.put("app_wms_order_picking_sync", c -> {
            JsonObject o = s.find("orders", "cOrderId", StubServer.i(c.header(), "cOrderId"));
            if (o == null) throw new StubServer.Fail(500, "Unknown order " + StubServer.s(c.header(), "cOrderId"));
            for (JsonElement e : c.detail().getAsJsonObject().getAsJsonArray("PickItem")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject l = s.find("orderLines", "cOrderItemXrefId", StubServer.i(p, "cOrderItemXrefId"));
                if (l == null) {
                    if (s.find("items", "cItemId", StubServer.i(p, "cItemId")) == null)
                        throw new StubServer.Fail(500, "Unknown item " + StubServer.s(p, "cItemId"));
                    l = StubServer.obj("cOrderItemXrefId", s.table("orderLines").stream().mapToInt(r -> StubServer.i(r, "cOrderItemXrefId")).max().orElse(0) + 1,
                            "cOrderId", StubServer.i(o, "cOrderId"), "cItemId", StubServer.i(p, "cItemId"), "itemLineNumber", lines(s, o).size() + 1,
                            "quantity", StubServer.d(p, "QtyPicked"));
                    s.table("orderLines").add(l);
                }
                l.addProperty("quantityPicked", StubServer.d(p, "QtyPicked"));
                l.addProperty("lotNumber", StubServer.s(p, "lotNumber"));
                l.addProperty("note", StubServer.s(p, "note"));
            }
            o.addProperty("cOrderStatusId", StubServer.i(c.header(), "cOrderStatusId"));
            StubServer.touch(o);
            return StubServer.array(List.of(o));
        });
        // the older load-truck mode: invoices on a truck that are not loaded (5) yet, and one invoice's lines
        s.dataSources.put("get_wms_InvoicesPendingLoad", c -> StubServer.array(StubServer.map(
                StubServer.sorted(s.table("invoices"), "cInvoiceId").stream().filter(inv -> StubServer.i(inv, "cTruckId") > 0
                        && StubServer.i(inv, "cLoadTruckId") == 0 && StubServer.i(inv, "cProcessStatusId") != 5), inv -> {
                    JsonObject cust = s.find("customers", "cAccountId", StubServer.i(inv, "cAccountId"));
                    return StubServer.obj("cInvoiceId", StubServer.i(inv, "cInvoiceId"), "cAccountId", StubServer.i(inv, "cAccountId"),
                            "accountName", StubServer.s(cust, "Company"), "shipToAddress", StubServer.s(cust, "shipToAddress"),
                            "invoiceNo", StubServer.s(inv, "InvoiceNo"), "stopNumber", StubServer.s(inv, "StopNo"),
                            "truckName", StubServer.s(s.find("trucks", "cTruckId", StubServer.i(inv, "cTruckId")), "name"),
                            "shipDate", StubServer.s(inv, "shipDate"));
                })));
        s.dataSources.put("get_wms_InvoicesPendingLoadDetail", c -> StubServer.array(StubServer.map(
                StubServer.sorted(s.table("invoiceLines"), "cInvoiceItemXrefId").stream()
                        .filter(l -> StubServer.i(l, "cInvoiceId") == c.num("cInvoiceId", 0)).collect(Collectors.toList()), l -> {
                    JsonObject item = s.find("items", "cItemId", StubServer.i(l, "cItemId"));
                    JsonObject um = s.find("units", "cItemUMId", StubServer.i(item, "cItemUMId"));
                    return StubServer.obj("cInvoiceItemXrefId", StubServer.i(l, "cInvoiceItemXrefId"), "cInvoiceId", StubServer.i(l, "cInvoiceId"),
                            "cItemId", StubServer.i(l, "cItemId"), "itemCode", StubServer.s(item, "ItemCode"), "upcCode", StubServer.s(item, "upcCode"),
                            "itemLineNumber", StubServer.i(l, "itemLineNumber"), "itemName", StubServer.s(item, "ItemName"),
                            "quantity", String.valueOf(StubServer.d(l, "quantity")), "packSize", StubServer.i(item, "packSize", 1),
                            "unitTypeCode", StubServer.s(um, "Code"), "unitWeight", String.valueOf(StubServer.d(item, "unitWeight")),
                            "grossWeight", String.valueOf(StubServer.d(item, "grossWeight")), "measurementCode", StubServer.s(um, "Description"));
                })));
    }

    static List<JsonObject> lines(StubServer s, JsonObject o) {
        return StubServer.sorted(s.table("orderLines"), "itemLineNumber").stream()
                .filter(l -> StubServer.i(l, "cOrderId") == StubServer.i(o, "cOrderId")).collect(Collectors.toList());
    }

    static double stock(StubServer s, int itemId, int warehouseId) {
        return s.table("stock").stream().filter(x -> StubServer.i(x, "cItemId") == itemId && StubServer.i(x, "cWarehouseId") == warehouseId)
                .mapToDouble(x -> StubServer.d(x, "quantityOnHand")).sum();
    }
}
