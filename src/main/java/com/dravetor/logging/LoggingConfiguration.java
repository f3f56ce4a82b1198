package com.dravetor.logging;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Configuration for logging component
 */
@Configuration
@ConfigurationProperties("dravetor.logging")
@ComponentScan(basePackages = "com.dravetor.logging")
class LoggingConfiguration {

    /**
     * These initial values are the defaults kept when no dravetor.logging property is set; Spring
     * Boot overrides them through the setters.
     */
    private boolean rethrowExceptions = true;
    private boolean logStackTraces = true;

    /**
     * Should process method re-throw exception, after it's been logged,
     * to be handled by upper levels? Defaults to {@code true}
     * 
     * @return
     *      {@code true} if any exception should be re-thrown,
     *      {@code false} if any exception should be 'eaten'
     *      after logging
     */
    public boolean isRethrowExceptions() {
        return rethrowExceptions;
    }

    /**
     * Binds dravetor.logging.rethrow-exceptions; without this setter the field keeps its default.
     */
    public void setRethrowExceptions(boolean rethrowExceptions) {
        this.rethrowExceptions = rethrowExceptions;
    }

    /**
     * Stack traces ARE logged by default, but this can be disabled.
     * Defaults to {@code true}
     * 
     * @return
     *      {@code true} if stack traces should be logged
     *      for each {@link Throwable}
     */
    public boolean isLogStackTraces() {
        return logStackTraces;
    }

    /**
     * Binds dravetor.logging.log-stack-traces; without this setter the field keeps its default.
     */
    public void setLogStackTraces(boolean logStackTraces) {
        this.logStackTraces = logStackTraces;
    }
}
