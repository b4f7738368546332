/*
 * Carries a verification response made of the APIs accessed and an XML results string, both set
 * once in the constructor with no setters.
 */
package com.bralatro.avs.types.impl;

import com.bralatro.avs.types.VerificationResponse;

import java.io.Serializable;
import java.util.List;

public class VerificationResponseImpl implements VerificationResponse,Serializable {
	
	private static final long serialVersionUID = 1867321207564574442L;
	private List<String> apisAccessed;
	private String xmlResults;
	public VerificationResponseImpl(List<String> apisAccessed,
			String xmlResults) {
		super();
		// The list is kept as given, not copied, and null is returned unchanged.
		this.apisAccessed = apisAccessed;
		this.xmlResults = xmlResults;
	}

	public List<String> getApisAccessed() {
		return apisAccessed;
	}

	public String getXmlResults() {
		return xmlResults;
	}
}
