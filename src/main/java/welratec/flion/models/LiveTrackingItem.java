/*
 * Holds one vehicle's live-tracking record as Gson reads it from a JSON object whose keys are the
 * names in each @SerializedName. Position arrives as LAT and LON doubles, heading as a float ANGLE
 * and the id as an int, while speed, odometer, distances, durations, fuel, battery and port
 * readings stay strings, so any arithmetic on them needs the caller to parse first. Drivers arrive
 * as a list of the nested DRIVER_INFO records. Every field has a plain getter and setter, and both
 * classes are Serializable, so an item can go through Java serialization as long as its list
 * implementation is serializable too.
 */
package welratec.flion.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-arg one, and field
 * initializers such as ARRIVAL_TIME's run before JSON values are applied.
 */
public class LiveTrackingItem implements Serializable {

    /**
     * Kept as raw text; nothing in this class parses or checks the time format.
     */
    @SerializedName("DATA_RECEIVED_TIME")
    private String DATA_RECEIVED_TIME;

    @SerializedName("DEVICEMODEL")
    private String DEVICEMODEL;

    @SerializedName("IMEINO")
    private String IMEINO;

    @SerializedName("VEHICLETYPE")
    private String VEHICLETYPE;

    /**
     * Stays 0 when the JSON has no VEHICLE_ID key, which callers cannot tell apart from a real id
     * of 0.
     */
    @SerializedName("VEHICLE_ID")
    private int VEHICLE_ID;

    /**
     * Speed is text and its unit sits apart in SPEEDUNIT, so showing or comparing speeds means
     * parsing this and joining the two.
     */
    @SerializedName("SPEED")
    private String SPEED;

    /**
     * LON and LAT default to 0.0 when their keys are missing, a valid coordinate rather than a
     * marker of absence.
     */
    @SerializedName("LON")
    private double LON;

    @SerializedName("ALERT")
    private String ALERT;

    @SerializedName("LASTRUNNINGDURATION")
    private String LASTRUNNINGDURATION;

    @SerializedName("STOPDURATION")
    private String STOPDURATION;

    /**
     * Defaults to false when the key is absent; the string fields SECURITY and SECURITYSTATUS are
     * set independently of it.
     */
    @SerializedName("ISSECURITY")
    private boolean ISSECURITY;

    @SerializedName("LASTPARKDURATION")
    private String LASTPARKDURATION;

    @SerializedName("VEHICLESTATUS")
    private String VEHICLESTATUS;

    @SerializedName("SPEEDUNIT")
    private String SPEEDUNIT;

    @SerializedName("ODOMETER")
    private String ODOMETER;

    /**
     * A payload without ARRIVAL_TIME leaves "--" in place, because this initializer runs in the
     * no-arg constructor before Gson applies JSON values.
     */
    @SerializedName("ARRIVAL_TIME")
    private String ARRIVAL_TIME="--";

    @SerializedName("GPSPORT")
    private String GPSPORT;

    @SerializedName("TRAVELDURATION")
    private String TRAVELDURATION;

    @SerializedName("LAT")
    private double LAT;

    @SerializedName("TRAVELDISTANCE")
    private String TRAVELDISTANCE;

    @SerializedName("LASTRUNNINGDISTANCE")
    private String LASTRUNNINGDISTANCE;

    /**
     * Float, so fractional headings survive; LiveTrackingModel reads the same ANGLE key into an
     * int.
     */
    @SerializedName("ANGLE")
    private float ANGLE;

    @SerializedName("VEHICLE_NUMBER")
    private String VEHICLE_NUMBER;

    @SerializedName("IMMOBILIZE")
    private String IMMOBILIZE;

    @SerializedName("ISCLUSTER")
    private String ISCLUSTER;

    @SerializedName("LOCATION")
    private String LOCATION;

    /**
     * Boolean form; IMMOBILIZE and IMMOBILIZESTATUS are separate strings and none is derived from
     * another.
     */
    @SerializedName("ISIMMOBILIZE")
    private boolean ISIMMOBILIZE;

    @SerializedName("SECURITY")
    private String SECURITY;

    /**
     * The only lower-camel key here; Gson matches names case-sensitively, so the JSON must spell
     * it isSpeed exactly.
     */
    @SerializedName("isSpeed")
    private boolean isSpeed;

    /**
     * A missing DRIVER_INFO key leaves this null, not an empty list.
     */
    @SerializedName("DRIVER_INFO")
    private List<DRIVER_INFO> DRIVER_INFO;

    /**
     * Sits above its field; Java resolves the field by name whatever the declaration order.
     */
    public String getACPORT() {
        return ACPORT;
    }

    @SerializedName("ACPORT")
    private String ACPORT;

    @SerializedName("DOORPORT")
    private String DOORPORT;

    @SerializedName("FUEL")
    private String FUEL;

    @SerializedName("SECURITYSTATUS")
    private String SECURITYSTATUS;

    @SerializedName("FUELPORT")
    private String FUELPORT;

    @SerializedName("FUELUNIT")
    private String FUELUNIT;

    /**
     * Percentage arrives as a string; converting it to a number is left to the caller.
     */
    @SerializedName("BATTERYPERCENT")
    private String BATTERYPERCENT;

    @SerializedName("IGNITIONPORT")
    private String IGNITIONPORT;

    @SerializedName("NOOFPORT")
    private String NOOFPORT;

    @SerializedName("GENDER")
    private String GENDER;

    @SerializedName("POWERPORT")
    private String POWERPORT;

    @SerializedName("IMMOBILIZESTATUS")
    private String IMMOBILIZESTATUS;

    /**
     * These getters return the stored value unchanged; no accessor in this class converts,
     * validates or copies.
     */
    public String getDATA_RECEIVED_TIME() {
        return DATA_RECEIVED_TIME;
    }

    public String getDEVICEMODEL() {
        return DEVICEMODEL;
    }

    public String getIMEINO() {
        return IMEINO;
    }

    public String getVEHICLETYPE() {
        return VEHICLETYPE;
    }

    public int getVEHICLE_ID() {
        return VEHICLE_ID;
    }

    public String getSPEED() {
        return SPEED;
    }

    public double getLON() {
        return LON;
    }

    public String getALERT() {
        return ALERT;
    }

    public String getLASTRUNNINGDURATION() {
        return LASTRUNNINGDURATION;
    }

    public String getSTOPDURATION() {
        return STOPDURATION;
    }

    public boolean getISSECURITY() {
        return ISSECURITY;
    }

    public String getLASTPARKDURATION() {
        return LASTPARKDURATION;
    }

    public String getVEHICLESTATUS() {
        return VEHICLESTATUS;
    }

    public String getSPEEDUNIT() {
        return SPEEDUNIT;
    }

    public String getODOMETER() {
        return ODOMETER;
    }

    /**
     * Returns "--" when the payload lacked the key, otherwise whatever Gson or setARRIVAL_TIME
     * stored, null included.
     */
    public String getARRIVAL_TIME() {
        return ARRIVAL_TIME;
    }

    public String getGPSPORT() {
        return GPSPORT;
    }

    public String getTRAVELDURATION() {
        return TRAVELDURATION;
    }

    public double getLAT() {
        return LAT;
    }

    public String getTRAVELDISTANCE() {
        return TRAVELDISTANCE;
    }

    public String getLASTRUNNINGDISTANCE() {
        return LASTRUNNINGDISTANCE;
    }

    public float getANGLE() {
        return ANGLE;
    }

    public String getVEHICLE_NUMBER() {
        return VEHICLE_NUMBER;
    }

    public String getIMMOBILIZE() {
        return IMMOBILIZE;
    }

    public String getISCLUSTER() {
        return ISCLUSTER;
    }

    public String getLOCATION() {
        return LOCATION;
    }

    public boolean getISIMMOBILIZE() {
        return ISIMMOBILIZE;
    }

    public String getSECURITY() {
        return SECURITY;
    }

    /**
     * Bean-style boolean getter for the isSpeed field; setSpeed writes the same field.
     */
    public boolean isSpeed() {
        return isSpeed;
    }

    /**
     * Hands back the stored list itself, so a caller's edits change this item; null if the key was
     * absent.
     */
    public List<DRIVER_INFO> getDRIVER_INFO() {
        return DRIVER_INFO;
    }

    public String getDOORPORT() {
        return DOORPORT;
    }

    public String getFUEL() {
        return FUEL;
    }

    public String getSECURITYSTATUS() {
        return SECURITYSTATUS;
    }

    public String getFUELPORT() {
        return FUELPORT;
    }

    public String getFUELUNIT() {
        return FUELUNIT;
    }

    public String getBATTERYPERCENT() {
        return BATTERYPERCENT;
    }

    public String getIGNITIONPORT() {
        return IGNITIONPORT;
    }

    public String getNOOFPORT() {
        return NOOFPORT;
    }

    public String getGENDER() {
        return GENDER;
    }

    public String getPOWERPORT() {
        return POWERPORT;
    }

    public String getIMMOBILIZESTATUS() {
        return IMMOBILIZESTATUS;
    }

    /**
     * Setters store their argument as given, null included, and run no checks.
     */
    public void setDATA_RECEIVED_TIME(String DATA_RECEIVED_TIME) {
        this.DATA_RECEIVED_TIME = DATA_RECEIVED_TIME;
    }

    public void setDEVICEMODEL(String DEVICEMODEL) {
        this.DEVICEMODEL = DEVICEMODEL;
    }

    public void setIMEINO(String IMEINO) {
        this.IMEINO = IMEINO;
    }

    public void setVEHICLETYPE(String VEHICLETYPE) {
        this.VEHICLETYPE = VEHICLETYPE;
    }

    public void setVEHICLE_ID(int VEHICLE_ID) {
        this.VEHICLE_ID = VEHICLE_ID;
    }

    public void setSPEED(String SPEED) {
        this.SPEED = SPEED;
    }

    public void setLON(double LON) {
        this.LON = LON;
    }

    public void setALERT(String ALERT) {
        this.ALERT = ALERT;
    }

    public void setLASTRUNNINGDURATION(String LASTRUNNINGDURATION) {
        this.LASTRUNNINGDURATION = LASTRUNNINGDURATION;
    }

    public void setSTOPDURATION(String STOPDURATION) {
        this.STOPDURATION = STOPDURATION;
    }

    public void setISSECURITY(boolean ISSECURITY) {
        this.ISSECURITY = ISSECURITY;
    }

    public void setLASTPARKDURATION(String LASTPARKDURATION) {
        this.LASTPARKDURATION = LASTPARKDURATION;
    }

    public void setVEHICLESTATUS(String VEHICLESTATUS) {
        this.VEHICLESTATUS = VEHICLESTATUS;
    }

    public void setSPEEDUNIT(String SPEEDUNIT) {
        this.SPEEDUNIT = SPEEDUNIT;
    }

    public void setODOMETER(String ODOMETER) {
        this.ODOMETER = ODOMETER;
    }

    /**
     * Passing null replaces the "--" default, after which getARRIVAL_TIME returns null.
     */
    public void setARRIVAL_TIME(String ARRIVAL_TIME) {
        this.ARRIVAL_TIME = ARRIVAL_TIME;
    }

    public void setGPSPORT(String GPSPORT) {
        this.GPSPORT = GPSPORT;
    }

    public void setTRAVELDURATION(String TRAVELDURATION) {
        this.TRAVELDURATION = TRAVELDURATION;
    }

    public void setLAT(double LAT) {
        this.LAT = LAT;
    }

    public void setTRAVELDISTANCE(String TRAVELDISTANCE) {
        this.TRAVELDISTANCE = TRAVELDISTANCE;
    }

    public void setLASTRUNNINGDISTANCE(String LASTRUNNINGDISTANCE) {
        this.LASTRUNNINGDISTANCE = LASTRUNNINGDISTANCE;
    }

    public void setANGLE(float ANGLE) {
        this.ANGLE = ANGLE;
    }

    public void setVEHICLE_NUMBER(String VEHICLE_NUMBER) {
        this.VEHICLE_NUMBER = VEHICLE_NUMBER;
    }

    public void setIMMOBILIZE(String IMMOBILIZE) {
        this.IMMOBILIZE = IMMOBILIZE;
    }

    public void setISCLUSTER(String ISCLUSTER) {
        this.ISCLUSTER = ISCLUSTER;
    }

    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }

    public void setISIMMOBILIZE(boolean ISIMMOBILIZE) {
        this.ISIMMOBILIZE = ISIMMOBILIZE;
    }

    public void setSECURITY(String SECURITY) {
        this.SECURITY = SECURITY;
    }

    public void setSpeed(boolean speed) {
        isSpeed = speed;
    }

    /**
     * The fully qualified element type names the same nested DRIVER_INFO class as the field's
     * List; the list reference is stored, not copied.
     */
    public void setDRIVER_INFO(List<welratec.flion.models.LiveTrackingItem.DRIVER_INFO> DRIVER_INFO) {
        this.DRIVER_INFO = DRIVER_INFO;
    }

    public void setACPORT(String ACPORT) {
        this.ACPORT = ACPORT;
    }

    public void setDOORPORT(String DOORPORT) {
        this.DOORPORT = DOORPORT;
    }

    public void setFUEL(String FUEL) {
        this.FUEL = FUEL;
    }

    public void setSECURITYSTATUS(String SECURITYSTATUS) {
        this.SECURITYSTATUS = SECURITYSTATUS;
    }

    public void setFUELPORT(String FUELPORT) {
        this.FUELPORT = FUELPORT;
    }

    public void setFUELUNIT(String FUELUNIT) {
        this.FUELUNIT = FUELUNIT;
    }

    public void setBATTERYPERCENT(String BATTERYPERCENT) {
        this.BATTERYPERCENT = BATTERYPERCENT;
    }

    public void setIGNITIONPORT(String IGNITIONPORT) {
        this.IGNITIONPORT = IGNITIONPORT;
    }

    public void setNOOFPORT(String NOOFPORT) {
        this.NOOFPORT = NOOFPORT;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public void setPOWERPORT(String POWERPORT) {
        this.POWERPORT = POWERPORT;
    }

    public void setIMMOBILIZESTATUS(String IMMOBILIZESTATUS) {
        this.IMMOBILIZESTATUS = IMMOBILIZESTATUS;
    }

    /**
     * Static nested, so Gson can create it without an enclosing LiveTrackingItem; it is
     * Serializable so a driver list can be written along with its item.
     */
    public static class DRIVER_INFO implements Serializable {

        /**
         * Kept as a string, so the JSON text is stored as it came; callers read these public
         * fields directly.
         */
        @SerializedName("DRIVER_NO")
        public String DRIVER_NO;

        @SerializedName("DRIVER_NAME")
        public String DRIVER_NAME;
    }
}
