/*
 * JUnit tests that build temporal fields through RuleBuilder and check the resulting errors,
 * values and change flags, plus direct tests of RequiredRule and DefaultRule. The helpers validate
 * with bag name bag and changed false. Error maps are compared whole, so these tests pin down both
 * the type keys and the exact messages.
 */
package dev.fenvimex.validator;

import dev.fenvimex.validator.rule.Rule;
import dev.fenvimex.validator.rule.builder.RuleBuilder;
import dev.fenvimex.validator.rule.builder.TemporalRuleBuilder;
import dev.fenvimex.validator.rule.ruleset.DefaultRule;
import dev.fenvimex.validator.rule.ruleset.RequiredRule;
import dev.fenvimex.validator.validation.ValidationResult;
import org.junit.jupiter.api.Test;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ValidatorTest {
    private static final LocalDateTime FIXED = LocalDateTime.of(2020, 6, 15, 12, 0);

    private static ValidationResult validate(TemporalRuleBuilder builder, Object value) {
        return builder.build().validate("bag", value, false);
    }

    private static Map<String, Map<String, String>> errors(TemporalRuleBuilder builder, Object value) {
        return validate(builder, value).getErrorBag().getErrors();
    }

    @Test
    void goodDatePassesUnchanged() {
        ValidationResult result = RuleBuilder.temporal("date").past().required().build()
                .validate("form", FIXED, false);

        assertEquals("form", result.getErrorBag().getName());
        // FIXED lies before now and is not null, so no rule rejects or replaces it and changed
        // stays false.
        assertTrue(result.getErrorBag().getErrors().isEmpty());
        assertEquals(FIXED, result.getValue());
        assertFalse(result.isChanged());
    }

    @Test
    void valueThatIsNoDateIsRejectedByTheFirstRuleOnly() {
        // The string fails the type check, and validation stops at the first rejection, so only
        // the type error appears.
        assertEquals(Map.of("date", Map.of("validation.error.type.temporal", "The field \"date\" must be a date")),
                errors(RuleBuilder.temporal("date").custom(new DefaultRule(FIXED)), "tomorrow"));
    }

    @Test
    void futureAndPastCompareWithNow() {
        // A minute ahead of now passes future, and yesterday's date passes past because it lies
        // before today's midnight.
        assertTrue(errors(RuleBuilder.temporal("d").future(), LocalDateTime.now().plusMinutes(1)).isEmpty());
        assertTrue(errors(RuleBuilder.temporal("d").past(), LocalDate.now().minusDays(1)).isEmpty());
        // Today's LocalDate equals today's midnight, compare gives zero, and both after and before
        // reject it.
        assertEquals(Map.of("d", Map.of("validation.error.temporal.after", "The field \"d\" must be after now")),
                errors(RuleBuilder.temporal("d").future(), LocalDate.now()));
        assertEquals(Map.of("validation.error.temporal.before", "The field \"d\" must be before now"),
                errors(RuleBuilder.temporal("d").past(), LocalDate.now()).get("d"));
    }

    @Test
    void afterAndBeforeCompareWithEachKindOfFixedDate() {
        // Timestamp.valueOf reads FIXED in the default zone, and the Date conversion uses the same
        // zone. All references therefore mean 2020-06-15 12:00, or midnight for the LocalDate.
        Timestamp timestamp = Timestamp.valueOf(FIXED);
        List<TemporalRuleBuilder> afterFixed = List.of(RuleBuilder.temporal("d").after(FIXED),
                RuleBuilder.temporal("d").after(FIXED.toLocalDate()), RuleBuilder.temporal("d").after(timestamp),
                RuleBuilder.temporal("d").after(new Date(timestamp.getTime())));
        List<TemporalRuleBuilder> beforeFixed = List.of(RuleBuilder.temporal("d").before(FIXED),
                RuleBuilder.temporal("d").before(FIXED.toLocalDate()), RuleBuilder.temporal("d").before(timestamp),
                RuleBuilder.temporal("d").before(new Date(timestamp.getTime())));

        for (TemporalRuleBuilder builder : afterFixed) {
            assertTrue(errors(builder, FIXED.plusDays(1)).isEmpty());
            // A java.sql.Date is converted through getTime. Its 2020-06-16 midnight lies after
            // both noon and midnight of the 15th.
            assertTrue(errors(builder, java.sql.Date.valueOf(FIXED.toLocalDate().plusDays(1))).isEmpty());
            assertTrue(errors(builder, FIXED.minusDays(1)).containsKey("d"));
        }
        for (TemporalRuleBuilder builder : beforeFixed) {
            assertTrue(errors(builder, FIXED.toLocalDate().minusDays(1)).isEmpty());
            assertTrue(errors(builder, FIXED.plusDays(1)).containsKey("d"));
        }
        // The check is strict, so a value equal to the reference gives zero and is rejected.
        assertTrue(errors(RuleBuilder.temporal("d").after(FIXED), FIXED).containsKey("d"));
        // Both times are placed on today's date, so 13:00 is after noon, and the same value fails
        // the before check.
        assertTrue(errors(RuleBuilder.temporal("d").after(LocalTime.NOON), LocalTime.of(13, 0)).isEmpty());
        assertTrue(errors(RuleBuilder.temporal("d").before(LocalTime.NOON), LocalTime.of(13, 0)).containsKey("d"));
        assertEquals("The field \"d\" must be after 2020-06-15",
                errors(RuleBuilder.temporal("d").after(FIXED.toLocalDate()), FIXED.minusDays(1)).get("d")
                        .get("validation.error.temporal.after"));
    }

    @Test
    void requiredRejectsNullUnlessOptional() {
        assertEquals(Map.of("d", Map.of("validation.error.format.required", "The field \"d\" is required")),
                errors(RuleBuilder.temporal("d").required(), null));
        // optional makes a null value skip the required rule entirely.
        assertTrue(errors(RuleBuilder.temporal("d").required().optional(), null).isEmpty());
    }

    @Test
    void defaultRuleReplacesNullAndRejectsAnotherClass() {
        LocalDate fallback = LocalDate.of(2000, 1, 1);
        // The default replaces null with 2000-01-01, which then passes past, so the result has no
        // errors but is marked changed.
        ValidationResult result = validate(RuleBuilder.temporal("d").custom(new DefaultRule(fallback)).past(), null);

        assertTrue(result.getErrorBag().getErrors().isEmpty());
        assertEquals(fallback, result.getValue());
        assertTrue(result.isChanged());
        // A LocalDateTime value checked against a default holding a LocalDate is rejected with the
        // unassignable type.
        assertEquals(Map.of("validation.error.type.unassignable",
                        "The field \"d\" cannot obtain a value of class \"java.time.LocalDate\""),
                errors(RuleBuilder.temporal("d").custom(new DefaultRule(fallback)), FIXED).get("d"));
    }

    @Test
    void requiredRuleRejectsEmptyValues() {
        Rule rule = new RequiredRule();

        // A blank string, an empty list, an empty map and zero-length arrays all count as empty.
        for (Object empty : new Object[] {" ", List.of(), Map.of(), new int[0], new String[0]}) {
            assertFalse(rule.test(empty).isPassed());
        }
        // Arrays of length one count as filled even with default elements, and the number 0 passes
        // required.
        for (Object filled : new Object[] {"a", List.of(1), Map.of(1, 1), new int[1], new String[1], 0}) {
            assertTrue(rule.test(filled).isPassed());
        }
    }

    @Test
    void defaultRuleReplacesBlankStringsAndZero() {
        assertEquals("x", new DefaultRule("x").test(" ").getValue());
        assertEquals(5, new DefaultRule(5).test(0).getValue());
        assertTrue(new DefaultRule(5).test(3).isPassed());
        assertFalse(new DefaultRule(5).test(3).isReplacing());
        // The double 0.5 is kept, unlike the integer zero replaced above.
        assertFalse(new DefaultRule(1.0).test(0.5).isReplacing());
    }
}
