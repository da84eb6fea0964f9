// Stand-in for the SOA framework's client annotation: the remote service an interface calls.
package com.calvatro.soa.client.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SoaServiceClient {

    String name();

    String interfaceName();

    int timeout() default 3000;
}
