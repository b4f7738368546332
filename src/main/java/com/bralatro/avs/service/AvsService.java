package com.bralatro.avs.service;

import com.bralatro.avs.types.DeviceData;
import com.bralatro.avs.types.VerificationResults;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Service interface for running verifications on MIDlets.
 * 
 */
public interface AvsService {

    /**
     * Runs a verification over the provided MIDlet and devices with the
     * provided characteristic filters and stylesheet to the provided reference named as provided.
     * @param jarFileContent the binary contents of the MIDlet JAR file
     * @param jadFileContent the binary contents of the MIDlet JAD file
     * @param devices the devices to run the verification on
     * @param characteristicFilters the characteristic filters to apply to the verification
     * @param stylesheet the stylesheet to use for report generation
     * @param reference the reference to update results to
     * @param name the name of the results (submission)
     */
    VerificationResults verify(final byte[] jarFileContent, final byte[] jadFileContent, final List devices,
            final List characteristicFilters, final String stylesheet, final long reference, final String name)
        throws RemoteException;

    /**
     * Runs a verification by jump category over the provided MIDlet and devices with the
     * provided characteristic filters and stylesheet to the provided reference named as provided.
     * @param jarFileContent the binary contents of the MIDlet JAR file
     * @param jadFileContent the binary contents of the MIDlet JAD file
     * @param devices the devices to run the verification on
     * @param characteristicFilters the characteristic filters to apply to the verification
     * @param stylesheet the stylesheet to use for report generation
     * @param reference the reference to update results to
     * @param name the name of the results (submission)
     */
    VerificationResults verifyByJumpCategory(final byte[] jarFileContent, final byte[] jadFileContent, final List devices,
            final List characteristicFilters, final String stylesheet, final long reference, final String name)
        throws RemoteException;

    /**
     * Gets a list of the available devices in the system
     */
    List<DeviceData> getDevices() throws RemoteException;

    /**
     * Lists the available manufacturers in the system
     */
    List getManufacturers() throws RemoteException;

    /**
     * Lists the available devices by manufacturer in the system
     */
    List getDevicesByManufacturer(final String manufacturerName) throws RemoteException;

    /**
     * Lists the available attributes for a device.
     */
    List getDeviceAttributes(final String deviceId) throws RemoteException;
}
