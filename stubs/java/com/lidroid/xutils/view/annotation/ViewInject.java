// Small stand-in for xUtils 2's @ViewInject, written for this project because xUtils 2 is not served here.
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject
{
	/**
	 * There is no parentId member, which the xUtils 2 annotation also has.
	 */
	int value();
}
