/*
 * Holds the MIDlet JAR and JAD bytes, a reference, a profile and a list of available APIs, all
 * fixed at construction, and exposes them through the request interface.
 */
package com.bralatro.avs.types.impl;

import com.bralatro.avs.types.VerificationRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VerificationRequestImpl implements VerificationRequest,Serializable {
	
	private static final long serialVersionUID = 5738310304187291189L;
	
	private byte[] jarFileContent;
	private byte[] jadFileContent;
	private long reference;
	private String profile;
	private List<String> availableApis;	
	
	/**
	 * The arrays and list are stored as passed, not copied, so later changes made by the caller
	 * show through the getters.
	 */
	public VerificationRequestImpl(byte[] jarFileContent,
			byte[] jadFileContent, long reference,
			String profile, List<String> availableApis) {
		super();
		this.jarFileContent = jarFileContent;
		this.jadFileContent = jadFileContent;
		this.reference = reference;
		this.profile = profile;
		this.availableApis = availableApis;
	}

	public List<String> getAvailableApis() {
		return availableApis;
	}

	/**
	 * Returns a new empty list on each call, so anything a caller adds to it is not kept.
	 */
	public List<String> getCharacteristicFilters() {
		return new ArrayList<String>();
	}

	public byte[] getJadFileContent() {
		return jadFileContent;
	}

	public byte[] getJarFileContent() {
		return jarFileContent;
	}

	public String getProfile() {
		return profile;
	}

	public long getReference() {
		return reference;
	}

	/**
	 * No stylesheet is held, so this always returns null.
	 */
	public String getStylesheet() {
		return null;
	}

}
