/*
 * File or image record linked to an item. Most fields are private and reached through getters and
 * setters, while UrlImage, cItemFileXrefId and primary are public and used directly. The Integer
 * fields start null, while the int fields start at 0.
 */
package com.nortevik.wms.model;

public class Struct_cFile {

  private Integer cFileId;
  private Integer cItemId;
  private String nameFile;
  private String title;
  private Integer cNoteId;
  private Integer userid;
  private String refNumber;
  /**
   * A primitive int, so an unset record reads as 0 rather than null, unlike the Integer ids above.
   */
  private int active;
  /**
   * Public and without an accessor, so it is read and written directly.
   */
  public String UrlImage;
  public int cItemFileXrefId;
  /**
   * Public int with no accessor; stays 0 unless set.
   */
  public int primary;


  public Integer getcFileId() {
    return cFileId;
  }

  public void setcFileId(Integer cFileId) {
    this.cFileId = cFileId;
  }

  public Integer getcItemId() {
    return cItemId;
  }

  public void setcItemId(Integer cItemId) {
    this.cItemId = cItemId;
  }

  public String getNameFile() {
    return nameFile;
  }

  public void setNameFile(String nameFile) {
    this.nameFile = nameFile;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public Integer getcNoteId() {
    return cNoteId;
  }

  public void setcNoteId(Integer cNoteId) {
    this.cNoteId = cNoteId;
  }

  public Integer getUserid() {
    return userid;
  }

  public void setUserid(Integer userid) {
    this.userid = userid;
  }

  public String getRefNumber() {
    return refNumber;
  }

  public void setRefNumber(String refNumber) {
    this.refNumber = refNumber;
  }

  public int getActive() {
    return active;
  }

  public void setActive(int active) {
    this.active = active;
  }


}
