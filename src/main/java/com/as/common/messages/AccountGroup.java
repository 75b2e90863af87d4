package com.as.common.messages;

/** An account group, known by its name. */
public class AccountGroup
{
    private String name;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
