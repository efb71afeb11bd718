// ReceiveSources: the stand-in's answers for Receive and Receive Review (ReceiveActivity,
// ReceiveDetailFragment, ReceiveReviewActivity, TransactionActivity type 5). Computed from the
// seed's vendors, purchaseOrders, poLines, items, itemVendors, stock and employees; posted receives
// live in the table "receives" (status 0 = waiting for review, 1 = approved), the mails the server
// would send in "receiveMails", the PO locks in "poLocks" and the registered photos in "receiveFiles".

import com.google.gson.*;

import java.time.LocalDateTime;
import java.util.*;
import java.util.stream.Collectors;

final class ReceiveSources {

    private ReceiveSources() {
    }

    static void register(StubServer s) {
        s.dataSources.put("app_wms_get_vendors", c -> vendors(s, c));
        s.dataSources.put("wms_getPOItems", c -> poItems(s, c));
        s.dataSources.put("get_pending_to_receive", c -> pending(s, c));
        s.dataSources.put("app_wms_receive_send_email", c -> {
            JsonObject receive = s.find("receives", "manualInventoryHeadId", c.num("cReceiveId", 0));
            JsonObject contact = s.find("employees", "cContactId", c.num("cContactId", 0));
            if (receive == null) throw new StubServer.Fail(500, "app_wms_receive_send_email: unknown receive " + c.str("cReceiveId", ""));
            s.table("receiveMails").add(StubServer.obj("cReceiveId", StubServer.i(receive, "cImpHeadId"),
                    "to", StubServer.s(contact, "name"), "subject", "Receive " + StubServer.i(receive, "cImpHeadId")
                            + " " + StubServer.s(s.find("purchaseOrders", "cPoId", StubServer.i(receive, "cPoId")), "PONumber"),
                    "lines", receive.getAsJsonArray("lines").size()));
            return StubServer.array(List.of(StubServer.obj("Result", "1")));
        });
        s.dataSources.put("app_wms_add_cfile", c -> {
            s.table("receiveFiles").add(StubServer.obj("FileType", c.str("FileType", ""), "cAccountId", c.num("cAccountId", 0),
                    "cItemId", c.num("cItemId", 0), "nameFile", c.str("nameFile", ""), "userId", c.num("userId", 0)));
            return StubServer.array(List.of(StubServer.obj("Result", "1")));
        });
        s.syncSources.put("app_wms_put_inventory_process_sync", c -> {
            int po = (int) StubServer.d(c.header(), "cPOId"), type = (int) StubServer.d(c.header(), "typeId");
            if (s.find("purchaseOrders", "cPoId", po) == null) throw new StubServer.Fail(500, "unknown PO " + po);
            s.table("poLocks").removeIf(r -> StubServer.i(r, "cPoId") == po);
            if (type == 1) s.table("poLocks").add(StubServer.obj("cPoId", po, "userId", StubServer.s(c.session().user(), "userId")));
            return new JsonObject();
        });
        s.syncSources.put("set_pending_receive", c -> setPendingReceive(s, c));
    }

    /** Active vendors (Table) and their POs not yet closed (Table1, receivedStatus 2 = closed). */
    static JsonElement vendors(StubServer s, StubServer.Call c) {
        boolean onlyActive = c.str("active", "1").equals("1");
        List<JsonObject> open = StubServer.sorted(s.table("purchaseOrders"), "cPoId").stream()
                .filter(po -> StubServer.i(po, "receivedStatus") != 2).collect(Collectors.toList());
        JsonArray vendors = StubServer.array(StubServer.map(StubServer.sorted(s.table("vendors"), "cAccountId").stream()
                .filter(v -> !onlyActive || StubServer.b(v, "active", true)), v -> {
            String last = s.table("purchaseOrders").stream().filter(po -> StubServer.i(po, "cAccountId") == StubServer.i(v, "cAccountId"))
                    .map(po -> StubServer.s(po, "PODate")).max(String::compareTo).orElse("");
            return StubServer.obj("cAccountId", StubServer.i(v, "cAccountId"),
                    "accountNumber", Integer.parseInt("0" + StubServer.s(v, "accountNumber").replaceAll("\\D", "")),
                    "company", StubServer.s(v, "company"), "contact", StubServer.s(v, "contact"), "Phone", StubServer.s(v, "Phone"),
                    "email", StubServer.s(v, "email"), "addressLine", StubServer.s(v, "addressLine"), "city", StubServer.s(v, "city"),
                    "stateCode", StubServer.s(v, "stateCode"), "zipCode", StubServer.s(v, "zipCode"), "lastPODate", last, "expectedDate", "");
        }));
        JsonObject answer = new JsonObject();
        answer.add("Table", vendors);
        answer.add("Table1", StubServer.array(StubServer.map(open, po -> poRow(s, po))));
        return answer;
    }

    static JsonObject poRow(StubServer s, JsonObject po) {
        List<JsonObject> lines = lines(s, StubServer.i(po, "cPoId"));
        return StubServer.obj("cPoId", StubServer.i(po, "cPoId"), "cVendorId", StubServer.i(po, "cAccountId"),
                "cAccountId", StubServer.i(po, "cAccountId"), "cWarehouseId", StubServer.i(po, "cWarehouseId"),
                "receivedStatus", String.valueOf(StubServer.i(po, "receivedStatus")), "PODate", StubServer.s(po, "PODate"),
                "totalAmount", lines.stream().mapToDouble(l -> StubServer.d(l, "quantity") * StubServer.d(l, "unitPrice")).sum(),
                "cImpOrderId", 0, "cReceiveId", 0, "cItemQty", lines.size(),
                "TotalQty", lines.stream().mapToDouble(l -> StubServer.d(l, "quantity")).sum(),
                "cEmployeeId", StubServer.i(po, "cEmployeeId"),
                "employeeName", StubServer.s(s.find("employees", "cEmployeeId", StubServer.i(po, "cEmployeeId")), "name"),
                "TotalWeight", 0, "refNumber", StubServer.s(po, "refNumber"), "note", StubServer.s(po, "note"),
                "orderReqDate", StubServer.s(po, "orderReqDate"), "expectedDate", StubServer.s(po, "expectedDate"),
                "palletCode", "", "signature", "", "PONumber", StubServer.s(po, "PONumber"));
    }

    static List<JsonObject> lines(StubServer s, int poId) {
        return StubServer.sorted(s.table("poLines"), "itemLineNumber").stream()
                .filter(l -> StubServer.i(l, "cPoId") == poId).collect(Collectors.toList());
    }

    /** A PO's lines, then the vendor's other products (cPoId 0); cPoId 0 gives the vendor's products only. */
    static JsonElement poItems(StubServer s, StubServer.Call c) {
        int poId = c.num("cPoId", 0), account = c.num("cAccountId", 0);
        JsonObject po = s.find("purchaseOrders", "cPoId", poId);
        if (poId != 0 && po == null) throw new StubServer.Fail(500, "wms_getPOItems: unknown PO " + poId);
        if (po != null) account = StubServer.i(po, "cAccountId");
        List<JsonObject> rows = new ArrayList<>();
        Set<Integer> onPo = new HashSet<>();
        for (JsonObject l : lines(s, poId)) {
            onPo.add(StubServer.i(l, "cItemId"));
            rows.add(itemRow(s, l, StubServer.i(l, "cItemId"), account));
        }
        int sort = 0;
        for (JsonObject iv : StubServer.sorted(s.table("itemVendors"), "cItemId")) {
            if (StubServer.i(iv, "cAccountId") != account || !StubServer.b(iv, "active", true) || !onPo.add(StubServer.i(iv, "cItemId"))) continue;
            JsonObject free = StubServer.obj("cPOItemXrefId", 0, "cPoId", 0, "itemLineNumber", 0, "quantity", 0,
                    "quantityReceived", 0, "unitPrice", StubServer.d(iv, "costPrice"), "cWarehouseLocationId", 0, "note", "");
            rows.add(itemRow(s, free, StubServer.i(iv, "cItemId"), account));
        }
        JsonObject answer = new JsonObject();
        answer.add("Table", StubServer.array(rows));
        answer.add("Table1", po == null ? new JsonArray() : StubServer.array(List.of(poRow(s, po))));
        return answer;
    }

    static JsonObject itemRow(StubServer s, JsonObject line, int itemId, int account) {
        JsonObject it = s.find("items", "cItemId", itemId);
        JsonObject iv = s.table("itemVendors").stream().filter(v -> StubServer.i(v, "cItemId") == itemId && StubServer.i(v, "cAccountId") == account)
                .findFirst().orElse(null);
        JsonObject file = s.table("files").stream().filter(f -> StubServer.i(f, "cItemId") == itemId && StubServer.b(f, "IsPrimary", false))
                .findFirst().orElse(null);
        return StubServer.obj("cPOItemXrefId", StubServer.i(line, "cPOItemXrefId"), "cPoId", StubServer.i(line, "cPoId"),
                "cItemId", itemId, "cItemGroupId", StubServer.i(it, "cItemGroupId"),
                "category", StubServer.s(s.find("categories", "cItemGroupId", StubServer.i(it, "cItemGroupId")), "name"),
                "vendorCode", StubServer.s(iv, "vendorCode"), "itemCode", StubServer.s(it, "ItemCode"),
                "upcCode", StubServer.s(it, "upcCode"), "itemName", StubServer.s(it, "ItemName"),
                "itemLineNumber", StubServer.i(line, "itemLineNumber"), "unitPrice", String.valueOf(StubServer.d(line, "unitPrice")),
                "packSize", StubServer.i(it, "packSize", 1),
                "unitTypeCode", StubServer.s(s.find("units", "cItemUMId", StubServer.i(it, "cItemUMId")), "Code"),
                "quantity", String.valueOf(StubServer.d(line, "quantity")), "quantityReceived", 0,
                "qtyReceived", StubServer.i(line, "quantityReceived"), "cWarehouseLocationId", StubServer.i(line, "cWarehouseLocationId"),
                "unitWeight", String.valueOf(StubServer.d(it, "unitWeight")), "nameFile", StubServer.s(file, "nameFile"),
                "SortId", StubServer.i(it, "sortId", 0), "isRandomW", StubServer.b(it, "isRandomW", false) ? 1 : 0,
                "notes", StubServer.s(line, "note"));
    }

    /** Receives waiting for review (status 0) received within [fromDate, toDate], by vendor and PO. */
    static JsonElement pending(StubServer s, StubServer.Call c) {
        LocalDateTime from = c.since("fromDate"), to = c.since("toDate");
        Map<Integer, JsonArray> byVendor = new TreeMap<>();
        for (JsonObject r : StubServer.sorted(s.table("receives"), "cImpHeadId")) {
            LocalDateTime when = StubServer.parseDate(StubServer.s(r, "receivedDate"), "receivedDate");
            if (StubServer.i(r, "status") != 0 || (from != null && when.isBefore(from)) || (to != null && when.isAfter(to.plusDays(1)))) continue;
            JsonObject po = s.find("purchaseOrders", "cPoId", StubServer.i(r, "cPoId"));
            JsonObject emp = s.table("employees").stream().filter(e -> StubServer.i(e, "cContactId") == StubServer.i(r, "cContactId")).findFirst().orElse(null);
            JsonArray items = new JsonArray();
            double total = 0, qty = 0, weight = 0;
            for (JsonElement e : r.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject it = s.find("items", "cItemId", StubServer.i(l, "cItemId"));
                JsonObject item = StubServer.obj("cPOItemXrefId", StubServer.i(l, "cPOItemXrefId"), "cPoId", StubServer.i(l, "cPoId"),
                        "cItemId", StubServer.i(l, "cItemId"), "itemName", StubServer.s(it, "ItemName"), "code", StubServer.s(it, "ItemCode"),
                        "unitTypeCode", StubServer.s(l, "unitTypeCode"), "quantity", StubServer.d(l, "quantity"),
                        "quantityReceived", StubServer.i(l, "quantityReceived"), "unitPrice", StubServer.d(l, "unitPrice"),
                        "itemNote", StubServer.s(l, "note"),
                        "isRandomWeight", StubServer.b(it, "isRandomW", false), "totalWeight", StubServer.d(l, "Weight"),
                        "reasonDiff", StubServer.s(l, "reasonDiff"));
                if (l.has("WeightItem")) item.addProperty("WeightItem", l.get("WeightItem").toString());
                items.add(item);
                total += StubServer.i(l, "quantityReceived") * StubServer.d(l, "unitPrice");
                qty += StubServer.i(l, "quantityReceived");
                weight += StubServer.d(l, "Weight");
            }
            JsonObject row = StubServer.obj("cPoId", StubServer.i(r, "cPoId"), "cVendorId", StubServer.i(r, "cAccountId"),
                    "cAccountId", StubServer.i(r, "cAccountId"), "cWarehouseId", StubServer.i(r, "cWarehouseId"),
                    "receivedStatus", "0", "PODate", StubServer.s(po, "PODate"), "totalAmount", total,
                    "cImpOrderId", StubServer.i(r, "cImpHeadId"), "cReceiveId", StubServer.i(r, "cImpHeadId"),
                    "cItemQty", items.size(), "TotalQty", qty, "cEmployeeId", StubServer.i(emp, "cEmployeeId"),
                    "employeeName", StubServer.s(emp, "name"), "TotalWeight", weight, "refNumber", StubServer.s(r, "refNumber"),
                    "note", StubServer.s(r, "note"), "orderReqDate", StubServer.s(r, "receivedDate"),
                    "expectedDate", StubServer.s(po, "expectedDate"), "palletCode", StubServer.s(r, "palletCode"),
                    "signature", StubServer.s(r, "signature"), "PONumber", StubServer.s(po, "PONumber"));
            row.add("detail", items);
            byVendor.computeIfAbsent(StubServer.i(r, "cAccountId"), k -> new JsonArray()).add(row);
        }
        JsonArray answer = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : byVendor.entrySet()) {
            JsonObject v = s.find("vendors", "cAccountId", e.getKey());
            JsonObject row = StubServer.obj("cAccountId", e.getKey(), "company", StubServer.s(v, "company"),
                    "contact", StubServer.s(v, "contact"), "Phone", StubServer.s(v, "Phone"), "email", StubServer.s(v, "email"),
                    "addressLine", StubServer.s(v, "addressLine"), "city", StubServer.s(v, "city"),
                    "stateCode", StubServer.s(v, "stateCode"), "zipCode", StubServer.s(v, "zipCode"));
            row.add("detail", e.getValue());
            answer.add(row);
        }
        return answer;
    }

    /** Saves a receive (cImpOrderId names one waiting for review); cProcessStatusId 0 leaves it
     *  waiting, anything else approves it: PO lines received, stock added, PO status updated. */
    static JsonElement setPendingReceive(StubServer s, StubServer.Call c) {
        JsonObject h = c.header();
        JsonElement d = c.detail();
        JsonArray lines = d.isJsonObject() && d.getAsJsonObject().has("cReceiveXref") ? d.getAsJsonObject().getAsJsonArray("cReceiveXref") : new JsonArray();
        JsonObject receive = s.find("receives", "cImpHeadId", (int) StubServer.d(h, "cImpOrderId"));
        if (receive != null && StubServer.i(receive, "status") != 0) throw new StubServer.Fail(500, "set_pending_receive: receive already approved");
        if (receive == null) {
            receive = StubServer.obj("cImpHeadId", 50001 + s.table("receives").size());
            s.table("receives").add(receive);
        }
        int warehouse = (int) StubServer.d(h, "cWarehouseId");
        if (warehouse == 0) warehouse = StubServer.i(s.find("purchaseOrders", "cPoId", (int) StubServer.d(h, "cPoId")), "cWarehouseId");
        for (String k : List.of("cPoId", "cAccountId", "cContactId", "userId", "refNumber", "note", "receivedDate", "signature", "palletCode", "WeightOrder"))
            receive.add(k, h.has(k) ? h.get(k) : new JsonPrimitive(""));
        receive.addProperty("cWarehouseId", warehouse);
        receive.add("lines", lines);
        boolean approve = StubServer.d(h, "cProcessStatusId") != 0;
        receive.addProperty("status", approve ? 1 : 0);
        int manualId = 0;
        if (approve) {
            manualId = 70001 + (int) s.table("receives").stream().filter(r -> StubServer.i(r, "status") == 1).count() - 1;
            receive.addProperty("manualInventoryHeadId", manualId);
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject();
                int qty = StubServer.i(l, "quantityReceived"), item = StubServer.i(l, "cItemId");
                JsonObject poLine = s.find("poLines", "cPOItemXrefId", StubServer.i(l, "cPOItemXrefId"));
                if (poLine != null) poLine.addProperty("quantityReceived", StubServer.i(poLine, "quantityReceived") + qty);
                addStock(s, item, warehouse, StubServer.i(l, "cWarehouseLocationId"), qty);
            }
            JsonObject po = s.find("purchaseOrders", "cPoId", (int) StubServer.d(h, "cPoId"));
            if (po != null) {
                boolean full = lines(s, StubServer.i(po, "cPoId")).stream().allMatch(l -> StubServer.d(l, "quantityReceived") >= StubServer.d(l, "quantity"));
                po.addProperty("receivedStatus", full ? 2 : 1);
                StubServer.touch(po);
            }
        }
        return StubServer.array(List.of(StubServer.obj("cImpHeadId", StubServer.i(receive, "cImpHeadId"), "manualInventoryHeadId", manualId)));
    }

    /** Adds to the item's stock row in the warehouse (at the location when given), or starts one. */
    static void addStock(StubServer s, int item, int warehouse, int location, int qty) {
        JsonObject row = s.table("stock").stream().filter(r -> StubServer.i(r, "cItemId") == item && StubServer.i(r, "cWarehouseId") == warehouse
                && (location == 0 || StubServer.i(r, "cWarehouseLocationId") == location)).findFirst().orElse(null);
        if (row == null) {
            row = StubServer.obj("cItemWarehouseId", 30001 + s.table("stock").stream().mapToInt(r -> StubServer.i(r, "cItemWarehouseId") - 30000).max().orElse(0),
                    "cItemId", item, "cWarehouseId", warehouse, "cWarehouseLocationId", location, "quantityOnHand", 0);
            s.table("stock").add(row);
        }
        row.addProperty("quantityOnHand", StubServer.d(row, "quantityOnHand") + qty);
        StubServer.touch(row);
    }
}
