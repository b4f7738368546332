/*
 * Checks DeviceDataImpl's report and debug strings, and checks that equals and hashCode take the
 * passed flag into account.
 */
package com.bralatro.avs.types.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * Tests the device report and the equality rule of <code>DeviceDataImpl</code>.
 */
public class DeviceDataImplTest {

    @Test
    public void reportsAndDebugsACompleteDeviceOnly() {
        DeviceDataImpl device = new DeviceDataImpl("d1", "Nokia", "6820");
        assertEquals("Nokia 6820", device.toReportString());
        assertEquals("d1 (Nokia 6820)", device.toString());

        // With a null name, toString must fall back to Object's default form, the class name, "@"
        // and the hex hash code.
        DeviceDataImpl noName = new DeviceDataImpl("d2", "Nokia", null);
        assertEquals(DeviceDataImpl.class.getName() + "@" + Integer.toHexString(noName.hashCode()),
                noName.toString());
    }

    @Test
    public void equalityCoversAllFourFields() {
        // The four-argument constructor adds the passed flag. Devices equal in every field must
        // have equal hash codes, and a device that differs only in that flag must not be equal.
        DeviceDataImpl passed = new DeviceDataImpl("d1", "Nokia", "6820", true);
        DeviceDataImpl same = new DeviceDataImpl("d1", "Nokia", "6820", true);
        assertEquals(passed, same);
        assertEquals(passed.hashCode(), same.hashCode());
        assertFalse(passed.equals(new DeviceDataImpl("d1", "Nokia", "6820", false)));
    }
}
