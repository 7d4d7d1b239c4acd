/*
 * Computes HMAC-SHA1 using a javax.crypto Mac created in the constructor. setKey must run before
 * any update or digest call, because a Mac that has not been initialized throws
 * IllegalStateException.
 */
package com.fendarix.core.security.method;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMacDigestMethod implements DigestMethod {
	
	private Mac hmac = null;

	public HMacDigestMethod() throws NoSuchAlgorithmException,
			NoSuchProviderException {
		hmac = Mac.getInstance("HmacSHA1");
	}

	@Override
	public void setKey(byte[] key) throws InvalidKeyException {
		// Re-initializing with a new key also drops any bytes fed so far.
		hmac.init(new SecretKeySpec(key, "HmacSHA1"));
	}

	@Override
	public void update(byte[] mddata) {
		hmac.update(mddata);
	}

	@Override
	public void update(byte mddata) {
		hmac.update(mddata);

	}

	@Override
	public byte[] digest() {
		// doFinal returns the 20-byte tag and resets the Mac to its keyed state, so the next
		// message can be processed without calling setKey again.
		return hmac.doFinal();
	}

	@Override
	public byte[] digest(byte[] mddata) {
		return hmac.doFinal(mddata);
	}

	@Override
	public void reset() {
		hmac.reset();
		
	}
}
