/*
 * Starts a Spring Boot application with the wxxcx module enabled and prints the token reply as
 * JSON. It then treats each remaining command-line argument as a login code, exchanges it for a
 * session and prints that reply too.
 */
package ink.aos.example;

import com.fasterxml.jackson.databind.ObjectMapper;

import ink.aos.module.wxxcx.config.EnableAosWxxcx;
import ink.aos.module.wxxcx.service.WxxcxLoginService;
import ink.aos.module.wxxcx.service.WxxcxTokenService;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ApplicationContext;

@SpringBootApplication
@EnableAosWxxcx
public class Example {

    public static void main(String[] args) throws Exception {
        ApplicationContext context = SpringApplication.run(Example.class, args);
        ObjectMapper objectMapper = new ObjectMapper();
        System.out.println(objectMapper.writeValueAsString(context.getBean(WxxcxTokenService.class).getAccessToken()));
        for (String arg : args) {
            // Arguments starting with "--" are Spring Boot property overrides, such as
            // --aos.wxxcx.appid=..., so they are not sent as login codes.
            if (!arg.startsWith("--")) {
                System.out.println(objectMapper.writeValueAsString(context.getBean(WxxcxLoginService.class).code2Session(arg)));
            }
        }
    }
}
