package com.bralatro.avs.types;

import java.util.List;

/**
 * The interface for a verification request to the verification service.
 * 
 */
public interface VerificationRequest {

    public List<String> getAvailableApis();

    /**
     * Implementations may return empty filters and a null stylesheet, so callers must handle both.
     */
    public List<String> getCharacteristicFilters();

    public byte[] getJadFileContent();

    public byte[] getJarFileContent();

    public String getProfile();

    public long getReference();

    public String getStylesheet();

}
