// Job cards of production for the stand-in WMS server (StubServer): the list and the start,
// hold and complete of a card, computed from the "jobCards" rows of the seed.

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;

final class ProductionSources {
    private ProductionSources() {
    }

    static void register(StubServer s) {
        s.dataSources.put("app_wms_get_job_cards", c -> StubServer.array(s.table("jobCards")));
        s.dataSources.put("app_wms_put_job_card", c -> {
            JsonObject card = s.find("jobCards", "JobCardId", c.num("JobCardId", 0));
            if (card == null) throw new StubServer.Fail(500, "Unknown job card " + c.str("JobCardId", ""));
            JsonArray logs = card.getAsJsonArray("TimeLogs");
            JsonObject open = logs.isEmpty() ? null : logs.get(logs.size() - 1).getAsJsonObject();
            if (open != null && open.has("ToTime")) open = null;
            String now = LocalDateTime.now().withNano(0).format(StubServer.ISO_SECONDS);
            switch (c.str("Action", "")) {
                case "start" -> {
                    if (open == null) logs.add(StubServer.obj("FromTime", now));
                    card.addProperty("Status", "Work In Progress");
                }
                case "hold", "complete" -> {
                    if (open != null) {
                        open.addProperty("ToTime", now);
                        open.addProperty("Minutes", Duration.between(LocalDateTime.parse(open.get("FromTime").getAsString()), LocalDateTime.now()).toMinutes());
                    }
                    if (c.str("Action", "").equals("hold")) {
                        card.addProperty("Status", "On Hold");
                    } else {
                        int produced = c.num("QtyProduced", 0);
                        if (open != null) open.addProperty("CompletedQty", produced);
                        int total = StubServer.i(card, "QtyCompleted") + produced;
                        card.addProperty("QtyCompleted", total);
                        card.addProperty("Status", total >= StubServer.i(card, "QtyToManufacture") ? "Completed" : "On Hold");
                    }
                }
                default -> throw new StubServer.Fail(500, "Unknown action " + c.str("Action", ""));
            }
            return StubServer.array(List.of(card));
        });
    }
}
