/*
 * Collects rule errors per field under a bag name, keeping the fields, and the error types within
 * each field, in insertion order; Lombok's @Data supplies the name-only constructor and the
 * getters.
 */
package dev.fenvimex.validator.error;

import lombok.Data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the errors of one validation under a name: for each field, the type and message of every
 * rejecting rule, in the order they were added.
 */
@Data
public class ErrorBag {
    private final String name;
    private final Map<String, Map<String, String>> errors = new LinkedHashMap<>();

    /**
     * Adds an error to the given field.
     *
     * @param field   The affected field.
     * @param type    The error type of the rejecting rule.
     * @param message The error message of the rejecting rule.
     */
    public void add(String field, String type, String message) {
        // The inner map is created on a field's first error, and a second error of the same type
        // on that field replaces the earlier message.
        errors.computeIfAbsent(field, key -> new LinkedHashMap<>()).put(type, message);
    }
}
