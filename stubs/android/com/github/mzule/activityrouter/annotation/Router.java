// Stand-in for ActivityRouter (com.github.mzule.activityrouter, not served by any registry): the
// path pattern an activity answers, such as "product/:product_id". Kept at run time, where
// Routers reads it.
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Router {
    String value();
}
