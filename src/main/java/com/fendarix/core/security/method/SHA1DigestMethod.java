/*
 * Wraps a java.security MessageDigest for SHA-1. update feeds bytes, and digest returns the
 * 20-byte hash and resets the state, so one instance can hash message after message.
 */
package com.fendarix.core.security.method;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class SHA1DigestMethod implements DigestMethod {

	MessageDigest md = null;

	public SHA1DigestMethod() throws NoSuchAlgorithmException,
			NoSuchProviderException {
		// If no installed provider offers this algorithm, the constructor fails with
		// NoSuchAlgorithmException.
		md = MessageDigest.getInstance("SHA1");
	}

	@Override
	public void update(byte[] mddata) {
		md.update(mddata);
	}

	@Override
	public void update(byte mddata) {
		md.update(mddata);
	}

	@Override
	public byte[] digest() {
		return md.digest();
	}

	@Override
	public byte[] digest(byte[] mddata) {
		return md.digest(mddata);
	}

	@Override
	public void reset() {
		md.reset();
	}

	/**
	 * Empty: MessageDigest takes no key, so a key passed here has no effect.
	 */
	@Override
	public void setKey(byte[] key) {
	}
}
