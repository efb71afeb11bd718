/*
 * Unit of measure read from JSON through Gson names, where Code may also arrive as "UnitCode".
 * numberUnits is not mapped from JSON; setNumberUnits fills it from ratio, and toString shows it
 * next to the code.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class Struct_UM {

  @SerializedName("cItemUMId")
  public int cItemUMId;
  @SerializedName(value = "Code", alternate = "UnitCode")
  public String code;
  @SerializedName("Description")
  public String description;
  @SerializedName("cUnitTypeId")
  public int cUnitTypeId;
  @SerializedName("UnitType")
  public String unitType;
  @SerializedName("Ratio")
  public double ratio;
  @SerializedName("Active")
  public boolean active;

  /**
   * Unannotated, so Gson uses the key "numberUnits".
   */
  public long numberUnits;


  @Override
  public String toString() {
    // Produces the code followed by numberUnits in brackets, for example "CS [6]".
    return String.format(Locale.getDefault(), "%s [%s]", code, String.valueOf(numberUnits));
  }

  /**
   * A ratio below 1 scales the argument: ratio 0.5 with 12 gives 6. Otherwise the argument is
   * ignored and only the ratio is rounded: 2.6 gives 3.
   */
  public void setNumberUnits(int numberUnits) {
    //Depending on the Ratio
    if (ratio < 1) this.numberUnits = Math.round(ratio * numberUnits);
    else this.numberUnits = Math.round(ratio);
  }

}
