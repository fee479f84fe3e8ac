/*
 * Immutable outcome of one rule test, built only through the static factories because the
 * constructor is private. ValidationField reads passed to stop at a failure and reads replacing to
 * decide whether to swap in the carried value.
 */
package dev.fenvimex.validator.rule;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The outcome of testing a value against a {@link Rule}.
 */
@Getter
@RequiredArgsConstructor(access = AccessLevel.PRIVATE)
public class RuleResult {
    private final boolean passed;
    private final boolean replacing;
    /**
     * Meaningful only when replacing is true; the other factories leave it null, so a null here
     * does not by itself mean a replacement with null.
     */
    private final Object value;

    /**
     * Passes and keeps the tested value.
     *
     * @return A passing {@link RuleResult}.
     */
    public static RuleResult resolve() {
        return new RuleResult(true, false, null);
    }

    /**
     * Passes and replaces the tested value.
     *
     * @param value The value that replaces the tested one.
     * @return A passing {@link RuleResult} carrying the new value.
     */
    public static RuleResult resolve(Object value) {
        // Unlike resolve(), this marks a replacement even when value is null, because replacing is
        // set regardless of the value.
        return new RuleResult(true, true, value);
    }

    /**
     * Fails the tested value.
     *
     * @return A failing {@link RuleResult}.
     */
    public static RuleResult reject() {
        return new RuleResult(false, false, null);
    }

    /**
     * Passes and keeps the tested value when the condition holds, else fails it.
     *
     * @param condition Whether the tested value passes.
     * @return The matching {@link RuleResult}.
     */
    public static RuleResult passes(boolean condition) {
        return condition ? resolve() : reject();
    }
}
