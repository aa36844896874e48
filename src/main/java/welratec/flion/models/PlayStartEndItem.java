/*
 * Holds one record of ARRIVAL, DEPARTURE, DISTANCE, DURATION, AVGSPEED, PARKING, NOOFALERT and the
 * total fields, all kept as strings, plus a LOCATION text and LAT/LON coordinates, as Gson maps
 * them from JSON. The coordinates are boxed Double, so a record whose JSON lacks LAT or LON
 * returns null from getLat or getLon, and unboxing that into a double throws NullPointerException.
 * Every field has a plain getter and setter with no checks, and the class is Serializable.
 */
package welratec.flion.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayStartEndItem implements Serializable {

    @SerializedName("ARRIVAL")
    private String arrival;

    @SerializedName("AVGSPEED")
    private String avgspeed;

    @SerializedName("DEPARTURE")
    private String departure;

    @SerializedName("DISTANCE")
    private String distance;

    @SerializedName("DURATION")
    private String duration;

    /**
     * Boxed, unlike PlayStopItem's primitive LAT, so absence shows as null rather than 0.0.
     */
    @SerializedName("LAT")
    private Double lat;

    @SerializedName("LOCATION")
    private String location;

    @SerializedName("LON")
    private Double lon;

    /**
     * Lower-case key matched case-sensitively; as a string, ordering records by it means parsing
     * first.
     */
    @SerializedName("millis")
    private String millis;

    @SerializedName("NOOFALERT")
    private String noofalert;

    @SerializedName("PARKING")
    private String parking;

    @SerializedName("SPEEDUNIT")
    private String speedunit;

    /**
     * TM is a separate string from millis; neither is derived from the other here.
     */
    @SerializedName("TM")
    private String tm;

    @SerializedName("TOTALDISTANCE")
    private String totaldistance;

    @SerializedName("TOTALDURATION")
    private String totalduration;

    /**
     * Free-form string; this class neither limits nor checks its values.
     */
    @SerializedName("TYPE")
    private String type;

    public String getArrival() {
        return arrival;
    }

    public String getAvgspeed() {
        return avgspeed;
    }

    public String getDeparture() {
        return departure;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * May be null; check before assigning to a double, since auto-unboxing null throws.
     */
    public Double getLat() {
        return lat;
    }

    public String getLocation() {
        return location;
    }

    public Double getLon() {
        return lon;
    }

    public String getMillis() {
        return millis;
    }

    public String getNoofalert() {
        return noofalert;
    }

    public String getParking() {
        return parking;
    }

    public String getSpeedunit() {
        return speedunit;
    }

    public String getTm() {
        return tm;
    }

    public String getTotaldistance() {
        return totaldistance;
    }

    public String getTotalduration() {
        return totalduration;
    }

    public String getType() {
        return type;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public void setAvgspeed(String avgspeed) {
        this.avgspeed = avgspeed;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Accepts null, restoring the same state as a missing LAT key.
     */
    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setMillis(String millis) {
        this.millis = millis;
    }

    public void setNoofalert(String noofalert) {
        this.noofalert = noofalert;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public void setSpeedunit(String speedunit) {
        this.speedunit = speedunit;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setTotaldistance(String totaldistance) {
        this.totaldistance = totaldistance;
    }

    public void setTotalduration(String totalduration) {
        this.totalduration = totalduration;
    }

    public void setType(String type) {
        this.type = type;
    }
}
