/*
 * Pairs a port name with a selection flag, both set by the constructor and changeable through
 * setters.
 */
package welratec.flion.models;

public class PortSettingModel {
    /**
     * Boxed Boolean, so it can hold null, and unboxing null in a condition throws.
     */
    private Boolean isSelect;

    public Boolean getIsSelect() {
        return isSelect;
    }

    public String getPortName() {
        return portName;
    }

    public void setIsSelect(Boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    private String portName;

    public PortSettingModel(Boolean isSelect, String portName) {
        this.isSelect = isSelect;
        this.portName = portName;
    }
}
