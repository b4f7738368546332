/*
 * Holds the outcome of a verification run: XML and HTML report text plus a set of per-device
 * results. Values come in through the constructor and can be replaced by setters. Equality,
 * hashing and the string form are all computed by reflection over these three fields, so any field
 * added later joins them automatically.
 */
package com.bralatro.avs.types.impl;

import com.bralatro.avs.types.DeviceData;
import com.bralatro.avs.types.VerificationResults;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Summary of data from a verification performed on devices.
 */
public class VerificationResultsImpl implements Serializable, VerificationResults {

    String _xmlResults;

    String _htmlResults;

    /**
     * Set of device outcomes; its hash depends on each element's own hashCode.
     */
    Set<DeviceData> _deviceResults;

    /**
     * Constructor.
     */
    public VerificationResultsImpl(final String xmlResults,
                                   final String htmlResults,
                                   final Set<DeviceData> deviceResults) {
        _xmlResults = xmlResults;
        _htmlResults = htmlResults;
        // The set is stored by reference, so later changes to the caller's set also change this
        // object.
        _deviceResults = deviceResults;
    }
    
    /**
     * Results of the verification for a set of devices - each of type
     * <code>com.bralatro.avs.types.DeviceData</code>.
     */
    public Set<DeviceData>   getDeviceResults() {
        return _deviceResults;
    }

    /**
     * Replacing a field changes hashCode, so do not call setters while this object is a key in a
     * hash-based collection.
     */
    public void setDeviceResults(Set<DeviceData> deviceResults) {
        this._deviceResults = deviceResults;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.bralatro.avs.types.VerificationResults#getXmlResults()
     */
    public String getXmlResults() {
        return _xmlResults;
    }

    public void setXmlResults(String xmlResults) {
        this._xmlResults = xmlResults;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.bralatro.avs.types.VerificationResults#getHtmlResults()
     */
    public String getHtmlResults() {
        return _htmlResults;
    }

    public void setHtmlResults(String htmlResults) {
        this._htmlResults = htmlResults;
    }

    /**
     * Debugging toString() method
     */
    public String toString() {
        // Prints every field, including the full XML and HTML text, so the output can be very
        // long.
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Hash code implemented using apache builder.
     */
    public int hashCode() {
        // Combines the hashes of all non-transient fields, which keeps it consistent with equals
        // below.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * equals() implemented apache builder.
     */
    public boolean equals(final Object obj) {
        // Two results are equal only when their XML, HTML and device sets are equal field by
        // field.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

}
