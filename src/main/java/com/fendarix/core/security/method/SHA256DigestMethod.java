/*
 * Wraps a MessageDigest for SHA-256 obtained from one named provider. update feeds bytes, and
 * digest returns the hash and resets the state for the next message.
 */
package com.fendarix.core.security.method;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class SHA256DigestMethod implements DigestMethod {

	MessageDigest md = null;

	public SHA256DigestMethod() throws NoSuchAlgorithmException,
			NoSuchProviderException {
		// Asks a single named provider instead of any installed one, so the constructor throws
		// NoSuchProviderException whenever that provider is not registered, even if another
		// provider offers the algorithm.
		md = MessageDigest.getInstance("SHA256", "Initech");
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
