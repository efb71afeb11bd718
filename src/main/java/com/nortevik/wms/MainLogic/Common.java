package com.nortevik.wms.MainLogic;

/**
 * Constants shared by the manager and the screens that implement it.
 */
public interface Common {

    /**
     * Page size of the batch sync modules.
     */
    int _skip_Value = 100;

    /**
     * The pick ticket filters, kept while the app runs. "-1" and "0" mean all.
     */
    SearchParams searchParams = new SearchParams();

    class SearchParams {
        public String salesRepId = "0";
        public String truckId = "-1";
        public String pickerId = "-1";
        public String itemStorageId = "0";
        public String refNumber = "";
        public String accountNumber = "";
        public String fromDateStr = "";
        public String toDateStr = "";
    }
}
