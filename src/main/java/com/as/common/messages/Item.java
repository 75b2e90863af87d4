package com.as.common.messages;

/** A stock item: its name and the ids of its unit, item group and HSN code. */
public class Item
{
    private String itemName;
    private long unitId, groupId, hsnId;

    public String getItemName() { return itemName; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public long getUnitId() { return unitId; }
    public void setUnitId(long unitId) { this.unitId = unitId; }
    public long getGroupId() { return groupId; }
    public void setGroupId(long groupId) { this.groupId = groupId; }
    public long getHsnId() { return hsnId; }
    public void setHsnId(long hsnId) { this.hsnId = hsnId; }
}
