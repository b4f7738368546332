package com.bralatro.avs.types;

import java.util.Set;

/**
 * Summary of data from a verification performed on devices.
 */
public interface VerificationResults {

    /**
     * Results of the verification for a set of devices - each of type
     * <code>com.bralatro.avs.types.DeviceData</code>.
     */
    public Set<DeviceData> getDeviceResults();

    /**
     * XML data for the advanced section for the devices.
     */
    public String getXmlResults();

    /**
     * HTML data for the advanced section for the devices.
     */
    public String getHtmlResults();

}
