package com.as.common.messages;

/** An HSN code that items refer to by id. */
public class Hsn
{
    private String code;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
