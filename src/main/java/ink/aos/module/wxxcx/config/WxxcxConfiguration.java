/*
 * Registers the login, token and signature services as Spring beans and binds WxxcxProperties from
 * configuration. The services are built with new but still receive their @Autowired properties,
 * because the container injects into objects returned from @Bean methods. The whole class is
 * skipped only when the property aos.wxxcx is set to false.
 */
package ink.aos.module.wxxcx.config;

import ink.aos.module.wxxcx.service.WxxcxLoginService;
import ink.aos.module.wxxcx.service.WxxcxSignatureService;
import ink.aos.module.wxxcx.service.WxxcxTokenService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConditionalOnProperty(name = "aos.wxxcx", matchIfMissing = true)
@EnableConfigurationProperties({WxxcxProperties.class})
public class WxxcxConfiguration {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private WxxcxProperties wxxcxProperties;

    public WxxcxConfiguration() {
        logger.debug("add aos wxxcx");
    }

    @Bean
    public WxxcxLoginService wxxcxLoginService() {
        return new WxxcxLoginService();
    }

    @Bean
    public WxxcxTokenService wxxcxTokenService() {
        return new WxxcxTokenService();
    }

    @Bean
    public WxxcxSignatureService wxxcxSignatureService() {
        return new WxxcxSignatureService();
    }
}
