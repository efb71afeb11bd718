// Load Truck for the stand-in WMS server (StubServer): the trucks to load, their invoices, the
// returns and the finished loads, computed from the "trucks", "invoices", "invoiceLines", "items",
// "customers" and "deliveryItemStatuses" rows of the seed.

import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class TruckSources {
    private TruckSources() {
    }

    static void register(StubServer s) {
        s.dataSources.put("app_wms_load_truck", c -> StubServer.array(StubServer.map(
                StubServer.sorted(s.table("trucks"), "sortId").stream().filter(r -> StubServer.b(r, "active", true)), r -> {
                    List<JsonObject> invoices = invoices(s, StubServer.i(r, "cTruckId"));
                    double weight = invoices.stream().mapToDouble(inv -> weight(s, inv)).sum();
                    return StubServer.obj("cTruckId", StubServer.i(r, "cTruckId"), "name", StubServer.s(r, "name"),
                            "barCode", StubServer.s(r, "barCode"), "sortId", String.valueOf(StubServer.i(r, "sortId")),
                            "code", StubServer.s(r, "code"), "totalWeight", String.format("%.2f", weight),
                            "totalInvoices", invoices.size());
                })));
        // the lines of one invoice (cInvoiceIds), or of all the truck's invoices with 0
        s.dataSources.put("app_wms_load_truck_invoice_detail", c -> {
            int invoiceId = c.num("cInvoiceIds", 0);
            List<Integer> ids = invoices(s, c.num("cTruckId", 0)).stream().map(inv -> StubServer.i(inv, "cInvoiceId")).collect(Collectors.toList());
            return StubServer.array(StubServer.map(StubServer.sorted(s.table("invoiceLines"), "cInvoiceItemXrefId").stream()
                    .filter(l -> invoiceId == 0 ? ids.contains(StubServer.i(l, "cInvoiceId")) : StubServer.i(l, "cInvoiceId") == invoiceId), l -> {
                JsonObject item = s.find("items", "cItemId", StubServer.i(l, "cItemId"));
                JsonObject status = s.find("deliveryItemStatuses", "cDeliveryItemStatusId", StubServer.i(l, "cItemStatusId"));
                return StubServer.obj("cInvoiceItemXrefId", StubServer.i(l, "cInvoiceItemXrefId"), "cInvoiceId", StubServer.i(l, "cInvoiceId"),
                        "cItemId", StubServer.i(l, "cItemId"), "ItemCode", StubServer.s(item, "ItemCode"), "ItemName", StubServer.s(item, "ItemName"),
                        "upcCode", StubServer.s(item, "upcCode"), "unitTypeCode", StubServer.s(s.find("units", "cItemUMId", StubServer.i(item, "cItemUMId")), "Code"),
                        "quantity", StubServer.d(l, "quantity"), "NewQty", StubServer.d(l, "NewQty"),
                        "cItemStatusId", StubServer.i(l, "cItemStatusId"), "ItemStatus", StubServer.s(status, "DeliveryItemStatus"),
                        "reasonDiffId", StubServer.i(l, "reasonDiffId"), "notes", StubServer.s(l, "note"),
                        "Weight", StubServer.d(l, "NewQty") * StubServer.d(item, "grossWeight"));
            }));
        });
        // cTruckId 0 gives the invoices no truck has yet; typeId 2 (the truck's load) only its finished (5) invoices
        s.dataSources.put("app_wms_load_truck_invoice", c -> StubServer.array(StubServer.map(invoices(s, c.num("cTruckId", 0)).stream()
                .filter(inv -> c.num("typeId", 1) != 2 || StubServer.i(inv, "cProcessStatusId") == 5), inv -> invoiceRow(s, inv))));
        // what goes back from the invoices (cInvoiceIds): the quantity of each line left off the truck with its reason
        s.dataSources.put("app_delivery_truck_return", c -> {
            List<String> ids = List.of(c.str("cInvoiceIds", "").split(","));
            return StubServer.array(StubServer.map(StubServer.sorted(s.table("invoiceLines"), "cInvoiceItemXrefId").stream()
                    .filter(l -> ids.contains(StubServer.s(l, "cInvoiceId")) && StubServer.i(l, "reasonDiffId") > 1 && StubServer.d(l, "reasonQty") > 0), l -> {
                JsonObject item = s.find("items", "cItemId", StubServer.i(l, "cItemId"));
                return StubServer.obj("cInvoiceItemXrefId", StubServer.i(l, "cInvoiceItemXrefId"), "cInvoiceId", StubServer.i(l, "cInvoiceId"),
                        "cItemId", StubServer.i(l, "cItemId"), "ItemCode", StubServer.s(item, "ItemCode"), "ItemName", StubServer.s(item, "ItemName"),
                        "quantity", StubServer.d(l, "reasonQty"), "cItemStatusId", StubServer.i(l, "reasonDiffId"),
                        "ItemStatus", StubServer.s(s.find("deliveryItemStatuses", "cDeliveryItemStatusId", StubServer.i(l, "reasonDiffId")), "DeliveryItemStatus"));
            }));
        });
        // the load: its invoices get the load's number (cLoadTruckId) and its returns are kept
        s.syncSources.put("app_finish_truck_load", c -> {
            List<JsonObject> loads = s.table("truckLoads");
            int load = loads.stream().mapToInt(r -> StubServer.i(r, "cLoadTruckId")).max().orElse(80000) + 1;
            JsonObject detail = c.detail().getAsJsonObject();
            for (var e : detail.getAsJsonArray("FinishTruckLoad")) {
                JsonObject inv = s.find("invoices", "cInvoiceId", StubServer.i(e.getAsJsonObject(), "cInvoiceId"));
                if (inv == null) throw new StubServer.Fail(500, "Unknown invoice " + StubServer.s(e.getAsJsonObject(), "cInvoiceId"));
                inv.addProperty("cLoadTruckId", load);
                StubServer.touch(inv);
            }
            loads.add(StubServer.obj("cLoadTruckId", load, "status", StubServer.s(c.header(), "status"), "returns", detail.get("truckReturn")));
            return StubServer.array(List.of(StubServer.obj("Result", "Load #" + load)));
        });
        s.syncSources.put("app_wms_put_load_truck", c -> {
            if (StubServer.i(c.header(), "typeId") == 2) return loadInvoice(s, c);
            if (StubServer.i(c.header(), "typeId") != 1) throw new StubServer.Fail(500, "app_wms_put_load_truck: unknown typeId");
            // type 1: each invoice goes on the truck at its stop; stop 0 puts it after the truck's last stop
            List<JsonObject> changed = new java.util.ArrayList<>();
            for (var e : c.detail().getAsJsonObject().getAsJsonArray("MoveStop")) {
                JsonObject move = e.getAsJsonObject();
                JsonObject inv = s.find("invoices", "cInvoiceId", StubServer.i(move, "cInvoiceId"));
                if (inv == null) throw new StubServer.Fail(500, "Unknown invoice " + StubServer.s(move, "cInvoiceId"));
                int truckId = StubServer.i(move, "cDeliveryTruckId"), stop = StubServer.i(move, "stopId");
                if (stop == 0) stop = invoices(s, truckId).stream().mapToInt(r -> StubServer.i(r, "StopNo")).max().orElse(0) + 1;
                inv.addProperty("cTruckId", truckId);
                inv.addProperty("StopNo", stop);
                StubServer.touch(inv);
                changed.add(invoiceRow(s, inv));
            }
            return StubServer.array(changed);
        });
    }

    /** Type 2: the invoice's load is held (4) or finished (5) with the quantities loaded. */
    static JsonObject loadInvoice(StubServer s, StubServer.Call c) {
        JsonObject h = c.header();
        JsonObject inv = s.find("invoices", "cInvoiceId", StubServer.i(h, "cInvoiceId"));
        if (inv == null) throw new StubServer.Fail(500, "Unknown invoice " + StubServer.s(h, "cInvoiceId"));
        int status = StubServer.i(h, "InvoiceStatusId");
        inv.addProperty("cProcessStatusId", status);
        inv.addProperty("Note", StubServer.s(h, "Note"));
        List<Integer> seen = new java.util.ArrayList<>();
        for (var e : c.detail().getAsJsonObject().getAsJsonArray("InvoiceXref")) {
            JsonObject x = e.getAsJsonObject();
            JsonObject line = s.find("invoiceLines", "cInvoiceItemXrefId", StubServer.i(x, "cInvoiceItemXrefId"));
            if (line == null) throw new StubServer.Fail(500, "Unknown invoice line " + StubServer.s(x, "cInvoiceItemXrefId"));
            // a second row of the same line carries the reason of the quantity left off
            if (seen.contains(StubServer.i(x, "cInvoiceItemXrefId"))) {
                line.addProperty("reasonDiffId", StubServer.i(x, "cItemStatusId"));
                line.addProperty("reasonQty", StubServer.d(x, "NewQty"));
            } else {
                seen.add(StubServer.i(x, "cInvoiceItemXrefId"));
                line.addProperty("reasonQty", 0);
                line.addProperty("NewQty", StubServer.d(x, "NewQty"));
                line.addProperty("note", StubServer.s(x, "note"));
            }
        }
        StubServer.touch(inv);
        return invoiceRow(s, inv);
    }

    static List<JsonObject> invoices(StubServer s, int truckId) {
        return StubServer.sorted(s.table("invoices"), "StopNo").stream()
                .filter(inv -> StubServer.i(inv, "cTruckId") == truckId).collect(Collectors.toList());
    }

    /** Shipping weight of an invoice: each line's quantity times its item's gross weight. */
    static double weight(StubServer s, JsonObject inv) {
        return s.table("invoiceLines").stream().filter(l -> StubServer.i(l, "cInvoiceId") == StubServer.i(inv, "cInvoiceId"))
                .mapToDouble(l -> StubServer.d(l, "quantity") * StubServer.d(s.find("items", "cItemId", StubServer.i(l, "cItemId")), "grossWeight")).sum();
    }

    static JsonObject invoiceRow(StubServer s, JsonObject inv) {
        JsonObject customer = s.find("customers", "cAccountId", StubServer.i(inv, "cAccountId"));
        List<JsonObject> lines = s.table("invoiceLines").stream().filter(l -> StubServer.i(l, "cInvoiceId") == StubServer.i(inv, "cInvoiceId")).collect(Collectors.toList());
        // the ship-to address "street, city ST zip" in the parts that the packing list prints
        Matcher address = Pattern.compile("(.*), (.*) ([A-Z]{2}) (\\d{5})").matcher(StubServer.s(customer, "shipToAddress"));
        boolean parts = address.matches();
        return StubServer.obj("TotalItems", lines.size(), "TotalQty", lines.stream().mapToDouble(l -> StubServer.d(l, "quantity")).sum(),
                "Truck", StubServer.s(s.find("trucks", "cTruckId", StubServer.i(inv, "cTruckId")), "name"),
                "addressLine", parts ? address.group(1) : StubServer.s(customer, "shipToAddress"), "city", parts ? address.group(2) : "",
                "stateCode", parts ? address.group(3) : "", "zipcode", parts ? address.group(4) : "",
                "cInvoiceId", StubServer.i(inv, "cInvoiceId"), "InvoiceNo", StubServer.s(inv, "InvoiceNo"),
                "cOrderId", StubServer.i(inv, "cOrderId"), "cAccountId", StubServer.i(inv, "cAccountId"),
                "Company", StubServer.s(customer, "Company"), "shipToAddress", StubServer.s(customer, "shipToAddress"),
                "InvoiceDate", StubServer.s(inv, "InvoiceDate"), "shipDate", StubServer.s(inv, "shipDate"), "dueDate", StubServer.s(inv, "dueDate"),
                "cTruckId", StubServer.i(inv, "cTruckId"), "StopNo", String.valueOf(StubServer.i(inv, "StopNo")), "sortId", StubServer.i(inv, "StopNo"),
                "cLoadTruckId", StubServer.i(inv, "cLoadTruckId"), "cProcessStatusId", StubServer.i(inv, "cProcessStatusId", 10),
                "Note", StubServer.s(inv, "Note"), "TotalWeight", String.format("%.2f", weight(s, inv)));
    }
}
