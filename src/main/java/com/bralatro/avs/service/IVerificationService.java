/*
 * Declares one operation that turns a verification request into a response, and may throw any
 * exception.
 */
package com.bralatro.avs.service;

import com.bralatro.avs.types.VerificationRequest;
import com.bralatro.avs.types.VerificationResponse;

public interface IVerificationService {
	public VerificationResponse runProfileVerification(
			VerificationRequest verificationRequest) throws Exception;
}
