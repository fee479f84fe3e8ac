/*
 * Checks that a value has one of the four supported temporal types, and provides the comparison
 * shared by the after and before rules. compare converts both sides to LocalDateTime, filling in
 * today's date for times and midnight for dates. This lets a date, a time, a date-time and a Date
 * be ordered against one another.
 */
package dev.fenvimex.validator.rule.ruleset;

import dev.fenvimex.validator.rule.Rule;
import dev.fenvimex.validator.rule.RuleResult;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * This passes null and the temporal types the builder takes: {@link LocalDateTime}, {@link LocalDate},
 * {@link LocalTime} and {@link Date} with its subclasses, and rejects every other value.
 */
public class TemporalRule implements Rule {
    @Override
    public RuleResult test(Object value) {
        // Null passes here, so missing values are left to other rules such as required.
        return RuleResult.passes(value == null || value instanceof LocalDateTime || value instanceof LocalDate
                || value instanceof LocalTime || value instanceof Date);
    }

    @Override
    public String message(String field) {
        return String.format("The field \"%s\" must be a date", field);
    }

    @Override
    public String getType() {
        return RULE_TYPE_PREFIX + "type.temporal";
    }

    /**
     * Compares two temporal values as {@link LocalDateTime}s.<br>
     * Without a reference, a {@link LocalDate} is compared with the start of today and any other value with now.
     *
     * @param value     The tested value.
     * @param reference The fixed date to compare with, or null for the present.
     * @return A negative number, zero or a positive number as the value is before, at or after the reference.
     */
    static int compare(Object value, Object reference) {
        // Without a reference, a LocalDate value is compared with today's midnight rather than
        // with now. Today's date therefore compares equal and fails both after and before, while
        // yesterday's date sorts below it.
        LocalDateTime other = reference != null ? toLocalDateTime(reference)
                : value instanceof LocalDate ? LocalDate.now().atStartOfDay() : LocalDateTime.now();
        return toLocalDateTime(value).compareTo(other);
    }

    private static LocalDateTime toLocalDateTime(Object value) {
        if (value instanceof LocalDate) {
            return ((LocalDate) value).atStartOfDay();
        }
        if (value instanceof LocalTime) {
            // A time is placed on today's date, so LocalTime 13:00 becomes today at 13:00 and
            // sorts after a NOON reference placed on the same day.
            return ((LocalTime) value).atDate(LocalDate.now());
        }
        if (value instanceof Date) {
            // java.sql.Date has no toInstant, so the epoch milliseconds serve every Date.
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(((Date) value).getTime()), ZoneId.systemDefault());
        }
        // Any other type throws ClassCastException here, so a tested value must first pass this
        // rule's type check.
        return (LocalDateTime) value;
    }
}
