/*
 * Models one row of a port allocation list. Each row holds a property given by id, name and
 * category, the list of port options offered for it, and the user's pick, which is recorded
 * through the checked flag, a port identifier and the selected port name. The four-argument
 * constructor leaves isChecked false and devicePortSpeciId and selectedPortName null, so code
 * reading those must expect unset values until the setters run. The seven-argument constructor
 * fills every field at once.
 */
package welratec.flion.models;

import java.util.ArrayList;

public class PortAllocationItem {
    private boolean isChecked;
    private String devicePortSpeciId;
    private int propertyId;
    private String propertyName;
    private String propertyCategory;
    /**
     * Stored by reference in both constructors and the setter, so the caller's list and this item
     * share the same entries.
     */
    private ArrayList<AddDeviceSpinnerItem> alPortData;
    private String selectedPortName;

    public PortAllocationItem(int propertyId, String propertyName, String propertyCategory, ArrayList<AddDeviceSpinnerItem> alPortData) {
        this.propertyId = propertyId;
        this.propertyName = propertyName;
        this.propertyCategory = propertyCategory;
        this.alPortData = alPortData;
    }

    public ArrayList<AddDeviceSpinnerItem> getAlPortData() {
        return alPortData;
    }

    public String getDevicePortSpeciId() {
        return devicePortSpeciId;
    }

    public String getPropertyCategory() {
        return propertyCategory;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getSelectedPortName() {
        return selectedPortName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAlPortData(ArrayList<AddDeviceSpinnerItem> alPortData) {
        this.alPortData = alPortData;
    }

    /**
     * Fills all seven fields, for rebuilding an item whose selection state is already known.
     */
    public PortAllocationItem(boolean isChecked, String devicePortSpeciId, int propertyId, String propertyName, String propertyCategory, ArrayList<AddDeviceSpinnerItem> alPortData, String selectedPortName) {
        this.isChecked = isChecked;
        this.propertyId = propertyId;
        this.devicePortSpeciId = devicePortSpeciId;
        this.propertyName = propertyName;
        this.propertyCategory = propertyCategory;
        this.alPortData = alPortData;
        this.selectedPortName = selectedPortName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDevicePortSpeciId(String devicePortSpeciId) {
        this.devicePortSpeciId = devicePortSpeciId;
    }

    public void setPropertyCategory(String propertyCategory) {
        this.propertyCategory = propertyCategory;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setSelectedPortName(String selectedPortName) {
        this.selectedPortName = selectedPortName;
    }
}
