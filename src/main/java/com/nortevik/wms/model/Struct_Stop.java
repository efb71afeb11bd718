/*
 * One delivery stop: the account, stop number, name, address and sort position.
 */
package com.nortevik.wms.model;

public class Struct_Stop {

    public int accountId;
    public String stopNumber;
    public String accountName;
    public String accountAddress;
    public int sortId;
}
