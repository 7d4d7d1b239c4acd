/*
 * Sends one HTTP request per call with a new Apache client and returns the response with its
 * entity held in memory. The short excute overload passes no parameters, body or content type. The
 * long overload builds a GET when the method equals "GET" and a POST for any other method string.
 * getContent then turns the buffered entity into text.
 */
package com.fendarix.core.http.impl;

import com.fendarix.core.http.HttpClientService;
import com.fendarix.core.util.StringUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.springframework.stereotype.Service;

@Service
public class HttpClientServiceImpl implements HttpClientService {

	@Override
	public HttpResponse excute(String method, String reqUri,String encoding) throws Exception {
		return excute(method,reqUri,encoding,null,null,null);
	}

	@Override
	public HttpResponse excute(String method, String reqUri,String encoding,List<NameValuePair> params,String body,String contentType) throws Exception {

		DefaultHttpClient client = new DefaultHttpClient();

		HttpRequestBase httpMethod = null;
		
		// Any other method string, such as "PUT", is sent as POST, and for a GET the params, body
		// and contentType are ignored.
		if(StringUtil.equalsString(method, "GET")){
			httpMethod = new HttpGet(reqUri);
		}else{
			HttpPost httpPost = new HttpPost(reqUri);
			
			if(params != null){
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,encoding);				
				httpPost.setEntity(entity);
			}
			
			// a body, when given, replaces the form parameters
			if(body != null){
				StringEntity entity = new StringEntity(body, encoding); 				
				entity.setContentType(contentType);
				httpPost.setEntity(entity);
			}

			httpMethod = httpPost;
		}
		
		// The body is buffered and the client shut down, so its connection is released; the
		// caller reads the entity, for example through getContent.
		HttpResponse response = null;
		try {
			response = client.execute(httpMethod);
			if(response.getEntity() != null){
				// Buffering reads the whole body now, before the shutdown below closes the
				// connection; without it the entity stream could no longer be read afterwards.
				response.setEntity(new BufferedHttpEntity(response.getEntity()));
			}
		} finally {
			client.getConnectionManager().shutdown();
		}
		
		return response;
	}

	@Override
	public String getContent(HttpResponse response) throws Exception {
		HttpEntity entity = response.getEntity();
		
		// The response must carry an entity, and its content stream is closed here once it has
		// been read.
		InputStream is = entity.getContent();
		
        StringBuilder sb = new StringBuilder();
        
        try {

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"), 8);
            String line = null;
            // Each line gets a trailing newline, so "a\r\nb" comes back as "a\nb\n" and every line
            // ending becomes \n.
            while ((line = reader.readLine()) != null) 
                sb.append(line).append("\n");

        } finally {
            is.close();
        }
        
		
		return sb.toString();
	}

}
