/*
 * Builds ZPL label text as plain strings for two layouts from company header data and an order: a
 * compact label centered on a stop-box number, and a taller shipping label with from/to addresses,
 * PO, store and carton details. Both start with an optional setup prefix from getConfig, added
 * only when latestVersion is false, and fill one fixed String.format template whose ^FO positions
 * are in dots. getLabelANS uses wrapString to split the customer line into rows 25 dots apart.
 * getLabelSOBLBL replaces null address and PO fields on the passed order with empty strings, so
 * the caller's order is changed.
 */
package com.nortevik.wms.service.print.main;

import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.service.print.models.Struct_Company;

import java.util.ArrayList;
import java.util.Locale;

@SuppressWarnings("SpellCheckingInspection")
public class BuildLabelZPL {
    /**
     * Label lengths in dots, passed to getConfig as the ^LL value for each layout.
     */
    static final int LABEL_ANS_HEIGHT_DOTS = 530;
    static final int LABEL_SOBLBL_HEIGHT_DOTS = 1200;

    /**
     * Returns one ^XA…^XZ format with a double border, four centered header rows from headerInfo,
     * the wrapped customer rows, the stop-box text in 160-dot type at y 270, and the sales-order
     * text in the right footer cell.
     */
    public static String getLabelANS(boolean latestVersion, Struct_Company headerInfo, Struct_Order information, int quantity) {
        StringBuilder lineSB = new StringBuilder();
        String addCommand = (!latestVersion) ? getConfig(LABEL_ANS_HEIGHT_DOTS, quantity) : "";
        // Top of the first customer row; each wrapped row sits 25 dots lower, so two rows land at
        // 200 and 225 and a third at 250, just above the number field at 270.
        int Y = 200;

        String table = information.accountName;

        String CustomerTxt = String.format(Locale.getDefault(), "Cust#: %s (%s)", information.customerNo, table);
        // 48 characters per row; a shorter text gives a single row.
        ArrayList<String> lines = wrapString(CustomerTxt, 48);
        for (String line : lines) {
            // The trailing \& in each ^FD is the ZPL line-break sequence inside the ^FB block.
            lineSB.append(String.format(Locale.getDefault(), "^FO70,%d^FB695,1,0,L,0^FD%s\\&^FS ", Y, line));
            Y += 25;
        }
        String SalesOrderTxt = String.format(Locale.getDefault(), "Sales Order #: %s", information.invoiceNo);
        String POTxt = String.format(Locale.getDefault(), "PO #: %s", information.customerNo);
        // For stopNo 3 and boxNo 7 this gives "3-7", the large centered number.
        String StopBoxTxt = String.format(Locale.getDefault(), "%s-%s", information.stopNo, information.boxNo);

        return String.format(Locale.getDefault(), "^XA %s" +
                        //Borders
                        "^FX borders. ^FO50,30^GB735,445,6^FS ^FO60,40^GB715,425,3^FS " +

                        //Header
                        "^FX Section 1: Header ^CF0,30,35 ^FO70,60^FB695,1,0,C,0^FD%s\\&^FS ^CF0,20,25 ^FO70,95^FB695,1,0,C,0^FD%s\\&^FS ^FO70,120^FB695,1,0,C,0^FD%s\\&^FS ^FO70,145^FB695,1,0,C,0^FD%s\\&^FS ^FX lines ^FO70,170^GB695,3,1^FS ^FO70,178^GB695,3,1^FS " +
                        //Customer
                        "^FX Customer ^CF0,25,30 %s\\& " +
                        //Number Page
                        "^FX Number ^CF0,160 ^FO70,270^FB695,1,0,C,0^FD%s\\&^FS " +
                        //Footer
                        "^FX Footer ^CF0,25,30 ^FO70,430^FB345,1,0,L,0^FD%s^FS ^FO390,430^FB350,1,0,R,0^FD%s^FS" +
                        " " +
                        //finish
                        "^XZ",
                addCommand, headerInfo.companyName, headerInfo.lineAddress, headerInfo.lineCity, headerInfo.linePhone, lineSB, StopBoxTxt, "", SalesOrderTxt);
    }

    /**
     * Splits text into rows of about maxLength characters, breaking at the last space in each
     * window where one exists. Null input gives an empty list, and text no longer than maxLength
     * comes back as one row.
     */
    public static ArrayList<String> wrapString(String information, int maxLength) {
        ArrayList<String> lines = new ArrayList<String>();
        if (information != null) {
            int lenghtString = information.length();
            if (lenghtString > maxLength) {
                int startIndex = 0;
                int endIndex = maxLength;
                do {
                    // Unless the cut falls on a space or on the last character, it moves back to
                    // the last space inside the window; a space at window offset 0, or no space at
                    // all, keeps the hard cut at maxLength.
                    if (information.charAt(endIndex) != ' ' && endIndex != lenghtString - 1) {
                        int lastSpace = information.substring(startIndex, endIndex).lastIndexOf(" ");
                        endIndex = lastSpace > 0 ? startIndex + lastSpace : endIndex;
                    }
                    // A cut on a space or on the final character takes one more character. Worked:
                    // "aaaa bbbb cccc" with maxLength 10 cuts at the space at 9 and gives "aaaa
                    // bbbb ", then the next window reaches the last index 13 and gives " cccc",
                    // because each row starts at the previous cut.
                    lines.add(information.substring(startIndex, information.charAt(endIndex) == ' ' || endIndex == lenghtString - 1 ? endIndex + 1 : endIndex));
                    startIndex = endIndex;
                    // Windows are clamped to the last index, and the loop ends once startIndex
                    // reaches it.
                    endIndex = Math.min(endIndex + maxLength, lenghtString - 1);
                } while (startIndex < lenghtString - 1);
            } else {
                lines.add(information);
            }
        }
        return lines;
    }

    /**
     * Returns the 1200-dot shipping label: sender lines from headerParameter, the uppercased
     * account name and the address, the PO with the customer number, the ship date as PO date, a
     * large store code, the carton ID and "Carton # n of m".
     */
    public static String getLabelSOBLBL(boolean latestVersion, Struct_Company headerParameter, Struct_Order information, int quantity) {
        String addCommand = (!latestVersion) ? getConfig(LABEL_SOBLBL_HEIGHT_DOTS, quantity) : "";

        if (information.shipToAddress == null) {
            information.shipToAddress = "";
        }

        if (information.CustomerPO == null) {
            information.CustomerPO = "";
        }

        String[] array = information.CustomerPO.split(" ");

        String name = "";
        if (information.accountName != null) {
            name = information.accountName.toUpperCase();
        }

        // When CustomerPO is empty, trim removes the leading gap and leaves just customerNo.
        String ponoCosdesc = String.format(Locale.getDefault(), "%s %s", information.CustomerPO, information.customerNo).trim();
        String StoreDepartment = information.customerNo;
        String POdate = information.shipDate;
        // Line breaks become \& so the ^FB730,4 block lays the address out on up to four lines; a
        // double break turns into a single one.
        String address = information.shipToAddress.replace("\n\n", "\\&").replace("\n", "\\&").replace("\r\r", "\\&");

        // The second space-separated word of CustomerPO, uppercased, replaces customerNo as the
        // store code; for example, CustomerPO "4501 st12" shows store ST12, while a one-word PO
        // keeps customerNo.
        if (array.length > 1) {
            StoreDepartment = array[1].trim().toUpperCase();
        }

        // cartonNo is a 1-based index into boxList and has to be numeric; a non-numeric value
        // makes Integer.parseInt in the check below throw NumberFormatException.
        String cartonNum = (information.cartonNo != null && !information.cartonNo.isEmpty()) ? information.cartonNo : "0";
        // The total carton count comes from boxNo, shown as 0 when boxNo is not positive.
        String TCartonNum = (information.boxNo > 0) ? String.valueOf(information.boxNo) : "0";
        String cartonID = "0";

        // Verificar si la lista de cajas está inicializada y tiene suficientes elementos
        if (information.boxList != null && Integer.parseInt(cartonNum) > 0 && Integer.parseInt(cartonNum) - 1 < information.boxList.size()) {
            // Example: cartonNo "2" reads boxList.get(1); with fewer than two boxes, or with
            // cartonNo 0, the ID stays "0".
            cartonID = information.boxList.get(Integer.parseInt(cartonNum) - 1).cartonID;
        }

        return String.format(Locale.getDefault(), "^XA %s " +
                        //Section From
                        "^FX Section From: ^CFA,20,10 ^FO50,30^FDFrom:^FS ^FO50,60^FD%s^FS ^FO50,90^FD%s^FS ^FO50,120^FD%s^FS ^FO40,220^GB730,5,3^FS " +
                        //Section To:
                        "^FO50,240^FDTo:^FS ^FO50,270^FD%s^FS ^FB730,4,15,L ^FO50,320^FD%s^FS ^FO40,450^GB730,5,3^FS " +
                        //PO
                        "^CF0,60 ^FO50,500^FDPO: %s^FS ^FO50,570^FDPO Date: %s^FS " +
                        //Department Dep/Store
                        "^CF0,90 ^FO50,770^FDStore:^FS ^CF0,190 ^FO300,700^FD%s^FS " +
                        //Carton ID
                        "^CF0,40 ^FO50,890^FDCarton ID:^FS ^CF0,50 ^FO50,940^FD%s^FS " +
                        //Carton #
                        " ^CF0,70 ^FO50,1030^FDCarton #: %s of %s ^FS " +
                        //finish
                        "^XZ",
                addCommand, headerParameter.companyName, headerParameter.lineAddress, headerParameter.lineCity, name, address, ponoCosdesc, POdate, StoreDepartment,
                cartonID, cartonNum, TCartonNum);
    }

    /**
     * Builds a prefix of ^POI (inverted print orientation), ^LL label length in dots and ^PQ print
     * quantity; for example, 530 and 2 give "^POI ^LL530 ^PQ2".
     */
    public static String getConfig(int LABEL_ANS_HEIGHT, int quantity) {
        return String.format(Locale.getDefault(), "^POI ^LL%d ^PQ%d", LABEL_ANS_HEIGHT, quantity);
    }
}
