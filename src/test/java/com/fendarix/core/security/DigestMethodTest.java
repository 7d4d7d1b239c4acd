/*
 * Checks each digest method against fixed expected hex strings for the input "abc", and an HMAC
 * over a fixed sentence. The providers are registered once before any test, and each digest's
 * bytes are turned into lowercase hex for comparison.
 */
package com.fendarix.core.security;

import static org.junit.Assert.assertEquals;

import com.fendarix.core.security.method.DigestMethod;
import com.fendarix.core.security.method.HMacDigestMethod;
import com.fendarix.core.security.method.MD5DigestMethod;
import com.fendarix.core.security.method.SHA1DigestMethod;
import com.fendarix.core.security.method.SHA256DigestMethod;
import com.fendarix.core.security.method.SHA512DigestMethod;

import initech.provider.InitechProvider;

import java.math.BigInteger;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.BeforeClass;
import org.junit.Test;

public class DigestMethodTest {

	/**
	 * Runs once before any test, so a digest method that asks for a provider's algorithm by name
	 * can find it; addProvider appends each provider after those already installed.
	 */
	@BeforeClass
	public static void registerProviders() {
		Security.addProvider(new InitechProvider());
		Security.addProvider(new BouncyCastleProvider());
	}

	private static String hexDigest(DigestMethod method, String text) throws Exception {
		// The text is encoded as UTF-8 so the digested bytes do not depend on the platform's
		// default charset.
		return hex(method.digest(text.getBytes("UTF-8")));
	}

	private static String hex(byte[] bytes) {
		// BigInteger with signum 1 reads the bytes as unsigned, and the zero-padded width keeps
		// leading zeros: a 16-byte MD5 gives the format "%032x", so a digest starting with 0x00
		// still yields 32 characters.
		return String.format("%0" + bytes.length * 2 + "x", new BigInteger(1, bytes));
	}

	@Test
	public void digestsOfAbcMatchTheirKnownValues() throws Exception {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", hexDigest(new MD5DigestMethod(), "abc"));
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", hexDigest(new SHA1DigestMethod(), "abc"));
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
				hexDigest(new SHA256DigestMethod(), "abc"));
		assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
				+ "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f",
				hexDigest(new SHA512DigestMethod(), "abc"));
		// The HMAC is keyed with setKey and fed with update before the no-argument digest() is
		// called; the 40-hex-character expected value is a 20-byte result.
		HMacDigestMethod hmac = new HMacDigestMethod();
		hmac.setKey("key".getBytes("UTF-8"));
		hmac.update("The quick brown fox jumps over the lazy dog".getBytes("UTF-8"));
		assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9", hex(hmac.digest()));
	}
}
