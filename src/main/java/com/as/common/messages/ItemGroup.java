package com.as.common.messages;

/** An item group, known by its name. */
public class ItemGroup
{
    private String name;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
