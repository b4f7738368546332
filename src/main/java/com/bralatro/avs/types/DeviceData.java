package com.bralatro.avs.types;

/**
 * Data for a device.
 * 
 */
public interface DeviceData {

    /**
     * Every field has a setter, so avoid changing a device while it sits in a hashed set.
     */
    public String getDeviceId();

    public void setDeviceId(String deviceId);

    public String getName();

    public void setName(String name);

    public boolean isPassed();

    public void setPassed(boolean passed);

    public String getManufacturer();

    public void setManufacturer(String manufacturer);
    
    /**
     * Returns a string to use in reporting for a given <code>DeviceData</code>
     * object, such as "Nokia 6820".
     */
    public String toReportString();
}
