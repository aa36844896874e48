/*
 * Maps a Gson response holding two command status blocks, under the keys immobilize and security,
 * each read into the same nested Status type. Status derives two values from its raw strings:
 * whether a switch should be enabled and which command to send next.
 */
package welratec.flion.models;

import com.google.gson.annotations.SerializedName;

public class StatusCommandBean {

    public Status getStatusImmobilize() {
        return statusImmobilize;
    }

    public Status getStatusSecurity() {
        return statusSecurity;
    }

    public void setStatusImmobilize(Status statusImmobilize) {
        this.statusImmobilize = statusImmobilize;
    }

    public void setStatusSecurity(Status statusSecurity) {
        this.statusSecurity = statusSecurity;
    }

    @SerializedName("immobilize")
    private Status statusImmobilize;

    @SerializedName("security")
    private Status statusSecurity;


    /**
     * Shared by both blocks, so any change here applies to immobilize and security alike.
     */
    public static class Status {
        @SerializedName("message")
        private String message;

        @SerializedName("current_status")
        private String currentStatus;

        @SerializedName("status")
        private String status;

        @SerializedName("last_action")
        private String lastAction;

        public String getCurrentStatus() {
            return currentStatus;
        }

        public String getLastAction() {
            return lastAction;
        }

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }

        /**
         * True only for the four listed values, compared ignoring case; any other value gives
         * false, and a null status throws NullPointerException.
         */
        public boolean isSwitchEnable() {
            return (status.equalsIgnoreCase("--") || status.equalsIgnoreCase("success") || status.equalsIgnoreCase("fail") || status.equalsIgnoreCase("send"));
        }

        /**
         * Toggles the current state: "on" or "ON" gives "Off", "off" gives "On", and any other
         * text also gives "On"; a null currentStatus throws NullPointerException.
         */
        public String sendNewCommandStatus() {
            if (currentStatus.equalsIgnoreCase("on"))
                return "Off";
            else if (currentStatus.equalsIgnoreCase("off"))
                return "On";
            else return "On";

        }

        public void setCurrentStatus(String currentStatus) {
            this.currentStatus = currentStatus;
        }

        public void setLastAction(String lastAction) {
            this.lastAction = lastAction;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        //status: 1. fail	2. success	 3.send    4 --


    }


}
