/*
 * Company details for report headers: the name, address and city lines, phone and slogan.
 * PdfService prints the name and skips any empty address, city or phone line.
 */
package com.nortevik.wms.service.print.models;

public class Struct_Company {

    public String companyName;
    public String lineAddress;
    public String lineCity;
    public String linePhone;
    public String slogan;

    public Struct_Company() {
    }

    public Struct_Company(String companyName, String lineAddress, String lineCity, String linePhone, String slogan) {
        this.companyName = companyName;
        this.lineAddress = lineAddress;
        this.lineCity = lineCity;
        this.linePhone = linePhone;
        this.slogan = slogan;
    }
}
