// StubServer: a stand-in for the vendor's WMS server (hosts login.vendor.example, app.vendor.example,
// app.wms-vendor.example), for tests and tries on this machine. It is NOT the real server: its data
// come from a seed file, live in memory only and are lost when it stops.
//
// Run (JDK 17 source launcher, gson on the class path):
//   java -cp gson-2.13.2.jar stubs/server/StubServer.java --seed stubs/server/seed.json --port 443 --dir target/stub
// Options: --app-url <url> (AppURL handed out by GetUrl, default https://app.vendor.example/),
//          --token-hours <n> (session length, default 12).
// Clients: -Djavax.net.ssl.trustStore=<dir>/stub-truststore.jks -Djavax.net.ssl.trustStorePassword=changeit
//          -Djdk.net.hosts.file=stubs/server/hosts
//
// Endpoints: GET /GetUrl.aspx?id=<user>, POST /ApiModel/api/Login/Post,
// POST /ApiModel/api/Data/Post ("source" + "element" list), POST /apimodel/api/Sync/Post ("source" +
// header/detail), POST /apimodel/api/Cloud/Save, GET /images/<file> and the printer logo. Paths are
// matched without regard to case or repeated slashes. To add a source: put a Source into
// dataSources / syncSources in registerSources(); rows are plain JsonObjects in table(name).

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Runs an HTTPS server whose single handler routes every request. A GET is first offered to the
 * PubNub handler, then answered as the URL lookup or as a generated one-colour image. A POST body
 * is parsed as JSON: the login path checks the seed's users and issues a base64url token held in
 * an in-memory session map. The data, sync and cloud paths look up that session and pass a Call to
 * the handler registered under the body's "source". All table reads and writes run under one lock,
 * and each answer row is rebuilt field by field from the seed rows, with defaults for missing
 * keys. At start-up, main creates its key and trust stores with keytool when they are missing. It
 * also serves the same handler over plain HTTP on port 80.
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The form of lDateTime and of the lastSync values the app sends back. */
    static final DateTimeFormatter US_TIME = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");
    /** The token times (AppMgr.validateToken parses yyyy-MM-dd'T'HH:mm:ss). */
    static final DateTimeFormatter ISO_SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final List<DateTimeFormatter> DATE_TIME_FORMS = Stream.of(
                    "M/d/yyyy H:mm[:ss]", "M/d/yyyy h:mm[:ss] a", "yyyy-MM-dd HH:mm[:ss]")
            .map(p -> new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(p).toFormatter(Locale.US))
            .collect(Collectors.toList());
    static final List<DateTimeFormatter> DATE_FORMS = Stream.of("M/d/yyyy", "yyyy-MM-dd", "M/d/yy")
            .map(p -> DateTimeFormatter.ofPattern(p, Locale.US)).collect(Collectors.toList());
    static final SecureRandom RANDOM = new SecureRandom();

    /** Answers one "source" of Data/Post, Sync/Post or Cloud/Save. */
    interface Source { JsonElement run(Call c); }

    /** An error answered with its HTTP status and a {"Message": ...} body. */
    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    record Session(String token, JsonObject user, LocalDateTime expires) {}

    /** One authenticated call: its session, the whole body and the "element" parameters by name. */
    record Call(Session session, JsonObject body, Map<String, JsonElement> params) {
        String str(String name, String def) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        int num(String name, int def) {
            String v = str(name, "").trim();
            if (v.isEmpty()) return def;
            try { return (int) Double.parseDouble(v); }
            catch (NumberFormatException e) { throw new Fail(500, "parameter " + name + " is not a number: " + v); }
        }
        /** A date parameter; null (no filter) when it is absent or empty. */
        LocalDateTime since(String name) {
            String v = str(name, "").trim();
            return v.isEmpty() ? null : parseDate(v, name);
        }
        JsonObject header() { return body.has("header") && body.get("header").isJsonObject() ? body.getAsJsonObject("header") : new JsonObject(); }
        JsonElement detail() { return body.has("detail") ? body.get("detail") : new JsonObject(); }
        String source() { return s(body, "source"); }
    }

    final String baseUrl;
    final int tokenHours;
    final JsonObject tenant;
    /** Every list of the seed, by its name: plain rows, changed in place by sources. */
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final Map<String, Source> dataSources = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, Source> syncSources = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, Source> cloudSources = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** get_DropdownListV2 lists by DropdownTypeId. */
    final Map<Integer, Supplier<JsonArray>> dropdownsV2 = new TreeMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, byte[]> imageCache = new ConcurrentHashMap<>();
    /** Uploaded files (Cloud/Save), by dbName\filename. */
    final Map<String, byte[]> cloudFiles = new ConcurrentHashMap<>();
    final PubNubStandIn pubNub = new PubNubStandIn();
    /** Every call that reads or changes the tables holds this lock. */
    final Object lock = new Object();

    StubServer(JsonObject seed, String baseUrl, int tokenHours) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.tokenHours = tokenHours;
        this.tenant = seed.getAsJsonObject("tenant");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
        registerSources();
    }

    // ------------------------------------------------------------------ sources

    void registerSources() {
        dataSources.put("app_get_datetime_server", c -> array(List.of(obj("lDateTime", LocalDateTime.now().format(US_TIME)))));
        dataSources.put("get_UserConfig", this::userConfig);
        dataSources.put("app_get_mobile_config", this::mobileConfig);
        dataSources.put("get_UserSecurity", this::userSecurity);
        dataSources.put("app_wms_get_items", c -> page(c, changedSince(table("items"), c.since("lastSync"), "cItemId"), this::itemRow));
        dataSources.put("wms_get_Category", c -> array(map(changedSince(table("categories"), c.since("lastSync"), "cItemGroupId"), this::categoryRow)));
        dataSources.put("app_wms_get_item_multi_upc", c -> page(c, changedSince(upcs(), c.since("lastSync"), "cItemUPCId"), this::upcRow));
        dataSources.put("app_wms_get_itemUM", this::itemUM);
        dataSources.put("get_DropdownListV2", c -> {
            Supplier<JsonArray> list = dropdownsV2.get(c.num("DropdownTypeId", -1));
            if (list == null) throw new Fail(500, "get_DropdownListV2: unknown DropdownTypeId " + c.str("DropdownTypeId", ""));
            return list.get();
        });
        dataSources.put("app_wms_get_item_vendor", c -> page(c, changedSince(table("itemVendors"), c.since("lastSync"), "cItemVendorId"), this::itemVendorRow));
        dataSources.put("wms_get_InvWarehouse", c -> array(map(changedSince(table("warehouses"), c.since("startDate"), "warehouseId"), this::warehouseRow)));
        dataSources.put("wms_get_warehouselocation", c -> page(c, sorted(table("locations"), "cWarehouseLocationId"), this::locationRow));
        dataSources.put("wms_get_WarehouseStagingLocations", this::stagingLocations);
        dataSources.put("app_wms_get_stock_item_warehouse", c -> page(c, changedSince(table("stock"), c.since("startDate"), "cItemWarehouseId"), this::stockRow));
        dataSources.put("app_wms_get_item_files", c -> page(c,
                changedSince(table("files"), c.num("type", 1) == -1 ? null : c.since("lastSync"), "cItemFileXrefId"), this::fileRow));
        dataSources.put("wms_get_TrucksToLoad", this::trucks);
        dataSources.put("get_Employees", c -> array(map(sorted(table("employees"), "cEmployeeId"), r -> obj(
                "cContactId", i(r, "cContactId"), "name", s(r, "name"), "cEmployeeId", i(r, "cEmployeeId"),
                "cDeptId", i(r, "cDeptId"), "active", b(r, "active", true)))));
        dataSources.put("Get_DeliveryItemStatus", c -> array(map(sorted(table("deliveryItemStatuses"), "cDeliveryItemStatusId"), r -> obj(
                "cDeliveryItemStatusId", i(r, "cDeliveryItemStatusId"), "DeliveryItemStatus", s(r, "DeliveryItemStatus")))));

        dropdownsV2.put(23, () -> array(map(sorted(table("vendors"), "cAccountId").stream().filter(r -> b(r, "active", true)),
                r -> obj("ValueID", i(r, "cAccountId"), "Description", s(r, "company")))));
        dropdownsV2.put(33, () -> array(map(sorted(table("manualInventoryStatuses"), "cManualInventoryStatusId"),
                r -> obj("ValueID", i(r, "cManualInventoryStatusId"), "Description", s(r, "name")))));

        cloudSources.put("app_wms_receive_image_sync", this::cloudSave);
        ProductionSources.register(this);
        ReceiveSources.register(this);
        InventorySources.register(this);
        PickTicketSources.register(this);
        TruckSources.register(this);
        PickingSources.register(this);
    }

    JsonElement userConfig(Call c) {
        JsonObject user = userParam(c, "UserId");
        if (user == null || c.num("cUserConfigTypeId", 1) != 1) return new JsonArray();
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject r : table("config")) rows.put(s(r, "Name"), obj("Name", s(r, "Name"), "Parameter", s(r, "Parameter"), "syncFlag", b(r, "syncFlag", true)));
        JsonObject own = user.has("config") ? user.getAsJsonObject("config") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : own.entrySet())
            rows.put(e.getKey(), obj("Name", e.getKey(), "Parameter", e.getValue().getAsString(), "syncFlag", true));
        return array(rows.values());
    }

    JsonElement mobileConfig(Call c) {
        if (!c.str("Id", "").trim().equals(s(tenant, "tenantId"))) return new JsonArray();
        // AppMgr.getCompanyHeader splits "street, city Tel:... Fax:..."
        String address = s(tenant, "street") + ", " + s(tenant, "city") + " Tel:" + s(tenant, "phone") + " Fax:" + s(tenant, "fax");
        return array(List.of(obj("Company", s(tenant, "Company"), "Address", address)));
    }

    /** One row per app area: the user's access ("W") where granted, "D" elsewhere, so that a
     *  different user on the same device replaces every row (INSERT OR REPLACE by cAppAreaId). */
    JsonElement userSecurity(Call c) {
        JsonObject user = userParam(c, "UserId");
        if (user == null || !c.str("appId", "4").equals("4")) return new JsonArray();
        JsonElement perms = user.get("permissions");
        return array(map(sorted(table("appAreas"), "cAppAreaId"), r -> {
            String name = s(r, "name"), access = "D";
            if (perms != null && perms.isJsonPrimitive() && perms.getAsString().equals("*")) access = "W";
            else if (perms != null && perms.isJsonArray() && perms.getAsJsonArray().contains(new JsonPrimitive(name))) access = "W";
            else if (perms != null && perms.isJsonObject() && perms.getAsJsonObject().has(name)) access = perms.getAsJsonObject().get(name).getAsString();
            return obj("cAppAreaId", i(r, "cAppAreaId"), "name", name, "access", access);
        }));
    }

    JsonElement itemUM(Call c) {
        LocalDateTime since = c.since("lastSync");
        return switch (c.num("type", 1)) {
            case 1 -> page(c, changedSince(table("units"), since, "cItemUMId"), r -> obj(
                    "cItemUMId", i(r, "cItemUMId"), "Code", s(r, "Code"), "Description", s(r, "Description"),
                    "cUnitTypeId", i(r, "cUnitTypeId"), "UnitType", s(r, "UnitType"), "Ratio", d(r, "Ratio"),
                    "Active", b(r, "Active", true)));
            case 2 -> page(c, changedSince(table("umXrefs"), since, "cItemUMXrefId"), r -> obj(
                    "cItemUMXrefId", i(r, "cItemUMXrefId"), "cItemUMId", i(r, "cItemUMId"), "cItemId", i(r, "cItemId"),
                    "UPCCode", s(r, "UPCCode"), "ListPrice", d(r, "ListPrice"), "MSRP", d(r, "MSRP"),
                    "MinPrice", d(r, "MinPrice"), "GrossWeight", d(r, "GrossWeight"), "Active", b(r, "Active", true)));
            default -> throw new Fail(500, "app_wms_get_itemUM: unknown type " + c.str("type", ""));
        };
    }

    JsonElement stagingLocations(Call c) {
        int type = c.num("cWarehouseLocationTypeId", 2);
        String active = c.str("active", "").trim();
        boolean onlyActive = active.equals("1") || active.equalsIgnoreCase("true");
        return array(map(sorted(table("locations"), "cWarehouseLocationId").stream()
                .filter(r -> i(r, "cWarehouseLocationTypeId") == type && (!onlyActive || b(r, "active", true))), r -> obj(
                "active", b(r, "active", true), "cWarehouseLocationId", i(r, "cWarehouseLocationId"),
                "cWarehouseLocationTypeId", i(r, "cWarehouseLocationTypeId"),
                "cWarehouseStagingTypeId", i(r, "cWarehouseStagingTypeId"), "cWarehouseId", i(r, "cWarehouseId"),
                "code", s(r, "LocationCode"), "name", s(r, "name"), "displayName", displayName(r),
                "cWarehouseName", s(find("warehouses", "warehouseId", i(r, "cWarehouseId")), "name"),
                "stagingTypeName", s(find("stagingTypes", "cWarehouseStagingTypeId", i(r, "cWarehouseStagingTypeId")), "name"))));
    }

    JsonElement trucks(Call c) {
        int id = c.num("cTruckId", 0);
        return array(map(sorted(table("trucks"), "sortId").stream()
                .filter(r -> id == 0 ? b(r, "active", true) : i(r, "cTruckId") == id), r -> obj(
                "cTruckId", i(r, "cTruckId"), "name", s(r, "name"), "barCode", s(r, "barCode"),
                "sortId", String.valueOf(i(r, "sortId")), "code", s(r, "code"))));
    }

    /** Cloud/Save: keeps the uploaded picture in memory; a body that is no JPEG/PNG gets 400. */
    JsonElement cloudSave(Call c) {
        JsonObject h = c.header();
        String name = s(h, "filename"), db = s(h, "dbName");
        byte[] bytes;
        try { bytes = Base64.getMimeDecoder().decode(s(h, "image")); } catch (IllegalArgumentException e) { bytes = new byte[0]; }
        boolean jpeg = bytes.length > 3 && (bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xD8;
        boolean png = bytes.length > 8 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        if (name.isEmpty() || !(jpeg || png)) throw new Fail(400, "Cloud/Save: filename missing or image is not a JPEG/PNG");
        cloudFiles.put(db + "\\" + name, bytes);
        table("cloudFiles").add(obj("dbName", db, "filename", name, "size", bytes.length, "userId", s(c.session().user(), "userId"), "modified", now()));
        return array(List.of(obj("Result", "1", "filename", name)));
    }

    // ------------------------------------------------------------------ rows as the app reads them

    /** Struct_Item (Gson): "active" is an int, the other flags JSON booleans, no null strings. */
    JsonObject itemRow(JsonObject r) {
        int id = i(r, "cItemId"), um = i(r, "cItemUMId");
        JsonObject image = table("files").stream()
                .filter(f -> i(f, "cItemId") == id && b(f, "IsPrimary", false) && b(f, "active", true)).findFirst().orElse(null);
        double inStock = table("stock").stream().filter(x -> i(x, "cItemId") == id).mapToDouble(x -> d(x, "quantityOnHand")).sum();
        return obj("cItemId", id, "active", b(r, "active", true) ? 1 : 0, "ItemCode", s(r, "ItemCode"),
                "ItemName", s(r, "ItemName"), "notes", s(r, "notes"), "upcCode", s(r, "upcCode"),
                "unitTypeCode", s(find("units", "cItemUMId", um), "Code"), "parentId", i(r, "parentId"),
                "Category", s(find("categories", "cItemGroupId", i(r, "cItemGroupId")), "name"),
                "minOrderQty", i(r, "minOrderQty", 1), "packSize", i(r, "packSize", 1), "cUnitTypeId", um,
                "sortId", i(r, "sortId", id), "cItemGroupId", i(r, "cItemGroupId"),
                "ItemType", s(r, "ItemType", "Inventory"), "ItemTypeCode", s(r, "ItemTypeCode", "INV"),
                "cItemBrandId", i(r, "cItemBrandId"), "cItemTypeId", i(r, "cItemTypeId", 1), "baseItemUMId", um,
                "inSpecial", b(r, "inSpecial", false), "defaultSellItemUMId", i(r, "defaultSellItemUMId", um),
                "allowCredit", b(r, "allowCredit", true), "allowSale", b(r, "allowSale", true),
                "hasWeight", b(r, "hasWeight", false), "grossWeight", d(r, "grossWeight"), "unitWeight", d(r, "unitWeight"),
                "priceLock", b(r, "priceLock", false), "hasLot", b(r, "hasLot", false), "hasSerial", b(r, "hasSerial", false),
                "isNew", b(r, "isNew", false), "listPrice", d(r, "listPrice"), "unitPrice", d(r, "listPrice"),
                "minPrice", d(r, "minPrice"), "msrp", d(r, "msrp"), "tax1Exempt", b(r, "tax1Exempt", false),
                "tax2Exempt", b(r, "tax2Exempt", false), "KeepInventory", b(r, "KeepInventory", true),
                "miscAmount", d(r, "miscAmount"), "cWarehouseLocationId", i(r, "cWarehouseLocationId"), "inStock", inStock,
                "imageName", s(image, "nameFile"), "cItemStorageId", i(r, "cItemStorageId"),
                "ItemStorage", s(find("itemStorages", "cItemStorageId", i(r, "cItemStorageId")), "ItemStorage"),
                "CustomField1", s(r, "CustomField1"), "CustomField2", s(r, "CustomField2"),
                "CustomField3", s(r, "CustomField3"), "CustomField4", s(r, "CustomField4"));
    }

    JsonObject categoryRow(JsonObject r) {
        JsonObject parent = find("categories", "cItemGroupId", i(r, "cParentItemGroupId"));
        Deque<String> path = new ArrayDeque<>();
        for (JsonObject x = r; x != null && path.size() < 10; x = find("categories", "cItemGroupId", i(x, "cParentItemGroupId"))) {
            path.addFirst(s(x, "name"));
            if (i(x, "cParentItemGroupId") == i(x, "cItemGroupId")) break;
        }
        return obj("cItemGroupId", i(r, "cItemGroupId"), "name", s(r, "name"), "oldname", s(r, "oldname", s(r, "name")),
                "ParentName", s(parent, "name"), "OrgChartPathLabel", String.join(" / ", path),
                "active", b(r, "active", true), "cParentItemGroupId", i(r, "cParentItemGroupId"), "sortId", i(r, "sortId"));
    }

    /** An item's UPC rows begin with its own code (a row under the item's id), then the extra codes. */
    List<JsonObject> upcs() {
        List<JsonObject> rows = map(table("items").stream().filter(r -> !s(r, "upcCode").isEmpty()), r -> obj("cItemUPCId", i(r, "cItemId"),
                "cItemId", i(r, "cItemId"), "upcCode", s(r, "upcCode"), "cItemUPCTypeId", 1, "cUnitTypeId", i(r, "cItemUMId"),
                "active", b(r, "active", true), "modified", s(r, "modified")));
        rows.addAll(table("upcs"));
        return rows;
    }

    JsonObject upcRow(JsonObject r) {
        return obj("cItemId", i(r, "cItemId"), "name", s(find("items", "cItemId", i(r, "cItemId")), "ItemName"),
                "active", b(r, "active", true), "upcCode", s(r, "upcCode"), "cItemUPCId", i(r, "cItemUPCId"),
                "cItemUPCTypeId", i(r, "cItemUPCTypeId"), "cUnitTypeId", i(r, "cUnitTypeId"));
    }

    JsonObject itemVendorRow(JsonObject r) {
        return obj("cItemVendorId", i(r, "cItemVendorId"), "cItemId", i(r, "cItemId"), "cAccountId", i(r, "cAccountId"),
                "vendorCode", s(r, "vendorCode"), "costPrice", d(r, "costPrice"), "minOrderAmt", d(r, "minOrderAmt"),
                "active", b(r, "active", true));
    }

    JsonObject warehouseRow(JsonObject r) {
        return obj("warehouseId", i(r, "warehouseId"), "code", s(r, "code"), "name", s(r, "name"), "active", b(r, "active", true));
    }

    /** Struct_WHLocation (Gson): name, displayName, stagingTypeName, warehouseStagingTypeId and
     *  quantity have no @SerializedName, so they go by their field names. */
    JsonObject locationRow(JsonObject r) {
        int id = i(r, "cWarehouseLocationId"), stg = i(r, "cWarehouseStagingTypeId");
        double qty = table("stock").stream().filter(x -> i(x, "cWarehouseLocationId") == id).mapToDouble(x -> d(x, "quantityOnHand")).sum();
        return obj("cWarehouseLocationId", id, "active", b(r, "active", true), "cWarehouseId", i(r, "cWarehouseId"),
                "LocationCode", s(r, "LocationCode"), "name", s(r, "name"), "displayName", displayName(r),
                "cWarehouseLocationTypeId", i(r, "cWarehouseLocationTypeId"),
                "WarehouseLocationType", s(find("locationTypes", "cWarehouseLocationTypeId", i(r, "cWarehouseLocationTypeId")), "name"),
                "warehouseStagingTypeId", stg, "stagingTypeName", s(find("stagingTypes", "cWarehouseStagingTypeId", stg), "name"),
                "MaxQty", d(r, "MaxQty"), "MinQty", d(r, "MinQty"), "quantity", qty, "isForSale", b(r, "isForSale", true),
                "TransferFrom", b(r, "TransferFrom", true), "TransferTo", b(r, "TransferTo", true),
                "WarehouseName", s(find("warehouses", "warehouseId", i(r, "cWarehouseId")), "name"),
                "isPickable", b(r, "isPickable", true), "isReceivable", b(r, "isReceivable", true), "sortId", i(r, "sortId"));
    }

    JsonObject stockRow(JsonObject r) {
        int item = i(r, "cItemId"), wh = i(r, "cWarehouseId");
        JsonObject it = find("items", "cItemId", item);
        return obj("cItemWarehouseId", i(r, "cItemWarehouseId"), "cItemId", item, "cWarehouseId", wh,
                "cWarehouseLocationId", i(r, "cWarehouseLocationId"),
                "warehouseCode", s(find("warehouses", "warehouseId", wh), "code"),
                "itemCode", s(it, "ItemCode"), "itemName", s(it, "ItemName"),
                "binLocation", s(find("locations", "cWarehouseLocationId", i(r, "cWarehouseLocationId")), "LocationCode"),
                "quantityOnHand", d(r, "quantityOnHand"), "quantityOnPurchaseOrder", onPurchaseOrder(item, wh),
                "quantityOnSalesOrder", onSalesOrder(item, wh), "quantityOnBackOrder", d(r, "quantityOnBackOrder"),
                "averageCost", d(r, "averageCost"), "reorderPointQty", d(r, "reorderPointQty"),
                "lastPhysicalCountDate", s(r, "lastPhysicalCountDate"), "packSize", i(it, "packSize", 1),
                "upcCode", s(it, "upcCode"), "unitWeight", d(it, "unitWeight"), "grossWeight", d(it, "grossWeight"),
                "hasLot", b(it, "hasLot", false), "hasSerial", b(it, "hasSerial", false), "isRandomW", b(it, "isRandomW", false),
                "hasCatchWeight", b(it, "hasCatchWeight", b(it, "isRandomW", false)), "hasExpDate", b(it, "hasExpDate", false),
                "note", s(r, "note"));
    }

    JsonObject fileRow(JsonObject r) {
        return obj("cItemFileXrefId", i(r, "cItemFileXrefId"), "cItemId", i(r, "cItemId"), "cFileId", i(r, "cFileId"),
                "nameFile", s(r, "nameFile"), "UrlImage", baseUrl + "images/" + s(r, "nameFile"),
                "IsPrimary", b(r, "IsPrimary", false), "active", b(r, "active", true));
    }

    String displayName(JsonObject loc) {
        return s(loc, "LocationCode") + " - " + s(loc, "name") + " (" + s(find("warehouses", "warehouseId", i(loc, "cWarehouseId")), "code") + ")";
    }

    /** Open PO quantity (ordered less received) of an item for a warehouse; receivedStatus 2 = closed. */
    double onPurchaseOrder(int item, int wh) {
        return table("poLines").stream().filter(l -> i(l, "cItemId") == item).filter(l -> {
            JsonObject po = find("purchaseOrders", "cPoId", i(l, "cPoId"));
            return po != null && i(po, "cWarehouseId") == wh && i(po, "receivedStatus") != 2;
        }).mapToDouble(l -> Math.max(0, d(l, "quantity") - d(l, "quantityReceived"))).sum();
    }

    /** Quantity on sales orders of the warehouse that are not invoiced yet. */
    double onSalesOrder(int item, int wh) {
        return table("orderLines").stream().filter(l -> i(l, "cItemId") == item).filter(l -> {
            JsonObject o = find("orders", "cOrderId", i(l, "cOrderId"));
            return o != null && i(o, "cWarehouseId") == wh && find("invoices", "cOrderId", i(o, "cOrderId")) == null;
        }).mapToDouble(l -> d(l, "quantity")).sum();
    }

    // ------------------------------------------------------------------ data helpers

    List<JsonObject> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    /** The first row of a table whose key has this id, or null. */
    JsonObject find(String table, String key, int id) {
        for (JsonObject r : table(table)) if (r.has(key) && i(r, key) == id) return r;
        return null;
    }

    /** The user named by a userId parameter (null if unknown), or the session's user without it. */
    JsonObject userParam(Call c, String name) {
        String v = c.str(name, "").trim();
        if (v.isEmpty()) return c.session().user();
        return table("users").stream().filter(u -> s(u, "userId").equals(v)).findFirst().orElse(null);
    }

    /** Rows modified after the given time (all when it is null), by ascending id. */
    static List<JsonObject> changedSince(List<JsonObject> rows, LocalDateTime since, String idKey) {
        return sorted(rows, idKey).stream().filter(r -> since == null || modified(r).isAfter(since)).collect(Collectors.toList());
    }

    static List<JsonObject> sorted(List<JsonObject> rows, String key) {
        List<JsonObject> copy = new ArrayList<>(rows);
        copy.sort(Comparator.comparingDouble(r -> d(r, key)));
        return copy;
    }

    /** Marks a row as changed now, so the next incremental sync picks it up. */
    static void touch(JsonObject row) { row.addProperty("modified", now()); }

    static String now() { return LocalDateTime.now().toString(); }

    static LocalDateTime modified(JsonObject r) {
        String m = s(r, "modified");
        return m.isEmpty() ? LocalDateTime.MIN : LocalDateTime.parse(m);
    }

    /** The slice [(currentPage-1)*pageSize, currentPage*pageSize); [] past the end; all rows without pageSize. */
    static JsonArray page(Call c, List<JsonObject> rows, Function<JsonObject, JsonObject> build) {
        int size = c.num("pageSize", 0), pageNo = Math.max(1, c.num("currentPage", 1));
        if (size <= 0) return array(map(rows, build));
        long from = (long) (pageNo - 1) * size;
        if (from >= rows.size()) return new JsonArray();
        return array(map(rows.subList((int) from, (int) Math.min(rows.size(), from + size)), build));
    }

    static List<JsonObject> map(List<JsonObject> rows, Function<JsonObject, JsonObject> f) { return map(rows.stream(), f); }

    static List<JsonObject> map(Stream<JsonObject> rows, Function<JsonObject, JsonObject> f) { return rows.map(f).collect(Collectors.toList()); }

    static JsonArray array(Collection<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** A row from key/value pairs. A null value is a bug (the app's bindString drops such rows). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            String key = (String) kv[k];
            Object v = kv[k + 1];
            if (v == null) throw new IllegalStateException("null value for " + key);
            if (v instanceof JsonElement e) o.add(key, e);
            else if (v instanceof Number n) o.addProperty(key, n);
            else if (v instanceof Boolean bo) o.addProperty(key, bo);
            else o.addProperty(key, v.toString());
        }
        return o;
    }

    static String s(JsonObject r, String k) { return s(r, k, ""); }

    static String s(JsonObject r, String k, String def) {
        JsonElement e = r == null ? null : r.get(k);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject r, String k) { return i(r, k, 0); }

    static int i(JsonObject r, String k, int def) { return (int) d(r, k, def); }

    static double d(JsonObject r, String k) { return d(r, k, 0); }

    static double d(JsonObject r, String k, double def) {
        JsonElement e = r == null ? null : r.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return def;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean() ? 1 : 0;
        try { return p.getAsDouble(); } catch (NumberFormatException x) { return def; }
    }

    static boolean b(JsonObject r, String k, boolean def) {
        JsonElement e = r == null ? null : r.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return def;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsDouble() != 0;
        String v = p.getAsString().trim();
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    /** The date forms the app sends: MM/dd/yyyy HH:mm:ss (lastSync), MM/dd/yyyy, ISO and US with AM/PM. */
    static LocalDateTime parseDate(String v, String name) {
        try { return LocalDateTime.parse(v, DateTimeFormatter.ISO_LOCAL_DATE_TIME); } catch (DateTimeParseException ignored) { }
        for (DateTimeFormatter f : DATE_TIME_FORMS)
            try { return LocalDateTime.parse(v, f); } catch (DateTimeParseException ignored) { }
        for (DateTimeFormatter f : DATE_FORMS)
            try { return LocalDate.parse(v, f).atStartOfDay(); } catch (DateTimeParseException ignored) { }
        throw new Fail(500, "parameter " + name + " is not a date: " + v);
    }

    // ------------------------------------------------------------------ login and sessions

    JsonElement getUrl(String id) {
        String who = id == null ? "" : id.trim();
        boolean known = who.equals(s(tenant, "tenantId")) || userByName(who) != null;
        // An unknown id gets empty URLs: AppMgr.setURLServer then falls back to its built-in
        // defaults, and the login that follows is refused with a message.
        return obj("AppURL", known ? baseUrl : "", "WebService", known ? baseUrl + "sqrlws/" : "");
    }

    JsonObject userByName(String name) {
        return table("users").stream().filter(u -> s(u, "user").equalsIgnoreCase(name.trim())).findFirst().orElse(null);
    }

    /** Always HTTP 200; element 0 has code 200 and the token, or another code and "descripcion". */
    JsonElement login(JsonObject body) {
        String name = s(body, "user").trim();
        JsonObject user = userByName(name);
        if (user == null || name.isEmpty())
            return array(List.of(obj("code", 404, "descripcion", "The user " + name + " does not exist.")));
        if (!s(body, "password").equals(s(user, "password")))
            return array(List.of(obj("code", 401, "descripcion", "Wrong password for user " + name + ".")));
        if (!b(user, "active", true))
            return array(List.of(obj("code", 403, "descripcion", "The user " + name + " is disabled.")));
        LocalDateTime now = LocalDateTime.now().withNano(0), expires = now.plusHours(tokenHours);
        // AppMgr.decodeTokenParts: every '.'-part is base64url of a JSON array whose first object
        // holds these five keys (read with getString). This token has one part.
        JsonObject claims = obj("userId", s(user, "userId"), "tenantId", s(tenant, "tenantId"),
                "currentTime", now.format(ISO_SECONDS), "expriresOn", expires.format(ISO_SECONDS),
                "cContactId", s(user, "cContactId"), "jti", hex(8));
        String token = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(array(List.of(claims)).toString().getBytes(StandardCharsets.UTF_8));
        sessions.put(token, new Session(token, user, expires));
        // The user's session on any other device ends: the devices listening on PubNub hear it.
        pubNub.publishToAll(obj("type", "action", "typeValue", "logout", "to", name, "device", s(body, "deviceId")));
        return array(List.of(obj("code", 200, "descripcion", "OK", "token", token, "api_token", hex(24),
                "endpoint", baseUrl + "api/")));
    }

    Session session(JsonObject body) {
        String token = s(body, "token");
        Session s = token.isEmpty() ? null : sessions.get(token);
        if (s == null) throw new Fail(401, "Unknown token, please log in again.");
        if (!LocalDateTime.now().isBefore(s.expires())) {
            sessions.remove(token);
            throw new Fail(401, "The session has expired, please log in again.");
        }
        return s;
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ------------------------------------------------------------------ HTTP

    void handle(HttpExchange ex) {
        // The raw request target: URI.getPath() would read "//ApiModel/..." as a host name.
        String target = ex.getRequestURI().toString(), path = target.replaceAll("[?#].*$", "").replaceAll("/{2,}", "/");
        String lower = path.toLowerCase(Locale.ROOT).replaceAll("(.)/$", "$1"), what = "";
        int status = 200;
        try {
            if (ex.getRequestMethod().equalsIgnoreCase("GET")) {
                if (pubNub.handle(ex, path)) return;
                if (lower.equals("/geturl.aspx")) {
                    synchronized (lock) { send(ex, 200, getUrl(query(ex, "id"))); }
                    return;
                }
                byte[] img = image(path, lower);
                if (img == null) throw new Fail(404, "Not found: " + path);
                ex.getResponseHeaders().set("Content-Type", lower.endsWith(".png") ? "image/png" : "image/jpeg");
                ex.sendResponseHeaders(200, img.length);
                ex.getResponseBody().write(img);
                return;
            }
            if (!ex.getRequestMethod().equalsIgnoreCase("POST")) throw new Fail(405, "Method not allowed");
            JsonObject body = readBody(ex);
            what = s(body, "source");
            JsonElement answer;
            synchronized (lock) {
                answer = switch (lower) {
                    case "/apimodel/api/login/post" -> login(body);
                    case "/apimodel/api/data/post" -> dispatch(dataSources, new Call(session(body), body, params(body)));
                    case "/apimodel/api/sync/post" -> dispatch(syncSources, new Call(session(body), body, Map.of()));
                    case "/apimodel/api/cloud/save" -> dispatch(cloudSources, new Call(session(body), body, Map.of()));
                    default -> throw new Fail(404, "Not found: " + path);
                };
            }
            if (answer.isJsonArray()) what += " (" + answer.getAsJsonArray().size() + " rows)";
            send(ex, 200, answer);
        } catch (Fail f) {
            status = f.status;
            what += " " + f.getMessage();
            trySend(ex, status, obj("Message", f.getMessage()));
        } catch (Exception e) {
            status = 500;
            what += " " + e;
            e.printStackTrace();
            trySend(ex, 500, obj("Message", "Server error: " + e));
        } finally {
            System.err.printf("%s %s %s -> %d %s%n", LocalDateTime.now().withNano(0), ex.getRequestMethod(), path, status, what.trim());
            ex.close();
        }
    }

    JsonElement dispatch(Map<String, Source> sources, Call c) {
        Source s = sources.get(c.source());
        if (s == null) throw new Fail(500, "Unknown source: " + c.source());
        return s.run(c);
    }

    /** The "element" list [{parameterName, parameterValue}] as a name → value map. */
    static Map<String, JsonElement> params(JsonObject body) {
        Map<String, JsonElement> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        JsonElement el = body.get("element");
        if (el != null && el.isJsonPrimitive()) el = JsonParser.parseString(el.getAsString());
        if (el != null && el.isJsonArray())
            for (JsonElement e : el.getAsJsonArray())
                if (e.isJsonObject() && e.getAsJsonObject().has("parameterName")) {
                    JsonElement v = e.getAsJsonObject().get("parameterValue");
                    p.put(e.getAsJsonObject().get("parameterName").getAsString(), v == null ? JsonNull.INSTANCE : v);
                }
        return p;
    }

    /** Item pictures (/images/<nameFile> of a files row) and the printer logo, made at run time. */
    byte[] image(String path, String lower) {
        String logo = "/sqrl/site/images/logos/" + s(tenant, "tenantId") + "/printerlogo.jpg";
        if (lower.equals(logo)) return picture("logo.jpg", new Color(30, 30, 30), 160);
        // the label preview (api.labelary.com, plain HTTP): a placeholder label image
        if (lower.startsWith("/v1/printers/")) return picture("label.png", Color.WHITE, 200);
        if (!lower.startsWith("/images/")) return null;
        String name = URLDecoder.decode(path.substring("/images/".length()), StandardCharsets.UTF_8);
        boolean known;
        synchronized (lock) { known = table("files").stream().anyMatch(f -> s(f, "nameFile").equalsIgnoreCase(name)); }
        if (!known) return null;
        return picture(name.toLowerCase(Locale.ROOT), Color.getHSBColor((name.toLowerCase(Locale.ROOT).hashCode() & 0xffff) / 65536f, 0.55f, 0.85f), 96);
    }

    byte[] picture(String key, Color color, int size) {
        return imageCache.computeIfAbsent(key, k -> {
            BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(color);
            g.fillRect(0, 0, size, size);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, k.endsWith(".png") ? "png" : "jpg", out);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    static String query(HttpExchange ex, String name) {
        String target = ex.getRequestURI().toString();
        int start = target.indexOf('?');
        if (start < 0) return "";
        String q = target.substring(start + 1).replaceAll("#.*$", "");
        for (String part : q.split("&")) {
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            if (k.equalsIgnoreCase(name)) return eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return "";
    }

    static JsonObject readBody(HttpExchange ex) throws Exception {
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) throw new Fail(400, "The body is not a JSON object");
            return e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new Fail(400, "The body is not JSON: " + e.getMessage());
        }
    }

    static void send(HttpExchange ex, int status, JsonElement body) throws Exception {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    static void trySend(HttpExchange ex, int status, JsonElement body) {
        try { send(ex, status, body); } catch (Exception ignored) { /* headers already sent */ }
    }

    // ------------------------------------------------------------------ TLS and start

    /** Makes <dir>/stub-server.jks (key) and <dir>/stub-truststore.jks (its certificate) with keytool
     *  when missing, and returns a server SSLContext. */
    static SSLContext tls(Path dir) throws Exception {
        Files.createDirectories(dir);
        Path ks = dir.resolve("stub-server.jks"), ts = dir.resolve("stub-truststore.jks"), crt = dir.resolve("stub-server.crt");
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        if (!Files.exists(ks)) {
            Files.deleteIfExists(ts);
            Files.deleteIfExists(crt);
            run(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                    "-dname", "CN=app.vendor.example",
                    "-ext", "SAN=dns:login.vendor.example,dns:app.vendor.example,dns:app.wms-vendor.example,dns:ps.pndsn.com,ip:127.0.0.1",
                    "-validity", "3650", "-storetype", "JKS", "-keystore", ks.toString(),
                    "-storepass", "changeit", "-keypass", "changeit");
        }
        if (!Files.exists(crt))
            run(keytool, "-exportcert", "-rfc", "-alias", "stub", "-keystore", ks.toString(), "-storepass", "changeit", "-file", crt.toString());
        if (!Files.exists(ts))
            run(keytool, "-importcert", "-noprompt", "-alias", "stub", "-file", crt.toString(), "-storetype", "JKS",
                    "-keystore", ts.toString(), "-storepass", "changeit");
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(ks)) { store.load(in, "changeit".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed:\n" + out);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Map<String, String> opt = new HashMap<>();
        for (int k = 0; k + 1 < args.length; k += 2) opt.put(args[k], args[k + 1]);
        if (args.length % 2 != 0 || !Set.of("--seed", "--host", "--port", "--dir", "--app-url", "--token-hours").containsAll(opt.keySet())) {
            System.err.println("usage: StubServer [--seed seed.json] [--host 127.0.0.1] [--port 443] [--dir target/stub] [--app-url https://app.vendor.example/] [--token-hours 12]");
            System.exit(2);
        }
        int port = Integer.parseInt(opt.getOrDefault("--port", "443"));
        String host = opt.getOrDefault("--host", "127.0.0.1");
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of(opt.getOrDefault("--seed", "stubs/server/seed.json")))).getAsJsonObject();
        StubServer stub = new StubServer(seed, opt.getOrDefault("--app-url", "https://app.vendor.example/"),
                Integer.parseInt(opt.getOrDefault("--token-hours", "12")));
        SSLContext ssl = tls(Path.of(opt.getOrDefault("--dir", "target/stub")));

        HttpsServer server = HttpsServer.create(new InetSocketAddress(host, port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", stub::handle);
        ExecutorService pool = Executors.newCachedThreadPool(); // PubNub subscribes wait on their threads
        server.setExecutor(pool);
        server.start();
        // api.labelary.com is asked over plain HTTP on port 80
        com.sun.net.httpserver.HttpServer labels = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress(host, 80), 16);
        labels.createContext("/", stub::handle);
        labels.setExecutor(pool);
        labels.start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            labels.stop(0);
            server.stop(0);
            pool.shutdownNow();
        }));
        System.out.println("stub server ready on " + host + ":" + port);
        System.out.flush();
    }
}
