package dev.fenvimex.validator.error;

/**
 * Indicates that the validated field is not accessible.
 */
public class FieldNotAccessibleException extends RuntimeException {
}
