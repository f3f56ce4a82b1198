/*
 * Wraps each method call on beans whose class carries EnableLogging: logs the method name and
 * arguments at info level, runs the call, and on any throwable logs an error whose detail and
 * outcome follow the injected configuration.
 */
package com.dravetor.logging;

import java.util.Arrays;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Logs the calls of classes annotated with {@link EnableLogging}
 */
@Aspect
@Component
class LoggingAspect {

    private final LoggingConfiguration configuration;

    LoggingAspect(LoggingConfiguration configuration) {
        this.configuration = configuration;
    }

    @Around("@within(com.dravetor.logging.EnableLogging)")
    public Object process(ProceedingJoinPoint joinPoint) throws Throwable {
        // Naming the logger after the declaring type files these lines under the advised class
        // rather than this aspect.
        Logger logger = LoggerFactory.getLogger(joinPoint.getSignature().getDeclaringType());
        // A call fail with argument joe renders as fail[joe].
        String call = joinPoint.getSignature().getName() + Arrays.toString(joinPoint.getArgs());
        logger.info("Call {}", call);
        try {
            return joinPoint.proceed();
        } catch (Throwable e) {
            if (configuration.isLogStackTraces()) {
                // Passing the throwable as the extra last argument makes SLF4J print its stack
                // trace.
                logger.error("Call {} threw", call, e);
            } else {
                logger.error("Call {} threw {}", call, e.toString());
            }
            if (configuration.isRethrowExceptions()) {
                throw e;
            }
            // A swallowed failure hands the caller null.
            return null;
        }
    }
}
