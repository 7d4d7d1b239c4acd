/*
 * A Spring view that uses Jackson to write the model as JSON, with a UTF-8 content type.
 */
package com.fendarix.core.json.view;

import org.springframework.web.servlet.view.json.MappingJacksonJsonView;

public class JsonView extends MappingJacksonJsonView {

    public JsonView() {
        super();
        setContentType("application/json;charset=UTF-8");
    }

}
