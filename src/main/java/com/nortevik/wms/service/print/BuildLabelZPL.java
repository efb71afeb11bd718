package com.nortevik.wms.service.print;

import com.nortevik.wms.model.pickTicket.Struct_PickOrder;
import com.nortevik.wms.model.print.Struct_Company;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Builds ZPL label strings for Zebra printers.
 */
public class BuildLabelZPL {

    /**
     * Label lengths in dots that getConfig passes to ^LL. The ANS border ends at y 475 (30 + 445),
     * and the SOBLBL layout prints its last line at y 1030.
     */
    static final int LABEL_ANS_HEIGHT_DOTS = 530;
    static final int LABEL_SOBLBL_HEIGHT_DOTS = 1200;

    /**
     * If isCustomHeight is true, no setup commands are emitted and the printer's own settings
     * apply. Otherwise boxQty becomes the ^PQ copy count.
     */
    public static String getLabelANS(boolean isCustomHeight, Struct_Company companyInfo, Struct_PickOrder pickOrderInfo, int boxQty) {

        String printSetup = "";

        if (!isCustomHeight) {
            printSetup = BuildLabelZPL.getConfig(LABEL_ANS_HEIGHT_DOTS, boxQty);
        }

        String customerNo = pickOrderInfo.customerNo;
        String customerCompany = pickOrderInfo.Company;

        StringBuilder linesCompanyName = new StringBuilder();

        // Produces one line such as "Cust#: 42 (Corner Shop)" before wrapping. A null customerNo
        // or Company prints as "null".
        linesCompanyName.append(String.format(Locale.getDefault(),"Cust#: %s (%s)", customerNo, customerCompany));

        int lengthMaxPrint = 48; // max chars per printed line

        ArrayList<String> listLinesCompanyName = wrapString(linesCompanyName.toString(), lengthMaxPrint);

        StringBuilder listCustomerNames = new StringBuilder();

        // Y position of the first customer line, advanced 25 dots for each wrapped line. Three
        // lines land at 200, 225 and 250, above the box number field at 270.
        int marginSpace = 200;

        for (String itemLine : listLinesCompanyName) {

            // Each wrapped line becomes its own ZPL field, and the doubled backslash writes ZPL's
            // \& line-break code after the text.
            listCustomerNames.append(String.format(Locale.getDefault(),"^FO70,%d^FB695,1,0,L,0^FD%s\\&^FS ", marginSpace, itemLine));
            marginSpace += 25;
        }

        String salesOrder = String.format(Locale.getDefault(),"Sales Order #: %s", pickOrderInfo.invoiceNo);

        String customerPO = String.format(Locale.getDefault(),"PO #: %s", pickOrderInfo.customerNo);

        // Shows stop and box together, so stopNo "12" with boxNo 3 gives "12-3".
        String boxInfo = String.format(Locale.getDefault(),"%s-%s", pickOrderInfo.stopNo, pickOrderInfo.boxNo);

        // The arguments fill the %s slots in order: setup, four company lines, the customer
        // fields, box info, then the two footer slots. The left footer slot gets an empty string
        // and the right one gets the sales order text.
        String etiquetaZPL = String.format(Locale.getDefault(),
                "^XA %s" +
                "^FX borders."  +
                " ^FO50,30^GB735,445,6^FS" +
                " ^FO60,40^GB715,425,3^FS "  +

                "^FX Section 1: Header" +
                " ^CF0,30,35 ^FO70,60^FB695,1,0,C,0^FD%s\\&^FS" + // Company Name

                " ^CF0,20,25" +
                " ^FO70,95^FB695,1,0,C,0^FD%s\\&^FS" + // Company Address1
                " ^FO70,120^FB695,1,0,C,0^FD%s\\&^FS" + // Company City
                " ^FO70,145^FB695,1,0,C,0^FD%s\\&^FS" + // Company Phone

                " ^FX lines" +
                " ^FO70,170^GB695,3,1^FS" +
                " ^FO70,178^GB695,3,1^FS" +

                " ^FX Customer" +
                " ^CF0,25,30" +
                " %s\\&" +
                " ^FX Number" +
                " ^CF0,160" +
                " ^FO70,270^FB695,1,0,C,0^FD%s\\&^FS" + // Customer Order or Number


                " ^FX Footer" +
                " ^CF0,25,30" +
                " ^FO70,430^FB345,1,0,L,0^FD%s^FS" +
                " ^FO390,430^FB350,1,0,R,0^FD%s^FS" +
                " ^XZ",

                printSetup, companyInfo.companyName,  companyInfo.lineAddress, companyInfo.lineCity, companyInfo.linePhone,
                listCustomerNames.toString(), boxInfo, "", salesOrder);

        return  etiquetaZPL;
    }


    /**
     * Splits text into lines of at most max_chars characters. Each break falls after the last
     * space inside the window; a window with no usable space is cut mid-word. Null gives an empty
     * list, and text no longer than max_chars comes back as the only element. Example with max 10:
     * for "aaaaa bbbbbb cc" it checks index 9, moves back to the space at 5, emits "aaaaa ", then
     * emits "bbbbbb cc".
     */
    public static ArrayList<String> wrapString(String text, int max_chars)
    {
        ArrayList<String> wrapped_str_vec = new ArrayList<>();

        if (text != null)
        {
            int str_len = text.length();

            if (str_len > max_chars)
            {
                int line_start = 0;
                // line_eol is an inclusive index, so each window runs from line_start to
                // line_start + max_chars - 1.
                int line_eol = max_chars - 1;

                while (true)
                {
                    // Move line end back to the last space of the line, unless it already is a space or the end
                    if (text.charAt(line_eol) != ' ' && line_eol != str_len - 1)
                    {
                        // The search excludes line_eol itself, and lastSpace counts from
                        // line_start, hence the offset added below. A space at the window's first
                        // position gives 0, which is not used, so that window is cut at full
                        // width.
                        int lastSpace = text.substring(line_start, line_eol).lastIndexOf(" ");
                        if (lastSpace > 0)
                        {
                            line_eol = lastSpace + line_start;
                        }
                    }

                    // The emitted line keeps its trailing space: at max 10, "aaaa bbbb cccc"
                    // already has a space at index 9 and yields "aaaa bbbb ".
                    wrapped_str_vec.add(text.substring(line_start, line_eol + 1));

                    // Clamped to the last index, so the final window never runs past the text.
                    int nextEol = Math.min(line_eol + max_chars, str_len - 1);

                    if (line_eol >= str_len - 1)
                    {
                        return wrapped_str_vec;
                    }

                    // The next window starts right after the break and keeps the same width, since
                    // nextEol - (line_eol + 1) = max_chars - 1.
                    line_start = line_eol + 1;
                    line_eol = nextEol;
                }
            }

            wrapped_str_vec.add(text);
        }
        return wrapped_str_vec;
    }

    /**
     * Lays out the ANS design with literal values, so of its arguments only isCustomHeight and
     * boxQty change the output. Here the customer text is one field at y 200, the box number sits
     * at y 260, and the PO line fills the left footer slot.
     */
    public static String getLabelANSTest(boolean isCustomHeight, Struct_Company companyInfo, Struct_PickOrder pickOrderInfo, int boxQty) {

        String printSetup = "";

        if (!isCustomHeight) {
            printSetup = BuildLabelZPL.getConfig(LABEL_ANS_HEIGHT_DOTS, boxQty);
        }

        // Sample data
        String customerNo = "8427";
        String customerCompany = "#0001 Sample Market";

        // Integer.parseInt would throw NumberFormatException if customerNo held anything other
        // than digits.
        String customerInfo = String.format(Locale.getDefault(), "Cust#: %d (%s)", Integer.parseInt(customerNo), customerCompany);

        String salesOrder = String.format(Locale.getDefault(),"Sales Order #: %d", 661906);

        String customerPO = String.format(Locale.getDefault(),"PO #: %s", "000001");

        String boxInfo = String.format(Locale.getDefault(),"%d-%d", 546, 1);

        String etiquetaZPL = String.format(Locale.getDefault(),
                "^XA %s" +
                        "^FX borders."  +
                        " ^FO50,30^GB735,445,6^FS" +
                        " ^FO60,40^GB715,425,3^FS "  +

                        "^FX Section 1: Header" +
                        " ^CF0,30,35 ^FO70,60^FB695,1,0,C,0^FD%s\\&^FS" + // Company Name

                        " ^CF0,20,25" +
                        " ^FO70,95^FB695,1,0,C,0^FD%s\\&^FS" + // Company Address1
                        " ^FO70,120^FB695,1,0,C,0^FD%s\\&^FS" + // Company City
                        " ^FO70,145^FB695,1,0,C,0^FD%s\\&^FS" + // Company Phone

                        " ^FX lines" +
                        " ^FO70,170^GB695,3,1^FS" +
                        " ^FO70,178^GB695,3,1^FS" +

                        " ^FX Customer" +
                        " ^CF0,25,30" +
                        " ^FO70,200^FB695,1,0,L,0^FD%s^FS" +

                        " ^FX Number" +
                        " ^CF0,160" +
                        " ^FO70,260^FB695,1,0,C,0^FD%s\\&^FS" + // Customer Order or Number

                        " ^FX Footer" +
                        " ^CF0,25,30" +
                        " ^FO70,430^FB345,1,0,L,0^FD%s^FS" +
                        " ^FO390,430^FB350,1,0,R,0^FD%s^FS" +
                        " ^XZ",

                printSetup, "SAMPLE DISTRIBUTION CO.",  "100 Example Street", "Sampletown, ST 00000", "(555) 010-0000",
                customerInfo, boxInfo, customerPO, salesOrder);

        return  etiquetaZPL;
    }

    /**
     * Builds a tall shipping label with these parts: a sender block from companyInfo, the
     * recipient name and address, PO and date, a large store number, the carton ID from the box
     * list, and a carton count. When shipToAddress or CustomerPO is null, it writes "" back into
     * pickOrderInfo, so the caller's object changes.
     */
    public static String getLabelSOBLBL(boolean isCustomHeight, Struct_Company companyInfo, Struct_PickOrder pickOrderInfo, int boxQty) {

        String printSetup = "";

        if (!isCustomHeight) {
            printSetup = BuildLabelZPL.getConfig(LABEL_SOBLBL_HEIGHT_DOTS, boxQty);
        }

        if(pickOrderInfo.shipToAddress == null) {
            pickOrderInfo.shipToAddress = "";
        }

        if(pickOrderInfo.CustomerPO == null) {
            pickOrderInfo.CustomerPO = "";
        }

        // Splits the PO on single spaces. If there is a second token, it replaces customerNo as
        // the printed store number, so CustomerPO "PO778 st12" prints "ST12".
        String[] dataCustomerFromPO = pickOrderInfo.CustomerPO.split(" ");

        String customerOrCustPO =  "";
        String companyName = "";

        if (pickOrderInfo.Company != null)
            companyName = pickOrderInfo.Company.toUpperCase();


        // Joining and trimming means an empty PO with customerNo "C100" prints "C100" with no
        // leading space.
        customerOrCustPO = String.format(Locale.getDefault(),"%s %s", pickOrderInfo.CustomerPO, pickOrderInfo.customerNo);
        customerOrCustPO = customerOrCustPO.trim();

        String customerNumber =  pickOrderInfo.customerNo;

        String dateOrder = pickOrderInfo.shipDate;

        // Double newlines are replaced first so a blank line becomes one ZPL break instead of two.
        // The ^FB before this field allows at most four lines.
        String shipToAddress = pickOrderInfo.shipToAddress.replace("\n\n", "\\&").replace("\n", "\\&").replace("\r\r", "\\&");

        if(dataCustomerFromPO.length > 1) {
            customerNumber = dataCustomerFromPO[1].trim().toUpperCase();
        }

        // cartonNo must be numeric, because the parseInt calls below throw NumberFormatException
        // otherwise. cartonId stays "0" unless a matching box exists.
        String cartonNo = "0";
        String cartonId = "0";

        if (pickOrderInfo.cartonNo != null && !pickOrderInfo.cartonNo.isEmpty()) {
            cartonNo = pickOrderInfo.cartonNo;
        }

        String boxNumber = "0";

        if(pickOrderInfo.boxNo > 0) {
            boxNumber = String.valueOf(pickOrderInfo.boxNo);
        }

        if (pickOrderInfo.boxList != null)
        {
            // Uses a box only when the 1-based cartonNo falls inside the list. With cartonNo "2"
            // and three boxes, it reads boxList.get(1).cartonID.
            if (Integer.parseInt(cartonNo) > 0 && (Integer.parseInt(cartonNo) - 1) < pickOrderInfo.boxList.size()) {
                cartonId = pickOrderInfo.boxList.get(Integer.parseInt(cartonNo) - 1).cartonID;
            }
        }

        // The last two arguments print as "Carton #: 2 of 3" for cartonNo "2" and boxNo 3; a boxNo
        // of 0 or less shows as 0.
        String etiquetaZPL = String.format(Locale.getDefault(),
                "^XA %s " +
                "^FX Section From:" +
                " ^CFA,20,10" +
                " ^FO50,30^FDFrom:^FS" +
                " ^FO50,60^FD%s^FS" + // Company Name
                " ^FO50,90^FD%s^FS" + // Company Address1
                " ^FO50,120^FD%s^FS" + // Company City

                " ^FO40,220^GB730,5,3^FS" +

                " ^FO50,240^FDTo:^FS" +
                " ^FO50,270^FD%s^FS" + // Company Name 2
                " ^FB730,4,15,L" +
                " ^FO50,320^FD%s^FS" + // Address2

                " ^FO40,450^GB730,5,3^FS" +
                " ^CF0,60" +
                " ^FO50,500^FDPO: %s^FS" + // Customer PO

                " ^FO50,570^FDPO Date: %s^FS" + // PoDate

                " ^CF0,90" +
                " ^FO50,770^FDStore:^FS" + // Store

                " ^CF0,190" +
                " ^FO300,700^FD%s^FS" + // Customer Number

                " ^CF0,40" +
                " ^FO50,890^FDCarton ID:^FS" +

                " ^CF0,50" +
                " ^FO50,940^FD%s^FS" + // Carton ID

                "  ^CF0,70" + " ^FO50,1030^FDCarton #: %s of %s ^FS" +
                " ^XZ",
                printSetup,
                // From
                companyInfo.companyName,
                companyInfo.lineAddress,
                companyInfo.lineCity,
                // to
                companyName,
                shipToAddress,
                customerOrCustPO,
                dateOrder,
                customerNumber,
                cartonId,
                cartonNo,
                boxNumber
        );

        return  etiquetaZPL;
    }

    public static String getConfig(int labelSize, int boxQty) {
        // Emits ^POI (inverted orientation), ^LL with the length in dots and ^PQ with the copy
        // count, so getConfig(530, 3) gives "^POI ^LL530 ^PQ3".
        return String.format(Locale.getDefault(),"^POI ^LL%d ^PQ%d", labelSize,boxQty);
    }
}
