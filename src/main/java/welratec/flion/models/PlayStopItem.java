/*
 * Holds one record of STOPNO, ARRIVAL, DEPARTURE, DURATION, DISTANCE, AVGSPEED, PARKING, NOOFALERT
 * and the total fields as strings, LOCATION as text and LAT/LON as primitive doubles, as Gson maps
 * them from JSON. Missing coordinates read as 0.0 rather than null, so absence cannot be told from
 * a real zero. STOPNO starts as an empty string, so getSTOPNO returns null only after JSON or
 * setSTOPNO supplies null.
 */
package welratec.flion.models;

import com.google.gson.annotations.SerializedName;

public class PlayStopItem {

    /**
     * Gson uses the implicit no-arg constructor, so this initializer has run before JSON values
     * arrive and survives when STOPNO is omitted.
     */
    @SerializedName("STOPNO")
    private String STOPNO="";

    @SerializedName("DURATION")
    private String DURATION;

    @SerializedName("DEPARTURE")
    private String DEPARTURE;

    @SerializedName("NOOFALERT")
    private String NOOFALERT;

    /**
     * Primitive, unlike PlayStartEndItem's boxed Double, so getLON never returns null.
     */
    @SerializedName("LON")
    private double LON;

    @SerializedName("ARRIVAL")
    private String ARRIVAL;

    @SerializedName("TOTALDURATION")
    private String TOTALDURATION;

    @SerializedName("LOCATION")
    private String LOCATION;

    @SerializedName("AVGSPEED")
    private String AVGSPEED;

    @SerializedName("TOTALDISTANCE")
    private String TOTALDISTANCE;

    @SerializedName("PARKING")
    private String PARKING;

    @SerializedName("DISTANCE")
    private String DISTANCE;

    @SerializedName("LAT")
    private double LAT;

    /**
     * Lower-case key, matched case-sensitively; kept as a string, so numeric use needs parsing.
     */
    @SerializedName("millis")
    private String millis;

    /**
     * Unit key is spdUnit here, while PlayStartEndItem reads SPEEDUNIT.
     */
    @SerializedName("spdUnit")
    private String spdUnit;

    /**
     * Getters below return stored values unchanged; setters store arguments with no checks.
     */
    public String getARRIVAL() {
        return ARRIVAL;
    }

    public String getAVGSPEED() {
        return AVGSPEED;
    }

    public String getDEPARTURE() {
        return DEPARTURE;
    }

    public String getDISTANCE() {
        return DISTANCE;
    }

    public String getDURATION() {
        return DURATION;
    }

    public double getLAT() {
        return LAT;
    }

    public String getLOCATION() {
        return LOCATION;
    }

    public double getLON() {
        return LON;
    }

    public String getMillis() {
        return millis;
    }

    public String getNOOFALERT() {
        return NOOFALERT;
    }

    public String getPARKING() {
        return PARKING;
    }

    public String getSTOPNO() {
        return STOPNO;
    }

    public String getSpdUnit() {
        return spdUnit;
    }

    public String getTOTALDISTANCE() {
        return TOTALDISTANCE;
    }

    public String getTOTALDURATION() {
        return TOTALDURATION;
    }

    public void setARRIVAL(String ARRIVAL) {
        this.ARRIVAL = ARRIVAL;
    }

    public void setAVGSPEED(String AVGSPEED) {
        this.AVGSPEED = AVGSPEED;
    }

    public void setDEPARTURE(String DEPARTURE) {
        this.DEPARTURE = DEPARTURE;
    }

    public void setDISTANCE(String DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    public void setDURATION(String DURATION) {
        this.DURATION = DURATION;
    }

    public void setLAT(double LAT) {
        this.LAT = LAT;
    }

    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }

    public void setLON(double LON) {
        this.LON = LON;
    }

    public void setMillis(String millis) {
        this.millis = millis;
    }

    public void setNOOFALERT(String NOOFALERT) {
        this.NOOFALERT = NOOFALERT;
    }

    public void setPARKING(String PARKING) {
        this.PARKING = PARKING;
    }

    /**
     * Replaces the "" default as given, null included.
     */
    public void setSTOPNO(String STOPNO) {
        this.STOPNO = STOPNO;
    }

    public void setSpdUnit(String spdUnit) {
        this.spdUnit = spdUnit;
    }

    public void setTOTALDISTANCE(String TOTALDISTANCE) {
        this.TOTALDISTANCE = TOTALDISTANCE;
    }

    public void setTOTALDURATION(String TOTALDURATION) {
        this.TOTALDURATION = TOTALDURATION;
    }
}
