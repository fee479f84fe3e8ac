package dev.fenvimex.validator.rule;

/**
 * The basic representation of a {@link Rule} used from the validator.
 */
public interface Rule {
    /**
     * Rule types are built by appending a suffix to this prefix, so DefaultRule reports
     * "validation.error.type.unassignable" and RequiredRule reports
     * "validation.error.format.required".
     */
    String RULE_TYPE_PREFIX = "validation.error.";

    /**
     * Tests the given value against this {@link Rule}.
     *
     * @param value the value to test.
     * @return The result of the test.
     */
    RuleResult test(Object value);

    /**
     * Accesses an implementation of a message.<br>
     * The message should be fully translated from its implementation.<br>
     * This should also be internationalized if needed.
     *
     * @param field The affected field.
     * @return The error Message.
     */
    String message(String field);

    /**
     * Specifies the error type reported by this {@link Rule}.
     *
     * @return The type of the rule.
     */
    String getType();
}
