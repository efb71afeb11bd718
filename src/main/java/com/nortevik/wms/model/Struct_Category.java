/*
 * Holds one item category's id, names, path label, parent id, active flag and sort order behind
 * plain getters and setters. The fields other than categoryCount are Integer or String, so each
 * may be null.
 */
package com.nortevik.wms.model;

public class Struct_Category {

    private Integer cItemGroupId;
    private String name;
    /**
     * Public and not set by either constructor, so it stays 0 until assigned directly.
     */
    public int categoryCount;
    private String oldName;
    private String parentName;
    private String OrgChartPathLabel;
    private String non_Parenth;
    private Integer active;
    private Integer cParentItemGroupId;
    private Integer sortId;

    /**
     * Leaves every field null and categoryCount at 0.
     */
    public Struct_Category() {}

    /**
     * Sets every field except categoryCount.
     */
    public Struct_Category(Integer cItemGroupId, String name, String oldName, String parentName,
                           String orgChartPathLabel, String non_Parenth, Integer active,
                           Integer cParentItemGroupId, Integer sortId) {
        this.cItemGroupId = cItemGroupId;
        this.name = name;
        this.oldName = oldName;
        this.parentName = parentName;
        this.OrgChartPathLabel = orgChartPathLabel;
        this.non_Parenth = non_Parenth;
        this.active = active;
        this.cParentItemGroupId = cParentItemGroupId;
        this.sortId = sortId;
    }

    /**
     * Returns the Integer as stored; unboxing a null result into an int throws
     * NullPointerException.
     */
    public Integer getcItemGroupId(){
        return this.cItemGroupId;
    }

    public void setcItemGroupId(Integer cItemGroupId){
        this.cItemGroupId = cItemGroupId;
    }

    /**
     * Reads the name field; the accessor names differ from the field name.
     */
    public String getNameCategory(){
        return this.name;
    }

    public void setNameCategory(String name){
        this.name = name;
    }

    public void setOldName(String oldName){
        this.oldName = oldName;
    }

    public String getOldName(){
        return this.oldName;
    }

    public void setParentName(String parentName){
        this.parentName = parentName;
    }

    public String getParentName(){
        return this.parentName;
    }

    public void setOrgChartPathLabel(String OrgChartPathLabel){
        this.OrgChartPathLabel = OrgChartPathLabel;
    }

    public String getOrgChartPathLabel(){
        return this.OrgChartPathLabel;
    }

    public void setNon_Parenth(String non_Parenth){
        this.non_Parenth = non_Parenth;
    }

    public String getNon_Parenth(){
        return this.non_Parenth;
    }

    public void setActive(Integer active){
        this.active = active;
    }

    public Integer getActive(){
        return this.active;
    }

    public void setcParentItemGroupId(Integer cParentItemGroupId){
        this.cParentItemGroupId = cParentItemGroupId;
    }

    public Integer getcParentItemGroupId(){
        return this.cParentItemGroupId;
    }

    public void setSortId(Integer sortId){
        this.sortId = sortId;
    }

    public Integer getSortId(){
        return this.sortId;
    }
}
