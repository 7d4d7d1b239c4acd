/*
 * The hashing contract shared by the digest classes. Bytes are fed with update, the result is
 * taken with digest, and reset starts the hash over. setKey only has an effect in keyed
 * implementations.
 */
package com.fendarix.core.security.method;

import java.security.InvalidKeyException;

/**
 * Common interface for message digest and HMAC implementations.
 */
public interface DigestMethod {

	public static final String HMAC_SHA1 = "HMAC-SHA1";
	public static final String SHA1 = "SHA1";
	public static final String MD5 = "MD5";

	public void setKey(byte[] key) throws InvalidKeyException;

	public void update(byte mddata[]);

	public void update(byte mddata);

	public byte[] digest();

	public byte[] digest(byte[] mddata);

	public void reset();

}
