/*
 * Holds one part-B vehicle entry as five texts, set and read through plain accessors with no
 * parsing or checks.
 */
package com.as.common.gstMessages;

/** One vehicle of an e-way bill's part B; transMode is "1" road, "2" rail, "3" air, "4" ship. */
public class VehicleDetail
{
    /**
     * transMode stays as the code text, not a number; enteredDate is text too, and every field is
     * null until set.
     */
    private String transMode, vehicleNo, fromPlace, enteredDate, userGSTINTransin;

    public String getTransMode() { return transMode; }
    public void setTransMode(String transMode) { this.transMode = transMode; }
    public String getVehicleNo() { return vehicleNo; }
    public void setVehicleNo(String vehicleNo) { this.vehicleNo = vehicleNo; }
    public String getFromPlace() { return fromPlace; }
    public void setFromPlace(String fromPlace) { this.fromPlace = fromPlace; }
    public String getEnteredDate() { return enteredDate; }
    public void setEnteredDate(String enteredDate) { this.enteredDate = enteredDate; }
    public String getUserGSTINTransin() { return userGSTINTransin; }
    public void setUserGSTINTransin(String userGSTINTransin) { this.userGSTINTransin = userGSTINTransin; }
}
