package dev.fenvimex.validator.rule.builder;

import dev.fenvimex.validator.validation.Validatable;

/**
 * Top level contract for implementing a {@link Builder}.
 *
 * @see RuleBuilder
 */
public interface Builder {
    /**
     * Used for bundling the previous information into a {@link Validatable}.
     */
    Validatable build();
}
