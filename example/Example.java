/*
 * Builds two date fields with RuleBuilder: one must be a past date and must be given, and the
 * other defaults to today. It then prints each field's ValidationResult for three sample values.
 */
import dev.fenvimex.validator.rule.builder.RuleBuilder;
import dev.fenvimex.validator.rule.ruleset.DefaultRule;
import dev.fenvimex.validator.validation.Validatable;

import java.time.LocalDate;

/**
 * Declares the rules of two date fields and prints what a good, a missing and a wrong value give.
 */
public class Example {
    public static void main(String[] args) {
        Validatable birthday = RuleBuilder.temporal("birthday").past().required().build();
        Validatable start = RuleBuilder.temporal("start").custom(new DefaultRule(LocalDate.now())).build();

        for (Object value : new Object[] {LocalDate.of(1990, 5, 17), null, "yesterday"}) {
            // Passing false for changed means the printed flag reports only replacements made by
            // this field's rules.
            System.out.println(birthday.validate("birthday", value, false));
            System.out.println(start.validate("start", value, false));
        }
    }
}
