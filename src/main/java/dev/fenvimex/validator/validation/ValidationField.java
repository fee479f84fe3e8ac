/*
 * Validates one value against a field's ordered rules. It collects at most one error into a fresh
 * ErrorBag and carries forward any replacement a passing rule makes. Each call creates its own
 * bag, so instances keep no state between calls.
 */
package dev.fenvimex.validator.validation;

import dev.fenvimex.validator.error.ErrorBag;
import dev.fenvimex.validator.rule.Rule;
import dev.fenvimex.validator.rule.RuleResult;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import java.util.List;

/**
 * A field with its declared {@link Rule}s, as built by a
 * {@link dev.fenvimex.validator.rule.builder.Builder Builder}.
 */
@RequiredArgsConstructor
public class ValidationField implements Validatable {
    @Getter
    private final String field;
    private final List<Rule> rules;
    /**
     * When true, a null value skips every rule, including one that demands a value.
     */
    private final boolean optional;

    /**
     * Runs the {@link Rule}s in order until the first one rejects the value.<br>
     * A rule that replaces the value hands the new value to the rules after it.
     *
     * @param bagName The name of the returned {@link ErrorBag}.
     * @param value   The value to validate.
     * @param changed Whether the value was already changed.
     * @return The errors, the value after replacements and whether it was changed.
     */
    @Override
    public ValidationResult validate(String bagName, Object value, boolean changed) {
        ErrorBag errorBag = new ErrorBag(bagName);
        // Returns before any rule runs, so the incoming changed flag passes through untouched.
        if (optional && value == null) {
            return new ValidationResult(errorBag, null, changed);
        }
        for (Rule rule : rules) {
            RuleResult result = rule.test(value);
            if (!result.isPassed()) {
                errorBag.add(field, rule.getType(), rule.message(field));
                // Stopping here keeps at most one error per field. The returned value is the value
                // as it stood when the rule rejected, with earlier replacements kept.
                break;
            }
            if (result.isReplacing()) {
                value = result.getValue();
                // Once set, the flag stays true, and a true passed in by the caller is never
                // cleared.
                changed = true;
            }
        }
        return new ValidationResult(errorBag, value, changed);
    }
}
