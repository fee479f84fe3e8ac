/*
 * Checks that a value is present and not empty: null is rejected, a string needs non-whitespace
 * text, and a collection, map or array needs at least one element.
 */
package dev.fenvimex.validator.rule.ruleset;

import dev.fenvimex.validator.rule.Rule;
import dev.fenvimex.validator.rule.RuleResult;

import java.util.Collection;
import java.util.Map;

public class RequiredRule implements Rule {
    @Override
    public RuleResult test(Object value) {
        if (value == null) {
            return RuleResult.reject();
        }
        // Because of the trim, "   " fails while " a " passes.
        if (value instanceof String) {
            return RuleResult.passes(!((String) value).trim().isEmpty());
        }
        if (value instanceof Collection) {
            return RuleResult.passes(!((Collection<?>) value).isEmpty());
        }
        if (value instanceof Map) {
            return RuleResult.passes(!((Map<?, ?>) value).isEmpty());
        }
        // Each primitive array type needs its own branch because a primitive array is not an
        // Object[]. The Object[] check comes last and also covers arrays of arrays, such as
        // int[][], and boxed arrays, such as Integer[].
        if (value instanceof boolean[]) {
            return RuleResult.passes(((boolean[]) value).length != 0);
        }
        if (value instanceof byte[]) {
            return RuleResult.passes(((byte[]) value).length != 0);
        }
        if (value instanceof short[]) {
            return RuleResult.passes(((short[]) value).length != 0);
        }
        if (value instanceof char[]) {
            return RuleResult.passes(((char[]) value).length != 0);
        }
        if (value instanceof int[]) {
            return RuleResult.passes(((int[]) value).length != 0);
        }
        if (value instanceof long[]) {
            return RuleResult.passes(((long[]) value).length != 0);
        }
        if (value instanceof float[]) {
            return RuleResult.passes(((float[]) value).length != 0);
        }
        if (value instanceof double[]) {
            return RuleResult.passes(((double[]) value).length != 0);
        }
        if (value instanceof Object[]) {
            return RuleResult.passes(((Object[]) value).length != 0);
        }
        // Numbers, booleans, dates and other objects reach here without a further test, so 0 or
        // false is not treated as empty.
        return RuleResult.resolve();
    }

    @Override
    public String message(String field) {
        return String.format("The field \"%s\" is required", field);
    }

    @Override
    public String getType() {
        return RULE_TYPE_PREFIX + "format.required";
    }
}
