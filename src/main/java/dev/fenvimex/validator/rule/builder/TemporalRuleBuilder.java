package dev.fenvimex.validator.rule.builder;

import dev.fenvimex.validator.rule.Rule;
import dev.fenvimex.validator.rule.ruleset.AfterRule;
import dev.fenvimex.validator.rule.ruleset.BeforeRule;
import dev.fenvimex.validator.rule.ruleset.RequiredRule;
import dev.fenvimex.validator.rule.ruleset.TemporalRule;
import dev.fenvimex.validator.validation.Validatable;
import dev.fenvimex.validator.validation.ValidationField;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Date;
import java.util.LinkedList;

/**
 * A {@link TemporalRuleBuilder} targeting temporal specific methods.
 */
public class TemporalRuleBuilder extends RuleBuilder {
    private final String field;
    /**
     * This defaults to false and is only read when build hands it to ValidationField.
     */
    private boolean optional = false;

    /**
     * Creates a new {@link TemporalRuleBuilder} with the main {@link TemporalRule}.
     *
     * @param field The field name.
     */
    TemporalRuleBuilder(final String field) {
        // The TemporalRule always sits first in the list, ahead of every rule the fluent methods
        // append afterwards.
        this.field = field;
        // A LinkedList keeps insertion order, so rules stay in the order they were declared.
        rules = new LinkedList<>();

        rules.add(new TemporalRule());
    }

    /**
     * Flags the date to be optional.
     *
     * @return This instance for fluent interaction.
     */
    public TemporalRuleBuilder optional() {
        // This only sets a flag and adds no rule, so calling it twice changes nothing and any
        // RequiredRule already appended stays.
        optional = true;
        return this;
    }

    /**
     * Appends the {@link AfterRule} to the rule set.
     *
     * @return This {@link TemporalRuleBuilder}.
     */
    public TemporalRuleBuilder future() {
        // Each call appends another AfterRule and duplicates are not filtered, so calling future()
        // twice adds two identical rules.
        rules.add(new AfterRule());
        return this;
    }

    /**
     * Appends the {@link BeforeRule} to the rule set.
     *
     * @return This {@link TemporalRuleBuilder}.
     */
    public TemporalRuleBuilder past() {
        rules.add(new BeforeRule());
        return this;
    }

    /**
     * A shorthand for declaring an {@link AfterRule} which is initialized with a fixed {@link LocalDateTime}.
     *
     * @param date Some instance of {@link LocalDateTime} representing a fixed date in the past.
     * @return This {@link TemporalRuleBuilder} for fluent interaction.
     */
    public TemporalRuleBuilder after(LocalDateTime date) {
        // The argument goes straight to AfterRule, and this builder does no null check of its own.
        rules.add(new AfterRule(date));
        return this;
    }

    /**
     * A shorthand for declaring an {@link AfterRule} which is initialized with a fixed {@link LocalDate}.
     *
     * @param date Some instance of {@link LocalDate} representing a fixed date in the past.
     * @return This {@link TemporalRuleBuilder} for fluent interaction.
     */
    public TemporalRuleBuilder after(LocalDate date) {
        rules.add(new AfterRule(date));
        return this;
    }

    /**
     * A shorthand for declaring an {@link AfterRule} which is initialized with a fixed {@link LocalTime}.
     *
     * @param date Some instance of {@link LocalTime} representing a fixed date in the past.
     * @return This {@link TemporalRuleBuilder} for fluent interaction.
     */
    public TemporalRuleBuilder after(LocalTime date) {
        rules.add(new AfterRule(date));
        return this;
    }

    /**
     * A shorthand for declaring an {@link AfterRule} which is initialized with a fixed {@link Timestamp}.
     *
     * @param date Some instance of {@link Timestamp} representing a fixed date in the past.
     * @return This {@link TemporalRuleBuilder} for fluent interaction.
     */
    public TemporalRuleBuilder after(Timestamp date) {
        rules.add(new AfterRule(date));
        return this;
    }

    /**
     * A shorthand for declaring an {@link AfterRule} which is initialized with a fixed {@link Date}.
     *
     * @param date Some instance of {@link Date} representing a fixed date in the past.
     * @return This {@link TemporalRuleBuilder} for fluent interaction.
     */
    public TemporalRuleBuilder after(Date date) {
        rules.add(new AfterRule(date));
        return this;
    }

    /**
     * A shorthand for declaring an {@link BeforeRule} which is initialized with a fixed {@link LocalDateTime}.
     *
     * @param date Some instance of {@link LocalDateTime} representing a fixed date in the future.
     * @return This {@link TemporalRuleBuilder} for fluent interaction.
     */
    public TemporalRuleBuilder before(LocalDateTime date) {
        rules.add(new BeforeRule(date));
        return this;
    }

    /**
     * A shorthand for declaring an {@link BeforeRule} which is initialized with a fixed {@link LocalDate}.
     *
     * @param date Some instance of {@link LocalDate} representing a fixed date in the future.
     * @return This {@link TemporalRuleBuilder} for fluent interaction.
     */
    public TemporalRuleBuilder before(LocalDate date) {
        rules.add(new BeforeRule(date));
        return this;
    }

    /**
     * A shorthand for declaring an {@link BeforeRule} which is initialized with a fixed {@link LocalTime}.
     *
     * @param date Some instance of {@link LocalTime} representing a fixed date in the future.
     * @return This {@link TemporalRuleBuilder} for fluent interaction.
     */
    public TemporalRuleBuilder before(LocalTime date) {
        rules.add(new BeforeRule(date));
        return this;
    }

    /**
     * A shorthand for declaring an {@link BeforeRule} which is initialized with a fixed {@link Timestamp}.
     *
     * @param date Some instance of {@link Timestamp} representing a fixed date in the future.
     * @return This {@link TemporalRuleBuilder} for fluent interaction.
     */
    public TemporalRuleBuilder before(Timestamp date) {
        rules.add(new BeforeRule(date));
        return this;
    }

    /**
     * A shorthand for declaring an {@link BeforeRule} which is initialized with a fixed {@link Date}.
     *
     * @param date Some instance of {@link Date} representing a fixed date in the future.
     * @return This {@link TemporalRuleBuilder} for fluent interaction.
     */
    public TemporalRuleBuilder before(Date date) {
        rules.add(new BeforeRule(date));
        return this;
    }

    /**
     * Makes the date field {@link RequiredRule required}.
     *
     * @return Further this {@link TemporalRuleBuilder}.
     */
    public TemporalRuleBuilder required() {
        // RequiredRule lands wherever required() is called in the chain, always after the leading
        // TemporalRule.
        rules.add(new RequiredRule());
        return this;
    }

    /**
     * Appends a custom {@link Rule}.
     *
     * @param rule The desired {@link Rule}.
     * @return Further this {@link RuleBuilder}.
     */
    @Override
    public TemporalRuleBuilder custom(Rule rule) {
        // The rule is appended as given, and a null argument is added to the list too.
        rules.add(rule);
        return this;
    }

    /**
     * Used for bundling the previous information into a {@link ValidationField} class.
     */
    @Override
    public Validatable build() {
        // The builder's own list object is passed here, not a copy made by this method.
        return new ValidationField(field, rules, optional);
    }
}
