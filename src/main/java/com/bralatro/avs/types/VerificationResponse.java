package com.bralatro.avs.types;

import java.util.List;

/**
 * The interface for a verification response from the verification service.
 * 
 */
public interface VerificationResponse {

    public List<String> getApisAccessed();

    /**
     * Results come back as XML only; there is no HTML form here.
     */
    public String getXmlResults();

}
