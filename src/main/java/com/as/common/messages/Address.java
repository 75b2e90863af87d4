package com.as.common.messages;

/** An account's contact: mobile number, city id and GST state code. */
public class Address
{
    private String mobile;
    private long cityId, stateId;

    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public long getCityId() { return cityId; }
    public void setCityId(long cityId) { this.cityId = cityId; }
    public long getStateId() { return stateId; }
    public void setStateId(long stateId) { this.stateId = stateId; }
}
