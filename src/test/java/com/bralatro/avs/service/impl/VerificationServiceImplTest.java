/*
 * Builds a one-entry JAR in memory and a JAD declaring MIDP-2.0 and CLDC-1.0, then runs them
 * through VerificationServiceImpl against the handset list file. Checks which APIs the scan
 * reports, the XML header and two single device verdicts, and the totals of passes and failures.
 */
package com.bralatro.avs.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import avsserver.AvsServerStandIn;

import com.bralatro.avs.types.VerificationResponse;
import com.bralatro.avs.types.impl.VerificationRequestImpl;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Test;

/**
 * Tests a profile verification through <code>VerificationServiceImpl</code> on the stand-in server.
 */
public class VerificationServiceImplTest {

	@Test
	public void verifiesTheProfileAndFindsTheApisAccessed() throws Exception {
		ByteArrayOutputStream jar = new ByteArrayOutputStream();
		JarOutputStream out = new JarOutputStream(jar);
		// The entry is not a real class file: a four-byte prefix and two class paths are enough,
		// since the scan only searches the bytes for package paths.
		out.putNextEntry(new JarEntry("app/Main.class"));
		out.write("\u00ca\u00fe\u00ba\u00be javax/microedition/media/Player java/lang/Object"
				.getBytes(StandardCharsets.ISO_8859_1));
		// Closing the JarOutputStream writes the JAR's end records; only then do the collected
		// bytes form a complete archive.
		out.close();
		byte[] jad = ("MIDlet-Name: App\nMicroEdition-Profile: MIDP-2.0\n"
				+ "MicroEdition-Configuration: CLDC-1.0\n").getBytes(StandardCharsets.UTF_8);

		// The handset list path is relative to the working directory, and reference 7 must come
		// back in the XML header.
		VerificationResponse response = new VerificationServiceImpl(
				new AvsServerStandIn("stubs/devices.txt")).runProfileVerification(
				new VerificationRequestImpl(jar.toByteArray(), jad, 7, "MIDP-2.0",
						Arrays.asList("javax.microedition.media", "javax.microedition.io.file")));

		// "javax/microedition/media/Player" matches the first API; nothing in the bytes contains
		// "javax/microedition/io/file/".
		assertEquals(Arrays.asList("javax.microedition.media"), response.getApisAccessed());
		String xml = response.getXmlResults();
		assertTrue(xml, xml.startsWith("<verification name=\"MIDP-2.0\" reference=\"7\">"));
		assertTrue(xml, xml.contains("<device id=\"nokia-6230\" manufacturer=\"Nokia\" name=\"6230\" passed=\"true\"/>"));
		assertTrue(xml, xml.contains("<device id=\"nokia-3100\" manufacturer=\"Nokia\" name=\"3100\" passed=\"false\"/>"));
		// Splitting on a marker and subtracting one counts its occurrences, which holds because
		// text always follows the last marker. Four passes and two failures mean six devices were
		// verified.
		assertEquals(4, xml.split("passed=\"true\"").length - 1);
		assertEquals(2, xml.split("passed=\"false\"").length - 1);
	}
}
