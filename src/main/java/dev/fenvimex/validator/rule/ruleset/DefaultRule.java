/*
 * Supplies a default for a null, blank-string or zero value, and rejects a value whose class is
 * neither the default's class nor a subclass of it.
 */
package dev.fenvimex.validator.rule.ruleset;

import dev.fenvimex.validator.rule.Rule;
import dev.fenvimex.validator.rule.RuleResult;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class DefaultRule implements Rule {
    private final Object defaultValue;

    @Override
    public RuleResult test(Object value) {
        if (value == null) {
            return RuleResult.resolve(defaultValue);
        }

        // This check runs before the blank and zero checks, so a wrong type is rejected rather
        // than replaced; e.g. default 5 (Integer) with value 3L (Long) rejects.
        if (!defaultValue.getClass().isAssignableFrom(value.getClass())) {
            return RuleResult.reject();
        }

        if (value instanceof String && ((String) value).trim().isEmpty()) {
            return RuleResult.resolve(defaultValue);
        }

        // A zero of any numeric type is replaced by the default; a fraction such as 0.4 is kept.
        if (value instanceof Number && ((Number) value).doubleValue() == 0) {
            return RuleResult.resolve(defaultValue);
        }

        return RuleResult.resolve();
    }

    @Override
    public String message(String field) {
        // The message names the class of the default, which is the type the field must hold.
        return String.format("The field \"%s\" cannot obtain a value of class \"%s\"", field, defaultValue.getClass().getName());
    }

    @Override
    public String getType() {
        return RULE_TYPE_PREFIX + "type.unassignable";
    }
}
