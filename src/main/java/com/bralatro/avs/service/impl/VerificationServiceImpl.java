/*
 * Runs one verification of a request's MIDlet against every device its AvsService lists, and
 * reports which of the request's available APIs the JAR's class files mention.
 * runProfileVerification calls verify on the service first and scans the JAR only if that call
 * returns, so a failure from the service skips the scan. The response keeps the XML results and
 * drops the HTML. The only state is the service given to the constructor, which is used on every
 * call.
 */
package com.bralatro.avs.service.impl;

import com.bralatro.avs.service.AvsService;
import com.bralatro.avs.service.IVerificationService;
import com.bralatro.avs.types.VerificationRequest;
import com.bralatro.avs.types.VerificationResponse;
import com.bralatro.avs.types.VerificationResults;
import com.bralatro.avs.types.impl.VerificationResponseImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

/**
 * Runs a profile verification on every device of the <code>AvsService</code> it is given.
 */
public class VerificationServiceImpl implements IVerificationService {

	private AvsService avsService;

	public VerificationServiceImpl(AvsService avsService) {
		super();
		this.avsService = avsService;
	}

	/**
	 * The request's filters, stylesheet, reference and profile go to verify unchanged, and the
	 * device list is fetched anew on each call.
	 */
	public VerificationResponse runProfileVerification(
			VerificationRequest verificationRequest) throws Exception {
		VerificationResults results = avsService.verify(
				verificationRequest.getJarFileContent(),
				verificationRequest.getJadFileContent(),
				avsService.getDevices(),
				verificationRequest.getCharacteristicFilters(),
				verificationRequest.getStylesheet(),
				verificationRequest.getReference(),
				verificationRequest.getProfile());
		return new VerificationResponseImpl(getApisAccessed(verificationRequest),
				results.getXmlResults());
	}

	/**
	 * The available APIs, in the request's order, that some class file of the JAR refers to.
	 */
	private List<String> getApisAccessed(VerificationRequest verificationRequest)
			throws IOException {
		List<String> classFiles = new ArrayList<String>();
		JarInputStream jar = new JarInputStream(new ByteArrayInputStream(
				verificationRequest.getJarFileContent()));
		try {
			byte[] buffer = new byte[4096];
			// The JAR is read sequentially from memory; entries not ending in .class, such as the
			// manifest or resources, are skipped.
			for (JarEntry entry = jar.getNextJarEntry(); entry != null; entry = jar.getNextJarEntry()) {
				if (entry.getName().endsWith(".class")) {
					ByteArrayOutputStream classFile = new ByteArrayOutputStream();
					// read returns -1 at the end of the current entry, not of the whole JAR, so
					// each class's bytes are collected separately while the buffer is reused.
					for (int read = jar.read(buffer); read != -1; read = jar.read(buffer)) {
						classFile.write(buffer, 0, read);
					}
					// ISO-8859-1 maps each byte to one char, so package paths stored in the class
					// file survive as plain substrings whatever the other bytes are.
					classFiles.add(new String(classFile.toByteArray(), StandardCharsets.ISO_8859_1));
				}
			}
		} finally {
			jar.close();
		}

		List<String> apisAccessed = new ArrayList<String>();
		for (String api : verificationRequest.getAvailableApis()) {
			// "javax.microedition.media" becomes "javax/microedition/media/"; the trailing slash
			// keeps a package that merely starts the same, like "javax/microedition/mediax", from
			// matching.
			String packagePath = api.replace('.', '/') + "/";
			for (String classFile : classFiles) {
				// The first class that matches adds the API and stops the inner loop, so the
				// result follows the request's order; an API listed twice in the request appears
				// twice.
				if (classFile.contains(packagePath)) {
					apisAccessed.add(api);
					break;
				}
			}
		}
		return apisAccessed;
	}
}
