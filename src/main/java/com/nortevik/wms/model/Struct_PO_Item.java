/*
 * Holds one purchase-order line as mutable public fields, together with child lists of UPC codes,
 * random-weight details, custom fields and photos. getDetailRandomWeight turns the random-weight
 * details into a JSON array, and getNewLineNumberRandomWeight gives the line number for a new
 * detail: one past the highest one already in that list.
 */
package com.nortevik.wms.model;

import com.nortevik.wms.model.pickTicket.Struct_FileTemp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Struct_PO_Item {

    public int cPOItemXrefId = 0;
    public int cPoId = 0;
    public int cItemId;
    public int cItemGroupId;
    public int itemLineNumber;
    public String itemName;
    public String code;
    public String unitTypeCode;
    public int packSize;
    public int quantityReceived;
    public float unitPrice;
    public float unitWeight;
    public float quantity;
    public double quantityHistoryReceived;
    public int cWarehouseLocationId;
    public int receiveItemXrefId;
    public String groupName;
    public String itemNote;
    public String nameFile;
    public String base64Img;
    public int sortId;
    public String vendorCode;
    public String upcCode;
    public int index;
    //is atribute for add item to full receive
    public boolean isAddInZero = false;
    public boolean isRandomWeight = false;
    public double totalWeight = 0;
    public int physicalHeaderId;
    //Reason for difference in full receive
    public String reasonDiff;


    /**
     * All four lists start empty rather than null, so the loops below can iterate them without a
     * null check; assigning null to one would make those loops throw.
     */
    public ArrayList<String> upcCodes = new ArrayList<>();
    public ArrayList<Struct_DetailRandomWeight> detailRandomWeight = new ArrayList<>();
    public ArrayList<CustomField> customFields = new ArrayList<>();

    public ArrayList<Struct_FileTemp> photos = new ArrayList<>();


    /**
     * Builds one JSON object per detail, in list order. The same isActive value goes under both
     * "IsActive" and "isActive". Any exception is printed and swallowed, so the entries added
     * before it are still returned.
     */
    public JSONArray getDetailRandomWeight() {

        JSONArray jsonArray = new JSONArray();

        try {
            for (Struct_DetailRandomWeight detail : detailRandomWeight) {
                JSONObject itemDetail = new JSONObject();

                itemDetail.put("Weight", detail.Weight);
                // An empty or null Label falls back to extraData, so a detail with Label "" and
                // extraData "A7" is sent with Label "A7".
                itemDetail.put("Label", detail.Label == null || detail.Label.isEmpty() ? detail.extraData : detail.Label);
                itemDetail.put("IsActive", detail.isActive);
                itemDetail.put("isActive", detail.isActive);
                itemDetail.put("lineNumber", detail.lineNumber);

                jsonArray.put(itemDetail);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    public int getNewLineNumberRandomWeight() {

        int lineNumber = 0;

        for (Struct_DetailRandomWeight detailRandomWeight : detailRandomWeight) {

            if (detailRandomWeight.lineNumber > lineNumber) {
                lineNumber = detailRandomWeight.lineNumber;
            }
        }

        return ++lineNumber;
    }


}
