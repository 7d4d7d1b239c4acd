/*
 * A contract for writing an object to an output stream and reading a typed object back from an
 * input stream.
 */
package com.fendarix.core.marshaller;

import java.io.InputStream;
import java.io.OutputStream;

public interface MarshallerService {
    
    public void marshal(Object object, OutputStream outputResults) throws Exception;
    
    public <T> T unmarshal(Class<T> clazz, InputStream queryResults) throws Exception;

}
