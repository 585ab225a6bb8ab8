/*
 * Marker annotation for a configuration class; placing it there makes Spring import
 * WxxcxConfiguration, which registers the module's login, token and signature service beans.
 */
package ink.aos.module.wxxcx.config;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
@Import(WxxcxConfiguration.class)
@Configuration
public @interface EnableAosWxxcx {}
