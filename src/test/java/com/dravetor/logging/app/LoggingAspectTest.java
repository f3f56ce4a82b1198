/*
 * Boots a small Spring Boot application whose main class is itself marked with EnableLogging, so
 * its fail method runs through the logging aspect, then checks the console output captured by
 * OutputCaptureExtension under default and overridden properties.
 */
package com.dravetor.logging.app;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ConfigurableApplicationContext;

import com.dravetor.logging.EnableLogging;

/**
 * Runs an application with logging
 */
@ExtendWith(OutputCaptureExtension.class)
class LoggingAspectTest {

    /**
     * The annotation on the application class makes its own bean advised, so getBean returns an
     * instance whose calls pass through the aspect.
     */
    @EnableLogging
    @SpringBootApplication
    public static class App {
        public String fail(String name) {
            throw new IllegalStateException("bad " + name);
        }
    }

    @Test
    void logsCallAndRethrowsWithStackTraceByDefault(CapturedOutput output) {
        // Closing the context in try-with-resources lets each test start its own application with
        // its own arguments.
        try (ConfigurableApplicationContext context = SpringApplication.run(App.class)) {
            assertThatThrownBy(() -> context.getBean(App.class).fail("joe")).hasMessage("bad joe");
        }
        // Lines starting with a tab and "at" are stack trace frames, so their presence shows that
        // by default the full trace is logged.
        assertThat(output).contains("fail[joe]", "\tat ");
    }

    @Test
    void eatsExceptionWithoutStackTraceWhenDisabled(CapturedOutput output) {
        try (ConfigurableApplicationContext context = SpringApplication.run(App.class,
                "--dravetor.logging.rethrow-exceptions=false", "--dravetor.logging.log-stack-traces=false")) {
            // Getting null instead of an exception shows the failure was swallowed.
            assertThat(context.getBean(App.class).fail("joe")).isNull();
        }
        // The message still appears through the throwable's toString, but no frame lines do.
        assertThat(output).contains("bad joe").doesNotContain("\tat ");
    }
}
