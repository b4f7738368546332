package com.bralatro.avs.types.impl;

import com.bralatro.avs.types.DeviceData;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Data for a device.
 * 
 */
public class DeviceDataImpl implements Serializable, DeviceData {

    /** device id */
    String _deviceId;

    /** device manufacturer */
    String _manufacturer;

    /** device name */
    String _name;

    /** device pass/fail */
    boolean _passed;

    /**
     * Constructs a <code>DeviceDataImpl</code> object from the provided device id and
     * pass/fail state. Name and manufacturer are null.
     */
    public DeviceDataImpl(final String id, final boolean passed) {
        // Name and manufacturer start null, so toString keeps the default text and toReportString
        // prints "null null".
        this(id, null, null, passed);
    }

    /**
     * Constructs a <code>DeviceDataImpl</code> object for the provided device id. Device
     * name and manufacturer are null (and must be set later, if
     * desired); the device is marked as not passed.
     */
    public DeviceDataImpl(final String id) {
        this(id, null, null, false);
    }

    /**
     * Constructs a <code>DeviceDataImpl</code> object for the provided device id, manufacturer and name.
     * The device is marked as not passed.
     */
    public DeviceDataImpl(final String id, final String manufacturer, final String name) {
        this(id, manufacturer, name, false);
    }

    /**
     * Constructs a <code>DeviceDataImpl</code> object for the provided device id, manufacturer, name
     * and pass/fail state.
     */
    public DeviceDataImpl(final String id, final String manufacturer, final String name, final boolean passed) {
        _deviceId = id;
        _manufacturer = manufacturer;
        _name = name;
        _passed = passed;
    }

    /* (non-Javadoc)
     * @see com.bralatro.avs.types.DeviceData#getDeviceId()
     */
    public String getDeviceId() {
        return _deviceId;
    }

    /* (non-Javadoc)
     * @see com.bralatro.avs.types.DeviceData#setDeviceId(java.lang.String)
     */
    public void setDeviceId(String deviceId) {
        _deviceId = deviceId;
    }

    /* (non-Javadoc)
     * @see com.bralatro.avs.types.DeviceData#getName()
     */
    public String getName() {
        return _name;
    }

    /* (non-Javadoc)
     * @see com.bralatro.avs.types.DeviceData#setName(java.lang.String)
     */
    public void setName(String name) {
        this._name = name;
    }

    /* (non-Javadoc)
     * @see com.bralatro.avs.types.DeviceData#isPassed()
     */
    public boolean isPassed() {
        return _passed;
    }

    /* (non-Javadoc)
     * @see com.bralatro.avs.types.DeviceData#setPassed(boolean)
     */
    public void setPassed(boolean passed) {
        _passed = passed;
    }

    /* (non-Javadoc)
     * @see com.bralatro.avs.types.DeviceData#getManufacturer()
     */
    public String getManufacturer() {
        return _manufacturer;
    }

    /* (non-Javadoc)
     * @see com.bralatro.avs.types.DeviceData#setManufacturer(java.lang.String)
     */
    public void setManufacturer(String manufacturer) {
        _manufacturer = manufacturer;
    }

    /**
     * Debugging toString() method
     */
    public String toString() {
        String str = super.toString();

        // All three fields must be set, otherwise the default Object text is kept. For example, id
        // "d1", manufacturer "Nokia" and name "6820" give "d1 (Nokia 6820)".
        if (_deviceId != null && _manufacturer != null && _name != null) {
            str = _deviceId + " (" + _manufacturer + " " + _name + ")";
        }

        return str;
    }

    /**
     * Hash code implemented using apache builder.
     */
    public int hashCode() {
        // The hash is built by reflection over every field, including _passed. Any setter
        // therefore changes the hash, and a device already in a HashSet can no longer be found
        // after it.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * equals() implemented apache builder.
     */
    public boolean equals(final Object obj) {
        // All four fields are compared, so the same id with a different pass state or name counts
        // as a different device.
        return EqualsBuilder.reflectionEquals(this, obj);
    }
    
    /**
     * Returns a string to use in reporting, such as "Nokia 6820".
     */
    public String toReportString() {
        // A null manufacturer or name prints as "null". For example, "Nokia" and "6820" give
        // "Nokia 6820".
        return this.getManufacturer() + " " + this.getName();
    }

}
