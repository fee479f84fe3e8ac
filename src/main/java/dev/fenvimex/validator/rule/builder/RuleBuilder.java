package dev.fenvimex.validator.rule.builder;

import dev.fenvimex.validator.rule.Rule;

import java.util.List;

/**
 * Basis for implementations of the {@link RuleBuilder} contract.<br>
 * Holds the list of the declared {@link Rule}s.
 *
 * @see TemporalRuleBuilder
 */
public abstract class RuleBuilder implements Builder {
    /**
     * This starts out null, so every subclass must assign a list before any rule is appended.
     */
    protected List<Rule> rules;

    /**
     * Starts declaring the {@link Rule}s of a temporal field.
     *
     * @param field The field name.
     * @return A new {@link TemporalRuleBuilder}.
     */
    public static TemporalRuleBuilder temporal(String field) {
        return new TemporalRuleBuilder(field);
    }

    /**
     * Appends a custom {@link Rule}.
     *
     * @param rule The desired {@link Rule}.
     * @return Further this {@link RuleBuilder}.
     */
    public abstract RuleBuilder custom(Rule rule);
}
