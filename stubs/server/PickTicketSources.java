// PickTicketSources: the stand-in's Pick Ticket, Pick & Pack, label and picking-review sources.
// Computed from the seed's pickTickets, orders,
// orderLines, customers, items and invoices; the posted picks, starts and fulfilments change them.

import com.google.gson.*;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class PickTicketSources {

    private PickTicketSources() {
    }

    static void register(StubServer s) {
        s.dataSources.put("app_wms_get_pick_ticket", c -> tickets(s, c, 1));
        s.dataSources.put("app_wms_get_pick_and_pack", c -> tickets(s, c, 4));
        s.dataSources.put("wms_get_item_storage", c -> StubServer.array(StubServer.map(StubServer.sorted(s.table("itemStorages"), "cItemStorageId"),
                r -> StubServer.obj("cItemStorageId", StubServer.i(r, "cItemStorageId"), "ItemStorage", StubServer.s(r, "ItemStorage")))));
        s.dataSources.put("wms_get_pick_status", c -> StubServer.array(StubServer.map(StubServer.sorted(s.table("pickStatuses"), "WMSPickStatusId"),
                r -> StubServer.obj("WMSPickStatusId", StubServer.i(r, "WMSPickStatusId"), "PickStatus", StubServer.s(r, "PickStatus")))));
        // pickers: the active employees of the warehouse department, by contact id (tickets' assignedToId)
        s.dataSources.put("app_wms_get_picker", c -> StubServer.array(StubServer.map(StubServer.sorted(s.table("employees"), "cEmployeeId").stream()
                        .filter(r -> StubServer.b(r, "active", true) && StubServer.i(r, "cDeptId") == 1),
                r -> StubServer.obj("ValueID", StubServer.i(r, "cContactId"), "Description", StubServer.s(r, "name")))));
        // list 15: trucks (pick ticket filter); list 34: employees (also the receive review's filter)
        s.dataSources.put("get_DropdownList", c -> {
            int id = c.num("DropdownListId", -1);
            if (id == 15) return StubServer.array(StubServer.map(StubServer.sorted(s.table("trucks"), "sortId").stream().filter(r -> StubServer.b(r, "active", true)),
                    r -> StubServer.obj("ValueID", StubServer.i(r, "cTruckId"), "Description", StubServer.s(r, "name"))));
            if (id == 34) return StubServer.array(StubServer.map(StubServer.sorted(s.table("employees"), "cEmployeeId").stream().filter(r -> StubServer.b(r, "active", true)),
                    r -> StubServer.obj("ValueID", StubServer.i(r, "cEmployeeId"), "Description", StubServer.s(r, "name"))));
            throw new StubServer.Fail(500, "get_DropdownList: unknown DropdownListId " + id);
        });
        s.dataSources.put("app_wms_update_pick_ticket", c -> {
            String result = "1";
            for (int id : ids(c.str("PickTicketIds", ""))) {
                JsonObject t = ticket(s, id);
                if (t == null) throw new StubServer.Fail(500, "no pick ticket " + id);
                int status = StubServer.i(t, "WMSPickStatusId");
                // started (3) or later by someone else: refused
                if (status >= 3) { result = "-1"; continue; }
                t.addProperty("WMSPickStatusId", c.num("PickTicketStatus", 3));
                t.addProperty("assignedToId", c.num("cContacId", StubServer.i(t, "assignedToId")));
                t.addProperty("dateStarted", StubServer.now());
                StubServer.touch(t);
            }
            return StubServer.array(List.of(StubServer.obj("Response", result)));
        });
        s.dataSources.put("app_wms_get_pick_ticket_items", c -> {
            int storage = c.num("cItemStorageId", 0);
            JsonArray out = new JsonArray();
            for (int id : ids(c.str("PickTicketIds", ""))) {
                JsonObject t = ticket(s, id);
                if (t == null) continue;
                Map<Integer, List<JsonObject>> byItem = new LinkedHashMap<>();
                for (JsonObject l : lines(s, t)) byItem.computeIfAbsent(StubServer.i(l, "cItemId"), k -> new ArrayList<>()).add(l);
                for (Map.Entry<Integer, List<JsonObject>> e : byItem.entrySet()) {
                    JsonObject item = row(s, "items", "cItemId", e.getKey());
                    if (storage != 0 && StubServer.i(item, "cItemStorageId") != storage) continue;
                    out.add(pickItem(s, t, item, e.getValue()));
                }
            }
            return out;
        });
        s.syncSources.put("app_wms_pick_ticket_sync", c -> {
            JsonObject h = c.header();
            JsonObject t = ticket(s, StubServer.i(h, "WMSPickId"));
            if (t == null) throw new StubServer.Fail(500, "no pick ticket " + StubServer.s(h, "WMSPickId"));
            JsonObject d = c.detail().isJsonObject() ? c.detail().getAsJsonObject() : new JsonObject();
            for (JsonElement e : list(d.get("PickItem"))) {
                JsonObject p = e.getAsJsonObject();
                JsonObject l = row(s, "orderLines", "cOrderItemXrefId", StubServer.i(p, "cOrderItemXrefId"));
                if (l == null) {
                    // an item added from the catalog: a new line of the order
                    if (StubServer.i(p, "cOrderId") == 0 || StubServer.i(p, "cItemId") == 0) continue;
                    l = StubServer.obj("cOrderItemXrefId", 1 + s.table("orderLines").stream().mapToInt(x -> StubServer.i(x, "cOrderItemXrefId")).max().orElse(410000),
                            "cOrderId", StubServer.i(p, "cOrderId"), "cItemId", StubServer.i(p, "cItemId"), "itemLineNumber", 99, "quantity", 0, "added", true);
                    s.table("orderLines").add(l);
                }
                l.addProperty("quantityPicked", StubServer.d(p, "QtyPicked"));
                l.addProperty("QtyPickedPicker", StubServer.d(p, "QtyPickedPicker"));
                l.addProperty("IsPicking", StubServer.b(p, "IsPicking", false));
                l.addProperty("note", StubServer.s(p, "note", StubServer.s(p, "PickNotes")));
                l.addProperty("Weight", StubServer.d(p, "Weight"));
                l.add("WeightItem", list(p.get("WeightItem")));
                String box = p.has("pickLocation") ? StubServer.s(p, "pickLocation") : StubServer.s(p, "miscText1");
                l.addProperty(p.has("pickLocation") ? "pickLocation" : "miscText1", box);
            }
            JsonObject notes = new JsonObject();
            for (JsonElement e : list(d.get("PickNotes")))
                notes.addProperty(StubServer.s(e.getAsJsonObject(), "cItemId"), StubServer.s(e.getAsJsonObject(), "note"));
            t.add("itemNotes", notes);
            t.addProperty("WMSPickStatusId", StubServer.i(h, "WMSPickStatusId"));
            t.addProperty("PickNote", StubServer.s(h, "Note"));
            t.addProperty("Pallet", StubServer.s(h, "Pallet"));
            t.addProperty("WeightOrder", StubServer.d(h, "WeightOrder"));
            StubServer.touch(t);
            return StubServer.array(List.of(StubServer.obj("Result", "1")));
        });
        s.syncSources.put("app_wms_fulfill_pick_ticket", c -> {
            JsonObject t = ticket(s, StubServer.i(c.header(), "WMSPickId"));
            // only a finished ticket that has no invoice yet makes one
            if (t == null || StubServer.i(t, "WMSPickStatusId") != 4 || StubServer.b(t, "fulfilled", false)) return new JsonArray();
            List<JsonObject> invoices = s.table("invoices");
            JsonObject first = null;
            for (JsonObject o : orders(s, t)) {
                int id = 1 + invoices.stream().mapToInt(x -> StubServer.i(x, "cInvoiceId")).max().orElse(60000);
                JsonObject inv = StubServer.obj("cInvoiceId", id, "InvoiceNo", "INV-" + id, "cOrderId", StubServer.i(o, "cOrderId"),
                        "cAccountId", StubServer.i(o, "cAccountId"), "InvoiceDate", LocalDate.now() + "T00:00:00", "shipDate", StubServer.s(o, "shipDate"),
                        "dueDate", LocalDate.now().plusDays(30) + "T00:00:00", "cTruckId", StubServer.i(o, "cTruckId"), "StopNo", StubServer.i(o, "StopNo"),
                        "cLoadTruckId", 0, "InvoiceStatusId", 1, "TotalBoxes", 0, "WMSPickId", StubServer.i(t, "WMSPickId"), "modified", StubServer.now());
                invoices.add(inv);
                int n = 0;
                for (JsonObject l : s.table("orderLines")) {
                    if (StubServer.i(l, "cOrderId") != StubServer.i(o, "cOrderId") || StubServer.d(l, "quantityPicked") <= 0) continue;
                    s.table("invoiceLines").add(StubServer.obj("cInvoiceItemXrefId", 1 + s.table("invoiceLines").stream().mapToInt(x -> StubServer.i(x, "cInvoiceItemXrefId")).max().orElse(610000),
                            "cInvoiceId", id, "cItemId", StubServer.i(l, "cItemId"), "itemLineNumber", ++n, "quantity", StubServer.d(l, "quantityPicked"),
                            "cItemStatusId", 1, "note", StubServer.s(l, "note")));
                }
                StubServer.touch(o);
                if (first == null) first = inv;
            }
            if (first == null) return new JsonArray();
            t.addProperty("fulfilled", true);
            StubServer.touch(t);
            return StubServer.array(List.of(StubServer.obj("InvoiceId", StubServer.i(first, "cInvoiceId"), "RefNumber", StubServer.s(first, "InvoiceNo"))));
        });
        s.dataSources.put("app_wms_get_invoice_labels", c -> {
            JsonArray out = new JsonArray();
            List<Integer> wanted = ids(c.str("cInvoiceIds", "")), accounts = ids(c.str("cAccountIds", ""));
            LocalDateTime from = c.since("fromDate"), to = c.since("toDate");
            for (JsonObject inv : StubServer.sorted(s.table("invoices"), "cInvoiceId")) {
                int id = StubServer.i(inv, "cInvoiceId");
                if (!wanted.isEmpty() && !wanted.contains(id) || !accounts.isEmpty() && !accounts.contains(StubServer.i(inv, "cAccountId"))) continue;
                // no invoice asked for by number: the invoices of the date range (by invoice date)
                LocalDateTime date = LocalDateTime.parse(StubServer.s(inv, "InvoiceDate"));
                if (wanted.isEmpty() && (from != null && date.isBefore(from) || to != null && date.isAfter(to.plusDays(1)))) continue;
                JsonObject o = order(s, row(s, "orders", "cOrderId", StubServer.i(inv, "cOrderId")), 0);
                // boxes: the box numbers the pick & pack put the lines in, else the posted total
                TreeSet<String> boxes = s.table("orderLines").stream().filter(l -> StubServer.i(l, "cOrderId") == StubServer.i(inv, "cOrderId"))
                        .map(l -> StubServer.s(l, "pickLocation")).filter(b -> !b.isEmpty()).collect(Collectors.toCollection(TreeSet::new));
                int total = boxes.isEmpty() ? StubServer.i(inv, "TotalBoxes") : boxes.size();
                JsonArray list = new JsonArray();
                for (String b : boxes) list.add(StubServer.obj("cartonID", b));
                o.addProperty("InvoiceNo", StubServer.s(inv, "InvoiceNo"));
                o.addProperty("InvoiceId", id);
                o.addProperty("InvoiceDate", StubServer.s(inv, "InvoiceDate"));
                o.addProperty("shipDate", StubServer.s(inv, "shipDate"));
                o.addProperty("BoxNo", total == 0 ? "" : String.valueOf(total));
                o.add("BoxList", list);
                out.add(o);
            }
            return out;
        });
        s.dataSources.put("app_wms_save_total_boxes", c -> {
            JsonObject inv = row(s, "invoices", "cInvoiceId", c.num("cInvoiceId", 0));
            if (inv == null) throw new StubServer.Fail(500, "no invoice " + c.str("cInvoiceId", ""));
            inv.addProperty("TotalBoxes", c.num("TotalBoxes", 0));
            StubServer.touch(inv);
            return StubServer.array(List.of(StubServer.obj("Result", "1")));
        });
        s.dataSources.put("app_wms_get_pickticket_review", c -> {
            Set<Integer> orderIds = new HashSet<>(ids(c.str("cOrderIds", ""))), accounts = new HashSet<>(ids(c.str("cAccountIds", "")));
            Set<String> refs = Arrays.stream(c.str("RefNumbers", "").split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toSet());
            LocalDateTime from = c.since("fromDate"), to = c.since("toDate");
            JsonArray out = new JsonArray();
            for (JsonObject o : StubServer.sorted(s.table("orders"), "cOrderId")) {
                if (!orderIds.isEmpty() && !orderIds.contains(StubServer.i(o, "cOrderId"))) continue;
                if (!refs.isEmpty() && !refs.contains(StubServer.s(o, "refNumber"))) continue;
                if (!accounts.isEmpty() && !accounts.contains(StubServer.i(o, "cAccountId"))) continue;
                LocalDateTime date = LocalDateTime.parse(StubServer.s(o, "orderDate"));
                if (from != null && date.isBefore(from) || to != null && date.isAfter(to.plusDays(1))) continue;
                List<JsonObject> tickets = s.table("pickTickets").stream().filter(t -> orderIdsOf(t).contains(StubServer.i(o, "cOrderId"))).collect(Collectors.toList());
                if (tickets.isEmpty()) continue;
                JsonObject r = order(s, o, StubServer.i(tickets.get(0), "WMSPickId"));
                r.add("PickTicketDetail", StubServer.array(StubServer.map(tickets, t -> ticketRow(s, t))));
                JsonArray items = new JsonArray();
                for (JsonObject l : s.table("orderLines"))
                    if (StubServer.i(l, "cOrderId") == StubServer.i(o, "cOrderId"))
                        items.add(pickItem(s, tickets.get(0), row(s, "items", "cItemId", StubServer.i(l, "cItemId")), List.of(l)));
                r.add("ItemOnOrder", items);
                out.add(r);
            }
            return out;
        });
        s.dataSources.put("app_wms_add_cfile", c -> {
            s.table("pickFiles").add(StubServer.obj("FileType", c.str("FileType", ""), "cAccountId", c.num("cAccountId", 0),
                    "cItemId", c.num("cItemId", 0), "nameFile", c.str("nameFile", ""), "userId", c.str("userId", ""), "modified", StubServer.now()));
            return StubServer.array(List.of(StubServer.obj("Result", "1")));
        });
    }

    // ------------------------------------------------------------------ rows

    static JsonElement tickets(StubServer s, StubServer.Call c, int type) {
        int truck = c.num("cTruckId", -1), storage = c.num("cItemStorageId", 0);
        List<Integer> statuses = ids(c.str("PickTicketStatus", "0")), wanted = ids(c.str("WMSPickIds", "0"));
        JsonObject user = c.session().user();
        boolean supervisor = StubServer.s(user, "role").equals("Supervisor");
        JsonArray out = new JsonArray();
        for (JsonObject t : StubServer.sorted(s.table("pickTickets"), "WMSPickId")) {
            if (StubServer.i(t, "WMSPickTypeId") != type) continue;
            if (!wanted.isEmpty() && !wanted.contains(StubServer.i(t, "WMSPickId"))) continue;
            if (wanted.isEmpty() && !statuses.isEmpty() && !statuses.contains(StubServer.i(t, "WMSPickStatusId"))) continue;
            if (truck > 0 && StubServer.i(t, "cTruckId") != truck) continue;
            if (storage > 0 && lines(s, t).stream().noneMatch(l -> StubServer.i(row(s, "items", "cItemId", StubServer.i(l, "cItemId")), "cItemStorageId") == storage)) continue;
            // a picker sees the tickets assigned to him
            if (!supervisor && StubServer.i(t, "assignedToId") != StubServer.i(user, "cContactId")) continue;
            JsonObject r = ticketRow(s, t);
            r.add("Detail", StubServer.array(StubServer.map(orders(s, t), o -> {
                JsonObject x = order(s, o, StubServer.i(t, "WMSPickId"));
                x.addProperty("WMSPickId", StubServer.i(t, "WMSPickId"));
                return x;
            })));
            out.add(r);
        }
        return out;
    }

    static JsonObject ticketRow(StubServer s, JsonObject t) {
        List<JsonObject> orders = orders(s, t), lines = lines(s, t);
        int status = StubServer.i(t, "WMSPickStatusId");
        JsonObject picker = row(s, "employees", "cContactId", StubServer.i(t, "assignedToId"));
        String storages = lines.stream().map(l -> StubServer.i(row(s, "items", "cItemId", StubServer.i(l, "cItemId")), "cItemStorageId"))
                .distinct().sorted().map(id -> StubServer.s(row(s, "itemStorages", "cItemStorageId", id), "ItemStorage")).collect(Collectors.joining(", "));
        long picked = lines.stream().filter(l -> StubServer.d(l, "quantityPicked") > 0).count();
        long boxes = lines.stream().map(l -> StubServer.s(l, "pickLocation")).filter(b -> !b.isEmpty()).distinct().count();
        JsonObject first = orders.isEmpty() ? new JsonObject() : orders.get(0);
        return StubServer.obj("WMSPickId", StubServer.i(t, "WMSPickId"), "cOrderId", StubServer.i(first, "cOrderId"),
                "WMSPickTypeId", StubServer.i(t, "WMSPickTypeId"), "WMSPickStatusId", status, "cPriorityId", StubServer.i(t, "cPriorityId"),
                "assignedToId", StubServer.i(t, "assignedToId"), "refNumber", StubServer.s(t, "refNumber"), "pickerAssigned", StubServer.s(picker, "name"),
                "dateScheduled", StubServer.s(t, "dateScheduled"), "PickStatus", StubServer.s(row(s, "pickStatuses", "WMSPickStatusId", status), "PickStatus"),
                "PickType", StubServer.s(row(s, "pickTypes", "WMSPickTypeId", StubServer.i(t, "WMSPickTypeId")), "PickType"),
                "PriorityDescription", StubServer.s(row(s, "priorities", "cPriorityId", StubServer.i(t, "cPriorityId")), "PriorityDescription"),
                "cWarehouseId", StubServer.i(t, "cWarehouseId"), "cTruckId", StubServer.i(t, "cTruckId"), "Pallet", StubServer.s(t, "Pallet"),
                "WarehouseName", StubServer.s(row(s, "warehouses", "warehouseId", StubServer.i(t, "cWarehouseId")), "name"),
                "Truck", StubServer.s(row(s, "trucks", "cTruckId", StubServer.i(t, "cTruckId")), "name"), "ItemStorage", storages,
                "PickNote", StubServer.s(t, "PickNote"), "StopNumber", String.valueOf(StubServer.i(first, "StopNo")),
                "UnitWeight", lines.stream().mapToDouble(l -> StubServer.d(l, "quantity") * StubServer.d(row(s, "items", "cItemId", StubServer.i(l, "cItemId")), "unitWeight")).sum(),
                "TotalLines", lines.size(), "TotalAccount", orders.stream().map(o -> StubServer.i(o, "cAccountId")).distinct().count(),
                "CompletedFlag", picked + "/" + lines.size(), "NotesOnProducts", (int) lines.stream().filter(l -> !StubServer.s(l, "note").isEmpty()).count(),
                "TotalOrder", orders.size(), "MainPickId", StubServer.i(t, "WMSPickId"),
                "TotalQty", lines.stream().mapToDouble(l -> StubServer.d(l, "quantity")).sum(),
                "TotalItemOnPickTicket", (int) lines.stream().map(l -> StubServer.i(l, "cItemId")).distinct().count(),
                "IsFulfilled", status == 4 && !StubServer.b(t, "fulfilled", false) ? 1 : 0,
                "TotalLinesPicked", picked + " of " + lines.size(), "TotalBoxesPicked", String.valueOf(boxes), "TotalBoxes", String.valueOf(boxes));
    }

    /** A Struct_Order of a ticket's Detail, with the invoice that the ticket's fulfil made (any of the order's for pickId 0). */
    static JsonObject order(StubServer s, JsonObject o, int pickId) {
        JsonObject cust = row(s, "customers", "cAccountId", StubServer.i(o, "cAccountId"));
        JsonObject rep = row(s, "employees", "cEmployeeId", StubServer.i(cust, "accountRepId"));
        JsonObject inv = s.table("invoices").stream().filter(r -> StubServer.i(r, "cOrderId") == StubServer.i(o, "cOrderId")
                && (pickId == 0 || StubServer.i(r, "WMSPickId") == pickId)).findFirst().orElse(null);
        List<JsonObject> lines = s.table("orderLines").stream().filter(l -> StubServer.i(l, "cOrderId") == StubServer.i(o, "cOrderId")).collect(Collectors.toList());
        return StubServer.obj("cOrderId", StubServer.i(o, "cOrderId"), "refNumber", StubServer.s(o, "refNumber"), "Company", StubServer.s(cust, "Company"),
                "cAccountId", StubServer.i(o, "cAccountId"), "CustomerNo", StubServer.s(cust, "accountNumber"),
                "accountRepId", StubServer.i(rep, "cContactId"), "SalesRep", StubServer.s(rep, "name"), "shipToAddress", StubServer.s(cust, "shipToAddress"),
                "cOrderDate", StubServer.s(o, "orderDate"), "shipDate", StubServer.s(o, "shipDate"), "dueDate", StubServer.s(o, "dateScheduled"),
                "cTruckId", StubServer.i(o, "cTruckId"), "Truck", StubServer.s(row(s, "trucks", "cTruckId", StubServer.i(o, "cTruckId")), "name"),
                "StopNo", String.valueOf(StubServer.i(o, "StopNo")), "cWarehouseId", StubServer.i(o, "cWarehouseId"), "note", StubServer.s(o, "note"),
                "TotalItems", lines.size(), "TotalQty", lines.stream().mapToDouble(l -> StubServer.d(l, "quantity")).sum(),
                "InvoiceId", StubServer.i(inv, "cInvoiceId"), "InvoiceNo", StubServer.s(inv, "InvoiceNo"), "InvoiceDate", StubServer.s(inv, "InvoiceDate"),
                "isFullFilled", inv != null);
    }

    /** A Struct_PickItem: one item of a ticket with its order lines in Detail. */
    static JsonObject pickItem(StubServer s, JsonObject t, JsonObject item, List<JsonObject> lines) {
        int id = StubServer.i(item, "cItemId");
        JsonObject um = row(s, "units", "cItemUMId", StubServer.i(item, "cItemUMId"));
        JsonObject loc = row(s, "locations", "cWarehouseLocationId", StubServer.i(item, "cWarehouseLocationId"));
        JsonObject image = s.table("files").stream().filter(f -> StubServer.i(f, "cItemId") == id && StubServer.b(f, "IsPrimary", false)).findFirst().orElse(null);
        JsonObject notes = t.has("itemNotes") ? t.getAsJsonObject("itemNotes") : new JsonObject();
        JsonArray detail = new JsonArray(), weights = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject o = row(s, "orders", "cOrderId", StubServer.i(l, "cOrderId"));
            detail.add(StubServer.obj("cOrderId", StubServer.i(l, "cOrderId"), "cOrderItemXrefId", StubServer.i(l, "cOrderItemXrefId"),
                    "WMSPickId", StubServer.i(t, "WMSPickId"), "cItemId", id, "quantity", StubServer.d(l, "quantity"),
                    "quantityPicked", StubServer.d(l, "quantityPicked"), "QtyPickedPicker", StubServer.d(l, "QtyPickedPicker"),
                    "IsPicking", StubServer.b(l, "IsPicking", false), "note", StubServer.s(l, "note"), "weight", StubServer.d(l, "Weight"), "refNumber", StubServer.s(o, "refNumber"),
                    "Company", StubServer.s(row(s, "customers", "cAccountId", StubServer.i(o, "cAccountId")), "Company"), "cAccountId", StubServer.i(o, "cAccountId")));
            for (JsonElement w : list(l.get("WeightItem"))) {
                JsonObject x = w.getAsJsonObject().deepCopy();
                x.addProperty("cOrderId", StubServer.i(l, "cOrderId"));
                weights.add(x);
            }
        }
        JsonObject first = lines.get(0);
        return StubServer.obj("ItemCode", StubServer.s(item, "ItemCode"), "UPCCode", StubServer.s(item, "upcCode"),
                "UPCCodeAlternative", Stream.concat(s.table("upcs").stream().filter(u -> StubServer.i(u, "cItemId") == id).map(u -> StubServer.s(u, "upcCode")),
                        // a random-weight item's GS1 labels carry its UPC as a 14-digit GTIN
                        StubServer.b(item, "isRandomW", false) ? Stream.of("00" + StubServer.s(item, "upcCode")) : Stream.empty()).collect(Collectors.joining(",")),
                "ItemName", StubServer.s(item, "ItemName"), "UnitTypeCode", StubServer.s(um, "Code"), "packSize", StubServer.i(item, "packSize", 1),
                "ItemStorage", StubServer.s(row(s, "itemStorages", "cItemStorageId", StubServer.i(item, "cItemStorageId")), "ItemStorage"),
                "Qty", lines.stream().mapToDouble(l -> StubServer.d(l, "quantity")).sum(), "pickLocation", StubServer.s(first, "pickLocation"),
                "QtyCommitted", lines.stream().mapToDouble(l -> StubServer.d(l, "quantity")).sum(),
                "QtyOnHand", s.table("stock").stream().filter(x -> StubServer.i(x, "cItemId") == id).mapToDouble(x -> StubServer.d(x, "quantityOnHand")).sum(),
                "QtyPicked", lines.stream().mapToDouble(l -> StubServer.d(l, "quantityPicked")).sum(),
                "QtyPickedPicker", lines.stream().mapToDouble(l -> StubServer.d(l, "QtyPickedPicker")).sum(),
                "ItemNote", notes.has(String.valueOf(id)) ? notes.get(String.valueOf(id)).getAsString() : "",
                "LocationCode", StubServer.s(loc, "LocationCode"), "LocationName", StubServer.s(loc, "name"), "cWarehouseId", StubServer.i(loc, "cWarehouseId"),
                "cWarehouseLocationId", StubServer.i(item, "cWarehouseLocationId"), "cItemId", id, "cUnitTypeId", StubServer.i(um, "cUnitTypeId"),
                "isRandomW", StubServer.b(item, "isRandomW", false), "Weight", lines.stream().mapToDouble(l -> StubServer.d(l, "Weight")).sum(),
                "NameFile", StubServer.s(image, "nameFile"), "UnitTypeFormat", StubServer.s(um, "Description"), "unitWeight", StubServer.d(item, "unitWeight"),
                "cItemStorageId", StubServer.i(item, "cItemStorageId"), "miscText1", StubServer.s(first, "miscText1"),
                "Detail", detail, "WeightItem", weights);
    }

    // ------------------------------------------------------------------ helpers

    static List<Integer> ids(String list) {
        List<Integer> out = new ArrayList<>();
        for (String p : list.split(",")) {
            p = p.trim();
            if (!p.isEmpty() && !p.equals("0") && p.matches("-?\\d+")) out.add(Integer.parseInt(p));
        }
        return out;
    }

    static JsonObject row(StubServer s, String table, String key, int id) {
        return s.table(table).stream().filter(r -> StubServer.i(r, key) == id).findFirst().orElse(null);
    }

    static JsonObject ticket(StubServer s, int id) { return row(s, "pickTickets", "WMSPickId", id); }

    static List<Integer> orderIdsOf(JsonObject t) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : list(t.get("orders"))) out.add(e.getAsInt());
        return out;
    }

    static List<JsonObject> orders(StubServer s, JsonObject t) {
        return orderIdsOf(t).stream().map(id -> row(s, "orders", "cOrderId", id)).filter(Objects::nonNull).collect(Collectors.toList());
    }

    static List<JsonObject> lines(StubServer s, JsonObject t) {
        List<Integer> ids = orderIdsOf(t);
        return s.table("orderLines").stream().filter(l -> ids.contains(StubServer.i(l, "cOrderId"))).collect(Collectors.toList());
    }

    /** A JSON array, or a JSON text holding one; anything else is empty. */
    static JsonArray list(JsonElement e) {
        if (e != null && e.isJsonPrimitive()) {
            try { e = JsonParser.parseString(e.getAsString()); } catch (JsonParseException x) { return new JsonArray(); }
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
