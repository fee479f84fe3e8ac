/*
 * Contract for validating the value of one named field, as produced by build().
 */
package dev.fenvimex.validator.validation;

public interface Validatable {
    String getField();

    ValidationResult validate(String bagName, Object value, boolean changed);
}
