/*
 * Base class whose toString lists the object's field values by reflection, prefixed by its short
 * class name.
 */
package com.fendarix.core.common;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public abstract class AbstractBean {
		
	@Override
	public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
