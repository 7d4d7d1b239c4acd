/*
 * Wraps a MessageDigest for SHA-512 obtained from one named provider. update feeds bytes, and
 * digest returns the hash and resets the state for the next message.
 */
package com.fendarix.core.security.method;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class SHA512DigestMethod implements DigestMethod {

	MessageDigest md = null;

	public SHA512DigestMethod() throws NoSuchAlgorithmException,
			NoSuchProviderException {
		// Requires the named provider to be registered before construction; if it is not,
		// NoSuchProviderException is thrown even when another provider offers the algorithm.
		md = MessageDigest.getInstance("SHA512", "BC");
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
	 * Empty: a plain digest takes no key.
	 */
	@Override
	public void setKey(byte[] key) {
	}
}
