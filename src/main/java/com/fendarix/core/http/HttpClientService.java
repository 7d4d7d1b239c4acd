/*
 * Contract for sending HTTP requests with optional form parameters or a raw body, and for reading
 * a response entity back as text.
 */
package com.fendarix.core.http;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;

public interface HttpClientService {
	
	public HttpResponse excute(String method,String reqUri,String encoding) throws Exception;
	
	public HttpResponse excute(String method,String reqUri,String encoding,List<NameValuePair> params,String body,String contentType) throws Exception;
	
	public String getContent(HttpResponse response) throws Exception;

}
