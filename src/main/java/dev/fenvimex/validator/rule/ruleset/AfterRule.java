/*
 * A rule that passes null and values strictly later than a stored reference, or later than the
 * present when the no-argument constructor left the reference null. Both sides are converted and
 * ordered by TemporalRule.compare.
 */
package dev.fenvimex.validator.rule.ruleset;

import dev.fenvimex.validator.rule.Rule;
import dev.fenvimex.validator.rule.RuleResult;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Date;

/**
 * This passes null and dates strictly after a fixed date, or after the present when none is given.
 */
public class AfterRule implements Rule {
    /**
     * Typed as Object because it may hold any of the four constructor types, or null to stand for
     * the present.
     */
    private final Object date;

    public AfterRule() {
        this.date = null;
    }

    public AfterRule(LocalDateTime date) {
        this.date = date;
    }

    public AfterRule(LocalDate date) {
        this.date = date;
    }

    public AfterRule(LocalTime date) {
        this.date = date;
    }

    public AfterRule(Date date) {
        this.date = date;
    }

    @Override
    public RuleResult test(Object value) {
        // Equal moments give zero and fail. With no reference, for example, today's LocalDate is
        // taken as today at midnight, compares equal and is rejected.
        return RuleResult.passes(value == null || TemporalRule.compare(value, date) > 0);
    }

    @Override
    public String message(String field) {
        return String.format("The field \"%s\" must be after %s", field, date == null ? "now" : date);
    }

    @Override
    public String getType() {
        return RULE_TYPE_PREFIX + "temporal.after";
    }
}
