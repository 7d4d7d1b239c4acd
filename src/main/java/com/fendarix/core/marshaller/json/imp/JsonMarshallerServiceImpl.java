/*
 * Turns objects into JSON bytes and parses them back using one Jackson ObjectMapper that is
 * created in the constructor and shared by both methods. Both directions use the same UTF-8
 * encoding, so bytes written by marshal can be read by unmarshal without any change of charset.
 */
package com.fendarix.core.marshaller.json.imp;

import com.fendarix.core.marshaller.MarshallerService;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.codehaus.jackson.JsonEncoding;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.stereotype.Service;

@Service("jsonMarshallerService")
public class JsonMarshallerServiceImpl implements MarshallerService {
    
    private ObjectMapper objectMapper;

    private JsonEncoding encoding;
    
    private boolean prefixJson;
    
    public JsonMarshallerServiceImpl() {
        this.objectMapper = new ObjectMapper();
        this.encoding = JsonEncoding.UTF8;
        this.prefixJson = false;
    }
    @Override
    public void marshal(Object object, OutputStream outputResults)
            throws Exception {
       
        // The generator is opened directly on the caller's stream with the configured encoding, so
        // the serialized bytes go straight to that stream and are not built up as a string first.
        JsonGenerator generator = this.objectMapper.getJsonFactory().createJsonGenerator(outputResults, this.encoding);
        if (this.prefixJson) {
            generator.writeRaw("{} && ");
        }
        objectMapper.writeValue(generator, object);
        
    }

    @Override
    public <T> T unmarshal(Class<T> clazz, InputStream queryResults)
            throws Exception {
        // Bytes are decoded with the encoding's Java charset name before Jackson parses them. For
        // example, the UTF-8 bytes of {"a":1} read with Map.class give a map in which a maps to 1.
        return this.objectMapper.readValue(new InputStreamReader(queryResults, this.encoding.getJavaName()), clazz);
    }

}
