/*
 * Wraps a java.security MessageDigest for MD5. update feeds bytes, and digest returns the 16-byte
 * hash and resets the state for the next message.
 */
package com.fendarix.core.security.method;

import java.security.MessageDigest;

public class MD5DigestMethod implements DigestMethod {

	MessageDigest md = null;

	public MD5DigestMethod() throws Exception {
		md = MessageDigest.getInstance("MD5");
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
	 * Empty: MessageDigest takes no key, so a key passed here leaves every result unchanged.
	 */
	@Override
	public void setKey(byte[] key) {
		
	}
}
