/*
 * Converts GraphQL DateTime values between the wire and Java time types. Every entry point goes
 * through toDateTime, which accepts several time types, epoch milliseconds or ISO strings and
 * yields a ZonedDateTime. serialize then formats that value as an ISO offset string. Conversion
 * errors are rethrown as the graphql-java coercing exception that matches the entry point.
 */
package org.kie.kogito.index.graphql;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

import javax.enterprise.context.ApplicationScoped;

import graphql.language.IntValue;
import graphql.language.StringValue;
import graphql.schema.CoercingParseLiteralException;
import graphql.schema.CoercingParseValueException;
import graphql.schema.CoercingSerializeException;

import io.quarkus.arc.DefaultBean;

/**
 * Acts as the DateTimeCoercing bean only when no other one is provided.
 */
@ApplicationScoped
@DefaultBean
public class DefaultDateTimeCoercing implements DateTimeCoercing {

    @Override
    public Object parseValue(Object input) {
        try {
            return toDateTime(input);
        } catch (RuntimeException e) {
            throw new CoercingParseValueException("Invalid DateTime value: " + input, e);
        }
    }

    /**
     * Query literals may be strings or integers, and an integer is read as epoch milliseconds. Any
     * other literal kind skips both branches and reaches the throw after the try.
     */
    @Override
    public Object parseLiteral(Object input) {
        try {
            if (input instanceof StringValue) {
                return toDateTime(((StringValue) input).getValue());
            }
            if (input instanceof IntValue) {
                return toDateTime(((IntValue) input).getValue().longValue());
            }
        } catch (RuntimeException e) {
            throw new CoercingParseLiteralException("Invalid DateTime value: " + input, e);
        }
        throw new CoercingParseLiteralException("Expected an ISO-8601 date time string, but was: " + input);
    }

    @Override
    public String serialize(Object input) {
        // Null serializes to null instead of raising an error.
        if (input == null) {
            return null;
        }
        try {
            return formatDateTime(toDateTime(input));
        } catch (RuntimeException e) {
            throw new CoercingSerializeException("Invalid DateTime value: " + input, e);
        }
    }

    public String formatDateTime(ZonedDateTime time) {
        // The output carries the offset but not a region zone id.
        return time == null ? null : time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private static ZonedDateTime toDateTime(Object input) {
        if (input == null) {
            return null;
        }
        if (input instanceof ZonedDateTime) {
            return (ZonedDateTime) input;
        }
        if (input instanceof OffsetDateTime) {
            return ((OffsetDateTime) input).toZonedDateTime();
        }
        if (input instanceof Instant) {
            return ((Instant) input).atZone(ZoneOffset.UTC);
        }
        if (input instanceof Date) {
            return ((Date) input).toInstant().atZone(ZoneOffset.UTC);
        }
        // Any Number is truncated to long and read as epoch milliseconds in UTC, so 1500.9 means
        // 1500 ms after the epoch.
        if (input instanceof Number) {
            return Instant.ofEpochMilli(((Number) input).longValue()).atZone(ZoneOffset.UTC);
        }
        if (input instanceof String) {
            // An ISO zoned or offset string is tried first. If that fails, the text is read as
            // epoch milliseconds; text that is neither throws NumberFormatException, which the
            // callers wrap.
            try {
                return ZonedDateTime.parse((String) input);
            } catch (DateTimeParseException e) {
                return Instant.ofEpochMilli(Long.parseLong((String) input)).atZone(ZoneOffset.UTC);
            }
        }
        // Other types fail here, and callers turn this into their own coercing exception.
        throw new IllegalArgumentException("Unsupported DateTime type: " + input.getClass().getName());
    }
}
